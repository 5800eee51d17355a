package app.compose.content2

import app.error.animateToDefault

/** Calls [animateToDefault] when [targetValue] differs from the holder's open state. */
suspend fun StateUpdateCoroutine(targetValue: Boolean,stateHolder:SheetStateHolder
) {
    // Throws if the open state is null or not a Boolean. Equal values skip the animation.
    if(targetValue != stateHolder.openState.value as Boolean) {

        animateToDefault(
        stateHolder,targetValue)
    }
}
