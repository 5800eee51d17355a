/*
 * Draws one of twenty composable layouts, picked by a numeric kind, from three untyped slots and
 * an optional receiver. The constructors store the kind and slots, and `invoke` is then called
 * from a composition. `invoke` branches on the kind and casts each slot to the type that branch
 * needs at the point of use. The receiver passes in scope from the caller: `PaddingValues` for
 * kinds 5, 9, 12 and 13 and for the loading states of kinds 11 and 16, and a `RowScope` for kind
 * 19. Any kind outside 0 to 19 falls through to the share-options sheet.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.ChipDefaults
import androidx.compose.material.ContentAlpha
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FilterChip
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Text
import androidx.compose.material.TitleIconModifier
import androidx.compose.material.TitleInsetWithoutIcon
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.actions.ResendButton
import app.common.ItemDetailsCard
import app.common.LastUpdatedText
import app.community.CommunityCard
import app.community.header.CommunityLogo
import app.community.invite.CommunityInviteContent
import app.community.model.CardMode
import app.design.LoadingScreen
import app.design.bold
import app.details.ItemDetails
import app.dialogs.DialogController
import app.entries.EntryListActions
import app.entries.EntryListMode
import app.entries.EntryListViewModel
import app.feed.EntriesRefreshing
import app.feed.EntriesState
import app.feed.entryItems
import app.form.ContinueButton
import app.form.FormFields
import app.form.FormHeader
import app.form.FormHint
import app.form.InputField
import app.form.SelectableList
import app.form.input.InputState
import app.form.input.InvalidInputState
import app.form.state.FormContent
import app.form.state.FormLoading
import app.form.state.FormState
import app.header.HeaderIcons
import app.images.decodeImage
import app.inbox.inboxItems
import app.inbox.state.InboxContent
import app.inbox.state.InboxLoading
import app.inbox.state.InboxRefreshing
import app.inbox.state.InboxState
import app.loading.LoadingIndicator
import app.location.LocationViewModel
import app.menu.MenuContent
import app.menu.MenuOption
import app.notifications.NotificationPreferenceItem
import app.notifications.content.NotificationSettingsContent
import app.notifications.state.NotificationSettingsLoaded
import app.notifications.state.NotificationSettingsLoading
import app.notifications.state.NotificationSettingsSaving
import app.notifications.state.NotificationSettingsState
import app.permissions.PermissionRequest
import app.rides.DeclineRequestButton
import app.rides.LocationPermissionBanner
import app.rides.RequestStateButton
import app.search.SearchSheet
import app.search.model.SearchState
import app.selection.SelectionListState
import app.share.SheetController
import app.share.ShareOption
import app.sheets.JoinButtons
import app.sheets.OptionsSheet
import app.status.LastUpdateState
import app.tags.Tag
import app.theme.isDarkTheme
import app.theme.isPreview
import app.toolbar.ToolbarIcons
import app.widgets.RefreshButton
import com.quavatra.biz.api.msc.model.CommunityConnection
import com.quavatra.biz.api.msc.model.NotificationPreference
import com.quavatra.biz.api.msc.model.RideSharingRequest
import com.quavatra.biz.api.msc.model.RideSharingRequestState
import java.io.Serializable

/**
 * Composable content used by several screens; [kind] selects which content is shown and
 * [first], [second] and [third] carry its captured values.
 */
class ScreenLambda(
	val kind: Int,
	val first: Any?,
	val second: Any?,
	val third: Any?,
) {
	/**
	 * Takes its arguments in the order first, third, second, kind and forwards them in kind-first
	 * order. The parameter types narrow what callers can pass, but the stored fields stay `Any?`.
	 */
	constructor(first: Any?, third: Serializable?, second: (() -> Any?)?, kind: Int) :
		this(kind, first, second, third)

	/**
	 * Takes the callback slot first and a nullable string as the first slot, then forwards
	 * everything in kind-first order like the other constructors.
	 */
	constructor(second: (() -> Any?)?, first: String?, third: Any?, kind: Int) :
		this(kind, first, second, third)

	/**
	 * Casts happen only inside the branch that runs. A slot holding the wrong type throws
	 * `ClassCastException` during composition of that branch, and slots a branch never reads are
	 * never checked.
	 */
	@OptIn(ExperimentalMaterialApi::class)
	@Suppress("UNCHECKED_CAST")
	@Composable
	operator fun invoke(receiver: Any?) {
		// Kinds 0 to 19 each have a branch; any other value, negative ones included, reaches the
		// `else` share sheet.
		when (kind) {
			// Kind 0: in a preview the text is the fixed "Now" and `first` is never cast, so it
			// may hold anything there. Otherwise `first` must be a `LastUpdateState`. `second`
			// handles clicks on the text and `third` drives the refresh button.
			0 -> Row(horizontalArrangement = Arrangement.spacedBy(dimensionResource(2131099755))) {
				LastUpdatedText(
					if (isPreview()) "Now" else (first as LastUpdateState).update.time.format(),
					second as () -> Unit,
				)
				RefreshButton(third as () -> Unit)
			}

			1 -> {
				// Kind 1: reading `.value` during composition makes this branch recompose whenever
				// the search state changes.
				val query = (third as State<SearchState>).value.query
				val onQueryChange = first as (String) -> Unit
				// Keyed on the callback, so the same wrapper instance is reused across
				// recompositions until a different callback object arrives. The same holds for the
				// search wrapper below.
				val queryChanged = remember(onQueryChange) { { value: String -> onQueryChange(value) } }
				val onSearch = second as (String) -> Unit
				val searchRequested = remember(onSearch) { { value: String -> onSearch(value) } }
				SearchSheet(query, queryChanged, searchRequested)
			}

			2 -> {
				val options = first as List<String>
				// Kind 2: one menu item per string, and an empty list renders nothing and never
				// casts `second` or `third`. `indexOf` returns the first match, so with
				// ["A","B","A"] clicking the third item reports index 0.
				for (option in options) {
					val onIndexSelected = second as (Int) -> Unit
					val onOptionSelected = third as (String) -> Unit
					// The index callback always runs before the string callback for the same
					// click.
					DropdownMenuItem(onClick = {
						onIndexSelected(options.indexOf(option))
						onOptionSelected(option)
					}) {
						Text(option)
					}
				}
			}

			// Kind 3: action row for a ride-sharing request taken from `first`.
			3 -> Column(
				Modifier.background(MaterialTheme.colors.i()).padding(horizontal = 12.dp)
			) {
				Row(Modifier.fillMaxWidth().padding(vertical = 2.dp)) {
					val request = first as RideSharingRequest
					// The state button appears only for pending or accepted requests. Any other
					// state leaves an empty row.
					if (request.state == RideSharingRequestState.PENDING ||
						request.state == RideSharingRequestState.ACCEPTED
					) {
						val onStateAction = second as (RideSharingRequest, Any?) -> Unit
						// Each button gets `weight(1f)`, so a pending request splits the row
						// evenly between its two buttons, while an accepted one gives the state
						// button the full width.
						RequestStateButton(
							request.state,
							Modifier.weight(1f),
							{ value: Any? -> onStateAction(request, value) },
						)
					}
					// Only pending requests can be declined.
					if (request.state == RideSharingRequestState.PENDING) {
						Spacer(Modifier.width(12.dp))
						// The decline callback receives the request together with whatever value
						// the button reports, mirroring the state-button callback above.
						val onDecline = third as (RideSharingRequest, Any?) -> Unit
						DeclineRequestButton(Modifier.weight(1f), { value: Any? -> onDecline(request, value) })
					}
				}
			}

			// Kind 4: the error flag and message come from the `InvalidInputState` subtype. For
			// any other input state the message is null and the flag is false.
			4 -> Column(Modifier.fillMaxWidth().padding(16.dp)) {
				FormHeader()
				Spacer(Modifier.height(12.dp))
				val state = first as InputState
				val invalid = state as? InvalidInputState
				InputField(state.value, third as (String) -> Unit, state is InvalidInputState, invalid?.message)
				Spacer(Modifier.height(12.dp))
				FormHint()
				Spacer(Modifier.height(16.dp))
				ContinueButton(second as () -> Unit)
			}

			// Kind 5: the receiver padding is applied before the fixed 12dp, so the content sits
			// inside both.
			5 -> Column(
				Modifier.fillMaxWidth().padding(receiver as PaddingValues).padding(12.dp),
				verticalArrangement = Arrangement.spacedBy(8.dp),
			) {
				// Form states other than loading or content leave the column empty.
				when (val state = first as FormState) {
					is FormLoading -> LoadingScreen()
					is FormContent -> {
						FormFields(state, third as (String) -> Unit)
						ResendButton(second as () -> Unit)
					}
					else -> {}
				}
			}

			// Kind 6: actions show only in `SELECTION` mode. Reading the `State` value recomposes
			// this branch when the mode changes, and any other mode renders nothing.
			6 -> if ((first as State<EntryListMode>).value == EntryListMode.SELECTION) {
				Row {
					val viewModel = second as EntryListViewModel
					val dialogs = third as DialogController
					// Delete receives the dialog controller from `third`, while export is bound as
					// a method reference with no extra argument.
					IconButton(
						onClick = { viewModel.deleteSelectedEntries(dialogs) },
						content = EntryListActions.delete,
					)
					IconButton(onClick = viewModel::exportSelectedEntries, content = EntryListActions.export)
				}
			}

			// Kind 7: back button, title, then optional actions.
			7 -> Column {
				Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
					IconButton(onClick = second as () -> Unit, content = ToolbarIcons.back)
					Spacer(Modifier.width(20.dp))
					Text(
						first as String,
						color = MaterialTheme.colors.i(),
						style = bold(MaterialTheme.typography.h2),
					)
					val actions = third as (@Composable () -> Unit)?
					if (actions != null) {
						// The weighted spacer is added only when actions exist. It pushes them to
						// the end, and without actions the title stays start-aligned.
						Spacer(Modifier.weight(1f))
						actions()
					}
				}
			}

			// Kind 8: hands the details and both callbacks to the card unchanged.
			8 -> ItemDetailsCard(first as ItemDetails, second as () -> Unit, third as () -> Unit)

			// Kind 9: the receiver padding is applied to whichever of the indicator or the list is
			// shown.
			9 -> {
				val paddingValues = receiver as PaddingValues
				val state = first as SelectionListState
				if (state.isLoading) {
					LoadingIndicator(Modifier.padding(paddingValues))
				} else {
					SelectableList(
						Modifier.padding(paddingValues),
						state.items,
						state.selection,
						second as () -> Unit,
						third as (Any?) -> Unit,
					)
				}
			}

			// Kind 10: reading the `MutableState` value ties the banner's visibility to it, so
			// toggling the state recomposes this branch.
			10 -> {
				val visible = (second as MutableState<Boolean>).value
				val permissionRequest = third as PermissionRequest
				val viewModel = first as LocationViewModel
				// The permission launch is wrapped in a lambda, while the location fetch is a
				// method reference bound to this view model.
				LocationPermissionBanner(
					visible,
					{ permissionRequest.launch() },
					viewModel::fetchDeviceLocation,
				)
			}

			11 -> {
				val state = first as NotificationSettingsState
				// Kind 11: loaded and saving states both show the settings list. The loading state
				// shows an indicator, and any other state renders nothing.
				if (state is NotificationSettingsLoaded || state is NotificationSettingsSaving) {
					Column(
						Modifier.verticalScroll(rememberScrollState()),
						horizontalAlignment = Alignment.CenterHorizontally,
					) {
						Column(
							Modifier.padding(12.dp)
								.fillMaxWidth()
								.clip(RoundedCornerShape(12.dp))
								.background(MaterialTheme.colors.i())
						) {
							val preferences = state.preferences
							// A null preference list leaves the rounded card empty, but the save
							// button is still drawn.
							if (preferences != null) {
								for (preference in preferences) {
									// Each item gets the same toggle callback from `third`, which
									// receives the preference and its new boolean value.
									NotificationPreferenceItem(
										preference,
										third as (NotificationPreference, Boolean) -> Unit,
									)
									Spacer(Modifier.height(6.dp))
								}
							}
						}
						// The save button stays rendered during `NotificationSettingsSaving`; this
						// branch does not hide it.
						Button(
							onClick = second as () -> Unit,
							modifier = Modifier.padding(top = 6.dp),
							shape = CircleShape,
							colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(2131034353)),
							content = NotificationSettingsContent.save,
						)
					}
				} else if (state == NotificationSettingsLoading) {
					// The receiver padding is read only in this loading case, so the loaded layout
					// never casts `receiver`.
					LoadingIndicator(Modifier.fillMaxSize().padding(receiver as PaddingValues))
				}
			}

			// Kind 12: the receiver padding is applied outside the scroll, and the 12dp is applied
			// inside it, so the inner margin scrolls with the content.
			12 -> Column(
				Modifier.fillMaxSize()
					.padding(receiver as PaddingValues)
					.verticalScroll(rememberScrollState())
					.padding(12.dp)
			) {
				Text(
					stringResource(2131888214),
					Modifier.padding(top = 6.dp, bottom = 12.dp),
					style = MaterialTheme.typography.h6,
				)
				val connection = first as CommunityConnection
				val onOpenFile = second as (CommunityConnection, String) -> Unit
				// The card is shown in detail mode, never selected, with the privacy policy
				// visible. Opening the policy passes the connection along with the file reference.
				CommunityCard(
					icon = connection.icon,
					name = connection.name,
					message = connection.invitation.message,
					selected = false,
					showPrivacyPolicy = true,
					privacyPolicyFileReference = connection.invitation.privacyPolicyFileReference,
					onOpenPrivacyPolicy = { fileReference: String -> onOpenFile(connection, fileReference) },
					mode = CardMode.DETAIL,
				)
				Spacer(Modifier.height(12.dp))
				Text(
					stringResource(2131888211),
					Modifier.padding(top = 6.dp, bottom = 12.dp),
					style = MaterialTheme.typography.h6,
				)
				val onJoin = third as (CommunityConnection) -> Unit
				// The join callback receives the connection captured from `first`.
				JoinButtons(stringResource(2131888208), stringResource(2131888202), { onJoin(connection) })
			}

			// Kind 13: full-screen invite view.
			13 -> Column(
				Modifier.fillMaxSize()
					.padding(receiver as PaddingValues)
					.background(MaterialTheme.colors.i())
					.padding(horizontal = 16.dp)
			) {
				// The spacer has weight 1 and the inner column weight 8, so the space is split
				// 1:8. For example, 900dp gives a 100dp top gap and 800dp of content.
				Spacer(Modifier.weight(1f))
				Column(
					Modifier.weight(8f).fillMaxWidth(),
					horizontalAlignment = Alignment.CenterHorizontally,
				) {
					// `first` must hold encoded image bytes, which are decoded here for the logo.
					CommunityLogo(image = decodeImage(first as ByteArray))
					Spacer(Modifier.height(24.dp))
					// The community name from `third` is inserted as the format argument of the
					// string resource.
					Text(
						stringResource(2131888205, third as String),
						color = MaterialTheme.colors.e(),
						textAlign = TextAlign.Center,
						style = MaterialTheme.typography.h6,
					)
					Spacer(Modifier.height(12.dp))
					Card(
						modifier = Modifier.fillMaxWidth(),
						shape = RoundedCornerShape(12.dp),
						backgroundColor = colorResource(2131034342).copy(alpha = 0.1f),
						border = BorderStroke(1.dp, colorResource(2131034342)),
						elevation = 0.dp,
						content = CommunityInviteContent.details,
					)
					Spacer(Modifier.height(24.dp))
					// The accept button only invokes `second`; the invite details come from a
					// fixed content block.
					OutlinedButton(
						onClick = second as () -> Unit,
						modifier = Modifier.padding(horizontal = 12.dp),
						shape = CircleShape,
						border = BorderStroke(1.dp, colorResource(2131034353)),
						colors = ButtonDefaults.outlinedButtonColors(contentColor = colorResource(2131034353)),
						content = CommunityInviteContent.acceptButton,
					)
				}
			}

			// Kind 14: `pullRefresh` lets the drag gesture drive `refreshState`. The indicator is
			// drawn after the list so it appears on top, and it spins while the state is
			// `EntriesRefreshing`.
			14 -> {
				val refreshState = first as PullRefreshState
				Box(Modifier.pullRefresh(refreshState).fillMaxSize()) {
					val state = second as EntriesState
					val onEntryClick = third as (Any?) -> Unit
					LazyColumn(Modifier.fillMaxSize()) { entryItems(state, onEntryClick) }
					PullRefreshIndicator(state is EntriesRefreshing, refreshState, Modifier.align(Alignment.TopCenter))
				}
			}

			// Kind 15: one filter chip per tag. Selection is read only from `second`, a nullable
			// id list, and null means no tag is selected.
			15 -> for (tag in first as List<Tag>) {
				val selectedIds = second as List<*>?
				val selected = if (selectedIds != null) selectedIds.contains(tag.id) else false
				// In a dark theme selected chips use a color resource; otherwise they use a theme
				// color.
				val selectedColor = if (isDarkTheme()) colorResource(2131034353) else MaterialTheme.colors.f()
				val colors = ChipDefaults.filterChipColors(
					backgroundColor = Color.Transparent,
					selectedBackgroundColor = selectedColor,
				)
				// Unselected chips are outlined.
				val border = if (selected) null else BorderStroke(1.dp, MaterialTheme.colors.e().copy(alpha = 0.24f))
				val onToggle = third as (Tag) -> Unit
				// A click passes the tag to `third`. Whether the chip shows as selected changes
				// only once `second` changes.
				FilterChip(selected = selected, onClick = { onToggle(tag) }, border = border, colors = colors) {
					Text(tag.name)
				}
			}

			// Kind 16: content and refreshing states share the pull-to-refresh list. The loading
			// state shows an indicator, and any other state renders nothing.
			16 -> {
				val state = first as InboxState
				if (state is InboxContent || state is InboxRefreshing) {
					val refreshState = second as PullRefreshState
					Box(Modifier.pullRefresh(refreshState)) {
						val onItemClick = third as (Any?) -> Unit
						LazyColumn(
							Modifier.fillMaxSize(),
							contentPadding = PaddingValues(12.dp),
							verticalArrangement = Arrangement.spacedBy(8.dp),
						) { inboxItems(state, onItemClick) }
						// The indicator follows the view state, so it spins only for
						// `InboxRefreshing`.
						PullRefreshIndicator(
							state is InboxRefreshing,
							refreshState,
							Modifier.align(Alignment.TopCenter),
						)
					}
				} else if (state == InboxLoading) {
					// As in kind 11, `receiver` is cast only for the loading indicator.
					LoadingIndicator(Modifier.fillMaxSize().padding(receiver as PaddingValues))
				}
			}

			// Kind 17: back button plus a title column that takes the remaining width, with a
			// caption-style subtitle shown only when `third` is non-null.
			17 -> Column {
				Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
					IconButton(onClick = second as () -> Unit, content = HeaderIcons.back)
					Spacer(Modifier.width(20.dp))
					Column(Modifier.weight(1f)) {
						Text(
							first as String,
							color = MaterialTheme.colors.i(),
							style = bold(MaterialTheme.typography.h2),
						)
						val subtitle = third as String?
						if (subtitle != null) {
							Text(subtitle, color = MaterialTheme.colors.i(), style = MaterialTheme.typography.caption)
						}
					}
				}
			}

			// Kind 18: a click collapses the menu by clearing the expanded state first, then
			// reports the option.
			18 -> {
				val onOptionSelected = first as (MenuOption) -> Unit
				val option = second as MenuOption
				val expanded = third as MutableState<Boolean>
				DropdownMenuItem(onClick = {
					expanded.value = false
					onOptionSelected(option)
				}, content = MenuContent.item)
			}

			// App bar layout: optional navigation icon, title, then actions.
			19 -> {
				val navigationIcon = first as (@Composable () -> Unit)?
				if (navigationIcon == null) {
					// Without a navigation icon, a fixed inset takes its place so the title keeps
					// its start offset.
					Spacer(TitleInsetWithoutIcon)
				} else {
					Row(TitleIconModifier, verticalAlignment = Alignment.CenterVertically) {
						// The navigation icon is drawn at high content alpha, while the actions
						// below get medium alpha.
						CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.high, content = navigationIcon)
					}
				}
				// The title row takes the remaining width through `weight(1f)`, which needs the
				// caller's `RowScope`.
				val rowScope = receiver as RowScope
				Row(
					with(rowScope) { Modifier.fillMaxHeight().weight(1f) },
					verticalAlignment = Alignment.CenterVertically,
				) {
					ProvideTextStyle(MaterialTheme.typography.h6) {
						(second as @Composable () -> Unit)()
					}
				}
				// Unlike kind 7, actions here must be non-null and receive a `RowScope`.
				val actions = third as @Composable RowScope.() -> Unit
				CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
					Row(content = actions)
				}
			}

			else -> {
				// Default branch: a share-option sheet inset above the navigation bar.
				val modifier = Modifier.fillMaxWidth().navigationBarsPadding().padding(bottom = 14.dp)
				val onOptionSelected = first as (ShareOption) -> Unit
				val option = second as ShareOption
				val sheet = third as SheetController
				OptionsSheet(
					modifier,
					{
						onOptionSelected(option)
						sheet.close()
					},
					{ sheet.close() },
				)
			}
		}
	}
}
