/*
 * RecyclerView adapter that shows a list of StarlineType entries as rows with an emoji and a name.
 * Rows are inflated from item_starline_type into EmojiNameViewHolder, and on each bind the text is
 * filled and a StarlineClickListener is attached that passes that row's item to the shared
 * callback. One selected flag dims or undims every row together.
 */
package app.betting;

import android.view.LayoutInflater;
import android.view.View;

import kotlin.jvm.functions.Function1;
import androidx.recyclerview.widget.RecyclerView;

import com.obnodex.app.R;
import com.obnodex.app.data.model.StarlineType;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;


public final class StarlineTypeAdapter extends RecyclerView.Adapter {
    public final Function1 clickListener;
    /**
     * Positions index straight into this list. Changes to the list show only after the adapter is
     * told to rebind.
     */
    public final List items;
    public final boolean selected;

    public StarlineTypeAdapter(List items, Function1 onClick, boolean selected) {
        this.items = items;
        this.selected = selected;
        this.clickListener = onClick;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This cast holds because onCreateViewHolder only ever returns EmojiNameViewHolder.
        EmojiNameViewHolder emojiNameViewHolder = (EmojiNameViewHolder) holder;
        StarlineType starlineType = (StarlineType) this.items.get(position);
        Intrinsics.checkNotNullParameter(starlineType, "t");
        Function1 onClick = this.clickListener;
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        String emoji = starlineType.getEmoji();
        // Entries with no emoji show a fixed fallback emoji instead of empty text.
        if (emoji == null) {
            emoji = "\uD83C\uDFB2";
        }
        emojiNameViewHolder.emojiView.setText(emoji);
        emojiNameViewHolder.nameView.setText(starlineType.getName());
        // The alpha applies to every row alike: 1.0 when selected is true and 0.5 otherwise. It
        // does not depend on the item.
        float alpha = this.selected ? 1.0f : 0.5f;
        View view = emojiNameViewHolder.itemView;
        view.setAlpha(alpha);
        // A new listener is set on each bind so that a recycled row reports its current item, not
        // the one it showed before.
        view.setOnClickListener(new StarlineClickListener(onClick, starlineType, 2));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row itself. The parent is passed
        // only so layout params resolve.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_starline_type, parent, false);
        Intrinsics.checkNotNull(inflate);
        return new EmojiNameViewHolder(inflate);
    }
}
