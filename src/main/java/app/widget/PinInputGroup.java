package app.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A row of one-digit boxes (OTP or MPIN). A typed digit moves the focus to the next box, Back on
 * an empty box to the previous one. Once every box holds a digit the code is handed to the
 * callback, once; a screen that rejects the code re-arms the group by resetting active, error or
 * submitted (the three names callers use for the same "already handed on" state), or by clear().
 */
public final class PinInputGroup {
    public final List<EditText> fields;
    public final Function1<? super String, Unit> onComplete;
    public boolean active;
    public boolean error;
    public boolean submitted;

    public PinInputGroup(List<EditText> fields, Function1<? super String, Unit> onComplete) {
        this.fields = fields;
        this.onComplete = onComplete;
        for (int i = 0; i < fields.size(); i++) {
            final int index = i;
            final EditText field = fields.get(i);
            field.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    onBoxChanged(index, s);
                }
            });
            field.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                            && field.getText().length() == 0 && index > 0) {
                        EditText previous = PinInputGroup.this.fields.get(index - 1);
                        previous.requestFocus();
                        previous.setText("");
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    private void onBoxChanged(int index, Editable s) {
        // A pasted or auto-filled code lands in one box: it is spread over the boxes from here.
        if (s.length() > 1) {
            String digits = s.toString().replaceAll("[^0-9]", "");
            for (int i = 0; i < digits.length() && index + i < fields.size(); i++) {
                EditText box = fields.get(index + i);
                String one = String.valueOf(digits.charAt(i));
                if (!one.contentEquals(box.getText())) {
                    box.setText(one);
                }
            }
            return;
        }
        if (s.length() == 1 && index + 1 < fields.size()) {
            fields.get(index + 1).requestFocus();
        }
        String code = getCode();
        if (code.length() < fields.size()) {
            // An incomplete code re-arms the group.
            active = false;
            error = false;
            submitted = false;
            return;
        }
        if (active && error && submitted) {
            return;
        }
        active = true;
        error = true;
        submitted = true;
        onComplete.invoke(code);
    }

    /** The digits typed so far, in box order. */
    public String getCode() {
        StringBuilder sb = new StringBuilder();
        for (EditText field : fields) {
            String text = field.getText() == null ? "" : field.getText().toString();
            for (int i = 0; i < text.length(); i++) {
                if (Character.isDigit(text.charAt(i))) {
                    sb.append(text.charAt(i));
                    break;
                }
            }
        }
        return sb.toString();
    }

    public String getValue() {
        return getCode();
    }

    /** Empties every box, re-arms the group and puts the focus on the first box. */
    public void clear() {
        active = false;
        error = false;
        submitted = false;
        for (EditText field : fields) {
            field.setText("");
        }
        active = false;
        error = false;
        submitted = false;
        if (!fields.isEmpty()) {
            fields.get(0).requestFocus();
        }
    }

    public void clearText() {
        clear();
    }
}
