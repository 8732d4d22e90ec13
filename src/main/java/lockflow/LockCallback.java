/*
 * Adapter handed to the lock screen's PIN boxes: once they report a full code, the string goes
 * straight to verifyMpin, the same method the login button calls.
 */
package lockflow;

import com.obnodex.app.ui.lock.BiometricLockActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The lock screen's PIN boxes are complete: verify the MPIN. */
public final class LockCallback implements Function1<String, Unit> {
    public final BiometricLockActivity activity;
    public final int kind;

    public LockCallback(BiometricLockActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke(String pin) {
        this.activity.verifyMpin(pin);
        // Returning Unit.INSTANCE satisfies the Function1 contract for the Kotlin caller.
        return Unit.INSTANCE;
    }
}
