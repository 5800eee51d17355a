/*
 * Hosts a date-picking dialog whose dependencies come from Hilt. Both onAttach overloads wrap the
 * context and fetch the generated component, and the injected flag limits that fetch to the first
 * attach. onViewCreated reads optional arguments and seeds selectedDate with the preselected or
 * current date. It wires the confirm and cancel buttons to DatePickerClickListener and the picker
 * to DatePickerDateListener, then bounds the picker by the current time. The listeners share state
 * through the public selectedDate and dateChangedCallback fields, so a caller sets the callback to
 * receive the date when confirm is pressed.
 */
package ui.datepicker

import dagger.hilt.android.internal.managers.FragmentComponentManager
import android.content.ContextWrapper
import dagger.hilt.internal.GeneratedComponentManager
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.w_2
import androidx.lifecycle.ViewModelProvider
import app.ui.helpers.fadeIn
import app.ui.helpers.fadeOut
import app.ui2.KeyMapper
import databinding.DatePickerBinding
import java.time.LocalDate
import java.util.Calendar

class DatePickerDialogFragment : w_2, GeneratedComponentManager<Any> {
    /**
     * Built once by initContext and reused afterwards; getContext hands out this wrapper instead
     * of the plain fragment context.
     */
    private var contextWrapper: ContextWrapper? = null

    /**
     * Holds the Hilt flag read in initContext; when it is true, getContext keeps returning the
     * wrapper even after super.getContext() has become null.
     */
    private var contextReady: Boolean = false

    /**
     * Volatile so that the double-checked creation in generatedComponent publishes the manager
     * safely to other threads.
     */
    @Volatile
    private var componentManager: FragmentComponentManager? = null

    private val componentLock = Any()

    /**
     * Shared by both onAttach overloads, so the component is fetched only on the first attach.
     */
    private var injected = false

    /**
     * While null, picker changes are not recorded and confirming calls nothing.
     */
    var dateChangedCallback: KeyMapper? = null
    var selectedDate: LocalDate? = null
    /**
     * Assigned in onCreateView; reading it earlier throws.
     */
    lateinit var binding: DatePickerBinding

    constructor()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initContext()
        if (!injected) {
            injected = true
            // The generated component must provide this fragment's injector
            generatedComponent() as DatePickerDialogFragmentInjector
        }
    }


    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapper = contextWrapper
        // A repeated attach must resolve to the same activity as the existing wrapper, otherwise
        // the check fails with this message.
        dagger.hilt.internal.Preconditions.checkState(
            contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initContext()
        if (!injected) {
            injected = true
            // The generated component must provide this fragment's injector
            generatedComponent() as DatePickerDialogFragmentInjector
        }
    }

    override fun generatedComponent(): Any {
        // Double-checked locking: the unlocked test skips the lock once the manager exists, and
        // the second test inside the lock stops two threads from both creating one.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }


    override fun getContext(): Context? {
        // With no host context and the flag false, null is returned rather than a wrapper around a
        // null base.
        if (super.getContext() == null && !contextReady) {
            return null
        }
        initContext()
        return contextWrapper
    }




    //HELPERS
    private fun initContext() {
        if (contextWrapper == null) {
            // The wrapper is based on whatever super.getContext() returns at the first call.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }




    //OVERRIDE
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        // Hilt's fragment factory wraps the default one, so view models requested from this
        // fragment can be injected.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The container supplies layout parameters only; the fragment machinery attaches the root
        // itself.
        binding = DatePickerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val parentLayoutInflater = super.onGetLayoutInflater(savedInstanceState)
        // The cloned inflater carries a Hilt context wrapper, so inflated views resolve against
        // the fragment's component.
        return parentLayoutInflater.cloneInContext(
            FragmentComponentManager.createContextWrapper(parentLayoutInflater, this)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // READ ARGUMENTS
        val preSelectedDate = arguments?.get("preSelectedDate") as LocalDate?
        val restrictFutureSelection = arguments?.getBoolean("restrictFutureSelection") ?: true
        // The true and false defaults apply only when the arguments bundle is absent; a bundle
        // without a key yields false from getBoolean.
        val restrictPastSelection = arguments?.getBoolean("restrictPastSelection") ?: false
        // getInt returns 0 for a missing key, and 0 is treated as no title.
        val titleRes = arguments?.getInt("titleRes")?.takeIf { it != 0 }

        // SELECT DATE
        val currentDate = Calendar.getInstance()
        val selectedYear = if (preSelectedDate != null) preSelectedDate.year else currentDate[Calendar.YEAR]
        // Calendar months are 0-based like the picker's, so a preselected March (monthValue 3)
        // becomes 2.
        val selectedMonth = if (preSelectedDate != null) preSelectedDate.monthValue - 1 else currentDate[Calendar.MONTH]
        val selectedDay = if (preSelectedDate != null) preSelectedDate.dayOfMonth else currentDate[Calendar.DAY_OF_MONTH]
        // The shown date is the selection until the user picks another, so confirming at once returns it.
        selectedDate = LocalDate.of(selectedYear, selectedMonth + 1, selectedDay)

        // BEHAVIOUR
        binding.apply {
            if (titleRes != null) {
                titleText.setText(titleRes)
                titleText.fadeIn(false)
            }
            else {
                titleText.fadeOut(false)
            }

            confirmButton.setOnClickListener(DatePickerClickListener(
                fragment = this@DatePickerDialogFragment,
                mode = 0
            ))
            cancelButton.setOnClickListener(DatePickerClickListener(
                fragment = this@DatePickerDialogFragment,
                mode = 1
            ))
            datePicker.apply {
                // The listener fires only on later changes, so selectedDate keeps the value set
                // above until the user moves the picker.
                init(selectedYear, selectedMonth, selectedDay, DatePickerDateListener(this@DatePickerDialogFragment))
                // One clock reading serves both limits, so the maximum and minimum come from the
                // same instant.
                val currentTimeMillis = System.currentTimeMillis()
                if (restrictFutureSelection)
                    maxDate = currentTimeMillis
                if (restrictPastSelection)
                    // The minimum is one second before that instant.
                    minDate = currentTimeMillis - 1000
            }
        }
    }
}
