@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.dispatch6

import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import B0.t_2
import B8.g_2
import D5.I0_2
import D5.T0_2
import D5.X0_2
import D5.w0_2
import Da.n_2
import dagger.hilt.android.internal.managers.ViewComponentManager
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibilities
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibility
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.descriptors.impl.PropertyDescriptorImpl
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes
import kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.ui.Alignment
import androidx.compose.ui.geometry.MutableRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.ResolvedTextDirection
import androidx.compose.ui.text.style.TextOverflow
import kotlin.reflect.jvm.internal.impl.descriptors.Modality
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import O2.N_2
import kotlin.reflect.jvm.internal.impl.descriptors.impl.PropertyGetterDescriptorImpl
import kotlin.reflect.jvm.internal.impl.descriptors.impl.PropertySetterDescriptorImpl
import kotlin.reflect.jvm.internal.impl.descriptors.impl.SimpleFunctionDescriptorImpl
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ValueParameterDescriptorImpl
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ReceiverParameterDescriptorImpl
import androidx.compose.ui.graphics.Shape
import Zf.p0_2
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ceilToIntPx
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Applier
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Updater
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.referentialEqualityPolicy
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.LocalSaveableStateRegistry
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.createConstraints
import androidx.compose.ui.unit.maxAllowedForSize
import androidx.emoji2.text.flatbuffer.MetadataList
import androidx.hilt.navigation.compose.createHiltViewModelFactory
import androidx.compose.foundation.gestures.Orientation
import android.bluetooth.le.ScanResult
import android.content.Context
import android.graphics.Bitmap
import android.icu.text.MeasureFormat
import android.icu.util.MeasureUnit
import android.os.Build
import android.os.ParcelUuid
import android.util.Log
import android.util.SparseArray
import android.view.View
import android.view.Window
import androidx.compose.foundation.gestures.snapping.SnapFlingBehavior
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.IconButton
import androidx.compose.material.LocalColors
import androidx.compose.material.LocalTypography
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry
import attachment.Attachment
import attachment.AttachmentType
import androidx.compose.ui.graphics.vector.ImageVector
import app.nearbylist.x_2
import com.quavatra.biz.api.msc.model.TransitService
import com.quavatra.biz.api.msc.model.UserGroupRegistration
import com.google.firebase.components.i
import kotlin.reflect.jvm.internal.impl.descriptors.FindClassInModuleKt
import kotlin.reflect.jvm.internal.impl.types.Variance
import layout.t0
import app.availability3.h_2
import departure.Departure
import expense.ExpenseUiState
import expense.ExpenseViewModel
import app.dispatch7.V_2
import java.io.IOException
import java.lang.reflect.Field
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.time.Duration
import java.time.OffsetDateTime
import java.util.Collections
import java.util.Locale
import kotlinx.serialization.descriptors.SerialDescriptor
import l3.F_2
import kotlin.reflect.jvm.internal.impl.name.StandardClassIds
import app.actions.c0_2
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.dispatch9.X_2
import parking.ParkingItem
import passwordreset.PasswordResetUiState
import passwordreset.PasswordResetViewModel
import androidx.compose.material.Colors
import androidx.compose.material.Typography
import app.booking10.f_2
import app.booking.ui3.E_2
import ride.RideStatus
import ridesharing.RideSharingViewState

/**
 * Instances share the companion's static fields, so a NoSuchMethodError met by one instance
 * switches useAlphaApi off for all of them. The mViewFlags lookup is tried on the first
 * setViewFlags call and then skipped on later calls, whether or not it found the field.
 */
abstract class ViewUtils {
    abstract fun setFlagsOf(view: sf.t_2, left: Float, top: Float)

    /**
     * Tries F_2.a first while useAlphaApi is true; the first NoSuchMethodError sets the shared
     * flag to false, so that call and later ones read view.getAlpha() instead.
     */
    fun getViewAlpha(view: View): Float {
        if (useAlphaApi) {
            try {
                return F_2.a(view)
            } catch (e: NoSuchMethodError) {
                // The flag is shared with setViewAlpha, so a failure in either method sends both
                // straight to the plain View call afterwards.
                useAlphaApi = false
            }

        }
        return view.getAlpha()
    }

    /**
     * Same fallback as getViewAlpha; the early return after F_2.b keeps view.setAlpha from also
     * running when the first path succeeds.
     */
    fun setViewAlpha(view: View, alpha: Float) {
        if (useAlphaApi) {
            try {
                F_2.b(view, alpha)
                return
            } catch (e: NoSuchMethodError) {
                useAlphaApi = false
            }

        }
        view.setAlpha(alpha)
    }

    /**
     * Writes the View's private mViewFlags through reflection, replacing only the bits of 0xC with
     * visibility. When the field could not be found, the call does nothing.
     */
    fun setViewFlags(view: View, visibility: Int) {
        if (!viewFlagsFetched) {
            try {
                // getDeclaredField finds only fields declared on View itself; isAccessible must be
                // set before getInt and setInt can reach a private field.
                viewFlagsField = View::class.java.getDeclaredField("mViewFlags")
                viewFlagsField!!.isAccessible = true
            } catch (e: NoSuchFieldException) {
                // On NoSuchFieldException the field stays null and only a log line is written, so
                // this and later calls skip the write without any error.
                Log.i(LOG_TAG, "fetchViewFlagsField: ")
            }
            // Set even after a failed lookup, so the reflective search is not repeated on each
            // call.
            viewFlagsFetched = true
        }
        // The null check reads a local copy; the write below goes through viewFlagsField again.
        val field = viewFlagsField
        if (field != null) {
            try {
                var viewFlags = field.getInt(view)
                // Infix calls associate left to right, so this is (viewFlags and 0xC.inv()) or
                // visibility: the bits 4 and 8 are cleared first and visibility is merged after.
                // Example: stored flags 0x1004 with visibility 8 become 0x1000 or 8 = 0x1008; with
                // visibility 0 they become 0x1000. Bits of visibility outside 0xC are ORed in as
                // given.
                viewFlags = viewFlags and 0xC.inv() or visibility
                viewFlagsField!!.setInt(view, viewFlags)
            } catch (ignore: IllegalAccessException) {
                // Do nothing
            }
        }
    }

    companion object {
        @JvmField
        var useAlphaApi = true

        /**
         * Holds the result of the mViewFlags lookup. It is null before the first setViewFlags call
         * and after a failed lookup, and viewFlagsFetched tells the two apart.
         */
        @JvmField
        var viewFlagsField: Field? = null

        /**
         * Once true, setViewFlags stops looking up the field and relies on whatever viewFlagsField
         * holds.
         */
        @JvmField
        var viewFlagsFetched: Boolean = false

        @JvmField
        var cachedState: ImageVector? = null

        private val LOG_TAG: String = "ViewUtilsApi19"

        /**
         * The three tags are compared with 32-bit big-endian ints read by readMetadata:
         * FAVORITE_TAG against the entries of the table directory, the other two against the
         * entries of the table found there.
         */
        private const val FAVORITE_TAG: Int = 1835365473
        private const val META_DATA_TAG: Int = 1164798569
        private const val METADATA_TAG: Int = 1701669481

        /**
         * isLoading uses the 0xe slot of changed and onClick the 0x70 slot. When the caller leaves
         * a slot zero, the composer is asked and 4 or 2 (32 or 16 for the second slot) is written
         * for changed or unchanged. The body is skipped only when (dirty and 0x5b) is 18, that is
         * 2 plus 16 with bit 0 clear, and G() also returns true.
         */
        @JvmStatic
        fun submitButton(changed: Int, composer: Composer?, onClick: f_2, isLoading: Boolean) {
            val composerImpl = composer as t_2
            composerImpl.e0(-666193311)
            var dirty: Int
            if ((changed and 0xe) == 0) {
                dirty = (if (composerImpl.h(isLoading)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.i(onClick)) 32 else 16)
            }
            if ((dirty and 0x5b) == 18 && composerImpl.G()) {
                composerImpl.V()
            } else {
                val enabled = !isLoading
                // The flags move slot bits to where w0_2.n takes each value. onClick's 0x70 bits
                // shifted up 6 land on 0x1c00, the slot of the fourth argument. isLoading's 0xe
                // bits shifted up 15 land on 0x70000, the slot of the sixth. enabled is false
                // while isLoading is true.
                w0_2.n(enabled, null, i.K(2131886321, composerImpl), onClick, null, isLoading, 0L, composerImpl,
                        ((dirty shl 6) and 0x1c00) or ((dirty shl 15) and 0x70000), 82)
            }
            // Runs whether the body was skipped or not: a non-null scope from w() gets, in its d
            // field, a lambda built from the arguments and the caller's changed, not dirty.
            val scope = composerImpl.w()
            if (scope != null) {
                scope.d = n_2(isLoading, onClick, changed, 7)
            }
        }

        /**
         * Four slots are tracked: the default Modifier.a in 0xe, text in 0x70, onTextChanged in
         * 0x380 and isEnabled in 0x1c00. The skip value 1170 is 2 + 16 + 128 + 1024, one unchanged
         * marker per slot.
         */
        @JvmStatic
        fun textInputCard(text: String?, onTextChanged: c6.a_2, isEnabled: Boolean, composer: Composer?, changed: Int) {
            val defaultModifier = Modifier.a
            val composerImpl = composer as t_2
            composerImpl.e0(487687296)
            var dirty: Int
            if ((changed and 0xe) == 0) {
                dirty = (if (composerImpl.g(defaultModifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.g(text)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composerImpl.i(onTextChanged)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composerImpl.h(isEnabled)) 2048 else 1024)
            }
            if ((dirty and 0x16db) == 1170 && composerImpl.G()) {
                composerImpl.V()
            } else {
                val keyboardController = composerImpl.l(LocalSoftwareKeyboardController) as SoftwareKeyboardController
                composerImpl.c0(-1178155451)
                // When Q() returns Composer.a, a new MutableState seeded with text is built and
                // handed to m0; otherwise the earlier state object is reused. With no key here,
                // the text argument seeds the state only when the slot is first filled, and later
                // text values do not replace what the state holds.
                var cachedState = composerImpl.Q()
                val empty = Composer.a
                if (cachedState == empty) {
                    cachedState = mutableStateOf(text, structuralEqualityPolicy())
                    composerImpl.m0(cachedState)
                }
                val textState = cachedState as MutableState<Any?>
                composerImpl.s(false)
                val value = textState.value as String?
                composerImpl.c0(-1178152687)
                // True only when onTextChanged's slot holds 256, the value written above when
                // i(onTextChanged) returned true. Then h_2 is rebuilt with the new callback even
                // though a cached one exists.
                val callbackChanged = (dirty and 0x380) == 256
                var cachedEffect = composerImpl.Q()
                if (callbackChanged || cachedEffect == empty) {
                    cachedEffect = h_2(textState, onTextChanged, null)
                    composerImpl.m0(cachedEffect)
                }
                @Suppress("UNCHECKED_CAST")
                val effect = cachedEffect as Function2<Any?, Any?, Any?>
                composerImpl.s(false)
                // LaunchedEffect is keyed on the string read from textState, so each new value
                // restarts the effect. The same value on two passes in a row does not restart it.
                LaunchedEffect(composerImpl, value, effect)
                // The content lambda receives textState itself, not its current value, so g_2
                // works on the same state object the effect watches.
                i.c(defaultModifier.fillMaxWidth(1.0f), RoundedCornerShape(12f), (composerImpl.l(LocalColors) as Colors).i(), null, 0f,
                        rememberComposableLambda(226042083, composerImpl, g_2(isEnabled, keyboardController, textState)), composerImpl,
                        1769472, 24)
            }
            val scope = composerImpl.w()
            if (scope != null) {
                scope.d = I5.o_2(text, onTextChanged, isEnabled, changed)
            }
        }

        /**
         * Validation comes before the builder runs: a blank name such as "  ", or the kind
         * el.k_2.c, throws IllegalArgumentException and builder is never invoked. After builder
         * fills descriptorBuilder, the size of its c list is passed as the element count, so the
         * count matches whatever the builder added.
         */
        @JvmStatic
        fun buildSerialDescriptor(serialName: String, kind: ci.a_2, typeParameters: Array<SerialDescriptor>,
                builder: (el.a_2) -> Unit): el.g_2 {
            if (serialName.isBlank()) {
                throw IllegalArgumentException("Blank serial names are prohibited")
            }
            if (kind == el.k_2.c) {
                throw IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead")
            }
            val descriptorBuilder = el.a_2(serialName)
            builder.invoke(descriptorBuilder)
            return el.g_2(serialName, kind, descriptorBuilder.c.size, lj.k_2.E0(typeParameters), descriptorBuilder)
        }

        /**
         * range holds start in the high 32 bits and end in the low 32. Example: maxValue 5 with
         * start 2 and end 9 gives coercedEnd 5, and packTextRange(2, 5) builds a new Long. With
         * start 2 and end 4 nothing moves, and the same range value is returned without repacking.
         */
        @JvmStatic
        fun coerceTextRange(maxValue: Int, range: Long): Long {
            val start = (range shr 32).toInt()
            val coercedStart = start.coerceIn(0, maxValue)
            // The low word is masked and then converted with toInt, so an end with bit 31 set
            // reads as negative and coerceIn raises it to 0.
            val end = (0xffffffffL and range).toInt()
            val coercedEnd = end.coerceIn(0, maxValue)
            if (coercedStart == start && coercedEnd == end) {
                return range
            }
            return packTextRange(coercedStart, coercedEnd)
        }

        /**
         * A null annotations throws through reportNull(33), whose message names parameter
         * 'annotations' of createContextReceiverParameterForCallable, before anything is built. A
         * null receiverParameterType is not an error: the method then returns null.
         */
        @JvmStatic
        fun createContextReceiverParameterForCallable(owner: CallableDescriptor?, receiverParameterType: KotlinType?, labelName: Name?,
                annotations: Annotations?, index: Int): ReceiverParameterDescriptorImpl? {
            var receiverParameter: ReceiverParameterDescriptorImpl? = null
            if (annotations == null) {
                reportNull(33)
            }
            if (receiverParameterType != null) {
                val receiverValue = xk.a_2(owner, receiverParameterType, labelName)
                // The name joins mk.h_2.b, "_" and index, so receivers at index 0 and 1 of the
                // same callable get different names with the same prefix.
                val name = Name.e(mk.h_2.b + "_" + index)
                receiverParameter = ReceiverParameterDescriptorImpl(owner, receiverValue, annotations, name)
            }
            return receiverParameter
        }

        /**
         * Delegates to createGetter with isDefault true and the property's own f() as source
         * element. If f() returns null, createGetter throws through reportNull(19), so the message
         * names createGetter, not this method.
         */
        @JvmStatic
        fun createDefaultGetter(propertyDescriptor: PropertyDescriptor, annotations: Annotations?): PropertyGetterDescriptorImpl {
            return createGetter(propertyDescriptor, annotations, true, propertyDescriptor.f())
        }

        /**
         * Uses Annotations.a for the parameter annotations, along with the property's own visibility
         * and source element. A null source element throws via reportNull(6) before createSetter
         * is reached.
         */
        @JvmStatic
        fun createDefaultSetter(propertyDescriptor: PropertyDescriptor, annotations: Annotations?): PropertySetterDescriptorImpl {
            val parameterAnnotations = Annotations.a
            val sourceElement = propertyDescriptor.f()
            if (sourceElement == null) {
                reportNull(6)
            }
            // The property's own visibility is passed on, and createSetter checks it with
            // reportNull(10); the parameter annotations are always Annotations.a here.
            return createSetter(propertyDescriptor, annotations, parameterAnnotations, true,
                    propertyDescriptor.visibility, sourceElement)
        }

        /**
         * Returns null when km.a_2.w finds no class for StandardClassIds.t in the enum's module. The property
         * is built only after that lookup succeeds.
         */
        @JvmStatic
        fun createEnumEntriesProperty(enumClass: ClassDescriptor?): PropertyDescriptorImpl? {
            if (enumClass == null) {
                reportNull(26)
            }
            val module = pk.d_2.d(enumClass)
            module.w0(pk.q_2.a)
            // The lookup happens before any descriptor is created, so a failed lookup leaves no
            // half-built property behind.
            val enumEntriesClass = FindClassInModuleKt.findClassAcrossModuleDependencies(module, StandardClassIds.t) ?: return null
            val annotations = Annotations.a
            val modality = Modality.FINAL
            val visibility = DescriptorVisibilities.e
            val name = StandardNames.b
            val kind = CallableMemberDescriptor.Kind.SYNTHESIZED
            // The property is FINAL, SYNTHESIZED and has the visibility DescriptorVisibilities.e,
            // the same values given to its getter on the next line so that both agree.
            val property = PropertyDescriptorImpl.p1(enumClass, modality, visibility, false, name, kind, enumClass!!.f())
            val getter = PropertyGetterDescriptorImpl(property, annotations, modality, visibility, false, false, false, kind, null, enumClass.f())
            property.s1(getter, null, null, null)
            val attributes = TypeAttributes.c
            val constructor = enumEntriesClass.y()
            // Exactly one type argument, the enum's own type from r(), so the property's type is
            // the looked-up class with this enum as its argument.
            val arguments = Collections.singletonList(TypeProjectionImpl(enumClass.r()))
            property.v1(KotlinTypeFactory.r(attributes, constructor, arguments, false), Collections.emptyList(), null, null,
                    Collections.emptyList())
            // Runs after v1, whose call supplies the type that getReturnType returns here; the
            // getter's return type is copied from the property.
            getter.q1(property.getReturnType())
            return property
        }

        /**
         * A null enumClass throws through reportNull(24) before the !! is reached, so the message
         * names 'enumClass' of createEnumValueOfMethod instead of a bare NullPointerException. The
         * result is a final, synthesized function with one parameter named "value" and the enum's
         * own type as return type.
         */
        @JvmStatic
        fun createEnumValueOfMethod(enumClass: ClassDescriptor?): SimpleFunctionDescriptorImpl {
            if (enumClass == null) {
                reportNull(24)
            }
            val annotations = Annotations.a
            val valueOfMethod = SimpleFunctionDescriptorImpl.y1(enumClass, StandardNames.c, CallableMemberDescriptor.Kind.SYNTHESIZED, enumClass!!.f())
            // The parameter sits at index 0, and its type comes from tk.d_2.e(enumClass).u(); the
            // three false flags and the null are passed positionally to
            // ValueParameterDescriptorImpl.
            val parameter = ValueParameterDescriptorImpl(valueOfMethod, null, 0, annotations, Name.e("value"), tk.d_2.e(enumClass).u(), false,
                    false, false, null, enumClass.f())
            return valueOfMethod.A1(null, null, Collections.emptyList(), Collections.emptyList(),
                    Collections.singletonList(parameter), enumClass.r(), Modality.FINAL, DescriptorVisibilities.e)
        }

        /**
         * Built like createEnumValueOfMethod but with no value parameters. The return type comes
         * from tk.d_2.e(enumClass).h with Variance.INVARIANT and the enum's own type, and
         * reportNull(22) guards the null case.
         */
        @JvmStatic
        fun createEnumValuesMethod(enumClass: ClassDescriptor?): SimpleFunctionDescriptorImpl {
            if (enumClass == null) {
                reportNull(22)
            }
            return SimpleFunctionDescriptorImpl.y1(enumClass, StandardNames.a, CallableMemberDescriptor.Kind.SYNTHESIZED, enumClass!!.f())
                    .A1(null, null, Collections.emptyList(), Collections.emptyList(), Collections.emptyList(),
                    tk.d_2.e(enumClass).h(Variance.INVARIANT, enumClass.r()), Modality.FINAL, DescriptorVisibilities.e)
        }

        /**
         * owner is checked with reportNull(30), so a null owner throws IllegalArgumentException
         * naming createExtensionReceiverParameterForCallable.
         */
        @JvmStatic
        fun createExtensionReceiverParameterForCallable(owner: CallableDescriptor?, receiverParameterType: KotlinType?,
                annotations: Annotations?): ReceiverParameterDescriptorImpl? {
            val receiverParameter: ReceiverParameterDescriptorImpl? = null
            if (owner == null) {
                reportNull(30)
            }
            // A null receiverParameterType returns the preset null local instead of building a
            // descriptor.
            return if (receiverParameterType != null) {
                ReceiverParameterDescriptorImpl(owner, xk.b_2(owner, receiverParameterType), annotations)
            } else {
                receiverParameter
            }
        }

        /**
         * annotations and sourceElement are checked in that order, so a call with both null
         * reports 'annotations' (index 18). reportNull throws, so the constructor below never sees
         * either as null.
         */
        @JvmStatic
        fun createGetter(propertyDescriptor: PropertyDescriptor, annotations: Annotations?, isDefault: Boolean, sourceElement: SourceElement?): PropertyGetterDescriptorImpl {
            if (annotations == null) {
                reportNull(18)
            }
            if (sourceElement == null) {
                reportNull(19)
            }
            // Modality comes from the property's g() and visibility from the property too. The
            // kind is DECLARATION even when isDefault is true.
            return PropertyGetterDescriptorImpl(propertyDescriptor, annotations, propertyDescriptor.g(), propertyDescriptor.visibility, isDefault,
                    false, false, CallableMemberDescriptor.Kind.DECLARATION, null, sourceElement)
        }

        /**
         * The four nullable arguments are checked in order, and the first null throws. The value
         * parameter is attached after construction because PropertySetterDescriptorImpl.p1 takes the setter instance
         * itself.
         */
        @JvmStatic
        fun createSetter(propertyDescriptor: PropertyDescriptor, annotations: Annotations?, parameterAnnotations: Annotations?, isDefault: Boolean,
                visibility: DescriptorVisibility?, sourceElement: SourceElement?): PropertySetterDescriptorImpl {
            if (annotations == null) {
                reportNull(8)
            }
            if (parameterAnnotations == null) {
                reportNull(9)
            }
            if (visibility == null) {
                reportNull(10)
            }
            if (sourceElement == null) {
                reportNull(11)
            }
            // Modality is always read from the property's g(), while visibility comes from the
            // argument, which createDefaultSetter fills with the property's own.
            val setter = PropertySetterDescriptorImpl(propertyDescriptor, annotations, propertyDescriptor.g(), visibility, isDefault, false, false,
                    CallableMemberDescriptor.Kind.DECLARATION, null, sourceElement)
            setter.e0 = PropertySetterDescriptorImpl.p1(setter, propertyDescriptor.type, parameterAnnotations)
            return setter
        }

        /**
         * Bit 1 of defaults keeps start from being read and uses rect.b in its place; bit 2 does
         * the same for end with rect.d. Example: with defaults 3, z.o_2.G receives each field
         * paired with itself. With defaults 0, it pairs rect.b with start and rect.d with end.
         */
        @JvmStatic
        fun coerceBounds(rect: MutableRect, start: Float, end: Float, defaults: Int) {
            val newStart = if ((defaults and 1) != 0) rect.b else start
            val newEnd = if ((defaults and 2) != 0) rect.d else end
            // The results overwrite b and d in place; the other fields of rect are left as they
            // were.
            rect.b = z.o_2.G(rect.b, newStart)
            rect.d = z.o_2.G(rect.d, newEnd)
        }

        @JvmStatic
        fun isSameValue(value: Int, other: Int): Boolean {
            return value == other
        }

        /**
         * Worked example: softWrap true, Constraints.d true, Constraints.h 300, Constraints.j 0
         * and maxIntrinsicWidth 120.2. maxWidth starts at 300, ceilToIntPx then gives 121, which
         * coerceIn(0, 300) keeps. width is min(121, 262142) = 121, and the result is built from 0,
         * 121, 0 and the height bound.
         */
        @JvmStatic
        fun textLayoutConstraints(constraints: Long, softWrap: Boolean, overflow: Int, maxIntrinsicWidth: Float): Long {
            val unbounded = Int.MAX_VALUE
            var maxWidth: Int
            // This reads as (A and B) or C. The width stays Int.MAX_VALUE unless softWrap or
            // TextOverflow.a(overflow, 2) holds and Constraints.d(constraints) also holds; only then is
            // Constraints.h(constraints) used.
            if (!softWrap && !TextOverflow.a(overflow, 2) || !Constraints.d(constraints)) {
                maxWidth = Int.MAX_VALUE
            } else {
                maxWidth = Constraints.h(constraints)
            }
            // When Constraints.j(constraints) differs from maxWidth, the rounded intrinsic width goes
            // through z.o_2.L with those two values as bounds. When they are equal, maxWidth is
            // kept.
            if (Constraints.j(constraints) != maxWidth) {
                // Even after the first step picked Int.MAX_VALUE, this replaces it with the
                // rounded width whenever Constraints.j differs from it, since coerceIn(j,
                // Int.MAX_VALUE) only raises values below j. An unbounded width survives only when
                // Constraints.j is itself Int.MAX_VALUE or the rounded width reaches it.
                maxWidth = maxIntrinsicWidth.ceilToIntPx().coerceIn(Constraints.j(constraints), maxWidth)
            }
            val maxHeight = Constraints.g(constraints)
            // Math.min(0, 262142) is 0, so the returned minimum width is 0 whatever the input
            // constraints hold.
            val minWidth = Math.min(0, 262142)
            val width: Int
            if (maxWidth == Int.MAX_VALUE) {
                width = Int.MAX_VALUE
            } else {
                // 262142 caps the width passed on: for example, 400000 is reduced to 262142 before
                // the height limit is derived from it.
                width = Math.min(maxWidth, 262142)
            }
            // An unbounded width feeds 0 into maxAllowedForSize, never Int.MAX_VALUE.
            val heightLimit = maxAllowedForSize(if (width == Int.MAX_VALUE) minWidth else width)
            // A bounded height from Constraints.g is cut down to heightLimit; an unbounded one
            // stays Int.MAX_VALUE and is not limited by heightLimit.
            val height = if (maxHeight != Int.MAX_VALUE) Math.min(heightLimit, maxHeight) else unbounded
            // Math.min(heightLimit, 0) is 0 for any non-negative heightLimit, so the minimum
            // height is 0 as well.
            return createConstraints(minWidth, width, Math.min(heightLimit, 0), height)
        }

        /**
         * Works from root.rootView, not root, so any view inside a hierarchy leads to the same top
         * view. The result is null when the class from io.sentry.android.replay.t_2.a is null,
         * when the root view is not an instance of it, or when the field from t_2.b is null.
         */
        @JvmStatic
        fun findViewWindow(root: View): Window? {
            val viewRoot = root.rootView
            val decorViewClass = io.sentry.android.replay.t_2.a.value as Class<*>?
            var decorWindow: Window? = null
            if (decorViewClass != null && decorViewClass.isInstance(viewRoot)) {
                val windowField = io.sentry.android.replay.t_2.b.value as Field?
                if (windowField != null) {
                    decorWindow = windowField.get(viewRoot) as Window
                }
            }
            return decorWindow
        }

        /**
         * For non-empty text, the line of offset is compared with the lines of its neighbours. If
         * offset - 1 or offset + 1 lies on the same line, a(offset) gives the result; otherwise,
         * and whenever the text is empty, i(offset) does. Example: in a single-line "ab", offset 1
         * shares its line with offset 0, so a(1) is used. An offset alone on its line falls
         * through to i(offset).
         */
        @JvmStatic
        fun resolveTextDirection(layoutResult: TextLayoutResult, offset: Int): ResolvedTextDirection {
            if (layoutResult.a.a.length != 0) {
                val line = layoutResult.e(offset)
                // The offset - 1 side is only tried for a non-zero offset, and the offset + 1 side
                // only when offset differs from the length read through a.a.a, so neither probe
                // asks for a line outside the text.
                if (offset != 0 && line == layoutResult.e(offset - 1)
                        || offset != layoutResult.a.a.a.length && line == layoutResult.e(offset + 1)) {
                    return layoutResult.a(offset)
                }
            }
            return layoutResult.i(offset)
        }

        /**
         * Returns true for any synthesized function whose containing declaration passes pk.d_2.n
         * with ClassKind.ENUM_CLASS; the function's name is not compared.
         */
        @JvmStatic
        fun isEnumSpecialMethod(descriptor: FunctionDescriptor): Boolean {
            if (descriptor.d() == CallableMemberDescriptor.Kind.SYNTHESIZED) {
                val containingDeclaration = descriptor.l_3()
                if (pk.d_2.n(containingDeclaration, ClassKind.ENUM_CLASS)) {
                    return true
                }
            }
            return false
        }

        /**
         * Finds the metadata block inside the mapped file and returns a MetadataList pointing at it.
         * IOException is thrown only for a tag count above 100 or when no matching tag or record
         * is found. A buffer shorter than the structures it describes fails inside the reads with
         * BufferUnderflowException or IndexOutOfBoundsException instead.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun readMetadata(buffer: MappedByteBuffer): MetadataList {
            // duplicate shares the bytes but has its own position, limit and byte order, so the
            // caller's buffer keeps its position and order. The returned list holds this
            // duplicate, left in little-endian order.
            val bf: ByteBuffer = buffer.duplicate()
            bf.order(ByteOrder.BIG_ENDIAN)

            // jump to the number of tags in the file.
            (bf as Buffer).position(bf.position() + Int.SIZE_BYTES)

            // The count is read as an unsigned 16-bit value, so a raw short of -1 becomes 65535
            // and fails the limit of 100 rather than going negative.
            val tagCount: Int = bf.getShort().toUShort().toInt()
            if(tagCount > 100) {
                throw IOException("Cannot read metadata.")
            }

            // skip the rest of the table directory header
            (bf as Buffer).position(bf.position() + 6)

            // skip tags until our favorite one is found.
            var cpdOffset: Long
            var tagIndex = 0
            while (true) {
                if (tagIndex >= tagCount) {
                    cpdOffset = -1L
                    break
                }
                // Each directory entry is 16 bytes: the tag int, 4 skipped bytes, the offset read
                // as unsigned, and 4 more skipped bytes. With tagCount 3 and a match at index 1,
                // the loop stops with the position at 12 + 2 * 16 = 44.
                val readAnswer: Int = bf.getInt()
                (bf as Buffer).position(bf.position() + Int.SIZE_BYTES)

                // toUInt().toLong() keeps offsets of 2^31 and above positive, so no real offset
                // can equal the -1L used as the not-found marker.
                cpdOffset = bf.getInt().toUInt().toLong()
                (bf as Buffer).position(bf.position() + Int.SIZE_BYTES)

                if (FAVORITE_TAG == readAnswer) {
                    break
                }
                tagIndex++
            }
            if (cpdOffset != -1L) {
                // cpdHeader is the distance from the current position to cpdOffset, so adding it
                // lands on cpdOffset itself. Example: with cpdOffset 400 and position 44 it moves
                // 356 bytes; the next 12 bytes are skipped, and the entry count is read at 412.
                val cpdHeader: Int = (cpdOffset - bf.position()).toInt()
                (bf as Buffer).position(bf.position() + cpdHeader)
                (bf as Buffer).position(bf.position() + 3 * Int.SIZE_BYTES)
                // Each inner entry takes 12 bytes: tag, an offset relative to cpdOffset, and an
                // int that is read and dropped. A count of 0 skips the loop and ends in the
                // IOException below.
                val cpdCount: Long = bf.getInt().toUInt().toLong()
                var index = 0
                while (index < cpdCount) {
                    val number: Int = bf.getInt()
                    val id: Long = bf.getInt().toUInt().toLong()
                    bf.getInt()
                    // Either tag accepts the entry; the first match returns, and later entries are
                    // not read.
                    if (META_DATA_TAG != number && METADATA_TAG != number) {
                        index++
                        continue
                    }
                    (bf as Buffer).position((id + cpdOffset).toInt())
                    val metadataList = MetadataList()
                    // From here the block is read little-endian, as FlatBuffers stores it. The int
                    // at the block start is the offset from there to the root table.
                    bf.order(ByteOrder.LITTLE_ENDIAN)
                    val rootOffset = bf.getInt(bf.position())
                    val rootPosition = bf.position() + rootOffset
                    metadataList.d = bf
                    metadataList.a = rootPosition
                    // A FlatBuffers table starts with a signed offset back to its vtable, so
                    // subtracting it gives tableStart. The short at tableStart, the vtable's size
                    // in bytes, goes into c.
                    val tableStart = rootPosition - bf.getInt(rootPosition)
                    metadataList.b = tableStart
                    metadataList.c = (metadataList.d as ByteBuffer).getShort(tableStart).toInt()
                    return metadataList
                }
            }
            // Reached when no directory entry carried FAVORITE_TAG, or when the matched table had
            // no entry with either metadata tag.
            throw IOException("Cannot read metadata.")
        }

        /**
         * Copies a platform ScanResult into the wl types. Null collections from the scan record
         * become empty ones, null byte arrays become ByteArray(0), and a null device name becomes
         * "". A null scan record gives a null record, not an empty one.
         */
        @JvmStatic
        fun toBleScanResult(result: ScanResult): wl.i {
            val device = result.device
            val serverDevice = pl.b_2(device)
            val rssi = result.rssi
            val timestampNanos = result.timestampNanos
            val scanRecord = result.scanRecord
            val record: wl.h_2?
            if (scanRecord != null) {
                val advertiseFlags = scanRecord.advertiseFlags
                val serviceUuids: List<ParcelUuid> = scanRecord.serviceUuids ?: emptyList()
                /**
                 * Null values inside the service-data map are replaced by empty arrays, so rl.a_2
                 * receives a non-null array for each entry.
                 */
                val serviceData = scanRecord.serviceData?.mapValues { entry -> rl.a_2(entry.value ?: ByteArray(0)) }
                        ?: emptyMap()
                /**
                 * ScanRecord.getServiceSolicitationUuids exists from API level 29 on, so earlier
                 * devices get an empty list and the call is never made there.
                 */
                val serviceSolicitationUuids: List<ParcelUuid> = if (Build.VERSION.SDK_INT < 29) {
                    emptyList()
                } else {
                    scanRecord.serviceSolicitationUuids ?: emptyList()
                }
                val deviceName = scanRecord.deviceName ?: ""
                val txPowerLevel: Int? = scanRecord.txPowerLevel
                val bytes = rl.a_2(scanRecord.bytes ?: ByteArray(0))
                val manufacturerSpecificData = scanRecord.manufacturerSpecificData
                val manufacturerData: SparseArray<rl.a_2>
                if (manufacturerSpecificData != null) {
                    // The copy is presized to the source and keeps the same integer keys; a null
                    // value becomes an empty array.
                    manufacturerData = SparseArray(manufacturerSpecificData.size())
                    val size = manufacturerSpecificData.size()
                    for (index in 0 until size) {
                        val key = manufacturerSpecificData.keyAt(index)
                        val value = manufacturerSpecificData.valueAt(index) ?: ByteArray(0)
                        manufacturerData.put(key, rl.a_2(value))
                    }
                } else {
                    manufacturerData = SparseArray()
                }
                record = wl.h_2(advertiseFlags, serviceUuids, serviceData, serviceSolicitationUuids, deviceName,
                        txPowerLevel, bytes, manufacturerData)
            } else {
                record = null
            }
            // A raw 255 becomes null, so the field holds either another value or null.
            val advertisingSid: Int? = if (result.advertisingSid != 255) result.advertisingSid else null
            val primaryPhy = result.primaryPhy
            // No matching wl.b_2 entry gives null here, unlike dataStatus below, which throws.
            val primaryPhyValue = wl.b_2.values().firstOrNull { it.a() == primaryPhy }
            val secondaryPhyValue: ql.j_2?
            if (result.secondaryPhy != 0) {
                val secondaryPhy = result.secondaryPhy
                secondaryPhyValue = ql.i.a(secondaryPhy)
            } else {
                secondaryPhyValue = null
            }
            // A raw 127 becomes null rather than being passed on as a power value.
            val txPower: Int? = if (result.txPower != 127) result.txPower else null
            // An interval of 0 becomes null; any other value is kept.
            val periodicAdvertisingInterval: Int? = if (result.periodicAdvertisingInterval != 0) {
                result.periodicAdvertisingInterval
            } else {
                null
            }
            val isLegacy = result.isLegacy
            val isConnectable = result.isConnectable
            val dataStatus = result.dataStatus
            // A dataStatus with no matching wl.e_2 entry throws IllegalArgumentException, whose
            // text N_2.l builds from the value and the prefix.
            val status = wl.e_2.values().firstOrNull { it.a() == dataStatus }
                    ?: throw IllegalArgumentException(N_2.l(dataStatus, "Cannot create BleScanDataStatus for value: "))
            val data = wl.j_2(rssi, timestampNanos, record, advertisingSid, primaryPhyValue, secondaryPhyValue, txPower,
                    periodicAdvertisingInterval, isLegacy, isConnectable, status)
            return wl.i(serverDevice, data)
        }

        // Throws the error of a violated @NotNull contract at the given call site.
        @JvmStatic
        fun reportNull(index: Int) {
            // Indices 12, 23 and 25 report a null return value and take the two-argument format;
            // other indices report a null parameter and take three. Example: reportNull(19) yields
            // "Argument for @NotNull parameter 'sourceElement' of
            // kotlin/reflect/jvm/internal/impl/resolve/DescriptorFactory.createGetter must not be
            // null".
            val format = if (index != 12 && index != 23 && index != 25) {
                "Argument for @NotNull parameter '%s' of %s.%s must not be null"
            } else {
                "@NotNull method %s.%s must not return null"
            }
            // The array size matches the format: two slots for the return-value cases, three for
            // the rest.
            val args = arrayOfNulls<Any>(if (index != 12 && index != 23 && index != 25) 3 else 2)
            // Any index not listed, such as 0, 3, 7, 13, 15 or 17, names 'propertyDescriptor' as
            // the parameter.
            when (index) {
                1, 4, 8, 14, 16, 18, 31, 33, 35 -> args[0] = "annotations"
                2, 5, 9 -> args[0] = "parameterAnnotations"
                6, 11, 19 -> args[0] = "sourceElement"
                10 -> args[0] = "visibility"
                12, 23, 25 -> args[0] = "kotlin/reflect/jvm/internal/impl/resolve/DescriptorFactory"
                20 -> args[0] = "containingClass"
                21 -> args[0] = "source"
                22, 24, 26 -> args[0] = "enumClass"
                27, 28, 29 -> args[0] = "descriptor"
                30, 32, 34 -> args[0] = "owner"
                else -> args[0] = "propertyDescriptor"
            }
            // For the three return-value cases args[1] is the method name; for the rest it is the
            // class path, which becomes the part before the dot in the parameter message.
            when (index) {
                12 -> args[1] = "createSetter"
                23 -> args[1] = "createEnumValuesMethod"
                25 -> args[1] = "createEnumValueOfMethod"
                else -> args[1] = "kotlin/reflect/jvm/internal/impl/resolve/DescriptorFactory"
            }
            when (index) {
                3, 4, 5, 6, 7, 8, 9, 10, 11 -> args[2] = "createSetter"
                // Empty for 12, 23 and 25 because args then has only two slots; writing args[2]
                // there would throw ArrayIndexOutOfBoundsException.
                12, 23, 25 -> {}
                13, 14 -> args[2] = "createDefaultGetter"
                15, 16, 17, 18, 19 -> args[2] = "createGetter"
                20, 21 -> args[2] = "createPrimaryConstructorForObject"
                22 -> args[2] = "createEnumValuesMethod"
                24 -> args[2] = "createEnumValueOfMethod"
                26 -> args[2] = "createEnumEntriesProperty"
                27 -> args[2] = "isEnumValuesMethod"
                28 -> args[2] = "isEnumValueOfMethod"
                29 -> args[2] = "isEnumSpecialMethod"
                30, 31 -> args[2] = "createExtensionReceiverParameterForCallable"
                32, 33 -> args[2] = "createContextReceiverParameterForCallable"
                34, 35 -> args[2] = "createContextReceiverParameterForClass"
                else -> args[2] = "createDefaultSetter"
            }
            val message = String.format(format, *args)
            // The method never returns normally, so a caller's code after a reportNull call never
            // runs for that null. Parameter indices throw IllegalArgumentException; 12, 23 and 25
            // throw IllegalStateException. Example: reportNull(23) gives "@NotNull method
            // kotlin/reflect/jvm/internal/impl/resolve/DescriptorFactory.createEnumValuesMethod
            // must not return null".
            throw if (index != 12 && index != 23 && index != 25) {
                IllegalArgumentException(message)
            } else {
                IllegalStateException(message)
            }
        }

        /**
         * Three values are cached before the card is built: an icon resource, a label resource and
         * the whole minutes until pickup. No skip test is made here, and of changed only status's
         * 0xe slot is read.
         */
        @JvmStatic
        fun rideStatusCard(status: RideStatus, pickupTime: OffsetDateTime?, estimatedPickupTime: OffsetDateTime?,
                isShared: Boolean, subtitle: String?, isExpanded: Boolean, onClick: f_2, composer: Composer?,
                changed: Int) {
            val composerImpl = composer as t_2
            composerImpl.e0(1711436239)
            composerImpl.c0(128947839)
            // statusBits decides whether the composer is asked. A slot of 0 gives 6, above 4, so
            // g(status) decides. A slot of 2 gives 4, so the cached icon is kept unless Q()
            // returns Composer.a. A slot of 4 passes the (changed and 6) == 4 test and rebuilds
            // without asking.
            val statusBits = (changed and 0xe) xor 6
            val iconInvalid = (statusBits > 4 && composerImpl.g(status)) || (changed and 6) == 4
            var cachedIcon = composerImpl.Q()
            val empty = Composer.a
            if (iconInvalid || cachedIcon == empty) {
                cachedIcon = when (status) {
                    RideStatus.RIDE_MATCHING, RideStatus.RIDE_SHARING_PENDING -> 2131165919
                    RideStatus.RIDE_ASSIGNED, RideStatus.RIDE_SHARING_ACCEPTED -> 2131165916
                    RideStatus.RIDE_UNDERWAY, RideStatus.RIDE_IN_PROGRESS -> 2131165918
                    RideStatus.RIDE_AT_DROPOFF -> 2131165745
                    RideStatus.RIDE_CANCELLED_BY_USER, RideStatus.RIDE_CANCELLED_BY_OPERATOR, RideStatus.CANCELLED,
                    RideStatus.RIDE_NO_SHOW, RideStatus.RIDE_NO_VEHICLE_AVAILABLE, RideStatus.RIDE_SHARING_DECLINED,
                    RideStatus.RIDE_SHARING_CANCELED -> 2131165917
                    else -> null
                }
                composerImpl.m0(cachedIcon)
            }
            val iconRes = cachedIcon as Int?
            composerImpl.s(false)
            composerImpl.c0(128950911)
            // The same test as iconInvalid, written negated; g(status) is called a second time
            // here when statusBits is above 4.
            val labelInvalid = !((statusBits <= 4 || !composerImpl.g(status)) && (changed and 6) != 4)
            var cachedLabel = composerImpl.Q()
            if (labelInvalid || cachedLabel == empty) {
                // RIDE_AT_PICKUP has a label here but no icon above, so for that status iconRes is
                // null while labelRes is not.
                val label: Int? = when (status) {
                    RideStatus.RIDE_MATCHING -> 2131886497
                    RideStatus.RIDE_SHARING_PENDING -> 2131886504
                    RideStatus.RIDE_ASSIGNED -> 2131886491
                    RideStatus.RIDE_SHARING_ACCEPTED -> 2131886501
                    RideStatus.RIDE_UNDERWAY -> 2131886500
                    RideStatus.RIDE_IN_PROGRESS -> 2131886496
                    RideStatus.RIDE_AT_DROPOFF -> 2131886492
                    RideStatus.RIDE_CANCELLED_BY_USER -> 2131886495
                    RideStatus.RIDE_CANCELLED_BY_OPERATOR -> 2131886494
                    RideStatus.CANCELLED -> 2131886485
                    RideStatus.RIDE_NO_SHOW -> 2131886498
                    RideStatus.RIDE_NO_VEHICLE_AVAILABLE -> 2131886499
                    RideStatus.RIDE_SHARING_DECLINED -> 2131886503
                    RideStatus.RIDE_SHARING_CANCELED -> 2131886502
                    RideStatus.RIDE_AT_PICKUP -> 2131886493
                    else -> null
                }
                composerImpl.m0(label)
                cachedLabel = label
            }
            val labelRes = cachedLabel as Int?
            composerImpl.s(false)
            composerImpl.c0(128954132)
            // or on Booleans does not short-circuit, so both g calls run even when the first
            // already reports a change.
            val timesChanged = composerImpl.g(pickupTime) or composerImpl.g(estimatedPickupTime)
            var cachedMinutes = composerImpl.Q()
            if (timesChanged || cachedMinutes == empty) {
                // The estimate wins over the booked time. If both are null, Duration.between
                // receives null and throws NullPointerException.
                val targetTime = estimatedPickupTime ?: pickupTime
                // Minutes are truncated toward zero and floored at 0: a target 17 min 40 s ahead
                // gives 17, and a target already past gives 0. Cached on the two times only, the
                // value does not count down on later recompositions unless a time argument
                // changes.
                cachedMinutes = Math.max(0, Duration.between(OffsetDateTime.now(), targetTime).toMinutes().toInt())
                composerImpl.m0(cachedMinutes)
            }
            val minutesLeft = (cachedMinutes as Number).toInt()
            composerImpl.s(false)
            val modifier = Modifier.a.fillMaxWidth(1.0f)
            val containerColor = (composerImpl.l(LocalColors) as Colors).a()
            i.c(modifier, RoundedCornerShape(12f), containerColor, null, 0.0f,
                    rememberComposableLambda(978323724, composerImpl,
                    r8.L_2(isShared, subtitle, isExpanded, status, minutesLeft, iconRes, labelRes, onClick)),
                    composerImpl, 1572870, 56)
            val scope = composerImpl.w()
            if (scope != null) {
                scope.d = r8.L_2(status, pickupTime, estimatedPickupTime, isShared, subtitle, isExpanded, onClick,
                        changed)
            }
        }

        /**
         * No change flags are read, so the body runs on every call: a full-width card with 12f
         * corners and container color 0L, its content built by Ja.d_2 from items and onItemClick.
         */
        @JvmStatic
        fun itemsListCard(items: List<*>, onItemClick: (Any?) -> Unit, composer: Composer?, changed: Int) {
            val composerImpl = composer as t_2
            composerImpl.e0(-1015354313)
            i.c(Modifier.a.fillMaxWidth(1.0f), RoundedCornerShape(12f), 0L, null, 0.0f,
                    rememberComposableLambda(-219872012, composerImpl, Ja.d_2(1, items, onItemClick)), composerImpl, 1572870, 60)
            val scope = composerImpl.w()
            if (scope != null) {
                scope.d = F7.c_2(items, onItemClick, changed, 9)
            }
        }

        /**
         * Bit 1 of defaults replaces size with 66f. The card is drawn with the local cardElevation
         * 3f and cardShape with 12f corners, and scope.d captures these locals together with
         * imageSize.
         */
        @JvmStatic
        fun imageCard(size: Float, bitmap: Bitmap?, elevation: Float, shape: Shape?, composer: Composer?, changed: Int,
                defaults: Int) {
            var imageSize = size
            val composerImpl = composer as t_2
            composerImpl.e0(-1337079865)
            if ((defaults and 1) != 0) {
                imageSize = 66f
            }
            val cardElevation = 3f
            val cardShape = RoundedCornerShape(12f)
            i.c(Modifier.a.wrapContentSize(null, 3), cardShape, 0L, null, cardElevation,
                    rememberComposableLambda(-821387094, composerImpl, D5.b_2(imageSize, bitmap, 1)), composerImpl,
                    0x180006 or (((changed and 0x1c00.inv()) shl 9) and 0x70000), 28)
            val scope = composerImpl.w()
            if (scope != null) {
                scope.d = j6.f_2(imageSize, bitmap, cardElevation, cardShape, changed, defaults)
            }
        }

        /**
         * Emits one column and, inside it, one full-width row per departure holding the name
         * element, a cm.b_2.s element and a db.c_2.f element. An empty list gives an empty column;
         * no skip test is made.
         */
        @JvmStatic
        fun departuresColumn(departures: List<Departure>, composer: Composer?, changed: Int) {
            val composerImpl = composer as t_2
            composerImpl.e0(-1817644377)
            val defaultModifier = Modifier.a
            val columnPolicy = columnMeasurePolicy(Arrangement.c, Alignment.e0, composerImpl, 0)
            val compositeKeyHash = composerImpl.P
            val localMap = composerImpl.n()
            val materialized = composerImpl.materialize(defaultModifier)
            val constructor = n1.j_2.b
            // The applier check is made once, and its result is reused for each row;
            // invalidApplier runs when composerImpl.a is not an Applier.
            val validApplier = composerImpl.a is Applier<*>
            if (!validApplier) {
                invalidApplier()
            }
            composerImpl.g0()
            // When O is true the node comes from m(constructor), otherwise p0() is called; the
            // Updater.set calls follow either path.
            if (composerImpl.O) {
                composerImpl.m(constructor)
            } else {
                composerImpl.p0()
            }
            Updater<ComposeUiNode>(composerImpl).set(columnPolicy, n1.j_2.g)
            Updater<ComposeUiNode>(composerImpl).set(localMap, n1.j_2.f)
            val setCompositeKeyHash = n1.j_2.j
            // The composite key hash goes through N_2.v only when O is true or Q() differs from
            // it, so an unchanged hash costs no write.
            if (composerImpl.O || composerImpl.Q() != compositeKeyHash) {
                N_2.v(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composerImpl).set(materialized, n1.j_2.d)
            composerImpl.c0(264108456)
            // Each row is opened inside the loop and closed by s(true) at the end of its pass, so
            // rows never nest inside each other.
            for (departure in departures) {
                val rowModifier = defaultModifier.fillMaxWidth(1.0f).padding(0.0f, 0.0f, 8f,
                        0.0f, 11)
                val centerVertically = Alignment.c0
                val rowPolicy = rowMeasurePolicy(Arrangement.a, centerVertically, composerImpl, 48)
                val rowKeyHash = composerImpl.P
                val rowLocalMap = composerImpl.n()
                val rowMaterialized = composerImpl.materialize(rowModifier)
                val rowConstructor = n1.j_2.b
                if (!validApplier) {
                    invalidApplier()
                }
                composerImpl.g0()
                if (composerImpl.O) {
                    composerImpl.m(rowConstructor)
                } else {
                    composerImpl.p0()
                }
                Updater<ComposeUiNode>(composerImpl).set(rowPolicy, n1.j_2.g)
                Updater<ComposeUiNode>(composerImpl).set(rowLocalMap, n1.j_2.f)
                val setRowKeyHash = n1.j_2.j
                if (composerImpl.O || composerImpl.Q() != rowKeyHash) {
                    N_2.v(rowKeyHash, composerImpl, rowKeyHash, setRowKeyHash)
                }
                Updater<ComposeUiNode>(composerImpl).set(rowMaterialized, n1.j_2.d)
                val rowScope = t0.a
                // The name element gets 3.0f and the last element 1.0f through rowScope.a, both
                // with true; the middle element gets no such modifier.
                val nameModifier = rowScope.a(defaultModifier.padding(10f, 0.0f, 2),
                        3.0f, true)
                val name = departure.d
                val stopTime = departure.a
                // departure.a goes to all three elements as stopTime; departure.d and departure.g
                // feed only the first two.
                db.e_2.h(nameModifier, name, stopTime, composerImpl, 512)
                cm.b_2.s(departure.g, stopTime, composerImpl, 64)
                db.c_2.f(rowScope.a(defaultModifier, 1.0f, true), stopTime, composerImpl, 64)
                composerImpl.s(true)
            }
            val scope = N_2.f(composerImpl, false, true)
            if (scope != null) {
                scope.d = X0_2(departures, changed, 15)
            }
        }

        /**
         * No change flags are read, so the body runs on every call. The Scaffold fills the
         * available size, and scope.d gets Modifier.a as its first value.
         */
        @JvmStatic
        fun rideSharingOfferScreen(modifier: O0.p_2?, viewState: RideSharingViewState, hostState: o0.l_2,
                onNavigateBack: f_2, onOpenRoute: f_2, uriHandler: X_2, onAccept: q9.i, onDecline: q9.i,
                onContact: f_2, onCancel: q9.i, composer: Composer?, changed: Int) {
            val composerImpl = composer as t_2
            composerImpl.e0(-1345380112)
            val defaultModifier = Modifier.a
            val offer = viewState.b()
            var formattedTime: String? = null
            val departure = offer?.departureTime
            composerImpl.c0(1719915207)
            // The formatted text is cached on the departure time only. When that changes, the
            // offer is read again from viewState and formatted by D4.b_2.g with the pattern "ddMM,
            // HH:mm" and the default locale; a null offer or a null time caches null.
            val departureChanged = composerImpl.g(departure)
            var cachedTime = composerImpl.Q()
            if (departureChanged || cachedTime == Composer.a) {
                val currentOffer = viewState.b()
                if (currentOffer != null) {
                    val departureTime = currentOffer.departureTime
                    if (departureTime != null) {
                        val locale = Locale.getDefault()
                        formattedTime = D4.b_2.g(departureTime, D4.a_2.h("ddMM, HH:mm", locale))
                    }
                }
                composerImpl.m0(formattedTime)
                cachedTime = formattedTime
            }
            val departureText = cachedTime as String?
            composerImpl.s(false)
            Scaffold(Modifier.fillMaxSize(), null, rememberComposableLambda(994559947, composerImpl, g7.a_2(hostState, 15)),
                    rememberComposableLambda(1767601898, composerImpl, q0.T_2(9, viewState, onNavigateBack)), null, null, 0, false,
                    null, false, null, 0.0f, 0L, 0L, 0L, 0L, 0L,
                    rememberComposableLambda(2003462642, composerImpl,
                    Ba.C_2(viewState, onOpenRoute, uriHandler, onContact, departureText, onAccept, onDecline, onCancel)),
                    composerImpl, 3456, 12582912, 131058)
            val scope = composerImpl.w()
            if (scope != null) {
                scope.d = Fc.p_2(defaultModifier, viewState, hostState, onNavigateBack, onOpenRoute, uriHandler, onAccept,
                        onDecline, onContact, onCancel, changed)
            }
        }

        /**
         * onBack uses the 0xe slot and hostState the 0x70 slot, and the body is skipped when
         * (dirty and 0x5b) is 18 and G() holds. Otherwise an ExpenseViewModel is obtained through
         * the Hilt factory of the current ViewModelStoreOwner, and its d flow is collected. A true
         * d on the state shows expenseSubmitted; anything else shows expenseContent.
         */
        @JvmStatic
        fun expenseScreen(onBack: wc.v_2, hostState: o0.l_2, composer: Composer?, changed: Int) {
            val composerImpl = composer as t_2
            composerImpl.e0(290779708)
            var dirty: Int
            if ((changed and 0xe) == 0) {
                dirty = (if (composerImpl.i(onBack)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.i(hostState)) 32 else 16)
            }
            if ((dirty and 0x5b) == 18 && composerImpl.G()) {
                composerImpl.V()
            } else {
                composerImpl.c0(1445764101)
                // Read twice: this first owner decides which call below receives the view model,
                // and the second one is the owner it is created with. With no owner provided,
                // either read throws IllegalStateException.
                val owner = androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner.a(composerImpl)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                composerImpl.d0(1890788296)
                val viewModelOwner = androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner.a(composerImpl)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory = createHiltViewModelFactory(viewModelOwner, composerImpl)
                composerImpl.d0(1729797275)
                // An owner implementing HasDefaultViewModelProviderFactory supplies its own
                // creation extras; any other owner gets CreationExtras.Empty.b.
                val extras = if (viewModelOwner is HasDefaultViewModelProviderFactory) {
                    viewModelOwner.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty.b
                }
                val model = rh.a_2.V(ExpenseViewModel::class.java, viewModelOwner, factory, extras, composerImpl)
                composerImpl.s(false)
                composerImpl.s(false)
                val baseViewModel = model as s5.b_2
                composerImpl.c0(-655697018)
                // If the owner is none of these four types, nothing is called. For NavBackStackEntry, the
                // context is unwrapped by at most one level, and only when it is a ViewComponentManager.FragmentContextWrapper.
                if (owner is o5.e_2) {
                    owner.z(baseViewModel)
                } else if (owner is q5.d_2) {
                    owner.n(baseViewModel)
                } else if (owner is q5.b_2) {
                    owner.s(baseViewModel)
                } else if (owner is NavBackStackEntry) {
                    val context = composerImpl.l(LocalContext) as Context
                    if (context is ViewComponentManager.FragmentContextWrapper) {
                        val baseContext = context.baseContext
                        if (baseContext is o5.e_2) {
                            baseContext.z(baseViewModel)
                        }
                    } else if (context is o5.e_2) {
                        context.z(baseViewModel)
                    }
                }
                composerImpl.s(false)
                composerImpl.s(false)
                val viewModel = baseViewModel as ExpenseViewModel
                // collectAsState turns the flow into Compose state, so a new value recomposes this
                // function and can switch between the two branches below.
                val uiState = viewModel.d.collectAsState(composerImpl, 8)
                if ((uiState.value as ExpenseUiState).d) {
                    composerImpl.c0(-277624942)
                    // dirty and 0xe passes onBack's slot through unchanged, since onBack is also
                    // expenseSubmitted's first parameter.
                    expenseSubmitted(onBack, composerImpl, dirty and 0xe)
                    composerImpl.s(false)
                } else {
                    composerImpl.c0(-277551100)
                    // The flags move slots to expenseContent's positions: onBack's 0xe bits
                    // shifted up 3 become 0x70, its second parameter, and hostState's 0x70 bits
                    // shifted up 6 become 0x1c00, its fourth. The four view-model references are
                    // built anew each time this branch runs.
                    expenseContent(uiState.value as ExpenseUiState, onBack,
                            wc.v_2(0, viewModel, ExpenseViewModel::class.java, "openFileChooser", "openFileChooser()V", 0,
                            6), hostState,
                            wc.r_2(1, viewModel, ExpenseViewModel::class.java, "onNoteChanged",
                            "onNoteChanged(Ljava/lang/String;)V", 0, 14),
                            wc.v_2(0, viewModel, ExpenseViewModel::class.java, "onDeleteFile", "onDeleteFile()V", 0, 7),
                            wc.v_2(0, viewModel, ExpenseViewModel::class.java, "submitExpense", "submitExpense()V", 0, 8),
                            composerImpl, ((dirty shl 3) and 0x70) or 8 or ((dirty shl 6) and 0x1c00))
                    composerImpl.s(false)
                }
            }
            val scope = composerImpl.w()
            if (scope != null) {
                scope.d = J8.b_2(onBack, hostState, changed, 5)
            }
        }

        /**
         * A single slot for onDone: (flags and 0xb) == 2 means that slot holds the unchanged value
         * with bit 0 clear, and with G() true the body is skipped. onDone reaches I0_2.m only
         * inside the g7.a_2 lambda.
         */
        @JvmStatic
        fun expenseSubmitted(onDone: () -> Unit, composer: Composer?, changed: Int) {
            val composerImpl = composer as t_2
            composerImpl.e0(1589122522)
            if (((if ((changed and 0xe) == 0) (if (composerImpl.i(onDone)) 4 else 2) or changed else changed) and 0xb) == 2
                    && composerImpl.G()) {
                composerImpl.V()
            } else {
                I0_2.m(false, expense.b_2.a, rememberComposableLambda(-707009817, composerImpl, g7.a_2(onDone, 17)), composerImpl, 438, 0)
            }
            val scope = composerImpl.w()
            if (scope != null) {
                scope.d = W5.c_2(changed, 19, onDone)
            }
        }

        /**
         * changed or 2 forces viewModel's 0xe slot to the unchanged value, so the skip test (0x2db
         * against 146) turns on email, onClose and G(). When the body runs with bit 0 of changed
         * clear or E() true, the viewModel argument is replaced by one obtained through Hilt.
         * Otherwise the passed viewModel is kept.
         */
        @JvmStatic
        fun passwordResetScreen(viewModel: PasswordResetViewModel?, email: String?, onClose: () -> Unit,
                composer: Composer?, changed: Int) {
            val composerImpl = composer as t_2
            composerImpl.e0(365777562)
            var dirty = changed or 2
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.g(email)) 32 else 16)
            }
            val currentViewModel: PasswordResetViewModel?
            if (((if ((changed and 0x380) == 0) dirty or (if (composerImpl.i(onClose)) 256 else 128) else dirty)
                    and 0x2db) == 146 && composerImpl.G()) {
                composerImpl.V()
                currentViewModel = viewModel
            } else {
                // The choice of view model sits between X() and t(); after t() the chosen one
                // feeds state collection, both effects and the form.
                composerImpl.X()
                if ((changed and 1) != 0 && !composerImpl.E()) {
                    composerImpl.V()
                    currentViewModel = viewModel
                } else {
                    composerImpl.c0(1445764101)
                    val owner = androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner.a(composerImpl)
                            ?: throw IllegalStateException(
                            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    composerImpl.d0(1890788296)
                    val viewModelOwner = androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner.a(composerImpl)
                            ?: throw IllegalStateException(
                            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val factory = createHiltViewModelFactory(viewModelOwner, composerImpl)
                    composerImpl.d0(1729797275)
                    val extras = if (viewModelOwner is HasDefaultViewModelProviderFactory) {
                        viewModelOwner.defaultViewModelCreationExtras
                    } else {
                        CreationExtras.Empty.b
                    }
                    val model = rh.a_2.V(PasswordResetViewModel::class.java, viewModelOwner, factory, extras, composerImpl)
                    composerImpl.s(false)
                    composerImpl.s(false)
                    val baseViewModel = model as s5.b_2
                    composerImpl.c0(-655697018)
                    // Same owner-type dispatch as in expenseScreen: only the first matching type
                    // receives the new view model, checked in the order shown.
                    if (owner is o5.e_2) {
                        owner.z(baseViewModel)
                    } else if (owner is q5.d_2) {
                        owner.n(baseViewModel)
                    } else if (owner is q5.b_2) {
                        owner.s(baseViewModel)
                    } else if (owner is NavBackStackEntry) {
                        val context = composerImpl.l(LocalContext) as Context
                        if (context is ViewComponentManager.FragmentContextWrapper) {
                            val baseContext = context.baseContext
                            if (baseContext is o5.e_2) {
                                baseContext.z(baseViewModel)
                            }
                        } else if (context is o5.e_2) {
                            context.z(baseViewModel)
                        }
                    }
                    composerImpl.s(false)
                    composerImpl.s(false)
                    currentViewModel = baseViewModel as PasswordResetViewModel
                }
                composerImpl.t()
                // In the branch that keeps the argument, a null viewModel reaches this !! and
                // throws NullPointerException; the Hilt branch always supplies one.
                val uiState = currentViewModel!!.e.collectAsState(composerImpl, 8)
                // Keyed on email, so the first effect restarts whenever email changes. The second
                // is keyed on Unit and starts once for as long as this call stays in the
                // composition.
                LaunchedEffect(composerImpl, email, passwordreset.h_2(currentViewModel, email, null))
                LaunchedEffect(composerImpl, Unit, passwordreset.i(currentViewModel, onClose, null))
                // The padding comes from a dimension resource read through q_2.y. The three
                // view-model methods are passed as bound references named in their strings, built
                // anew on each pass.
                db.g_2.k(Modifier.a.padding(
                        com.google.android.gms.common.api.internal.q_2.y(2131099755, composerImpl)),
                        uiState.value as PasswordResetUiState,
                        c6.a_2(1, currentViewModel, PasswordResetViewModel::class.java, "onEmailChanged",
                        "onEmailChanged(Ljava/lang/String;)V", 0, 11),
                        Zb.e_2(0, currentViewModel, PasswordResetViewModel::class.java, "onButtonClicked",
                        "onButtonClicked()V", 0, 25),
                        Zb.e_2(0, currentViewModel, PasswordResetViewModel::class.java, "sendInstructions",
                        "sendInstructions()V", 0, 26), composerImpl, 0)
            }
            val scope = composerImpl.w()
            if (scope != null) {
                scope.d = Xc.a_2(currentViewModel, email, onClose, changed, 18)
            }
        }

        /**
         * Tracks modifier, title and onClick in slots 0xe, 0x70 and 0x380, and 146 is 2 + 16 +
         * 128. The row holds the title stretched by a weight of 1, then a 24-size icon button
         * clipped to a circle.
         */
        @JvmStatic
        fun titleRow(modifier: O0.p_2, title: String, onClick: q8.b_2, composer: Composer?, changed: Int) {
            val composerImpl = composer as t_2
            composerImpl.e0(-60606120)
            var dirty: Int
            if ((changed and 0xe) == 0) {
                dirty = (if (composerImpl.g(modifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.g(title)) 32 else 16)
            }
            val dirtyAll = if ((changed and 0x380) == 0) dirty or (if (composerImpl.i(onClick)) 256 else 128) else dirty
            if ((dirtyAll and 0x2db) == 146 && composerImpl.G()) {
                composerImpl.V()
            } else {
                val centerVertically = Alignment.c0
                val rowPolicy = rowMeasurePolicy(Arrangement.a, centerVertically, composerImpl, 48)
                val compositeKeyHash = composerImpl.P
                val localMap = composerImpl.n()
                val materialized = composerImpl.materialize(modifier)
                val constructor = n1.j_2.b
                if (composerImpl.a !is Applier<*>) {
                    invalidApplier()
                }
                composerImpl.g0()
                if (composerImpl.O) {
                    composerImpl.m(constructor)
                } else {
                    composerImpl.p0()
                }
                Updater<ComposeUiNode>(composerImpl).set(rowPolicy, n1.j_2.g)
                Updater<ComposeUiNode>(composerImpl).set(localMap, n1.j_2.f)
                val setCompositeKeyHash = n1.j_2.j
                if (composerImpl.O || composerImpl.Q() != compositeKeyHash) {
                    N_2.v(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composerImpl).set(materialized, n1.j_2.d)
                val defaultModifier = Modifier.a
                // With the constant 1.0f this test never throws; it only rejects the weight if
                // that value becomes zero or negative.
                if (!(1.0f > 0.0)) {
                    val message = N_2.k(1.0f, "invalid weight ", "; must be greater than zero")
                    throw IllegalArgumentException(message)
                }
                // coerceAtMost(Float.MAX_VALUE) leaves 1.0f as it is; true is
                // LayoutWeightElement's fill flag, so the text takes the width the button leaves.
                val weight = LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true)
                val textStyle = (composerImpl.l(LocalTypography) as Typography).f
                // (dirtyAll shr 3) and 0xe moves title's 0x70 bits into 0xe, the slot of Text's
                // first argument, which is title.
                Text(title, weight, (composerImpl.l(LocalColors) as Colors).e(), 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, textStyle, composerImpl, (dirtyAll shr 3) and 0xe, 0, 65528)
                // (dirtyAll shr 6) and 0xe moves onClick's 0x380 bits into the first slot,
                // matching onClick as IconButton's first argument. The background uses the
                // resource color with 0.36f passed to Color.b.
                IconButton(onClick,
                        androidx.compose.foundation.a_2.a(defaultModifier.padding(
                        0.0f, 0.0f, 8f, 0.0f, 11).clip(CircleShape),
                        Color.b(0.36f, cl.g_2.D(2131034340, composerImpl)), RectangleShape).size(24f), false, null,
                        rememberComposableLambda(1538061144, composerImpl, r8.o_2(2, 5)), composerImpl,
                        ((dirtyAll shr 6) and 0xe) or 0x6000, 12)
                composerImpl.s(true)
            }
            val scope = composerImpl.w()
            if (scope != null) {
                scope.d = T0_2(modifier, title, onClick, changed, 3)
            }
        }

        /**
         * Reads the current SaveableStateRegistry and passes it to a.a_2.L together with a saver
         * made from it and a cached initializer. The holder returned is then provided under
         * LocalSaveableStateRegistry around content, so content sees the holder in place of the
         * outer registry.
         */
        @JvmStatic
        fun saveableStateProvider(content: ComposableLambda, composer: Composer?, changed: Int) {
            val composerImpl = composer as t_2
            composerImpl.e0(674185128)
            // content's flags use the two bits of 6; (flags and 3) == 2 means that slot reports
            // unchanged with bit 0 clear, which together with G() skips the body.
            if (((if ((changed and 6) == 0) (if (composerImpl.i(content)) 4 else 2) or changed else changed) and 3) == 2
                    && composerImpl.G()) {
                composerImpl.V()
            } else {
                val inputs = arrayOfNulls<Any>(1)
                val registryLocal = LocalSaveableStateRegistry
                val registry = composerImpl.l(registryLocal) as SaveableStateRegistry
                inputs[0] = registry
                val stateLambda = g0.W_2.a
                val registryLambda = V_2(registry, 1)
                val saver = L0.o_2(registryLambda, stateLambda)
                // The initializer X.W_2(registry, 22) is rebuilt when i(registry) reports a
                // change, so a new registry never pairs with an initializer built for an older
                // one.
                val registryChanged = composerImpl.i(registry)
                var cachedInit = composerImpl.Q()
                if (registryChanged || cachedInit == Composer.a) {
                    cachedInit = X.W_2(registry, 22)
                    composerImpl.m0(cachedInit)
                }
                @Suppress("UNCHECKED_CAST")
                val holder = a.a_2.L(inputs, saver, null, cachedInit as Function0<Any?>, composerImpl, 0, 4) as app.dispatch7.X_2
                CompositionLocalProvider(registryLocal.a(holder), rememberComposableLambda(1863926504, composerImpl, Wa.d_2(16, holder, content)),
                        composerImpl, 56)
            }
            val scope = composerImpl.w()
            if (scope != null) {
                scope.d = Y9.e_2(changed, 7, content)
            }
        }

        /**
         * No skip test; the clickable card is emitted on every call. (changed shr 3) and 0xe moves
         * onClick's 0x70 bits into the first slot, since onClick is i.d's first argument. The
         * value 2f serves both as the corner radius and as the fifth argument.
         */
        @JvmStatic
        fun chipsCard(items: List<*>, onClick: c0_2, composer: Composer?, changed: Int) {
            val composerImpl = composer as t_2
            composerImpl.e0(-366048383)
            val modifier = Modifier.a.fillMaxWidth(1.0f)
            val size = 2f
            i.d(onClick, modifier, RoundedCornerShape(size), cl.g_2.D(2131034152, composerImpl), size,
                    rememberComposableLambda(587471079, composerImpl, Ob.a_2(4, items)), composerImpl,
                    ((changed shr 3) and 0xe) or 0x30c00030, 356)
            val scope = composerImpl.w()
            if (scope != null) {
                scope.d = E_2(items, onClick, changed, 1)
            }
        }

        /**
         * Derives three cached states from departures: the service of the first departure, then
         * its signage colour and signage text colour, each falling back to a resource colour. Both
         * colour blocks read serviceState.value, so they must come after the block that fills it.
         * Layout: a column holding a row (the sign and departuresColumn) and, below it, the first
         * departure's c.
         */
        @JvmStatic
        fun serviceDepartures(changed: Int, modifier: O0.p_2, composer: Composer?, departures: List<Departure>) {
            val composerImpl = composer as t_2
            composerImpl.e0(2000381409)
            composerImpl.c0(1484771275)
            // Each of the three blocks makes its own g(departures) call, so each cache is checked
            // against the list on its own.
            val serviceChanged = composerImpl.g(departures)
            var cachedService = composerImpl.Q()
            val empty = Composer.a
            val policy = structuralEqualityPolicy()
            if (serviceChanged || cachedService == empty) {
                // When lj.m_2.L0 returns null, the service is null and both colours keep their
                // resource defaults.
                val firstDeparture = lj.m_2.L0(departures) as Departure?
                cachedService = mutableStateOf(firstDeparture?.f, policy)
                composerImpl.m0(cachedService)
            }
            val serviceState = cachedService as MutableState<Any?>
            composerImpl.s(false)
            // Read from resources on every pass, but used only when the colour cache below is
            // rebuilt.
            var signageColor = cl.g_2.D(2131034363, composerImpl)
            composerImpl.c0(1484778496)
            val colorChanged = composerImpl.g(departures)
            var cachedColor = composerImpl.Q()
            if (colorChanged || cachedColor == empty) {
                val service = serviceState.value as TransitService?
                if (service != null) {
                    val color = service.signageColor
                    if (color != null) {
                        // The default is replaced only when signageColor is non-null, after
                        // conversion through P5.a_2.b; the text colour below follows the same
                        // rule.
                        signageColor = P5.a_2.b(color)
                    }
                }
                cachedColor = mutableStateOf(Color(signageColor), policy)
                composerImpl.m0(cachedColor)
            }
            val colorState = cachedColor as MutableState<Any?>
            composerImpl.s(false)
            var signageTextColor = cl.g_2.D(2131034364, composerImpl)
            composerImpl.c0(1484786974)
            val textColorChanged = composerImpl.g(departures)
            var cachedTextColor = composerImpl.Q()
            if (textColorChanged || cachedTextColor == empty) {
                val service = serviceState.value as TransitService?
                if (service != null) {
                    val textColor = service.signageTextColor
                    if (textColor != null) {
                        signageTextColor = P5.a_2.b(textColor)
                    }
                }
                cachedTextColor = mutableStateOf(Color(signageTextColor), policy)
                composerImpl.m0(cachedTextColor)
            }
            val textColorState = cachedTextColor as MutableState<Any?>
            composerImpl.s(false)
            val columnPolicy = columnMeasurePolicy(Arrangement.c, Alignment.e0, composerImpl, 0)
            val compositeKeyHash = composerImpl.P
            val localMap = composerImpl.n()
            val materialized = composerImpl.materialize(modifier)
            val constructor = n1.j_2.b
            val validApplier = composerImpl.a is Applier<*>
            if (!validApplier) {
                invalidApplier()
            }
            composerImpl.g0()
            if (composerImpl.O) {
                composerImpl.m(constructor)
            } else {
                composerImpl.p0()
            }
            val setMeasurePolicy = n1.j_2.g
            Updater<ComposeUiNode>(composerImpl).set(columnPolicy, setMeasurePolicy)
            val setLocalMap = n1.j_2.f
            Updater<ComposeUiNode>(composerImpl).set(localMap, setLocalMap)
            val setCompositeKeyHash = n1.j_2.j
            if (composerImpl.O || composerImpl.Q() != compositeKeyHash) {
                N_2.v(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            val setModifier = n1.j_2.d
            Updater<ComposeUiNode>(composerImpl).set(materialized, setModifier)
            val rowArrangement = Arrangement.g(6f)
            val centerVertically = Alignment.c0
            val defaultModifier = Modifier.a
            // The row reuses the column's node constructor and setter lambdas; its children are
            // spaced with Arrangement.g(6f) and centred vertically.
            val rowPolicy = rowMeasurePolicy(rowArrangement, centerVertically, composerImpl, 54)
            val rowKeyHash = composerImpl.P
            val rowLocalMap = composerImpl.n()
            val rowMaterialized = composerImpl.materialize(defaultModifier)
            if (!validApplier) {
                invalidApplier()
            }
            composerImpl.g0()
            if (composerImpl.O) {
                composerImpl.m(constructor)
            } else {
                composerImpl.p0()
            }
            Updater<ComposeUiNode>(composerImpl).set(rowPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composerImpl).set(rowLocalMap, setLocalMap)
            if (composerImpl.O || composerImpl.Q() != rowKeyHash) {
                N_2.v(rowKeyHash, composerImpl, rowKeyHash, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composerImpl).set(rowMaterialized, setModifier)
            cj.a_2.i((colorState.value as Color).a, (textColorState.value as Color).a,
                    serviceState.value as TransitService?, 0.0f, u9.a_2.SERVICE, composerImpl, 25088, 8)
            // departuresColumn receives 8 as its changed value rather than bits derived from this
            // call's flags.
            departuresColumn(departures, composerImpl, 8)
            composerImpl.s(true)
            val stopModifier = defaultModifier.padding(3f, 2f, 0.0f, 0.0f, 12)
            // lj.m_2.L0 is called again here instead of reusing the cached service, and the c of
            // its result is shown below the row with stopModifier.
            val firstDeparture = lj.m_2.L0(departures) as Departure?
            cl.g_2.t(stopModifier, firstDeparture?.c, composerImpl, 0)
            composerImpl.s(true)
            val scope = composerImpl.w()
            if (scope != null) {
                scope.d = C5.e_2(modifier, departures, changed, 3)
            }
        }

        /**
         * No skip test. The refresh state comes from db.c_2.X with a flag that is true when
         * viewState is an x_2. The flags move modifier's 0xe bits up 3 to 0x70, the
         * second-argument slot, and onBack's 0x380 bits up 12 to 0x380000, the slot of the seventh
         * argument where onBack is passed.
         */
        @JvmStatic
        fun detailScreen(modifier: O0.p_2?, viewState: cb.y_2, onBack: Zb.e_2, onItemClick: Fc.i, onAction: ad.c_2,
                onSelect: c6.a_2, onRefresh: Zb.e_2, composer: Composer?, changed: Int) {
            val composerImpl = composer as t_2
            composerImpl.e0(-1917468193)
            val refreshState = db.c_2.X((changed shr 15) and 0x70, composerImpl, onRefresh, viewState is x_2)
            val containerColor = (composerImpl.l(LocalColors) as Colors).i()
            val topBar = rememberComposableLambda(-67278745, composerImpl, Aa.i(27, viewState, onAction, onBack))
            val content = rememberComposableLambda(1431456855, composerImpl, A8.d_2(viewState, refreshState, onSelect, onItemClick, 8))
            com.google.firebase.messaging.e_2.f("", modifier, false, false, true, containerColor, onBack, topBar, null,
                    null, null, 0L, null, content, composerImpl,
                    ((changed shl 3) and 0x70) or 0xc06006 or ((changed shl 12) and 0x380000), 3072, 7948)
            val scope = composerImpl.w()
            if (scope != null) {
                scope.d = E8.c_2(modifier, viewState, onBack, onItemClick, onAction, onSelect, onRefresh, changed)
            }
        }

        /**
         * Four slots, for title, isFavorite, onToggle and onBack, with 1170 as the value when all
         * are unchanged. The bar has elevation 0f and a resource background; title, onBack and the
         * isFavorite/onToggle pair each reach it through their own composable lambda.
         */
        @JvmStatic
        fun titleTopBar(title: String?, isFavorite: Boolean?, onToggle: ad.c_2, onBack: Zb.e_2, composer: Composer?,
                changed: Int) {
            val composerImpl = composer as t_2
            composerImpl.e0(977321869)
            var dirty: Int
            if ((changed and 0xe) == 0) {
                dirty = (if (composerImpl.g(title)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.g(isFavorite)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composerImpl.i(onToggle)) 256 else 128)
            }
            if (((if ((changed and 0x1c00) == 0) dirty or (if (composerImpl.i(onBack)) 2048 else 1024) else dirty)
                    and 0x16db) == 1170 && composerImpl.G()) {
                composerImpl.V()
            } else {
                val elevation = 0f
                val backgroundColor = cl.g_2.D(2131034353, composerImpl)
                TopAppBar(rememberComposableLambda(1318710857, composerImpl, Ba.x_2(title, 10)), null,
                        rememberComposableLambda(845475207, composerImpl, B6.h_2(onBack, 26)),
                        rememberComposableLambda(-1355820418, composerImpl, A5.i(19, isFavorite, onToggle)), backgroundColor, 0L,
                        elevation, composerImpl, 1576326, 34)
            }
            val scope = composerImpl.w()
            if (scope != null) {
                scope.d = Ba.c_2(changed, 29, title, isFavorite, onToggle, onBack)
            }
        }

        /**
         * Builds a paged lazy layout: argument checks, cached page-count and scroll helpers, a
         * derived item provider, a measure policy, and the gesture, semantics and nested-scroll
         * modifiers, each cached and rebuilt only when its inputs change. Sixteen values are
         * tracked, so change bits spill into a second mask: dirty covers modifier through
         * pageSize, and dirty1 covers the remaining six, including the fixed horizontalAlignment.
         */
        @JvmStatic
        fun pager(modifier: O0.p_2, state: PagerState, contentPadding: PaddingValues, reverseLayout: Boolean,
                orientation: Orientation, flingBehavior: SnapFlingBehavior, userScrollEnabled: Boolean,
                beyondViewportPageCount: Int, pageSpacing: Float, pageSize: PageSize, pageNestedScrollConnection: NestedScrollConnection,
                key: Function1<Any?, Any?>?, verticalAlignment: Alignment.Vertical, snapPosition: SnapPosition, pageContent: ComposableLambda,
                composer: Composer?, changed: Int, changed1: Int) {
            // Fixed to Alignment.f0, yet it still takes the third slot of dirty1 and takes part in
            // the layout-change test.
            val horizontalAlignment = Alignment.f0
            val composerImpl = composer as t_2
            composerImpl.e0(538371694)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composerImpl.g(modifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.g(state)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.g(contentPadding)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.h(reverseLayout)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.g(orientation)) 16384 else 8192)
            }
            if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (composerImpl.g(flingBehavior)) 131072 else 65536)
            }
            if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (composerImpl.h(userScrollEnabled)) 1048576 else 524288)
            }
            if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (composerImpl.e(beyondViewportPageCount)) 8388608 else 4194304)
            }
            if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (composerImpl.d(pageSpacing)) 67108864 else 33554432)
            }
            if ((changed and 0x30000000) == 0) {
                dirty = dirty or (if (composerImpl.g(pageSize)) 536870912 else 268435456)
            }
            var dirty1: Int
            if ((changed1 and 6) == 0) {
                dirty1 = changed1 or (if (composerImpl.i(pageNestedScrollConnection)) 4 else 2)
            } else {
                dirty1 = changed1
            }
            if ((changed1 and 0x30) == 0) {
                dirty1 = dirty1 or (if (composerImpl.i(key)) 32 else 16)
            }
            if ((changed1 and 0x180) == 0) {
                dirty1 = dirty1 or (if (composerImpl.g(horizontalAlignment)) 256 else 128)
            }
            if ((changed1 and 0xc00) == 0) {
                dirty1 = dirty1 or (if (composerImpl.g(verticalAlignment)) 2048 else 1024)
            }
            if ((changed1 and 0x6000) == 0) {
                dirty1 = dirty1 or (if (composerImpl.g(snapPosition)) 16384 else 8192)
            }
            if ((changed1 and 0x30000) == 0) {
                dirty1 = dirty1 or (if (composerImpl.i(pageContent)) 131072 else 65536)
            }
            // 306783378 is 0x12492492, the unchanged marker in all ten slots of dirty, and 74898
            // is 0x12492, the same for the six slots of dirty1. Only when both match with bit 0
            // clear, and G() holds, is the body skipped.
            if ((dirty and 0x12492493) == 306783378 && (dirty1 and 0x12493) == 74898 && composerImpl.G()) {
                composerImpl.V()
            } else {
                // Checked only inside the body. A count such as -1 throws
                // IllegalArgumentException, with text that N_2.l builds from the value and this
                // message.
                if (beyondViewportPageCount < 0) {
                    val message = N_2.l(beyondViewportPageCount,
                            "beyondViewportPageCount should be greater than or equal to 0, you selected ")
                    throw IllegalArgumentException(message)
                }
                val stateBits = dirty and 0x70
                // 32 is the value written for state's 0x70 slot when g(state) was true, so the
                // page-count function is rebuilt when state changed.
                val pageCountChanged = stateBits == 32
                var cachedPageCount = composerImpl.Q()
                val empty = Composer.a
                if (pageCountChanged || cachedPageCount == empty) {
                    cachedPageCount = Yc.b_2(state, 2)
                    composerImpl.m0(cachedPageCount)
                }
                @Suppress("UNCHECKED_CAST")
                val pageCount = cachedPageCount as Function0<Any?>
                val shiftedDirty = dirty shr 3
                val stateDirty = shiftedDirty and 0xe
                val shiftedDirty1 = dirty1 shr 12
                // providerDirty lines up the provider's inputs: state's bits in 0xe, pageContent's
                // from dirty1's 0x70000 shifted down 12 into 0x70, and key's from dirty1's 0x70
                // shifted up 3 into 0x380. Only the 0xe part is tested below.
                val providerDirty = stateDirty or (shiftedDirty1 and 0x70) or ((dirty1 shl 3) and 0x380)
                // rememberUpdatedState keeps the latest pageContent and key in state objects, so
                // new lambdas reach the derived states without the provider being rebuilt.
                val latestContent = rememberUpdatedState(pageContent, composerImpl)
                val latestKey = rememberUpdatedState(key, composerImpl)
                // or on Booleans does not short-circuit, so every g call in this expression runs
                // even after an earlier term is true.
                val providerChanged = ((((providerDirty and 0xe) xor 6) > 4 && composerImpl.g(state))
                        || (providerDirty and 6) == 4) or composerImpl.g(latestContent) or composerImpl.g(latestKey) or
                        composerImpl.g(pageCount)
                var cachedProvider = composerImpl.Q()
                if (providerChanged || cachedProvider == empty) {
                    val stateClass = State<Any?>::class.java
                    val derivedPolicy = referentialEqualityPolicy()
                    // Two derived states with referential equality: the first from the latest
                    // content, key and page count, the second from the first and state. The cached
                    // provider wraps the second state's getValue, so each call reads the current
                    // derived value.
                    val intervalContentState = derivedStateOf(derivedPolicy, B0.s_2(23, latestContent, latestKey, pageCount))
                    val itemProviderState = derivedStateOf(derivedPolicy, ad.c_2(17, intervalContentState, state))
                    cachedProvider = Wk.i(0, 3, stateClass, itemProviderState, "value", "getValue()Ljava/lang/Object;")
                    composerImpl.m0(cachedProvider)
                }
                val itemProvider = cachedProvider as Ej.l_2
                val cachedScope = composerImpl.Q()
                // The coroutine scope is created through createCompositionCoroutineScope only when
                // Q() returns Composer.a; after that, the stored B0.E_2 is reused and its a is
                // taken.
                val coroutineScope = ((if (cachedScope == empty) {
                    androidx.recyclerview.widget.i.e(createCompositionCoroutineScope(composerImpl), composerImpl)
                } else {
                    cachedScope
                }) as B0.E_2).a
                val animateChanged = stateBits == 32
                var cachedAnimate = composerImpl.Q()
                if (animateChanged || cachedAnimate == empty) {
                    cachedAnimate = Yc.b_2(state, 1)
                    composerImpl.m0(cachedAnimate)
                }
                @Suppress("UNCHECKED_CAST")
                val scrollToPage = cachedAnimate as Function0<Any?>
                val reverseBits = dirty and 0x1c00
                val shiftedBy6 = dirty shr 6
                // shiftedBy6 and shiftedBy18 feed measureDirty, which puts each measure input in
                // its own slot. state, contentPadding, reverseLayout and orientation stay at 0x70
                // through 0xe000. beyondViewportPageCount moves from 0x1c00000 to 0x70000,
                // pageSpacing from 0xe000000 to 0x380000, and pageSize from 0x70000000 to
                // 0x1c00000. horizontalAlignment and verticalAlignment move from dirty1's 0x380
                // and 0x1c00 to 0xe000000 and 0x70000000.
                val shiftedBy18 = dirty1 shl 18
                // Flags of the measure-policy arguments, gathered from both dirty masks.
                val measureDirty = (0xfff0 and dirty) or (shiftedBy6 and 0x70000) or (shiftedBy6 and 0x380000) or
                        (shiftedBy6 and 0x1c00000) or (shiftedBy18 and 0xe000000) or (shiftedBy18 and 0x70000000)
                // Each term asks the composer only when its slot is uncertain, and it is true
                // without asking when the slot holds the changed value. Example for state: a slot
                // of 0 gives 0x30, above 32, so g(state) decides; a slot of 16 gives 32 and the
                // term is false; a slot of 32 makes the second test true.
                val layoutChanged = ((((measureDirty and 0x70) xor 0x30) > 32 && composerImpl.g(state))
                        || (measureDirty and 0x30) == 32) or
                        ((((measureDirty and 0x380) xor 0x180) > 256 && composerImpl.g(contentPadding))
                        || (measureDirty and 0x180) == 256) or
                        ((((measureDirty and 0x1c00) xor 0xc00) > 2048 && composerImpl.h(reverseLayout))
                        || (measureDirty and 0xc00) == 2048) or
                        ((((0xe000 and measureDirty) xor 0x6000) > 16384 && composerImpl.g(orientation))
                        || (measureDirty and 0x6000) == 16384) or
                        ((((0xe000000 and measureDirty) xor 0x6000000) > 67108864 && composerImpl.g(horizontalAlignment))
                        || (measureDirty and 0x6000000) == 67108864) or
                        ((((0x70000000 and measureDirty) xor 0x30000000) > 536870912 && composerImpl.g(verticalAlignment))
                        || (measureDirty and 0x30000000) == 536870912) or
                        ((((measureDirty and 0x380000) xor 0x180000) > 1048576 && composerImpl.d(pageSpacing))
                        || (measureDirty and 0x180000) == 1048576)
                val sizeChanged = ((((0x1c00000 and measureDirty) xor 0xc00000) > 8388608 && composerImpl.g(pageSize))
                        || (measureDirty and 0xc00000) == 8388608) or layoutChanged
                val snapChanged: Boolean
                // snapPosition's slot comes from dirty1's 0xe000 shifted down 12 into 0xe, and it
                // is tested with the same rule.
                if ((((shiftedDirty1 and 0xe) xor 6) <= 4 || !composerImpl.g(snapPosition))
                        && (shiftedDirty1 and 6) != 4) {
                    snapChanged = false
                } else {
                    snapChanged = true
                }
                // The measure policy also depends on scrollToPage, beyondViewportPageCount
                // (measureDirty's 0x70000 slot) and the coroutine scope; any of these, or a
                // layout, size or snap change, rebuilds it.
                val measurePolicyChanged = sizeChanged or snapChanged or composerImpl.g(scrollToPage) or
                        ((((measureDirty and 0x70000) xor 0x30000) > 131072 && composerImpl.e(beyondViewportPageCount))
                        || (measureDirty and 0x30000) == 131072) or composerImpl.g(coroutineScope)
                var cachedMeasurePolicy = composerImpl.Q()
                if (measurePolicyChanged || cachedMeasurePolicy == empty) {
                    val measurePolicy = h0.t_2(state, orientation, contentPadding, reverseLayout, pageSpacing, pageSize,
                            itemProvider, scrollToPage, verticalAlignment, beyondViewportPageCount, snapPosition,
                            coroutineScope as Wk.c_2)
                    composerImpl.m0(measurePolicy)
                    cachedMeasurePolicy = measurePolicy
                }
                @Suppress("UNCHECKED_CAST")
                val measurePolicy = cachedMeasurePolicy as Function2<Any?, Any?, Any?>
                val vertical = Orientation.Vertical
                val isVertical: Boolean
                if (orientation == vertical) {
                    isVertical = true
                } else {
                    isVertical = false
                }
                // Both operands hold state's slot moved to 0xe; orientation enters only through
                // h(isVertical), so switching between two non-vertical values does not rebuild the
                // semantics state.
                val semanticsChanged = (((stateDirty xor 6) > 4 && composerImpl.g(state)) || (shiftedDirty and 6) == 4) or
                        composerImpl.h(isVertical)
                var cachedSemantics = composerImpl.Q()
                if (semanticsChanged || cachedSemantics == empty) {
                    cachedSemantics = e0.d_2(state, isVertical, 1)
                    composerImpl.m0(cachedSemantics)
                }
                val semanticState = cachedSemantics as g0.P
                // 131072 is the changed value written above for flingBehavior's 0x70000 slot.
                val flingChanged = (stateBits == 32) or ((dirty and 0x70000) == 131072)
                var cachedFling = composerImpl.Q()
                if (flingChanged || cachedFling == empty) {
                    cachedFling = h0.H_2(flingBehavior, state)
                    composerImpl.m0(cachedFling)
                }
                val pagerFling = cachedFling as h0.H_2
                // The overscroll value comes from the composition local a0.g_2.a; a different one,
                // like a state change, rebuilds the nested scroll connection.
                val overscroll = composerImpl.l(a0.g_2.a) as a0.d_2
                val connectionChanged = (stateBits == 32) or composerImpl.g(overscroll)
                var cachedConnection = composerImpl.Q()
                if (connectionChanged || cachedConnection == empty) {
                    cachedConnection = h0.k_2(state, overscroll)
                    composerImpl.m0(cachedConnection)
                }
                val pagerConnection = cachedConnection as h0.k_2
                val layoutModifier = androidx.compose.foundation.lazy.layout.c_2.a(modifier.L(state.x).L(state.v),
                        itemProvider, semanticState, orientation, userScrollEnabled, reverseLayout)
                val verticalScroll = orientation == vertical
                val defaultModifier = Modifier.a
                // With userScrollEnabled false, only Modifier.a is appended, and the u1.l_2.a
                // wrapper built from Hb.q_2 is left out.
                val semanticsModifier = if (userScrollEnabled) {
                    layoutModifier.L(u1.l_2.a(defaultModifier, false,
                            Hb.q_2(verticalScroll, state, coroutineScope as Wk.c_2)))
                } else {
                    layoutModifier.L(defaultModifier)
                }
                // beyondViewportPageCount's 0x1c00000 bits shifted down 18 land in 0x70, next to
                // state in 0xe.
                val beyondBoundsDirty = stateDirty or ((dirty shr 18) and 0x70)
                val beyondBoundsChanged = ((((beyondBoundsDirty and 0xe) xor 6) > 4 && composerImpl.g(state))
                        || (beyondBoundsDirty and 6) == 4) or
                        ((((beyondBoundsDirty and 0x70) xor 0x30) > 32 && composerImpl.e(beyondViewportPageCount))
                        || (beyondBoundsDirty and 0x30) == 32)
                var cachedBeyondBounds = composerImpl.Q()
                if (beyondBoundsChanged || cachedBeyondBounds == empty) {
                    cachedBeyondBounds = h0.j_2(beyondViewportPageCount, state)
                    composerImpl.m0(cachedBeyondBounds)
                }
                val beyondBoundsState = cachedBeyondBounds as h0.j_2
                val layoutDirection = composerImpl.l(LocalLayoutDirection) as LayoutDirection
                // The flags for d.c_2.G keep reverseLayout's 0x1c00 slot in place, move
                // orientation's 0xe000 up 3 to 0x70000, and keep userScrollEnabled at 0x380000,
                // matching their fourth, sixth and seventh argument positions. Pointer input keyed
                // on state and the page nested scroll connection are added on top.
                db.e_2.i(itemProvider,
                        androidx.compose.ui.input.nestedscroll.a_2.a(Ll.d_2.V(d.c_2.G(semanticsModifier,
                        beyondBoundsState, state.u, reverseLayout, layoutDirection, orientation, userScrollEnabled,
                        composerImpl, 0x200 or reverseBits or ((dirty shl 3) and 0x70000) or (dirty and 0x380000)),
                        state, orientation, userScrollEnabled, reverseLayout, pagerFling, state.q, pagerConnection,
                        composerImpl, 0).L(defaultModifier.pointerInput(state, h0.g_2(state, null))),
                        pageNestedScrollConnection, null), state.t, measurePolicy, composerImpl, 0)
            }
            val scope = composerImpl.w()
            if (scope != null) {
                scope.d = G9.g_2(modifier, state, contentPadding, reverseLayout, orientation, flingBehavior,
                        userScrollEnabled, beyondViewportPageCount, pageSpacing, pageSize, pageNestedScrollConnection,
                        key, verticalAlignment, snapPosition, pageContent, changed, changed1)
            }
        }

        /**
         * Slots: modifier 0xe, item 0x70 and onClick 0x380, all unchanged at 146. (dirty and 0xe)
         * passes modifier's bits straight through, as modifier is also i.c's first argument.
         */
        @JvmStatic
        fun parkingItemCard(modifier: O0.p_2, item: ParkingItem, onClick: (Any?) -> Unit, composer: Composer?,
                changed: Int) {
            val composerImpl = composer as t_2
            composerImpl.e0(-1516794947)
            var dirty: Int
            if ((changed and 0xe) == 0) {
                dirty = (if (composerImpl.g(modifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.g(item)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composerImpl.i(onClick)) 256 else 128)
            }
            if ((dirty and 0x2db) == 146 && composerImpl.G()) {
                composerImpl.V()
            } else {
                i.c(modifier, null, 0L, null, 0.0f, rememberComposableLambda(-1435811488, composerImpl, Wa.d_2(6, item, onClick)),
                        composerImpl, (dirty and 0xe) or 0x180000, 62)
            }
            val scope = composerImpl.w()
            if (scope != null) {
                scope.d = Xc.a_2(changed, 7, modifier, item, onClick, false)
            }
        }

        /**
         * Lays out one full-width parkingItemCard per item in a column spaced 8f apart. No skip
         * test is made, and each item gets its own cached click lambda keyed on the callback and
         * the item.
         */
        @JvmStatic
        fun parkingItemList(changed: Int, modifier: O0.p_2, composer: Composer?, items: List<ParkingItem>,
                onParkingUrlClicked: (Any?) -> Unit) {
            val composerImpl = composer as t_2
            composerImpl.e0(155064683)
            val columnPolicy = columnMeasurePolicy(Arrangement.g(8f), Alignment.e0, composerImpl, 6)
            val compositeKeyHash = composerImpl.P
            val localMap = composerImpl.n()
            val materialized = composerImpl.materialize(modifier)
            val constructor = n1.j_2.b
            if (composerImpl.a !is Applier<*>) {
                invalidApplier()
            }
            composerImpl.g0()
            if (composerImpl.O) {
                composerImpl.m(constructor)
            } else {
                composerImpl.p0()
            }
            Updater<ComposeUiNode>(composerImpl).set(columnPolicy, n1.j_2.g)
            Updater<ComposeUiNode>(composerImpl).set(localMap, n1.j_2.f)
            val setCompositeKeyHash = n1.j_2.j
            if (composerImpl.O || composerImpl.Q() != compositeKeyHash) {
                N_2.v(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composerImpl).set(materialized, n1.j_2.d)
            composerImpl.c0(-245998487)
            for (item in items) {
                var callbackChanged = true
                val itemModifier = Modifier.a.fillMaxWidth(1.0f)
                composerImpl.c0(-1952927786)
                // onParkingUrlClicked's flags use the 0x380 slot: the composer is asked only when
                // that slot is uncertain, and a slot of 256 counts as changed without asking.
                if ((((changed and 0x380) xor 0x180) <= 256 || !composerImpl.g(onParkingUrlClicked))
                        && (changed and 0x180) != 256) {
                    callbackChanged = false
                }
                // or does not short-circuit, so g(item) runs even when the callback already
                // changed.
                val itemChanged = callbackChanged or composerImpl.g(item)
                var cachedClick = composerImpl.Q()
                if (itemChanged || cachedClick == Composer.a) {
                    cachedClick = a_2(0, onParkingUrlClicked, item)
                    composerImpl.m0(cachedClick)
                }
                @Suppress("UNCHECKED_CAST")
                val onItemClick = cachedClick as (Any?) -> Unit
                composerImpl.s(false)
                // 6 is passed as the card's changed value, not bits derived from this call's
                // flags.
                parkingItemCard(itemModifier, item, onItemClick, composerImpl, 6)
            }
            val scope = N_2.f(composerImpl, false, true)
            if (scope != null) {
                scope.d = Ja.e_2(modifier, items, onParkingUrlClicked, changed, 2)
            }
        }

        /**
         * FILE shows a resource icon, IMAGE passes null, and any other type throws the exception
         * built by Bg.b_2(false). ((changed shl 6) and 0x1c00) moves onRemove's 0x70 bits to the
         * fourth slot, where w0_2.b takes onRemove.
         */
        @JvmStatic
        fun attachmentRow(attachment: Attachment, onRemove: () -> Unit, composer: Composer?, changed: Int) {
            val composerImpl = composer as t_2
            composerImpl.e0(-992900460)
            val iconRes: Int? = when (attachment.e) {
                AttachmentType.FILE -> 2131165781
                AttachmentType.IMAGE -> null
                else -> throw Bg.b_2(false)
            }
            val name = attachment.c
            w0_2.b(attachment.a, name, null, onRemove, iconRes, composerImpl, ((changed shl 6) and 0x1c00) or 0x180)
            val scope = composerImpl.w()
            if (scope != null) {
                scope.d = mb.a_2(attachment, onRemove, changed, 21)
            }
        }

        /**
         * No skip test is made; dirty only feeds the flags passed to child calls. Inside a column
         * padded 16f with 8f spacing come two texts, then the attachment row or a row of two
         * buttons, then two more texts and the note field.
         */
        @JvmStatic
        fun expenseForm(attachment: Attachment?, onChooseFile: () -> Unit, onTakePhoto: () -> Unit,
                onRemoveFile: () -> Unit, note: String?, onNoteChanged: (String) -> Unit, composer: Composer?,
                changed: Int) {
            val composerImpl = composer as t_2
            composerImpl.e0(1842321907)
            var dirty: Int
            if ((changed and 0x70) == 0) {
                dirty = (if (composerImpl.i(onChooseFile)) 32 else 16) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composerImpl.i(onTakePhoto)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composerImpl.i(onRemoveFile)) 2048 else 1024)
            }
            if ((0xe000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.g(note)) 16384 else 8192)
            }
            if ((0x70000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.i(onNoteChanged)) 131072 else 65536)
            }
            val defaultModifier = Modifier.a
            val columnModifier = defaultModifier.fillMaxWidth(1.0f).padding(16f)
            val spacing = 8f
            val columnPolicy = columnMeasurePolicy(Arrangement.g(spacing), Alignment.e0, composerImpl, 6)
            val compositeKeyHash = composerImpl.P
            val localMap = composerImpl.n()
            val materialized = composerImpl.materialize(columnModifier)
            val constructor = n1.j_2.b
            val validApplier = composerImpl.a is Applier<*>
            if (!validApplier) {
                invalidApplier()
            }
            composerImpl.g0()
            if (composerImpl.O) {
                composerImpl.m(constructor)
            } else {
                composerImpl.p0()
            }
            val setMeasurePolicy = n1.j_2.g
            Updater<ComposeUiNode>(composerImpl).set(columnPolicy, setMeasurePolicy)
            val setLocalMap = n1.j_2.f
            Updater<ComposeUiNode>(composerImpl).set(localMap, setLocalMap)
            val setCompositeKeyHash = n1.j_2.j
            if (composerImpl.O || composerImpl.Q() != compositeKeyHash) {
                N_2.v(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            val setModifier = n1.j_2.d
            Updater<ComposeUiNode>(composerImpl).set(materialized, setModifier)
            val attachmentTitle = i.K(2131888255, composerImpl)
            val typography = LocalTypography
            Text(attachmentTitle, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    Ll.l_2.D((composerImpl.l(typography) as Typography).j), composerImpl, 0, 0, 65534)
            Text(i.K(2131888254, composerImpl), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    (composerImpl.l(typography) as Typography).j, composerImpl, 0, 0, 65534)
            composerImpl.c0(751988348)
            // Records which branch ran: Unit after attachmentRow, and null when attachment is
            // null, which then shows the two buttons.
            val shownAttachment: Unit?
            if (attachment == null) {
                shownAttachment = null
            } else {
                // ((dirty shr 6) and 0x70) moves onRemoveFile's 0x1c00 bits to 0x70, the slot of
                // attachmentRow's second parameter.
                attachmentRow(attachment, onRemoveFile, composerImpl, ((dirty shr 6) and 0x70) or 8)
                shownAttachment = Unit
            }
            composerImpl.s(false)
            composerImpl.c0(751988399)
            if (shownAttachment == null) {
                val rowPolicy = rowMeasurePolicy(Arrangement.g(spacing), Alignment.Z, composerImpl, 6)
                val rowKeyHash = composerImpl.P
                val rowLocalMap = composerImpl.n()
                val rowMaterialized = composerImpl.materialize(defaultModifier)
                if (!validApplier) {
                    invalidApplier()
                }
                composerImpl.g0()
                if (composerImpl.O) {
                    composerImpl.m(constructor)
                } else {
                    composerImpl.p0()
                }
                Updater<ComposeUiNode>(composerImpl).set(rowPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composerImpl).set(rowLocalMap, setLocalMap)
                if (composerImpl.O || composerImpl.Q() != rowKeyHash) {
                    N_2.v(rowKeyHash, composerImpl, rowKeyHash, setCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composerImpl).set(rowMaterialized, setModifier)
                // The callbacks' bits go into the second flags int: onChooseFile's 0x70 shifted up
                // 15 and onTakePhoto's 0x380 shifted up 12 both land on 0x380000. That is the
                // seventh slot of the second int, which covers the seventeenth argument, where
                // each callback is passed.
                w0_2.G(null, i.K(2131886324, composerImpl), 2131165781, false, false, false, false, null, null, 0, 0, 0,
                        0, 0, 0, 0, onChooseFile, null, null, composerImpl, 0, (dirty shl 15) and 0x380000, 458745)
                w0_2.G(null, i.K(2131886327, composerImpl), 2131165756, false, false, false, false, null, null, 0, 0, 0,
                        0, 0, 0, 0, onTakePhoto, null, null, composerImpl, 0, (dirty shl 12) and 0x380000, 458745)
                composerImpl.s(true)
            }
            composerImpl.s(false)
            Text(i.K(2131888257, composerImpl), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    Ll.l_2.D((composerImpl.l(typography) as Typography).j), composerImpl, 0, 0, 65534)
            Text(i.K(2131888256, composerImpl), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    (composerImpl.l(typography) as Typography).j, composerImpl, 0, 0, 65534)
            // note's 0xe000 bits shifted down 9 and onNoteChanged's 0x70000 shifted down 6 land on
            // 0x70 and 0x1c00, the second and fourth argument slots, where note and onNoteChanged
            // are passed.
            I0_2.e(null, note, 0.0f, onNoteChanged, null, false, i.K(2131888258, composerImpl), null, null, false, false,
                    false, true, null, null, false, false, Dp(120f), null, null, composerImpl,
                    ((dirty shr 9) and 0x70) or ((dirty shr 6) and 0x1c00), 12583344, 911285)
            composerImpl.s(true)
            val scope = composerImpl.w()
            if (scope != null) {
                scope.d = Gc.g_2(attachment, onChooseFile, onTakePhoto, onRemoveFile, note, onNoteChanged, changed)
            }
        }

        /**
         * No skip test. ((changed shl 12) and 0x70000) moves onBack's 0x70 bits to the sixth slot,
         * matching onBack as d.f_2.i's sixth argument. uiState and the other callbacks reach the
         * content only through the F6.c_2 lambda.
         */
        @JvmStatic
        fun expenseContent(uiState: ExpenseUiState, onBack: wc.v_2, onChooseFile: wc.v_2, hostState: o0.l_2,
                onNoteChanged: wc.r_2, onDeleteFile: wc.v_2, onSubmit: wc.v_2, composer: Composer?, changed: Int) {
            val composerImpl = composer as t_2
            composerImpl.e0(1112889919)
            d.f_2.i(i.K(2131888261, composerImpl), null, false, false, false, onBack, 0L, null, null,
                    rememberComposableLambda(1881445933, composerImpl,
                    F6.c_2(uiState, onChooseFile, hostState, onDeleteFile, onNoteChanged, onSubmit, 5)), composerImpl,
                    ((changed shl 12) and 0x70000) or 0x30000000, 478)
            val scope = composerImpl.w()
            if (scope != null) {
                scope.d = E8.c_2(uiState, onBack, onChooseFile, hostState, onNoteChanged, onDeleteFile, onSubmit, changed)
            }
        }

        /**
         * Negative values are rejected first, with a message that shows both values.
         */
        @JvmStatic
        fun packTextRange(start: Int, end: Int): Long {
            if (start < 0) {
                val message = "start cannot be negative. [start: $start, end: $end]"
                throw IllegalArgumentException(message)
            }
            if (end < 0) {
                val message = "end cannot be negative. [start: $start, end: $end]"
                throw IllegalArgumentException(message)
            }
            // Example: start 2 and end 5 give (2 shl 32) or 5 = 0x0000000200000005, and
            // coerceTextRange reads them back with shr 32 and the low-word mask.
            return (end.toLong() and 0xffffffffL) or (start.toLong() shl 32)
        }

        /**
         * No skip test; the tile is 135f high and full width, and the click lambda p0_2 is cached.
         */
        @JvmStatic
        fun imageTile(imageBytes: ByteArray?, title: String, onClick: ad.c_2, composer: Composer?, changed: Int) {
            val composerImpl = composer as t_2
            composerImpl.e0(1626190451)
            val modifier = Modifier.a.height(135f).fillMaxWidth(1.0f)
            composerImpl.c0(-383371920)
            // Rebuilt when onClick's 0x380 slot holds 256, or, when the slot is uncertain,
            // g(onClick) reports a change.
            val clickChanged = (((changed and 0x380) xor 0x180) > 256 && composerImpl.g(onClick))
                    || (changed and 0x180) == 256
            var cachedClick = composerImpl.Q()
            if (clickChanged || cachedClick == Composer.a) {
                cachedClick = p0_2(onClick, 10)
                composerImpl.m0(cachedClick)
            }
            @Suppress("UNCHECKED_CAST")
            val onTileClick = cachedClick as Function0<Any?>
            composerImpl.s(false)
            i.c(androidx.compose.foundation.a_2.d(modifier, false, null, onTileClick, 7), RoundedCornerShape(12f),
                    (composerImpl.l(LocalColors) as Colors).i(), null, 0.0f,
                    rememberComposableLambda(1991426262, composerImpl, Wa.d_2(13, imageBytes, title)), composerImpl, 1572864, 56)
            val scope = composerImpl.w()
            if (scope != null) {
                scope.d = fd.j_2(imageBytes, title, onClick, changed, 0)
            }
        }

        /**
         * No skip test. The whole card is clickable through L8.g_2, built from isSelected,
         * onSelect and registration on each pass without caching.
         */
        @JvmStatic
        fun registrationCard(registration: UserGroupRegistration, isSelected: Boolean, onSelect: (Any?) -> Unit,
                inputText: String?, onInputChanged: (Any?) -> Unit, composer: Composer?, changed: Int) {
            val composerImpl = composer as t_2
            composerImpl.e0(1584861523)
            val keyboardController = composerImpl.l(LocalSoftwareKeyboardController) as SoftwareKeyboardController
            val image = registration.image
            composerImpl.c0(-397248209)
            val imageChanged = composerImpl.g(image)
            var cachedBitmap = composerImpl.Q()
            // The bitmap comes from d.c_2.N and is cached on g(image), so the conversion runs
            // again only when that call reports a new image or the slot is empty.
            if (imageChanged || cachedBitmap == Composer.a) {
                cachedBitmap = d.c_2.N(registration.image)
                composerImpl.m0(cachedBitmap)
            }
            val bitmap = cachedBitmap as Bitmap?
            composerImpl.s(false)
            i.c(androidx.compose.foundation.a_2.d(Modifier.a.fillMaxWidth(1.0f), false, null,
                    L8.g_2(isSelected, onSelect, registration, 3), 7), RoundedCornerShape(12f),
                    (composerImpl.l(LocalColors) as Colors).a(), null, 0f,
                    rememberComposableLambda(-419180784, composerImpl,
                    H6.e_2(registration, isSelected, bitmap, onSelect, keyboardController, inputText, onInputChanged)),
                    composerImpl, 1769472, 24)
            val scope = composerImpl.w()
            if (scope != null) {
                scope.d = G4.m_2(registration, isSelected, onSelect, inputText, onInputChanged, changed)
            }
        }

        /**
         * item uses the 0xe slot and onToggle the 0x70 slot, and 18 is the value when both are
         * unchanged. The label shows item.a with weight 1 and 8f start padding, and w0_2.z
         * receives item.c.
         */
        @JvmStatic
        fun toggleRow(item: nb.a_2, onToggle: (Any?) -> Unit, composer: Composer?, changed: Int) {
            val composerImpl = composer as t_2
            composerImpl.e0(1169365877)
            var dirty: Int
            if ((changed and 0xe) == 0) {
                dirty = (if (composerImpl.g(item)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            val dirtyAll = if ((changed and 0x70) == 0) dirty or (if (composerImpl.i(onToggle)) 32 else 16) else dirty
            if ((dirtyAll and 0x5b) == 18 && composerImpl.G()) {
                composerImpl.V()
            } else {
                val centerVertically = Alignment.c0
                val defaultModifier = Modifier.a
                val rowPolicy = rowMeasurePolicy(Arrangement.a, centerVertically, composerImpl, 48)
                val compositeKeyHash = composerImpl.P
                val localMap = composerImpl.n()
                val materialized = composerImpl.materialize(defaultModifier)
                val constructor = n1.j_2.b
                if (composerImpl.a !is Applier<*>) {
                    invalidApplier()
                }
                composerImpl.g0()
                if (composerImpl.O) {
                    composerImpl.m(constructor)
                } else {
                    composerImpl.p0()
                }
                Updater<ComposeUiNode>(composerImpl).set(rowPolicy, n1.j_2.g)
                Updater<ComposeUiNode>(composerImpl).set(localMap, n1.j_2.f)
                val setCompositeKeyHash = n1.j_2.j
                if (composerImpl.O || composerImpl.Q() != compositeKeyHash) {
                    N_2.v(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composerImpl).set(materialized, n1.j_2.d)
                if (!(1.0f > 0.0)) {
                    val message = N_2.k(1.0f, "invalid weight ", "; must be greater than zero")
                    throw IllegalArgumentException(message)
                }
                val labelModifier = LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true).padding(
                        8f, 0.0f, 0.0f, 0.0f, 14)
                Text(item.a, labelModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        (composerImpl.l(LocalTypography) as Typography).i, composerImpl, 0, 0, 65532)
                composerImpl.c0(962751204)
                // This test reads only the flags: 32 in onToggle's slot or 4 in item's slot
                // rebuilds j7.d_2, and an uncertain slot does not ask the composer. Example: item
                // changed and onToggle unchanged gives (dirtyAll and 0xe) == 4, so the lambda is
                // rebuilt.
                val callbackChanged = ((dirtyAll and 0x70) == 32) or ((dirtyAll and 0xe) == 4)
                var cachedToggle = composerImpl.Q()
                if (callbackChanged || cachedToggle == Composer.a) {
                    cachedToggle = j7.d_2(8, onToggle, item)
                    composerImpl.m0(cachedToggle)
                }
                @Suppress("UNCHECKED_CAST")
                val onCheckedChange = cachedToggle as Function0<Any?>
                composerImpl.s(false)
                w0_2.z(null, item.c, false, onCheckedChange, composerImpl, 0)
                composerImpl.s(true)
            }
            val scope = composerImpl.w()
            if (scope != null) {
                scope.d = mb.a_2(item, onToggle, changed, 0)
            }
        }

        /**
         * modifier uses the 0xe slot and minutes the 0x70 slot, and the body is skipped at 18 when
         * G() holds. The badge is at least 48 by 48, with 6f corners and the color from Colors.f()
         * passed with 0.5f to Color.b.
         */
        @JvmStatic
        fun minutesBadge(minutes: Int, changed: Int, modifier: O0.p_2, composer: Composer?) {
            val composerImpl = composer as t_2
            composerImpl.e0(-769608996)
            var dirty: Int
            if ((changed and 0xe) == 0) {
                dirty = (if (composerImpl.g(modifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if (((if ((changed and 0x70) == 0) dirty or (if (composerImpl.e(minutes)) 32 else 16) else dirty)
                    and 0x5b) == 18 && composerImpl.G()) {
                composerImpl.V()
            } else {
                composerImpl.c0(1647414501)
                // This is cached with no key. The label is built only when composerImpl.Q()
                // returns Composer.a, so neither an argument nor a later change of the default locale
                // rebuilds it.
                var cachedUnit = composerImpl.Q()
                if (cachedUnit == Composer.a) {
                    val locale = Locale.getDefault()
                    val unitDisplayName = MeasureFormat.getInstance(locale, MeasureFormat.FormatWidth.SHORT)
                            .getUnitDisplayName(MeasureUnit.MINUTE)
                    // uppercase uses the same locale as the formatter, so the letter case follows
                    // that locale's rules.
                    cachedUnit = unitDisplayName.uppercase(locale)
                    composerImpl.m0(cachedUnit)
                }
                val unitLabel = cachedUnit as String
                composerImpl.s(false)
                val badgeModifier = modifier.wrapContentSize(null, 3)
                val badgeSize = 48f
                // minutes and the cached unit label reach the content only through the D5.j_2
                // lambda; minutes itself is not cached.
                i.c(badgeModifier.defaultMinSize(badgeSize, badgeSize), RoundedCornerShape(6f),
                        Color.b(0.5f, (composerImpl.l(LocalColors) as Colors).f()), null, 0f,
                        rememberComposableLambda(-814988097, composerImpl, D5.j_2(minutes, unitLabel, 22)), composerImpl, 1769472, 24)
            }
            val scope = composerImpl.w()
            if (scope != null) {
                scope.d = D5.V_2(modifier, minutes, changed, 3)
            }
        }
    }
}
