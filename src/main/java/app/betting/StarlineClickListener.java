package app.betting;

import android.view.View;

import com.obnodex.app.data.model.StarlineType;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kind only selects a branch, and every branch forwards the same type to onClick. SubgameAdapter
 * uses kinds 0 and 1, and StarlineTypeAdapter uses kind 2.
 */
public final class StarlineClickListener implements View.OnClickListener {
    public final int kind;
    public final Function1 onClick;
    public final StarlineType type;

    public StarlineClickListener(Function1 function1, StarlineType starlineType, int i) {
        this.kind = i;
        this.onClick = function1;
        this.type = starlineType;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        StarlineType starlineType = this.type;
        Function1 function1 = this.onClick;
        switch (i) {
            case 0:
                // Throws before invoking if the callback or the type is null.
                Intrinsics.checkNotNullParameter(function1, "$onClick");
                Intrinsics.checkNotNullParameter(starlineType, "$t");
                function1.invoke(starlineType);
                break;
            case 1:
                Intrinsics.checkNotNullParameter(function1, "$onClick");
                Intrinsics.checkNotNullParameter(starlineType, "$t");
                function1.invoke(starlineType);
                break;
            default:
                int i2 = EmojiNameViewHolder.viewType;
                Intrinsics.checkNotNullParameter(function1, "$onClick");
                Intrinsics.checkNotNullParameter(starlineType, "$t");
                function1.invoke(starlineType);
                break;
        }
    }
}
