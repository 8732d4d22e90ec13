/*
 * Binds the empty-state layout: a LinearLayout root holding an action button and text views for
 * title, body and icon. inflate builds the layout and hands it to bind, which checks the four
 * children by ID and throws if any is absent. The root is exposed twice, through getRoot and
 * through stateEmptyRoot, and both are the same object.
 */
package com.obnodex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnodex.app.R;

/**
 * Binding for view_state_empty.xml.
 */
public final class ViewStateEmptyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnStateAction;

    /**
     * Not looked up as a child; bind sets it to the root view itself.
     */
    @NonNull
    public final LinearLayout stateEmptyRoot;

    @NonNull
    public final TextView tvStateBody;

    @NonNull
    public final TextView tvStateIcon;

    @NonNull
    public final TextView tvStateTitle;

    private ViewStateEmptyBinding(@NonNull LinearLayout rootView, @NonNull TextView btnStateAction,
            @NonNull LinearLayout stateEmptyRoot, @NonNull TextView tvStateBody,
            @NonNull TextView tvStateIcon, @NonNull TextView tvStateTitle) {
        this.rootView = rootView;
        this.btnStateAction = btnStateAction;
        this.stateEmptyRoot = stateEmptyRoot;
        this.tvStateBody = tvStateBody;
        this.tvStateIcon = tvStateIcon;
        this.tvStateTitle = tvStateTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewStateEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewStateEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent without attaching, so layout params come from parent. The view
        // is added only when attachToParent is true, and in that case parent must be non-null.
        View root = inflater.inflate(R.layout.view_state_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewStateEmptyBinding bind(@NonNull View rootView) {
        // id tracks the current lookup, so the final exception names the first missing view, and
        // no lookups run after it.
        int id = R.id.btnStateAction;
        TextView btnStateAction = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (btnStateAction != null) {
            // Cast before the remaining lookups; a root that is not a LinearLayout fails here with
            // ClassCastException.
            LinearLayout stateEmptyRoot = (LinearLayout) rootView;
            id = R.id.tvStateBody;
            TextView tvStateBody = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvStateBody != null) {
                id = R.id.tvStateIcon;
                TextView tvStateIcon = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvStateIcon != null) {
                    id = R.id.tvStateTitle;
                    TextView tvStateTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvStateTitle != null) {
                        return new ViewStateEmptyBinding((LinearLayout) rootView, btnStateAction,
                                stateEmptyRoot, tvStateBody, tvStateIcon, tvStateTitle);
                    }
                }
            }
        }
        // Thrown only after a lookup returned null, with the resource name of that ID in the
        // message.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
