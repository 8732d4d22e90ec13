/*
 * Every type value runs the same code: both fields are checked for null, then the video item is
 * passed to onPlay.
 */
package app.ui.adapter;

import android.view.View;

import com.obnodex.app.data.model.VideoItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class VideoClickListener implements View.OnClickListener {
    public final int type;
    public final Function1 onPlay;
    public final VideoItem item;

    /**
     * Callback and item are fixed at construction, so each listener always plays the same video.
     */
    public VideoClickListener(Function1 onPlay, VideoItem videoItem, int type) {
        this.type = type;
        this.onPlay = onPlay;
        this.item = videoItem;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(onPlay, "$onPlay");
                Intrinsics.checkNotNullParameter(item, "$item");
                onPlay.invoke(item);
                return;
            default:
                Intrinsics.checkNotNullParameter(onPlay, "$onPlay");
                Intrinsics.checkNotNullParameter(item, "$item");
                onPlay.invoke(item);
                return;
        }
    }
}
