/*
 * Stand-in for IndefinitePagerIndicator (com.rbrooks.indefinitepagerindicator, published as
 * com.ryanjeffreybrooks:indefinitepagerindicator), which the Maven registry here does not serve. A row of dots under a
 * pager, one per page, the current one filled dark; with more pages than MAX_DOTS, a window of dots follows the current
 * page. Attached to a ViewPager (ui/callback/ObserverAdapter.kt), a ViewPager2 (SpendingsActivity) or a RecyclerView
 * (ImageSlider, which sets the fields a and d itself, with indicator.PagerPositionListener as d). It takes no XML
 * attributes.
 */
package com.rbrooks.indefinitepagerindicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs
import kotlin.math.min

class IndefinitePagerIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    /** The RecyclerView the indicator follows, if any. */
    var a: RecyclerView? = null

    /** The scroll listener that feeds the indicator from [a]. */
    var d: RecyclerView.OnScrollListener? = null

    private var viewPager: ViewPager? = null
    private var viewPager2: ViewPager2? = null

    private val viewPagerListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            showPosition(position, positionOffset)
        }
    }

    private val viewPager2Callback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            showPosition(position, positionOffset)
        }
    }

    private val density = resources.displayMetrics.density
    private val dotRadius = 4 * density
    private val dotSpacing = 8 * density
    private val selectedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(0x21, 0x21, 0x21) }
    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(0xBD, 0xBD, 0xBD) }

    private var position = 0
    private var offset = 0f

    fun attachToViewPager(viewPager: ViewPager?) {
        f()
        this.viewPager = viewPager
        viewPager?.addOnPageChangeListener(viewPagerListener)
        position = viewPager?.currentItem ?: 0
        offset = 0f
        requestLayout()
        invalidate()
    }

    fun attachToPager(viewPager2: ViewPager2?) {
        f()
        this.viewPager2 = viewPager2
        viewPager2?.registerOnPageChangeCallback(viewPager2Callback)
        position = viewPager2?.currentItem ?: 0
        offset = 0f
        requestLayout()
        invalidate()
    }

    /** Detaches from every pager and RecyclerView it follows. */
    fun f() {
        viewPager?.removeOnPageChangeListener(viewPagerListener)
        viewPager = null
        viewPager2?.unregisterOnPageChangeCallback(viewPager2Callback)
        viewPager2 = null
        d?.let { listener -> a?.removeOnScrollListener(listener) }
        a = null
        d = null
        position = 0
        offset = 0f
        invalidate()
    }

    /** Shows [position] as current, [offset] (0..1) of the way to the next page. */
    internal fun showPosition(position: Int, offset: Float) {
        this.position = position
        this.offset = offset.coerceIn(0f, 1f)
        invalidate()
    }

    private fun pageCount(): Int =
        viewPager?.adapter?.count ?: viewPager2?.adapter?.itemCount ?: a?.adapter?.itemCount ?: 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val dots = min(pageCount(), MAX_DOTS)
        val width = if (dots == 0) 0 else ((dots - 1) * dotSpacing + dots * 2 * dotRadius).toInt() + paddingLeft + paddingRight
        val height = (2 * dotRadius).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val count = pageCount()
        if (count == 0) return
        val dots = min(count, MAX_DOTS)
        // The window of pages shown: centred on the current page, kept within 0 until count.
        val first = (position - dots / 2).coerceIn(0, count - dots)
        val step = 2 * dotRadius + dotSpacing
        val rowWidth = dots * 2 * dotRadius + (dots - 1) * dotSpacing
        val startX = (width - rowWidth) / 2f + dotRadius
        val centerY = height / 2f
        val current = position + offset
        for (i in 0 until dots) {
            val page = first + i
            // Dots at a window edge with more pages beyond it are drawn smaller.
            val atEdge = (i == 0 && first > 0) || (i == dots - 1 && first + dots < count)
            val radius = if (atEdge) dotRadius * 0.6f else dotRadius
            val paint = if (abs(page - current) < 0.5f) selectedPaint else dotPaint
            canvas.drawCircle(startX + i * step, centerY, radius, paint)
        }
    }

    companion object {
        const val MAX_DOTS = 5
    }
}
