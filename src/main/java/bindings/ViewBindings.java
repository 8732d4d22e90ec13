// Hands on to View.findViewById, as androidx.viewbinding.ViewBindings.findChildViewById would (androidx.viewbinding is not on Maven Central).
package bindings;

import android.view.View;

public final class ViewBindings {
    private ViewBindings() {
    }

    public static <T extends View> T findRequiredChildView(View rootView, int id) {
        return rootView.findViewById(id);
    }
}
