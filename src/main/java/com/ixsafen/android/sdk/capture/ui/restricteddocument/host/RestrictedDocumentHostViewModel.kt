package com.ixsafen.android.sdk.capture.ui.restricteddocument.host

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.ixsafen.android.sdk.capture.DocumentType
import com.ixsafen.android.sdk.capture.internal.analytics.inhouse.trackers.ScreenTracker
import com.ixsafen.android.sdk.capture.internal.navigation.Navigator
import com.ixsafen.android.sdk.capture.internal.navigation.navigator.NavigationManagerHolder
import com.ixsafen.android.sdk.capture.internal.performance.domain.PerformanceAnalyticsScreen
import com.ixsafen.android.sdk.capture.internal.performance.trackers.ScreenLoadTracker
import com.ixsafen.android.sdk.capture.internal.ui.countryselection.GetCurrentCountryCodeUseCase
import com.ixsafen.android.sdk.capture.internal.ui.countryselection.SupportedDocumentsRepository
import com.ixsafen.android.sdk.capture.ui.restricteddocument.RestrictedDocumentSelectionState
import com.ixsafen.android.sdk.capture.utils.CountryCode
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

internal class RestrictedDocumentHostViewModel(
    val navigator: Navigator,
    val navigationManagerHolder: NavigationManagerHolder,
    private val currentCountryCodeUseCase: GetCurrentCountryCodeUseCase,
    private val supportedDocumentsRepository: SupportedDocumentsRepository,
    private val screenTracker: ScreenTracker,
    private val screenLoadTracker: ScreenLoadTracker,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val stateBehaviourSubject =
        BehaviorSubject.create<RestrictedDocumentSelectionState>().apply {
            // start with the state not knowing the selected country or document
            onNext(RestrictedDocumentSelectionState.NoCountrySelected)
        }

    /**
     * hide() keeps callers from pushing states. distinctUntilChanged() stops a repeated equal
     * state from reaching observers. New subscribers get the latest state first.
     */
    internal val state: Observable<RestrictedDocumentSelectionState> =
        stateBehaviourSubject.hide().distinctUntilChanged()

    init {
        // The flag lives in SavedStateHandle, so it survives process death. On restore the first
        // navigation is skipped and the restored back stack stays as it was.
        if (!savedStateHandle.contains(KEY_NAVIGATOR_INITIALIZED)) {
            // on fresh start (not process death) always start from the main screen
            navigator.navigateTo(DocumentSelectionScreen)
            savedStateHandle[KEY_NAVIGATOR_INITIALIZED] = true
        }
        // preselect the suggested country, if any
        getSuggestedCountry().subscribe { selectedCountryCode ->
            // keep a country that has already been selected
            if (stateBehaviourSubject.value is RestrictedDocumentSelectionState.NoCountrySelected) {
                stateBehaviourSubject.onNext(
                    RestrictedDocumentSelectionState.CountrySelected(selectedCountryCode)
                )
            }
        }
    }

    /**
     * Navigates to [CountrySelectionScreen], which reports its result under [KEY_COUNTRY_PICKER_RESULT].
     */
    fun onCountrySelectionClicked() {
        navigator.navigateTo(CountrySelectionScreen(KEY_COUNTRY_PICKER_RESULT))
    }

    /**
     * Empty when the current country is blank or no supported country matches it. If several
     * match, the first one found wins.
     */
    private fun getSuggestedCountry(): Maybe<CountryCode> {
        // Blank names become an empty Maybe here, so the repository lookup only runs for a
        // non-blank name.
        val currentCountryName = currentCountryCodeUseCase.build()
            .filter { it.isNotBlank() }

        // look up a supported country whose name matches, ignoring case
        return currentCountryName.flatMap { countryName ->
            supportedDocumentsRepository.findAllSupportedCountries()
                .firstOrNull { it.name.equals(countryName, ignoreCase = true) }
                ?.let { Maybe.just(it) }
                ?: Maybe.empty()
        }
    }

    /**
     * Pop the backstack back to the [DocumentSelectionScreen],
     * and set the selected [selectedCountryCode] country as the current one on the UI
     */
    fun onCountrySelectionScreenResult(
        selectedCountryCode: CountryCode
    ) {
        // when returning to the main screen, it should go back to it.
        navigator.backTo(DocumentSelectionScreen)
        // select the country that was picked in the previous screen
        onCountrySelected(selectedCountryCode)
    }

    /**
     * Replaces any current state, so a chosen document is dropped when the country changes.
     */
    fun onCountrySelected(selectedCountryCode: CountryCode) {
        stateBehaviourSubject.onNext(
            RestrictedDocumentSelectionState.CountrySelected(selectedCountryCode)
        )
    }

    /**
     * Does nothing when no country is selected yet.
     */
    fun onDocumentSelected(documentType: DocumentType) {
        // a document is only accepted once a country has been selected
        (stateBehaviourSubject.value as? RestrictedDocumentSelectionState.CountrySelected)?.let {
            stateBehaviourSubject.onNext(
                RestrictedDocumentSelectionState.DocumentSelected(it.countryCode, documentType)
            )
        }
    }

    fun onStart() {
        screenTracker.trackDocumentTypeSelection()
        screenLoadTracker.trackNavigationCompleted(PerformanceAnalyticsScreen.DOCUMENT_TYPE_SELECTION)
    }

    interface Factory {
        fun create(savedStateHandle: SavedStateHandle): RestrictedDocumentHostViewModel
    }

    companion object {
        /**
         * Only whether this key is present is checked; its value is never read.
         */
        private const val KEY_NAVIGATOR_INITIALIZED = "rds_key_navigator_initialized"
        const val KEY_COUNTRY_PICKER_RESULT = "rds_country_picker_result_key"
    }
}
