/*
 * Handles the two click actions of the starline play screen. Action 0 closes the screen. Any other
 * value collects each number whose entered amount parses to a positive value and places those bets
 * in a coroutine. The bids map is read but not cleared here. The place button is disabled before
 * launch so repeat taps cannot start a second placement.
 */
package app.betting;

import android.view.View;
import android.widget.Toast;

import com.obnodex.app.databinding.ActivityStarlinePlayBinding;
import com.obnodex.app.ui.play.StarlinePlayActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class StarlinePlayClickListener implements View.OnClickListener {
    public final StarlinePlayActivity activity;
    public final int action;

    public StarlinePlayClickListener(StarlinePlayActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                StarlinePlayActivity starlinePlayActivity = this.activity;
                Intrinsics.checkNotNullParameter(starlinePlayActivity, "this$0");
                starlinePlayActivity.finish();
                return;
            default:
                StarlinePlayActivity starlinePlayActivity2 = this.activity;
                Intrinsics.checkNotNullParameter(starlinePlayActivity2, "this$0");
                // Entries are read in the map's insertion order, so the bets list keeps that
                // order.
                LinkedHashMap linkedHashMap = starlinePlayActivity2.bids;
                ArrayList bets = new ArrayList();
                Iterator iterator = linkedHashMap.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    String number = (String) entry.getKey();
                    // Empty or non-numeric text parses to null and is dropped, like zero or
                    // negative amounts. For example, {"1":"10","2":"","3":"0"} yields the single
                    // pair (1, 10.0).
                    Double amount = StringsKt.toDoubleOrNull((String) entry.getValue());
                    kotlin.Pair bid = null;
                    if (amount != null && amount.doubleValue() > 0.0d) {
                        bid = new kotlin.Pair(number, amount);
                    }
                    if (bid != null) {
                        bets.add(bid);
                    }
                }
                if (bets.isEmpty()) {
                    Toast.makeText(starlinePlayActivity2, "Enter amount on at least one number", Toast.LENGTH_SHORT).show();
                    return;
                }
                ActivityStarlinePlayBinding activityStarlinePlayBinding = starlinePlayActivity2.binding;
                if (activityStarlinePlayBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Disabled before the launch, so the button is already off while the placement
                // task runs.
                activityStarlinePlayBinding.btnPlace.setEnabled(false);
                // Launched in the activity's lifecycle scope, so the task is cancelled if the
                // activity is destroyed; the task receives the collected bets and the activity.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(starlinePlayActivity2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StarlinePlaceTask(bets, starlinePlayActivity2, null));
                return;
        }
    }
}
