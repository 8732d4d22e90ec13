/*
 * Single click-listener class for several buttons on SubgamesActivity, chosen by kind. Kind 0
 * closes the screen, 1 refreshes the balance in a coroutine, 2 opens NoticeActivity, 3 selects the
 * "open" session, and every other value selects "close".
 */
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

public final class SubgamesClickListener implements View.OnClickListener {
    public final int kind;
    public final SubgamesActivity activity;

    public SubgamesClickListener(SubgamesActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SubgamesActivity activity = this.activity;
        // An unlisted kind, including a negative one, reaches the default branch and selects the
        // "close" session.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                break;
            case 1:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ActivitySubgamesBinding binding = activity.binding;
                // A null binding means the click came before the activity set its binding. The
                // code throws rather than using a half-built screen.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The balance shows a placeholder until BalanceRefreshTask finishes and replaces
                // it.
                binding.tvBalance.setText("...");
                // The coroutine runs in the activity's lifecycle scope, so it is cancelled when
                // the activity is destroyed and cannot outlive the screen it updates.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BalanceRefreshTask(activity, null));
                break;
            case 2:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.startActivity(new Intent(activity, NoticeActivity.class));
                break;
            case 3:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                SubgamesActivity.selectSession(activity, "open");
                break;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                SubgamesActivity.selectSession(activity, "close");
                break;
        }
    }
}
