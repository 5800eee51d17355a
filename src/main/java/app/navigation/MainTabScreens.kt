package app.navigation

import account.settings.AccountViewModel
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.account.edit.withoutNeverModifiable
import app.account.session.AccountSessionManager
import app.account.session.GuestModeDisabler
import app.account2.UserRepository
import app.debug.NavigationDispatcher
import app.di2.AppComponent
import app.feedback3.FeedbackFormArguments
import app.store3.GroupedStoreKey
import app.theme4.ThemedActivity
import app.tsp.viewmodel.TspViewModel
import app.service.ServiceItemUI
import androidx.compose.runtime.livedata.observeAsState
import app.ui.event.News
import app.ui.event.SelectedUserGroup
import app.ui.event.SignUp
import app.ui.event.UiEvent
import app.ui.event.UrlDestination
import com.quavatra.android.fluidhub.R
import com.quavatra.android.fluidhub.common.config.BillingFeature
import com.quavatra.android.fluidhub.common.config.FlavorConfig
import com.quavatra.android.fluidhub.common.config.FluidGoFeature
import com.quavatra.android.fluidhub.ui.feature.account.about.msp.AboutMspActivity
import com.quavatra.android.fluidhub.ui.feature.account.communityconnections.communities.CommunitiesActivity
import com.quavatra.android.fluidhub.ui.feature.account.delete.DeleteUserAccountActivity
import com.quavatra.android.fluidhub.ui.feature.account.info.AccountActivity
import com.quavatra.android.fluidhub.ui.feature.account.edit.EditAccountActivity
import com.quavatra.android.fluidhub.ui.feature.account.logbook.LogbookActivity
import com.quavatra.android.fluidhub.ui.feature.account.profile_services.notification.NotificationSettingsActivity
import com.quavatra.android.fluidhub.ui.feature.billing.spendings.SpendingsActivity
import com.quavatra.android.fluidhub.ui.feature.billing.vouchers.VouchersActivity
import com.quavatra.android.fluidhub.ui.feature.booking.overview.ui.BookingHistoryActivity
import com.quavatra.android.fluidhub.ui.feature.licenses.LicensesActivity
import com.quavatra.android.fluidhub.ui.feature.payment.PaymentMethodsActivity
import com.quavatra.biz.api.msc.model.Msp
import com.quavatra.biz.api.msc.model.NewsChannel
import com.quavatra.biz.api.msc.model.NewsFeedEntry
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import dagger.hilt.internal.GeneratedComponentManager
import news.NewsViewModel
import ui.state.BaseViewModel

/*
 * The main screen's News, Services and Profile tabs (MainNavHost) in their plainest working form:
 * their compiled forms are collapsed into one renamed name (SharedUi.ContentScreen) and exist
 * nowhere in source form. Each shows what its view model or source gives; an entry whose screen is not in the
 * build is not drawn.
 */

/**
 * The News tab: the news channels and the feed (NewsViewModel's news repository: the channel and feed stores); a
 * feed entry opens in the news list, full screen. A channel that takes feedback has the compiled channel item's row
 * (ActionRunner kind 2), which hands the channel's forms to [onFeedback] (MainActivityEventHandler kind 2).
 */
@Composable
internal fun NewsTabScreen(modifier: Modifier, navigate: (UiEvent) -> Unit, onFeedback: (FeedbackFormArguments) -> Unit) {
    val viewModel: NewsViewModel = hiltViewModel()
    val channels by remember(viewModel) {
        viewModel.newsProvider.channelStore.stream(GroupedStoreKey(null, null))
            .mapNotNull { it.dataOrNull() as List<*>? }
            .map { it.filterIsInstance<NewsChannel>() }
    }.collectAsStateWithLifecycle(emptyList())
    val feed by remember(viewModel) {
        viewModel.newsProvider.feedStore.stream(GroupedStoreKey(null, null))
            .mapNotNull { it.dataOrNull() as List<*>? }
            .map { it.filterIsInstance<NewsFeedEntry>() }
    }.collectAsStateWithLifecycle(emptyList())
    LazyColumn(modifier) {
        item { TabHeader(stringResource(R.string.title_news)) }
        items(channels) { channel ->
            Text(channel.title, Modifier.padding(horizontal = 16.dp, vertical = 8.dp), style = MaterialTheme.typography.subtitle1)
        }
        items(channels.filter { it.feedbackId != null || it.torreTixId != null }) { channel ->
            Text(
                stringResource(R.string.feedback_form_heading) + ": " + channel.title,
                Modifier.fillMaxWidth()
                    .clickable { onFeedback(FeedbackFormArguments(channel.feedbackId, channel.torreTixId, channel.title, null)) }
                    .padding(horizontal = 16.dp, vertical = 8.dp),
            )
        }
        items(feed) { entry ->
            TabCard({ navigate(News(showFullScreen = true, newsId = entry.id)) }) {
                Text(entry.title, style = MaterialTheme.typography.subtitle1)
                Text(entry.teaserText)
                Text("${entry.publisherName} · ${entry.categoryTitle}", style = MaterialTheme.typography.caption)
            }
        }
    }
}

/**
 * The Services tab: the mobility service providers (TspViewModel.services, which its services collector fills with
 * the visible service providers); a click opens the provider's
 * details (TspViewModel.navigateToTripServiceProvider, a navigation event of the view model the activity handles).
 */
@Composable
internal fun ServicesTabScreen(modifier: Modifier) {
    val viewModel: TspViewModel = hiltViewModel()
    ObserveViewModel(viewModel)
    val services by viewModel.services.observeAsState()
    LazyColumn(modifier) {
        item { TabHeader(stringResource(R.string.tab_services)) }
        items((services as? List<*>).orEmpty().filterIsInstance<ServiceItemUI>()) { item ->
            TabCard({ item.tsp?.let { tsp -> item.onBookTspClick?.invoke(tsp) } }) {
                Text(item.title, style = MaterialTheme.typography.subtitle1)
            }
        }
    }
}

/**
 * The Profile tab: the account menu (the compiled menu builder, app/account/AccountSuspendLambda.kt kind 1, in its
 * order, with its texts and conditions), drawn for the entries whose screen is in the build. The menu's own view
 * model (AccountMenuViewModel) exists nowhere: the account, its meta model and the MSP come from the providers the
 * account settings' view model holds. Each entry opens its screen: by the UI event the navigator carries (user group,
 * web page, news), by the navigator's e-mail (support), else by starting the activity its destination names.
 * A guest gets the login header's sign-in (guest mode ends: GuestModeDisabler, so the session state is loaded again
 * and, with no user, opens the sign-in screen) and the register button (RegisterDestination: the registration form).
 * Not drawn: the greeting header and the billing status banner (no destination). The token an extra page may get as its `bearer`
 * parameter is the signed-in user's authorization header (the user repository's token provider).
 */
@Composable
internal fun ProfileTabScreen(modifier: Modifier, navigate: (UiEvent) -> Unit) {
    val context = LocalContext.current
    val config = FlavorConfig.get()
    val viewModel: AccountViewModel = hiltViewModel()
    val account by remember(viewModel) { viewModel.userProvider.observeUser() }.collectAsStateWithLifecycle(null)
    val metaModelId = account?.metaModelId
    val metaModel by remember(viewModel, metaModelId) {
        if (metaModelId == null) flowOf(null)
        else (viewModel.userProvider as UserRepository).metamodelProvider.observeMetamodel(metaModelId)
    }.collectAsStateWithLifecycle(null)
    val msp by produceState<Msp?>(null, viewModel) { value = viewModel.mspProvider.loadCached() }
    val token by produceState<String?>(null, viewModel, account) { value = (viewModel.userProvider as UserRepository).tokenProvider.A() }
    val scope = rememberCoroutineScope()
    val guest = remember(viewModel) { (viewModel.userProvider as UserRepository).sensitiveSharedPreferences.isGuestModeEnabled() }
    val entries = remember(config, account, metaModel, msp, token) {
        fun open(screen: Class<*>): () -> Unit = { context.startActivity(Intent(context, screen)) }
        buildList<Pair<String, (() -> Unit)?>> {
            if (guest) {
                add(context.getString(R.string.login) to {
                    val component = (context.applicationContext as GeneratedComponentManager<*>).generatedComponent() as AppComponent
                    val sessionManager = AppComponent.accountSessionManagerProviderOf(component).get() as AccountSessionManager
                    scope.launch { GuestModeDisabler(null, sessionManager).run() }
                    Unit
                })
                add(context.getString(R.string.register_button) to { navigate(SignUp(null, null)) })
            }
            val user = account
            if (user != null) {
                val visibleGroups = user.groups.filter { it.displayToUser }
                if (visibleGroups.isNotEmpty()) {
                    // The section title depends on whether exactly one visible group exists.
                    val title = if (visibleGroups.size == 1) R.string.menu_user_group_single else R.string.menu_user_groups_none
                    add(context.getString(title) to null)
                    for (group in visibleGroups) {
                        add(group.name to { navigate(SelectedUserGroup(group)) })
                    }
                }
                if (config.billing.enabled) {
                    add(context.getString(R.string.menu_billing) to open(SpendingsActivity::class.java))
                }
                if (config.payment.enabled && user.psp != null) {
                    add(context.getString(R.string.menu_payment) to open(PaymentMethodsActivity::class.java))
                }
                if (config.billing.features.contains(BillingFeature.Vouchers)) {
                    add(context.getString(R.string.menu_vouchers) to open(VouchersActivity::class.java))
                }
                if (config.general.features.contains(FluidGoFeature.Logbook)) {
                    add(context.getString(R.string.menu_logbook) to open(LogbookActivity::class.java))
                }
                if (config.booking.enabled) {
                    add(context.getString(R.string.menu_bookings) to open(BookingHistoryActivity::class.java))
                }
                if (config.general.features.contains(FluidGoFeature.Communities)) {
                    add(context.getString(R.string.menu_communities) to open(CommunitiesActivity::class.java))
                }
                // The session (a signed-in account has its token): the account's data, its driving licence and sign-out.
                add(context.getString(R.string.menu_session) to open(AccountActivity::class.java))
                // Account settings is always listed for a signed-in account.
                add(context.getString(R.string.menu_account_settings) to open(DeleteUserAccountActivity::class.java))
                for (entry in config.users.additionalAccountSectionEntries.orEmpty()) {
                    val title = context.stringNamed(entry.entryTitleTranslationName)
                    // Without its own detail title the page reuses the entry title.
                    val detailTitle = entry.detailTitleTranslationName?.let { context.stringNamed(it) } ?: title
                    // Optionally pass the session token (without its "Bearer " prefix) to the page as a query parameter.
                    val url = token?.takeIf { entry.addTokenBearerURLParam && it.isNotEmpty() }?.let {
                        Uri.parse(entry.detailURL).buildUpon().appendQueryParameter("bearer", it.replace("Bearer ", "")).build().toString()
                    } ?: entry.detailURL
                    add(title to { navigate(UrlDestination(detailTitle, url)) })
                }
            }
            // The profile entry needs both users enabled and a meta model that allows editing (a field that may be
            // changed: the edit screen leaves out the NEVER ones).
            if (config.users.enabled && metaModel?.fields?.withoutNeverModifiable()?.isNotEmpty() == true) {
                add(context.getString(R.string.menu_edit_profile) to open(EditAccountActivity::class.java))
            }
            if (config.push.displayNotificationSettings) {
                add(context.getString(R.string.menu_notification_settings) to open(NotificationSettingsActivity::class.java))
            }
            if (config.news.enabled) {
                add(context.getString(R.string.menu_news) to { navigate(News(showFullScreen = true)) })
            }
            // The support mail entry needs both an MSP and its support email.
            val supportEmail = msp?.supportEmail
            if (supportEmail != null) {
                val subject = context.getString(R.string.support_email_subject)
                add(context.getString(R.string.menu_support_email) to {
                    ((context as ThemedActivity).navigator as NavigationDispatcher).sendEmail(supportEmail, subject)
                })
            }
            // About and Legal are always the last two entries.
            val aboutTitle = context.getString(R.string.menu_about_named, context.getString(R.string.app_msp_fallback_title))
            add(aboutTitle to open(AboutMspActivity::class.java))
            add(context.getString(R.string.menu_legal) to open(LicensesActivity::class.java))
        }
    }
    LazyColumn(modifier) {
        item { TabHeader(stringResource(R.string.tab_profile)) }
        items(entries) { (title, onClick) ->
            if (onClick == null) {
                Text(title, Modifier.padding(horizontal = 16.dp, vertical = 8.dp), style = MaterialTheme.typography.caption)
            } else {
                Text(
                    title,
                    Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 14.dp),
                    style = MaterialTheme.typography.subtitle1,
                )
            }
        }
    }
}

/** A string resource by its name (the flavor config names its texts); the name itself where none is found. */
private fun android.content.Context.stringNamed(name: String): String {
    val id = resources.getIdentifier(name, "string", packageName)
    return if (id != 0) getString(id) else name
}

/** The view model's snackbar and navigation events go to the activity while the tab is shown. */
@Composable
private fun ObserveViewModel(viewModel: BaseViewModel) {
    val activity = LocalContext.current as? ThemedActivity ?: return
    DisposableEffect(viewModel, activity) {
        activity.observeViewModel(viewModel)
        onDispose {
            viewModel.snackbarEvents.removeObservers(activity)
            viewModel.navigationEvents.removeObservers(activity)
        }
    }
}

@Composable
private fun TabHeader(text: String) {
    Text(text, Modifier.padding(16.dp), style = MaterialTheme.typography.h6)
}

@Composable
private fun TabCard(onClick: () -> Unit, content: @Composable () -> Unit) {
    Card(Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 4.dp).clickable(onClick = onClick)) {
        Column(Modifier.padding(12.dp)) { content() }
    }
}
