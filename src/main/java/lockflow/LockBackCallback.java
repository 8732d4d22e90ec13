package lockflow;

import androidx.activity.OnBackPressedCallback;

import com.obnodex.app.ui.lock.BiometricLockActivity;

/** Back on the lock screen sends the app to the background, so the lock cannot be skipped. */
public final class LockBackCallback extends OnBackPressedCallback {
    public final BiometricLockActivity activity;

    public LockBackCallback(BiometricLockActivity activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        this.activity.moveTaskToBack(true);
    }
}
