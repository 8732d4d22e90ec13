package app.view

import android.view.View
import android.view.ViewGroup

class ChildViewWalker(private val root: ViewGroup) {

    // Yields every descendant of root, depth first, each parent before its children.
    suspend fun SequenceScope<View>.walk() {
        for (i in 0 until root.childCount) {
            val child = root.getChildAt(i)
            yield(child)
            if (child is ViewGroup) {
                // Each nested ViewGroup gets its own walker, so its whole subtree is yielded
                // before the next sibling.
                yieldAll(sequence { with(ChildViewWalker(child)) { walk() } })
            }
        }
    }
}
