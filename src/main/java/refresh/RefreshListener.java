/*
 * One refresh listener class covers seven screens. target holds the screen instance, and kind,
 * fixed at construction, selects both the cast and the reload. Most kinds call a load method on
 * the screen itself. Contacts and rates instead launch a loader coroutine in the screen's
 * lifecycle scope, so that load is cancelled when the screen is destroyed.
 */
package refresh;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.ui.adapter.ContactLoader;

import com.obnodex.app.ui.content.ChartDetailActivity;
import com.obnodex.app.ui.content.ChartsActivity;
import com.obnodex.app.ui.content.ContactActivity;
import com.obnodex.app.ui.content.NoticeActivity;
import com.obnodex.app.ui.content.RatesActivity;
import com.obnodex.app.ui.content.VideosActivity;
import com.obnodex.app.ui.wallet.PassbookFragment;

import screens.RatesLoadTask;

/**
 * Pull to refresh: kind picks the screen (the target) and reloads what it shows. Each load turns
 * the spinner off when it ends (the chart page when it has finished loading).
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Typed as Object because the targets share no common type; a kind paired with a different
     * screen fails the cast with a ClassCastException.
     */
    public final Object target;
    public final int kind;

    public RefreshListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onRefresh() {
        switch (this.kind) {
            case 8:
                ((ChartDetailActivity) target).binding.chartWebView.reload();
                return;
            case 9:
                ((ChartsActivity) target).loadCharts();
                return;
            case 10: {
                ContactActivity contactActivity = (ContactActivity) target;
                // EmptyCoroutineContext adds nothing to the lifecycle scope's context, and
                // CoroutineStart.DEFAULT schedules the loader at once; together they are the Java
                // spelling of a plain launch.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(contactActivity),
                        EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ContactLoader(contactActivity, null));
                return;
            }
            case 11:
                ((NoticeActivity) target).fetchNotices(false);
                return;
            case 12: {
                RatesActivity ratesActivity = (RatesActivity) target;
                // Because the swipe spinner is already refreshing when this runs, RatesLoadTask
                // skips its skeleton and keeps the current list visible while it loads.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(ratesActivity),
                        EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RatesLoadTask(ratesActivity, null));
                return;
            }
            case 13:
                ((VideosActivity) target).loadVideos();
                return;
            // Any kind outside 8 to 13 is treated as the passbook fragment.
            default:
                ((PassbookFragment) target).loadTransactions();
                return;
        }
    }
}
