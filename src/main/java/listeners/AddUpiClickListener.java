/*
 * One listener class serves both buttons of the payout-UPI screen, chosen by mode. Mode 0 closes
 * the screen; any other mode trims the typed id and checks it against AddUpiActivity.UPI_PATTERN.
 * On a match it disables the action button and launches SaveUpiBlock in the activity's lifecycle
 * scope.
 */
package listeners;

import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.obnodex.app.ui.account.AddUpiActivity;

/**
 * Clicks of the payout-UPI screen: 0 back; 1 check the UPI id against the screen's pattern and save
 * it.
 */
public final class AddUpiClickListener implements View.OnClickListener {
    public final AddUpiActivity activity;
    public final int mode;

    public AddUpiClickListener(AddUpiActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        // Every mode other than 0 takes the save path.
        if (mode == 0) {
            activity.finish();
            return;
        }
        String upi = activity.binding.edtUpiId.getText() == null ? "" : activity.binding.edtUpiId.getText().toString().trim();
        // On a mismatch the button stays enabled, so the user can correct the id and tap again.
        if (!AddUpiActivity.UPI_PATTERN.matches(upi)) {
            Toast.makeText(activity, "Enter a valid UPI ID (e.g. name@bank)", Toast.LENGTH_SHORT).show();
            return;
        }
        // The button is disabled before the launch, so a repeat tap cannot start a second save
        // while this one runs.
        activity.binding.incButton.btnAction.setEnabled(false);
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity),
                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveUpiBlock(activity, upi, null));
    }
}
