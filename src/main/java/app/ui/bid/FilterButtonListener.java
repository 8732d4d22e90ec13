/*
 * Handles the filter sheet's buttons, chosen by which. Close only dismisses, reset only clears the
 * sheet's checks, and apply copies the checks and chosen games into the sheet's BidFilter, hands
 * it to onApply and dismisses.
 */
package app.ui.bid;

import android.view.View;

import com.obnodex.app.databinding.SheetBidFilterBinding;

/** The filter sheet's buttons: 0 close, 1 reset, 2 apply. */
public final class FilterButtonListener implements View.OnClickListener {
    public final BidFilterBottomSheet sheet;
    public final int which;

    public FilterButtonListener(BidFilterBottomSheet sheet, int which) {
        this.sheet = sheet;
        this.which = which;
    }

    @Override
    public void onClick(View view) {
        BidFilterBottomSheet s = this.sheet;
        SheetBidFilterBinding b = s.binding;
        switch (which) {
            case 0:
                s.dismiss();
                return;
            case 1:
                // Clears the boxes and the game checks; nothing changes until Apply
                b.cbTypeOpen.setChecked(false);
                b.cbTypeClose.setChecked(false);
                b.cbStatusWin.setChecked(false);
                b.cbStatusLoose.setChecked(false);
                b.cbStatusPending.setChecked(false);
                s.selectedGames.clear();
                s.gamesAdapter.notifyDataSetChanged();
                return;
            // Any value other than 0 or 1 acts as apply.
            default:
                BidFilter f = s.filter;
                f.typeOpen = b.cbTypeOpen.isChecked();
                f.typeClose = b.cbTypeClose.isChecked();
                f.statusWin = b.cbStatusWin.isChecked();
                f.statusLoose = b.cbStatusLoose.isChecked();
                f.statusPending = b.cbStatusPending.isChecked();
                // The filter's games are cleared before the copy, so a game unchecked since the
                // last apply drops out.
                f.games.clear();
                f.games.addAll(s.selectedGames);
                // If onApply is null, the filter is still updated and the sheet still closes.
                if (s.onApply != null) s.onApply.invoke(f);
                s.dismiss();
        }
    }
}
