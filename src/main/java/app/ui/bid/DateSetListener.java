/*
 * Takes the day picked in the bid history's date picker, stores it on the activity, updates the
 * shown date and reloads the bids for that day.
 */
package app.ui.bid;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.obnodex.app.ui.bids.BidHistoryActivity;

/** The bid history's date picker: the picked day is loaded. */
public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final BidHistoryActivity activity;
    public final int kind;

    public DateSetListener(BidHistoryActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // The day is stored first, so the label and the load that follow both read the new date.
        activity.selectedDate.set(year, month, dayOfMonth);
        activity.updateDateLabel();
        activity.loadBids(false);
    }
}
