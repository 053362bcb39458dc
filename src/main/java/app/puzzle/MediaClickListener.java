/*
 * Handles taps on both the album list and the photo grid of the puzzle selector screen, switching
 * on the type passed in: 0 for album rows, any other value for photo cells. An album tap updates
 * AlbumAdapter's selection and refills the activity's photo list from the chosen album. A photo
 * tap formats the item's duration, asks ActionChecker which action is chosen, and opens the cut,
 * compress, crop or HD screen. For compress and HD it also passes bitrates and a frame rate probed
 * from the file. Both paths cast the owner's listener to PuzzleSelectorActivity and reach into its
 * fields.
 */
package app.puzzle;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import helpers.ActionChecker;

import album.Album;

import config.AppConfig;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import media.VideoInfo;

import probe.VideoInfoReader;

import video.trimmercutter.compressvideo.CompressVideo;
import video.trimmercutter.crop.CropVideo;
import video.trimmercutter.cutvideo.CutVideo;
import video.trimmercutter.easyphotos.models.album.entity.Photo;
import video.trimmercutter.easyphotos.ui.PuzzleSelectorActivity;
import video.trimmercutter.hdvideo.HDResolution;
import video.trimmercutter.selectvideo.OpenGallery;

public final class MediaClickListener implements View.OnClickListener {
    /**
     * 0 selects the album branch in onClick; every other value falls to the photo branch, which
     * expects owner to be a PhotoAdapter.
     */
    public final int type;
    public final RecyclerView.Adapter owner;
    /**
     * Adapter position captured at bind time; it is used as an index into the activity's lists as
     * well.
     */
    public final int position;

    public MediaClickListener(RecyclerView.Adapter owner, int position, int type) {
        this.type = type;
        if (type == 0) {
            this.owner = owner;
        } else if (type == 1) {
            this.owner = owner;
        } else {
            this.owner = owner;
        }
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        int adapterPosition = position;
        switch (type) {

            case (0):
                // the value is not used here
                int count = AppConfig.count;
                AlbumAdapter adapter = (AlbumAdapter) owner;
                // Keep the old index so that row can be rebound without its check mark.
                int selectedIndex = adapter.selectedIndex;
                adapter.selectedIndex = adapterPosition;

                // Notifying the old row and then the new one redraws just those two marks; tapping
                // the selected row again makes both calls target the same row.
                adapter.notifyItemChanged(selectedIndex);
                adapter.notifyItemChanged(adapterPosition);

                PuzzleSelectorActivity activity = (PuzzleSelectorActivity) adapter.selectionListener;
                ArrayList<Photo> items = activity.photoList;
                // The list is cleared and refilled in place, then photosAdapter is notified. The
                // position is used directly as an index into albumModel.album.items, so album rows
                // and those items must line up one to one.
                items.clear();
                items.addAll(((Album) ((ArrayList) activity.albumModel.album.items).get(adapterPosition)).photos);
                activity.photosAdapter.notifyDataSetChanged();
                // Scroll back to the top for the new album, then hide the album picker and show
                // the chosen album's name.
                activity.photosView.scrollToPosition(0);

                activity.showAlbumItems(false);
                activity.albumNameView.setText(((Album) ((ArrayList) activity.albumModel.album.items).get(adapterPosition)).name);
                break;
            default: {
                // Photo taps reach the activity through PhotoAdapter.listener and read the tapped
                // item from the activity's photoList, not from the adapter's own list.
                PuzzleSelectorActivity activity_class = (PuzzleSelectorActivity) ((PhotoAdapter) owner).listener;
                ArrayList<Photo> items_list = activity_class.photoList;
                String video_path_list;
                String video_hour_list;
                String video_min_list;
                String video_sec_list;
                String final_time_list;
                video_path_list = items_list.get(adapterPosition).path;
                // The duration in milliseconds becomes an HH:MM:SS string, with hours uncapped and
                // each part below 10 zero-padded. For example, 3725000 ms gives 3725 s, 62 min
                // with 5 s left, and 1 hour, so the result is "01:02:05".
                int millis_list = (int) items_list.get(adapterPosition).duration;
                int seconds_list = millis_list / 1000;
                int minutes_list = seconds_list / 60;
                int actual_sec_list = seconds_list - (minutes_list * 60);
                int hours_list = minutes_list / 60;
                if (hours_list < 10) {
                    video_hour_list = "0" + hours_list + ":";
                } else {
                    video_hour_list = hours_list + ":";
                }
                if ((minutes_list % 60) < 10) {
                    video_min_list = video_hour_list + "0" + (minutes_list % 60) + ":";
                } else {
                    video_min_list = video_hour_list + (minutes_list % 60) + ":";
                }

                if (actual_sec_list < 10) {
                    video_sec_list = video_min_list + "0" + actual_sec_list;
                } else {
                    video_sec_list = video_min_list + actual_sec_list;
                }
                final_time_list = video_sec_list;
                // Action 1 opens CutVideo with the path and the formatted duration; no other
                // branch uses that string. Any action value other than 1 to 4 leaves the tap with
                // no effect.
                if (ActionChecker.getSelectedAction(activity_class) == 1) {
                    Intent intent = new Intent(activity_class, CutVideo.class);
                    intent.putExtra("path", video_path_list);
                    intent.putExtra("duration", final_time_list);
                    activity_class.startActivity(intent);
                } else if (ActionChecker.getSelectedAction(activity_class) == 2) {
                    // Any failure while probing the file is logged and caught here, so the tap
                    // then shows nothing.
                    try {
                        VideoInfo videoInfo1 = VideoInfoReader.read(video_path_list);
                        int videoCodec = videoInfo1.height;
                        int bitRate = videoInfo1.bitrate;
                        bitRate = bitRate / 1000;
                        Log.e("==Video height", "==" + videoCodec);
                        Log.e("==Video bitrate", "==" + videoInfo1.bitrate);
                        Log.e("==frame rate", "==" + OpenGallery.getFrameRate(video_path_list));
                        Log.e("==audio bitrate", "==" + OpenGallery.getAudioBitrate(video_path_list));

                        int frameRate = OpenGallery.getFrameRate(video_path_list);
                        // The video bitrate is the total minus the audio bitrate, kept in the
                        // reader's units, while audioBitrate is divided by 1000. For example, a
                        // total of 2128000 and audio of 128000 give videoBitrate 2000000 and
                        // audioBitrate 128.
                        int videoBitrate = videoInfo1.bitrate - OpenGallery.getAudioBitrate(video_path_list);
                        int audioBitrate = OpenGallery.getAudioBitrate(video_path_list) / 1000;

                        Log.e("==final video bitrate", "==" + videoBitrate);
                        Log.e("==final audio bitrate", "==" + audioBitrate);


                        // Compression is offered only when height is at least 200 and the video
                        // rate divided by 1000 is at least the audio rate. With the numbers above,
                        // 2000 >= 128 passes. Either failing check shows the same toast.
                        if (videoCodec >= 200) {
                            if (videoBitrate / 1000 >= audioBitrate) {
                                Intent intent = new Intent(activity_class, CompressVideo.class);
                                intent.putExtra("path", video_path_list);
                                intent.putExtra("rotation", videoInfo1.rotation);
                                intent.putExtra("fps", String.valueOf(frameRate));
                                // videobitrate is sent undivided and audiobitrate already divided
                                // by 1000, so the receiving screen gets them in different scales.
                                intent.putExtra("videobitrate", videoBitrate);
                                intent.putExtra("audiobitrate", audioBitrate);
                                activity_class.startActivity(intent);
                            } else {
                                Toast.makeText(activity_class.getApplicationContext(), "This video is already compressed !", Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(activity_class.getApplicationContext(), "This video is already compressed !", Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        Log.e("==Error==", "=" + e.getMessage());
                    }
                } else if (ActionChecker.getSelectedAction(activity_class) == 3) {
                    // Action 3 opens CropVideo with the path alone, without probing the file.
                    Intent intent = new Intent(activity_class, CropVideo.class);
                    intent.putExtra("path", video_path_list);
                    activity_class.startActivity(intent);
                } else if (ActionChecker.getSelectedAction(activity_class) == 4) {
                    try {
                        VideoInfo videoInfo1 = VideoInfoReader.read(video_path_list);
                        int videoCodec = videoInfo1.height;

                        int frameRate = OpenGallery.getFrameRate(video_path_list);
                        int videoBitrate = videoInfo1.bitrate - OpenGallery.getAudioBitrate(video_path_list);
                        int audioBitrate = OpenGallery.getAudioBitrate(video_path_list) / 1000;
                        if (videoCodec >= 200) {
                            if (videoBitrate / 1000 >= audioBitrate) {
                                Intent intent = new Intent(activity_class, HDResolution.class);
                                intent.putExtra("path", video_path_list);
                                intent.putExtra("rotation", videoInfo1.rotation);
                                intent.putExtra("fps", String.valueOf(frameRate));
                                intent.putExtra("videobitrate", videoBitrate);
                                intent.putExtra("audiobitrate", audioBitrate);
                                activity_class.startActivity(intent);
                            } else {
                                Toast.makeText(activity_class.getApplicationContext(), "This video is already compressed !", Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(activity_class.getApplicationContext(), "This video file is too small !", Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        Log.e("==Error==", "=" + e.getMessage());
                    }
                }
            }
        }
    }

}
