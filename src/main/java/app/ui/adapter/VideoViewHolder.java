/*
 * Caches a video row's title, category, description and play button, each found by id,
 * null-checked and cast to TextView once when the holder is created.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.obnodex.app.R;

import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.RecyclerView;

public final class VideoViewHolder extends RecyclerView.ViewHolder {
    public final TextView title;
    public final TextView category;
    public final TextView desc;
    public final TextView playButton;

    public VideoViewHolder(View view) {
        super(view);
        // A missing id throws at construction, and each view must be a TextView or the cast fails,
        // so the row layout must define all four ids with that type.
        View titleView = view.findViewById(R.id.tvTitle);
        Intrinsics.checkNotNullExpressionValue(titleView, "findViewById(...)");
        this.title = (TextView) titleView;
        View categoryView = view.findViewById(R.id.tvCategory);
        Intrinsics.checkNotNullExpressionValue(categoryView, "findViewById(...)");
        this.category = (TextView) categoryView;
        View descView = view.findViewById(R.id.tvDesc);
        Intrinsics.checkNotNullExpressionValue(descView, "findViewById(...)");
        this.desc = (TextView) descView;
        View playView = view.findViewById(R.id.btnPlay);
        Intrinsics.checkNotNullExpressionValue(playView, "findViewById(...)");
        this.playButton = (TextView) playView;
    }
}
