package app.betting;

import android.view.View;
import android.widget.TextView;

import com.obnodex.app.R;

public final class EmojiNameViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public static final int viewType = 0;
    public final TextView emojiView;
    public final TextView nameView;

    public EmojiNameViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.tvEmoji);
        b5.f_2.k(findViewById, "findViewById(...)");
        this.emojiView = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.tvName);
        b5.f_2.k(findViewById2, "findViewById(...)");
        this.nameView = (TextView) findViewById2;
    }
}
