/*
 * Caches a row's label and text views, each found by id, null-checked and cast to TextView once in
 * the constructor.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.obnodex.app.R;

import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.RecyclerView;

public final class LabelViewHolder extends RecyclerView.ViewHolder {
    public final TextView label;
    public final TextView text;

    public LabelViewHolder(View view) {
        super(view);
        View labelView = view.findViewById(R.id.tvLabel);
        Intrinsics.checkNotNullExpressionValue(labelView, "findViewById(...)");
        this.label = (TextView) labelView;
        View textView = view.findViewById(R.id.tvText);
        Intrinsics.checkNotNullExpressionValue(textView, "findViewById(...)");
        this.text = (TextView) textView;
    }
}
