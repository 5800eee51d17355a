/*
 * Fills a lazy list in one of two modes, chosen by which public constructor is used. Mode 0 adds
 * count keyed items drawn by LazyItemContent, then one trailing loading item. Mode 1 adds one item
 * per entry in projects, each drawn by ButtonContentLambda. The callback is stored untyped and
 * cast back when items are drawn, so its type must fit the mode.
 */
package app.auth.keys

import androidx.compose.foundation.lazy.LazyListScope
import app.keys.ButtonContentLambda
import app.dispatch9.CallbackDispatcher
import app.theme3.GridItemKeyFunction
import app.ui.LazyItemContent

/**
 * Only the two public constructors call this one, so mode is always 0 or 1.
 */
class ProjectListContent private constructor(
    private val mode: Int,
    private val count: Int,
    private val projects: List<Any>,
    private val callback: Any
) : (LazyListScope) -> Unit {

    constructor(
        count: Int,
        projects: List<Any>,
        callback: (Any) -> Unit
    ) : this(0, count, projects, callback)

    constructor(
        projects: List<Any>,
        count: Int,
        callback: CallbackDispatcher
    ) : this(1, count, projects, callback)

    override fun invoke(scope: LazyListScope) {
        when (mode) {
            // LazyColumn content: the counted items, then one trailing item
            0 -> {
                scope.items(
                    count = count,
                    key = GridItemKeyFunction(4, projects)
                ) { index ->
                    LazyItemContent(
                        index,
                        projects,
                        callback as (Any) -> Unit
                    )
                }
                scope.item(
                    content = LoadingItemContent
                )
            }
            // LazyRow content: one item per entry
            else -> {

                // In this mode count is passed to every button and does not limit the items, so
                // three projects give three items.
                projects.forEachIndexed { index, project ->
                    scope.item {
                        ButtonContentLambda(
                            index,
                            count,
                            project,
                            callback as CallbackDispatcher
                        )
                    }
                }
            }
        }
    }
}
