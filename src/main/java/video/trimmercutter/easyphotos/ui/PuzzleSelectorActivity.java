/*
 * Queries the albums synchronously in onCreate, on the main thread, then builds two lists. One is
 * a vertical list of albums. The other is a three-column grid backed by photoList, which starts
 * with the first album's videos. Tapping the album name bar toggles the album list between shown
 * and gone, and onClick handles only that view.
 */
package video.trimmercutter.easyphotos.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import album.Album;

import app.puzzle.AlbumAdapter;
import app.puzzle.Listener;
import app.puzzle.PhotoAdapter;
import app.puzzle.SelectionListener;

import java.util.ArrayList;

import video.trimmercutter.R;
import video.trimmercutter.easyphotos.models.album.AlbumModel;
import video.trimmercutter.easyphotos.models.album.entity.Photo;

/**
 * Album picker: the selected album's videos in a grid, the album list behind the name bar. Taps
 * are handled by MediaClickListener.
 */
public final class PuzzleSelectorActivity extends Activity implements Listener, SelectionListener, View.OnClickListener {
    public final AlbumModel albumModel = new AlbumModel();
    public final ArrayList<Photo> photoList = new ArrayList<>();
    public AlbumAdapter albumsAdapter;
    public PhotoAdapter photosAdapter;
    public RecyclerView albumsView;
    public RecyclerView photosView;
    public TextView albumNameView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_puzzle_selector_easy_photos);
        albumsView = findViewById(R.id.rv_album_items);
        photosView = findViewById(R.id.rv_photos);
        albumNameView = findViewById(R.id.tv_album_items);
        albumNameView.setOnClickListener(this);

        // This runs before the adapters are built, since both read the lists it fills.
        albumModel.query(this);
        // The first album starts selected, as AlbumAdapter ticks it.
        if (!albumModel.album.items.isEmpty()) {
            Album first = albumModel.album.items.get(0);
            photoList.addAll(first.photos);
            albumNameView.setText(first.name);
        }
        // Both adapters get this activity as their listener. photosAdapter is given photoList
        // itself, the list the first album's videos were added to.
        albumsAdapter = new AlbumAdapter(this, albumModel.album.items, this);
        albumsView.setLayoutManager(new LinearLayoutManager(this));
        albumsView.setAdapter(albumsAdapter);
        photosAdapter = new PhotoAdapter(this, photoList, this);
        photosView.setLayoutManager(new GridLayoutManager(this, 3));
        photosView.setAdapter(photosAdapter);
    }

    public void showAlbumItems(boolean show) {
        albumsView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Visible becomes gone, and gone or invisible becomes visible.
        showAlbumItems(albumsView.getVisibility() != View.VISIBLE);
    }
}
