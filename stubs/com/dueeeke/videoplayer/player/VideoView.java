// Stand-in for the dueeeke player's VideoView: keeps url, play state, position and looping; decodes nothing.
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import controller.PlayerController;

public class VideoView extends FrameLayout {
    public static final int STATE_IDLE = 0;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;

    private String url;
    private int state = STATE_IDLE;
    private int position;
    private boolean looping;
    private PlayerController controller;

    public VideoView(Context context) {
        super(context);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVideoController(PlayerController controller) {
        removeView(this.controller);
        this.controller = controller;
        // A null controller makes addView throw here; the dueeeke player only removes the old one.
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void start() {
        if (url != null) {
            state = STATE_PLAYING;
        }
    }

    public void pause() {
        if (state == STATE_PLAYING) {
            state = STATE_PAUSED;
        }
    }

    /** Resume. */
    public void h() {
        if (state == STATE_PAUSED) {
            state = STATE_PLAYING;
        }
    }

    /** Release. */
    public void e() {
        state = STATE_IDLE;
        position = 0;
    }

    public void seekTo(int position) {
        // Only records the value; nothing advances it during play, while the dueeeke player
        // reports the live decoder position.
        this.position = position;
    }

    public String getUrl() {
        return url;
    }

    public int getCurrentPlayState() {
        return state;
    }

    public int getCurrentPosition() {
        return position;
    }

    public boolean isLooping() {
        return looping;
    }
}
