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

/**
 * Listener for the gali play screen, with the behaviour picked by action. 0 closes, 1 submits, and
 * 2, 3 and any other value select tabs 0, 1 and 2.
 */
public final class GaliPlayClickListener implements View.OnClickListener {
    public final int action;
    public final GaliPlayActivity activity;

    public GaliPlayClickListener(GaliPlayActivity galiPlayActivity, int i) {
        this.action = i;
        this.activity = galiPlayActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        GaliPlayActivity galiPlayActivity = this.activity;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(galiPlayActivity, "this$0");
                galiPlayActivity.finish();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(galiPlayActivity, "this$0");
                ArrayList bets = galiPlayActivity.collectBets();
                // With no bets it stops at a toast, so the placing coroutine only ever starts with
                // at least one bet.
                if (bets.isEmpty()) {
                    Toast.makeText(galiPlayActivity, "Select at least one bet", 0).show();
                    return;
                } else {
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(galiPlayActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GaliBetPlacingContinuation(galiPlayActivity, bets, null));
                    return;
                }
            case 2:
                Intrinsics.checkNotNullParameter(galiPlayActivity, "this$0");
                // selectedTab is set before refreshTab, so the refresh draws the newly chosen tab.
                galiPlayActivity.selectedTab = 0;
                GaliPlayActivity.refreshTab(galiPlayActivity);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(galiPlayActivity, "this$0");
                galiPlayActivity.selectedTab = 1;
                GaliPlayActivity.refreshTab(galiPlayActivity);
                return;
            default:
                Intrinsics.checkNotNullParameter(galiPlayActivity, "this$0");
                galiPlayActivity.selectedTab = 2;
                GaliPlayActivity.refreshTab(galiPlayActivity);
                return;
        }
    }
}
