/*
 * Binds the error-state layout: a LinearLayout root with an action button and text views for
 * title, body and icon. inflate creates the view tree and passes it to bind, which checks the four
 * children by ID in order and throws on the first one it cannot find. stateErrorRoot is not a
 * separate child but the root itself, so it and getRoot return the same object.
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
 * Binding for view_state_error.xml.
 */
public final class ViewStateErrorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnStateAction;

    /**
     * Assigned from the root view in bind rather than found by ID.
     */
    @NonNull
    public final LinearLayout stateErrorRoot;

    @NonNull
    public final TextView tvStateBody;

    @NonNull
    public final TextView tvStateIcon;

    @NonNull
    public final TextView tvStateTitle;

    private ViewStateErrorBinding(@NonNull LinearLayout rootView, @NonNull TextView btnStateAction,
            @NonNull LinearLayout stateErrorRoot, @NonNull TextView tvStateBody,
            @NonNull TextView tvStateIcon, @NonNull TextView tvStateTitle) {
        this.rootView = rootView;
        this.btnStateAction = btnStateAction;
        this.stateErrorRoot = stateErrorRoot;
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
    public static ViewStateErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewStateErrorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater uses parent only for layout params; the view joins parent only if
        // attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.view_state_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewStateErrorBinding bind(@NonNull View rootView) {
        // Each step stores its ID before the lookup, so when a lookup returns null the message
        // below names that view, e.g. tvStateIcon if the icon is the first one missing.
        int id = R.id.btnStateAction;
        TextView btnStateAction = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (btnStateAction != null) {
            // A root of any other type throws ClassCastException here, before any text view is
            // checked.
            LinearLayout stateErrorRoot = (LinearLayout) rootView;
            id = R.id.tvStateBody;
            TextView tvStateBody = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvStateBody != null) {
                id = R.id.tvStateIcon;
                TextView tvStateIcon = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvStateIcon != null) {
                    id = R.id.tvStateTitle;
                    TextView tvStateTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvStateTitle != null) {
                        return new ViewStateErrorBinding((LinearLayout) rootView, btnStateAction,
                                stateErrorRoot, tvStateBody, tvStateIcon, tvStateTitle);
                    }
                }
            }
        }
        // Reached only when a required child was not found; getResourceName gives the readable
        // name of the stored ID.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
