package screens

import android.view.View
import com.obnodex.app.databinding.ActivityListBinding
import utils.ContentState

/**
 * The shared list layout's state views: exactly one of the list, skeleton, empty and error views
 * shows; tvEmpty stays hidden (as on the charts and videos screens).
 */
fun ActivityListBinding.showState(state: ContentState) {
    rvList.visibility = if (state == ContentState.CONTENT) View.VISIBLE else View.GONE
    stateSkeleton.root.visibility = if (state == ContentState.SKELETON) View.VISIBLE else View.GONE
    stateEmpty.root.visibility = if (state == ContentState.EMPTY) View.VISIBLE else View.GONE
    stateError.root.visibility = if (state == ContentState.ERROR) View.VISIBLE else View.GONE
    tvEmpty.visibility = View.GONE
}
