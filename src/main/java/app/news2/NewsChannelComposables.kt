/*
 * Renders one news feed entry as a card that opens the entry's link through the given UriHandler
 * when tapped. NewsFeedEntryItem resolves the backend base URL and formats the publish date, then
 * passes the URL to NewsChannelHeader. NewsChannelHeader builds the channel icon address from that
 * URL, or falls back to a bundled placeholder drawable when there is no icon reference. Below the
 * header, the card shows the date when one exists and the entry title in large bold text.
 */
package app.news2
import com.quavatra.android.fluidhub.R

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quavatra.android.fluidhub.common.config.FlavorConfig
import com.quavatra.biz.api.msc.model.NewsChannel
import com.quavatra.biz.api.msc.model.NewsFeedEntry
import dates.formatDate
import dates.localizedPattern
import image.NetworkImage
import preview.isPreviewMode

@Composable
internal fun NewsFeedEntryItem(
  newsFeedEntry: NewsFeedEntry,
  contentDescription: String?,
  uriHandler: UriHandler,
  channel: NewsChannel?,
) {
  val isInPreview = isPreviewMode()
  // The remember call has no keys, so the URL is read once per composition instance. In preview
  // mode FlavorConfig is not consulted and the base is empty.
  val baseUrl = remember {
    if (isInPreview) "" else FlavorConfig.get().webservice.bizURL
  }
  // Keyed on publishedAt, so the text is reformatted only when the timestamp changes. It is
  // displayed only when publishedAt is non-null.
  val date = remember(newsFeedEntry.publishedAt) {
    val pattern = localizedPattern("ddMMyyyy HHmm")
    formatDate(newsFeedEntry.publishedAt, pattern)
  }
  Card(
    modifier = Modifier
      .fillMaxWidth()
      .clickable(onClick = { uriHandler.openUri(newsFeedEntry.link) }),
    shape = RoundedCornerShape(6.dp),
    elevation = 4.dp,
  ) {
    Column(
      modifier = Modifier.padding(all = 12.dp),
    ) {
      NewsChannelHeader(
        channel = channel,
        contentDescription = contentDescription,
        baseUrl = baseUrl,
      )
      if (newsFeedEntry.publishedAt != null) {
        Text(
          text = date,
          fontSize = 14.sp
        )
      }
      // A missing title becomes empty text. minLines = 2 keeps short or empty titles at two lines
      // of height, so cards stay similar in size.
      Text(
        text = newsFeedEntry.title.orEmpty(),
        minLines = 2,
        fontWeight = FontWeight.ExtraBold,
        fontSize = 24.sp
      )
    }
  }
}

@Composable
internal fun NewsChannelHeader(
  channel: NewsChannel?,
  contentDescription: String?,
  baseUrl: String?,
) {
  Row(
    modifier = Modifier
      .fillMaxWidth()
      .padding(bottom = 6.dp),
    horizontalArrangement = Arrangement.spacedBy(6.dp),
    verticalAlignment = Alignment.CenterVertically
  ) {
    // Channel Logo/Icon
    val iconFileReference = channel?.iconFileReference
    if (iconFileReference != null) {
      NetworkImage(
        modifier = Modifier.size(24.dp),
        url = "$baseUrl/files/$iconFileReference",
        contentScale = ContentScale.Crop,
        contentDescription = contentDescription,
      )
    } else {
      // Used when the channel or its icon reference is null. This image gets no content
      // description.
      NetworkImage(
        modifier = Modifier.size(24.dp),
        resId = R.drawable.img_presetlocation_placeholder,
        contentScale = ContentScale.Crop,
      )
    }

    // Channel Name
    val channelTitle = channel?.title
    // When there is no title, the row holds only the icon.
    if (channelTitle != null) {
      Text(
        text = channelTitle,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = MaterialTheme.typography.titleSmall
      )
    }
  }
}
