/*
 * Dispatches a click to one deposit-screen action, chosen by a fixed action code, reading and
 * changing the shared DepositActivity's fields. The actions are: close the screen, open a UPI app,
 * start a gateway payment, send a prefilled WhatsApp support message, open the support chat, open
 * the dialer, switch the payment mode, show mode info, submit a UTR, or finish a pending payment.
 * Each view gets its own instance bound to one code, and any code outside 0 to 16 opens the Google
 * Pay entry.
 */
package com.obnodex.app.ui.wallet;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwnerKt;

import com.obnodex.app.databinding.ActivityDepositBinding;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class DepositClickListener implements View.OnClickListener {
    /**
     * Fixed at construction and never changed, so one listener instance always runs the same
     * branch of onClick.
     */
    public final int actionId;
    public final DepositActivity activity;

    public DepositClickListener(DepositActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = actionId;
        // Only case 6 uses this, and the bank branch depends on it starting empty so that a blank
        // IFSC adds nothing to the message.
        String note = "";
        DepositActivity activity = this.activity;
        switch (action) {
            case 0:
                activity.finish();
                return;
            case 1:
                activity.launchApp(UpiIntentHelper.phonePeApp);
                return;
            case 2:
                activity.launchApp(UpiIntentHelper.paytmApp);
                return;
            case 3:
                activity.launchApp(UpiIntentHelper.bhimApp);
                return;
            case 4:
                activity.launchApp(UpiIntentHelper.otherUpiApp);
                return;
            case 5:
                double amount = activity.readAmount();
                // The check is strict, so an amount exactly equal to minAmount is accepted.
                if (amount < activity.minAmount) {
                    Toast.makeText(activity, "Please enter a valid amount (minimum ₹" + activity.minAmount + ")", Toast.LENGTH_SHORT).show();
                } else {
                    // The amount has already passed the minimum check, so only accepted amounts
                    // reach the payment flow.
                    activity.startPayment(amount, "gateway", UpiIntentHelper.otherUpiApp, true);
                }
                return;
            case 6:
                double amount2 = activity.readAmount();
                if (amount2 < activity.minAmount) {
                    Toast.makeText(activity, "Please enter a valid amount (minimum ₹" + activity.minAmount + ")", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The amount is checked before the support number, so an invalid amount shows its
                // toast even when no number is set.
                if (StringsKt.isBlank(activity.supportNumber)) {
                    Toast.makeText(activity, "Deposit support number not configured", Toast.LENGTH_LONG).show();
                    return;
                }
                String mode = activity.paymentMode;
                // Any mode other than "qr" or "bank", null included, gets the UPI note; calling
                // equals on the literal keeps a null mode from throwing.
                if ("qr".equals(mode)) {
                    note = "I paid via QR";
                } else if ("bank".equals(mode)) {
                    String account = activity.bankAccount;
                    if (!StringsKt.isBlank(activity.ifscCode)) {
                        note = " IFSC " + activity.ifscCode;
                    }
                    // The variable first holds the optional IFSC suffix, then becomes the full
                    // note; account "123" with IFSC "ABCD0001" gives "Bank transfer to A/C 123
                    // IFSC ABCD0001".
                    note = "Bank transfer to A/C " + account + note;
                } else {
                    note = "Pay to UPI: " + activity.upiId;
                }
                // amount2 is a double, so an entry of 500 appears in the message as "500.0".
                String message = "I wanted to deposit " + amount2 + ", My registered mobile number is " + activity.mobileNumber + ". " + note + ".";
                // Uri.encode percent-encodes the message so its spaces and punctuation survive as
                // the text query value; the support number is inserted as is.
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://wa.me/" + activity.supportNumber + "?text=" + Uri.encode(message))));
                return;
            case 7:
                if (StringsKt.isBlank(activity.supportNumber)) {
                    Toast.makeText(activity, "Deposit support number not configured", Toast.LENGTH_LONG).show();
                    return;
                }
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://wa.me/" + activity.supportNumber)));
                return;
            case 8:
                String number = activity.supportNumber;
                // With no support number there is nothing to dial, as for the chat above.
                if (StringsKt.isBlank(number)) {
                    Toast.makeText(activity, "Deposit support number not configured", Toast.LENGTH_LONG).show();
                    return;
                }
                StringBuilder sb = new StringBuilder();
                // Drops every non-digit, so "+91 98765-43210" becomes "919876543210", and keeping
                // the last ten digits then dials "9876543210".
                for (int index = 0; index < number.length(); index++) {
                    char charAt = number.charAt(index);
                    if (Character.isDigit(charAt)) {
                        sb.append(charAt);
                    }
                }
                String digits = sb.toString();
                // This catches a number that is not blank but has no digits, such as "N/A", which
                // gets its own toast.
                if (StringsKt.isBlank(digits)) {
                    Toast.makeText(activity, "Call number not configured", Toast.LENGTH_LONG).show();
                    return;
                } else {
                    // Keep the last 10 digits so a leading country code is dropped
                    activity.startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:".concat(digits.length() > 10 ? digits.substring(digits.length() - 10) : digits))));
                    return;
                }
            case 9:
                // Cases 9 to 11 differ only in the mode string, and these are the values case 6
                // compares against when building its note.
                activity.paymentMode = "upi";
                activity.refreshMethods();
                activity.refreshPanels();
                return;
            case 10:
                activity.paymentMode = "qr";
                activity.refreshMethods();
                activity.refreshPanels();
                return;
            case 11:
                activity.paymentMode = "bank";
                activity.refreshMethods();
                activity.refreshPanels();
                return;
            case 12:
                activity.showInfo("upi");
                return;
            case 13:
                activity.showInfo("qr");
                return;
            case 14:
                activity.showInfo("bank");
                return;
            case 15:
                ActivityDepositBinding binding = activity.binding;
                Editable text = binding.etUtr.getText();
                String raw;
                // The field text may be null, and null becomes "" just below, so a missing value
                // fails the length check instead of throwing.
                String utr = (text == null || (raw = text.toString()) == null) ? null : StringsKt.trim(raw).toString();
                if (utr == null) {
                    utr = "";
                }
                // The length is measured after trimming, so "12345" is rejected and "123456" is
                // accepted.
                if (utr.length() < 6) {
                    Toast.makeText(activity, "Enter valid UTR / Transaction ID", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // Runs on the activity's lifecycleScope, so the submission is cancelled if the
                    // activity is destroyed before it finishes.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubmitUtrCoroutine(activity, utr, null));
                    return;
                }
            case 16:
                // With no pending reference there is nothing to verify, so the click is ignored
                // without any message.
                if (StringsKt.isBlank(activity.pendingRef)) {
                    return;
                }
                // The payment is verified when awaitingVerify is set, or when skipVerify is off
                // and there is no fallbackRef; in every other case success is shown directly.
                if (activity.awaitingVerify) {
                    activity.verifyPayment(activity.pendingRef, false);
                    return;
                } else if (!activity.skipVerify && StringsKt.isBlank(activity.fallbackRef)) {
                    activity.verifyPayment(activity.pendingRef, false);
                    return;
                } else {
                    activity.showResult("SUCCESS", "", "", "", true);
                    return;
                }
            default:
                activity.launchApp(UpiIntentHelper.gpayApp);
                return;
        }
    }
}
