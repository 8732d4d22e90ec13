/*
 * Handles clicks on the charts screen: type 0 closes the activity, and types 1 to 3 switch it to
 * the "main", "starline" or "gali" tab, with "gali" as the default for any other type.
 */
package app.ui.adapter;

import android.view.View;

import com.obnodex.app.ui.content.ChartsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ChartsClickListener implements View.OnClickListener {
    /**
     * Set once at construction, so a given listener instance always performs the same action.
     */
    public final int type;
    public final ChartsActivity activity;

    public ChartsClickListener(ChartsActivity chartsActivity, int type) {
        this.type = type;
        this.activity = chartsActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // All three tab switches pass true to selectTab.
                activity.selectTab("main", true);
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.selectTab("starline", true);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.selectTab("gali", true);
                return;
            }
        }
    }
}
