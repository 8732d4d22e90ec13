/*
 * A RecyclerView view holder whose whole item view is one TextView, keeping that view and a
 * GameListAdapter reference passed in.
 */
package com.obnodex.app.ui.wallet;

import android.widget.TextView;

import app.ui.bid.GameListAdapter;
import androidx.recyclerview.widget.RecyclerView;

public final class TextHolder extends RecyclerView.ViewHolder {
    public final GameListAdapter adapter;
    public final TextView textView;

    public TextHolder(GameListAdapter adapter, TextView textView) {
        super(textView);
        this.adapter = adapter;
        this.textView = textView;
    }
}
