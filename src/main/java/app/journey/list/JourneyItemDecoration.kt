/*
 * Draws over a RecyclerView in one of two modes, fixed by which constructor ran. Kind 0 keeps a
 * copy of the current section header pinned at the top of the list. It reads the adapter's items
 * to find the HeaderItem above the first visible row, and the next header row pushes the pinned
 * copy upward as it scrolls in. Kind 1 draws a divider drawable under every child except those
 * tagged "skip_border". The single drawable field holds the adapter for kind 0 and the divider for
 * kind 1.
 */
package app.journey.list

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

class JourneyItemDecoration : RecyclerView.ItemDecoration {
    /**
     * 0 selects the sticky header mode and 1 the divider mode; it never changes after
     * construction.
     */
    @JvmField
    val kind: Int

    /**
     * Untyped because kind 0 reads it as a JourneyListAdapter and kind 1 as a Drawable. For kind 0
     * it must hold the adapter before the first draw, or the cast fails.
     */
    @JvmField
    var drawable: Any? = null

    constructor() : super() {
        kind = 0
    }

    constructor(context: Context) : super() {
        kind = 1
        // The lookup can return null, and kind 1 then draws nothing.
        drawable = ContextCompat.getDrawable(context, 2131166314)
    }

    override fun onDrawOver(canvas: Canvas, recyclerView: RecyclerView, state: RecyclerView.State) {
        when (kind) {
            0 -> {
                val firstChild = recyclerView.getChildAt(0) ?: return
                val adapterPosition = recyclerView.getChildAdapterPosition(firstChild)
                // -1 means the row has no adapter position yet, for example while it is being
                // removed, so no header is drawn for that frame.
                if (adapterPosition == -1) return
                // Walk back to the header of the first visible item
                var headerPosition = adapterPosition
                val items = (drawable as JourneyListAdapter).items
                // Example: if the first visible row is at position 5 and the nearest header is at
                // 3, the loop stops at 3. If no header is found, it stops at 0.
                while (items[headerPosition] !is HeaderItem) {
                    headerPosition--
                    if (headerPosition < 0) {
                        headerPosition = 0
                        break
                    }
                }
                // A detached view is inflated on every draw pass, so it must be measured and laid
                // out by hand before it can draw.
                val header = LayoutInflater.from(recyclerView.context)
                    .inflate(2131493186, recyclerView, false)
                header.findViewById<TextView>(2131296630)!!.text = (items[headerPosition] as HeaderItem).headerText
                // The width is forced to the list's width. The height is left open so the header
                // takes the height its layout asks for.
                val widthSpec = View.MeasureSpec.makeMeasureSpec(recyclerView.width, View.MeasureSpec.EXACTLY)
                val heightSpec = View.MeasureSpec.makeMeasureSpec(recyclerView.height, View.MeasureSpec.UNSPECIFIED)
                val childWidthSpec = ViewGroup.getChildMeasureSpec(
                    widthSpec,
                    recyclerView.paddingLeft + recyclerView.paddingRight,
                    header.layoutParams.width
                )
                val childHeightSpec = ViewGroup.getChildMeasureSpec(
                    heightSpec,
                    recyclerView.paddingTop + recyclerView.paddingBottom,
                    header.layoutParams.height
                )
                header.measure(childWidthSpec, childHeightSpec)
                // Placing it at the origin makes header.bottom equal its measured height, which
                // the search below uses as the pinned edge.
                header.layout(0, 0, header.measuredWidth, header.measuredHeight)
                // Find the child that sits under the header's bottom edge
                val bottom = header.bottom
                var child: View? = null
                var childIndex = 0
                // Picks the first child that straddles the header's bottom edge. Example: with a
                // 48px header, a child spanning 40 to 100 qualifies.
                while (true) {
                    if (childIndex >= recyclerView.childCount) break
                    val childAt = recyclerView.getChildAt(childIndex)
                    if (childAt.bottom > bottom && childAt.top <= bottom) {
                        child = childAt
                        break
                    }
                    childIndex++
                }
                // If no child crosses that edge, for instance over a gap in the list, nothing is
                // drawn.
                if (child == null) return
                // The next header pushes the current one up
                val childPosition = recyclerView.getChildAdapterPosition(child)
                if (childPosition != -1 && items[childPosition] is HeaderItem) {
                    canvas.save()
                    // The offset is negative while the next header overlaps. Example: a next
                    // header at top 30 and a header height of 48 draw the pinned copy at -18, so
                    // it slides off as the new one arrives.
                    canvas.translate(0.0f, (child.top - header.height).toFloat())
                    header.draw(canvas)
                    canvas.restore()
                    return
                }
                canvas.save()
                // With no header arriving, the copy stays flush with the top.
                canvas.translate(0.0f, 0.0f)
                header.draw(canvas)
                canvas.restore()
            }
            else -> {
                val paddingLeft = recyclerView.paddingLeft
                // Dividers span the list's width minus its left and right padding.
                val right = recyclerView.width - recyclerView.paddingRight
                val childCount = recyclerView.childCount
                for (i in 0 until childCount) {
                    val childAt = recyclerView.getChildAt(i)
                    // Children without a tag default to an empty string, so they get a divider.
                    val tag: Any = childAt.tag ?: ""
                    if (!(tag as String).equals("skip_border", ignoreCase = true)) {
                        val layoutParams = childAt.layoutParams as RecyclerView.LayoutParams
                        // The divider starts below the child's bottom margin and is as tall as the
                        // drawable's intrinsic height. Example: bottom 200, margin 8 and height 2
                        // give bounds from 208 to 210.
                        val top = childAt.bottom + layoutParams.bottomMargin
                        val d = drawable as Drawable?
                        val bottom = top + (d?.intrinsicHeight ?: 0)
                        if (d != null) {
                            d.setBounds(paddingLeft, top, right, bottom)
                        }
                        if (d != null) {
                            d.draw(canvas)
                        }
                    }
                }
            }
        }
    }
}
