/*
 * Draws a row of equal-width rounded bars, one per step, painting bars up to and including the
 * current index in the foreground color and the rest in the background color. Callers set colors,
 * then call setProgress, which stores the counts and invalidates so onDraw repaints; gap and bar
 * height come from dp values scaled by system density.
 */
package com.ixsafen.android.sdk.capture.ui.widget

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import annotations.UsedInSdk

@UsedInSdk
internal class FlowProgressIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var totalStepsCount: Int = 0
    private var currentStepIndex: Int = 0

    private var lineSpacing: Int = 6
    private var lineHeight: Int = 2

    private val foregroundPaint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }
    private val backgroundPaint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }

    fun setColors(@ColorInt backgroundColor: Int, @ColorInt foregroundColor: Int) {
        backgroundPaint.color = backgroundColor
        foregroundPaint.color = foregroundColor
    }

    /**
     * The default of -1 leaves every bar in the background color, since no index is at most -1.
     */
    fun setProgress(totalStepsCount: Int, currentStepIndex: Int = -1) {
        this.totalStepsCount = totalStepsCount
        this.currentStepIndex = currentStepIndex
        invalidate()
    }

    public override fun onDraw(canvas: Canvas) {
        // Initialize width, spacing and corner radius
        val availableWidth = (width - paddingLeft - paddingRight).toFloat()
        val spacing = dp2px(lineSpacing)
        // For example, 300px available, 3 steps, 6dp gap at density 2 gives 12px gaps, so each bar
        // is (300 - 24) / 3 = 92px.
        val stepWidth = (availableWidth - (spacing * (totalStepsCount - 1))) / totalStepsCount
        // This value is the bar height in pixels; halving it for the corner radius fully rounds
        // the bar ends.
        val radius = dp2px(lineHeight)
        val lineRadius = radius / 2

        // Start in the padding top start corner
        val startX = paddingStart.toFloat()
        val startY = paddingTop.toFloat()
        // Bars are then drawn from the origin, and each loop pass shifts the canvas right by one
        // bar width plus the gap.
        canvas.translate(startX, startY) // don't forget to move the canvas accordingly

        for (index in 0 until totalStepsCount) {
            val paint = if (index <= currentStepIndex) foregroundPaint else backgroundPaint
            // draw
            canvas.drawRoundRect(0f, 0f, stepWidth, radius, lineRadius, lineRadius, paint)
            // start the next round rectangle point on the right + the spacing
            canvas.translate(dp2px(lineSpacing) + stepWidth, 0f)
        }
    }

    private fun dp2px(dp: Int): Float {
        return dp * Resources.getSystem().displayMetrics.density
    }
}
