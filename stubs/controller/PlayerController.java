// Stand-in for the dueeeke player's standard controller: a title bar over the video; keeps its listeners.
package controller;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;

import video.trimmercutter.cutvideo.ControllerListener;

public class PlayerController extends FrameLayout {
    public final TextView titleView;
    public final ArrayList<ControllerListener> listeners = new ArrayList<>();

    /**
     * Only a white title line at the top, unlike the library's controller, which also adds
     * playback controls.
     */
    public PlayerController(Context context) {
        super(context);
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void addListener(ControllerListener listener) {
        listeners.add(listener);
    }
}
