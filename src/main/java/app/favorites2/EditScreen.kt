/*
 * Renders the screen for managing a favorite location, driven by a LocationSearchViewModel. The
 * three entry composables differ only in which of the three optional strings they forward to
 * EditScreenContent, which turns those strings into view-model calls through keyed effects.
 * EditScreenContent then switches on the view model's mode flow to show an editable form, a result
 * message with an icon, or a loading indicator. A location pick is sent out through an
 * activity-result launcher handed to the dispatcher, and its result comes back into the view
 * model. Close events from the view model end the screen through onResult.
 */
package app.favorites2
import com.quavatra.android.fluidhub.R

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.a0_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.booking.ui2.ActionDispatcher
import app.context.BaseContextWrapper
import app.favorites.model.ManageFavoriteMode
import androidx.navigation.NavBackStackEntry
import app.theme4.ThemedActivity
import app.ui.common.LoadingIndicator
import screen.LayoutFragment
import screen.NavigatingFragment
import org.koin.androidx.compose.koinViewModel

@Composable
fun EditScreen(
    dispatcher: ActionDispatcher,
    onBackPressed: () -> Unit,
    onResult: () -> Unit
) {
    // Passes no strings, so neither keyed effect in EditScreenContent calls the view model, and
    // the screen shows whatever state the view model already holds.
    EditScreenContent(
        originalTitle = null,
        currentTitle = null,
        message = null,
        onTitleChange = dispatcher,
        onBackPressed = onBackPressed,
        onResult = onResult,
    )
}

@Composable
fun EditScreenWithTitles(
    originalTitle: String?,
    currentTitle: String?,
    dispatcher: ActionDispatcher,
    onBackPressed: () -> Unit,
    onResult: () -> Unit
) {
    // originalTitle is forwarded as currentTitle and currentTitle as message, so when
    // originalTitle is non-null the second effect calls updateSearchState(currentTitle.orEmpty(),
    // originalTitle); no favorite is loaded.
    EditScreenContent(
        originalTitle = null,
        currentTitle = originalTitle,
        message = currentTitle,
        onTitleChange = dispatcher,
        onBackPressed = onBackPressed,
        onResult = onResult,
    )
}

@Composable
fun ResultScreen(
    message: String?,
    dispatcher: ActionDispatcher,
    onBackPressed: () -> Unit,
    onResult: () -> Unit
) {
    // message is forwarded as originalTitle, so the first effect loads the favorite it identifies,
    // and showDelete becomes true whenever it is non-null.
    EditScreenContent(
        originalTitle = message,
        currentTitle = null,
        message = null,
        onTitleChange = dispatcher,
        onBackPressed = onBackPressed,
        onResult = onResult,
    )
}

@Composable
fun EditScreenContent(
    originalTitle: String? = null,
    currentTitle: String? = null,
    message: String? = null,
    viewModel: LocationSearchViewModel = run {
        // The default value reads composition locals, so it is resolved during composition; with
        // no store owner provided it fails at once with an IllegalStateException.
        val viewModelStoreOwner = LocalViewModelStoreOwner.current
            ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val model = koinViewModel<LocationSearchViewModel>()
        // Hands the view model to the screen that hosts it
        when (viewModelStoreOwner) {
            is ThemedActivity -> viewModelStoreOwner.attachViewModel(model)
            is LayoutFragment -> viewModelStoreOwner.bindViewModel(model)
            is NavigatingFragment -> viewModelStoreOwner.registerViewModel(model)
            is NavBackStackEntry -> {
                // A back stack entry is not itself a screen, so the activity is taken from the
                // context after unwrapping one BaseContextWrapper layer; any other owner type or
                // context leaves the model unattached.
                val context = LocalContext.current
                if (context is BaseContextWrapper) {
                    val baseContext = context.baseContext
                    if (baseContext is ThemedActivity) {
                        baseContext.attachViewModel(model)
                    }
                } else if (context is ThemedActivity) {
                    context.attachViewModel(model)
                }
            }
        }
        model
    },
    onTitleChange: (ActivityResultLauncher<*>) -> Unit,
    onBackPressed: () -> Unit,
    onResult: () -> Unit
) {
    // Keyed on originalTitle, so a new value cancels a load that is still running and starts
    // another one; a null key does nothing.
    LaunchedEffect(originalTitle) {
        if (originalTitle != null) {
            viewModel.loadFavorite(originalTitle)
        }
    }
    // Restarts when either key changes; a null message is passed as an empty string.
    LaunchedEffect(currentTitle, message) {
        if (currentTitle != null) {
            viewModel.updateSearchState(message.orEmpty(), currentTitle)
        }
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    // Runs once per composition; repeatOnLifecycle collects close events only while the lifecycle
    // is at least STARTED and resubscribes after each restart, and every event calls onResult.
    LaunchedEffect(Unit) {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.closeEvents.collect { onResult() }
        }
    }

    // The launcher is remembered across recompositions, and every result it delivers goes straight
    // to the view model.
    val launcher = rememberLauncherForActivityResult(a0_2(1)) { result ->
        viewModel.onLocationResult(result)
    }

    val mode = viewModel.modeState.collectAsState().value
    val screenInputs = viewModel.uiState.collectAsState().value
    when (mode) {
        ManageFavoriteMode.EDIT -> {
            // showDelete goes to the top bar and depends only on whether a title was supplied,
            // while isDeleteVisible comes from the view model's state and goes to the form.
            val showDelete = originalTitle != null
            val title = screenInputs.title
            // Wired to onLocationClick below; it passes the launcher to the dispatcher callback.
            val deleteHandler: () -> Unit = {
                onTitleChange(launcher)
            }
            EditFormContent(
                showDelete = showDelete,
                title = title,
                locationName = screenInputs.locationName,
                isDirty = screenInputs.isSaveEnabled,
                isDeleteVisible = screenInputs.isDeleteVisible,
                onTitleChange = viewModel::onTitleChange,
                onLocationClick = deleteHandler,
                onDelete = viewModel::onDeleteClick,
                onSave = viewModel::onSaveClick,
                onBackPressed = onBackPressed
            )
        }

        ManageFavoriteMode.RESULT -> {
            val resultState = viewModel.resultState.collectAsState().value
            // Nothing is drawn until a result state exists, even while the mode is already RESULT.
            if (resultState != null) {
                // For a deleted result, a tap returns the view model to edit mode; for any other
                // result it closes the screen through onResult.
                val handler: () -> Unit = if (resultState.isDeleted) viewModel::onReturnToEdit else onResult
                val someTitle = stringResource(R.string.manage_favorite_someTitle)
                val content = stringResource(resultState.message)
                ActionRowContent(
                    title = someTitle,
                    onClick = handler,
                    icon = { ResultIcon(resultState) },
                    message = content
                )
            }
        }

        ManageFavoriteMode.LOADING -> {
            LoadingIndicator()
        }

        else -> {}
    }
}

@Composable
fun EditFormContent(
    showDelete: Boolean,
    title: String,
    locationName: String?,
    isDirty: Boolean,
    isDeleteVisible: Boolean,
    onTitleChange: (String) -> Unit,
    onLocationClick: () -> Unit,
    onDelete: () -> Unit,
    onSave: () -> Unit,
    onBackPressed: () -> Unit
) {
    // The Scaffold's content padding is applied to the form so the form is laid out below the top
    // bar.
    Scaffold(
        topBar = {
            ManageFavoriteTopBar(
                showDelete = showDelete,
                onBackPressed = onBackPressed
            )
        }
    ) { padding ->
        ManageFavoriteForm(
            title = title,
            locationName = locationName,
            isDirty = isDirty,
            isDeleteVisible = isDeleteVisible,
            onTitleChange = onTitleChange,
            onLocationClick = onLocationClick,
            onDelete = onDelete,
            onSave = onSave,
            modifier = Modifier.padding(padding)
        )
    }
}
