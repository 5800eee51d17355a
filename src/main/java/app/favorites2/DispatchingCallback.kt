/*
 * Bundles many unrelated one-argument callbacks into one Function1 whose behaviour is fixed by
 * kind. Each invoke casts the captured target and the argument to the types that kind's branch
 * expects, then runs that branch. The branches cover activity results, list predicates, preference
 * writes, SQL binding and row mapping, dependency registration, view updates, map camera state and
 * Kotlin metadata deserialization. The target is the only shared state and is held for the
 * object's whole life. No call order is required, but an argument or target of the wrong type for
 * the kind fails with ClassCastException.
 */
package app.favorites2

import app.util.lazy.ActionOptions
import android.os.CancellationSignal
import androidx.activity.result.ActivityResult
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.booking.ui3.EditableBookingCustomer
import app.booking.ui3.SelectedRequirement
import app.booking11.BookingDetailViewState
import app.booking11.BookingMapViewModel
import com.google.maps.android.compose.CameraMoveStartedReason
import kotlin.reflect.jvm.internal.impl.descriptors.deserialization.ClassDescriptorFactory
import app.navigation.DispatchingClickListener
import colors.ColorCompat
import com.quavatra.android.fluidhub.ui.feature.account.driverlicense.status.DriverLicenseVerificationStatusActivity
import com.quavatra.android.fluidhub.ui.feature.billing.spendings.SpendingsActivity
import com.quavatra.android.fluidhub.ui.feature.payment.PaymentMethodsActivity
import com.quavatra.android.fluidhub.ui.feature.ridesharing.recurring_ride.ManageRecurringRideActivity
import com.quavatra.android.fluidhub.ui.legacy.ui.custom.view.imageslider.ImageSlider
import com.quavatra.biz.api.msc.model.Currency
import com.quavatra.biz.api.msc.model.Requirement
import com.quavatra.biz.api.msc.model.Transaction
import kotlinx.coroutines.CoroutineScope
import app.ble.LambdaSwitch
import configuration.ProviderConfig
import app.ble.QueryWrapper
import app.availability3.AppHelpers
import app.journey.list.JourneyItemDecoration
import definitions.Definition
import definitions.DefinitionKind
import deserialization.ClassLookupKey
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassDeserializer
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedMemberScope
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import app.ui.model.DriverLicenseStatusData
import driverlicensebinding.DriverLicenseStatusBinding
import app.ui.event.ShowTransaction
import app.ui.event.UiEvent
import app.ridesharing.screen.ViewModelFunctionReference
import imageslides.ImageSlidePage
import imageslides.ImageViewModel
import keys.KeyBuilder
import kotlin.collections.getOrNull
import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProviderKt
import kotlintypes.ClassicSimpleType
import app.map.events.MapEvent
import app.map.events.MapMovement
import app.map.events.MarkerClick
import mappers.RowMapper
import modules.DefinitionModule
import kotlin.reflect.jvm.internal.impl.name.FqName
import navigation.Navigator
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializedPackageFragment
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.AbstractDeserializedPackageFragmentProvider
import app.ui.binding.PaymentMethodsBinding
import preferences.EditorBuilder
import preferences.PreferenceKeys
import preferences.ProductSettings
import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType
import registration.ModuleRegistration
import org.koin.core.registry.ScopeRegistry
import app.geo.AutoCompleteSearchResult
import app.trip4.SingleTripViewModel
import slider.SliderItem
import app.spending.account.ObserveSpendingCoroutine
import app.spending.account.RefreshAccountCoroutine
import app.spending.account.SpendingAccountFragment
import app.sync.SpendingAdapter
import app.databinding2.PagerBinding
import app.databinding2.SpendingFragmentBinding
import app.list.SpendingBarDiffCallback
import app.purchase.SpendingsViewModel
import app.callbacks2.QueryCursor
import app.callbacks2.SqlQuery
import typetables.TypeTableHolder
import app.repository.UiHelpers
import kotlinx.coroutines.launch

/**
 * target is the receiver each branch casts to its own concrete type, and kind is set at
 * construction to pick the branch; Lambda(1) declares an arity of one, matching Function1.
 */
class DispatchingCallback(@JvmField val target: Any?, @JvmField val kind: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val owner = this.target
        when (this.kind) {
            // Result code -1 is Activity.RESULT_OK, so cancelled or failed results leave the
            // search state untouched.
            0 -> { val result = p1 as ActivityResult
                if (result.resultCode == -1) {
                    val data = result.data
                    // A missing intent, missing extras or an extra of another type all yield null
                    // here, and then no update is made.
                    val obj = data?.extras?.get("extra_auto_complete_search_result")
                    val searchResult = if (obj is AutoCompleteSearchResult) obj else null
                    if (searchResult != null) {
                        (owner as LocationSearchViewModel).updateSearchState(searchResult.name, searchResult.locationIdentifier)
                    }
                }
                return Unit
            }
            1 -> {
                // Acts as a predicate that matches customers by passenger index only. For example,
                // a target with index 2 gives true for an argument with index 2 and false for one
                // with index 3.
                val customer = p1 as EditableBookingCustomer
                val passengerIndex = (owner as EditableBookingCustomer).passengerIndex
                if (customer.passengerIndex != passengerIndex) {
                    return false
                } else {
                    return true
                }
            }
            // Matches a selected requirement against the captured one using the requirement's
            // equals.
            2 -> { val selected = p1 as SelectedRequirement
                val requirement = owner as Requirement
                return selected.requirement == requirement }
            3 -> {
                val primitiveType = owner as PrimitiveType
                // Asks the module's built-ins for the array type of the captured primitive type,
                // so the result depends on which module is passed in.
                return (p1 as ModuleDescriptor).getBuiltIns().getPrimitiveArrayKotlinType(primitiveType) }
            4 -> {
                // Ignores the argument and hands back the captured type unchanged.
                return owner as ClassicSimpleType }
            // true picks the first resource id and false the second; the chosen id is posted to
            // the trip view model as an action.
            5 -> { val messageRes = if ((p1 as Boolean)) 2131888598 else 2131888597
                val options = ActionOptions(messageRes)
                val viewModel = owner as SingleTripViewModel
                viewModel.postAction(options)
                return Unit
            }
            // Only a non-null argument cancels the signal, and this branch has no return of its
            // own, so control falls through to the Unit at the end.
            6 -> { if (p1 != null) { (owner as CancellationSignal).cancel() } }
            // Writes the captured settings value through the editor builder passed in.
            7 -> { PreferenceKeys.write(p1 as EditorBuilder, (owner as ProductSettings).value)
                return Unit }
            // Wraps the tapped transaction in an event so the view model, not this callback,
            // decides how to show it.
            8 -> { val transaction = p1 as Transaction
                val event = ShowTransaction(transaction)
                val viewModel = owner as SpendingsViewModel
                viewModel.postEvent(event)
                return Unit }
            // An empty list swaps the content for the empty state and leaves the adapter's items
            // as they were; a non-empty list swaps them back and diffs the new items.
            9 -> { val spendings = p1 as List<*>
                val activity = owner as SpendingsActivity
                if (spendings.isEmpty()) {
                    val binding = activity.getBinding() as PagerBinding
                    UiHelpers.fadeOut(binding.spendingConstraintLayout, false)
                    UiHelpers.fadeIn(binding.emptyState, false)
                } else {
                    val binding = activity.getBinding() as PagerBinding
                    UiHelpers.fadeIn(binding.spendingConstraintLayout, false)
                    UiHelpers.fadeOut(binding.emptyState, false)
                    val spendingsAdapter = activity.adapter
                    val oldItems = spendingsAdapter.items
                    val diffCallback = SpendingBarDiffCallback(1)
                    diffCallback.newItems = spendings
                    diffCallback.oldItems = oldItems
                    // The diff has to be computed before oldItems is cleared, because the callback
                    // holds that same list as its old side; it is then refilled so the adapter's
                    // data matches the new list before the updates are dispatched.
                    val result = DiffUtil.calculateDiff(diffCallback)
                    oldItems.clear()
                    oldItems.addAll(spendings)
                    result.dispatchUpdatesTo(AdapterListUpdateCallback(spendingsAdapter))
                    // The pager indicator is shown only when there is more than one page. For
                    // example, one spending hides it and two show it.
                    if (spendings.size > 1) { UiHelpers.fadeIn((activity.getBinding() as PagerBinding).pagerIndicator, false) }
                    else { UiHelpers.fadeOut((activity.getBinding() as PagerBinding).pagerIndicator, false) }
                }
                return Unit }
            10 -> { val statement = p1 as SqlQuery
                // Binds the captured query name to the first placeholder, since SQLite parameter
                // indexes start at 1.
                statement.bindString(1, (owner as QueryWrapper).queryName)
                return Unit }
            // Reads four columns by position; a NULL in any of them makes the !! throw
            // NullPointerException.
            11 -> { val cursor = (p1 as QueryCursor).cursorTarget
                val first = (if (cursor.isNull(0)) null else cursor.getString(0))!!
                val second = (if (cursor.isNull(1)) null else cursor.getString(1))!!
                val third = (if (cursor.isNull(2)) null else cursor.getString(2))!!
                val count = (if (cursor.isNull(3)) null else cursor.getLong(3))!!
                // The count is read as Long and narrowed with toInt, which keeps only the low 32
                // bits. For example, 4294967297 becomes 1.
                return (owner as RowMapper).map(first, second, third, count.toInt()) }
            12 -> {
                // Registers the captured config as a singleton definition under the root
                // qualifier, with no extra qualifier, in the module passed in.
                val module = p1 as DefinitionModule
                val config = owner as ProviderConfig
                val definition = LambdaSwitch(config, 0)
                val definitionKind = DefinitionKind.Singleton
                val configClass = ProviderConfig::class
                val rootQualifier = ScopeRegistry.rootQualifier
                // The index key is built from the same class, null qualifier and root qualifier as
                // the definition, so lookups by ProviderConfig find this factory.
                val factory = ModuleRegistration.register(Definition(rootQualifier, configClass, null, definition, definitionKind),
                    module,
                    KeyBuilder.indexKey(configClass, null, rootQualifier),
                    false)
                // eagerly started singletons are also collected on the module
                if (module.eagerStart) {
                    module.eagerFactories.add(factory)
                }
                return Unit
            }
            // A null status leaves every view as it was.
            13 -> { val verificationStatusData = p1 as DriverLicenseStatusData?
                if (verificationStatusData != null) {
                    val activity = owner as DriverLicenseVerificationStatusActivity
                    val subtitleView = (activity.getBinding() as DriverLicenseStatusBinding).subtitleView
                    val statusText = verificationStatusData.statusText
                    // The subtitle is faded in only for non-empty text, but its text is always
                    // assigned, so null or empty text clears it while it fades out.
                    if (statusText != null && statusText.length != 0) {
                        UiHelpers.fadeIn(subtitleView, false)
                    } else {
                        UiHelpers.fadeOut(subtitleView, false)
                    }
                    subtitleView.text = statusText
                    val colorRes: Int? = verificationStatusData.statusColorRes
                    if (colorRes != null) {
                        // Throws if the application context has not been set yet; the same colour
                        // is applied to the title below.
                        val context = AppHelpers.appContext!!
                        subtitleView.setTextColor(ColorCompat.getColor(context, colorRes))
                    }
                    val titleView = (activity.getBinding() as DriverLicenseStatusBinding).titleView
                    val statusDescription = verificationStatusData.statusDescription
                    if (statusDescription != null && statusDescription.length != 0) {
                        UiHelpers.fadeIn(titleView, false)
                    } else {
                        UiHelpers.fadeOut(titleView, false)
                    }
                    titleView.text = statusDescription
                    if (colorRes != null) {
                        val context = AppHelpers.appContext!!
                        titleView.setTextColor(ColorCompat.getColor(context, colorRes))
                    }
                    val materialButton = (activity.getBinding() as DriverLicenseStatusBinding).materialButton
                    // The retry button's visibility follows the flag, and its click listener is
                    // reassigned on every status update.
                    if (verificationStatusData.retryButtonVisible) {
                        UiHelpers.fadeIn(materialButton, false)
                    } else {
                        UiHelpers.fadeOut(materialButton, false)
                    }
                    materialButton.setOnClickListener(DispatchingClickListener(activity, 25))
                }
                return Unit
            }
            // Forwards each UI event to the activity's navigator without filtering.
            14 -> { ((owner as ManageRecurringRideActivity).getNavigator() as Navigator).navigate(p1 as UiEvent)
                return Unit }
            // The slider item must be an ImageViewModel. Its bytes are set from the shared image
            // data at this page's position.
            15 -> { val item = p1 as SliderItem
                val imageViewModel = item as ImageViewModel
                val currentPosition = (owner as ImageSlidePage).position
                val images = ImageSlider.imageData
                // No image data, or a position past the end, leaves the bytes untouched. For
                // example, position 5 with three images gives null from getOrNull.
                if (images != null) {
                    val imageBytes = images.getOrNull(currentPosition)
                    if (imageBytes != null) {
                        imageViewModel.bytes.setBytes(imageBytes)
                    }
                }
                return Unit }
            // Hands the whole list to the card list view, which owns how it is displayed.
            16 -> { val paymentItems = p1 as List<*>
                ((owner as PaymentMethodsActivity).getBinding() as PaymentMethodsBinding).cardList.setPaymentItems(paymentItems)
                return Unit }
            // A null currency throws here, because the adapter is built around a non-null
            // currency.
            17 -> { val currency = (p1 as Currency?)!!
                val fragment = owner as SpendingAccountFragment
                // A reference to onSpendingItemClick on this fragment, so item taps in the adapter
                // call back into the fragment.
                val clickReference = ViewModelFunctionReference(1, fragment, SpendingAccountFragment::class.java, "onSpendingItemClick", "onSpendingItemClick(Lcom/quavatra/biz/api/msc/model/Spendings;)V", 0, 17)
                fragment.fragmentAdapter = SpendingAdapter(currency, clickReference)
                val list = (fragment.getBinding() as SpendingFragmentBinding).list
                // The layout manager is set before the adapter so the list can lay out as soon as
                // it has data.
                list.setLayoutManager(LinearLayoutManager(list.context))
                list.setAdapter(fragment.fragmentAdapter)
                list.addItemDecoration(JourneyItemDecoration(list.context))
                // The account is refreshed only when an item is already selected; the observation
                // below is started on every call and is tied to the fragment's lifecycle scope.
                if (fragment.selectedItem != null) {
                    val viewModel = fragment.getViewModel()
                    viewModel.viewModelScope.launch(block = RefreshAccountCoroutine(viewModel, null) as suspend CoroutineScope.() -> Unit)
                }
                fragment.lifecycleScope.launch(block = ObserveSpendingCoroutine(fragment, null) as suspend CoroutineScope.() -> Unit)
                return Unit }
            // Only camera moves started by a user gesture stop camera tracking; programmatic moves
            // and marker clicks change nothing.
            18 -> { val interaction = p1 as MapEvent
                when (interaction) {
                    is MapMovement -> {
                        val viewModel = owner as BookingMapViewModel
                        if (interaction.cameraMovedReason == CameraMoveStartedReason.GESTURE) {
                            var state: BookingDetailViewState
                            // Read-copy-compare-and-set loop: if another update changes the state
                            // between the read and the write, compareAndSet fails and the copy is
                            // rebuilt from the newer state, so that update is not lost.
                            do {
                                state = viewModel.mutableState.value
                            } while (!viewModel.mutableState.compareAndSet(state, state.copy(cameraTracking = false)))
                        }
                    }
                    is MarkerClick -> {}
                }
                return Unit }
            // Looks up the fragment for the package name and initializes it with the provider's
            // components before returning it; an unknown package gives null.
            19 -> { val provider = owner as AbstractDeserializedPackageFragmentProvider
                val fragment = provider.findPackage(p1 as FqName)
                if (fragment != null) {
                    fragment.initialize(provider.components)
                }
                return fragment }
            // Resolves a class descriptor in a fixed order: registered factories first, then the
            // exclusion set, then serialized class data, then the enclosing context. A null at any
            // stage means the class is not found.
            20 -> { val key = p1 as ClassLookupKey
                val resolver = owner as ClassDeserializer
                val components = resolver.components
                val classId = key.classId
                // registered class factories take precedence over serialized class data
                for (factory in components.classFactories) {
                    val created = (factory as ClassDescriptorFactory).createClass(classId)
                    if (created != null) {
                        return created
                    }
                }
                // Excluded ids are rejected only after the factories have had their chance, so a
                // factory can still supply such a class.
                if (ClassDeserializer.excluded.contains(classId)) {
                    return null
                }
                // Class data carried on the key is preferred; the finder is consulted only when
                // the key has none.
                val classData = key.classData ?: components.classDataFinder.findClassData(classId) ?: return null
                val outerClassId = classId.getOuterClassId()
                val nameResolver = classData.nameResolver
                val classProto = classData.classProto
                val metadataVersion = classData.metadataVersion
                val outerContext = if (outerClassId == null) {
                    val packageFqName = classId.getPackageFqName()
                    // A top-level class needs a package fragment that can hold it. A fragment that
                    // is not deserialized is accepted as is, while a deserialized one must list
                    // the short name among its class names.
                    val packageFragment = PackageFragmentProviderKt.packageFragments(components.packageFragmentProvider, packageFqName).firstOrNull {
                        it !is DeserializedPackageFragment
                            || (it.getMemberScope() as DeserializedMemberScope).getClassNames().contains(classId.getShortClassName())
                    } ?: return null
                    // Builds a fresh context for a top-level class from this class's own name
                    // resolver, type table, version requirements and metadata version.
                    components.createContext(packageFragment,
                        nameResolver,
                        TypeTableHolder(classProto.typeTable),
                        UiHelpers.toRequirementSet(classProto.versionRequirementTable),
                        metadataVersion,
                        null)
                } else {
                    // A nested class resolves its outer class through the same resolver,
                    // recursively. It is found only when the outer class is deserialized and
                    // declares this short name, and it then reuses the outer class's context.
                    val outerClass = resolver.resolve(outerClassId, null) as? DeserializedClassDescriptor ?: return null
                    if (!outerClass.getMemberScope().getClassNames().contains(classId.getShortClassName())) {
                        return null
                    }
                    outerClass.context
                }
                // The descriptor is built on whichever context was chosen, with the class's proto,
                // name resolver, metadata version and source element.
                return DeserializedClassDescriptor(outerContext, classProto, nameResolver, metadataVersion, classData.sourceElement)
            }
            else -> {
                // Any kind outside 0 to 20, for example 21, ends up here and expects the target to
                // be a deserialized package fragment.
                val packageFragment = owner as DeserializedPackageFragment
                // Packages without a source report SourceElement.NONE instead of null.
                return packageFragment.source ?: SourceElement.NONE }
        }
        // Only kind 6 reaches this line, because every other branch returns on its own.
        return Unit
    }
}
