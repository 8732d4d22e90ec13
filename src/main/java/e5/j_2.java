// Hands on to CollectionsKt.listOf, TuplesKt.to and ViewBindings.findChildViewById under the R8 name.
package e5;

import android.view.View;

import androidx.viewbinding.ViewBindings;

import java.util.List;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;

public final class j_2 {
    private j_2() {
    }

    public static <T> List<T> P(T[] elements) {
        return CollectionsKt.listOf(elements);
    }

    public static <A, B> Pair<A, B> s0(A first, B second) {
        return TuplesKt.to(first, second);
    }

    public static <T extends View> T y(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
