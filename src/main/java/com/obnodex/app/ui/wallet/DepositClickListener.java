package com.obnodex.app.ui.wallet;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.view.View;
import android.widget.Toast;

import com.obnodex.app.databinding.ActivityDepositBinding;

/**
 * One listener class serves many buttons, chosen by actionId. Ids 0 to 16 have their own branches.
 * Any other id falls to the default branch, which launches gpayApp.
 */
public final class DepositClickListener implements View.OnClickListener {
    public final int actionId;
    public final DepositActivity activity;

    public DepositClickListener(DepositActivity activity, int i) {
        actionId = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = actionId;
        String note = "";
        DepositActivity activity = this.activity;
        switch (action) {
            case 0:
                int unused0 = DepositActivity.REQUEST_CODE;
                activity.finish();
                return;
            case 1:
                int unused1 = DepositActivity.REQUEST_CODE;
                activity.launchApp(UpiIntentHelper.phonePeApp);
                return;
            case 2:
                int unused2 = DepositActivity.REQUEST_CODE;
                activity.launchApp(UpiIntentHelper.paytmApp);
                return;
            case 3:
                int unused3 = DepositActivity.REQUEST_CODE;
                activity.launchApp(UpiIntentHelper.bhimApp);
                return;
            case 4:
                int unused4 = DepositActivity.REQUEST_CODE;
                activity.launchApp(UpiIntentHelper.otherUpiApp);
                return;
            case 5:
                int unused5 = DepositActivity.REQUEST_CODE;
                double amount = activity.readAmount();
                // The check is strict, so an amount exactly equal to minAmount is accepted. Toast
                // duration 0 is short and 1 is long.
                if (amount < activity.minAmount) {
                    Toast.makeText(activity, "Please enter a valid amount (minimum ₹" + activity.minAmount + ")", 0).show();
                } else {
                    activity.startPayment(amount, "gateway", UpiIntentHelper.otherUpiApp, true);
                }
                return;
            case 6:
                int unused6 = DepositActivity.REQUEST_CODE;
                double amount2 = activity.readAmount();
                if (amount2 < activity.minAmount) {
                    Toast.makeText(activity, "Please enter a valid amount (minimum ₹" + activity.minAmount + ")", 0).show();
                    return;
                }
                // The amount is checked before the support number, so an invalid amount gets
                // reported first.
                if (l6.m_2.v0(activity.supportNumber)) {
                    Toast.makeText(activity, "Deposit support number not configured", 1).show();
                    return;
                }
                // Any mode other than "qr" or "bank", including null, gets the UPI note.
                String mode = activity.paymentMode;
                if ("qr".equals(mode)) {
                    note = "I paid via QR";
                } else if ("bank".equals(mode)) {
                    String account = activity.bankAccount;
                    // The IFSC suffix is built first and the account text is prefixed to it. With
                    // no IFSC the note ends at the account number.
                    if (!l6.m_2.v0(activity.ifscCode)) {
                        note = " IFSC " + activity.ifscCode;
                    }
                    note = "Bank transfer to A/C " + account + note;
                } else {
                    note = "Pay to UPI: " + activity.upiId;
                }
                // amount2 is a double, so a whole amount shows as "500.0" in the message.
                String message = "I wanted to deposit " + amount2 + ", My registered mobile number is " + activity.mobileNumber + ". " + note + ".";
                // The message is URI-encoded so spaces and punctuation survive inside the wa.me
                // query.
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://wa.me/" + activity.supportNumber + "?text=" + Uri.encode(message))));
                return;
            case 7:
                int unused7 = DepositActivity.REQUEST_CODE;
                if (l6.m_2.v0(activity.supportNumber)) {
                    Toast.makeText(activity, "Deposit support number not configured", 1).show();
                    return;
                }
                // This opens the chat with no prefilled text, and it skips the amount check.
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://wa.me/" + activity.supportNumber)));
                return;
            case 8:
                int unused8 = DepositActivity.REQUEST_CODE;
                String number = activity.supportNumber;
                // With no support number there is nothing to dial, as for the chat above.
                if (l6.m_2.v0(number)) {
                    Toast.makeText(activity, "Deposit support number not configured", 1).show();
                    return;
                }
                // Non-digits are dropped, so "+91 98765 43210" becomes "919876543210". The last 10
                // digits, "9876543210", are then dialled.
                StringBuilder sb = new StringBuilder();
                for (int index = 0; index < number.length(); index++) {
                    char charAt = number.charAt(index);
                    if (Character.isDigit(charAt)) {
                        sb.append(charAt);
                    }
                }
                String digits = sb.toString();
                if (l6.m_2.v0(digits)) {
                    Toast.makeText(activity, "Call number not configured", 1).show();
                    return;
                } else {
                    // Keep the last 10 digits so a leading country code is dropped
                    activity.startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:".concat(digits.length() > 10 ? digits.substring(digits.length() - 10) : digits))));
                    return;
                }
            case 9:
                int unused9 = DepositActivity.REQUEST_CODE;
                // Set the mode before both refreshes, since they read paymentMode. Methods are
                // refreshed before panels.
                activity.paymentMode = "upi";
                activity.refreshMethods();
                activity.refreshPanels();
                return;
            case 10:
                int unused10 = DepositActivity.REQUEST_CODE;
                activity.paymentMode = "qr";
                activity.refreshMethods();
                activity.refreshPanels();
                return;
            case 11:
                int unused11 = DepositActivity.REQUEST_CODE;
                activity.paymentMode = "bank";
                activity.refreshMethods();
                activity.refreshPanels();
                return;
            case 12:
                int unused12 = DepositActivity.REQUEST_CODE;
                activity.showInfo("upi");
                return;
            case 13:
                int unused13 = DepositActivity.REQUEST_CODE;
                activity.showInfo("qr");
                return;
            case 14:
                int unused14 = DepositActivity.REQUEST_CODE;
                activity.showInfo("bank");
                return;
            case 15:
                int unused15 = DepositActivity.REQUEST_CODE;
                ActivityDepositBinding activityDepositBinding = activity.binding;
                Editable text = activityDepositBinding.etUtr.getText();
                String raw;
                // Null text and null strings both become "", which then fails the length check.
                String utr = (text == null || (raw = text.toString()) == null) ? null : l6.m_2.R0(raw).toString();
                if (utr == null) {
                    utr = "";
                }
                // A UTR needs at least 6 characters after this processing.
                if (utr.length() < 6) {
                    Toast.makeText(activity, "Enter valid UTR / Transaction ID", 0).show();
                    return;
                } else {
                    com.bumptech.glide.d_2.P(com.bumptech.glide.d_2.J(activity), null, new SubmitUtrCoroutine(activity, utr, null), 3);
                    return;
                }
            case 16:
                int unused16 = DepositActivity.REQUEST_CODE;
                // Without a pendingRef there is nothing to verify, so the tap does nothing.
                if (l6.m_2.v0(activity.pendingRef)) {
                    return;
                }
                // This verifies while awaitingVerify is set. It also verifies when skipVerify is
                // off and fallbackRef is empty. Otherwise it shows SUCCESS without calling
                // verifyPayment.
                if (activity.awaitingVerify) {
                    activity.verifyPayment(activity.pendingRef, false);
                    return;
                } else if (!activity.skipVerify && l6.m_2.v0(activity.fallbackRef)) {
                    activity.verifyPayment(activity.pendingRef, false);
                    return;
                } else {
                    activity.showResult("SUCCESS", "", "", "", true);
                    return;
                }
            default:
                int unusedDefault = DepositActivity.REQUEST_CODE;
                activity.launchApp(UpiIntentHelper.gpayApp);
                return;
        }
    }
}
