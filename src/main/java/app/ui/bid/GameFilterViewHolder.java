package app.ui.bid;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obnodex.app.R;

/** A game row of the filter sheet (item_filter_game); the whole row toggles the check. */
public final class GameFilterViewHolder extends RecyclerView.ViewHolder {
    public final TextView nameText;
    public final CheckBox checkBox;

    public GameFilterViewHolder(View view) {
        super(view);
        this.nameText = view.findViewById(R.id.tvGameName);
        this.checkBox = view.findViewById(R.id.cbGame);
    }
}
