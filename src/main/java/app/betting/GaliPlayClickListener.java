/*
 * Routes clicks for GaliPlayActivity by an action code. 0 closes the activity and 1 collects and
 * places bets. 2, 3 and any other value set the selected tab to 0, 1 or 2 and then redraw it.
 */
package app.betting;

import android.view.View;
import android.widget.Toast;

import com.obnodex.app.ui.play.GaliPlayActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class GaliPlayClickListener implements View.OnClickListener {
    public final int action;
    public final GaliPlayActivity activity;

    public GaliPlayClickListener(GaliPlayActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        GaliPlayActivity activity = this.activity;
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // An empty collection only shows a toast, so no placing task is launched with
                // nothing to place.
                ArrayList bets = activity.collectBets();
                if (bets.isEmpty()) {
                    Toast.makeText(activity, "Select at least one bet", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // Placing runs in a coroutine on the activity's lifecycle scope and is given
                    // the collected list.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GaliPlaceTask(activity, bets, null));
                    return;
                }
            case 2:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Cases 2, 3 and the default differ only in the tab index written before
                // refreshTab is called.
                activity.selectedTab = 0;
                GaliPlayActivity.refreshTab(activity);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.selectedTab = 1;
                GaliPlayActivity.refreshTab(activity);
                return;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.selectedTab = 2;
                GaliPlayActivity.refreshTab(activity);
                return;
        }
    }
}
