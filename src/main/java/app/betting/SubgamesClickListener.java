package app.betting;

import android.content.Intent;
import android.view.View;


import com.obnodex.app.databinding.ActivitySubgamesBinding;
import com.obnodex.app.ui.content.NoticeActivity;
import com.obnodex.app.ui.play.SubgamesActivity;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Kind 0 closes the activity and kind 1 refreshes the balance. Kind 2 opens notices, kind 3
 * selects the open session, and any other kind selects the close session.
 */
public final class SubgamesClickListener implements View.OnClickListener {
    public final int kind;
    public final SubgamesActivity activity;

    public SubgamesClickListener(SubgamesActivity subgamesActivity, int i) {
        this.kind = i;
        this.activity = subgamesActivity;
    }

    @Override
    public final void onClick(View view) {
        SubgamesActivity subgamesActivity = this.activity;
        switch (this.kind) {
            case 0:
                int i = SubgamesActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(subgamesActivity, "this$0");
                subgamesActivity.finish();
                break;
            case 1:
                int i2 = SubgamesActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(subgamesActivity, "this$0");
                ActivitySubgamesBinding activitySubgamesBinding = subgamesActivity.binding;
                // binding is assigned after construction. A click before that throws rather than
                // touching a null binding.
                if (activitySubgamesBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Shows a placeholder while the balance refresh runs.
                activitySubgamesBinding.tvBalance.setText("...");
                // Starts BalanceRefreshTask for this activity.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(subgamesActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BalanceRefreshTask(subgamesActivity, null));
                break;
            case 2:
                int i3 = SubgamesActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(subgamesActivity, "this$0");
                subgamesActivity.startActivity(new Intent(subgamesActivity, NoticeActivity.class));
                break;
            case 3:
                int i4 = SubgamesActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(subgamesActivity, "this$0");
                SubgamesActivity.selectSession(subgamesActivity, "open");
                break;
            default:
                int i5 = SubgamesActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(subgamesActivity, "this$0");
                SubgamesActivity.selectSession(subgamesActivity, "close");
                break;
        }
    }
}
