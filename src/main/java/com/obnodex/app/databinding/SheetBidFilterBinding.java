/*
 * Holds typed references to the views of the bid filter sheet: a LinearLayout root with apply,
 * reset and close controls, five CheckBoxes for status and type, and the rvFilterGames
 * RecyclerView. Callers get an instance either from inflate, which builds the layout and passes it
 * to bind, or from bind on a view that is already inflated. bind looks up every child by ID and
 * constructs the object only once all of them are found, so every public field is non-null on any
 * instance.
 */
package com.obnodex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnodex.app.R;

/**
 * Binding for sheet_bid_filter.xml.
 */
public final class SheetBidFilterBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to LinearLayout; getRoot returns it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnApplyFilter;

    @NonNull
    public final ImageButton btnCloseFilter;

    @NonNull
    public final TextView btnResetFilter;

    @NonNull
    public final CheckBox cbStatusLoose;

    @NonNull
    public final CheckBox cbStatusPending;

    @NonNull
    public final CheckBox cbStatusWin;

    @NonNull
    public final CheckBox cbTypeClose;

    @NonNull
    public final CheckBox cbTypeOpen;

    @NonNull
    public final RecyclerView rvFilterGames;

    /**
     * Private, so instances come only from bind, which has already checked that every argument was
     * found.
     */
    private SheetBidFilterBinding(@NonNull LinearLayout rootView, @NonNull TextView btnApplyFilter,
            @NonNull ImageButton btnCloseFilter, @NonNull TextView btnResetFilter,
            @NonNull CheckBox cbStatusLoose, @NonNull CheckBox cbStatusPending,
            @NonNull CheckBox cbStatusWin, @NonNull CheckBox cbTypeClose,
            @NonNull CheckBox cbTypeOpen, @NonNull RecyclerView rvFilterGames) {
        this.rootView = rootView;
        this.btnApplyFilter = btnApplyFilter;
        this.btnCloseFilter = btnCloseFilter;
        this.btnResetFilter = btnResetFilter;
        this.cbStatusLoose = cbStatusLoose;
        this.cbStatusPending = cbStatusPending;
        this.cbStatusWin = cbStatusWin;
        this.cbTypeClose = cbTypeClose;
        this.cbTypeOpen = cbTypeOpen;
        this.rvFilterGames = rvFilterGames;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SheetBidFilterBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container until something
        // adds it later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SheetBidFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout params for the
        // parent's type without adding the view. Adding happens below only when asked, and then
        // parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.sheet_bid_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SheetBidFilterBinding bind(@NonNull View rootView) {
        // id always holds the ID being looked up, so a failed lookup leaves the exception below
        // naming exactly that view. Lookups run in a fixed order and stop at the first missing
        // child: if cbStatusWin is absent, the message names cbStatusWin and the IDs after it are
        // never checked.
        int id = R.id.btnApplyFilter;
        TextView btnApplyFilter = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (btnApplyFilter != null) {
            id = R.id.btnCloseFilter;
            ImageButton btnCloseFilter = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (btnCloseFilter != null) {
                id = R.id.btnResetFilter;
                TextView btnResetFilter = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (btnResetFilter != null) {
                    id = R.id.cbStatusLoose;
                    CheckBox cbStatusLoose = (CheckBox) ViewBindings.findChildViewById(rootView, id);
                    if (cbStatusLoose != null) {
                        id = R.id.cbStatusPending;
                        CheckBox cbStatusPending = (CheckBox) ViewBindings.findChildViewById(rootView, id);
                        if (cbStatusPending != null) {
                            id = R.id.cbStatusWin;
                            CheckBox cbStatusWin = (CheckBox) ViewBindings.findChildViewById(rootView, id);
                            if (cbStatusWin != null) {
                                id = R.id.cbTypeClose;
                                CheckBox cbTypeClose = (CheckBox) ViewBindings.findChildViewById(rootView, id);
                                if (cbTypeClose != null) {
                                    id = R.id.cbTypeOpen;
                                    CheckBox cbTypeOpen = (CheckBox) ViewBindings.findChildViewById(rootView, id);
                                    if (cbTypeOpen != null) {
                                        id = R.id.rvFilterGames;
                                        RecyclerView rvFilterGames = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                        if (rvFilterGames != null) {
                                            // The root is cast without a check, so a root that is
                                            // not a LinearLayout throws ClassCastException here.
                                            return new SheetBidFilterBinding((LinearLayout) rootView, btnApplyFilter,
                                                    btnCloseFilter, btnResetFilter, cbStatusLoose, cbStatusPending,
                                                    cbStatusWin, cbTypeClose, cbTypeOpen, rvFilterGames);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after some lookup returned null; getResourceName turns the numeric ID into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
