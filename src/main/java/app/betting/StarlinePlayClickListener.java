package app.betting;

import android.view.View;
import android.widget.Toast;

import com.obnodex.app.databinding.ActivityStarlinePlayBinding;
import com.obnodex.app.ui.play.StarlinePlayActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class StarlinePlayClickListener implements View.OnClickListener {
    public final StarlinePlayActivity activity;
    public final int action;

    public StarlinePlayClickListener(StarlinePlayActivity starlinePlayActivity, int i) {
        this.action = i;
        this.activity = starlinePlayActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                StarlinePlayActivity starlinePlayActivity = this.activity;
                int i = StarlinePlayActivity.DEFAULT_VALUE;
                b5.f_2.l(starlinePlayActivity, "this$0");
                starlinePlayActivity.finish();
                return;
            default:
                StarlinePlayActivity starlinePlayActivity2 = this.activity;
                int i2 = StarlinePlayActivity.DEFAULT_VALUE;
                b5.f_2.l(starlinePlayActivity2, "this$0");
                LinkedHashMap linkedHashMap = starlinePlayActivity2.bids;
                ArrayList arrayList = new ArrayList();
                Iterator iterator = linkedHashMap.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    String str = (String) entry.getKey();
                    Double amount = l6.k_2.h0((String) entry.getValue());
                    kotlin.Pair bid = null;
                    if (amount != null && amount.doubleValue() > 0.0d) {
                        bid = new kotlin.Pair(str, amount);
                    }
                    if (bid != null) {
                        arrayList.add(bid);
                    }
                }
                if (arrayList.isEmpty()) {
                    Toast.makeText(starlinePlayActivity2, "Enter amount on at least one number", 0).show();
                    return;
                }
                ActivityStarlinePlayBinding activityStarlinePlayBinding = starlinePlayActivity2.binding;
                if (activityStarlinePlayBinding == null) {
                    b5.f_2.c0("b");
                    throw null;
                }
                activityStarlinePlayBinding.btnPlace.setEnabled(false);
                com.bumptech.glide.d_2.P(com.bumptech.glide.d_2.J(starlinePlayActivity2), null, new StarlinePlacingContinuation(arrayList, starlinePlayActivity2, null), 3);
                return;
        }
    }
}
