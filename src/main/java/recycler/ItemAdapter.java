/*
 * Binds String.valueOf of each list element to one inflated TextView row; the adapter keeps the
 * caller's list itself, so changes show only after a notify call.
 */
package recycler;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import video.trimmercutter.R;

/**
 * Shows each item's text in a row; HDResolution lists its output sizes with it.
 */
public final class ItemAdapter extends RecyclerView.Adapter {
    public final int kind;
    public final ArrayList items;

    public ItemAdapter(int kind, ArrayList items) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The anonymous subclass is needed because RecyclerView.ViewHolder is abstract; the
        // layout's root must be a TextView, or binding throws ClassCastException.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.hd_resolution_item, parent, false)) {
        };
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(String.valueOf(items.get(position)));
    }
}
