/*
 * Packs many unrelated no-argument UI callbacks into one Function0 that picks its behaviour by an
 * integer kind and casts a single untyped receiver to the type that branch needs. Most branches
 * either rewrite a view model's state and start a coroutine in its viewModelScope, or pass an
 * event, back press or finish call to an activity. Kind 10 instead flushes the pending focus
 * changes held by a FocusBatchInvalidator in three ordered passes over its properties, event and
 * target sets. Nothing checks the pairing, so a receiver that does not match its kind throws
 * ClassCastException at the cast.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ridesharing.searchagent

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.focus.b_2
import androidx.compose.ui.focus.getFocusState
import androidx.compose.ui.focus.refreshFocusEventNodes
import androidx.compose.ui.node.addLayoutNodeChildren
import androidx.compose.ui.node.pop
import androidx.lifecycle.viewModelScope
import app.arrivals.ArrivalsViewModel
import app.asset.unlock.AssetAccessViewModel
import app.bluetooth.lock2.BluetoothLockViewModel
import app.bluetooth.lock2.LoadedState
import app.bluetooth.lock2.LoadingState
import app.bluetooth.lock2.LockSuccessState
import app.bluetooth.lock2.LockUnlockError
import app.bluetooth.lock2.UnlockSuccess
import app.bluetooth.lock2.UserRefreshInProgress
import app.booking.operations.BookingOperationJob
import app.booking.operations.BookingOperationLoading
import app.booking.operations.BookingOperationViewModel
import androidx.compose.runtime.collection.MutableVector
import app.departures.DeparturesViewModel
import app.favorites.map.MapStateReducers
import app.favorites.map.MapViewModel
import androidx.compose.ui.focus.FocusEventModifierNode
import app.focus.FocusBatchInvalidator
import app.focus.FocusStatus
import androidx.compose.ui.focus.FocusPropertiesModifierNode
import app.focus.TargetNode
import app.location.LocationDetailJob
import app.location.LocationDetailLoading
import app.location.LocationDetailViewModel
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.DelegatingNode
import app.notification.settings.NotificationSettingsJob
import notification.settings.NotificationSettingsViewModel
import app.overlay.OverlayViewModel
import app.support.SupportLoadJob
import app.support.SupportViewModel
import app.trip.overview.TripOverviewViewModel
import app.ui.dialog.DialogHidden
import app.ui.error.ErrorMessage
import app.ui.event.CreateOffer
import app.ui.event.CreateRequest
import app.ui.event.Dismiss
import app.ui.event.OpenLink
import app.ui.event.Toggle
import app.ui.sheet.BottomSheetHost
import app.ui.state.EventCallback
import app.util.Checks
import com.quavatra.android.fluidhub.ui.feature.product.offers.OffersActivity
import com.quavatra.android.fluidhub.ui.feature.product.productlist.ProductListActivity
import com.quavatra.android.fluidhub.ui.feature.ridesharing.select_ride_type.SelectRideTypeToCreateActivity
import com.google.android.gms.common.api.internal.A_2
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Each instance is bound to one kind and one receiver, so it can be passed wherever a () -> Unit
 * is expected and repeats that action on every call. Nothing is cached between calls, so each
 * invoke reads the receiver's current state afresh.
 */
class MapShape(
    private val kind: Int,
    private val receiver: Any?,
) : Function0<Unit> {
    /**
     * Dispatches once per call. Kinds 0 to 28 each have a branch, and any other value, including a
     * negative one, falls through to the ProductListActivity back press at the end.
     */
    override operator fun invoke() {
        when (kind) {
            0 -> {
                val viewModel = receiver as SearchAgentViewModel
                // Starts RefreshJob without first changing uiState, unlike kinds 4 and 9, which
                // publish a loading state before launching.
                viewModel.viewModelScope.launch(block = RefreshJob(viewModel, null))
            }
            1 -> {
                val uiState = (receiver as SearchAgentViewModel).uiState
                val value = uiState.value
                // Switches to ConfirmingState while carrying over name, origin, destination,
                // schedule and agentId, so kind 2 can still read agentId back from uiState.
                uiState.value = ConfirmingState(value.name, value.origin, value.destination, value.schedule, value.agentId)
            }
            2 -> {
                val viewModel = receiver as SearchAgentViewModel
                val agentId = viewModel.uiState.value.agentId
                // With a null agentId nothing is launched, so this action does nothing for an
                // agent that has no id.
                if (agentId != null) {
                    viewModel.viewModelScope.launch(block = DeleteJob(viewModel, agentId, null))
                }
            }
            // Sends Dismiss through sendEvent and changes no state here.
            3 -> (receiver as BookingOperationViewModel).sendEvent(Dismiss)
            4 -> {
                val viewModel = receiver as BookingOperationViewModel
                val uiState = viewModel.uiState
                // Publishes the loading state before launching the job, keeping operation and
                // booking from the previous state so the screen still has them while the job runs.
                uiState.value = BookingOperationLoading(uiState.value.operation, uiState.value.booking)
                viewModel.viewModelScope.launch(block = BookingOperationJob(viewModel, null))
            }
            5 -> {
                val viewModel = receiver as SupportViewModel
                // Starts SupportLoadJob without changing any state first.
                viewModel.viewModelScope.launch(block = SupportLoadJob(viewModel, null))
            }
            // Kinds 6 to 8 only set the host's isVisible flag: 6 shows the sheet, and 7 and 8 both
            // hide it.
            6 -> (receiver as BottomSheetHost).isVisible.set(true)
            7 -> (receiver as BottomSheetHost).isVisible.set(false)
            8 -> (receiver as BottomSheetHost).isVisible.set(false)
            9 -> {
                val viewModel = receiver as LocationDetailViewModel
                val uiState = viewModel.uiState
                // Same pattern as kind 4: switch to LocationDetailLoading with the current
                // location and details, then launch the job.
                uiState.value = LocationDetailLoading(uiState.value.location, uiState.value.details)
                viewModel.viewModelScope.launch(block = LocationDetailJob(viewModel, null))
            }
            10 -> {
                // Pass one turns each pending properties node into the focus targets it owns and
                // adds them to targetNodes. Pass two recomputes each pending event node's state,
                // deferring nodes whose targets are already in targetNodes. Pass three refreshes
                // every pending target. The order matters: pass two reads the targetNodes that
                // pass one filled, and pass three reads the changedTargets that pass two filled.
                val invalidator = receiver as FocusBatchInvalidator
                val propertiesNodes = invalidator.propertiesNodes
                val propertiesElements = propertiesNodes.elements
                val propertiesMetadata = propertiesNodes.metadata
                // All three sets are walked the same way. metadata holds one long per group of
                // eight slots, and lastGroup is metadata.size - 2. When metadata has fewer than
                // two longs, lastGroup is negative and the set is not walked at all.
                val propertiesLastGroup = propertiesMetadata.size - 2
                val targetNodes = invalidator.targetNodes
                // Each metadata long covers eight slots; a slot byte below 0x80 marks an occupied slot.
                if (propertiesLastGroup >= 0) {
                    var group = 0
                    while (true) {
                        // slots holds the eight control bytes of this group, with slot 0 in the
                        // lowest byte.
                        var slots = propertiesMetadata[group]
                        // The masked test is false only when every byte of the group is empty or
                        // deleted, so a group holding no element is skipped without visiting its
                        // slots.
                        if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            // Example with lastGroup 2: groups 0 and 1 give a negative group -
                            // lastGroup, a non-negative inverse, a shift result of 0 and slotCount
                            // 8. Group 2 gives 0, an inverse of -1, a shift result of 1 and
                            // slotCount 7, so the last group scans seven slots.
                            val slotCount = 8 - ((group - propertiesLastGroup).inv() ushr 31)
                            for (slot in 0 until slotCount) {
                                if ((slots and 0xffL) < 128L) {
                                    // The element index is group * 8 + slot, so group 2, slot 5
                                    // reads element 21.
                                    val propertiesNode = (propertiesElements[(group shl 3) + slot] as FocusPropertiesModifierNode) as Modifier.Node
                                    var current: Modifier.Node? = propertiesNode.node
                                    // A node that is no longer attached contributes no targets. It
                                    // is still dropped when the set is cleared after the scan.
                                    if (propertiesNode.node.isAttached) {
                                        // Collect the focus targets of the node itself, following delegates.
                                        var stack: MutableVector? = null
                                        // Walks the node itself and, through DelegatingNode
                                        // chains, its delegates whose kindSet has the 0x400 bit. A
                                        // TargetNode found this way is added and not searched
                                        // further.
                                        while (current != null) {
                                            if (current is TargetNode) {
                                                targetNodes.add(current)
                                            } else if ((current.kindSet and 0x400) != 0 && current is DelegatingNode) {
                                                var delegate = current.delegate
                                                var count = 0
                                                while (delegate != null) {
                                                    if ((delegate.kindSet and 0x400) != 0) {
                                                        // The first matching delegate is followed in place.
                                                        // When a second one appears, the current node and
                                                        // every further match go on the stack instead.
                                                        // Example: delegates A (bit set), B (clear) and C
                                                        // (set) make current A, then push A and C, so count
                                                        // ends at 2, and C is popped next, then A.
                                                        if (++count == 1) {
                                                            current = delegate
                                                        } else {
                                                            if (stack == null) {
                                                                stack = MutableVector(arrayOfNulls<Modifier.Node>(16))
                                                            }
                                                            if (current != null) {
                                                                stack.add(current)
                                                                current = null
                                                            }
                                                            stack.add(delegate)
                                                        }
                                                    }
                                                    delegate = delegate.child
                                                }
                                                // With exactly one matching delegate, that delegate
                                                // is visited next directly. In every other case the
                                                // next node comes off the stack.
                                                if (count == 1) {
                                                    continue
                                                }
                                            }
                                            current = stack.pop()
                                        }
                                        // Then collect the nearest focus targets among the children.
                                        val attachedNode = propertiesNode.node
                                        // The child search needs an attached node and throws
                                        // IllegalStateException otherwise. The isAttached test
                                        // above already guarantees it here.
                                        check(attachedNode.isAttached) { "visitChildren called on an unattached node" }
                                        val branches = MutableVector(arrayOfNulls<Modifier.Node>(16))
                                        val child = attachedNode.child
                                        // If the node has no child in its own chain, the search
                                        // starts from the children of its layout node.
                                        if (child == null) {
                                            branches.addLayoutNodeChildren(attachedNode)
                                        } else {
                                            branches.add(child)
                                        }
                                        while (branches.isNotEmpty()) {
                                            var branch: Modifier.Node? = branches.removeAt(branches.size - 1)
                                            // When childKindSet lacks the 0x400 bit, the chain
                                            // below this branch is not walked, and the search
                                            // moves straight on to its layout node's children.
                                            if ((branch!!.childKindSet and 0x400) == 0) {
                                                branches.addLayoutNodeChildren(branch)
                                                continue
                                            }
                                            // Walks down the chain to the first node with the
                                            // 0x400 bit and collects its targets the same way as
                                            // above, then breaks. Nodes past that one, and the
                                            // layout children beneath it, are not searched, so
                                            // each path yields only its nearest targets.
                                            while (branch != null) {
                                                if ((branch.kindSet and 0x400) != 0) {
                                                    var branchStack: MutableVector? = null
                                                    while (branch != null) {
                                                        if (branch is TargetNode) {
                                                            targetNodes.add(branch)
                                                        } else if ((branch.kindSet and 0x400) != 0 && branch is DelegatingNode) {
                                                            var delegate = branch.delegate
                                                            var count = 0
                                                            while (delegate != null) {
                                                                if ((delegate.kindSet and 0x400) != 0) {
                                                                    if (++count == 1) {
                                                                        branch = delegate
                                                                    } else {
                                                                        if (branchStack == null) {
                                                                            branchStack = MutableVector(arrayOfNulls<Modifier.Node>(16))
                                                                        }
                                                                        if (branch != null) {
                                                                            branchStack.add(branch)
                                                                            branch = null
                                                                        }
                                                                        branchStack.add(delegate)
                                                                    }
                                                                }
                                                                delegate = delegate.child
                                                            }
                                                            if (count == 1) {
                                                                continue
                                                            }
                                                        }
                                                        branch = branchStack.pop()
                                                    }
                                                    break
                                                }
                                                branch = branch.child
                                            }
                                        }
                                    }
                                }
                                // Moves the next slot's control byte into the low byte tested
                                // above.
                                slots = slots shr 8
                            }
                            // Only the last group has slotCount 7, so this break ends the scan
                            // right after it. The group == lastGroup test below ends the scan when
                            // the last group was skipped as empty.
                            if (slotCount != 8) {
                                break
                            }
                        }
                        if (group == propertiesLastGroup) {
                            break
                        }
                        group++
                    }
                }
                // Every properties node has been handled by now, so the whole set is emptied at
                // once. The checks at the end fail if new entries appear after this point.
                propertiesNodes.clear()
                val eventNodes = invalidator.eventNodes
                val eventElements = eventNodes.elements
                val eventMetadata = eventNodes.metadata
                val eventLastGroup = eventMetadata.size - 2
                val changedTargets = invalidator.changedTargets
                // Pass two walks the event set with the same group and slot scheme as pass one.
                if (eventLastGroup >= 0) {
                    var group = 0
                    while (true) {
                        var slots = eventMetadata[group]
                        if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            val slotCount = 8 - ((group - eventLastGroup).inv() ushr 31)
                            for (slot in 0 until slotCount) {
                                if ((slots and 0xffL) < 128L) {
                                    // Each pending element serves both as a
                                    // FocusEventModifierNode, to report its state, and as a
                                    // Modifier.Node, to walk the tree.
                                    val eventNode = eventElements[(group shl 3) + slot] as FocusEventModifierNode
                                    val treeNode = eventNode as Modifier.Node
                                    var current: Modifier.Node? = treeNode.node
                                    if (!treeNode.node.isAttached) {
                                        // A detached event node is reported Inactive without any
                                        // search for targets.
                                        eventNode.onStateChanged(FocusStatus.Inactive)
                                    } else {
                                        var lastTarget: TargetNode? = null
                                        var stack: MutableVector? = null
                                        // needsUpdate starts true and turns false once any target
                                        // found is also pending in targetNodes. That target goes
                                        // into changedTargets, which makes pass three call
                                        // refreshFocusEventNodes on it.
                                        var needsUpdate = true
                                        // hasMultipleTargets becomes true on the second target
                                        // found, because lastTarget is already set by then.
                                        var hasMultipleTargets = false
                                        while (current != null) {
                                            if (current is TargetNode) {
                                                val target = current
                                                if (lastTarget != null) {
                                                    hasMultipleTargets = true
                                                }
                                                if (targetNodes.contains(target)) {
                                                    changedTargets.add(target)
                                                    needsUpdate = false
                                                }
                                                lastTarget = target
                                            } else if ((current.kindSet and 0x400) != 0 && current is DelegatingNode) {
                                                var delegate = current.delegate
                                                var count = 0
                                                while (delegate != null) {
                                                    if ((delegate.kindSet and 0x400) != 0) {
                                                        if (++count == 1) {
                                                            current = delegate
                                                        } else {
                                                            if (stack == null) {
                                                                stack = MutableVector(arrayOfNulls<Modifier.Node>(16))
                                                            }
                                                            if (current != null) {
                                                                stack.add(current)
                                                                current = null
                                                            }
                                                            stack.add(delegate)
                                                        }
                                                    }
                                                    delegate = delegate.child
                                                }
                                                if (count == 1) {
                                                    continue
                                                }
                                            }
                                            current = stack.pop()
                                        }
                                        // Children are searched with the same nearest-target rules
                                        // as in pass one. Each target found here is checked
                                        // against targetNodes and recorded the same way as above.
                                        val attachedNode = treeNode.node
                                        check(attachedNode.isAttached) { "visitChildren called on an unattached node" }
                                        val branches = MutableVector(arrayOfNulls<Modifier.Node>(16))
                                        val child = attachedNode.child
                                        if (child == null) {
                                            branches.addLayoutNodeChildren(attachedNode)
                                        } else {
                                            branches.add(child)
                                        }
                                        while (branches.isNotEmpty()) {
                                            var branch: Modifier.Node? = branches.removeAt(branches.size - 1)
                                            if ((branch!!.childKindSet and 0x400) == 0) {
                                                branches.addLayoutNodeChildren(branch)
                                            } else {
                                                while (branch != null) {
                                                    if ((branch.kindSet and 0x400) != 0) {
                                                        var branchStack: MutableVector? = null
                                                        while (branch != null) {
                                                            if (branch is TargetNode) {
                                                                val target = branch
                                                                if (lastTarget != null) {
                                                                    hasMultipleTargets = true
                                                                }
                                                                if (targetNodes.contains(target)) {
                                                                    changedTargets.add(target)
                                                                    needsUpdate = false
                                                                }
                                                                lastTarget = target
                                                            } else if ((branch.kindSet and 0x400) != 0 && branch is DelegatingNode) {
                                                                var delegate = branch.delegate
                                                                var count = 0
                                                                while (delegate != null) {
                                                                    if ((delegate.kindSet and 0x400) != 0) {
                                                                        if (++count == 1) {
                                                                            branch = delegate
                                                                        } else {
                                                                            if (branchStack == null) {
                                                                                branchStack = MutableVector(arrayOfNulls<Modifier.Node>(16))
                                                                            }
                                                                            if (branch != null) {
                                                                                branchStack.add(branch)
                                                                                branch = null
                                                                            }
                                                                            branchStack.add(delegate)
                                                                        }
                                                                    }
                                                                    delegate = delegate.child
                                                                }
                                                                if (count == 1) {
                                                                    continue
                                                                }
                                                            }
                                                            branch = branchStack.pop()
                                                        }
                                                        break
                                                    }
                                                    branch = branch.child
                                                }
                                            }
                                        }
                                        // The state is chosen only when no pending target was
                                        // found. Two or more targets use the event node's own
                                        // getFocusState(). Exactly one target uses that target's
                                        // currentState(), or Inactive if that is null. No targets
                                        // give Inactive. Example: a single target reporting null
                                        // yields Inactive.
                                        if (needsUpdate) {
                                            val state: FocusStatus? = if (hasMultipleTargets) {
                                                eventNode.getFocusState()
                                            } else if (lastTarget != null) {
                                                lastTarget.currentState() ?: FocusStatus.Inactive
                                            } else {
                                                FocusStatus.Inactive
                                            }
                                            eventNode.onStateChanged(state)
                                        }
                                    }
                                }
                                // Moves the next slot's control byte into the low byte for the
                                // event set scan.
                                slots = slots shr 8
                            }
                            if (slotCount != 8) {
                                break
                            }
                        }
                        if (group == eventLastGroup) {
                            break
                        }
                        group++
                    }
                }
                // All event nodes have been handled, so the set is emptied before the targets
                // refresh.
                eventNodes.clear()
                // Pass three walks targetNodes, which still holds every target collected in pass
                // one.
                val targetElements = targetNodes.elements
                val targetMetadata = targetNodes.metadata
                val targetLastGroup = targetMetadata.size - 2
                if (targetLastGroup >= 0) {
                    var group = 0
                    while (true) {
                        var slots = targetMetadata[group]
                        if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            val slotCount = 8 - ((group - targetLastGroup).inv() ushr 31)
                            for (slot in 0 until slotCount) {
                                if ((slots and 0xffL) < 128L) {
                                    val target = targetElements[(group shl 3) + slot] as TargetNode
                                    // Detached targets are skipped. They are still dropped by the
                                    // clear below.
                                    if (target.isAttached) {
                                        // previous is read before refreshState so that a change
                                        // can be detected. Event nodes are refreshed when the
                                        // state moved or when pass two deferred them to this
                                        // target, and not otherwise.
                                        val previous = target.currentState()
                                        target.refreshState()
                                        if (previous != target.currentState() || changedTargets.contains(target)) {
                                            target.refreshFocusEventNodes()
                                        }
                                    }
                                }
                                slots = slots shr 8
                            }
                            if (slotCount != 8) {
                                break
                            }
                        }
                        if (group == targetLastGroup) {
                            break
                        }
                        group++
                    }
                }
                // changedTargets is cleared with targetNodes because it is only meaningful for
                // this batch.
                targetNodes.clear()
                changedTargets.clear()
                // onInvalidated runs only after all three sets and changedTargets are empty.
                invalidator.onInvalidated.invoke()
                // The sets were cleared earlier, so these checks report only entries added during
                // the later passes or by onInvalidated.
                if (!propertiesNodes.isEmpty()) {
                    Checks.fail("Unprocessed FocusProperties nodes")
                }
                if (!eventNodes.isEmpty()) {
                    Checks.fail("Unprocessed FocusEvent nodes")
                }
                if (!targetNodes.isEmpty()) {
                    Checks.fail("Unprocessed FocusTarget nodes")
                }
            }
            11 -> {
                val restorer = receiver as b_2
                // Calls c only while f's currentState() is FocusStatus.Inactive. In any other
                // state nothing happens.
                if (restorer.f.currentState() == FocusStatus.Inactive) {
                    restorer.c.invoke()
                }
            }
            // Sends Toggle(false) through the overlay view model's sendEvent.
            12 -> (receiver as OverlayViewModel).sendEvent(Toggle(false))
            13 -> {
                val viewModel = receiver as BluetoothLockViewModel
                val state = viewModel.state
                val current = state.value
                // Replaces the state with LoadingState, keeping selectedIndex, tickets and assets.
                // Those values come from current, read before update, and not from the lambda's
                // argument.
                state.update { LoadingState(current.selectedIndex, current.tickets, current.assets) }
                val updated = state.value
                // Right after the update the value is a LoadingState unless another writer changed
                // it in between, so setRefreshing normally receives false.
                viewModel.setRefreshing(updated !is LoadingState && updated !is UserRefreshInProgress)
            }
            14 -> {
                val state = (receiver as BluetoothLockViewModel).state
                val current = state.value
                // Only the three result states return to LoadedState, with the same selection,
                // tickets and assets. Any other state is written back unchanged, and a
                // MutableStateFlow does not re-emit an equal value.
                state.value = if (current is LockSuccessState || current is UnlockSuccess || current is LockUnlockError) {
                    val tickets = state.value.tickets
                    val selectedIndex = state.value.selectedIndex
                    val assets = state.value.assets
                    LoadedState(selectedIndex, tickets, assets)
                } else {
                    state.value
                }
            }
            // Hides the dialog by setting DialogHidden.
            15 -> (receiver as AssetAccessViewModel).dialogState.value = DialogHidden
            // Kinds 16 and 17 both just call retry().
            16 -> (receiver as AssetAccessViewModel).retry()
            17 -> (receiver as AssetAccessViewModel).retry()
            // Kinds 18 to 20 act on the ride-type activity: 18 sends CreateOffer, 19 sends
            // CreateRequest with all four arguments null, and 20 finishes the activity.
            18 -> (receiver as SelectRideTypeToCreateActivity).handleEvent(CreateOffer)
            19 -> (receiver as SelectRideTypeToCreateActivity).handleEvent(CreateRequest(null, null, null, null))
            20 -> (receiver as SelectRideTypeToCreateActivity).finish()
            21 -> {
                val context = receiver as Context
                // Opens the system app details screen for this app. The URI is built from the
                // scheme "package" and context.packageName, giving package:<packageName>.
                context.startActivity(
                    Intent(
                        "android.settings.APPLICATION_DETAILS_SETTINGS",
                        Uri.fromParts("package", context.packageName, null)
                    )
                )
            }
            22 -> {
                val viewModel = receiver as NotificationSettingsViewModel
                val link = viewModel.link.value
                // A null link cannot be opened, so ErrorMessage is sent through the callback built
                // with 1 instead of OpenLink through the one built with 0.
                if (link != null) {
                    EventCallback(viewModel, 0).invoke(OpenLink(link))
                } else {
                    EventCallback(viewModel, 1).invoke(ErrorMessage())
                }
            }
            23 -> {
                val viewModel = receiver as NotificationSettingsViewModel
                // Starts NotificationSettingsJob without changing state first.
                viewModel.viewModelScope.launch(block = NotificationSettingsJob(viewModel, null))
            }
            24 -> {
                val viewModel = receiver as DeparturesViewModel
                val requestId = viewModel.requestId
                // Kinds 24 and 28 repeat the last fetch with the stored requestId, extras and
                // includeDetails, which defaults to false when null. Without a requestId they do
                // nothing.
                if (requestId != null) {
                    viewModel.fetch(requestId, viewModel.includeDetails ?: false, viewModel.extras)
                }
            }
            25 -> {
                val viewModel = receiver as MapViewModel
                val uiState = viewModel.uiState
                // Nothing happens while isLoading is true, or when the selected location or its
                // identifier is null.
                if (!uiState.value.isLoading) {
                    if (uiState.value.selectedLocation?.identifier != null) {
                        // The new state is whatever A_2.x returns for the current state and
                        // MapStateReducers.setLoading. loadDetails then reads identifier and
                        // filter from that new state, and the !! relies on it still having an
                        // identifier.
                        uiState.value = A_2.x(uiState.value, MapStateReducers.setLoading)
                        viewModel.loadDetails(uiState.value.selectedLocation?.identifier!!, uiState.value.filter)
                    }
                }
            }
            // Hands the press to the activity's own back handling.
            26 -> (receiver as OffersActivity).onBackPressed()
            27 -> {
                val viewModel = receiver as TripOverviewViewModel
                // Needs both trip and legs. isRefreshing is set to true before loadTrip is called,
                // and the !! reads are the same properties just checked.
                if (viewModel.trip != null && viewModel.legs != null) {
                    viewModel.isRefreshing.value = true
                    viewModel.loadTrip(viewModel.trip!!, viewModel.legs!!, false)
                }
            }
            28 -> {
                val viewModel = receiver as ArrivalsViewModel
                val requestId = viewModel.requestId
                // Same as kind 24, applied to the arrivals view model.
                if (requestId != null) {
                    viewModel.fetch(requestId, viewModel.includeDetails ?: false, viewModel.extras)
                }
            }
            else -> (receiver as ProductListActivity).onBackPressed()
        }
    }
}
