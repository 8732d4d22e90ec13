/*
 * Caches the emoji and name text views of one list row, looked up once when the holder is created
 * so binding needs no further view searches.
 */
package app.betting;

import android.view.View;
import android.widget.TextView;

import com.obnodex.app.R;
import kotlin.jvm.internal.Intrinsics;

public final class EmojiNameViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public static final int viewType = 0;
    public final TextView emojiView;
    public final TextView nameView;

    public EmojiNameViewHolder(View view) {
        super(view);
        // The Kotlin null check throws if the inflated layout lacks this id, so a wrong row layout
        // fails when the holder is created rather than when it is bound.
        View findViewById = view.findViewById(R.id.tvEmoji);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.emojiView = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.tvName);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.nameView = (TextView) findViewById2;
    }
}
