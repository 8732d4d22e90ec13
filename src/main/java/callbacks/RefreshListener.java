package callbacks;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obnodex.app.ui.wallet.PassbookFragment;

/** Pull to refresh; kind 20 reloads the passbook's day (PassbookFragment.loadTransactions). */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final Object target;
    public final int kind;

    public RefreshListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onRefresh() {
        // Only the passbook (kind 20) builds this listener.
        ((PassbookFragment) target).loadTransactions();
    }
}
