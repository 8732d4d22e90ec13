/*
 * Calls a stored no-argument callback after each change to a text field, so callers can react to
 * every edit; the other two TextWatcher hooks do nothing.
 */
package app.auth.login;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.jvm.functions.Function0;

public final class InvokingTextWatcher implements TextWatcher {
    public final int mode;
    public final Function0 action;

    public InvokingTextWatcher(Function0 action, int mode) {
        this.mode = mode;
        this.action = action;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        Function0 action = this.action;
        switch (mode) {
            case 0:
                // By this point the Editable already holds the new text, so the callback sees the
                // updated content.
                action.invoke();
                return;
            default:
                action.invoke();
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
