package refresh;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.adapter.ContactLoader;

import com.bumptech.glide.d_2;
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
                d_2.P(d_2.J(contactActivity), null, new ContactLoader(contactActivity, null), 3);
                return;
            }
            case 11:
                ((NoticeActivity) target).fetchNotices(false);
                return;
            case 12: {
                RatesActivity ratesActivity = (RatesActivity) target;
                d_2.P(d_2.J(ratesActivity), null, new RatesLoadTask(ratesActivity, null), 3);
                return;
            }
            case 13:
                ((VideosActivity) target).loadVideos();
                return;
            default:
                ((PassbookFragment) target).loadTransactions();
                return;
        }
    }
}
