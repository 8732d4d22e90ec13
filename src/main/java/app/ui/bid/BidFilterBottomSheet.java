/*
 * Shows a fully expanded bottom sheet for editing a bid filter, with five type and status
 * checkboxes and a list of game names that can be checked. The caller sets filter, games and
 * onApply before showing it. onViewCreated copies the filter into the checkboxes and into
 * selectedGames, and the games adapter gets that same set as its selection. The view binding
 * exists only between onCreateView and onDestroyView. Each of the three buttons gets a
 * FilterButtonListener that holds this sheet.
 */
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

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class BidFilterBottomSheet extends BottomSheetDialogFragment {
    /**
     * The caller replaces this before show, and the default is used only when it doesn't. Its
     * fields seed the checkboxes and the game selection each time the view is created.
     */
    public BidFilter filter = new BidFilter();
    /**
     * Names shown in the game picker. It starts empty, so the list stays blank unless the caller
     * assigns names before the view is created.
     */
    public List games;
    public GameFilterAdapter gamesAdapter;
    public SheetBidFilterBinding binding;
    /**
     * Handed to the games adapter as its selection set, so the adapter and this sheet hold the
     * same instance. It is refilled from filter.games every time the view is created.
     */
    public final LinkedHashSet selectedGames;
    public kotlin.jvm.functions.Function1 onApply;

    public BidFilterBottomSheet() {
        this.games = CollectionsKt.emptyList();
        this.selectedGames = new LinkedHashSet();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        SheetBidFilterBinding inflated = SheetBidFilterBinding.inflate(inflater, container, false);
        // Kept in a field because the rest of onViewCreated reaches the views through it.
        // onDestroyView sets it back to null.
        this.binding = inflated;
        Intrinsics.checkNotNull(inflated);
        LinearLayout root = inflated.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the view references once the view is gone. After this, any binding access in this
        // class fails its non-null check and throws.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Dialog dialog = getDialog();
        // The cast yields null for a dialog of another type or no dialog, and the sheet then keeps
        // its default expand behaviour.
        BottomSheetDialog sheetDialog = dialog instanceof BottomSheetDialog ? (BottomSheetDialog) dialog : null;
        if (sheetDialog != null) {
            BottomSheetBehavior bottomSheetBehavior = sheetDialog.getBehavior();
            if (bottomSheetBehavior != null) {
                // Opening expanded and skipping the collapsed state means a drag down hides the
                // sheet instead of stopping half open.
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                bottomSheetBehavior.setSkipCollapsed(true);
            }
        }
        SheetBidFilterBinding sheetBidFilterBinding = this.binding;
        Intrinsics.checkNotNull(sheetBidFilterBinding);
        // The checkboxes are set from the filter on every view creation, so they show the filter's
        // values and not whatever state the old views had.
        sheetBidFilterBinding.cbTypeOpen.setChecked(this.filter.typeOpen);
        SheetBidFilterBinding sheetBidFilterBinding2 = this.binding;
        Intrinsics.checkNotNull(sheetBidFilterBinding2);
        sheetBidFilterBinding2.cbTypeClose.setChecked(this.filter.typeClose);
        SheetBidFilterBinding sheetBidFilterBinding3 = this.binding;
        Intrinsics.checkNotNull(sheetBidFilterBinding3);
        sheetBidFilterBinding3.cbStatusWin.setChecked(this.filter.statusWin);
        SheetBidFilterBinding sheetBidFilterBinding4 = this.binding;
        Intrinsics.checkNotNull(sheetBidFilterBinding4);
        sheetBidFilterBinding4.cbStatusLoose.setChecked(this.filter.statusLoose);
        SheetBidFilterBinding sheetBidFilterBinding5 = this.binding;
        Intrinsics.checkNotNull(sheetBidFilterBinding5);
        sheetBidFilterBinding5.cbStatusPending.setChecked(this.filter.statusPending);
        LinkedHashSet selected = this.selectedGames;
        // Cleared before refilling so names from an earlier view of this same instance don't stay
        // selected. The set keeps insertion order and ignores duplicate names.
        selected.clear();
        selected.addAll(this.filter.games);
        this.gamesAdapter = new GameFilterAdapter(this.games, selected);
        SheetBidFilterBinding sheetBidFilterBinding6 = this.binding;
        Intrinsics.checkNotNull(sheetBidFilterBinding6);
        RecyclerView rvFilterGames = sheetBidFilterBinding6.rvFilterGames;
        // requireContext throws IllegalStateException when the fragment is not attached, so setup
        // stops before the list is wired.
        requireContext();
        rvFilterGames.setLayoutManager(new LinearLayoutManager(rvFilterGames.getContext()));
        SheetBidFilterBinding sheetBidFilterBinding7 = this.binding;
        Intrinsics.checkNotNull(sheetBidFilterBinding7);
        RecyclerView recyclerView = sheetBidFilterBinding7.rvFilterGames;
        GameFilterAdapter gameFilterAdapter = this.gamesAdapter;
        if (gameFilterAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gamesAdapter");
            throw null;
        }
        recyclerView.setAdapter(gameFilterAdapter);
        SheetBidFilterBinding sheetBidFilterBinding8 = this.binding;
        Intrinsics.checkNotNull(sheetBidFilterBinding8);
        // One listener class serves all three buttons. The integer 0, 1 or 2 tells the instances
        // apart, and each instance holds this sheet.
        sheetBidFilterBinding8.btnCloseFilter.setOnClickListener(new FilterButtonListener(this, 0));
        SheetBidFilterBinding sheetBidFilterBinding9 = this.binding;
        Intrinsics.checkNotNull(sheetBidFilterBinding9);
        sheetBidFilterBinding9.btnResetFilter.setOnClickListener(new FilterButtonListener(this, 1));
        SheetBidFilterBinding sheetBidFilterBinding10 = this.binding;
        Intrinsics.checkNotNull(sheetBidFilterBinding10);
        sheetBidFilterBinding10.btnApplyFilter.setOnClickListener(new FilterButtonListener(this, 2));
    }
}
