/*
 * Wires six buttons to one onClick and requests the two storage permissions on every create. The
 * albums and My media buttons open their screens directly. Every other button first writes its
 * tool number to the private "action" preferences and then opens VideoSelect, so the stored number
 * always matches the last tool chosen.
 */
package video.trimmercutter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import permissions.PermissionUtils;
import video.trimmercutter.easyphotos.ui.PuzzleSelectorActivity;
import video.trimmercutter.mediadir.MyMediaActivity;
import video.trimmercutter.selectvideo.VideoSelect;

/**
 * Launcher. A tool button stores its action (1 cut, 2 compress, 3 crop, 4 HD resolution), which
 * the pickers read back to open that tool, and opens the video list.
 */
public final class HomeAct extends Activity implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        findViewById(R.id.btn_cut).setOnClickListener(this);
        findViewById(R.id.btn_compress).setOnClickListener(this);
        findViewById(R.id.btn_crop).setOnClickListener(this);
        findViewById(R.id.btn_hd).setOnClickListener(this);
        findViewById(R.id.btn_albums).setOnClickListener(this);
        findViewById(R.id.btn_my_media).setOnClickListener(this);
        // The pickers read the device's media but none of them asks for it, so the start screen does.
        PermissionUtils.checkPermissions(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"});
    }

    @Override
    public void onClick(View v) {
        int action;
        switch (v.getId()) {
            case R.id.btn_albums:
                startActivity(new Intent(this, PuzzleSelectorActivity.class));
                return;
            case R.id.btn_my_media:
                startActivity(new Intent(this, MyMediaActivity.class));
                return;
            case R.id.btn_compress:
                action = 2;
                break;
            case R.id.btn_crop:
                action = 3;
                break;
            case R.id.btn_hd:
                action = 4;
                break;
            default:
                // The cut button lands here, as does any other id, and both give 1.
                action = 1;
        }
        // apply writes to disk in the background but updates the in-memory preferences at once, so
        // VideoSelect reads the new value. The albums and My media buttons leave the previous
        // number in place.
        getSharedPreferences("action", 0).edit().putInt("action", action).apply();
        startActivity(new Intent(this, VideoSelect.class));
    }
}
