/*
 * Bundles many small UI and view-model actions into one no-argument function object whose invoke
 * picks a branch by the integer kind. Each branch casts target and argument to the types it
 * expects, so a kind paired with values of other types fails with ClassCastException. Most
 * branches return Unit. Some return a Boolean, an AnnotatedString, an Offset, the key-event result
 * or a new DrawerController. The file-level Suppress lets the code reach members that would
 * otherwise not be visible from this package, such as the `$ui_release` accessors.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.auth.flow

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.node.pop
import androidx.compose.ui.node.requireOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.viewModelScope
import app.account4.AccountViewModel
import app.auth.request.AuthRequest
import app.booking10.PaymentMethodBookingConfirmation
import app.favorites.model.FavoriteLocationUi
import app.feedback2.FeedbackType
import app.feedback2.FormSection
import app.trip3.TripViewModel
import app.ui.choice.PickerItem
import androidx.compose.runtime.collection.MutableVector
import app.ui.drawer.AnchoredDragState
import app.ui.drawer.DrawerController
import app.ui.drawer.DrawerPosition
import app.ui.event.OpenProfile
import app.ui.field.HandleKind
import app.ui.field.StyledTextScope
import app.ui.field.StyledTextSource
import app.ui.field.TextFieldSession
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.ImeOptions
import app.ui.interop.EmbeddedViewHolder
import app.ui.layout.PlaceScope
import app.ui.layout.PlaceableItem
import androidx.compose.ui.Modifier
import app.ui.navigation.ScreenNavigator
import app.ui.picker.PickerState
import androidx.compose.ui.platform.AbstractComposeView
import app.ui.platform.AccessibilityBridge
import app.ui.platform.AttachStateObserver
import app.ui.platform.AttachStateWatcher
import app.ui.platform.ComposeHostView
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.ui.platform.KeyboardControlImpl
import app.ui.platform.ScrollObservation
import app.ui.platform.SemanticsEntry
import androidx.compose.ui.node.DelegatingNode
import app.ui.screens.ManagedFragment
import app.ui.screens.PlacementRequest
import app.ui.screens.PlacementTarget
import androidx.compose.ui.node.SemanticsModifierNode
import app.ui.screens.SheetStateHolderRef
import app.ui.screens.StateHolderBox
import app.ui.screens.TreeNode
import app.ui.selection.SelectionController
import app.ui.semantics.SemanticsSettings
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import app.util.lazy.ActionOptions
import com.quavatra.android.fluidhub.ui.feature.location.favorite.FavoriteAddressesActivity
import com.quavatra.biz.api.msc.model.CostCenter
import com.quavatra.biz.api.msc.model.FavoriteLocation
import com.quavatra.biz.api.msc.model.Msp
import com.quavatra.biz.api.msc.model.NewsFeedEntry
import com.quavatra.biz.api.msc.model.UserGroupRegistration
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * kind is a val, so each instance runs the same branch on every call, reading the target and
 * argument captured at construction.
 */
class DispatchFunction(val kind: Int, val target: Any?, val argument: Any?) : () -> Any? {
  override fun invoke(): Any? {
    // Any kind outside 0 to 28 reaches the final branch, which expects a FavoriteLocationUi
    // argument.
    return when (kind) {
      0 -> {
        // validates the sign-up input and either submits it or shows an error
        val vm = target as AuthViewModel
        // state is read once and used for both the submitted and the error state, while the checks
        // below re-read flow.value.
        val flow = vm.uiStateFlow
        val state = flow.value
        // Submission needs a non-blank email and a password that passwordChecker.check accepts
        // together with that email.
        if (flow.value.email.isNotBlank() && vm.passwordChecker.check(flow.value.password, flow.value.email)) {
          // A code counts as missing only when a group list exists, the selected group needs a
          // code, and the code is null or blank. If selectedUserGroup is null, the sign-up is
          // submitted.
          if (flow.value.userGroups != null &&
            (flow.value.selectedUserGroup?.requiresCodeForUserRegistration == true) &&
            flow.value.userGroupCode.isNullOrBlank()
          ) {
            // a required user group code is missing: fall through to the error state
          } else {
            val text = argument as String?
            vm.viewModelScope.launch { vm.register(state, text) }
            return Unit
          }
        }
        // Both failure paths land here: failed email or password checks, and a missing group code.
        // Every snapshot field is copied so the form keeps what the user entered.
        flow.value = InvalidSignIn(
          state.email,
          state.password,
          state.passwordHint,
          state.isPasswordHidden,
          state.userConsents,
          state.msp,
          state.userGroups,
          state.selectedUserGroup,
          state.userGroupCode,
          state.signInOptions
        )
        vm.postSnackbar(ActionOptions(2131886974))
        Unit
      }
      1 -> { (target as (FavoriteLocation?) -> Unit).invoke(argument as FavoriteLocation?); Unit }
      // The target callback runs first. The keyboard is hidden only when a controller was passed,
      // and that controller must be a KeyboardControlImpl.
      2 -> {
        (target as () -> Unit).invoke()
        val keyboard = argument as SoftwareKeyboardController?
        if (keyboard != null) (keyboard as KeyboardControlImpl).hide()
        Unit
      }
      3 -> { (target as (UserGroupRegistration?) -> Unit).invoke(argument as UserGroupRegistration?); Unit }
      4 -> { (target as (NewsFeedEntry?) -> Unit).invoke(argument as NewsFeedEntry?); Unit }
      5 -> {
        val snapshot = target as TextFieldValue
        val selection = snapshot.selection
        val slot = argument as MutableState<TextFieldValue>
        // The state is written only when the selection or the composition differs. For example, if
        // both hold selection 2..2 and no composition, the slot is left untouched.
        if (TextRange.same(selection, slot.value.selection)) {
          val composition = slot.value.composition
          if (snapshot.composition == composition) {
            return Unit
          }
        }
        slot.value = snapshot
        Unit
      }
      6 -> {
        val source = target as StyledTextSource?
        var styled: AnnotatedString?
        if (source != null) {
          // With no style actions, the cached string is reused. Otherwise the plain text is
          // rebuilt and each action is applied in list order to one shared scope over the builder.
          val actions = source.styleActions
          if (actions.isEmpty()) {
            styled = source.cached
          } else {
            val builder = AnnotatedString.Builder()
            builder.append(source.text)
            val scope = StyledTextScope(builder)
            for (i in 0 until actions.size) {
              (actions[i] as (StyledTextScope) -> Unit).invoke(scope)
            }
            styled = builder.build()
          }
          // The result is stored back even on the cached path. A null source or a null result
          // falls through to the argument as the fallback value.
          source.cached = styled
          if (styled != null) {
            return styled
          }
        }
        styled = argument as AnnotatedString?
        styled
      }
      7 -> {
        val onAction = (target as TextFieldSession).onAction
        val action = (argument as ImeOptions).action
        // The session receives the action code of the given options, and true is returned to
        // report the action as handled.
        onAction.invoke(ImeAction(action))
        true
      }
      8 -> {
        val type = (argument as FormSection).type
        (target as (FeedbackType?) -> Unit).invoke(type)
        Unit
      }
      9 -> {
        // collects the semantics settings of the node's modifiers, walking delegates too
        val chain = (target as TreeNode).chain
        // The head's childKinds mask summarises the whole chain, so the walk is skipped when no
        // node carries bit 8. Otherwise the walk runs from the tail through parent links.
        if ((chain.head.childKinds and 8) != 0) {
          var node: Modifier.Node? = chain.tail
          while (node != null) {
            if ((node.kindSet and 8) != 0) {
              var current: Modifier.Node? = node
              var pending: MutableVector? = null
              while (current != null) {
                if (current is SemanticsModifierNode) {
                  // One ref is shared by every node visited, so settings accumulate across nodes.
                  // A clearing node swaps in fresh settings marked clearing, which drops what
                  // earlier nodes applied.
                  val ref = argument as Ref.ObjectRef<SemanticsSettings>
                  if (current.clearsSemantics()) {
                    val settings = SemanticsSettings()
                    ref.element = settings
                    settings.clearing = true
                  }
                  if (current.mergesSemantics()) {
                    ref.element.merging = true
                  }
                  current.applySemantics(ref.element)
                } else if ((current.kindSet and 8) != 0 && current is DelegatingNode) {
                  var delegate = current.delegate
                  var count = 0
                  while (delegate != null) {
                    if ((delegate.kindSet and 8) != 0) {
                      count++
                      if (count == 1) {
                        current = delegate
                      } else {
                        if (pending == null) {
                          pending = MutableVector(arrayOfNulls<Modifier.Node>(16))
                        }
                        if (current != null) {
                          pending.add(current)
                          current = null
                        }
                        pending.add(delegate)
                      }
                    }
                    delegate = delegate.child
                  }
                  if (count == 1) {
                    continue
                  }
                }
                current = pending.pop()
              }
            }
            node = node.parent
          }
        }
        Unit
      }
      10 -> {
        val placement = target as PlacementTarget
        val lookahead = placement.coordinator().lookahead
        // The lookahead coordinator's placement scope is preferred. Without one, the owner host
        // view's scope is used.
        val scope = lookahead?.placementScope
          ?: (placement.node.requireOwner() as ComposeHostView).placementScope
        val request = argument as PlacementRequest
        val layerBlock = request.layerBlock
        val layer = request.layer
        // There are three cases: an explicit layer, no layer block, or a layer block. In each,
        // placement is tracked before placing, and the position is shifted by offsetShift. For
        // example, position (10,20) with shift (0,5) places at (10,25).
        if (layer != null) {
          val coordinator = placement.coordinator()
          val position = request.position
          val zIndex = request.zIndex
          PlaceScope.trackPlacement(scope, coordinator)
          coordinator.placeWithLayer(IntOffset.plus(position, coordinator.offsetShift), zIndex, layer)
        } else if (layerBlock == null) {
          val placeable: PlaceableItem = placement.coordinator()
          val position = request.position
          val zIndex = request.zIndex
          PlaceScope.trackPlacement(scope, placeable)
          placeable.placeWithBlock(IntOffset.plus(position, placeable.offsetShift), zIndex, null)
        } else {
          val placeable: PlaceableItem = placement.coordinator()
          val position = request.position
          val zIndex = request.zIndex
          PlaceScope.trackPlacement(scope, placeable)
          placeable.placeWithBlock(IntOffset.plus(position, placeable.offsetShift), zIndex, layerBlock)
        }
        Unit
      }
      11 -> {
        val callback = (target as StateHolderBox).owner.callback()
        // With no owner callback nothing happens. Otherwise the fragment is wrapped in a
        // SheetStateHolderRef.
        if (callback != null) {
          val fragment = argument as ManagedFragment
          callback.invoke(SheetStateHolderRef(fragment))
        }
        Unit
      }
      12 -> {
        val onSelect = (target as PickerState).onSelect
        // An unset onSelect makes selection a no-op.
        onSelect?.invoke(argument as PickerItem?)
        Unit
      }
      13 -> ComposeHostView.handleKeyEvent(target as ComposeHostView, argument as KeyEvent?)
      14 -> {
        val host = target as ComposeHostView
        val group: ViewGroup = host.`getAndroidViewsHandler$ui_release`()
        val view = argument as EmbeddedViewHolder
        // removeViewInLayout detaches the view without requesting a new layout.
        group.removeViewInLayout(view)
        val layoutNodeToHolder = host.`getAndroidViewsHandler$ui_release`().layoutNodeToHolder
        // Removing the holder from holderToLayoutNode returns its layout node, which is the key
        // for the reverse map. That is why this removal has to come first.
        val removed = host.`getAndroidViewsHandler$ui_release`().holderToLayoutNode.remove(view)
        layoutNodeToHolder.remove(removed)
        // Zero is View.IMPORTANT_FOR_ACCESSIBILITY_AUTO, which resets the detached view's setting.
        view.setImportantForAccessibility(0)
        Unit
      }
      15 -> {
        // keeps accessibility bounds and scroll state in sync after a scroll
        val observation = target as ScrollObservation
        val horizontal = observation.horizontal
        val vertical = observation.vertical
        val lastX = observation.lastX
        val lastY = observation.lastY
        // Each delta is the axis value minus the last recorded value. It is 0 when the axis is
        // absent or nothing has been recorded yet, for example on the first call. A lastY of 100
        // and a current value of 140 give a dy of 40.
        val dx = if (horizontal != null && lastX != null) {
          (horizontal.currentValue.invoke() as Number).toFloat() - lastX
        } else 0f
        val dy = if (vertical != null && lastY != null) {
          (vertical.currentValue.invoke() as Number).toFloat() - lastY
        } else 0f
        if (dx != 0f || dy != 0f) {
          val id = observation.id
          val bridge = argument as AccessibilityBridge
          val virtualId = bridge.toVirtualId(id)
          val focused = bridge.currentNodes().get(bridge.focusedVirtualId) as SemanticsEntry?
          if (focused != null) {
            // An IllegalStateException while refreshing the focused node's bounds is swallowed, so
            // the invalidate and the subtree update still run.
            try {
              val info = bridge.focusedNodeInfo
              if (info != null) {
                val rect = bridge.boundsOf(focused)
                info.a.setBoundsInScreen(rect)
              }
            } catch (_: IllegalStateException) {
              // ignored
            }
          }
          bridge.view.invalidate()
          val changed = bridge.currentNodes().get(virtualId) as SemanticsEntry?
          if (changed != null) {
            val item = changed.node
            if (item != null) {
              val layoutNode = item.layoutNode
              if (layoutNode != null) {
                // The scroll axes are recorded against the node's virtual id only when it maps to
                // a node that has a layout node.
                if (horizontal != null) bridge.horizontalScrollAxes.set(virtualId, horizontal)
                if (vertical != null) bridge.verticalScrollAxes.set(virtualId, vertical)
                bridge.notifySubtreeChanged(layoutNode)
              }
            }
          }
        }
        // The last values are updated even when nothing moved, so the next call measures from the
        // current position.
        if (horizontal != null) observation.lastX = horizontal.currentValue.invoke() as Float?
        if (vertical != null) observation.lastY = vertical.currentValue.invoke() as Float?
        Unit
      }
      16 -> { (target as AbstractComposeView).removeOnAttachStateChangeListener(argument as AttachStateWatcher?); Unit }
      17 -> { (target as AbstractComposeView).removeOnAttachStateChangeListener(argument as AttachStateObserver?); Unit }
      18 -> { (target as Lifecycle).c(argument as LifecycleEventObserver); Unit }
      19 -> {
        val vm = target as TripViewModel
        val list = argument as List<*>?
        vm.viewModelScope.launch { vm.load(list) }
        Unit
      }
      20 -> {
        // The packed IntSize keeps the width in its high 32 bits, and that width is read below as
        // size shr 32.
        val size = ((argument as MutableState<*>).value as IntSize).packed
        val controller = target as SelectionController
        val handlePosition = controller.handlePosition()
        // Any failed lookup below leaves this starting value as the result.
        // Offset.Unspecified (packed 9205357640488583168L, NaN/NaN).
        var result = Offset.Unspecified
        if (handlePosition != null) {
          var text: AnnotatedString? = null
          val session = controller.session
          if (session != null) {
            val content = session.content
            if (content != null) {
              text = content.text
            }
          }
          // Empty or missing text keeps the result Unspecified.
          if (text != null && text.raw.length != 0) {
            val handle = controller.draggingHandle.value as HandleKind?
            if (handle != null) {
              val bound = when (handle) {
                // The packed selection holds its start in the high 32 bits and its end in the low
                // 32 bits. For a selection 3..7, Cursor and SelectionStart read 3, while
                // SelectionEnd reads 7.
                HandleKind.Cursor, HandleKind.SelectionStart -> controller.fieldValue().selection shr 32
                HandleKind.SelectionEnd -> controller.fieldValue().selection and 0xffffffffL
              }
              val offset = bound.toInt()
              val layout = controller.session?.layoutResult()
              if (layout != null) {
                val current = controller.session?.content?.text
                if (current != null) {
                  // The offset is mapped into transformed text and clamped to 0..length, so it
                  // always names a valid line.
                  val index = controller.offsetMapping.toTransformed(offset).coerceIn(0, current.raw.length)
                  val x = Offset.x(layout.toLayoutPosition(handlePosition.packed))
                  val paragraphs = layout.paragraphs
                  val line = paragraphs.lineOf(index)
                  val left = paragraphs.lineLeft(line)
                  val right = paragraphs.lineRight(line)
                  // The min and max bounds accept either order of lineLeft and lineRight.
                  val clampedX = x.coerceIn(min(left, right), max(left, right))
                  // A position is produced only when the width is zero or the raw x lies within
                  // half the width of the clamped x. For example, with width 200, x 250 and a line
                  // spanning 0..180, the distance is 70, which is at most 100. That yields x 180
                  // at the line's vertical middle. An x of 300 is 120 away and yields Unspecified.
                  if (IntSize.same(size, 0L) || !(abs(x - clampedX) > (size shr 32).toInt() / 2)) {
                    val lines = paragraphs.lines
                    val top = lines.lineTop(line)
                    result = Offset(clampedX, (lines.lineBottom(line) - top) / 2 + top)
                  }
                }
              }
            }
          }
        }
        result
      }
      21 -> {
        // The activity finishes only when the navigator had nothing to pop.
        if (!(target as ScreenNavigator).navigateBack()) {
          (argument as FavoriteAddressesActivity).finish()
        }
        Unit
      }
      22 -> {
        val gesture = target as AnchoredDragState
        val scope = gesture.dragScope
        val position = gesture.anchors().positionOf(argument)
        // A NaN position means the value has no anchor. Offset, velocity and drag target are then
        // left alone, but the current value is still set.
        if (!position.isNaN()) {
          val owner = scope.state
          owner.offset.update(position)
          owner.lastVelocity.update(0f)
          gesture.setDragTarget(null)
        }
        gesture.setCurrentValue(argument)
        Unit
      }
      23 -> {
        val drawer = target as DrawerController
        // The drawer closes only if confirmChange approves Closed. The close runs in the given
        // scope, and true is returned either way.
        if (drawer.swipeState.confirmChange.invoke(DrawerPosition.Closed) as Boolean) {
          (argument as CoroutineScope).launch { drawer.close() }
        }
        true
      }
      // Builds a new controller from an initial position and the confirm-change predicate.
      24 -> DrawerController(target as DrawerPosition, argument as (DrawerPosition) -> Boolean)
      25 -> {
        val center = argument as CostCenter?
        val id = center?.getId()
        (target as (Any?) -> Unit).invoke(id)
        Unit
      }
      26 -> { (target as (AuthRequest?) -> Unit).invoke(argument as AuthRequest?); Unit }
      27 -> { (target as (PaymentMethodBookingConfirmation?) -> Unit).invoke(argument as PaymentMethodBookingConfirmation?); Unit }
      28 -> {
        // The event carries the Msp's support hotline for the account view model to send.
        val event = OpenProfile((argument as Msp).getSupportHotline())
        (target as AccountViewModel).sendEvent(event)
        Unit
      }
      else -> {
        // The catch-all branch forwards the location's postal code, which may be null, to the
        // target callback.
        val postalCode = (argument as FavoriteLocationUi).postalCode
        (target as (String?) -> Unit).invoke(postalCode)
        Unit
      }
    }
  }
}
