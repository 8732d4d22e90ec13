package common;

import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Fits a grid's row height to its list: waits until the list has a height, stops listening, then
 * hands the fitted row height to onSized.
 */
public final class GridLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final RecyclerView list;
    private final int count;
    private final int span;
    private final int minDp;
    private final int maxDp;
    private final Function1<Integer, Unit> onSized;

    public GridLayoutListener(RecyclerView list, int count, int span, int minDp, int maxDp, Function1<Integer, Unit> onSized) {
        this.list = list;
        this.count = count;
        this.span = span;
        this.minDp = minDp;
        this.maxDp = maxDp;
        this.onSized = onSized;
    }

    @Override
    public void onGlobalLayout() {
        if (list.getHeight() <= 0) return;
        list.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        fit(list, count, span, minDp, maxDp, onSized);
    }

    /**
     * Rows = count / span rounded up; each row gets an equal share of the list height, kept
     * between minDp and maxDp.
     */
    public static void fit(RecyclerView list, int count, int span, int minDp, int maxDp, Function1<Integer, Unit> onSized) {
        int rows = Math.max(1, (count + span - 1) / span);
        float density = list.getResources().getDisplayMetrics().density;
        int minPx = (int) (minDp * density);
        int maxPx = (int) (maxDp * density);
        int rowPx = Math.max(minPx, Math.min(maxPx, list.getHeight() / rows));
        onSized.invoke(rowPx);
    }
}
