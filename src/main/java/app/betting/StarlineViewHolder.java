/*
 * View holder for a row with digit, points and type text fields. It looks up the three TextViews
 * once, when it is created, so binding code can set text without repeated findViewById calls.
 */
package app.betting;

import android.view.View;
import android.widget.TextView;

import com.obnodex.app.R;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;

public final class StarlineViewHolder extends RecyclerView.ViewHolder {
    public final TextView digitView;
    public final TextView pointsView;
    public final TextView typeView;

    public StarlineViewHolder(View view) {
        super(view);
        View viewFindViewById = view.findViewById(R.id.tvDigit);
        // If the layout lacks tvDigit, tvPoints or tvType, the holder fails when it is created
        // rather than later when it is bound.
        Intrinsics.checkNotNullExpressionValue(viewFindViewById, "findViewById(...)");
        this.digitView = (TextView) viewFindViewById;
        View viewFindViewById2 = view.findViewById(R.id.tvPoints);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById2, "findViewById(...)");
        this.pointsView = (TextView) viewFindViewById2;
        View viewFindViewById3 = view.findViewById(R.id.tvType);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById3, "findViewById(...)");
        this.typeView = (TextView) viewFindViewById3;
    }
}
