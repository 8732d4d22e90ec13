/*
 * Wraps the skeleton layout, whose LinearLayout root has no children looked up by ID. bind does no
 * child checks, so it fails only on a null root or on a root that is not a LinearLayout. getRoot
 * and stateSkeletonRoot return the same object.
 */
package com.obnodex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obnodex.app.R;

/**
 * Binding for view_state_skeleton.xml.
 */
public final class ViewStateSkeletonBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The root view itself; the layout exposes no other views to this class.
     */
    @NonNull
    public final LinearLayout stateSkeletonRoot;

    private ViewStateSkeletonBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout stateSkeletonRoot) {
        this.rootView = rootView;
        this.stateSkeletonRoot = stateSkeletonRoot;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewStateSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewStateSkeletonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout params come from parent; the view is attached only when requested, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.view_state_skeleton, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewStateSkeletonBinding bind(@NonNull View rootView) {
        // Without this check a null root would pass the cast below and be stored, since casting
        // null does not throw; the message is the literal text rootView.
        if (rootView == null)
            throw new NullPointerException("rootView");
        LinearLayout stateSkeletonRoot = (LinearLayout) rootView;
        return new ViewStateSkeletonBinding((LinearLayout) rootView, stateSkeletonRoot);
    }
}
