// Stand-in for the FFmpeg wrapper's run callback.
package com.coder.ffmpeg.call;

public interface ICallBack {
    void onStart();

    void onProgress(int progress);

    void onComplete();

    void onError(Throwable throwable);
}
