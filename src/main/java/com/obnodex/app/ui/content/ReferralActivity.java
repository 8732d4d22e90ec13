/*
 * Sets up the referral screen: inflates its layout, wires back, copy and share buttons, and
 * launches ReferralLoadTask in the lifecycle scope.
 */
package com.obnodex.app.ui.content;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.LifecycleOwnerKt;

import com.obnodex.app.databinding.ActivityReferralBinding;

import base.OtpHost;

import screens.ReferralClickListener;
import screens.ReferralLoadTask;

public final class ReferralActivity extends OtpHost {

    /**
     * Set in onCreate before any listener is attached.
     */
    public ActivityReferralBinding binding;
    /**
     * Both start as empty strings, so reads before assignment see "" rather than null.
     */
    public String referralCode = "";
    public String referralLink = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityReferralBinding inflate = ActivityReferralBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        setContentView(inflate.getRoot());
        ActivityReferralBinding activityReferralBinding = this.binding;
        if (activityReferralBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Each button gets a ReferralClickListener with this activity and its own index: 0 for
        // back, 1 for copy, 2 for share.
        activityReferralBinding.btnBack.setOnClickListener(new ReferralClickListener(this, 0));
        ActivityReferralBinding activityReferralBinding2 = this.binding;
        if (activityReferralBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityReferralBinding2.btnCopy.setOnClickListener(new ReferralClickListener(this, 1));
        ActivityReferralBinding activityReferralBinding3 = this.binding;
        if (activityReferralBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityReferralBinding3.btnShare.setOnClickListener(new ReferralClickListener(this, 2));
        // The load starts after the buttons are wired, so they already respond while it runs; the
        // task is cancelled with the activity's lifecycle scope.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReferralLoadTask(this, null));
    }

}
