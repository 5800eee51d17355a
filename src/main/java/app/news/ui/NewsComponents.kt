package app.news.ui
import com.quavatra.android.fluidhub.R

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Menu
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.util.asBoldStyle
import app.icons.CategoryIconImage
import app.location.ActionDispatcher
import app.repository.ViewHelpers as UiHelpers
import app.theme2.AppTheme
import app.ui.compose.RemoteImage
import com.quavatra.android.fluidhub.common.config.FlavorConfig
import com.quavatra.biz.api.msc.model.NewsCategory
import com.quavatra.biz.api.msc.model.NewsChannel

/**
 * Category icon displayed in the category list.
 *
 * Draws the icon on a rounded background tinted with the channel's main colour.
 * When [AppTheme.isCompositionDarkTheme] is true the generic `Icons.Rounded.Menu`
 * icon is shown instead of the named category icon.
 *
 * @param iconName Plain-text icon name from the API.
 * @param iconColor Hex colour string for the icon tint; white when missing.
 * @param mainColor Optional channel theme colour for the background.
 */
@Composable
fun CategoryIcon(
    iconName: String?,
    iconColor: String?,
    mainColor: String?
) {
    // A missing icon colour falls back to white, so the tint is never null.
    val tintColor = iconColor ?: "#FFFFFF"

    // Without a channel main colour, the background falls back to a colour resource instead of
    // being parsed.
    val safeBackgroundColor = mainColor?.let { Color(UiHelpers.parseColorOrDefault(it, null)) }
        ?: colorResource(2131034353)
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(8.dp))
            .background(safeBackgroundColor)
            .padding(8.dp)
    ) {
        // The dark-theme branch tints with the same colour string, so tintColor must be in a form
        // android.graphics.Color.parseColor accepts, such as "#RRGGBB".
        if (AppTheme.isCompositionDarkTheme()) {
            Icon(
                imageVector = Icons.Rounded.Menu,
                contentDescription = "",
                tint = Color(android.graphics.Color.parseColor(tintColor))
            )
        } else {
            CategoryIconImage(Modifier.align(Alignment.Center), iconName, tintColor)
        }
    }
}

/**
 * Composable that renders the category list item: icon, title, subtitle and a divider.
 * Clicking the item hands the category and its channel to the action dispatcher.
 *
 * @param category Domain model for this category.
 * @param newsChannel Parent channel for action tracking and icon colours.
 * @param actionDispatcher Shared navigation/action dispatcher.
 */
@Composable
fun CategoryItem(
    category: NewsCategory,
    newsChannel: NewsChannel,
    actionDispatcher: ActionDispatcher?
) {
    val padding = 8.dp
    val margin = 16.dp
    // Clickable comes before padding, so the top padding is part of the touch target. With a null
    // dispatcher the item still reacts to taps but opens nothing.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                onClick = { actionDispatcher?.openCategory(category, newsChannel) }
            )
            .padding(top = padding)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = margin),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            CategoryIcon(category.iconName, newsChannel.iconColor, newsChannel.mainColor)
            // Spacer with end padding leaves a 16dp gap between the icon and the text column.
            Spacer(modifier = Modifier.padding(end = margin))
            Column {
                // A null title or subtitle is shown as an empty string rather than skipping the
                // Text.
                Text(
                    text = category.title ?: "",
                    style = MaterialTheme.typography.bodyLarge.asBoldStyle()
                )
                Text(
                    text = category.subtitle ?: "",
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
        // The 8dp bottom gap mirrors the 8dp top padding, so the row sits centred between the item
        // edge and the divider.
        Spacer(modifier = Modifier.padding(bottom = padding))
        // The divider is indented by the same 16dp margin as the row, so it starts under the icon.
        Divider(modifier = Modifier.padding(start = margin))
    }
}

/**
 * Channel header composable — logo, header image, and title.
 */
@Composable
fun ChannelHeader(
    newsChannel: NewsChannel,
    title: String?,
    contentDescription: String?
) {
    // The base URL is remembered once per composition, so a config change is not picked up while
    // this header stays composed.
    val bizURL = remember { FlavorConfig.get().webservice.bizURL }

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Logo
        newsChannel.logoFileReference?.let { fileRef ->
            RemoteImage(
                modifier = Modifier.padding(horizontal = 16.dp),
                imageURL = "$bizURL/files/$fileRef",
                sizingMode = ContentScale.Fit,
                contentDescription = contentDescription
            )
        }

        // Header image or title
        if (newsChannel.headerFileReference == null) {
            // The header image and the title are alternatives. When a header image exists, the
            // title is not rendered and only contentDescription describes it.
            ChannelTitle(title, newsChannel)
        } else {
            newsChannel.headerFileReference?.let { fileRef ->
                RemoteImage(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    imageURL = "$bizURL/files/$fileRef",
                    sizingMode = ContentScale.FillWidth,
                    contentDescription = contentDescription
                )
            }
        }
    }
}

/**
 * Channel title displayed over a coloured background with a decorative underline image.
 */
@Composable
private fun ChannelTitle(title: String?, channel: NewsChannel) {
    val safeMargin = 16.dp
    val safePadding = 16.dp
    Box(
        modifier = Modifier.padding(horizontal = safeMargin)
    ) {
        val safeBackgroundColor = channel.mainColor?.let { AppTheme.parseHexColor(it) }
            ?: colorResource(2131034155)
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(4.dp))
                .background(safeBackgroundColor)
                .padding(safePadding),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null title only drops the text. The background and the decorative line are still
            // drawn.
            if (title != null) {
                val textColor = channel.iconColor?.let { AppTheme.parseHexColor(it) }
                    ?: colorResource(2131034241)
                Text(
                    text = title,
                    color = textColor,
                    fontSize = 24.sp,
                    style = MaterialTheme.typography.bodyLarge
                )
            }
            RemoteImage(
                modifier = Modifier.fillMaxWidth(),
                resIdName = R.drawable.img_decorative_dashed_yellow_line,
                sizingMode = ContentScale.FillWidth
            )
        }
    }
}
