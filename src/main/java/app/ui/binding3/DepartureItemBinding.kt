/*
 * Binds one stop of a journey list (a JourneyStopItem) to a row of text, icon and divider views,
 * some held by LegSummaryBinding and the rest kept here. setVariable stores the view model and
 * sets dirty bit 0x1, and invalidateAll sets bit 0x2. Either bit makes executeBindings derive
 * every display value from the model and write it to the views. The flags are read and cleared
 * under the object lock, so setters on one thread and the binding pass on another do not lose
 * updates. The same view model gives the same view state on every pass.
 */
package app.ui.binding3

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.availability3.AppHelpers
import app.duration.DateFormatter
import app.journey.list.JourneyStopItem
import app.ui.screens.BindingAdapters as UiHelpers
import app.ui.screens.BindingAdapters
import androidx.core.content.ContextCompat as ColorCompat
import androidx.databinding.ViewDataBinding
import timing.StopTimeUtils
import app.repository.ViewHelpers as ViewUtils

/**
 * Each cast pulls a view out of a fixed slot of the mapped array, so a slot holding a different
 * view type fails with ClassCastException while the binding is being built.
 */
class DepartureItemBinding private constructor(rootView: View, os: Array<Any?>) : LegSummaryBinding(null, rootView,
      os[10] as TextView,
      os[5] as ImageView,
      os[13] as ImageView,
      os[2] as RelativeLayout, os[8] as TextView,
      os[3] as View, os[9] as TextView) {
  public val timeContainer: FrameLayout


  public val statusLayout: RelativeLayout


  public val lineDivider: View


  public val bottomDivider: View


  public val titleText2: TextView


  public val subtitleText2: TextView

  // Bit 0: view model changed, bit 1: full rebind requested.
  public var dirtyFlags: Long = -1

  /**
   * Clears the tag on every bound view and then tags the root, so the root alone identifies the
   * binding. invalidateAll then schedules the first full bind.
   */
  init {
    this.titleText.setTag(null)
    this.iconImage.setTag(null)
    this.arrowImage.setTag(null)
    this.container.setTag(null)
    val mboundView0 = os[0] as FrameLayout
    mboundView0.setTag(null)
    this.timeContainer = os[1] as FrameLayout
    this.timeContainer.setTag(null)
    this.statusLayout = os[11] as RelativeLayout
    this.statusLayout.setTag(null)
    this.lineDivider = os[12] as View
    this.lineDivider.setTag(null)
    this.bottomDivider = os[4] as View
    this.bottomDivider.setTag(null)
    this.titleText2 = os[6] as TextView
    this.titleText2.setTag(null)
    this.subtitleText2 = os[7] as TextView
    this.subtitleText2.setTag(null)
    this.subtitleText.setTag(null)
    this.divider.setTag(null)
    this.badgeText.setTag(null)


    setRootTag(rootView)
    invalidateAll()
  }

  /**
   * The array has 16 slots, filled from the layout's bound views plus the two ids registered in
   * sViewsWithIds.
   */
  constructor(rootView: View) : this(rootView, ViewDataBinding.mapBindings(null, rootView, 16, null, sViewsWithIds))

  /**
   * Assigns 0x2 rather than OR-ing it in, which drops a pending 0x1. Nothing is lost, because 0x2
   * also passes the 0x3 mask and forces every value to be recomputed.
   */
  public override fun invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x2
    }
    requestRebind()
  }

  /**
   * Any nonzero flag counts as pending, including the initial -1 before invalidateAll runs.
   */
  public override fun hasPendingBindings(): Boolean {
    synchronized(this) {
        if (dirtyFlags != 0L) {
            return true
        }
    }
    return false
  }

  /**
   * Returns false for every field, so updates reach this binding only through setVariable or
   * invalidateAll.
   */
  public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    return false
  }

  /**
   * Only variable id 10 is accepted. Any other id returns false and leaves the flags untouched.
   */
  public override fun setVariable(variableId: Int, variable: Any?): Boolean  {
    var variableSet = true
    if (10 == variableId) {
      this.viewModel = variable as JourneyStopItem?
      synchronized(this) {
        dirtyFlags = dirtyFlags or 0x1L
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
   * Snapshots the flags and zeroes them in one locked step, so a setVariable call made during this
   * pass sets a fresh bit and triggers another pass.
   */
  public override fun executeBindings() {
    var flags: Long = synchronized(this) {
      val pending = this.dirtyFlags
      this.dirtyFlags = 0
      pending
    }
    val viewModel = this.viewModel
    // Nonzero when either the model changed (0x1) or a full rebind was asked for (0x2). Every view
    // write below is gated on this mask.
    val modelChanged = flags and 0x3L
    var platform: String? = null
    val dueMinutesFormatted: String?
    var hasPlatform: Boolean
    val showDivider: Boolean
    val hasDelay: Int
    val textSize: Int
    val lineColor: Int
    val showStatus: Boolean
    val iconRes: Int
    val showNameInSubtitle: Boolean
    val platformText: String?
    val showMinutesLeft: Boolean
    val platformColor: Int
    val timeText: String?
    val stopName: String?
    val delayVisibility: Int
    val showLineDividers: Boolean
    val showNameInTitle: Boolean
    val containerColor: Int
    val alpha: Float

    if (modelChanged != 0L) {
      val isMiddleItem: Boolean
      val isLate: Int
      val showArrival: Boolean
      val isDimmed: Boolean
      if (viewModel != null) {
        val departureTime = viewModel.journeyStop.departureTime
        // Builds the title. With no departure time it is empty. Otherwise the estimated time, or
        // the scheduled one, is shown as a clock time. Only the current stop shows a minutes-left
        // string instead, and only while the count is not negative.
        if (departureTime == null) {
          dueMinutesFormatted = ""
        } else {
          val estimatedTime = departureTime.estimatedTime
            ?: departureTime.time

          if (!viewModel.isCurrentStop) {
            dueMinutesFormatted = DateFormatter.formatTime(
              estimatedTime, false
            )
          } else {
            // For example, 5 minutes ahead gives minutesLeft 5 and the formatted resource string,
            // while 2 minutes past gives -2 and falls back to the clock time.
            val minutesLeft = DateFormatter.durationUntil(estimatedTime, false).toMinutes().toInt()
            if (minutesLeft >= 0) {
              dueMinutesFormatted = AppHelpers.resources.getString(2131887121, minutesLeft)
            } else {
              dueMinutesFormatted = DateFormatter.formatTime(
                estimatedTime, false
              )
            }
          }
        }

        isMiddleItem = viewModel.isStartStop
        // A nonzero discrepancy counts as a delay and only a positive one counts as late. So -3
        // minutes shows the delay styling with the non-late platform colour, and +3 shows both.
        hasDelay = if (viewModel.departureDiscrepancyMinutes != 0) 1 else 0
        isLate = if (viewModel.departureDiscrepancyMinutes > 0) 1 else 0
        isDimmed = viewModel.hasDeparted

        // The default colour resource is used when there is no service, no signage colour, the
        // signage is white, or parseColorOrDefault returns null.
        val transitService = viewModel.transitService
        if (transitService != null) {
            val signageColor = transitService.signageColor

            if (signageColor != null) {
                // White signage falls back to the default line colour.
                if (signageColor != "#FFFFFF") {
                    lineColor = ViewUtils.parseColorOrDefault(
                        signageColor, null
                    ) ?: ColorCompat.getColor(
                        AppHelpers.appContext!!,
                        2131035124
                    )
                } else {
                    lineColor = ColorCompat.getColor(
                        AppHelpers.appContext!!,
                        2131035124
                    )
                }
            } else {
                lineColor = ColorCompat.getColor(
                    AppHelpers.appContext!!,
                    2131035124
                )
            }
        } else {
            lineColor = ColorCompat.getColor(
                AppHelpers.appContext!!,
                2131035124
            )
        }

        showArrival = viewModel.isEndStop
        // The status row is always shown when there is a departure transition override. Otherwise
        // it is shown only once the stop has departed and either there is no next stop or the next
        // stop's departure has no estimate.
        if (!viewModel.hasDepartureTransitionOverride) {
          showStatus = if (viewModel.hasDeparted) {
              val departureItem = viewModel.nextJourneyStop
              if (departureItem != null) !StopTimeUtils.hasEstimate(departureItem.departureTime) else true
          } else {
              false
          }
        } else {
          showStatus = true
        }

        val journeyStop = viewModel.journeyStop
        // The end stop prefers its arrival time and falls back to departure. Every other stop uses
        // its departure time.
        if (viewModel.isEndStop) {
          val arrivalTime = journeyStop.arrivalTime
          val stopDepartureTime = journeyStop.departureTime
          if (arrivalTime == null) {
            timeText = StopTimeUtils.format(stopDepartureTime)
          } else {
            timeText = StopTimeUtils.format(arrivalTime)
          }
        } else {
          val stopDepartureTime = journeyStop.departureTime
          timeText = StopTimeUtils.format(stopDepartureTime)
        }

        showMinutesLeft = viewModel.isCurrentStop
        // Start stop is checked before end stop, so a stop flagged as both gets the start icon.
        iconRes = if (viewModel.isStartStop) {
            2131165896
        } else if (viewModel.isEndStop) {
            2131165895
        } else {
            2131165994
        }
        stopName = viewModel.journeyStop.name
        platform = viewModel.journeyStop.platform
        // The stop name goes into titleText2 for the current stop and into subtitleText2
        // otherwise, since showNameInSubtitle is the negation of this.
        showNameInTitle = showMinutesLeft
      } else {
        // With no view model every derived value is null, false or 0. The views are still written
        // and end up blank or hidden.
        timeText = null
        stopName = null
        dueMinutesFormatted = null
        showMinutesLeft = false
        showNameInTitle = false
        iconRes = 0
        showArrival = false
        showStatus = false
        isMiddleItem = false
        hasDelay = 0
        isLate = 0
        lineColor = 0
        isDimmed = false
      }

      if (modelChanged != 0L) {
        flags = flags or if (hasDelay != 0) 2048L else 1024L
      }
      if ((flags and 0x3L) != 0L) {
        flags = flags or if (isLate != 0) 128L else 64L
      }
      if ((flags and 0x3L) != 0L) {
        flags = flags or if (isDimmed) 8L else 4L
      }
      if ((flags and 0x3L) != 0L) {
        // Of these branch bits, only 0x2000 is tested later. It comes from 8736 (0x2220) when this
        // is the current stop; 4368 (0x1110) does not contain it.
        flags = flags or if (showMinutesLeft) 8736L else 4368L
      }
      showDivider = !isMiddleItem
      // 0 and 8 are View.VISIBLE and View.GONE, so the title view appears only when there is a
      // delay.
      delayVisibility = if (hasDelay != 0) 0 else 8
      if (isLate != 0) {
        platformColor = ViewDataBinding.getColorFromResource(subtitleText, 2131034328)
      } else {
        platformColor = ViewDataBinding.getColorFromResource(subtitleText, 2131034241)
      }
      // Departed stops are drawn at 30% opacity on the arrow and time container.
      alpha = if (isDimmed) 0.3f else 1.0f
      showLineDividers = !showArrival
      if (showMinutesLeft) {
        containerColor = ViewDataBinding.getColorFromResource(container, 2131034155)
      } else {
        containerColor = ViewDataBinding.getColorFromResource(container, 2131034152)
      }
      // The current stop uses 16 sp text and other stops 14 sp. The 0 from the fallback branches
      // is skipped by the size check further down.
      textSize = if (showMinutesLeft) 16 else 14
      hasPlatform = true
      showNameInSubtitle = !showNameInTitle
      // The platform string is formatted even when platform is null. Whether it is shown is
      // decided by showPlatform.
      platformText = subtitleText.resources.getString(2131887129, platform)
    } else {
      // Reached only when neither dirty bit is set. These values are never written, because every
      // view update below needs the same mask.
      hasPlatform = true
      alpha = 0.0f
      stopName = null
      dueMinutesFormatted = null
      timeText = null
      platformText = null
      showMinutesLeft = false
      containerColor = 0
      showNameInSubtitle = false
      showNameInTitle = false
      iconRes = 0
      showLineDividers = false
      showStatus = false
      delayVisibility = 0
      textSize = 0
      lineColor = 0
      hasDelay = 0
      showDivider = false
      platformColor = 0
    }

    // hasPlatform stays true only for the current stop with a non-empty platform. For example,
    // platform "3" on the current stop keeps it true, while "" or a non-current stop makes it
    // false.
    if ((flags and 0x2000L) != 0L) {
      if ((platform?.length ?: 0) <= 0) {
        hasPlatform = false
      }
    } else {
      hasPlatform = false
    }
    val bindingFlags = flags and 0x3L
    // The platform subtitle is visible only for the current stop when hasPlatform is still true.
    val showPlatform = if (bindingFlags != 0L) (if (!showMinutesLeft) false else hasPlatform) else false
    if (bindingFlags != 0L) {
      BindingAdapters.setString(titleText, dueMinutesFormatted)
      titleText.visibility = delayVisibility
      // Unit 2 is TypedValue.COMPLEX_UNIT_SP.
      if (titleText != null && textSize > 0) {
        titleText.setTextSize(2, textSize.toFloat())
      }
      UiHelpers.setImageResource(iconImage, iconRes)
      UiHelpers.setImageResource(arrowImage, iconRes)
      UiHelpers.setTintColor(containerColor, container)
      UiHelpers.setVisible(statusLayout, showStatus)
      UiHelpers.setVisible(lineDivider, showLineDividers)
      UiHelpers.setTintColor(lineColor, lineDivider)
      UiHelpers.setVisible(bottomDivider, showLineDividers)
      UiHelpers.setTintColor(lineColor, bottomDivider)
      BindingAdapters.setString(titleText2, stopName)
      UiHelpers.setVisible(titleText2, showNameInTitle)
      BindingAdapters.setString(subtitleText2, stopName)
      UiHelpers.setVisible(subtitleText2, showNameInSubtitle)
      subtitleText.setTextColor(platformColor)
      UiHelpers.setVisible(subtitleText, showPlatform)
      BindingAdapters.setString(subtitleText, platformText)
      UiHelpers.setVisible(divider, showDivider)
      UiHelpers.setTintColor(lineColor, divider)
      BindingAdapters.setString(badgeText, timeText)
      // 0x10 strikes through the scheduled time when there is a delay.
      if (hasDelay != 0) {
        badgeText.paintFlags = badgeText.paintFlags or 0x10
      } else {
        badgeText.paintFlags = badgeText.paintFlags and 0x10.inv()
      }
      if (badgeText != null && textSize > 0) {
        badgeText.setTextSize(2, textSize.toFloat())
      }
      // The dimming alpha is applied only when the build SDK level is 11 or higher.
      if (ViewDataBinding.getBuildSdkInt() >= 11) {
        arrowImage.alpha = alpha
        timeContainer.alpha = alpha
      }
    }
  }

  /**
   * The two layout ids are stored with array slots 14 and 15, so mapBindings places those views in
   * the 16-slot array.
   */
  companion object {
    // Views without binding expressions, mapped to their index in the bindings array.
    @JvmField
    public val sViewsWithIds: SparseIntArray = SparseIntArray()

    init {
      sViewsWithIds.put(2131296864, 14)
      sViewsWithIds.put(2131296582, 15)
    }
  }
}
