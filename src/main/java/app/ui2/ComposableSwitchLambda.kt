/*
 * Renders one of several list-style Compose contents selected by kind. Kinds 0 and 13 build a
 * column of rounded item rows inline, followed by a bordered footer note. Every other value,
 * including any kind outside 0 to 15, forwards param1 to another composable. In those cases param2
 * is passed on as flags with its lowest bit set. The changed argument given to invoke is never
 * read.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.requesttype.RequestTypeScreen
import app.ridesharing.ui.RideSharingComposables
import app.model.RewardsInfo
import app.lock.ui.LockScheduleUi
import app.ui.screens.SharedUi
import app.shared.util.SharedHelpers
import app.ui.lists.listItems
import app.ui.lists.listSection
import app.ui.payment.showPaymentMethods
import app.ui.payment.showPrices
import app.dispatch6.ViewUtils
import app.booking.ui3.PriceDisplays
import ui.community.CommunityUiData
import app.error.CommonUtils
import kotlin.Unit

/**
 * param1 holds the items to show. param2 has two roles: it is a color resource in kinds 0 and 13
 * and a flags value in every other kind.
 */
class ComposableSwitchLambda(
	val param1: List<*>,
	val param2: Int,
	val kind: Int,
) : Function2<Composer, Int, Unit> {

	@Composable
	override fun invoke(composer: Composer, changed: Int) {
		// Each kind from 1 to 15 has its own target, and any other value falls through to else.
		when (kind) {
			0 -> {
				// The cast does not check the elements, so an item of another type fails only when
				// forEach reaches it.
				@Suppress("UNCHECKED_CAST")
				val priceTexts = param1 as List<RewardsInfo>
				Column(
					modifier = Modifier.fillMaxWidth().padding(6.dp)
				) {
					// One row per item, so an empty list shows only the footer note.
					priceTexts.forEach { textObj ->
						// param2 is the color resource of the item background
						Row(horizontalArrangement = Arrangement.spacedBy(8.dp),
							verticalAlignment = Alignment.CenterVertically,
							modifier = Modifier.fillMaxWidth()
								.defaultMinSize(minHeight = 65.dp)
								.clip(RoundedCornerShape(6.dp))
								.background(colorResource(param2), RectangleShape)
								.padding(horizontal = 8.dp, vertical = 12.dp)) {
							// The icon is optional, and a null icon leaves the row with text only.
							textObj.icon?.let {
								BitmapImage(modifier = Modifier.size(32.dp), bitmap = it)
							}

							Column(modifier = Modifier.weight(1f))
							{
								Text(textObj.title, style = MaterialTheme.typography.titleSmall)
								val term = textObj.term
								// The term line appears only when term is non-null, and it is
								// formatted into the string resource.
								term?.let {
									Text(stringResource(2131886360, it), lineHeight = 18.sp, style = MaterialTheme.typography.bodyLarge)
								}
							}
							// The details button appears if either details or term is present, so
							// a reward with only a term still gets it.
							if (textObj.details != null || textObj.term != null) {
								com.google.firebase.components.i.c(shape = CircleShape) {
									RewardDetails(textObj)
								}
							}
						}
						// The spacer also follows the last row, which leaves 8 dp above the
						// footer.
						Spacer(Modifier.height(8.dp))
					}
					// Footer note below the list
					Text(
						stringResource(2131886363),
						modifier = Modifier.fillMaxWidth()
							.border(1.dp, colorResource(2131034342), RoundedCornerShape(12.dp))
							.clip(RoundedCornerShape(12.dp))
							.background(colorResource(2131034342).copy(alpha = 0.1f), RectangleShape)
							.padding(8.dp),
						lineHeight = 18.sp,
						style = MaterialTheme.typography.bodyLarge
					)
				}
			}
			1 -> {
				// OR-ing 1 sets the lowest bit before updateChangedFlags processes the value; the
				// same step repeats in each forwarding kind.
				RequestTypeScreen.chipRow(param1, composer, updateChangedFlags(param2 or 1))
			}
			2 -> {
				RideSharingComposables.CommunityChips(param1, composer, updateChangedFlags(param2 or 1))
			}
			3 -> {
				RideSharingComposables.RequestStatusIcons(param1, composer, updateChangedFlags(param2 or 1))
			}
			4 -> {
				SharedHelpers.showItemList(param1, composer, updateChangedFlags(param2 or 1))
			}
			5 -> {
				listItems(param1, composer, updateChangedFlags(param2 or 1))
			}
			6 -> {
				listSection(param1, composer, updateChangedFlags(param2 or 1))
			}
			7 -> {
				LockScheduleUi.showSchedule(param1, composer, updateChangedFlags(param2 or 1))
			}
			8 -> {
				showPrices(param1, composer, updateChangedFlags(param2 or 1))
			}
			9 -> {
				showPaymentMethods(param1, composer, updateChangedFlags(param2 or 1))
			}
			10 -> {
				SharedHelpers.showListItems(param1, composer, updateChangedFlags(param2 or 1))
			}
			11 -> {
				io.sentry.config.a_2.m(param1, composer, updateChangedFlags(param2 or 1))
			}
			12 -> {
				SharedUi.ListPlaceholder(param1, composer, updateChangedFlags(param2 or 1))
			}
			13 -> {
				// Like kind 0, a mismatched element only fails when it is reached during
				// iteration.
				@Suppress("UNCHECKED_CAST")
				val communityData = param1 as List<CommunityUiData>

				Column(
					modifier = Modifier.fillMaxWidth().padding(6.dp)
				) {
					communityData.forEach { textObj ->
						// param2 is the color resource of the item background
						Row(horizontalArrangement = Arrangement.spacedBy(8.dp),
							verticalAlignment = Alignment.CenterVertically,
							modifier = Modifier.fillMaxWidth()
								.defaultMinSize(minHeight = 65.dp)
								.clip(RoundedCornerShape(6.dp))
								.background(colorResource(param2), RectangleShape)
								.padding(horizontal = 8.dp, vertical = 12.dp)) {
							textObj.icon?.let {
								BitmapImage(modifier = Modifier.size(32.dp), bitmap = it)
							}

							val reward = textObj.reward
							val term = textObj.term
							Column(
								modifier = Modifier.weight(1f)
							) {
								Text(textObj.title, style = MaterialTheme.typography.titleSmall)

								// The points line needs driverAcceptPoints to be non-null. The
								// points are converted with toInt(), and a null term is formatted
								// as an empty string.
								reward?.driverAcceptPoints?.let {
									Text(
										stringResource(2131886361, it.toInt(), term ?: ""),
										lineHeight = 18.sp,
										style = MaterialTheme.typography.bodyLarge
									)
								}
							}
							// Unlike kind 0, the details button here requires both
							// rideCreationPoints and term, so either one missing hides it.
							if (reward?.rideCreationPoints != null && term != null) {
								com.google.firebase.components.i.c(shape = CircleShape) {
									CommunityRewardDetails(textObj)
								}
							}
						}
						Spacer(Modifier.height(8.dp))
					}
					// Footer note below the list
					Text(
						stringResource(2131886363),
						modifier = Modifier.fillMaxWidth()
							.border(1.dp, colorResource(2131034342), RoundedCornerShape(12.dp))
							.clip(RoundedCornerShape(12.dp))
							.background(colorResource(2131034342).copy(alpha = 0.1f), RectangleShape)
							.padding(8.dp),
						lineHeight = 18.sp,
						style = MaterialTheme.typography.bodyLarge
					)
				}
			}
			14 -> {
				PriceDisplays.showItems(param1, composer, updateChangedFlags(param2 or 1))
			}
			15 -> {
				ViewUtils.StopTimeList(param1, composer, updateChangedFlags(param2 or 1))
			}
			else -> {
				// This catches every kind not listed, including negative values.
				CommonUtils.ExpandableList(param1, composer, updateChangedFlags(param2 or 1))
			}
		}
	}
}
