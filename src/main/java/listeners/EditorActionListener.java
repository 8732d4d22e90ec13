package listeners;

import android.view.KeyEvent;
import android.widget.TextView;

import com.obnodex.app.ui.auth.LoginActivity;

/**
 * The keyboard action on the login mobile field (mode 1) submits the number.
 */
public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final LoginActivity activity;
    public final int mode;

    public EditorActionListener(LoginActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        activity.submitMobile();
        return true;
    }
}
