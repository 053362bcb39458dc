/*
 * A callback shared by several screens, where each method acts only for its own kinds and does
 * nothing for others. Kind 17 refreshes a DirPopup, 12 and 15 handle list taps in HDResolution and
 * VideoSelect, and 14 retitles OpenGallery. onSwiped does not check kind at all. Each target is
 * cast to the class its kind expects, so a mismatched pair fails with ClassCastException only when
 * the method runs.
 */
package com.google.android.gms.internal.ads;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.popup.DirPopup;
import app.ui.DispatchRunnable;
import com.google.android.material.snackbar.BaseTransientBottomBar;

import gallery.Folder;
import gallery.MediaItem;
import helpers.ActionChecker;
import media.VideoInfo;
import probe.VideoInfoReader;
import video.trimmercutter.R;
import video.trimmercutter.compressvideo.CompressVideo;
import video.trimmercutter.crop.CropVideo;
import video.trimmercutter.cutvideo.CutVideo;
import video.trimmercutter.hdvideo.HDCutVideo;
import video.trimmercutter.hdvideo.HDResolution;
import video.trimmercutter.selectvideo.OpenGallery;
import video.trimmercutter.selectvideo.VideoSelect;

/**
 * One callback type serves several screens; kind picks the job and target is what it acts on, so
 * a given kind must always be built with the matching target.
 */
public final class ScreenCallback {
    public final int kind;
    public final Object target;

    public ScreenCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** Swipe listener of a snackbar (kind 18, target the bar): the swiped bar is hidden and dismissed (event 0, swipe). */
    public final void onSwiped(View view) {
        // A view already removed from its parent is not hidden; the bar is dismissed either way.
        if (view.getParent() != null) {
            view.setVisibility(View.GONE);
        }
        ((BaseTransientBottomBar) this.target).dispatchDismiss(0);
    }

    /** The folders of a list were loaded: the list is refreshed on the main thread. */
    public final void onFoldersLoaded() {
        switch (this.kind) {
            case 17:
                ((DirPopup) this.target).activity.runOnUiThread(new DispatchRunnable(0, this));
                return;
        }
    }

    /** Item click of a list: position is the tapped item's adapter position. */
    public final void onItemClick(View view, int position) {
        switch (this.kind) {
            case 12: {
                // HDResolution: converts the video to the tapped size, e.g. "1280x720".
                HDResolution hdResolution = (HDResolution) this.target;
                Intent intent = new Intent(hdResolution, HDCutVideo.class);
                intent.putExtra("path", hdResolution.videoPath);
                // position indexes resolutionList, so the order of the rows must match that list.
                intent.putExtra("vf", "scale=s=" + hdResolution.resolutionList.get(position));
                hdResolution.startActivity(intent);
                return;
            }
            case 15: {
                // VideoSelect: opens the chosen tool for the tapped video, with the checks of the gallery.
                VideoSelect videoSelect = (VideoSelect) this.target;
                // position indexes selectedItems, the list the tap came from.
                MediaItem item = (MediaItem) videoSelect.selectedItems.get(position);
                String path = item.path;
                // Action 1 opens CutVideo, 3 CropVideo, 2 CompressVideo and 4 HDResolution; any
                // other value opens nothing.
                int action = ActionChecker.getSelectedAction(videoSelect);
                if (action == 1) {
                    Intent intent = new Intent(videoSelect, CutVideo.class);
                    intent.putExtra("path", path);
                    // The duration is passed as text formatted by CutVideo.formatTime, not as a
                    // number.
                    intent.putExtra("duration", CutVideo.formatTime(item.duration));
                    videoSelect.startActivity(intent);
                } else if (action == 3) {
                    Intent intent = new Intent(videoSelect, CropVideo.class);
                    intent.putExtra("path", path);
                    videoSelect.startActivity(intent);
                } else if (action == 2 || action == 4) {
                    try {
                        VideoInfo info = VideoInfoReader.read(path);
                        int frameRate = OpenGallery.getFrameRate(path);
                        // The video bitrate is the total less the audio: a total of 2,000,000 with
                        // 128,000 audio gives 1,872,000, and the audio is passed on as 128.
                        int videoBitrate = info.bitrate - OpenGallery.getAudioBitrate(path);
                        int audioBitrate = OpenGallery.getAudioBitrate(path) / 1000;
                        // The size test runs first, so a small file gets the size message even
                        // when its bitrates would also refuse it; for compress, both messages read
                        // "already compressed".
                        if (info.size < 200) {
                            Toast.makeText(videoSelect.getApplicationContext(), action == 2 ? "This video is already compressed !" : "This video file is too small !", Toast.LENGTH_LONG).show();
                        } else if (videoBitrate / 1000 < audioBitrate) {
                            Toast.makeText(videoSelect.getApplicationContext(), "This video is already compressed !", Toast.LENGTH_LONG).show();
                        } else {
                            Intent intent = new Intent(videoSelect, action == 2 ? CompressVideo.class : HDResolution.class);
                            intent.putExtra("path", path);
                            intent.putExtra("rotation", info.rotation);
                            intent.putExtra("fps", String.valueOf(frameRate));
                            intent.putExtra("videobitrate", videoBitrate);
                            intent.putExtra("audiobitrate", audioBitrate);
                            videoSelect.startActivity(intent);
                        }
                    } catch (Exception e) {
                        Log.e("==Error==", "=" + e.getMessage());
                    }
                }
                return;
            }
        }
    }

    /** A folder of the gallery was chosen. */
    public final void onFolderSelected(Folder folder) {
        switch (this.kind) {
            case 14: {
                // OpenGallery: the title names the folder shown; the all-media row is named as at start.
                OpenGallery gallery = (OpenGallery) this.target;
                // bucketId -1 marks the all-media row, which has no folder name to show.
                if (folder.bucketId == -1) {
                    gallery.titleText.setText(R.string.media);
                } else {
                    gallery.titleText.setText(folder.name);
                }
                return;
            }
        }
    }
}
