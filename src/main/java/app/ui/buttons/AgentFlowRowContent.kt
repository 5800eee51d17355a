/*
 * Builds the content of a FlowRow of chips: a no-filter chip, then a latest-matches chip and one
 * chip per agent when agents is non-empty, then a filter chip. Every chip uses the same selected
 * look, a primary background and border at half alpha, and otherwise a surface background with a
 * color-resource border. The three fixed chips report clicks through FilterSelectionAction with
 * kinds 0, 1 and 2, which map to NO_FILTER, LATEST_MATCHES and FILTER with no agent. Agent chips
 * report clicks through AgentClickAction with their agent.
 */
package app.ui.buttons

import agentactions.AgentClickAction
import agentchips.AgentChipLabel
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.material.Chip
import androidx.compose.material.ChipDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.quavatra.biz.api.msc.model.RideSharingSearchAgent
import app.ridesharing.filter.FilterChip

/**
 * The result is a composable extension on FlowRowScope, so a caller passes it as FlowRow content,
 * and each flag is read only when that content composes.
 */
@OptIn(ExperimentalLayoutApi::class, ExperimentalMaterialApi::class)
fun AgentFlowRowContent(
    isNoFilterSelected: Boolean,
    onFilterSelected: (FilterChip, RideSharingSearchAgent?) -> Unit,
    agents: List<RideSharingSearchAgent>?,
    isLatestMatchesSelected: Boolean,
    isFilterSelected: Boolean,
    selectedAgent: RideSharingSearchAgent?,
): @Composable FlowRowScope.() -> Unit = {
    val noFilterBackground = if (isNoFilterSelected) {
        MaterialTheme.colors.primary.copy(alpha = 0.5f)
    } else {
        MaterialTheme.colors.surface
    }
    val noFilterColors = ChipDefaults.chipColors(backgroundColor = noFilterBackground)
    val noFilterBorderColor = if (isNoFilterSelected) {
        MaterialTheme.colors.primary.copy(alpha = 0.5f)
    } else {
        // An unselected no-filter chip keeps a surface background and takes its outline from a
        // color resource, so it stays visible against the surface.
        colorResource(2131034327)
    }
    val noFilterBorder = BorderStroke(1.dp, noFilterBorderColor)
    val onNoFilterClick = remember(onFilterSelected) { FilterSelectionAction(onFilterSelected, 0) }
    Chip(
        onClick = onNoFilterClick,
        border = noFilterBorder,
        colors = noFilterColors,
        content = FilterChipContents.noFilterLabel
    )

    if (!agents.isNullOrEmpty()) {
        // A null or empty agents list leaves only two chips, the no-filter chip and the filter
        // chip, and the latest-matches chip is dropped too.
        val latestBackground = if (isLatestMatchesSelected) {
            MaterialTheme.colors.primary.copy(alpha = 0.5f)
        } else {
            MaterialTheme.colors.surface
        }
        val latestColors = ChipDefaults.chipColors(backgroundColor = latestBackground)
        val latestBorderColor = if (isLatestMatchesSelected) {
            MaterialTheme.colors.primary.copy(alpha = 0.5f)
        } else {
            colorResource(2131034327)
        }
        val latestBorder = BorderStroke(1.dp, latestBorderColor)
        val onLatestClick = remember(onFilterSelected) { FilterSelectionAction(onFilterSelected, 1) }
        Chip(
            onClick = onLatestClick,
            border = latestBorder,
            colors = latestColors,
            content = FilterChipContents.latestMatchesLabel
        )

        for (agent in agents) {
            // Selection compares identifiers rather than instances, so a separately loaded
            // selectedAgent with the same identifier still highlights its chip, and a null
            // selectedAgent highlights none.
            val agentBackground = if (selectedAgent?.identifier == agent.identifier) {
                MaterialTheme.colors.primary.copy(alpha = 0.5f)
            } else {
                MaterialTheme.colors.surface
            }
            val agentColors = ChipDefaults.chipColors(backgroundColor = agentBackground)
            val agentBorderColor = if (selectedAgent?.identifier == agent.identifier) {
                MaterialTheme.colors.primary.copy(alpha = 0.5f)
            } else {
                colorResource(2131034327)
            }
            val agentBorder = BorderStroke(1.dp, agentBorderColor)
            // Unlike the fixed chips, the agent click handler is not remembered, so a new one is
            // built for each agent on each composition.
            Chip(
                onClick = AgentClickAction(29, onFilterSelected, agent),
                border = agentBorder,
                colors = agentColors,
                leadingIcon = FilterChipContents.agentLeadingIcon,
                content = { AgentChipLabel(agent) }
            )
        }
    }

    val filterBackground = if (isFilterSelected) {
        MaterialTheme.colors.primary.copy(alpha = 0.5f)
    } else {
        MaterialTheme.colors.surface
    }
    val filterColors = ChipDefaults.chipColors(
        backgroundColor = filterBackground,
        contentColor = colorResource(2131034353)
    )
    val filterBorderColor = if (isFilterSelected) {
        // The unselected filter chip uses another color resource for its border, the same one set
        // as its content color above.
        MaterialTheme.colors.primary.copy(alpha = 0.5f)
    } else {
        colorResource(2131034353)
    }
    val filterBorder = BorderStroke(1.dp, filterBorderColor)
    val onFilterClick = remember(onFilterSelected) { FilterSelectionAction(onFilterSelected, 2) }
    Chip(
        onClick = onFilterClick,
        border = filterBorder,
        colors = filterColors,
        leadingIcon = FilterChipContents.filterLeadingIcon,
        content = FilterChipContents.filterLabel
    )
}
