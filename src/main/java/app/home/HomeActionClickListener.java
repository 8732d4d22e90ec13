/*
 * Dispatches a click on the home screen to one of eight actions chosen by kind, all acting through
 * the shared HomeMarketsFragment. Kinds 0 and 1 start the deposit and withdraw activities. Kind 2
 * opens a wa.me link built from the digits of the fragment's pendingQuery. Kind 3 opens the dialer
 * with the digits of lastQuery, falling back to pendingQuery. Kinds 4, 5, 6 and any other value
 * select tabs 0 to 3, and tabs 1 and 2 also start the special list and jackpot list activities.
 */
package app.home;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

import com.obnodex.app.ui.special.JackpotListActivity;
import com.obnodex.app.ui.special.SpecialListActivity;
import com.obnodex.app.ui.wallet.DepositActivity;
import com.obnodex.app.ui.wallet.WithdrawActivity;

import kotlin.text.StringsKt;

/** Wires the home screen's tap actions: deposit/withdraw/WhatsApp/call/tab selection. */
public final class HomeActionClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; every value above 6 takes the default branch.
     */
    public final int kind;
    public final HomeMarketsFragment fragment;

    public HomeActionClickListener(HomeMarketsFragment homeMarketsFragment, int kind) {
        this.kind = kind;
        this.fragment = homeMarketsFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.startActivity(new Intent(fragment.requireContext(), DepositActivity.class));
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.startActivity(new Intent(fragment.requireContext(), WithdrawActivity.class));
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Every non-digit is dropped, so "+91 98765-43210" becomes "919876543210".
                String number = fragment.pendingQuery;
                StringBuilder digits = new StringBuilder();
                for (int index = 0; index < number.length(); index++) {
                    char ch = number.charAt(index);
                    if (Character.isDigit(ch)) {
                        digits.append(ch);
                    }
                }
                String phone = digits.toString();
                Intrinsics.checkNotNullExpressionValue(phone, "toString(...)");
                // Fewer than ten digits, including an empty result, shows a toast instead of
                // opening a link. The wa.me URL gets the digits with no plus sign.
                if (phone.length() < 10) {
                    Toast.makeText(fragment.requireContext(), "WhatsApp number not configured", Toast.LENGTH_SHORT).show();
                    return;
                }
                // startActivity throws ActivityNotFoundException when nothing can handle the VIEW
                // intent, and the catch turns any exception into a toast.
                try {
                    fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://wa.me/" + phone)));
                    return;
                } catch (Exception unused) {
                    Toast.makeText(fragment.requireContext(), "WhatsApp not available", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            case 3: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                String number = fragment.lastQuery;
                // Applies the same digit-only filter as kind 2, here to lastQuery; a blank result
                // triggers the fallback below.
                StringBuilder digits = new StringBuilder();
                for (int index = 0; index < number.length(); index++) {
                    char ch = number.charAt(index);
                    if (Character.isDigit(ch)) {
                        digits.append(ch);
                    }
                }
                String phone = digits.toString();
                Intrinsics.checkNotNullExpressionValue(phone, "toString(...)");
                // Fall back to the WhatsApp number when no call number is set
                if (StringsKt.isBlank(phone)) {
                    String fallback = fragment.pendingQuery;
                    StringBuilder fallbackDigits = new StringBuilder();
                    for (int index = 0; index < fallback.length(); index++) {
                        char ch = fallback.charAt(index);
                        if (Character.isDigit(ch)) {
                            fallbackDigits.append(ch);
                        }
                    }
                    String fallbackPhone = fallbackDigits.toString();
                    Intrinsics.checkNotNullExpressionValue(fallbackPhone, "toString(...)");
                    phone = fallbackPhone;
                }
                // The length check runs after the fallback, so it applies to whichever source
                // supplied the digits.
                if (phone.length() < 10) {
                    Toast.makeText(fragment.requireContext(), "Call number not configured", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Ten-digit numbers get the 91 country code
                if (phone.length() == 10) {
                    // For example "9876543210" becomes "919876543210" and the URI is
                    // "tel:+919876543210". Eleven or more digits are used as given.
                    phone = "91" + phone;
                }
                try {
                    // ACTION_DIAL only fills in the dialer, so the user still has to place the
                    // call.
                    fragment.startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:+" + phone)));
                    return;
                } catch (Exception unused) {
                    Toast.makeText(fragment.requireContext(), "Phone dialer not available", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            case 4: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.selectTab(0);
                return;
            }
            case 5: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.selectTab(1);
                // The string "starline" is passed under the extra key "kind" for
                // SpecialListActivity.
                fragment.startActivity(new Intent(fragment.requireContext(), SpecialListActivity.class).putExtra("kind", "starline"));
                return;
            }
            case 6: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.selectTab(2);
                fragment.startActivity(new Intent(fragment.requireContext(), JackpotListActivity.class));
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.selectTab(3);
                return;
            }
        }
    }
}
