/*
 * Groups several small callbacks into one function class, where the integer kind picks what invoke
 * does, and the companion holds one shared instance per kind. Kinds 0 and 2 mark a pop-up-to as
 * inclusive. Kinds 1 and 3 pop the back stack up to the "loading" route through those builders.
 * Kinds 5 to 7 set a pair of 20-unit edges on an edge config scope. The remaining kinds only cast
 * their argument.
 */
package app.auth.unauthenticated

import alignededge.AlignedEdgeSpec
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import ui.state.BaseViewModel
import edgeconfig.EdgeConfigScope
import edgespec.EdgeSpec
import loginstate.Edge
import loginstate.EdgeAlignment
import loginstate.HorizontalAxis
import loginstate.VerticalAxis

internal class ActionLambda<T>(private val kind: Int) : (T) -> Unit {
    override fun invoke(p: T) {
        when (kind) {
            0 -> (p as PopUpToBuilder).inclusive = true
            // Because popUpToLoading sets inclusive, the "loading" destination itself is popped as
            // well as everything above it.
            1 -> (p as NavOptionsBuilder).popUpTo("loading", popUpToLoading)
            2 -> (p as PopUpToBuilder).inclusive = true
            3 -> (p as NavOptionsBuilder).popUpTo("loading", popUpToSecond)
            4 -> p as String
            5 -> (p as EdgeConfigScope).setEdges(
                listOf(EdgeSpec(20, Edge.Start, HorizontalAxis), AlignedEdgeSpec(20, Edge.End, EdgeAlignment.End)),
                false,
            )
            6 -> (p as EdgeConfigScope).setEdges(
                listOf(EdgeSpec(20, Edge.Top, VerticalAxis), AlignedEdgeSpec(20, Edge.Bottom, EdgeAlignment.Bottom)),
                true,
            )
            7 -> (p as EdgeConfigScope).setEdges(
                listOf(EdgeSpec(20, Edge.Start, HorizontalAxis), AlignedEdgeSpec(20, Edge.End, EdgeAlignment.End)),
                true,
            )
            else -> (p as BaseViewModel) as AuthViewModel
        }
    }

    companion object {
        val popUpToLoading = ActionLambda<PopUpToBuilder>(0)
        val navigateLoading = ActionLambda<NavOptionsBuilder>(1)
        val popUpToSecond = ActionLambda<PopUpToBuilder>(2)
        val navigateLoadingAlt = ActionLambda<NavOptionsBuilder>(3)
        val showSnackbar = ActionLambda<String>(4)
        val signInCopy = ActionLambda<EdgeConfigScope>(5)
        val signInFlow = ActionLambda<EdgeConfigScope>(6)
        val linkAccountFlow = ActionLambda<EdgeConfigScope>(7)
    }
}
