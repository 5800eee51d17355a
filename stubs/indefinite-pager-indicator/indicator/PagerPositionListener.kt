/*
 * Stand-in for IndefinitePagerIndicator (com.rbrooks.indefinitepagerindicator), which the Maven registry here does not
 * serve: the scroll listener that moves the indicator with a horizontally scrolling RecyclerView, under the name
 * ImageSlider uses.
 */
package indicator

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator

class PagerPositionListener(private val indicator: IndefinitePagerIndicator) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val first = manager.findFirstVisibleItemPosition()
        if (first == RecyclerView.NO_POSITION) return
        val view = manager.findViewByPosition(first) ?: return
        val width = manager.getDecoratedMeasuredWidth(view)
        // How far the first visible item has moved out to the left, as a share of its width.
        val offset = if (width > 0) -manager.getDecoratedLeft(view).toFloat() / width else 0f
        indicator.showPosition(first, offset)
    }
}
