/*
 * Handles clicks for the bid history screen through one listener class, whose which field picks
 * the action. Indices 0 and 1 page back and forward through the activity's filtered bids, 2 closes
 * the screen, and 3 opens the filter sheet with game names drawn from the loaded bids. Indices 4
 * to 6 pick a category, and 7 to 9 plus any other value move or choose the selected date. Each
 * date branch that changes the date updates the label before reloading bids.
 */
package app.ui.bid;

import android.app.DatePickerDialog;
import android.view.View;

import com.obnodex.app.data.model.BidModel;
import com.obnodex.app.ui.bids.BidHistoryActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class BidHistoryClickListener implements View.OnClickListener {
    /**
     * Set once at construction. Values 0 to 9 each have their own branch, and any other value
     * opens the date picker.
     */
    public final int which;
    public final BidHistoryActivity activity;

    public BidHistoryClickListener(BidHistoryActivity bidHistoryActivity, int i) {
        this.which = i;
        this.activity = bidHistoryActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.which) {
            case 0: {
                BidHistoryActivity bidHistoryActivity = this.activity;
                Intrinsics.checkNotNullParameter(bidHistoryActivity, "this$0");
                int page = bidHistoryActivity.currentPage;
                // At page 1 the click does nothing and showPage is not called.
                if (page > 1) {
                    bidHistoryActivity.currentPage = page - 1;
                    bidHistoryActivity.showPage();
                }
                break;
            }
            case 1: {
                BidHistoryActivity bidHistoryActivity = this.activity;
                Intrinsics.checkNotNullParameter(bidHistoryActivity, "this$0");
                int size = bidHistoryActivity.filteredBids.size();
                int pageSize = bidHistoryActivity.pageSize;
                // This is ceiling division. For example, 25 bids with a page size of 10 gives (25
                // + 9) / 10 = 3 pages. With no bids the quotient is 0, and max raises it to 1.
                // pageSize must be positive, or the division throws ArithmeticException.
                int pageCount = Math.max(1, (size + pageSize - 1) / pageSize);
                int page = bidHistoryActivity.currentPage;
                if (page < pageCount) {
                    bidHistoryActivity.currentPage = page + 1;
                    bidHistoryActivity.showPage();
                }
                break;
            }
            case 2: {
                BidHistoryActivity bidHistoryActivity = this.activity;
                Intrinsics.checkNotNullParameter(bidHistoryActivity, "this$0");
                bidHistoryActivity.finish();
                break;
            }
            case 3: {
                BidHistoryActivity bidHistoryActivity = this.activity;
                Intrinsics.checkNotNullParameter(bidHistoryActivity, "this$0");
                Iterable bids = bidHistoryActivity.bids;
                // The capacity hint is the size of bids when it is a Collection, and 10 otherwise.
                ArrayList gameNames = new ArrayList(CollectionsKt.collectionSizeOrDefault(bids, 10));
                for (BidModel bidModel : (Iterable<BidModel>) bids) {
                    gameNames.add(StringsKt.trim(bidModel.getGameName()).toString());
                }
                ArrayList nonEmptyNames = new ArrayList();
                for (Object name : gameNames) {
                    // Names that are empty after trimming are dropped, so a bid with a blank game
                    // name adds nothing.
                    if (((String) name).length() > 0) {
                        nonEmptyNames.add(name);
                    }
                }
                // The set removes duplicate names. sorted uses natural String order, which is
                // case-sensitive, so names that differ only in case stay as separate entries. If
                // nothing remains, including when every name was blank, the fixed list of eight
                // names below is used.
                Collection collection = CollectionsKt.sorted(CollectionsKt.toList(CollectionsKt.toMutableSet(nonEmptyNames)));
                // Fall back to a fixed list of markets when no bids are loaded
                List games = (List) (collection.isEmpty()
                        ? CollectionsKt.listOf(new String[]{"MAIN BAZAR", "SRIDEVI NIGHT", "MADHUR NIGHT", "SRIDEVI",
                        "SUPREME NIGHT", "MILAN NIGHT", "KALYAN", "KALYAN NIGHT"}) : collection);
                BidFilter bidFilter = bidHistoryActivity.filter;
                // The chosen filter goes back to the activity's applyFilter. The cast expects
                // whatever the sheet passes to be a BidFilter.
                kotlin.jvm.functions.Function1<Object, kotlin.Unit> onApply = f -> { bidHistoryActivity.applyFilter((BidFilter) f); return kotlin.Unit.INSTANCE; };
                Intrinsics.checkNotNullParameter(bidFilter, "filter");
                BidFilterBottomSheet sheet = new BidFilterBottomSheet();
                // The sheet gets the activity's own filter object, not a copy. All three fields
                // are set before show, so onViewCreated sees them.
                sheet.filter = bidFilter;
                sheet.games = games;
                sheet.onApply = onApply;
                sheet.show(bidHistoryActivity.getSupportFragmentManager(), "BidFilterBottomSheet");
                break;
            }
            case 4: {
                BidHistoryActivity bidHistoryActivity = this.activity;
                Intrinsics.checkNotNullParameter(bidHistoryActivity, "this$0");
                // The three category buttons differ only in the key they pass: main, starline or
                // gali.
                bidHistoryActivity.selectCategory("main", true);
                break;
            }
            case 5: {
                BidHistoryActivity bidHistoryActivity = this.activity;
                Intrinsics.checkNotNullParameter(bidHistoryActivity, "this$0");
                bidHistoryActivity.selectCategory("starline", true);
                break;
            }
            case 6: {
                BidHistoryActivity bidHistoryActivity = this.activity;
                Intrinsics.checkNotNullParameter(bidHistoryActivity, "this$0");
                bidHistoryActivity.selectCategory("gali", true);
                break;
            }
            case 7: {
                BidHistoryActivity bidHistoryActivity = this.activity;
                Intrinsics.checkNotNullParameter(bidHistoryActivity, "this$0");
                // This steps one day back.
                bidHistoryActivity.selectedDate.add(Calendar.DAY_OF_MONTH, -1);
                bidHistoryActivity.updateDateLabel();
                // The label is refreshed before loadBids, the same order every date-changing
                // branch uses.
                bidHistoryActivity.loadBids(false);
                break;
            }
            case 8: {
                BidHistoryActivity bidHistoryActivity = this.activity;
                Intrinsics.checkNotNullParameter(bidHistoryActivity, "this$0");
                Calendar today = Calendar.getInstance();
                Intrinsics.checkNotNull(today);
                Calendar calendar = bidHistoryActivity.selectedDate;
                // Moving forward is blocked once the selected day is today.
                if (calendar.get(Calendar.YEAR) != today.get(Calendar.YEAR) || calendar.get(Calendar.DAY_OF_YEAR) != today.get(Calendar.DAY_OF_YEAR)) {
                    calendar.add(Calendar.DAY_OF_MONTH, 1);
                    // Adding a whole day keeps the time of day, so the result can pass the current
                    // moment. For example, yesterday at 23:00 becomes today at 23:00, which is
                    // after a current time of 10:00, and is pulled back to now.
                    if (calendar.after(today)) {
                        calendar.setTimeInMillis(today.getTimeInMillis());
                    }
                    bidHistoryActivity.updateDateLabel();
                    bidHistoryActivity.loadBids(false);
                }
                break;
            }
            case 9: {
                BidHistoryActivity bidHistoryActivity = this.activity;
                Intrinsics.checkNotNullParameter(bidHistoryActivity, "this$0");
                // This resets to the current moment with its time of day, not to midnight.
                bidHistoryActivity.selectedDate.setTimeInMillis(System.currentTimeMillis());
                bidHistoryActivity.updateDateLabel();
                bidHistoryActivity.loadBids(false);
                break;
            }
            default: {
                BidHistoryActivity bidHistoryActivity = this.activity;
                Intrinsics.checkNotNullParameter(bidHistoryActivity, "this$0");
                Calendar calendar = bidHistoryActivity.selectedDate;
                int year = calendar.get(Calendar.YEAR);
                // Calendar.MONTH is zero-based, the same base DatePickerDialog expects, so the
                // value passes through unchanged.
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(bidHistoryActivity, new DateSetListener(bidHistoryActivity, 0), year, month, day);
                // The picker can't go past the current moment, the same limit the forward step in
                // case 8 keeps.
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePickerDialog.show();
                break;
            }
        }
    }
}
