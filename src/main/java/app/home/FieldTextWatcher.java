/*
 * Reacts to text edits in one of four ways chosen by kind, and target and key are cast to
 * different types in each case. Kind 0 treats target as a clear button and key as the markets
 * fragment: it toggles the button and the search hint and filters the markets. Kind 1 writes into
 * a BetListAdapter's store and then invokes its listener. Kind 2 updates a plain Map from
 * onTextChanged. Any other kind writes into a NumberInputAdapter's inputs. In every case that
 * writes to a map, blank text removes the key and non-blank text stores it.
 */
package app.home;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageButton;

import com.obnodex.app.databinding.FragmentHomeBinding;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import kotlin.text.StringsKt;

import app.betting.BetListAdapter;
import app.betting.NumberInputAdapter;

/** Syncs a field's text into the input maps, or filters markets as the search text changes. */
public final class FieldTextWatcher implements TextWatcher {
    /**
     * Picks the branch in both callbacks. Because target and key are cast according to it, a kind
     * paired with the wrong target type throws ClassCastException on the first edit.
     */
    public final int kind;
    public final Object target;
    public final Object key;

    public FieldTextWatcher(int kind, Object target, Object key) {
        this.kind = kind;
        this.target = target;
        this.key = key;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (this.kind) {
            case 2:
                // Kind 2 stores the trimmed text. Null text counts as "".
                String result = s != null ? StringsKt.trim(s.toString()).toString() : null;
                if (result == null) {
                    result = "";
                }
                // Since result is already trimmed, "  5 " is stored as "5", while kind 1 and the
                // default branch store the text untrimmed.
                if (!StringsKt.isBlank(result)) {
                    ((Map) this.target).put(this.key, result);
                    return;
                } else {
                    ((Map) this.target).remove(this.key);
                    return;
                }
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.kind) {
            case 0: {
                String text = editable != null ? editable.toString() : null;
                if (text == null) {
                    text = "";
                }
                boolean visible = true;
                ((ImageButton) this.target).setVisibility(!StringsKt.isBlank(text) ? View.VISIBLE : View.GONE);
                FragmentHomeBinding binding = ((HomeMarketsFragment) this.key).binding;
                // Throws when the fragment's binding is null, after the clear button's visibility
                // has already been set.
                Intrinsics.checkNotNull(binding);
                if (StringsKt.isBlank(text)) {
                    visible = false;
                }
                binding.tvMarketSearchHint.setVisibility(visible ? View.VISIBLE : View.GONE);
                ((HomeMarketsFragment) this.key).filterMarkets(text);
                return;
            }
            case 1: {
                String text = editable != null ? editable.toString() : null;
                if (text == null) {
                    text = "";
                }
                if (StringsKt.isBlank(text)) {
                    ((Map) ((BetListAdapter) this.target).store).remove((String) this.key);
                } else {
                    ((Map) ((BetListAdapter) this.target).store).put((String) this.key, text);
                }
                ((Function0) ((BetListAdapter) this.target).listener).invoke();
                return;
            }
            // Kind 2 does all its work in onTextChanged, so nothing is left to do here.
            case 2:
                return;
            default: {
                String text = editable != null ? editable.toString() : null;
                if (text == null) {
                    text = "";
                }
                if (StringsKt.isBlank(text)) {
                    ((NumberInputAdapter) this.target).inputs.remove((String) this.key);
                    return;
                } else {
                    ((NumberInputAdapter) this.target).inputs.put((String) this.key, text);
                    return;
                }
            }
        }
    }
}
