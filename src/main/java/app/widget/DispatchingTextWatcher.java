/*
 * Routes Android text-change callbacks to one of several host screens, choosing the host by the
 * integer kind given at construction and casting the stored target to that host's type.
 * beforeTextChanged does nothing, onTextChanged forwards only for kind 4, and afterTextChanged
 * handles kinds 1 to 3. Kind 2 ignores the edited text it is passed and rebuilds a preview hint
 * from the host's current number and points fields, using LotteryPatterns lookups. The target must
 * really be the type its kind implies, and a kind-2 host must have its binding set before any edit
 * arrives.
 */
package app.widget;

import android.text.Editable;
import android.text.TextWatcher;

import com.obnodex.app.databinding.ActivityPlaceBetBinding;
import com.obnodex.app.ui.play.PlaceBetActivity;
import com.obnodex.app.ui.wallet.PassbookFragment;
import com.obnodex.app.ui.wallet.WithdrawActivity;

import java.util.List;

import app.ui.bid.MyBidsFragment;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import lottery.patterns.LotteryPatterns;

/**
 * Dispatches {@code TextWatcher} events to a host chosen by {@code kind}.
 *
 * <p>Kind values:
 * <ul>
 *     <li>1 → {@link MyBidsFragment}</li>
 *     <li>2 → {@link PlaceBetActivity}</li>
 *     <li>3 → {@link PassbookFragment}</li>
 *     <li>4 → {@link WithdrawActivity}</li>
 * </ul>
 */
public final class DispatchingTextWatcher implements TextWatcher {

    /**
     * Held as a plain Object and cast at each event, so a target that does not match kind fails
     * with ClassCastException on the first edit, not at construction.
     */
    public final Object target;
    /**
     * Kinds with no matching case, such as 0 or 5, make every callback a no-op.
     */
    public final int kind;

    public DispatchingTextWatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // no-op for all hosts
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only kind 4 reacts on each keystroke; the rest wait for afterTextChanged.
        switch (kind) {
            // afterTextChanged has an empty case 4, so onInputChanged runs once per edit rather
            // than twice.
            case 4:
                WithdrawActivity withdrawActivity = (WithdrawActivity) target;
                withdrawActivity.onInputChanged();
                break;
            default:
                break;
        }
    }

    @Override
    @SuppressWarnings("fallthrough")
    public void afterTextChanged(Editable s) {
        switch (kind) {
            // Kind 0 is accepted and deliberately ignored.
            case 0:
                break;
            case 1: {
                // Kind 1 refreshes the host after every completed edit.
                MyBidsFragment host = (MyBidsFragment) target;
                host.refresh();
                break;
            }
            case 2: {
                PlaceBetActivity host = (PlaceBetActivity) target;
                // Only "family" and "cycle" update the hint; any other playKind, including null,
                // which areEqual compares without throwing, leaves the hint as it was.
                if (Intrinsics.areEqual(host.playKind, "family")) {
                    ActivityPlaceBetBinding b = host.binding;
                    // Kotlin's uninitialized-property guard: if the watcher fires before binding
                    // is assigned, this throws UninitializedPropertyAccessException. binding is
                    // re-read and re-checked before every use.
                    if (b == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Editable numberText = b.etNumber.getText();
                    // The trimmed number text; a null Editable becomes "" so the digit scan below
                    // never sees null.
                    String number = numberText == null
                            ? null
                            : StringsKt.trim(numberText.toString()).toString();
                    if (number == null) number = "";
                    b = host.binding;
                    if (b == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Editable pointsText = b.etPoints.getText();
                    String pointsStr = pointsText == null
                            ? null
                            : StringsKt.trim(pointsText.toString()).toString();
                    // Null when the points field is empty or not a number, e.g. "" or "abc"; this
                    // is treated as 0 further down.
                    Double pointsPerNumber = pointsStr == null ? null : StringsKt.toDoubleOrNull(pointsStr);

                    StringBuilder sb = new StringBuilder();
                    // Keeps only digits, e.g. " 1 5 " gives "15". The result is used only for the
                    // three-digit check below; the lookups still receive the trimmed text.
                    for (int i = 0, len = number.length(); i < len; i++) {
                        char c = number.charAt(i);
                        if (Character.isDigit(c)) sb.append(c);
                    }
                    String digitsOnly = sb.toString();
                    Intrinsics.checkNotNullExpressionValue(digitsOnly, "toString(...)");
                    // With fewer than three digits, the hint shows entry instructions and no
                    // lookup runs.
                    if (digitsOnly.length() < 3) {
                        b = host.binding;
                        if (b == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        b.tvHint.setText("Pana Family: enter 3-digit panel (e.g. 156). Points apply to EACH family member.");
                    } else {
                        // An empty list means the entered number has no family, which the hint
                        // reports.
                        List<String> panas = LotteryPatterns.keyCombinations(number);
                        if (panas.isEmpty()) {
                            ActivityPlaceBetBinding b2 = host.binding;
                            if (b2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            b2.tvHint.setText("Panel not in Family chart. Try another number (e.g. 156).");
                        } else {
                            // The key shown in the hint comes from findKey and falls back to the
                            // typed number when there is none.
                            String key = LotteryPatterns.findKey(number);
                            if (key == null) key = number;
                            // Per-item points default to 0.0, so total is the list size times the
                            // points, e.g. 6 × 10.0 = 60.0.
                            double perf = pointsPerNumber != null ? pointsPerNumber : 0.0;
                            double total = panas.size() * perf;
                            int sp = 0;
                            int dp = 0;
                            int tp = 0;
                            // Tallies classify results; any result other than "sp", "dp" or "tp"
                            // is not counted, so the three counts can add up to less than
                            // panas.size().
                            for (String p : panas) {
                                String k = LotteryPatterns.classify(p);
                                if (Intrinsics.areEqual(k, "sp")) sp++;
                                else if (Intrinsics.areEqual(k, "dp")) dp++;
                                else if (Intrinsics.areEqual(k, "tp")) tp++;
                            }
                            b = host.binding;
                            if (b == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // The cost line appears only for positive points. perf and total are
                            // truncated to int separately, so 4 panas at 2.5 show "4 × ₹2 = ₹10
                            // total".
                            String tail = (perf > 0.0)
                                    ? ("\n\n" + panas.size() + " × ₹" + ((int) perf) + " = ₹" + ((int) total) + " total")
                                    : "";
                            // joinToString with limit -1 lists every pana, separated by ", ", with
                            // nothing truncated.
                            b.tvHint.setText(
                                    "Family " + key + " · " + panas.size()
                                            + " panas (SP " + sp + " · DP " + dp + " · TP " + tp + ")\n"
                                            + CollectionsKt.joinToString(panas, ", ", "", "", -1, "...", null)
                                            + tail);
                        }
                    }
                } else if (Intrinsics.areEqual(host.playKind, "cycle")) {
                    ActivityPlaceBetBinding b = host.binding;
                    if (b == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Editable numberText = b.etNumber.getText();
                    String number = numberText == null
                            ? null
                            : StringsKt.trim(numberText.toString()).toString();
                    if (number == null) number = "";
                    b = host.binding;
                    if (b == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Editable pointsText = b.etPoints.getText();
                    String pointsStr = pointsText == null
                            ? null
                            : StringsKt.trim(pointsText.toString()).toString();
                    Double pointsPerPanna = pointsStr == null ? null : StringsKt.toDoubleOrNull(pointsStr);

                    // Unlike the family branch, nothing here filters digits; validity depends on
                    // normalizeTwo returning at least two characters.
                    String key = LotteryPatterns.normalizeTwo(number);
                    if (key.length() < 2) {
                        b = host.binding;
                        if (b == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Shown whenever normalizeTwo yields fewer than two characters, including
                        // for an empty field.
                        b.tvHint.setText("Cycle Patti: enter 2-digit CP key (e.g. 10). Points apply to EACH panna (e.g. 10 panas × ₹10 = ₹100).");
                    } else {
                        // An empty result means the key is not in the cycle chart, and the hint
                        // echoes the normalized key.
                        List<String> panas = LotteryPatterns.pairCombinations(key);
                        if (panas.isEmpty()) {
                            ActivityPlaceBetBinding b2 = host.binding;
                            if (b2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            b2.tvHint.setText("CP " + key + " not in Cycle chart. Try e.g. 10, 12, 56.");
                        } else {
                            // Same totals as the family branch: 10 panas at 10.0 give 100.0.
                            double perf = pointsPerPanna != null ? pointsPerPanna : 0.0;
                            double total = panas.size() * perf;
                            int sp = 0;
                            int dp = 0;
                            int tp = 0;
                            // Same tally rule as the family branch: unrecognised classify results
                            // are dropped from SP, DP and TP.
                            for (String p : panas) {
                                String k = LotteryPatterns.classify(p);
                                if (Intrinsics.areEqual(k, "sp")) sp++;
                                else if (Intrinsics.areEqual(k, "dp")) dp++;
                                else if (Intrinsics.areEqual(k, "tp")) tp++;
                            }
                            b = host.binding;
                            if (b == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // Same int truncation as the family branch, so fractional points are
                            // shown rounded down.
                            String tail = (perf > 0.0)
                                    ? ("\n\n" + panas.size() + " × ₹" + ((int) perf) + " = ₹" + ((int) total) + " total")
                                    : "";
                            // The hint starts with the normalized key, not the raw input.
                            b.tvHint.setText(
                                    "CP " + key + " · " + panas.size()
                                            + " panas (SP " + sp + " · DP " + dp + " · TP " + tp + ")\n"
                                            + CollectionsKt.joinToString(panas, ", ", "", "", -1, "...", null)
                                            + tail);
                        }
                    }
                }
                break;
            }
            case 3: {
                PassbookFragment host = (PassbookFragment) target;
                // Kind 3 re-applies the host's filters after every completed edit.
                host.applyFilters();
                break;
            }
            // Kind 4 is served in onTextChanged, so nothing is repeated here.
            case 4:
                break;
        }
    }
}
