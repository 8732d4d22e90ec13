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


/**
 * Lists starline types. Each row shows an emoji and a name, and forwards taps to clickListener
 * with that row's type.
 */
public final class StarlineTypeAdapter extends RecyclerView.Adapter {
    public final Function1 clickListener;
    public final List items;
    public final boolean selected;

    public StarlineTypeAdapter(List list, Function1 function1, boolean z) {
        this.items = list;
        this.selected = z;
        this.clickListener = function1;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder betViewHolder, int i) {
        EmojiNameViewHolder emojiNameViewHolder = (EmojiNameViewHolder) betViewHolder;
        StarlineType starlineType = (StarlineType) this.items.get(i);
        Intrinsics.checkNotNullParameter(starlineType, "t");
        Function1 function1 = this.clickListener;
        Intrinsics.checkNotNullParameter(function1, "onClick");
        String string = starlineType.getEmoji();
        // A null emoji falls back to a fixed default glyph.
        if (string == null) {
            string = "\uD83C\uDFB2";
        }
        emojiNameViewHolder.emojiView.setText(string);
        emojiNameViewHolder.nameView.setText(starlineType.getName());
        // One flag dims or shows the whole list: full opacity when selected, half otherwise. It is
        // not per row.
        float f = this.selected ? 1.0f : 0.5f;
        View view = emojiNameViewHolder.itemView;
        view.setAlpha(f);
        // Kind 2 picks a branch in StarlineClickListener. Every branch invokes the callback with
        // this row's type.
        view.setOnClickListener(new StarlineClickListener(function1, starlineType, 2));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup recyclerView, int i) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_starline_type, recyclerView, false);
        // Inflation must yield a view before it is wrapped in a holder.
        Intrinsics.checkNotNull(inflate);
        return new EmojiNameViewHolder(inflate);
    }
}
