package com.obnodex.app.ui.special;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obnodex.app.R;

/**
 * A special game shown on an item_subgame tile: the name, and its initial in the icon circle.
 */
public final class SpecialGameViewHolder extends RecyclerView.ViewHolder {
    public final TextView nameView;
    public final TextView initialView;

    public SpecialGameViewHolder(View view) {
        super(view);
        this.nameView = view.findViewById(R.id.tvSubName);
        this.initialView = view.findViewById(R.id.tvSubIcon);
    }
}
