/*
 * Binds one itinerary leg (a LegItem) to a card that holds a product view, distance and duration
 * text, a divider, a line icon, a status chip, a situations list and three text views. setVariable
 * and invalidateAll set dirty bits, and executeBindings recomputes every value and pushes it into
 * the views when either bit is set. The status chip's click listener is attached only on a full
 * rebind. Its click wraps the leg status in a ShowItem and hands it to the model's target
 * callback.
 */
package app.ui.binding3

import android.graphics.PorterDuff
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import app.itinerary.LegItem
import app.ui.screens.BindingAdapters as UiHelpers
import app.ui.screens.BindingAdapters
import com.quavatra.android.fluidhub.ui.feature.nearby.custom.view.LineIconCardView
import com.quavatra.android.fluidhub.ui.feature.nearby.custom.view.trip.DistanceAndDurationTextView
import com.quavatra.android.fluidhub.ui.feature.nearby.route.details.viewpager.recyclerview.product.detail.LegProductView
import com.quavatra.android.fluidhub.ui.feature.nearby.situations.route.leg.SituationsOnLegView
import com.google.android.material.chip.Chip
import androidx.databinding.ViewDataBinding
import listener.BindingCallback
import listener.ClickListener
import app.ui.event.ShowItem
import app.repository.ViewHelpers as ViewUtils

/**
 * Implementing BindingCallback lets this binding be the receiver of mCallback1, the status chip's
 * listener.
 */
class LegDetailBinding private constructor(rootView: View, os: Array<Any?>) : NearbyLegBinding(null, rootView,
      os[16] as ComposeView,
      os[8] as LegProductView,
      os[6] as DistanceAndDurationTextView,
      os[2] as ImageView,
      os[3] as View, os[4] as LineIconCardView,
      os[10] as Chip, os[7] as SituationsOnLegView,
      os[15] as ComposeView, os[1] as TextView,
      os[5] as TextView, os[9] as TextView), BindingCallback {
  // Bit 0: view model changed, bit 1: full rebind requested.
  public var mDirtyFlags: Long = -1

  /**
   * Created with this binding as the receiver and source id 0. It is attached to the status chip
   * during a full rebind.
   */
  public val mCallback1: ClickListener

  init {
    this.productView.setTag(null)
    this.durationText.setTag(null)
    this.iconImage.setTag(null)
    this.divider.setTag(null)
    this.lineIconCard.setTag(null)
    this.statusChip.setTag(null)
    this.situationsView.setTag(null)
    this.titleText.setTag(null)
    this.subtitleText.setTag(null)
    this.badgeText.setTag(null)
    val mboundView0 = os[0] as ConstraintLayout
    mboundView0.setTag(null)
    setRootTag(rootView)
    // listeners
    mCallback1 = ClickListener(this, 0)
    invalidateAll()
  }

  /**
   * Maps the layout into 18 slots, with seven ids from sViewsWithIds taking slots 11 to 17.
   */
  constructor(rootView: View) : this(rootView, ViewDataBinding.mapBindings(null, rootView, 18, null, sViewsWithIds))

  /**
   * Overwrites the flags with 0x2. This both recomputes all values and reattaches the chip
   * listener on the next pass.
   */
  public override fun invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2
    }
    requestRebind()
  }

  public override fun hasPendingBindings(): Boolean {
    synchronized(this) {
        if (mDirtyFlags != 0L) {
            return true
        }
    }
    return false
  }

  public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    return false
  }

  /**
   * Accepts only variable id 10 and marks bit 0x1, which rebinds the values but does not reattach
   * the chip listener.
   */
  public override fun setVariable(variableId: Int, variable: Any?): Boolean  {
    var variableSet = true
    if (10 == variableId) {
      this.viewModel = variable as LegItem?
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x1L
      }
      notifyPropertyChanged(10)
      requestRebind()
    }
    else {
      variableSet = false
    }
    return variableSet
  }

  /**
   * Takes and clears the pending flags under the lock before reading the view model, so a change
   * that arrives during the pass schedules another one.
   */
  public override fun executeBindings() {
    var dirtyFlags: Long = synchronized(this) {
      val pending = mDirtyFlags
      mDirtyFlags = 0
      pending
    }
    val viewModel = this.viewModel
    if ((dirtyFlags and 0x3L) != 0L) {
      // Without a view model every value falls back to null, false or 0.
      val emphasizeDuration = viewModel?.delayed ?: false
      val wideDivider = viewModel?.live ?: false
      val navigationCallback = viewModel?.target as ((Any?) -> Unit)?
      val replacementItems = viewModel?.stops
      val situations = viewModel?.stopTimes
      val title = viewModel?.title
      // The chip is shown when the status's transport is non-null and non-empty, so a null status
      // or a blank transport hides it.
      val showStatusChip = !(viewModel?.status?.transport).isNullOrEmpty()
      val productData = viewModel?.route
      val duration = viewModel?.headsign
      val additionalInfo = viewModel?.note
      val lineColor = viewModel?.sequence ?: 0
      val durationColor = viewModel?.index ?: 0
      val subtitle = viewModel?.tripReferenceTimeForUIConstraints
      val lineIcon = viewModel?.mode
      val badgeLabel = viewModel?.color
      val distance = viewModel?.lineName
      val icon = viewModel?.icon

      dirtyFlags = dirtyFlags or if (wideDivider) 32L else 16L
      // The divider's bottom margin is one of two dimensions, picked by wideDivider.
      val dividerSize = divider.resources.getDimension(if (wideDivider) 2131099837 else 2131099836)
      // A non-null stops list hides the whole distance-and-duration view. It does not need to be
      // non-empty.
      val hideDistanceAndDuration = replacementItems != null
      val hasSituationsList = situations != null
      val showProduct = productData != null
      val showLineIcon = lineIcon != null
      val showBadge = badgeLabel != null
      dirtyFlags = dirtyFlags or if (hasSituationsList) 8L else 4L
      // Bit 8 is set only when situations is non-null, so showSituations means a non-null,
      // non-empty list. For example, an empty list gives isEmpty true, hasSituations false, and
      // the view stays hidden.
      val hasSituations = if ((dirtyFlags and 8L) != 0L) !(situations?.isEmpty() ?: false) else false
      val showSituations = if (!hasSituationsList) false else hasSituations

      // A null target skips the call, so the product view keeps whatever callback it already had.
      navigationCallback?.let { productView.setNavigationCallback(it) }
      UiHelpers.setVisible(productView, showProduct)
      productView.setData(productData)
      val durationText = this.durationText
      if (hideDistanceAndDuration) {
        ViewUtils.fadeOut(durationText, false)
      } else {
        ViewUtils.fadeIn(durationText, false)
        val durationBinding = durationText.binding
        val distanceTv = durationBinding.subtitleView
        ViewUtils.setTextOrHide(distanceTv, distance)
        val durationTv = durationBinding.titleView
        ViewUtils.setTextOrHide(durationTv, duration)
        durationTv.setTextColor(durationColor)
        // Style 1 is Typeface.BOLD. A delayed leg shows bold duration text and a visible duration
        // icon.
        if (emphasizeDuration) {
          durationTv.setTypeface(null, 1)
        } else {
          // Style 0 is Typeface.NORMAL.
          durationTv.setTypeface(null, 0)
        }
        val durationIcon = durationBinding.iconView
        if (emphasizeDuration) {
          ViewUtils.fadeIn(durationIcon, false)
        } else {
          ViewUtils.fadeOut(durationIcon, false)
        }
        // SRC_IN tints both icons with durationColor while keeping their shapes.
        val mode = PorterDuff.Mode.SRC_IN
        durationIcon.setColorFilter(durationColor, mode)
        val infoTv = durationBinding.footerView
        ViewUtils.setTextOrHide(infoTv, additionalInfo)
        infoTv.setTextColor(durationColor)
        val infoIcon = durationBinding.thumbView
        // The info icon follows the note: it fades in when there is a note and fades out when
        // there is none. The footer text is set or hidden from the same value.
        if (additionalInfo != null) {
          ViewUtils.fadeIn(infoIcon, false)
        } else {
          ViewUtils.fadeOut(infoIcon, false)
        }
        infoIcon.setColorFilter(durationColor, mode)
      }
      iconImage.setImageBitmap(icon)
      UiHelpers.setTintColor(lineColor, divider)
      // Applies the dimension chosen by wideDivider as the divider's edge margin, so a live leg
      // gets the other margin size.
      UiHelpers.setEdgeMargin(divider, dividerSize, false)
      UiHelpers.setVisible(lineIconCard, showLineIcon)
      lineIconCard.setDto(lineIcon)
      UiHelpers.setVisible(statusChip, showStatusChip)
      UiHelpers.setVisible(situationsView, showSituations)
      navigationCallback?.let { situationsView.setNavigationCallback(it) }
      situationsView.setSituations(situations)
      BindingAdapters.setString(titleText, title)
      BindingAdapters.setString(subtitleText, subtitle)
      BindingAdapters.setString(badgeText, badgeLabel)
      UiHelpers.setVisible(badgeText, showBadge)
    }
    // Only a full rebind (0x2) attaches the chip listener. Plain model updates reuse the listener
    // already set.
    if ((dirtyFlags and 0x2L) != 0L) {
      statusChip.setOnClickListener(mCallback1)
    }
  }

  // Listener Stub Implementations

  public override fun onClick(sourceId: Int) {
    // sourceId is not checked. Nothing happens when there is no view model or no status, and the
    // ShowItem is passed to target only if target is non-null.
    val viewModel = this.viewModel
    if (viewModel != null) {
      val legStatus = viewModel.status
      if (legStatus != null) {
        val showItem = ShowItem(legStatus)
        (viewModel.target as ((Any?) -> Unit)?)?.invoke(showItem)
      }
    }
  }

  /**
   * Seven layout ids take slots 11 to 17 of the 18-slot bindings array.
   */
  companion object {
    // Views without binding expressions, mapped to their index in the bindings array.
    @JvmField
    public val sViewsWithIds: SparseIntArray = SparseIntArray()

    init {
      sViewsWithIds.put(2131296839, 11)
      sViewsWithIds.put(2131296831, 12)
      sViewsWithIds.put(2131296746, 13)
      sViewsWithIds.put(2131296744, 14)
      sViewsWithIds.put(2131296838, 15)
      sViewsWithIds.put(2131296826, 16)
      sViewsWithIds.put(2131296742, 17)
    }
  }
}
