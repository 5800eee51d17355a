/*
 * Collects anchor maps, and on each emission picks the anchor the state should settle on and then
 * animates there. It looks up the current value's anchor and the anchors closestFloats returns for
 * the current offset. When there are two candidates, it chooses between them using segmentsByCount
 * as a velocity against the state's thresholds.
 */
package app.ui2

import kotlinx.coroutines.flow.FlowCollector

internal class SliderValueCollector(
    private val state: BookingState2,
    private val segmentsByCount: Float
) : FlowCollector<Map<Float, BookingValue2>> {
    override suspend fun emit(value: Map<Float, BookingValue2>) {
        // The !! throws if the current value has no key in the emitted map.
        val anchorPoint = value.findFloatKeyByValue(state.currentValue.value)!!
        val offset = state.currentOffset.value
        val positionalThreshold = state.positionalThreshold.value
        val velocityThreshold = state.velocityThreshold.value
        val anchorsCorrespondingToAnchorPoint = offset.closestFloats(value.keys)
        val targetAnchor = when {
            anchorsCorrespondingToAnchorPoint.size == 1 -> anchorsCorrespondingToAnchorPoint[0]
            // With no candidate anchors, the state stays on the current value's anchor.
            anchorsCorrespondingToAnchorPoint.isEmpty() -> anchorPoint
            else -> {
                val firstAnchor = anchorsCorrespondingToAnchorPoint[0]
                val secondAnchor = anchorsCorrespondingToAnchorPoint[1]
                // Velocity decides first; the positional threshold is only consulted when the velocity is too low
                when {
                    // For example, with anchor 0, offset 30 and candidates 0 and 100, the second
                    // candidate wins when segmentsByCount reaches the velocity threshold or 30 is
                    // not below positionalThreshold(0, 100).
                    anchorPoint <= offset -> {
                        if (segmentsByCount >= velocityThreshold ||
                            !(offset < positionalThreshold.invoke(firstAnchor, secondAnchor))
                        ) secondAnchor else firstAnchor
                    }

                    else -> {
                        if (!(segmentsByCount <= -velocityThreshold) &&
                            offset > positionalThreshold.invoke(secondAnchor, firstAnchor)
                        ) secondAnchor else firstAnchor
                    }
                }
            }
        }
        val targetState = value[targetAnchor]
        // When the chosen anchor maps to no state, or canSnapTo rejects that state, the offset
        // animates back to the current value's anchor.
        if (targetState == null || !state.canSnapTo.invoke(targetState)) {
            state.animateToOffset(anchorPoint, state.animationSpec)
        } else {
            state.animateTo(targetState, state.animationSpec)
        }
    }
}
