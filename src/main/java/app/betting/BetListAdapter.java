/*
 * Serves one RecyclerView adapter for three row kinds, chosen by mode, which each constructor
 * fixes: 0 for number rows with typed amount text, 1 for labelled cells backed by numeric amounts,
 * and 2 for video cards. onCreateViewHolder builds the holder type for the mode, and
 * onBindViewHolder casts it back to that same type, so both switches must stay aligned. store and
 * listener change type with the mode: store is a map of text, a map of Double, or a base URL
 * string, and listener is a no-argument or a one-argument callback.
 */
package app.betting;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;
import androidx.recyclerview.widget.RecyclerView;

import com.obnodex.app.R;
import com.obnodex.app.data.model.VideoItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import app.auth.login.InvokingTextWatcher;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.ui.adapter.VideoClickListener;
import app.ui.adapter.VideoViewHolder;
import app.home.FieldTextWatcher;
import kotlin.text.StringsKt;
import kotlin.Function;
import kotlin.collections.CollectionsKt;

public final class BetListAdapter extends RecyclerView.Adapter {
    /**
     * Set only by the constructors: 1 for the keys-and-store constructor, 0 for the store-only one
     * and 2 for the list-and-base-URL one. Every other method branches on it.
     */
    public final int mode;
    /**
     * Not final. In mode 0 it starts as an empty list, so getItemCount returns 0 until another
     * list is assigned.
     */
    public List items;
    /**
     * A map of key to String in mode 0, a map of key to Double in mode 1, or the base URL String
     * in mode 2. It is cast to match the mode wherever it is used.
     */
    public final Object store;
    /**
     * A Function0 in modes 0 and 1, and a Function1 that receives the tapped item in mode 2.
     */
    public final Function listener;

    /**
     * Mode 1: keys become the rows and store holds the Double amount for each key. onChange is
     * handed to each cell's updater when the cell is bound.
     */
    public BetListAdapter(ArrayList keys, LinkedHashMap store, Function0 onChange) {
        this.mode = 1;
        Intrinsics.checkNotNullParameter(store, "store");
        this.items = keys;
        this.store = store;
        this.listener = onChange;
    }

    @Override
    public final int getItemCount() {
        // Every mode counts the same items list, so all branches return the same size.
        switch (this.mode) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int currentMode = this.mode;
        Function callback = this.listener;
        // Fallback text for the amount or description field when no stored value exists.
        String str = "";
        switch (currentMode) {
            case 0:
                NumberAmountViewHolder numberAmountViewHolder = (NumberAmountViewHolder) holder;
                String number = (String) this.items.get(position);
                Intrinsics.checkNotNullParameter(number, "num");
                numberAmountViewHolder.numberText.setText(number);
                FieldTextWatcher fieldTextWatcher = numberAmountViewHolder.watcher;
                EditText editText = numberAmountViewHolder.amountInput;
                // A recycled holder still carries the watcher from its previous binding. Removing
                // it first keeps the setText below from firing that old watcher.
                if (fieldTextWatcher != null) {
                    editText.removeTextChangedListener(fieldTextWatcher);
                }
                BetListAdapter betListAdapter = numberAmountViewHolder.adapter;
                // The lookup goes through the holder's adapter, which is this adapter as passed in
                // onCreateViewHolder. A number with no entry shows as empty text.
                String storedAmount = (String) ((Map) betListAdapter.store).get(number);
                if (storedAmount != null) {
                    str = storedAmount;
                }
                editText.setText(str);
                // The new watcher for this number is attached only after setText, so restoring the
                // stored text does not count as an edit.
                FieldTextWatcher newFieldWatcher = new FieldTextWatcher(1, betListAdapter, number);
                numberAmountViewHolder.watcher = newFieldWatcher;
                editText.addTextChangedListener(newFieldWatcher);
                return;
            case 1:
                GaliCellViewHolder galiCellViewHolder = (GaliCellViewHolder) holder;
                String key = (String) this.items.get(position);
                Map map = (Map) this.store;
                Function0 invokableAction = (Function0) callback;
                Intrinsics.checkNotNullParameter(key, "key");
                Intrinsics.checkNotNullParameter(map, "store");
                Intrinsics.checkNotNullParameter(invokableAction, "onChange");
                galiCellViewHolder.label.setText(key);
                InvokingTextWatcher invokingTextWatcher = galiCellViewHolder.watcher;
                EditText cellInput = galiCellViewHolder.amountInput;
                // Same detach-before-setText order as mode 0, so writing the restored amount does
                // not reach the previous cell's watcher.
                if (invokingTextWatcher != null) {
                    cellInput.removeTextChangedListener(invokingTextWatcher);
                }
                Double d = (Double) map.get(key);
                // Only positive amounts are shown, truncated to whole units: 25.7 shows as "25",
                // while 0, a negative value or a missing key leaves the field empty.
                if (d != null && d.doubleValue() > 0.0d) {
                    str = String.valueOf((int) d.doubleValue());
                }
                cellInput.setText(str);
                // The updater receives this holder, the map, this key and onChange. The watcher
                // built from it is kept on the holder so the next bind can detach it.
                AmountFieldUpdater amountFieldUpdater = new AmountFieldUpdater(galiCellViewHolder, map, key, invokableAction);
                InvokingTextWatcher newCellWatcher = new InvokingTextWatcher(amountFieldUpdater, 1);
                galiCellViewHolder.watcher = newCellWatcher;
                cellInput.addTextChangedListener(newCellWatcher);
                return;
            default:
                VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
                VideoItem videoItem = (VideoItem) this.items.get(position);
                Function1 videoPlayAction = (Function1) callback;
                Intrinsics.checkNotNullParameter(videoItem, "item");
                Intrinsics.checkNotNullParameter(videoPlayAction, "onPlay");
                videoViewHolder.title.setText(videoItem.getTitle());
                String category = videoItem.getCategory();
                if (category == null) {
                    category = "";
                }
                TextView textView = videoViewHolder.category;
                // A blank or null category hides its label.
                textView.setVisibility(StringsKt.isBlank(category) ? View.GONE : View.VISIBLE);
                textView.setText(category);
                String description = videoItem.getDescription();
                // A null description keeps the empty fallback, which hides the description view
                // below.
                if (description != null) {
                    str = description;
                }
                TextView descText = videoViewHolder.desc;
                descText.setVisibility(!StringsKt.isBlank(str) ? View.VISIBLE : View.GONE);
                // Text over 120 characters is cut to its first 120 and gets an ellipsis, so a
                // 150-character description shows 121 characters. Text of 120 or fewer characters
                // shows whole.
                descText.setText(str.length() > 120 ? StringsKt.take(str, 120).concat("…") : str);
                // The play button and the whole card both get a listener for the same item and
                // callback, told apart by the last argument, 0 or 1.
                VideoClickListener videoClickListener = new VideoClickListener(videoPlayAction, videoItem, 0);
                videoViewHolder.playButton.setOnClickListener(videoClickListener);
                VideoClickListener itemClickListener = new VideoClickListener(videoPlayAction, videoItem, 1);
                videoViewHolder.itemView.setOnClickListener(itemClickListener);
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        // viewType is not read, so every row of one adapter uses the layout of its mode. The
        // holder chosen here must match the cast in onBindViewHolder.
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(parent, "parent");
                View numberView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_number_amt, parent, false);
                Intrinsics.checkNotNull(numberView);
                // The number holder keeps this adapter so that binding can read store through it.
                return new NumberAmountViewHolder(this, numberView);
            case 1:
                Intrinsics.checkNotNullParameter(parent, "parent");
                View cellView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gali_cell, parent, false);
                Intrinsics.checkNotNull(cellView);
                return new GaliCellViewHolder(cellView);
            default:
                Intrinsics.checkNotNullParameter(parent, "parent");
                View cardView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_card, parent, false);
                Intrinsics.checkNotNull(cardView);
                return new VideoViewHolder(cardView);
        }
    }

    /**
     * Mode 0: rows start as an empty list, and store maps each number to its typed
     * amount text.
     */
    public BetListAdapter(LinkedHashMap store, Function0 onChange) {
        this.mode = 0;
        Intrinsics.checkNotNullParameter(store, "selected");
        this.store = store;
        this.listener = onChange;
        this.items = CollectionsKt.emptyList();
    }

    /**
     * Mode 2: list holds the video items and baseUrl is kept in store. onPlay reaches the tapped
     * item through the card listeners.
     */
    public BetListAdapter(List list, String baseUrl, kotlin.jvm.functions.Function1 onPlay) {
        this.mode = 2;
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        this.items = list;
        this.store = baseUrl;
        this.listener = onPlay;
    }
}
