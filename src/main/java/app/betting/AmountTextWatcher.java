/*
 * Keeps an adapter's per-row amount text in step with an input field. After each edit it writes
 * the field's current text into the owner's items list at a fixed index, then runs the owner's
 * payload callback.
 */
package app.betting;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.List;

import kotlin.jvm.functions.Function0;
import app.ui.bid.GameFilterAdapter;

public final class AmountTextWatcher implements TextWatcher {
    public final GameFilterAdapter owner;
    public final int index;

    public AmountTextWatcher(GameFilterAdapter owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        String text;
        List list = this.owner.items;
        if (editable != null) {
            text = editable.toString();
        } else {
            text = null;
        }
        // A null Editable is stored as an empty string, so this row's slot never holds null.
        if (text == null) {
            text = "";
        }
        // index must be within the list's bounds. set replaces the slot instead of adding one, so
        // the list length never changes here.
        list.set(this.index, text);
        ((Function0) this.owner.payload).invoke();
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
