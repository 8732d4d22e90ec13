/*
 * One RecyclerView adapter serves four kinds of list, chosen by the constructor through the type
 * field. Type 0 is game names with checkboxes, 1 is chart game rows with three click targets, 2 is
 * ten digit rows with amount inputs, and 3, reached as the default branch of every switch, is
 * wallet history rows. items holds the row data, and payload holds an extra object for that kind:
 * the selection set, the row callback, an owner function or the mode string. getItemCount,
 * onCreateViewHolder and onBindViewHolder all switch on type, so the holder created for a type is
 * the one that binding casts back. The history branch works out a credit or debit direction and
 * uses it for the label, the colours, the signed amount and any balance it must compute.
 */
package app.ui.bid;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;
import androidx.recyclerview.widget.RecyclerView;

import app.betting.AmountTextWatcher;
import app.betting.DigitViewHolder;
import app.ui.adapter.ChartGameSelectListener;
import app.ui.adapter.GameClickListener;
import app.ui.adapter.GameViewHolder;

import com.obnodex.app.R;
import com.obnodex.app.data.model.ChartGameItem;
import com.obnodex.app.data.model.HistoryItem;
import com.obnodex.app.ui.wallet.TransactionViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

public final class GameFilterAdapter extends RecyclerView.Adapter {
    /**
     * Only the constructors set this, so each instance keeps one row kind for its whole life.
     */
    public final int type;
    /**
     * Not final, so setItems can swap the list. For type 2 it holds the amount text for each digit
     * position.
     */
    public List items;
    /**
     * Its runtime type depends on type, and it is cast without checks during view creation and
     * binding. A payload of the wrong kind fails there with ClassCastException.
     */
    public final Object payload;

    public GameFilterAdapter(List games, LinkedHashSet selected) {
        super();
        this.type = 0;
        Intrinsics.checkNotNullParameter(games, "games");
        Intrinsics.checkNotNullParameter(selected, "selected");
        this.items = games;
        // The selection set is stored, not copied, so the membership checks in binding read the
        // same set the sheet fills.
        this.payload = selected;
    }

    @Override
    public final int getItemCount() {
        switch (this.type) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            case 2:
                // Type 2 always shows ten rows, digits 0 to 9, whatever the list size. Binding
                // reads items at each of those positions, so the list needs at least ten entries.
                return 10;
            default:
                return this.items.size();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(parent, "parent");
                // Each branch inflates with attachToRoot false because RecyclerView attaches the
                // row itself.
                View filterView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_game, parent, false);
                Intrinsics.checkNotNull(filterView);
                return new GameFilterViewHolder(filterView);
            case 1:
                Intrinsics.checkNotNullParameter(parent, "parent");
                View chartView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chart_game, parent, false);
                Intrinsics.checkNotNull(chartView);
                return new GameViewHolder(chartView);
            case 2:
                Intrinsics.checkNotNullParameter(parent, "parent");
                View digitView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_digit_amt, parent, false);
                Intrinsics.checkNotNull(digitView);
                // The digit holder gets this adapter so binding can read the amounts list through
                // it.
                return new DigitViewHolder(this, digitView);
            default:
                Intrinsics.checkNotNullParameter(parent, "parent");
                View txView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tx, parent, false);
                Intrinsics.checkNotNull(txView);
                // The mode string goes into the holder, and binding later compares it with
                // withdraw and deposit.
                String mode = (String) this.payload;
                return new TransactionViewHolder(txView, mode);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String amountLabel;
        int viewType = this.type;
        Object rowPayload = this.payload;
        // In the transaction branch subtitleOrDash keeps this dash, and it serves as the current
        // balance placeholder.
        String subtitleOrDash = "—";
        String subtitleText = "";
        switch (viewType) {
            case 0:
                GameFilterViewHolder gameFilterViewHolder = (GameFilterViewHolder) holder;
                String gameName = (String) this.items.get(position);
                // The membership check uses the name as stored, while the label below is
                // upper-cased with Locale.ROOT, so the shown text and the stored name can differ
                // in case.
                boolean checked = ((Set) rowPayload).contains(gameName);
                FilterToggleListener filterToggleListener = new FilterToggleListener(this, gameName, position, 0);
                Intrinsics.checkNotNullParameter(gameName, "name");
                String upperName = gameName.toUpperCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(upperName, "toUpperCase(...)");
                gameFilterViewHolder.nameText.setText(upperName);
                gameFilterViewHolder.checkBox.setChecked(checked);
                // The toggle listener holds the name and position, and it is wired to the whole
                // row view through the wrapping click listener.
                gameFilterViewHolder.itemView.setOnClickListener(new ToggleClickListener(filterToggleListener, 0));
                return;
            case 1:
                String initialText = null;
                GameViewHolder gameViewHolder = (GameViewHolder) holder;
                ChartGameItem chartGameItem = (ChartGameItem) this.items.get(position);
                // The type 1 constructor stores a ChartGameSelectListener as payload, and here it
                // is cast to a two-argument function, so that listener must be one.
                kotlin.jvm.functions.Function2 chartGameCallback = (kotlin.jvm.functions.Function2) rowPayload;
                Intrinsics.checkNotNullParameter(chartGameItem, "g");
                Intrinsics.checkNotNullParameter(chartGameCallback, "onView");
                String initial = chartGameItem.getInitial();
                // A null initial falls back to "M". A blank initial is replaced by the first letter
                // of the name.
                if (initial != null) {
                    if (StringsKt.isBlank(initial)) {
                        String upperInitial = StringsKt.take(chartGameItem.getName(), 1).toUpperCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(upperInitial, "toUpperCase(...)");
                        initial = upperInitial;
                    }
                    initialText = initial;
                }
                if (initialText == null) {
                    initialText = "M";
                }
                gameViewHolder.initial.setText(initialText);
                String upperGameName = chartGameItem.getName().toUpperCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(upperGameName, "toUpperCase(...)");
                gameViewHolder.name.setText(upperGameName);
                String subtitle = chartGameItem.getSubtitle();
                // A null subtitle becomes an empty string before the blank check, so the dash
                // placeholder covers null as well.
                if (subtitle != null) {
                    subtitleText = subtitle;
                }
                if (!StringsKt.isBlank(subtitleText)) {
                    subtitleOrDash = subtitleText;
                }
                gameViewHolder.sub.setText(subtitleOrDash);
                // The same callback serves all three targets, and the last argument, 0, 1 or 2,
                // tells them apart.
                gameViewHolder.jodiButton.setOnClickListener(new GameClickListener(chartGameCallback, chartGameItem, 0));
                gameViewHolder.panelButton.setOnClickListener(new GameClickListener(chartGameCallback, chartGameItem, 1));
                gameViewHolder.itemView.setOnClickListener(new GameClickListener(chartGameCallback, chartGameItem, 2));
                return;
            case 2:
                DigitViewHolder digitViewHolder = (DigitViewHolder) holder;
                // The digit shown is the row position itself, so row 3 shows the digit 3.
                digitViewHolder.digitText.setText(String.valueOf(position));
                AmountTextWatcher amountTextWatcher = digitViewHolder.watcher;
                TextView textView = digitViewHolder.amountInput;
                if (amountTextWatcher != null) {
                    // A recycled holder still carries the watcher from its earlier position.
                    // Removing it before setText keeps that watcher from receiving this row's
                    // text.
                    textView.removeTextChangedListener(amountTextWatcher);
                }
                textView.setText((CharSequence) digitViewHolder.adapter.items.get(position));
                // A new watcher is tied to this position and stored on the holder so the next bind
                // can remove it.
                AmountTextWatcher amountTextWatcher2 = new AmountTextWatcher(digitViewHolder.adapter, position);
                textView.addTextChangedListener(amountTextWatcher2);
                digitViewHolder.watcher = amountTextWatcher2;
                return;
            default:
                TransactionViewHolder transactionViewHolder = (TransactionViewHolder) holder;
                HistoryItem historyItem = (HistoryItem) this.items.get(position);
                Intrinsics.checkNotNullParameter(historyItem, "h");
                View collapsedView = transactionViewHolder.collapsedView;
                // The optional collapsed and extra views are hidden; only the details view shows.
                if (collapsedView != null) {
                    collapsedView.setVisibility(View.GONE);
                }
                View extraView = transactionViewHolder.extraView;
                if (extraView != null) {
                    extraView.setVisibility(View.GONE);
                }
                transactionViewHolder.detailsView.setVisibility(View.VISIBLE);
                String description = historyItem.getDescription();
                // The title falls back from the description to getRequestNo, then getTxn, then
                // getStatus, and is Item when all four are null.
                if (description == null && (description = historyItem.getRequestNo()) == null && (description = historyItem.getTxn()) == null && (description = historyItem.getStatus()) == null) {
                    description = "Item";
                }
                // After trimming, the literal six-character text backslash-u-20b9 is replaced with
                // the rupee sign.
                String title = StringsKt.replace(StringsKt.trim(description).toString(), "\\u20b9", "₹", false);
                transactionViewHolder.titleText.setText(title);
                boolean isCredit;
                Boolean credit = historyItem.isCredit();
                // An explicit isCredit value wins. Otherwise mode withdraw forces debit and mode
                // deposit forces credit before any text is looked at.
                if (credit != null) {
                    isCredit = credit.booleanValue();
                } else if (!Intrinsics.areEqual(transactionViewHolder.mode, "withdraw")) {
                    if (!Intrinsics.areEqual(transactionViewHolder.mode, "deposit")) {
                        // No explicit direction: infer it from the type and the description text
                        String typeText = historyItem.getType();
                        if (typeText == null) {
                            typeText = historyItem.getStatus();
                        }
                        if (typeText == null) {
                            typeText = "";
                        }
                        // The type falls back to the status and then to empty text. Trimming and
                        // lower-casing with Locale.ROOT make the exact list matches below
                        // case-insensitive.
                        String typeLower = StringsKt.trim(typeText).toString().toLowerCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(typeLower, "toLowerCase(...)");
                        String titleLower = title.toLowerCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(titleLower, "toLowerCase(...)");
                        // The debit checks run first, so they win over any credit wording: a debit
                        // type, a title starting with bet or played, or a title mentioning
                        // withdraw without refund or cancel. For example, the title Withdrawal
                        // refund fails this check because of refund, then matches refund further
                        // down and counts as a credit.
                        if (CollectionsKt.listOf(new String[]{"debit", "withdraw", "withdrawal", "bet"}).contains(typeLower) || StringsKt.startsWith(titleLower, "bet ", false) || StringsKt.startsWith(titleLower, "played ", false) || (StringsKt.contains(titleLower, "withdraw", false) && !StringsKt.contains(titleLower, "refund", false) && !StringsKt.contains(titleLower, "cancel", false))) {
                            isCredit = false;
                        } else if (CollectionsKt.listOf(new String[]{"credit", "deposit", "win", "bonus", "refund"}).contains(typeLower)) {
                            isCredit = true;
                        } else if (StringsKt.startsWith(titleLower, "won ", false) || StringsKt.contains(titleLower, " won ", false)) {
                            isCredit = true;
                        } else if (StringsKt.contains(titleLower, "refund", false) || StringsKt.contains(titleLower, "deposit", false) || StringsKt.contains(titleLower, "sign-up", false) || StringsKt.contains(titleLower, "signup", false) || StringsKt.contains(titleLower, "bonus", false) || StringsKt.contains(titleLower, "admin fund credit", false) || StringsKt.contains(titleLower, "cancelled by admin", false)) {
                            isCredit = true;
                        } else if (StringsKt.contains(titleLower, "credit", false)) {
                            isCredit = true;
                        } else {
                            // This is the last resort. With an empty type the title decides
                            // by starting with "bet". Otherwise the type decides by containing
                            // "debit".
                            isCredit = !(typeLower.length() == 0 ? StringsKt.startsWith(titleLower, "bet", false) : StringsKt.contains(typeLower, "debit", false));
                        }
                    } else {
                        isCredit = true;
                    }
                } else {
                    isCredit = false;
                }
                transactionViewHolder.typeLabel.setText(isCredit ? "Credit" : "Debit");
                transactionViewHolder.typeLabel.setTextColor(Color.parseColor(isCredit ? "#16A34A" : "#DC2626"));
                // Whole amounts print without decimals, so 150.0 shows as 150 ₹ and 150.5 as
                // 150.50 ₹. This label is reused for the signed transaction amount below.
                if (historyItem.getAmount() % 1.0d == 0.0d) {
                    amountLabel = ((int) historyItem.getAmount()) + " ₹";
                } else {
                    amountLabel = String.format(Locale.US, "%.2f ₹", historyItem.getAmount());
                }
                transactionViewHolder.amountText.setText(amountLabel);
                transactionViewHolder.amountText.setTextColor(Color.parseColor("#1F2937"));
                String dateLabel = historyItem.getDateLabel();
                if (dateLabel == null) {
                    dateLabel = historyItem.getCreatedAt();
                }
                String dateText = "";
                // A null or blank date leaves the date line empty.
                if (dateLabel != null && !StringsKt.isBlank(dateLabel)) {
                    String trimmed = StringsKt.trim(dateLabel).toString();
                    dateText = trimmed;
                    // Text containing AM or PM, in any case, counts as already formatted and is
                    // shown trimmed as it is.
                    if (!StringsKt.contains(trimmed, "AM", true) && !StringsKt.contains(trimmed, "PM", true)) {
                        String formatted = null;
                        try {
                            // The first pattern needs seconds. If it fails, the pattern without
                            // seconds is tried, so 14:05 becomes 02:05 PM. Parse and format both
                            // use the default time zone, so the clock time is not shifted. Text
                            // that neither pattern parses is shown trimmed and unchanged.
                            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(trimmed);
                            if (date != null) {
                                formatted = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss a", Locale.US).format(date);
                                Intrinsics.checkNotNullExpressionValue(formatted, "format(...)");
                            }
                        } catch (Exception unused) {
                        }
                        if (formatted == null) {
                            try {
                                Date date2 = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).parse(trimmed);
                                if (date2 != null) {
                                    formatted = new SimpleDateFormat("dd-MM-yyyy hh:mm a", Locale.US).format(date2);
                                    Intrinsics.checkNotNullExpressionValue(formatted, "format(...)");
                                }
                            } catch (Exception unused2) {
                            }
                        }
                        if (formatted != null) {
                            dateText = formatted;
                        }
                    }
                }
                transactionViewHolder.dateText.setText(dateText);
                String previousBalance;
                String previousBalanceFormatted = historyItem.getPreviousBalanceFormatted();
                if (previousBalanceFormatted != null && !StringsKt.isBlank(previousBalanceFormatted)) {
                    // The prefix is removed because the label line adds Previous Balance: again.
                    previousBalance = StringsKt.trim(StringsKt.removePrefix(historyItem.getPreviousBalanceFormatted(), "Previous Balance:")).toString();
                } else if (historyItem.getBalanceBefore() != null) {
                    // The previous balance puts the rupee sign before the number, while the
                    // current balance puts it after.
                    previousBalance = "₹".concat(String.format(Locale.US, "%.2f", historyItem.getBalanceBefore()));
                } else if (historyItem.getBalanceAfter() != null) {
                    // With after 500 and amount 200, a debit gives 700 before. A credit gives 500
                    // - 200 = 300, floored at 0.0.
                    double balanceBefore = isCredit ? RangesKt.coerceAtLeast(historyItem.getBalanceAfter() - historyItem.getAmount(), 0.0d) : historyItem.getAmount() + historyItem.getBalanceAfter();
                    previousBalance = "₹".concat(String.format(Locale.US, "%.2f", balanceBefore));
                } else {
                    previousBalance = "—";
                }
                transactionViewHolder.previousBalanceText.setText("Previous Balance: " + previousBalance);
                String transactionAmountFormatted = historyItem.getTransactionAmountFormatted();
                if (transactionAmountFormatted == null || StringsKt.isBlank(transactionAmountFormatted)) {
                    // With no preformatted text, the sign comes from the direction worked out
                    // above, so a debit of 150 shows as -150 ₹.
                    transactionAmountFormatted = (isCredit ? "+" : "-") + amountLabel;
                }
                String transactionLine = "Transaction Amount: " + transactionAmountFormatted;
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(transactionLine);
                // 20 is the length of "Transaction Amount: ", so only the amount part is coloured.
                // Changing that prefix means changing this offset.
                spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor(isCredit ? "#10B981" : "#DC2626")), 20, transactionLine.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                transactionViewHolder.transactionAmountText.setText(spannableStringBuilder);
                String currentBalance = subtitleOrDash;
                String currentBalanceFormatted = historyItem.getCurrentBalanceFormatted();
                if (currentBalanceFormatted != null && !StringsKt.isBlank(currentBalanceFormatted)) {
                    // Both prefix spellings, with and without a space before the colon, are
                    // stripped, the spaced one first, because the line below adds Current Balance
                    // : again.
                    currentBalance = StringsKt.trim(StringsKt.removePrefix(StringsKt.removePrefix(historyItem.getCurrentBalanceFormatted(), "Current Balance :"), "Current Balance:")).toString();
                } else if (historyItem.getBalanceAfter() != null) {
                    // A stored after-balance is used before any value derived from the
                    // before-balance.
                    currentBalance = String.format(Locale.US, "%.2f ₹", historyItem.getBalanceAfter());
                } else if (historyItem.getBalanceBefore() != null) {
                    // With before 300 and amount 200, a credit gives 500. A debit gives 300 - 200
                    // = 100, floored at 0.0. With neither balance nor text, the dash
                    // stays.
                    double balanceAfter = isCredit ? historyItem.getAmount() + historyItem.getBalanceBefore() : RangesKt.coerceAtLeast(historyItem.getBalanceBefore() - historyItem.getAmount(), 0.0d);
                    currentBalance = String.format(Locale.US, "%.2f ₹", balanceAfter);
                }
                transactionViewHolder.currentBalanceText.setText("Current Balance : " + currentBalance);
                return;
        }
    }

    public GameFilterAdapter(ArrayList amounts, Function0 owner) {
        super();
        this.type = 2;
        Intrinsics.checkNotNullParameter(amounts, "amounts");
        // In the type 2 constructor the amounts list becomes items and is read by position during
        // binding.
        this.items = amounts;
        this.payload = owner;
    }

    /**
     * Type 3 constructor. Items starts as an empty list and is non-final, so a list can be assigned
     * later.
     */
    public GameFilterAdapter(String mode) {
        super();
        this.type = 3;
        this.payload = mode;
        this.items = CollectionsKt.emptyList();
    }

    /** Type 3 (HistoryAdapter): replaces the history rows and redraws the list. */
    public final void setItems(List list) {
        // The list is stored without copying. notifyDataSetChanged redraws every row, since no
        // finer change is reported.
        this.items = list;
        notifyDataSetChanged();
    }

    public GameFilterAdapter(List list, ChartGameSelectListener chartGameSelectListener) {
        super();
        // In the type 1 constructor no null checks run, unlike the type 0 and type 2 constructors.
        this.type = 1;
        this.items = list;
        this.payload = chartGameSelectListener;
    }
}
