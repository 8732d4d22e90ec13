package app.view

import android.view.View
import android.view.ViewGroup

class ViewTreeVisitor(private val view: View) {

    // Yields the view itself, then all of its descendants.
    suspend fun SequenceScope<View>.visit() {
        yield(view)
        // A plain View has no children, so only the view itself is yielded.
        if (view is ViewGroup) {
            yieldAll(sequence { with(ChildViewWalker(view)) { walk() } })
        }
    }
}
