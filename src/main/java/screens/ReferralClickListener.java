/*
 * One listener class serves all three buttons of the referral screen, and the type it is built
 * with picks the action. Each click reads the activity's referralCode and referralLink fields at
 * that moment, so copy and share use whatever the load task last stored there.
 */
package screens;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.obnodex.app.ui.content.ReferralActivity;

/**
 * The referral screen's buttons: type 0 closes the screen, 1 copies the referral code, and any
 * other type shares the code and link.
 */
public final class ReferralClickListener implements View.OnClickListener {
    public final ReferralActivity activity;
    public final int type;

    public ReferralClickListener(ReferralActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        ReferralActivity referralActivity = this.activity;
        // Every case returns, so no branch falls through into the next one.
        switch (this.type) {
            case 0:
                referralActivity.finish();
                return;
            case 1: {
                ClipboardManager clipboard = (ClipboardManager) referralActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                // "Referral code" is only the clip's label; the pasted text is the code alone.
                clipboard.setPrimaryClip(ClipData.newPlainText("Referral code", referralActivity.referralCode));
                Toast.makeText(referralActivity, "Referral code copied", Toast.LENGTH_SHORT).show();
                return;
            }
            default: {
                Intent send = new Intent(Intent.ACTION_SEND);
                send.setType("text/plain");
                send.putExtra(Intent.EXTRA_TEXT, "Use my referral code " + referralActivity.referralCode + " to join: " + referralActivity.referralLink);
                // createChooser shows the system picker on every share rather than letting a
                // remembered default app take the text.
                referralActivity.startActivity(Intent.createChooser(send, "Share referral"));
                return;
            }
        }
    }
}
