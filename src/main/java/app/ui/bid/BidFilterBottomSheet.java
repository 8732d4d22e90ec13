package app.ui.bid;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnodex.app.databinding.SheetBidFilterBinding;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.LinkedHashSet;
import java.util.List;

/**
 * Bottom sheet for picking bid filters. The caller sets filter, games and onApply before showing
 * it.
 */
public final class BidFilterBottomSheet extends BottomSheetDialogFragment {
    public static final int COMPANION;
    public BidFilter filter = new BidFilter();
    public List games;
    public GameFilterAdapter gamesAdapter;
    public SheetBidFilterBinding binding;
    public final LinkedHashSet selectedGames;
    public kotlin.jvm.functions.Function1 onApply;

    static {
        COMPANION = 0;
    }

    public BidFilterBottomSheet() {
        List emptyGames = s5.o_2.a;
        this.games = emptyGames;
        this.selectedGames = new LinkedHashSet();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        b5.f_2.l(layoutInflater, "inflater");
        SheetBidFilterBinding inflated = SheetBidFilterBinding.inflate(layoutInflater, viewGroup, false);
        this.binding = inflated;
        b5.f_2.i(inflated);
        LinearLayout root = inflated.getRoot();
        b5.f_2.k(root, "getRoot(...)");
        return root;
    }

    /**
     * The binding is only valid between onCreateView and onDestroyView, and it is cleared here so
     * it does not outlive the view.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        b5.f_2.l(view, "view");
        super.onViewCreated(view, bundle);
        Dialog dialog = getDialog();
        BottomSheetDialog sheetDialog = dialog instanceof BottomSheetDialog ? (BottomSheetDialog) dialog : null;
        if (sheetDialog != null) {
            // i() is called only when f is null, and then f is read again and still checked for
            // null.
            BottomSheetBehavior bottomSheetBehavior = sheetDialog.getBehavior();
            if (bottomSheetBehavior != null) {
                bottomSheetBehavior.setState(3);
                bottomSheetBehavior.setSkipCollapsed(true);
            }
        }
        SheetBidFilterBinding sheetBidFilterBinding = this.binding;
        b5.f_2.i(sheetBidFilterBinding);
        sheetBidFilterBinding.cbTypeOpen.setChecked(this.filter.typeOpen);
        SheetBidFilterBinding sheetBidFilterBinding2 = this.binding;
        b5.f_2.i(sheetBidFilterBinding2);
        sheetBidFilterBinding2.cbTypeClose.setChecked(this.filter.typeClose);
        SheetBidFilterBinding sheetBidFilterBinding3 = this.binding;
        b5.f_2.i(sheetBidFilterBinding3);
        sheetBidFilterBinding3.cbStatusWin.setChecked(this.filter.statusWin);
        SheetBidFilterBinding sheetBidFilterBinding4 = this.binding;
        b5.f_2.i(sheetBidFilterBinding4);
        sheetBidFilterBinding4.cbStatusLoose.setChecked(this.filter.statusLoose);
        SheetBidFilterBinding sheetBidFilterBinding5 = this.binding;
        b5.f_2.i(sheetBidFilterBinding5);
        sheetBidFilterBinding5.cbStatusPending.setChecked(this.filter.statusPending);
        // The working selection is rebuilt from the filter every time the view is created, so
        // checks that were never applied do not carry over. The adapter gets this same set, so row
        // toggles write into it directly.
        LinkedHashSet linkedHashSet = this.selectedGames;
        linkedHashSet.clear();
        linkedHashSet.addAll(this.filter.games);
        this.gamesAdapter = new GameFilterAdapter(this.games, linkedHashSet);
        SheetBidFilterBinding sheetBidFilterBinding6 = this.binding;
        b5.f_2.i(sheetBidFilterBinding6);
        RecyclerView rvFilterGames = sheetBidFilterBinding6.rvFilterGames;
        requireContext();
        rvFilterGames.setLayoutManager(new LinearLayoutManager(rvFilterGames.getContext()));
        SheetBidFilterBinding sheetBidFilterBinding7 = this.binding;
        b5.f_2.i(sheetBidFilterBinding7);
        RecyclerView recyclerView = sheetBidFilterBinding7.rvFilterGames;
        GameFilterAdapter gameFilterAdapter = this.gamesAdapter;
        if (gameFilterAdapter == null) {
            b5.f_2.c0("gamesAdapter");
            throw null;
        }
        recyclerView.setAdapter(gameFilterAdapter);
        SheetBidFilterBinding sheetBidFilterBinding8 = this.binding;
        b5.f_2.i(sheetBidFilterBinding8);
        sheetBidFilterBinding8.btnCloseFilter.setOnClickListener(new FilterButtonListener(this, 0));
        SheetBidFilterBinding sheetBidFilterBinding9 = this.binding;
        b5.f_2.i(sheetBidFilterBinding9);
        sheetBidFilterBinding9.btnResetFilter.setOnClickListener(new FilterButtonListener(this, 1));
        SheetBidFilterBinding sheetBidFilterBinding10 = this.binding;
        b5.f_2.i(sheetBidFilterBinding10);
        sheetBidFilterBinding10.btnApplyFilter.setOnClickListener(new FilterButtonListener(this, 2));
    }
}
