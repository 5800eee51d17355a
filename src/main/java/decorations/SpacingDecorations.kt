package decorations

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quavatra.android.fluidhub.R

/**
 * Space between the cells of a grid (the image slider's two-column grid): every cell but those of the first row is
 * moved down, and every cell but those of the first column is moved right, by the app's small spacing (dimen_04).
 */
class GridSpacingDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val spacing = context.resources.getDimensionPixelSize(R.dimen.dimen_04)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val columns = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        if (position % columns > 0) outRect.left = spacing
        if (position >= columns) outRect.top = spacing
    }
}

/** Space between the items of a horizontal list (the image slider's row and carousel): every item but the first is moved right. */
class LinearSpacingDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.left = view.resources.getDimensionPixelSize(R.dimen.dimen_04)
        }
    }
}
