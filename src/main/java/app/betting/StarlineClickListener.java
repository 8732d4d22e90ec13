/*
 * Click listener that passes a fixed StarlineType to a callback. The callback and the item are
 * captured when the listener is built, so each bound row hands its own item to the shared callback
 * on click.
 */
package app.betting;

import android.view.View;

import com.obnodex.app.data.model.StarlineType;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class StarlineClickListener implements View.OnClickListener {
    public final int kind;
    public final Function1 onClick;
    public final StarlineType type;

    public StarlineClickListener(Function1 onClick, StarlineType type, int kind) {
        this.kind = kind;
        this.onClick = onClick;
        this.type = type;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        StarlineType type = this.type;
        Function1 onClick = this.onClick;
        // All branches are the same. Any kind value checks that the callback and the item are
        // non-null and then invokes the callback with the item. A null in either one fails at
        // click time.
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(onClick, "$onClick");
                Intrinsics.checkNotNullParameter(type, "$t");
                onClick.invoke(type);
                break;
            case 1:
                Intrinsics.checkNotNullParameter(onClick, "$onClick");
                Intrinsics.checkNotNullParameter(type, "$t");
                onClick.invoke(type);
                break;
            default:
                Intrinsics.checkNotNullParameter(onClick, "$onClick");
                Intrinsics.checkNotNullParameter(type, "$t");
                onClick.invoke(type);
                break;
        }
    }
}
