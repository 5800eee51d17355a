/*
 * Gathers static helpers for form and input specs, stream reading, camera quirk detection, context
 * and locale lookup, vector drawable parsing, protobuf extension reads, text hit testing,
 * error-report hint checks, and many Compose screens for accounts, communities, statuses,
 * spendings and transactions. Several methods feed each other: Z fills chunks that D joins, and c0
 * finds the first start tag and hands the parser to W. w calls O twice, Q and X read through P
 * what F stores, l draws every card with i and its add row with a, and q draws h when a limit is
 * hit. The drop-down arrow is cached in the field a and the chevron in ScreenUi.chevronRight, so
 * each vector is built once and then shared. The drawing functions set a restart block on the
 * scope returned when their group closes, so the runtime can call them again with the same
 * arguments.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package com.google.firebase.messaging

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import accounts.AccountItem
import accounts.AccountsViewState
import accounts.AddAccountAction
import accounts.BackAction
import accountcards.AccountCardContent
import accountsui.AccountsRestart
import actions.Action
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.content.res.Resources
import android.content.res.XmlResourceParser
import android.graphics.Bitmap
import android.graphics.Shader
import android.hardware.camera2.CameraCharacteristics
import android.os.Build
import android.util.TypedValue
import android.util.Xml
import androidx.compose.foundation.gestures.snapping.SnapPositionInLayout
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.LocalColors
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalTypography
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalContext
import androidx.core.os.LocaleListCompat
import billing.AccountsData
import billingui.BillingAccountClick
import billingui.MonthRestart
import border.Borders
import builders.CollectionBuilder
import callbacks.InvokeAction
import camera.CameraQuirks
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat
import cards.AccountCardRestart
import categories.CategoryClick
import clicks.ClickAction
import collections.EmptyItems
import com.quavatra.biz.api.msc.model.AccountBase
import com.quavatra.biz.api.msc.model.BillingAccount
import com.quavatra.biz.api.msc.model.CompanyBase
import com.quavatra.biz.api.msc.model.Currency
import com.quavatra.biz.api.msc.model.Price
import com.quavatra.biz.api.msc.model.ScheduleTimetableEntry
import com.quavatra.biz.api.msc.model.Spendings
import com.quavatra.biz.api.msc.model.TimetableEntry
import com.quavatra.biz.api.msc.model.Transaction
import com.quavatra.biz.api.msc.model.TransitService
import common.CheckboxLabel
import common.CheckboxRestart
import common.CommonUi
import common.ModifierRestart
import common.RewardsContent
import common.RewardsRestart
import common.TextRestart
import communities.CommunitiesRestart
import community.Community
import compat.AttributionCompat
import compat.Ranges
import composeutil.ComposeGroups
import darkmode.DarkMode
import app.duration.DateFormatter
import departures.Departure
import errors.BranchError
import eventcards.EventCardContent
import eventclicks.EventCardClick
import events.Event
import fonts.FontWeights
import form.CustomFieldKind
import form.FieldFlags
import form.FieldKind
import form.FieldSpec
import form.FirstFieldKind
import form.SecondFieldKind
import androidx.camera.camera2.internal.compat.quirk.AfRegionFlipHorizontallyQuirk
import geometry.Offsets
import androidx.compose.ui.geometry.Rect
import graphics.BitmapImage
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import app.colorspace.ShaderBrush
import androidx.compose.ui.graphics.SolidColor
import headers.HeaderRestart
import helpers.ComposeHelpers
import input.InputSpec
import java.io.IOException
import java.time.Month
import java.time.OffsetDateTime
import java.time.format.TextStyle
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Collections
import java.util.Locale
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmClassName
import kotlin.reflect.jvm.internal.impl.load.kotlin.JvmType
import jvmtypes.JvmTypes
import lambda.ComposableLambdaType
import lambda.ComposableLambdas
import androidx.compose.foundation.layout.Arrangement
import layout.Insets
import layout.RowScopeImpl
import layout.Weights
import lists.ListContent
import locale.ConfigurationLocales
import locale.LocaleListWrapper
import androidx.compose.material.ButtonDefaults
import material.CategoriesRestart
import app.compose.content2.ColorScheme
import androidx.compose.material.CheckboxColors
import androidx.compose.material.Typography
import androidx.compose.ui.layout.ContentScale
import money.MoneyFormat
import node.NodeSetters
import notices.NoticeRestart
import org.xmlpull.v1.XmlPullParserException
import androidx.compose.ui.graphics.vector.PathParser
import platform.ActionHandler
import androidx.compose.ui.platform.ViewConfiguration
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite
import quirks.BackCameraModelQuirk
import quirks.DeviceListQuirk
import quirks.LegacyCaptureQuirk
import quirks.LegacyDeviceQuirk
import quirks.LegacyFlashQuirk
import quirks.LegacyPreviewQuirk
import quirks.LegacyStillQuirk
import quirks.SamsungBackCameraQuirk
import quirks.SamsungModelQuirk
import quirks.SpecificDeviceQuirk
import res.CategoryItems
import res.ResStrings
import restart.RestartLambda
import restarts.ActionRestart
import retry.RetryLabel
import rows.RowClick
import androidx.compose.runtime.Applier
import app.callback.ComposerImpl
import androidx.compose.runtime.MutableState
import runtime.SlotMarker
import androidx.compose.runtime.State
import scaffold.EmptyTitle
import scaffold.NoOpBack
import scaffold.ScaffoldContent
import scaffold.ScaffoldRestart
import screen.ScreenUi
import select.SelectCallback
import snap.SnapPosition
import spendings.AllowanceRestart
import spendings.DateHeader
import spendings.ItemTitle
import spendings.SpendingsCardContent
import spendings.SpendingsCardRestart
import app.purchase.SpendingsScreenContent
import spendings.SpendingsScreenRestart
import spendings.TotalRestart
import spendings.TransactionRow
import status.EmptyStatus
import status.ErrorStatus
import status.OfflineStatus
import status.StatusState
import androidx.compose.ui.text.TextInclusionStrategy
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.TextRange
import textfield.FieldState
import androidx.compose.ui.text.style.TextAlign
import app.theme2.AppTheme
import toggles.ToggleClick
import transactions.TransactionRestart
import androidx.core.content.res.TypedArrayUtils
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import uires.ResourceUi
import vector.GroupParams
import androidx.compose.ui.graphics.vector.PathNode
import vector.PathCommands
import androidx.compose.ui.graphics.vector.VectorGroup
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.VectorPath
import vectors.VectorResult
import visibility.CommunityType
import widgets.Widgets
import xml.AttributeReader
import xml.VectorAttrs

/**
 * Keeps no state except the cached vector in a; every member is a JVM static, so callers reach it
 * without the object instance.
 */
object e_2 {
    /**
     * Only J reads and writes this field; it stays null until J first builds the arrow and holds
     * that same instance afterwards.
     */
    @JvmField
    var a: ImageVector? = null

    /**
     * Builds the spec for one of three field kinds. The two fixed kinds are matched by equality
     * with their shared instances, and a CustomFieldKind supplies its own enabled state and label.
     * Any other kind throws BranchError, so adding a kind means adding a branch here.
     */
    @JvmStatic
    fun A(kind: FieldKind): FieldSpec {
        val equals = kind == FirstFieldKind.instance
        val fallback = false
        val spec: FieldSpec
        if (equals) {
            val first = mapCapacity(20)
            val second = mapCapacity(20)
            val count = mapCapacity(4)
            // The flag expressions reduce to constants: 0x7f and 1 is 1, so the first flag is
            // true, and 0x7f and 0x80 is 0, so the last flag is false.
            val flags = FieldFlags((0x7f and 1) != 0, true, false, false, true, false, false, (0x7f and 0x80) != 0)
            // The first kind passes the two 20-sized values and the 4-sized one, turns on every
            // boolean option it takes, and gets no label.
            spec = FieldSpec(kind, 0, first, true, second, true, true, true, count, flags, false, null, 49334)
        } else if (kind == SecondFieldKind.instance) {
            // The second kind uses the same flag pattern with 0xfe: 0xfe and 1 is 0, so the first
            // flag is false, and 0xfe and 0x80 is 0x80, so the last flag is true. Its only size
            // goes in the second argument, and every other count is zero.
            spec = FieldSpec(kind, mapCapacity(24), 0, false, 0, false, false, false, 0,
                FieldFlags((0xfe and 1) != 0, true, false, false, true, false, false, (0xfe and 0x80) != 0), true, null,
                106490)
        } else {
            // This check must come before kind.enabled and kind.label are read, because the smart
            // cast to CustomFieldKind below depends on it.
            if (kind !is CustomFieldKind) {
                throw BranchError(false)
            }
            val first = mapCapacity(20)
            val second = mapCapacity(20)
            val flags = FieldFlags(true, true, false, false, true, false, false, true)
            // A null enabled gives false in both places, because fallback is the constant false.
            // Both arguments therefore always agree.
            val enabled = kind.enabled
            val enabledValue = enabled ?: false
            val enabledOrFallback = enabled ?: fallback
            // second is passed before first here, the reverse of their order in the first branch.
            // This is the only branch that passes a non-null label.
            spec = FieldSpec(kind, 0, second, enabledValue, first, false, false, enabledOrFallback, 0, flags, false,
                kind.label, 87734)
        }
        return spec
    }

    /**
     * Builds an input spec whose first text is the string for resId. Its second text is picked by
     * comparing that resolved string with four known strings, so the pairing follows the text, and
     * two ids that resolve to the same text get the same pairing.
     */
    @JvmStatic
    fun B(resId: Int): InputSpec {
        val text = ResStrings.get(resId)
        // Any text that matches none of the four strings gets a null second text.
        val spec = InputSpec(text,
            if (text == ResStrings.get(2131888797)) ResStrings.get(2131886239)
            else if (text == ResStrings.get(2131888798)) ResStrings.get(2131887191)
            else if (text == ResStrings.get(2131888800)) ResStrings.get(2131886216)
            else if (text == ResStrings.get(2131888799)) ResStrings.get(2131886215) else null)
        // The input options are chosen by id rather than by text. The first id gets input type 32
        // and a single line. The other three ids share type 129, a single line, no suggestions and
        // one helper text. Every other id keeps the spec's own defaults.
        if (resId == 2131888797) {
            spec.inputType = 32
            spec.singleLine = true
        } else if (resId == 2131888798 || resId == 2131888800 || resId == 2131888799) {
            spec.inputType = 129
            spec.singleLine = true
            spec.suggestions = false
            spec.helperText = ResStrings.get(2131888745)
        }
        return spec
    }

    /**
     * Builds the checkbox colors from up to three caller colors and fills in any that the defaults
     * bits mark as missing: bit 1 uses the scheme accent, bit 2 the scheme content at 60 percent
     * alpha, and bit 4 the scheme surface. For example, defaults 5 takes accent and surface from
     * the scheme but keeps the caller's second color.
     */
    @JvmStatic
    fun C(first: Long, second: Long, third: Long, composer: Composer, changed: Int, defaults: Int): CheckboxColors {
        var accent = first
        var muted = second
        var surface = third
        // The scheme colors are read through the composer, so a scheme change reaches the
        // filled-in colors on the next composition.
        if ((defaults and 1) != 0) {
            val local = LocalColors
            accent = ((composer as ComposerImpl).consume(local) as ColorScheme).accent()
        }
        if ((defaults and 2) != 0) {
            val local = LocalColors
            muted = Color.copyAlpha(0.6f, ((composer as ComposerImpl).consume(local) as ColorScheme).content())
        }
        if ((defaults and 4) != 0) {
            val local = LocalColors
            surface = ((composer as ComposerImpl).consume(local) as ColorScheme).surface()
        }
        val schemeLocal = LocalColors
        val impl = composer as ComposerImpl
        val content = (impl.consume(schemeLocal) as ColorScheme).content()
        val contentLocal = LocalContentColor
        val current = (impl.consume(contentLocal) as Color).value
        if ((impl.consume(schemeLocal) as ColorScheme).isLight()) {
            current.luminance()
        } else {
            current.luminance()
        }
        // Disabled content is the scheme content at 38 percent alpha. It is not derived from the
        // current content color read above.
        val disabled = Color.copyAlpha(0.38f, content)
        val current1 = (impl.consume(contentLocal) as Color).value
        if ((impl.consume(schemeLocal) as ColorScheme).isLight()) {
            current1.luminance()
        } else {
            current1.luminance()
        }
        val disabledAccent = Color.copyAlpha(0.38f, accent)
        // The surface counts as changed when the caller's bits for its slot say so (256), or, when
        // those bits are uncertain, when the composer sees a new value. Accent, muted and both
        // disabled colors are always compared by the composer.
        val invalid = impl.changedLong(accent) or impl.changedLong(muted) or
            (((changed and 0x380) xor 0x180) > 256 && impl.changedLong(surface) || (changed and 0x180) == 256) or
            impl.changedLong(disabled) or impl.changedLong(disabledAccent)
        var remembered = impl.rememberedValue()
        // One CheckboxColors instance is reused across recompositions until an input changes. The
        // clear variants are the same colors with alpha 0.
        if (invalid || remembered === Composer.empty) {
            val clearSurface = Color.copyAlpha(0.0f, surface)
            val clearAccent = Color.copyAlpha(0.0f, accent)
            val clearDisabled = Color.copyAlpha(0.0f, disabled)
            val colors = CheckboxColors(surface, clearSurface, accent, clearAccent, disabled, clearDisabled, disabledAccent,
                accent, muted, disabled, disabledAccent)
            impl.updateRememberedValue(colors)
            remembered = colors
        }
        return remembered as CheckboxColors
    }

    // Joins the read chunks into one array of the given total length.
    @JvmStatic
    fun D(chunks: ArrayDeque<*>, total: Int): ByteArray {
        // Chunks are taken from the head in the order Z added them. total counts only the bytes
        // actually read, so the last chunk may be only partly filled.
        if (chunks.isEmpty()) {
            return ByteArray(0)
        }
        // When the first chunk holds exactly total bytes, it is returned as is, with no copy.
        val first = chunks.remove() as ByteArray
        if (first.size == total) {
            return first
        }
        // If total is smaller than the first chunk, remaining goes negative, the copy below
        // truncates and the loop never runs. For example, a 128-byte first chunk with 50 bytes
        // read gives a 50-byte result.
        var remaining = total - first.size
        // copyOf pads with zeros up to total, and the loop then overwrites from offset first.size.
        // For example, chunks of 128 and 512 with total 300 copy 128 bytes, then 172 bytes of the
        // second chunk at offset 128.
        val result = Arrays.copyOf(first, total)
        while (remaining > 0) {
            val next = chunks.remove() as ByteArray
            // min keeps each copy inside both arrays. The loop relies on the deque holding enough
            // chunks to cover total, because ArrayDeque.remove throws NoSuchElementException when
            // the deque is empty.
            val count = Math.min(remaining, next.size)
            System.arraycopy(next, 0, result, total - remaining, count)
            remaining -= count
        }
        return result
    }

    /**
     * Returns a new builder on every call, created with 10 as its argument. z freezes such a
     * builder once it is filled.
     */
    @JvmStatic
    fun E(): CollectionBuilder {
        return CollectionBuilder(10)
    }

    /**
     * Stores value under the type-check key on a new hint. P, Q and X read that same key back.
     */
    @JvmStatic
    fun F(value: Any?): io.sentry.t_2 {
        val hint = io.sentry.t_2()
        hint.c(value, "sentry:typeCheckHint")
        return hint
    }

    /**
     * Collects the quirks for one camera from its characteristics and the Build fields. The quirks
     * are checked in a fixed order, and the list handed to CameraQuirks keeps that order.
     */
    @JvmStatic
    fun G(characteristics: CameraCharacteristicsCompat): CameraQuirks {
        val list = ArrayList<Any>()
        val key = CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL
        // In Camera2, hardware level 2 is the legacy level. A missing level reads as null and adds
        // no quirk. The same test is repeated below for the capture, preview, still and flash
        // quirks.
        val level = characteristics.get(key) as Int?
        if (level != null && level == 2) {
            list.add(LegacyDeviceQuirk(characteristics))
        }
        characteristics.get(key)
        val devices = DeviceListQuirk.devices
        val device = Build.DEVICE
        val locale = Locale.US
        // Build.DEVICE is lowercased with Locale.US, so the match does not depend on the user's
        // locale. For example, Turkish casing rules for the letter i cannot change the result.
        if (devices.contains(device.lowercase(locale))) {
            list.add(DeviceListQuirk())
        }
        val level2 = characteristics.get(key) as Int?
        if (level2 != null && level2 == 2) {
            list.add(LegacyCaptureQuirk(characteristics))
        }
        val brand = Build.BRAND
        // Brand and model are uppercased with the same fixed locale before matching. In Camera2,
        // lens facing 1 is the back camera, so both Samsung model quirks apply only to back
        // cameras on listed models.
        if ("SAMSUNG" == brand.uppercase(locale)) {
            val model = Build.MODEL.uppercase(locale)
            if (SamsungModelQuirk.models.contains(model) &&
                (characteristics.get(CameraCharacteristics.LENS_FACING) as Int) == 1) {
                list.add(SamsungModelQuirk())
            }
        }
        if ("SAMSUNG" == brand.uppercase(locale)) {
            val model = Build.MODEL.uppercase(locale)
            if (SamsungBackCameraQuirk.models.contains(model) &&
                (characteristics.get(CameraCharacteristics.LENS_FACING) as Int) == 1) {
                list.add(SamsungBackCameraQuirk())
            }
        }
        // Three exact brand and model pairs, compared without case, select this quirk whatever the
        // lens direction.
        if ("motorola".equals(brand, ignoreCase = true) && "MotoG3".equals(Build.MODEL, ignoreCase = true)
            || "samsung".equals(brand, ignoreCase = true) && "SM-G532F".equals(Build.MODEL, ignoreCase = true)
            || "samsung".equals(brand, ignoreCase = true) && "SM-J700F".equals(Build.MODEL, ignoreCase = true)) {
            list.add(SpecificDeviceQuirk())
        }
        // This model list is checked for every brand, and it applies only to the back camera (lens
        // facing 1).
        val model = Build.MODEL.uppercase(locale)
        if (BackCameraModelQuirk.models.contains(model) &&
            (characteristics.get(CameraCharacteristics.LENS_FACING) as Int) == 1) {
            list.add(BackCameraModelQuirk())
        }
        // Every Samsung front camera (lens facing 0) gets the horizontal flip of the autofocus
        // region, whatever the model.
        if (brand.equals("SAMSUNG", ignoreCase = true) &&
            (characteristics.get(CameraCharacteristics.LENS_FACING) as Int) == 0) {
            list.add(AfRegionFlipHorizontallyQuirk())
        }
        val level3 = characteristics.get(key) as Int?
        if (level3 != null && level3 == 2) {
            list.add(LegacyPreviewQuirk())
        }
        val level4 = characteristics.get(key) as Int?
        if (level4 != null && level4 == 2) {
            list.add(LegacyStillQuirk())
        }
        val level5 = characteristics.get(key) as Int?
        if (level5 != null && level5 == 2) {
            list.add(LegacyFlashQuirk())
        }
        // An empty list is still wrapped, so callers always get a CameraQuirks instance.
        return CameraQuirks(list)
    }

    /**
     * Returns the application context. On API 30 and above, if the given context carries an
     * attribution tag, that tag is carried over to the returned context. Below 30, or when there
     * is no tag, the plain application context is returned.
     */
    @JvmStatic
    fun H(context: Context): Context {
        val applicationContext = context.applicationContext
        if (Build.VERSION.SDK_INT >= 30) {
            val tag = AttributionCompat.attributionTag(context)
            if (tag != null) {
                return AttributionCompat.withAttribution(applicationContext, tag)
            }
        }
        return applicationContext
    }

    /**
     * Finds the Application by unwrapping ContextWrapper layers, starting from the result of H. It
     * returns null when it reaches a context that is not a wrapper without having met an
     * Application.
     */
    @JvmStatic
    fun I(context: Context): Application? {
        var current: Context? = H(context)
        // The Application check comes first in each pass, because an Application is itself a
        // ContextWrapper and would otherwise be unwrapped past.
        while (current is ContextWrapper) {
            if (current is Application) {
                return current
            }
            val wrapper: ContextWrapper = current
            // Each pass moves one base context deeper. On API 30 and above the wrapper's tag is
            // reapplied to the base, so the tag set by H carries through the unwrapping.
            current = wrapper.baseContext
            if (Build.VERSION.SDK_INT >= 30) {
                val tag = AttributionCompat.attributionTag(wrapper)
                if (tag != null) {
                    current = AttributionCompat.withAttribution(current, tag)
                }
            }
        }
        return null
    }

    /**
     * Returns the filled drop-down arrow on a 24 by 24 viewport. It builds the vector once and
     * caches it in a.
     */
    @JvmStatic
    fun J(): ImageVector {
        // A cached vector is returned without rebuilding, so every caller shares one instance.
        val cached = a
        if (cached != null) {
            return cached
        }
        val builder = ImageVector.Builder("Filled.ArrowDropDown", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
        val brush = SolidColor(Color.black)
        val commands = ArrayList<Any>(32)
        // The path traces a downward triangle: from (7, 10) a relative line of (5, 5) reaches (12,
        // 15), a further (5, -5) reaches (17, 10), and close returns to the start.
        commands.add(PathNode.MoveTo(7.0f, 10.0f))
        commands.add(PathNode.RelativeLineTo(5.0f, 5.0f))
        commands.add(PathNode.RelativeLineTo(5.0f, -5.0f))
        commands.add(PathCommands.close)
        ImageVector.Builder.addPath(builder, commands, brush)
        val built = builder.build()
        a = built
        return built
    }

    /**
     * Returns the extension's value only when the message has it set. Null therefore marks an
     * absent extension, distinct from any value stored in it.
     */
    @JvmStatic
    fun K(message: GeneratedMessageLite.ExtendableMessage, extension: GeneratedMessageLite.GeneratedExtension): Any? {
        return if (message.hasExtension(extension)) message.getExtension(extension) else null
    }

    /**
     * Reads element index of a repeated extension and returns null when index is at or past the
     * current size. verifyExtension runs first, so an extension for another message type is
     * rejected before the field set is read.
     */
    @JvmStatic
    fun L(message: GeneratedMessageLite.ExtendableMessage, extension: GeneratedMessageLite.GeneratedExtension, index: Int): Any? {
        message.verifyExtension(extension)
        val fieldSet = message.extensions
        val descriptor = extension.descriptor
        // A non-repeated extension throws IllegalArgumentException instead of returning a value.
        if (!descriptor.isRepeated) {
            throw IllegalArgumentException("getRepeatedField() can only be called on repeated fields.")
        }
        val fields = fieldSet.fields
        val value = fields.get(descriptor)
        val result: Any?
        if (index < (if (value == null) 0 else (value as List<*>).size)) {
            message.verifyExtension(extension)
            if (!descriptor.isRepeated) {
                throw IllegalArgumentException("getRepeatedField() can only be called on repeated fields.")
            }
            val repeated = fields.get(descriptor) ?: throw IndexOutOfBoundsException()
            // fromFieldSetType converts the stored element to the extension's own type before it
            // is returned.
            result = extension.fromFieldSetType((repeated as List<*>)[index])
        } else {
            result = null
        }
        return result
    }

    /**
     * Finds the text line under a packed position and accepts it only if the point lies within
     * that line's top and bottom and within the layout's width, each widened by the touch slop.
     * Otherwise it returns -1. For example, with slop 8 and a line spanning y 100 to 120, y 93 is
     * accepted and y 90 is rejected.
     */
    @JvmStatic
    fun M(paragraphs: MultiParagraph, position: Long, viewConfig: ViewConfiguration?): Int {
        val slop: Float
        if (viewConfig != null) {
            slop = viewConfig.touchSlop()
        } else {
            slop = 0.0f
        }
        // lineForY always picks the nearest line, so the bounds check below is what rejects points
        // far above, below or beside the text.
        val line = paragraphs.lineForY(Offsets.y(position))
        if (!(Offsets.y(position) < paragraphs.lineTop(line) - slop) &&
            !(Offsets.y(position) > paragraphs.lineBottom(line) + slop) &&
            !(Offsets.x(position) < -slop) && !(Offsets.x(position) > paragraphs.width + slop)) {
            return line
        }
        return -1
    }

    /**
     * Wraps the configuration's locales for LocaleListCompat, keeping their order and contents.
     */
    @JvmStatic
    fun N(configuration: Configuration): LocaleListCompat {
        val list = ConfigurationLocales.locales(configuration)
        return LocaleListCompat(LocaleListWrapper(list))
    }

    /**
     * Returns the packed text range that rect covers at the given granularity, using the center
     * inclusion rule, so a character counts when its center falls inside rect.
     */
    @JvmStatic
    fun O(state: FieldState, rect: Rect, granularity: Int): Long {
        val holder = state.layoutHolder()
        val layout = holder?.result
        val paragraphs: MultiParagraph?
        if (holder != null && layout != null) {
            paragraphs = layout.paragraphs
        } else {
            paragraphs = null
        }
        val coordinates = state.coordinates()
        val rule = TextInclusionStrategy.center
        // The rect is moved into the field's local coordinates by subtracting the field's root
        // origin before the lookup; flipping both packed float sign bits negates the origin.
        // Without a layout or coordinates, the zero range is returned.
        return if (paragraphs != null && coordinates != null)
            paragraphs.rangeForRect(rect.translate(coordinates.localToRoot(0L) xor -0x7fffffff80000000L), granularity, rule)
        else TextRange.zero
    }

    /**
     * Reads the type-check hint that F stores, while holding the hint's monitor. Q and X both go
     * through here.
     */
    @JvmStatic
    fun P(hint: io.sentry.t_2): Any? {
        synchronized(hint) {
            return hint.a.get("sentry:typeCheckHint")
        }
    }

    /**
     * True when the stored hint is an instance of type. A missing hint reads as null, and
     * isInstance(null) is false.
     */
    @JvmStatic
    fun Q(hint: io.sentry.t_2, type: Class<*>): Boolean {
        return type.isInstance(P(hint))
    }

    /**
     * Compares with true, so both a missing flag (null) and false give false.
     */
    @JvmStatic
    fun R(hint: io.sentry.t_2): Boolean {
        return true == hint.b(Boolean::class.javaObjectType, "sentry:isFromHybridSdk")
    }

    /**
     * True for the seven punctuation categories of java.lang.Character: connector (23), dash (20),
     * end (22), final quote (30), initial quote (29), other (24) and start (21). Math, currency
     * and other symbols do not count.
     */
    @JvmStatic
    fun S(codePoint: Int): Boolean {
        val type = Character.getType(codePoint)
        return type == 23 || type == 20 || type == 22 || type == 30 || type == 29 || type == 24 || type == 21
    }

    /**
     * Character.isWhitespace leaves out the no-break space U+00A0, so 160 is added here. Other
     * no-break spaces such as U+2007 and U+202F stay excluded.
     */
    @JvmStatic
    fun T(codePoint: Int): Boolean {
        return Character.isWhitespace(codePoint) || codePoint == 160
    }

    /**
     * True for whitespace from T that does not break a line.
     */
    @JvmStatic
    fun U(codePoint: Int): Boolean {
        if (T(codePoint)) {
            val type = Character.getType(codePoint)
            // Paragraph separators (type 14), line separators (type 13) and line feed (10) are
            // excluded. Tab and carriage return still count, so a tab gives true and a line feed
            // gives false.
            if (type != 14 && type != 13 && codePoint != 10) {
                return true
            }
        }
        return false
    }

    /**
     * Returns an immutable one-element list. null is allowed as the element, and set or add calls
     * throw UnsupportedOperationException.
     */
    @JvmStatic
    fun V(element: Any?): List<*> {
        val list = Collections.singletonList(element)
        return list
    }

    // Parses a vector drawable resource into an image vector.
    @JvmStatic
    @Throws(IOException::class, XmlPullParserException::class)
    fun W(theme: Resources.Theme?, resources: Resources, parser: XmlResourceParser, changingConfigurations: Int): VectorResult {
        // The parser must sit on the root start tag, as c0 leaves it. Attributes are resolved
        // through the theme, and every TypedArray read is followed by updateConfig, so the reader
        // gathers the changing configurations of every array it uses.
        val attrs = Xml.asAttributeSet(parser)
        val reader = AttributeReader(parser)
        val array = TypedArrayUtils.obtain(resources, theme, attrs, VectorAttrs.vector)
        reader.updateConfig(array.changingConfigurations)
        // autoMirrored is read only when the XML names it, so a missing attribute gives false.
        val autoMirrored = if (!TypedArrayUtils.hasAttribute(parser, "autoMirrored")) false else array.getBoolean(5, false)
        reader.updateConfig(array.changingConfigurations)
        val viewportWidth = reader.floatAttr(array, "viewportWidth", 7, 0.0f)
        val viewportHeight = reader.floatAttr(array, "viewportHeight", 8, 0.0f)
        // Both viewport sizes must be positive. The default of 0, used when an attribute is
        // missing, also fails this check.
        if (viewportWidth <= 0.0f) {
            throw XmlPullParserException(array.positionDescription + "<VectorGraphic> tag requires viewportWidth > 0")
        }
        if (viewportHeight <= 0.0f) {
            throw XmlPullParserException(array.positionDescription + "<VectorGraphic> tag requires viewportHeight > 0")
        }
        // width and height come in pixels and are turned into dp below by dividing by the display
        // density. For example, 72 pixels at density 3.0 gives 24.
        val width = array.getDimension(3, 0.0f)
        reader.updateConfig(array.changingConfigurations)
        val height = array.getDimension(2, 0.0f)
        reader.updateConfig(array.changingConfigurations)
        val tint: Long
        if (array.hasValue(1)) {
            val value = TypedValue()
            array.getValue(1, value)
            // TypedValue type 2 is an unresolved theme attribute. Such a tint, like a missing one,
            // leaves the tint unspecified. Otherwise the default color of the color state list is
            // used, or unspecified when there is no list.
            if (value.type == 2) {
                tint = Color.unspecified
            } else {
                val list = TypedArrayUtils.colorStateList(array, parser, theme)
                reader.updateConfig(array.changingConfigurations)
                tint = if (list != null) androidx.compose.ui.graphics.Color(list.defaultColor) else Color.unspecified
            }
        } else {
            tint = Color.unspecified
        }
        // Tint mode mapping, with -1 for a missing attribute: 3 and 9 keep their values, 14
        // becomes 13, 15 becomes 14 and 16 becomes 12. -1, 5 and every other value become 5.
        val mode = array.getInt(6, -1)
        reader.updateConfig(array.changingConfigurations)
        val blendMode: Int
        if (mode != -1) {
            if (mode == 3) {
                blendMode = 3
            } else if (mode != 5) {
                if (mode == 9) {
                    blendMode = 9
                } else {
                    blendMode = when (mode) {
                        14 -> 13
                        15 -> 14
                        16 -> 12
                        else -> 5
                    }
                }
            } else {
                blendMode = 5
            }
        } else {
            blendMode = 5
        }
        val defaultWidth = width / resources.displayMetrics.density
        val defaultHeight = height / resources.displayMetrics.density
        // The root array is recycled here, so every root attribute must be read above this line.
        array.recycle()
        // The builder starts with the root group on its node stack, and the loop below pushes onto
        // and pops from that stack.
        val builder = ImageVector.Builder(null, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tint, blendMode,
            autoMirrored, 1)
        // clipDepth counts the clip-path entries pushed since the last group end. Each clip-path
        // pushes its own group entry onto the builder's node stack.
        var clipDepth = 0
        // Uses the XmlPullParser event codes 1 (end document), 2 (start tag) and 3 (end tag). The
        // loop runs until the end of the document, or until an end tag is seen at depth below 1.
        // The parser.next call at the bottom advances one event per pass.
        while (parser.eventType != 1 && (parser.depth >= 1 || parser.eventType != 3)) {
            val xml = reader.parser
            val eventType = xml.eventType
            val nodes = builder.nodes
            if (eventType != 2) {
                // A group end tag pops clipDepth plus one entries: first the clip-path groups
                // opened since the last group end, then the group itself. Each popped entry is
                // wrapped as a VectorGroup and appended to an enclosing entry's children. For
                // example, a group holding two clip-paths pops three times.
                if (eventType == 3 && "group" == xml.name) {
                    val count = clipDepth + 1
                    for (index in 0 until count) {
                        builder.ensureNotConsumed()
                        val group = nodes.removeAt(nodes.size - 1) as GroupParams
                        (ComposeHelpers.lastAt(nodes, 1) as GroupParams).children
                            .add(VectorGroup(group.name, group.rotate, group.pivotX, group.pivotY, group.scaleX,
                                group.scaleY, group.translateX, group.translateY, group.clipPathData, group.children))
                    }
                    clipDepth = 0
                }
            } else {
                val name = xml.name
                if (name != null) {
                    // Tag names are matched by hash first and confirmed with equals, so a
                    // different name with a colliding hash is ignored. Tags that match no branch
                    // are skipped without being read.
                    val hashCode = name.hashCode()
                    // pathNodes starts empty for every tag, so a group, or a path or clip-path
                    // without data, carries an empty node list.
                    var pathNodes: List<*> = EmptyItems.instance
                    val pathParser = reader.pathParser
                    if (hashCode != -1649314686) {
                        if (hashCode != 3433509) {
                            if (hashCode == 98629247 && name == "group") {
                                // Group attributes: rotation and translation default to 0 and
                                // scale to 1 through floatAttr, and the pivots are read directly
                                // with 0 as their default.
                                val groupArray = TypedArrayUtils.obtain(resources, theme, attrs, VectorAttrs.group)
                                reader.updateConfig(groupArray.changingConfigurations)
                                val rotation = reader.floatAttr(groupArray, "rotation", 5, 0.0f)
                                val pivotX = groupArray.getFloat(1, 0.0f)
                                reader.updateConfig(groupArray.changingConfigurations)
                                val pivotY = groupArray.getFloat(2, 0.0f)
                                reader.updateConfig(groupArray.changingConfigurations)
                                val scaleX = reader.floatAttr(groupArray, "scaleX", 3, 1.0f)
                                val scaleY = reader.floatAttr(groupArray, "scaleY", 4, 1.0f)
                                val translateX = reader.floatAttr(groupArray, "translateX", 6, 0.0f)
                                val translateY = reader.floatAttr(groupArray, "translateY", 7, 0.0f)
                                val string = groupArray.getString(0)
                                reader.updateConfig(groupArray.changingConfigurations)
                                // A missing group name becomes the empty string.
                                val groupName = string ?: ""
                                groupArray.recycle()
                                builder.ensureNotConsumed()
                                // A new group starts with an empty clip, because pathNodes is
                                // still the empty list at this point.
                                nodes.add(GroupParams(groupName, rotation, pivotX, pivotY, scaleX, scaleY, translateX,
                                    translateY, pathNodes, 512))
                            }
                        } else if (name == "path") {
                            val pathArray = TypedArrayUtils.obtain(resources, theme, attrs, VectorAttrs.path)
                            reader.updateConfig(pathArray.changingConfigurations)
                            // A path without a pathData attribute stops the whole parse with
                            // IllegalArgumentException.
                            if (!TypedArrayUtils.hasAttribute(xml, "pathData")) {
                                throw IllegalArgumentException("No path data available")
                            }
                            val string = pathArray.getString(0)
                            reader.updateConfig(pathArray.changingConfigurations)
                            val pathName = string ?: ""
                            val pathString = pathArray.getString(2)
                            reader.updateConfig(pathArray.changingConfigurations)
                            if (pathString != null) {
                                pathNodes = PathParser.parse(pathParser, pathString)
                            }
                            // fillColor may be a plain color or a shader-backed color.
                            // complexColor returns either one, and the fill brush below is chosen
                            // from it.
                            val fill = TypedArrayUtils.complexColor(pathArray, xml, theme, "fillColor", 1)
                            reader.updateConfig(pathArray.changingConfigurations)
                            val fillAlpha = reader.floatAttr(pathArray, "fillAlpha", 12, 1.0f)
                            var joinValue: Int
                            val capValue: Int
                            // The cap is read only when strokeLineCap is written. 1 and 2 keep
                            // their values, and -1, 0 and every other value become cap 0.
                            if (!TypedArrayUtils.hasAttribute(xml, "strokeLineCap")) {
                                joinValue = -1
                                capValue = -1
                            } else {
                                joinValue = -1
                                capValue = pathArray.getInt(8, -1)
                            }
                            reader.updateConfig(pathArray.changingConfigurations)
                            val cap: Int
                            if (capValue != 0) {
                                if (capValue == 1) {
                                    cap = 1
                                } else if (capValue == 2) {
                                    cap = 2
                                } else {
                                    cap = 0
                                }
                            } else {
                                cap = 0
                            }
                            if (TypedArrayUtils.hasAttribute(xml, "strokeLineJoin")) {
                                joinValue = pathArray.getInt(9, -1)
                            }
                            reader.updateConfig(pathArray.changingConfigurations)
                            // Join mapping: 0, 1 and 2 are kept, and any other value, including a
                            // missing strokeLineJoin (-1), gives 0.
                            val join = if (joinValue != 0) (if (joinValue != 1) (if (joinValue == 2) 2 else 0) else 1) else 0
                            // Stroke defaults: miter limit 1, alpha 1 and width 1.
                            val miterLimit = reader.floatAttr(pathArray, "strokeMiterLimit", 10, 1.0f)
                            val stroke = TypedArrayUtils.complexColor(pathArray, xml, theme, "strokeColor", 3)
                            reader.updateConfig(pathArray.changingConfigurations)
                            val strokeAlpha = reader.floatAttr(pathArray, "strokeAlpha", 11, 1.0f)
                            val strokeWidth = reader.floatAttr(pathArray, "strokeWidth", 4, 1.0f)
                            // Trim end defaults to 1 and trim start and offset to 0, so an
                            // untrimmed path is drawn whole.
                            val trimEnd = reader.floatAttr(pathArray, "trimPathEnd", 6, 1.0f)
                            val trimOffset = reader.floatAttr(pathArray, "trimPathOffset", 7, 0.0f)
                            val trimStart = reader.floatAttr(pathArray, "trimPathStart", 5, 0.0f)
                            // fillType is 0 unless it is written. Any non-zero value becomes 1
                            // below.
                            val fillTypeValue = if (!TypedArrayUtils.hasAttribute(xml, "fillType")) 0 else pathArray.getInt(13, 0)
                            reader.updateConfig(pathArray.changingConfigurations)
                            pathArray.recycle()
                            // A shader takes priority over a color. A color of 0 with no shader
                            // gives no brush, so a fully transparent black fill or stroke is
                            // treated as absent.
                            val fillShader = fill.shader as Shader?
                            val fillBrush: Brush? = if (fillShader != null || fill.color != 0)
                                (if (fillShader != null) ShaderBrush(fillShader) else SolidColor(androidx.compose.ui.graphics.Color(fill.color)))
                            else null
                            val strokeShader = stroke.shader as Shader?
                            val strokeBrush: Brush? = if (strokeShader != null || stroke.color != 0)
                                (if (strokeShader != null) ShaderBrush(strokeShader) else SolidColor(androidx.compose.ui.graphics.Color(stroke.color)))
                            else null
                            val fillType = if (fillTypeValue == 0) 0 else 1
                            // The path goes into the children of the top entry on the node stack,
                            // which is the innermost open group or clip-path, so clipped paths
                            // land inside their clip group.
                            builder.ensureNotConsumed()
                            (nodes[nodes.size - 1] as GroupParams).children
                                .add(VectorPath(pathName, pathNodes, fillType, fillBrush, fillAlpha, strokeBrush,
                                    strokeAlpha, strokeWidth, cap, join, miterLimit, trimStart, trimEnd, trimOffset))
                        }
                    } else if (name == "clip-path") {
                        // A clip-path reads only a name and path data. It becomes a group entry
                        // with no transform (scale 1, no rotation or translation) whose clip is
                        // the parsed path.
                        val clipArray = TypedArrayUtils.obtain(resources, theme, attrs, VectorAttrs.clipPath)
                        reader.updateConfig(clipArray.changingConfigurations)
                        val string = clipArray.getString(0)
                        reader.updateConfig(clipArray.changingConfigurations)
                        val clipName = string ?: ""
                        val pathString = clipArray.getString(1)
                        reader.updateConfig(clipArray.changingConfigurations)
                        if (pathString != null) {
                            pathNodes = PathParser.parse(pathParser, pathString)
                        }
                        clipArray.recycle()
                        builder.ensureNotConsumed()
                        // clipDepth is raised after the push, so the next group end tag also pops
                        // this entry.
                        nodes.add(GroupParams(clipName, 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.0f, pathNodes, 512))
                        clipDepth++
                    }
                }
            }
            parser.next()
        }
        return VectorResult(builder.build(), changingConfigurations)
    }

    /**
     * True when the type-check hint is neither a d_2 nor a b_2, and always true when it is an F_2.
     * A missing hint is an instance of none of them, so it gives true.
     */
    @JvmStatic
    fun X(hint: io.sentry.t_2): Boolean {
        return !io.sentry.hints.d_2::class.java.isInstance(P(hint)) && !io.sentry.hints.b_2::class.java.isInstance(P(hint))
            || io.sentry.android.core.F_2::class.java.isInstance(P(hint))
    }

    /**
     * Clears the slot, so the array no longer refers to that object. An index at or past the end
     * is ignored.
     */
    @JvmStatic
    fun Y(index: Int, array: Array<Any?>) {
        if (index < array.size) {
            array[index] = null
        }
    }

    // Reads the whole stream into a byte array, growing the buffer size as it goes.
    @JvmStatic
    @Throws(IOException::class)
    fun Z(stream: d_2): ByteArray {
        // Chunks are kept apart and joined once at the end by D, so bytes already read are never
        // copied while the buffer grows.
        val chunks = ArrayDeque<ByteArray>(20)
        // highestOneBit(0) is 0, so the first size is max(128, 0), which is 128, and it is capped
        // at 8192.
        var bufferSize = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2))
        var total = 0
        // 2147483639 is Int.MAX_VALUE minus 8, and it is the largest total this method builds.
        while (total < 2147483639) {
            // The last chunk is shortened so that total never passes the cap.
            val size = Math.min(bufferSize, 2147483639 - total)
            val chunk = ByteArray(size)
            chunks.add(chunk)
            var offset = 0
            // Each chunk is filled completely before the next one is allocated. A short read just
            // loops again.
            while (offset < size) {
                val read = stream.read(chunk, offset, size - offset)
                // At end of stream the chunks are handed over with the exact byte count read, and
                // D drops the unused tail of the last chunk.
                if (read == -1) {
                    return D(chunks, total)
                }
                offset += read
                total += read
            }
            // Sizes grow fourfold while under 4096 and twofold after that: 128, 512, 2048, 8192,
            // 16384 and so on. The size is computed as a Long so that overflow can be caught
            // below.
            val next = bufferSize.toLong() * (if (bufferSize < 4096) 4 else 2)
            if (next > 2147483647L) {
                // Sizes above Int.MAX_VALUE are clamped, and the cap in the loop above still
                // limits each chunk.
                bufferSize = Int.MAX_VALUE
            } else {
                if (next < -2147483648L) {
                    bufferSize = Int.MIN_VALUE
                    continue
                }
                bufferSize = next.toInt()
            }
        }
        // Reached only after exactly the cap has been read. One more readable byte means the data
        // cannot fit, and end of stream here returns the full capped array.
        if (stream.read() != -1) {
            throw OutOfMemoryError("input is too large to fit in a byte array")
        }
        return D(chunks, 2147483639)
    }

    /**
     * Draws a titled action row whose title comes from a fixed string resource and whose click
     * runs action.
     */
    @JvmStatic
    fun a(action: Action, composer: Composer, changed: Int) {
        val impl = composer as ComposerImpl
        impl.startRestartGroup(87377390)
        val dirty: Int
        // action owns the 0xe slot of changed. When the caller leaves the slot at zero, the
        // composer is asked, and the slot becomes 4 for a new action or 2 for the same one. The
        // body is skipped when the slot reads 2, nothing is forced, and the composer allows
        // skipping.
        if ((changed and 0xe) == 0) {
            dirty = (if (impl.changedInstance(action)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((dirty and 0xb) == 2 && impl.skipping()) {
            impl.skipToGroupEnd()
        } else {
            // (dirty shl 3) and 0x70 moves action's bits into the second slot, where titledAction
            // takes action.
            CommonUi.titledAction(com.google.firebase.components.i.K(2131887865, impl), action, impl, (dirty shl 3) and 0x70)
        }
        val scope = impl.endRestartGroup()
        if (scope != null) {
            // When the scope is invalidated, this block calls a again with the same action and the
            // original changed bits.
            scope.block = ActionRestart(changed, 17, action)
        }
    }

    /**
     * Turns schedule entries into departures and gives each one the transit service passed in.
     * Every element must be a ScheduleTimetableEntry, or the loop throws ClassCastException.
     */
    @JvmStatic
    fun a0(list: List<*>, transitService: TransitService): ArrayList<Departure> {
        val iterable = list as Iterable<*>
        // The capacity is the list's size, or 10 for an iterable that is not a collection. A null
        // situations list below becomes the shared empty list.
        val departures = ArrayList<Departure>(iterable.collectionSizeOrDefault(10))
        for (entry in iterable as Iterable<ScheduleTimetableEntry>) {
            val situations = entry.situations
            val departure = Departure(entry.departureTime, entry.journeyPointId, entry.platform,
                entry.serviceDestination, situations ?: EmptyItems.instance, transitService,
                entry.wheelchairAccessible)
            departures.add(departure)
        }
        return departures
    }

    /**
     * Draws a full-width row on the scheme surface color with resource paddings. It holds a
     * circle-shaped button whose label shows checked and text, and enabled is passed straight to
     * the button.
     */
    @JvmStatic
    fun b(text: String, checked: Boolean, enabled: Boolean, onClick: ClickAction, composer: Composer, changed: Int) {
        val impl = composer as ComposerImpl
        impl.startRestartGroup(1731795149)
        var dirty: Int
        // Each parameter owns three bits of changed: text 0xe, checked 0x70, enabled 0x380 and
        // onClick 0x1c00. Where the caller left a slot at zero, the composer is asked, and the
        // slot gets its changed value (4, 32, 256, 2048) or its same value (2, 16, 128, 1024).
        if ((changed and 0xe) == 0) {
            dirty = (if (impl.changed(text)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (impl.changedBoolean(checked)) 32 else 16)
        }
        if ((changed and 0x380) == 0) {
            dirty = dirty or (if (impl.changedBoolean(enabled)) 256 else 128)
        }
        val dirty2 = if ((changed and 0x1c00) == 0) dirty or (if (impl.changedInstance(onClick)) 2048 else 1024) else dirty
        // 1170 is 2 + 16 + 128 + 1024, so the body is skipped only when all four inputs read as
        // unchanged, nothing is forced, and the composer allows skipping.
        if ((dirty2 and 0x16db) == 1170 && impl.skipping()) {
            impl.skipToGroupEnd()
        } else {
            val empty = Modifier.instance
            val fill = empty.fillMaxWidth(1.0f)
            val schemeLocal = LocalColors
            val padded = androidx.compose.foundation.a_2.a(fill,
                (impl.consume(schemeLocal) as ColorScheme).surface(), RectangleShape).padding(
                com.google.android.gms.common.api.internal.q_2.y(2131099755, impl),
                com.google.android.gms.common.api.internal.q_2.y(2131099817, impl))
            val policy = columnMeasurePolicy(Arrangement.top, Alignment.start, impl, 0)
            val compositeKey = impl.compoundKeyHash
            val localMap = impl.currentLocalMap()
            val materialized = impl.materialize(padded)
            val factory = NodeSetters.constructor
            // The layout node can only go into a Compose UI applier. Any other applier fails here
            // before a node is started.
            if (impl.applier !is Applier<*>) {
                invalidApplier()
                throw NullPointerException()
            }
            // The node is created when inserting and reused otherwise. Then the measure policy,
            // the local map, the composite key (only when new or changed) and the materialized
            // modifier are set, in that order. The same sequence is used for every layout node in
            // this object.
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            Updater<ComposeUiNode>(impl).set(policy, NodeSetters.measurePolicy)
            Updater<ComposeUiNode>(impl).set(localMap, NodeSetters.localMap)
            val keySetter = NodeSetters.compositeKey
            if (impl.inserting || impl.rememberedValue() != compositeKey) {
                ComposeHelpers.setCompositeKey(compositeKey, impl, compositeKey, keySetter)
            }
            Updater<ComposeUiNode>(impl).set(materialized, NodeSetters.modifier)
            val rowModifier = empty.fillMaxWidth(1.0f)
            val shape = CircleShape
            val colors = ButtonDefaults.colors(ResourceUi.color(2131034353, impl),
                (impl.consume(schemeLocal) as ColorScheme).secondary(), 0L, 0L, impl, 0, 12)
            impl.startReplaceGroup(-409245869)
            // The remembered click is rebuilt when onClick (2048) or checked (32) changed, so the
            // toggle is built with the current checked value.
            val invalid = (if ((dirty2 and 0x1c00) == 2048) 1 else 0) or (if ((dirty2 and 0x70) == 32) 1 else 0)
            var remembered = impl.rememberedValue()
            if (invalid != 0 || remembered === Composer.empty) {
                remembered = ToggleClick(checked, onClick, 1)
                impl.updateRememberedValue(remembered)
            }
            val function = remembered as Function0<*>
            impl.endGroup(false)
            // (dirty2 and 0x380) passes enabled's bits through unshifted, because the button also
            // takes enabled in its third slot.
            com.google.android.gms.common.api.internal.A_2.a(function, rowModifier, enabled, null, null, shape, null,
                colors, null, ComposableLambdas.create(-178864717, impl, CheckboxLabel(checked, text, 1)), impl,
                (dirty2 and 0x380) or 0x30000030, 344)
            impl.endGroup(true)
        }
        val scope = impl.endRestartGroup()
        if (scope != null) {
            scope.block = CheckboxRestart(text, checked, enabled, onClick, changed, 1)
        }
    }

    /**
     * Same mapping as a0, except that each TimetableEntry supplies its own transit service.
     */
    @JvmStatic
    fun b0(list: List<*>): ArrayList<Departure> {
        val iterable = list as Iterable<*>
        val departures = ArrayList<Departure>(iterable.collectionSizeOrDefault(10))
        for (entry in iterable as Iterable<TimetableEntry>) {
            val situations = entry.situations
            val departure = Departure(entry.departureTime, entry.journeyPointId, entry.platform,
                entry.serviceDestination, situations ?: EmptyItems.instance, entry.transitService,
                entry.wheelchairAccessible)
            departures.add(departure)
        }
        return departures
    }

    @JvmStatic
    fun c(): SnapPositionInLayout {
        return SnapPosition()
    }

    /**
     * Loads a vector drawable resource as an ImageVector and keeps it in the composition until the
     * id, the Resources, the theme or the configuration changes.
     */
    @JvmStatic
    fun c0(resId: Int, composer: Composer): ImageVector {
        val contextLocal = LocalContext
        val impl = composer as ComposerImpl
        val context = impl.consume(contextLocal) as Context
        val resources = com.google.android.gms.common.api.internal.A_2.E(impl)
        val theme = context.theme
        val configuration = resources.configuration
        // All four inputs are compared on every composition. A change to any of them parses the
        // XML again.
        val changedInputs = impl.changedInt(resId) or impl.changed(resources) or impl.changed(theme)
        val invalid = impl.changed(configuration) or changedInputs
        var remembered = impl.rememberedValue()
        if (invalid || remembered === Composer.empty) {
            val value = TypedValue()
            // The TypedValue, read with references resolved, supplies the changing-configuration
            // mask that is passed to W.
            resources.getValue(resId, value, true)
            val xml = resources.getXml(resId)
            var next = xml.next()
            // Skips leading events until the first start tag (2) or the end of the document (1). A
            // document with no element throws XmlPullParserException.
            while (next != 2 && next != 1) {
                next = xml.next()
            }
            if (next != 2) {
                throw XmlPullParserException("No start tag found")
            }
            remembered = W(theme, resources, xml, value.changingConfigurations).image
            impl.updateRememberedValue(remembered)
        }
        return remembered as ImageVector
    }

    /**
     * Draws a status view for a StatusState. Empty and error states get a title and a message,
     * offline and error states get a retry button, and every other state shows only the image.
     */
    @JvmStatic
    fun d(modifier: Modifier, viewState: StatusState, onRetry: Action, composer: Composer, changed: Int) {
        val impl = composer as ComposerImpl
        impl.startRestartGroup(1024886903)
        var dirty: Int
        if ((changed and 0xe) == 0) {
            dirty = (if (impl.changed(modifier)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (impl.changed(viewState)) 32 else 16)
        }
        if ((changed and 0x380) == 0) {
            dirty = dirty or (if (impl.changedInstance(onRetry)) 256 else 128)
        }
        if ((dirty and 0x2db) == 146 && impl.skipping()) {
            impl.skipToGroupEnd()
        } else {
            impl.startReplaceGroup(402098272)
            // stateBits is 32 only when viewState changed, so both resource choices are worked out
            // again on a state change and reused otherwise.
            val stateBits = dirty and 0x70
            val titleInvalid = if (stateBits == 32) 1 else 0
            var titleRes = impl.rememberedValue()
            val emptyStatus = EmptyStatus.instance
            val marker = Composer.empty
            val errorStatus = ErrorStatus.instance
            // EmptyStatus maps to one title resource and ErrorStatus to another. Every other
            // state, offline included, gets null and shows no title.
            if (titleInvalid != 0 || titleRes === marker) {
                if (viewState == emptyStatus) {
                    titleRes = 2131886508
                } else if (viewState == errorStatus) {
                    titleRes = 2131886517
                } else {
                    titleRes = null
                }
                impl.updateRememberedValue(titleRes)
            }
            val title = titleRes as Int?
            impl.endGroup(false)
            impl.startReplaceGroup(402107326)
            val messageInvalid = if (stateBits == 32) 1 else 0
            var messageRes = impl.rememberedValue()
            if (messageInvalid != 0 || messageRes === marker) {
                if (viewState == emptyStatus) {
                    messageRes = 2131886507
                } else if (viewState == errorStatus) {
                    messageRes = 2131886516
                } else {
                    messageRes = null
                }
                impl.updateRememberedValue(messageRes)
            }
            val message = messageRes as Int?
            impl.endGroup(false)
            val top = Arrangement.top
            val policy = columnMeasurePolicy(top, Alignment.start, impl, 0)
            val compositeKey = impl.compoundKeyHash
            val localMap = impl.currentLocalMap()
            val materialized = impl.materialize(modifier)
            val factory = NodeSetters.constructor
            val isApplier = impl.applier is Applier<*>
            if (!isApplier) {
                invalidApplier()
                throw NullPointerException()
            }
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            val policySetter = NodeSetters.measurePolicy
            Updater<ComposeUiNode>(impl).set(policy, policySetter)
            val localMapSetter = NodeSetters.localMap
            Updater<ComposeUiNode>(impl).set(localMap, localMapSetter)
            val keySetter = NodeSetters.compositeKey
            if (impl.inserting || impl.rememberedValue() != compositeKey) {
                ComposeHelpers.setCompositeKey(compositeKey, impl, compositeKey, keySetter)
            }
            val modifierSetter = NodeSetters.modifier
            Updater<ComposeUiNode>(impl).set(materialized, modifierSetter)
            val empty = Modifier.instance
            // The weight-1 spacer and the weight-10 column split the height, so the column gets 10
            // of the 11 parts and sits near the top.
            Spacer(Weights.weight(empty, 1.0f), impl)
            val innerModifier = Weights.weight(empty, 10.0f).fillMaxWidth(1.0f)
            val innerPolicy = columnMeasurePolicy(top, Alignment.centerHorizontally, impl, 48)
            val innerKey = impl.compoundKeyHash
            val innerLocalMap = impl.currentLocalMap()
            val innerMaterialized = impl.materialize(innerModifier)
            if (!isApplier) {
                invalidApplier()
                throw NullPointerException()
            }
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            Updater<ComposeUiNode>(impl).set(innerPolicy, policySetter)
            Updater<ComposeUiNode>(impl).set(innerLocalMap, localMapSetter)
            if (impl.inserting || impl.rememberedValue() != innerKey) {
                ComposeHelpers.setCompositeKey(innerKey, impl, innerKey, keySetter)
            }
            Updater<ComposeUiNode>(impl).set(innerMaterialized, modifierSetter)
            CommonUi.image(empty.fillMaxWidth(1.0f), null, null, 2131166320, null, null,
                ContentScale.fit, null, null, 0.0f, null, null, impl, 1572870, 0, 4022)
            impl.startReplaceGroup(568850446)
            // The 35 gap under the image is added only when some text follows it.
            if (title != null || message != null) {
                Spacer(empty.height(35f), impl)
            }
            impl.endGroup(false)
            impl.startReplaceGroup(568855220)
            if (title != null) {
                val titleText = com.google.firebase.components.i.K(title.toInt(), impl)
                val style = (impl.consume(LocalTypography) as Typography).subtitle
                Text(titleText, null, (impl.consume(LocalColors) as ColorScheme).content(), 0L, null,
                    null, null, 0L, null, TextAlign(3), 0L, 0, false, 0, 0, null, style, impl, 0, 0, 65018)
            }
            impl.endGroup(false)
            impl.startReplaceGroup(568865178)
            if (message != null) {
                val messageText = ComposeGroups.spacedString(empty, 8f, impl, message.toInt(), impl)
                val style = AppTheme.emphasized((impl.consume(LocalTypography) as Typography).body)
                Text(messageText, null, (impl.consume(LocalColors) as ColorScheme).content(), 0L,
                    null, null, null, 0L, null, TextAlign(3), 0L, 0, false, 0, 0, null, style, impl, 0, 0, 65018)
            }
            impl.endGroup(false)
            impl.startReplaceGroup(568877588)
            // Offline gets a retry button but no text, while error gets both.
            if (viewState == OfflineStatus.instance || viewState == errorStatus) {
                Spacer(empty.height(32f), impl)
                val colors = ButtonDefaults.outlinedColors(Color.transparent, ResourceUi.color(2131034353, impl), impl, 4)
                // (dirty shr 6) and 0xe moves onRetry's bits from the third slot (0x380) to the
                // first, where the button takes onRetry.
                com.google.android.gms.common.api.internal.A_2.i(onRetry, null, false, null, CircleShape,
                    Borders.stroke(1f, ResourceUi.color(2131034353, impl)), colors, null, RetryLabel.instance, impl,
                    ((dirty shr 6) and 0xe) or 0x30000000, 286)
            }
            ComposeGroups.endGroups(impl, false, true, true)
        }
        val scope = impl.endRestartGroup()
        if (scope != null) {
            scope.block = RestartLambda(modifier, viewState, onRetry, changed, 28)
        }
    }

    /**
     * Draws the rewards section: a title and a rounded card listing private communities that have
     * ride creation points and reward info. Nothing is drawn when that list is null or empty, but
     * the restart block is still set.
     */
    @JvmStatic
    fun e(communities: List<*>?, expanded: Boolean, composer: Composer, changed: Int) {
        val impl = composer as ComposerImpl
        impl.startRestartGroup(505025351)
        val dark = DarkMode.isDark(impl)
        impl.startReplaceGroup(-1580453708)
        // The filtered list is kept until communities changes by equality.
        val listChanged = impl.changed(communities)
        var remembered = impl.rememberedValue()
        val marker = Composer.empty
        if (listChanged || remembered === marker) {
            // Private communities with rewards; the joined filter applies only when no public community is joined.
            var hasJoinedPublic = false
            if (communities != null) {
                val iterable = communities as Iterable<*>
                // An empty collection skips the scan. Other iterables are scanned directly,
                // because their size is not known in advance.
                if (iterable !is Collection<*> || !iterable.isEmpty()) {
                    val iterator = iterable.iterator()
                    while (iterator.hasNext()) {
                        val community = iterator.next() as Community
                        if (community.type == CommunityType.PUBLIC && community.joined) {
                            hasJoinedPublic = true
                            break
                        }
                    }
                }
            }
            if (hasJoinedPublic) {
                val filtered = ArrayList<Any?>()
                remembered = filtered
                for (element in communities as Iterable<*>) {
                    val community = element as Community
                    if (community.type == CommunityType.PRIVATE) {
                        val reward = community.reward
                        if ((reward?.rideCreationPoints) != null && community.rewardInfo != null) {
                            filtered.add(element)
                        }
                    }
                }
            } else if (communities != null) {
                val filtered = ArrayList<Any?>()
                remembered = filtered
                for (element in communities as Iterable<*>) {
                    val community = element as Community
                    if (community.type == CommunityType.PRIVATE && community.joined) {
                        val reward = community.reward
                        if ((reward?.rideCreationPoints) != null && community.rewardInfo != null) {
                            filtered.add(element)
                        }
                    }
                }
            } else {
                // A null communities list stores null, which hides the section below.
                remembered = null
            }
            impl.updateRememberedValue(remembered)
        }
        val rewards = remembered as List<*>?
        impl.endGroup(false)
        impl.startReplaceGroup(-1580445127)
        // The color resource is picked by dark mode: one id for dark and another for light. The
        // choice is remembered and recomputed when the change bits or the composer report a new
        // dark value.
        val colorInvalid = if (((changed and 0x70) xor 0x30) > 32 && impl.changedBoolean(dark) || (changed and 0x30) == 32) 1 else 0
        var colorRes = impl.rememberedValue()
        if (colorInvalid != 0 || colorRes === marker) {
            colorRes = if (dark) 2131034196 else 2131034197
            impl.updateRememberedValue(colorRes)
        }
        val color = (colorRes as Number).toInt()
        impl.endGroup(false)
        val collection = rewards as Collection<*>?
        if (collection != null && !collection.isEmpty()) {
            val empty = Modifier.instance
            val policy = columnMeasurePolicy(Arrangement.top, Alignment.start, impl, 0)
            val compositeKey = impl.compoundKeyHash
            val localMap = impl.currentLocalMap()
            val materialized = impl.materialize(empty)
            val factory = NodeSetters.constructor
            if (impl.applier !is Applier<*>) {
                invalidApplier()
                throw NullPointerException()
            }
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            Updater<ComposeUiNode>(impl).set(policy, NodeSetters.measurePolicy)
            Updater<ComposeUiNode>(impl).set(localMap, NodeSetters.localMap)
            val keySetter = NodeSetters.compositeKey
            if (impl.inserting || impl.rememberedValue() != compositeKey) {
                ComposeHelpers.setCompositeKey(compositeKey, impl, compositeKey, keySetter)
            }
            Updater<ComposeUiNode>(impl).set(materialized, NodeSetters.modifier)
            val titleModifier = empty.fillMaxWidth(1.0f).padding(0.0f, 24f, 0.0f, 0.0f, 13)
            val title = com.google.firebase.components.i.K(2131886364, impl)
            val style = (impl.consume(LocalTypography) as Typography).subtitle
            Text(title, titleModifier, (impl.consume(LocalColors) as ColorScheme).content(), 0L,
                null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, impl, 48, 0, 65528)
            // The card's content lambda gets the filtered list and the chosen color id, not the
            // full communities list.
            com.google.firebase.components.i.c(ComposeGroups.spacedFillWidth(empty, 12f, impl, empty, 1.0f),
                RoundedCornerShape(6f), 0L, null, 0.0f,
                ComposableLambdas.create(-98890181, impl, RewardsContent(rewards, color, 13)), impl, 1572870, 60)
            impl.endGroup(true)
        }
        val scope = impl.endRestartGroup()
        if (scope != null) {
            scope.block = RewardsRestart(communities, dark, changed, 1)
        }
    }

    /**
     * Draws a themed scaffold around content with a title and optional slots. defaults marks the
     * parameters the caller left out: 2 modifier, 0x10 progress, 0x20 tint, 0x40 back action, 0x80
     * actions, 0x100 title slot, 0x400 floating slot, 0x800 background and 0x1000 insets.
     */
    @JvmStatic
    fun f(screenTitle: String, modifier: Modifier?, centerTitle: Boolean, showDivider: Boolean,
          showProgress: Boolean, tint: Long, onBack: Function0<*>?, actions: Function2<*, *, *>?,
          titleContent: Function2<*, *, *>?, bottomContent: Function2<*, *, *>?,
          floatingContent: Function2<*, *, *>?, background: Long, insets: Insets?, content: ComposableLambdaType,
          composer: Composer, changed: Int, changed1: Int, defaults: Int) {
        val impl = composer as ComposerImpl
        impl.startRestartGroup(1210986865)
        var centered = centerTitle
        var divided = showDivider
        var progress = showProgress
        var tintColor = tint
        var backgroundColor = background
        var dirty: Int
        // changed holds the first ten parameters in three-bit slots, and changed1 holds floating
        // content, background, insets and content in the same way.
        if ((changed and 0xe) == 0) {
            dirty = changed or (if (impl.changed(screenTitle)) 4 else 2)
        } else {
            dirty = changed
        }
        val modifierDefault = defaults and 2
        if (modifierDefault != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x70) == 0) {
            dirty = dirty or (if (impl.changed(modifier)) 32 else 16)
        }
        // 0xd80 fills the centerTitle and showDivider slots with 3, which the skip test reads as
        // unchanged, so these two are never compared. Every defaulted parameter's slot is filled
        // with 3 for the same reason.
        var dirtyAll = dirty or 0xd80
        val progressDefault = defaults and 0x10
        if (progressDefault != 0) {
            dirtyAll = dirty or 0x6d80
        } else if ((changed and 0xe000) == 0) {
            dirtyAll = dirtyAll or (if (impl.changedBoolean(progress)) 16384 else 8192)
        }
        val tintDefault = defaults and 0x20
        if (tintDefault != 0) {
            dirtyAll = dirtyAll or 0x30000
        } else if ((changed and 0x70000) == 0) {
            dirtyAll = dirtyAll or (if (impl.changedLong(tintColor)) 131072 else 65536)
        }
        val backDefault = defaults and 0x40
        if (backDefault != 0) {
            dirtyAll = dirtyAll or 0x180000
        } else if ((changed and 0x380000) == 0) {
            dirtyAll = dirtyAll or (if (impl.changedInstance(onBack)) 1048576 else 524288)
        }
        val actionsDefault = defaults and 0x80
        if (actionsDefault != 0) {
            dirtyAll = dirtyAll or 0xc00000
        } else if ((changed and 0x1c00000) == 0) {
            dirtyAll = dirtyAll or (if (impl.changedInstance(actions)) 8388608 else 4194304)
        }
        val titleDefault = defaults and 0x100
        if (titleDefault != 0) {
            dirtyAll = dirtyAll or 0x6000000
        } else if ((changed and 0xe000000) == 0) {
            dirtyAll = dirtyAll or (if (impl.changedInstance(titleContent)) 67108864 else 33554432)
        }
        // 0x30000000 fills the bottomContent slot with 3, so bottomContent never triggers
        // recomposition on its own.
        val dirtyFinal = dirtyAll or 0x30000000
        val floatingDefault = defaults and 0x400
        var dirty1: Int
        if (floatingDefault != 0) {
            dirty1 = changed1 or 6
        } else if ((changed1 and 0xe) == 0) {
            dirty1 = changed1 or (if (impl.changedInstance(floatingContent)) 4 else 2)
        } else {
            dirty1 = changed1
        }
        if ((changed1 and 0x70) == 0) {
            // The background is compared only when it was passed. A defaulted background counts as
            // unchanged (16).
            dirty1 = dirty1 or (if ((defaults and 0x800) == 0 && impl.changedLong(backgroundColor)) 32 else 16)
        }
        val insetsDefault = defaults and 0x1000
        if (insetsDefault != 0) {
            dirty1 = dirty1 or 0x180
        } else if ((changed1 and 0x380) == 0) {
            dirty1 = dirty1 or (if (impl.changed(insets)) 256 else 128)
        }
        val dirty2 = if ((changed1 and 0x1c00) == 0) dirty1 or (if (impl.changedInstance(content)) 2048 else 1024) else dirty1
        val resolvedModifier: Modifier?
        val backAction: Function0<*>?
        val actionsContent: Function2<*, *, *>?
        val resolvedInsets: Insets?
        val titleSlot: Function2<*, *, *>?
        val bottomSlot: Function2<*, *, *>?
        val floatingSlot: Function2<*, *, *>?
        if ((dirtyFinal and 0x5b6db6db) == 306783378 && (dirty2 and 0x16db) == 1170 && impl.skipping()) {
            impl.skipToGroupEnd()
            resolvedModifier = modifier
            backAction = onBack
            actionsContent = actions
            resolvedInsets = insets
            titleSlot = titleContent
            bottomSlot = bottomContent
            floatingSlot = floatingContent
        } else {
            impl.startDefaults()
            // When bit 1 of changed is set and the composer reports the defaults as still valid,
            // the defaults block is skipped and the passed values are used as is.
            if ((changed and 1) != 0 && !impl.defaultsInvalid()) {
                impl.skipToGroupEnd()
                resolvedModifier = modifier
                backAction = onBack
                actionsContent = actions
                titleSlot = titleContent
                bottomSlot = bottomContent
                floatingSlot = floatingContent
                resolvedInsets = insets
            } else {
                if (modifierDefault != 0) {
                    resolvedModifier = Modifier.instance
                } else {
                    resolvedModifier = modifier
                }
                if (progressDefault != 0) {
                    progress = false
                }
                if (tintDefault != 0) {
                    tintColor = Color.white
                }
                if (backDefault != 0) {
                    backAction = NoOpBack.instance
                } else {
                    backAction = onBack
                }
                if (actionsDefault != 0) {
                    actionsContent = null
                } else {
                    actionsContent = actions
                }
                if (titleDefault != 0) {
                    titleSlot = EmptyTitle.instance
                } else {
                    titleSlot = titleContent
                }
                if (floatingDefault != 0) {
                    floatingSlot = null
                } else {
                    floatingSlot = floatingContent
                }
                // A defaulted background is read from the current scheme here, so it follows
                // scheme changes.
                if ((defaults and 0x800) != 0) {
                    backgroundColor = (impl.consume(LocalColors) as ColorScheme).background()
                }
                if (insetsDefault != 0) {
                    bottomSlot = null
                    resolvedInsets = null
                } else {
                    resolvedInsets = insets
                    bottomSlot = null
                }
                centered = false
                divided = false
            }
            impl.endDefaults()
            // The content lambda captures the resolved values rather than the raw parameters, so
            // defaults reach the scaffold.
            AppTheme.provide(false,
                ComposableLambdas.create(-1142708890, impl,
                    ScaffoldContent(floatingSlot, resolvedModifier, actionsContent, divided, backAction, centered,
                        screenTitle, progress, tintColor, bottomSlot, titleSlot, content, backgroundColor,
                        resolvedInsets)), impl, 48)
        }
        val scope = impl.endRestartGroup()
        if (scope != null) {
            // The restart block passes the resolved values along with the original changed,
            // changed1 and defaults words.
            scope.block = ScaffoldRestart(screenTitle, resolvedModifier, centered, divided, progress, tintColor,
                backAction, actionsContent, titleSlot, bottomSlot, floatingSlot, backgroundColor, resolvedInsets,
                content, changed, changed1, defaults)
        }
    }

    /**
     * Draws the spendings card: a box on a fixed background color with 16 padding, holding a
     * full-width card whose content lambda gets every parameter. It never skips, because no change
     * bits are worked out.
     */
    @JvmStatic
    fun g(spendings: List<*>?, currency: Currency, categoryCode: String, amount: Double, time: OffsetDateTime?,
          handler: ActionHandler?, composer: Composer, changed: Int) {
        val impl = composer as ComposerImpl
        impl.startRestartGroup(1567115176)
        val empty = Modifier.instance
        val padded = androidx.compose.foundation.a_2.a(empty,
            ResourceUi.color(2131034156, impl), RectangleShape).padding(16f)
        val policy = maybeCachedBoxMeasurePolicy(Alignment.topStart, false)
        val compositeKey = impl.compoundKeyHash
        val localMap = impl.currentLocalMap()
        val materialized = impl.materialize(padded)
        val factory = NodeSetters.constructor
        if (impl.applier !is Applier<*>) {
            invalidApplier()
            throw NullPointerException()
        }
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(factory)
        } else {
            impl.useNode()
        }
        Updater<ComposeUiNode>(impl).set(policy, NodeSetters.measurePolicy)
        Updater<ComposeUiNode>(impl).set(localMap, NodeSetters.localMap)
        val keySetter = NodeSetters.compositeKey
        if (impl.inserting || impl.rememberedValue() != compositeKey) {
            ComposeHelpers.setCompositeKey(compositeKey, impl, compositeKey, keySetter)
        }
        Updater<ComposeUiNode>(impl).set(materialized, NodeSetters.modifier)
        com.google.firebase.components.i.c(empty.fillMaxWidth(1.0f), null, 0L, null, 2f,
            ComposableLambdas.create(900837265, impl,
                SpendingsCardContent(categoryCode, spendings, amount, currency, time, handler)), impl, 1769478, 30)
        impl.endGroup(true)
        val scope = impl.endRestartGroup()
        if (scope != null) {
            scope.block = SpendingsCardRestart(spendings, currency, categoryCode, amount, time, handler, changed)
        }
    }

    /**
     * Draws the small limit badge: a label on a rounded background with 8 by 1 padding. It takes
     * no data, so it skips whenever changed is 0 and the composer allows it; q always passes 0.
     */
    @JvmStatic
    fun h(changed: Int, composer: Composer) {
        val impl = composer as ComposerImpl
        impl.startRestartGroup(700047921)
        if (changed == 0 && impl.skipping()) {
            impl.skipToGroupEnd()
        } else {
            val padded = androidx.compose.foundation.a_2.a(
                Modifier.instance, ResourceUi.color(2131034331, impl), RoundedCornerShape(10f)).padding(8f, 1f)
            val style = AppTheme.medium((impl.consume(LocalTypography) as Typography).label)
            val textColor = ResourceUi.color(2131034328, impl)
            Text(com.google.firebase.components.i.K(2131886370, impl), padded, textColor, 0L, null, null, null,
                0L, null, null, 0L, 0, false, 0, 0, null, style, impl, 0, 0, 65528)
        }
        val scope = impl.endRestartGroup()
        if (scope != null) {
            scope.block = NoticeRestart(changed, 12)
        }
    }

    /**
     * Draws one account card with an icon from a resource id or from bytes, a title, a subtitle,
     * an optional formatted balance, and selected and highlighted states. defaults bits: 1 icon, 2
     * bytes, 0x10 balance, 0x20 currency, 0x100 highlighted.
     */
    @JvmStatic
    fun i(iconRes: Int?, iconBytes: ByteArray?, title: String?, subtitle: String?, balance: Double?,
          currency: Currency?, selected: Boolean, onClick: Function0<*>, highlighted: Boolean, composer: Composer,
          changed: Int, defaults: Int) {
        val impl = composer as ComposerImpl
        impl.startRestartGroup(-219304094)
        val iconDefault = defaults and 1
        var dirty: Int
        if (iconDefault != 0) {
            dirty = changed or 6
        } else if ((changed and 0xe) == 0) {
            dirty = (if (impl.changed(iconRes)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        val bytesDefault = defaults and 2
        if (bytesDefault != 0) {
            // bytes and currency never get a change check of their own, which is why skipping
            // below needs both of them defaulted.
            dirty = dirty or 0x10
        }
        if ((changed and 0x380) == 0) {
            dirty = dirty or (if (impl.changed(title)) 256 else 128)
        }
        if ((changed and 0x1c00) == 0) {
            dirty = dirty or (if (impl.changed(subtitle)) 2048 else 1024)
        }
        val balanceDefault = defaults and 0x10
        var balanceValue: Double?
        if (balanceDefault != 0) {
            dirty = dirty or 0x6000
            balanceValue = balance
        } else if ((changed and 0xe000) == 0) {
            balanceValue = balance
            dirty = dirty or (if (impl.changed(balance)) 16384 else 8192)
        } else {
            balanceValue = balance
        }
        val currencyDefault = defaults and 0x20
        if (currencyDefault != 0) {
            dirty = dirty or 0x10000
        }
        if ((0x380000 and changed) == 0) {
            dirty = dirty or (if (impl.changedBoolean(selected)) 1048576 else 524288)
        }
        if ((changed and 0x1c00000) == 0) {
            dirty = dirty or (if (impl.changedInstance(onClick)) 8388608 else 4194304)
        }
        val highlightDefault = defaults and 0x100
        var highlight = highlighted
        if (highlightDefault != 0) {
            dirty = dirty or 0x6000000
        } else if ((changed and 0xe000000) == 0) {
            dirty = dirty or (if (impl.changedBoolean(highlight)) 67108864 else 33554432)
        }
        val resolvedIcon: Int?
        val resolvedBytes: ByteArray?
        val resolvedCurrency: Currency?
        if ((defaults and 0x22) == 34 && (0xb6db6db and dirty) == 38347922 && impl.skipping()) {
            impl.skipToGroupEnd()
            resolvedIcon = iconRes
            resolvedBytes = iconBytes
            resolvedCurrency = currency
        } else {
            if (iconDefault != 0) {
                resolvedIcon = null
            } else {
                resolvedIcon = iconRes
            }
            if (bytesDefault != 0) {
                resolvedBytes = null
            } else {
                resolvedBytes = iconBytes
            }
            if (balanceDefault != 0) {
                balanceValue = null
            }
            if (currencyDefault != 0) {
                resolvedCurrency = null
            } else {
                resolvedCurrency = currency
            }
            if (highlightDefault != 0) {
                highlight = false
            }
            impl.startReplaceGroup(-1513058496)
            // The balance text is formatted again when balance changed (16384) or currency differs
            // from last time. It is null when either of them is null.
            val balanceInvalid = ((0xe000 and dirty) == 16384) or impl.changed(resolvedCurrency)
            var formatted = impl.rememberedValue()
            val marker = Composer.empty
            if (balanceInvalid || formatted === marker) {
                if (balanceValue != null && resolvedCurrency != null) {
                    formatted = MoneyFormat.format(balanceValue, resolvedCurrency, false, 12)
                } else {
                    formatted = null
                }
                impl.updateRememberedValue(formatted)
            }
            val balanceText = formatted as String?
            impl.endGroup(false)
            val fill = Modifier.instance.fillMaxWidth(1.0f)
            impl.startReplaceGroup(-1513046674)
            // The click wrapper is rebuilt only when onClick changed (8388608).
            val clickInvalid = if ((dirty and 0x1c00000) == 8388608) 1 else 0
            var click = impl.rememberedValue()
            if (clickInvalid != 0 || click === marker) {
                click = InvokeAction(onClick, 24)
                impl.updateRememberedValue(click)
            }
            val clickAction = click as Function0<*>
            impl.endGroup(false)
            // The whole card is clickable through the wrapper, and AccountCardContent also gets
            // onClick itself.
            com.google.firebase.components.i.c(androidx.compose.foundation.a_2.d(fill, false, null, clickAction, 7),
                RoundedCornerShape(12f), 0L, null, 0.0f,
                ComposableLambdas.create(-627173819, impl,
                    AccountCardContent(highlight, resolvedIcon, resolvedBytes, selected, onClick, title, subtitle,
                        balanceText)), impl, 1572864, 60)
        }
        val scope = impl.endRestartGroup()
        if (scope != null) {
            scope.block = AccountCardRestart(resolvedIcon, resolvedBytes, title, subtitle, balanceValue,
                resolvedCurrency, selected, onClick, highlight, changed, defaults, 2)
        }
    }

    /**
     * Draws an event card with 12 rounded corners. A click calls onCardClicked with event through
     * EventCardClick, and no skip check is made.
     */
    @JvmStatic
    fun j(modifier: Modifier, event: Event, onCardClicked: Function1<*, *>, composer: Composer, changed: Int) {
        val impl = composer as ComposerImpl
        impl.startRestartGroup(-2044602178)
        val shape = RoundedCornerShape(12f)
        // (changed shl 3) and 0x70 moves modifier's bits to the second slot, where the card takes
        // modifier.
        com.google.firebase.components.i.d(EventCardClick(20, onCardClicked, event), modifier, shape, 0L, 0.0f,
            ComposableLambdas.create(1187595940, impl, EventCardContent(event, 11)), impl,
            ((changed shl 3) and 0x70) or 0x30000000, 500)
        val scope = impl.endRestartGroup()
        if (scope != null) {
            scope.block = RestartLambda(changed, 17, modifier, event, onCardClicked, false)
        }
    }

    /**
     * Draws the community picker: the first public community and the list of private ones are held
     * as mutable states, built again whenever communities changes by equality, and passed to the
     * list content.
     */
    @JvmStatic
    fun k(communities: List<*>, onSelect: Function1<*, *>?, composer: Composer, changed: Int) {
        val impl = composer as ComposerImpl
        impl.startRestartGroup(593567643)
        impl.startReplaceGroup(140627113)
        val publicChanged = impl.changed(communities)
        var remembered = impl.rememberedValue()
        val marker = Composer.empty
        val policy = SlotMarker.structural
        if (publicChanged || remembered === marker) {
            // The loop stops at the first PUBLIC community, and the state starts as null when none
            // is public. Every element must be a Community, or the cast throws.
            val iterator = (communities as Iterable<*>).iterator()
            var publicCommunity: Any? = null
            do {
                if (!iterator.hasNext()) {
                    publicCommunity = null
                    break
                }
                publicCommunity = iterator.next()
            } while ((publicCommunity as Community).type != CommunityType.PUBLIC)
            remembered = mutableStateOf(publicCommunity, policy)
            impl.updateRememberedValue(remembered)
        }
        val publicState = remembered as MutableState
        impl.endGroup(false)
        impl.startReplaceGroup(140631269)
        val privateChanged = impl.changed(communities)
        var rememberedPrivate = impl.rememberedValue()
        if (privateChanged || rememberedPrivate === marker) {
            val iterable = communities as Iterable<*>
            // Private communities keep the order they have in the input list.
            val privates = ArrayList<Any?>()
            for (element in iterable) {
                if ((element as Community).type == CommunityType.PRIVATE) {
                    privates.add(element)
                }
            }
            rememberedPrivate = mutableStateOf(privates, policy)
            impl.updateRememberedValue(rememberedPrivate)
        }
        val privateState = rememberedPrivate as MutableState
        impl.endGroup(false)
        val empty = Modifier.instance
        val columnPolicy = columnMeasurePolicy(Arrangement.top, Alignment.start, impl, 0)
        val compositeKey = impl.compoundKeyHash
        val localMap = impl.currentLocalMap()
        val materialized = impl.materialize(empty)
        val factory = NodeSetters.constructor
        if (impl.applier !is Applier<*>) {
            invalidApplier()
            throw NullPointerException()
        }
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(factory)
        } else {
            impl.useNode()
        }
        Updater<ComposeUiNode>(impl).set(columnPolicy, NodeSetters.measurePolicy)
        Updater<ComposeUiNode>(impl).set(localMap, NodeSetters.localMap)
        val keySetter = NodeSetters.compositeKey
        if (impl.inserting || impl.rememberedValue() != compositeKey) {
            ComposeHelpers.setCompositeKey(compositeKey, impl, compositeKey, keySetter)
        }
        Updater<ComposeUiNode>(impl).set(materialized, NodeSetters.modifier)
        val titleModifier = empty.fillMaxWidth(1.0f).padding(0.0f, 24f, 0.0f, 0.0f, 13)
        Text(com.google.firebase.components.i.K(2131888363, impl), titleModifier, 0L, 0L, null, null, null, 0L,
            null, null, 0L, 0, false, 0, 0, null, (impl.consume(LocalTypography) as Typography).subtitle,
            impl, 48, 0, 65532)
        com.google.firebase.components.i.c(ComposeGroups.spacedFillWidth(empty, 12f, impl, empty, 1.0f),
            RoundedCornerShape(6f), 0L, null, 0.0f,
            ComposableLambdas.create(110183010, impl, ListContent(3, publicState, onSelect, privateState)), impl,
            1572870, 60)
        impl.endGroup(true)
        val scope = impl.endRestartGroup()
        if (scope != null) {
            scope.block = CommunitiesRestart(communities, onSelect, changed, 8)
        }
    }

    /**
     * Draws the accounts screen: a header with the add action, a section of account items, an
     * optional add row, and a section of billing accounts, with every card drawn by i. A null
     * viewState.data shows only the header and spacers.
     */
    @JvmStatic
    fun l(modifier: Modifier, viewState: AccountsViewState, onAdd: AddAccountAction, onRetry: Action,
          onSelectItem: SelectCallback, onSelectAccount: SelectCallback, composer: Composer, changed: Int) {
        val impl = composer as ComposerImpl
        impl.startRestartGroup(-806120663)
        val policy = columnMeasurePolicy(Arrangement.top, Alignment.start, impl, 0)
        val compositeKey = impl.compoundKeyHash
        val localMap = impl.currentLocalMap()
        val materialized = impl.materialize(modifier)
        val factory = NodeSetters.constructor
        if (impl.applier !is Applier<*>) {
            invalidApplier()
            throw NullPointerException()
        }
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(factory)
        } else {
            impl.useNode()
        }
        Updater<ComposeUiNode>(impl).set(policy, NodeSetters.measurePolicy)
        Updater<ComposeUiNode>(impl).set(localMap, NodeSetters.localMap)
        val keySetter = NodeSetters.compositeKey
        if (impl.inserting || impl.rememberedValue() != compositeKey) {
            ComposeHelpers.setCompositeKey(compositeKey, impl, compositeKey, keySetter)
        }
        Updater<ComposeUiNode>(impl).set(materialized, NodeSetters.modifier)
        val empty = Modifier.instance
        Widgets.header(empty.padding(0.0f, 20f, 0.0f, 0.0f, 13),
            com.google.firebase.components.i.K(2131886432, impl), onAdd, impl, (changed and 0x380) or 6)
        val gap = 24f
        Spacer(empty.height(gap), impl)
        impl.startReplaceGroup(2087523716)
        val data: AccountsData? = viewState.data
        val items = (if (data != null) data.items else null) as Collection<*>?
        if (items != null && !items.isEmpty() || data != null && data.showAdd) {
            val titleModifier = empty.padding(0.0f, 0.0f, 0.0f, 8f, 7)
            val title = com.google.firebase.components.i.K(2131886379, impl)
            val style = (impl.consume(LocalTypography) as Typography).subtitle
            Text(title, titleModifier, (impl.consume(LocalColors) as ColorScheme).content(), 0L,
                null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, impl, 48, 0, 65528)
        }
        impl.endGroup(false)
        impl.startReplaceGroup(2087537760)
        val itemsCollection = (if (data != null) data.items else null) as Collection<*>?
        if (itemsCollection != null && !itemsCollection.isEmpty()) {
            val itemList: List<*>?
            if (data != null) {
                itemList = data.items
            } else {
                itemList = null
            }
            if (itemList != null) {
                var index = 0
                for (element in itemList) {
                    val next = index + 1
                    // index goes negative only after more than Int.MAX_VALUE elements. The
                    // overflow is reported instead of letting the index wrap.
                    if (index < 0) {
                        throwIndexOverflow()
                        throw NullPointerException()
                    }
                    val item = element as AccountItem
                    val icon = item.icon
                    impl.startReplaceGroup(2087544847)
                    var itemTitle = item.title
                    // A missing title or subtitle falls back to a fixed string. Each lookup sits
                    // in its own group whether or not the fallback is used.
                    if (itemTitle == null) {
                        itemTitle = com.google.firebase.components.i.K(2131888626, impl)
                    }
                    impl.endGroup(false)
                    impl.startReplaceGroup(2087549316)
                    var itemSubtitle = item.subtitle
                    if (itemSubtitle == null) {
                        itemSubtitle = com.google.firebase.components.i.K(2131886381, impl)
                    }
                    impl.endGroup(false)
                    // An item counts as selected when it equals data.selectedItem.
                    val isSelected = item == data!!.selectedItem
                    impl.startReplaceGroup(-1528406075)
                    // The click is rebuilt when onSelectItem's bits (0xe000) say it changed, or,
                    // when those bits are uncertain, when the composer sees a new one. It is also
                    // rebuilt when item changed.
                    val clickInvalid = (((0xe000 and changed) xor 0x6000) > 16384 && impl.changed(onSelectItem) ||
                        (changed and 0x6000) == 16384) or impl.changed(item)
                    var click = impl.rememberedValue()
                    if (clickInvalid || click === Composer.empty) {
                        click = ClickAction(27, onSelectItem, item)
                        impl.updateRememberedValue(click)
                    }
                    val itemClick = click as Function0<*>
                    impl.endGroup(false)
                    // 306 is 0x132, which marks bytes, balance, currency and highlight as
                    // defaulted, so item cards never show a balance or a highlight.
                    i(icon, null, itemTitle, itemSubtitle, null, null, isSelected, itemClick, false, impl, 0, 306)
                    impl.startReplaceGroup(2087558413)
                    // A gap of 8 separates the cards, and none follows the last one.
                    if (index != data.items.lastIndex) {
                        Spacer(empty.height(8f), impl)
                    }
                    impl.endGroup(false)
                    index = next
                }
            }
        }
        impl.endGroup(false)
        impl.startReplaceGroup(2087564003)
        // The add row runs onRetry and is preceded by a gap of 8 only when items were drawn above
        // it.
        if (data != null && data.showAdd) {
            impl.startReplaceGroup(2087566019)
            val existing = data.items as Collection<*>?
            if (existing != null && !existing.isEmpty()) {
                Spacer(empty.height(8f), impl)
            }
            impl.endGroup(false)
            // (changed shr 9) and 0xe moves onRetry's bits from the fourth slot (0x1c00) to the
            // first slot of a.
            a(onRetry, impl, (changed shr 9) and 0xe)
        }
        impl.endGroup(false)
        Spacer(empty.height(gap), impl)
        impl.startReplaceGroup(2087576441)
        val accountsCollection = (if (data != null) data.accounts else null) as Collection<*>?
        if (accountsCollection != null && !accountsCollection.isEmpty()) {
            val spacing = 8f
            val titleModifier = empty.padding(0.0f, 0.0f, 0.0f, spacing, 7)
            val title = com.google.firebase.components.i.K(2131886375, impl)
            val style = (impl.consume(LocalTypography) as Typography).subtitle
            Text(title, titleModifier, (impl.consume(LocalColors) as ColorScheme).content(), 0L,
                null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, impl, 48, 0, 65528)
            val accountList: List<*>?
            if (data != null) {
                accountList = data.accounts
            } else {
                accountList = null
            }
            if (accountList != null) {
                var index = 0
                for (element in accountList) {
                    val next = index + 1
                    if (index < 0) {
                        throwIndexOverflow()
                        throw NullPointerException()
                    }
                    val account = element as BillingAccount
                    val ownerAccount: AccountBase? = account.ownerAccount
                    val company: CompanyBase? = ownerAccount?.company
                    // The icon and short name come from the owner's company. Without an owner or
                    // company, the icon is null and the name is empty.
                    val icon: ByteArray?
                    if (ownerAccount != null && company != null) {
                        icon = company.icon
                    } else {
                        icon = null
                    }
                    val ownerAccount1: AccountBase? = account.ownerAccount
                    val company1: CompanyBase? = ownerAccount1?.company
                    var shortName: String?
                    if (ownerAccount1 != null && company1 != null) {
                        shortName = company1.shortName
                    } else {
                        shortName = null
                    }
                    if (shortName == null) {
                        shortName = ""
                    }
                    val accountTitle = account.category.title
                    val selectedAccount = data!!.selectedAccount
                    // Selection compares identifiers rather than objects. highlight also requires
                    // that viewState is not processing.
                    val isSelected = (selectedAccount?.identifier) == account.identifier
                    val allowanceBalance = account.allowanceBalance
                    val currency = account.category.currency
                    val selectedAccount1 = data.selectedAccount
                    val highlight = (selectedAccount1?.identifier) == account.identifier && !viewState.processing
                    // With defaults 1 only the icon falls back, so billing cards show the company
                    // bytes, the short name, the category title and the allowance balance in the
                    // category's currency.
                    i(null, icon, shortName, accountTitle, allowanceBalance, currency, isSelected,
                        BillingAccountClick(onSelectAccount, account, 0), highlight, impl, 262208, 1)
                    impl.startReplaceGroup(2087613741)
                    if (index != data.accounts.lastIndex) {
                        Spacer(empty.height(spacing), impl)
                    }
                    impl.endGroup(false)
                    index = next
                }
            }
        }
        val scope = ComposeHelpers.endAndGetScope(impl, false, true)
        if (scope != null) {
            scope.block = AccountsRestart(modifier as Any, viewState as Any, onAdd as Function0<*>,
                onRetry as Function0<*>, onSelectItem as Function1<*, *>, onSelectAccount as Function<*>, changed, 12)
        }
    }

    /**
     * Draws a titled section whose card lists dateTimeList through ListContent with the select and
     * deselect callbacks. No skip check is made.
     */
    @JvmStatic
    fun m(dateTimeList: List<*>, onSelect: SelectCallback?, onDeselect: SelectCallback?, composer: Composer, changed: Int) {
        val impl = composer as ComposerImpl
        impl.startRestartGroup(-268727047)
        val empty = Modifier.instance
        val policy = columnMeasurePolicy(Arrangement.top, Alignment.start, impl, 0)
        val compositeKey = impl.compoundKeyHash
        val localMap = impl.currentLocalMap()
        val materialized = impl.materialize(empty)
        val factory = NodeSetters.constructor
        if (impl.applier !is Applier<*>) {
            invalidApplier()
            throw NullPointerException()
        }
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(factory)
        } else {
            impl.useNode()
        }
        Updater<ComposeUiNode>(impl).set(policy, NodeSetters.measurePolicy)
        Updater<ComposeUiNode>(impl).set(localMap, NodeSetters.localMap)
        val keySetter = NodeSetters.compositeKey
        if (impl.inserting || impl.rememberedValue() != compositeKey) {
            ComposeHelpers.setCompositeKey(compositeKey, impl, compositeKey, keySetter)
        }
        Updater<ComposeUiNode>(impl).set(materialized, NodeSetters.modifier)
        val titleModifier = empty.fillMaxWidth(1.0f).padding(0.0f, 24f, 0.0f, 0.0f, 13)
        val title = com.google.firebase.components.i.K(2131888353, impl)
        val style = (impl.consume(LocalTypography) as Typography).subtitle
        Text(title, titleModifier, (impl.consume(LocalColors) as ColorScheme).content(), 0L, null,
            null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, impl, 48, 0, 65528)
        com.google.firebase.components.i.c(ComposeGroups.spacedFillWidth(empty, 12f, impl, empty, 1.0f), null, 0L,
            null, 0.0f, ComposableLambdas.create(1065925778, impl, ListContent(5, dateTimeList, onSelect, onDeselect)),
            impl, 1572870, 62)
        impl.endGroup(true)
        val scope = impl.endRestartGroup()
        if (scope != null) {
            scope.block = RestartLambda(dateTimeList, onSelect, onDeselect, changed, 21)
        }
    }

    /**
     * Draws the spendings screen through ScreenUi.screen with title and onBack. The body lambda
     * gets the spending data, the categories and the handlers.
     */
    @JvmStatic
    fun n(title: String, onBack: BackAction?, spendings: List<*>?, currency: Currency, categoryCode: String,
          amount: Double, time: OffsetDateTime?, categories: Map<*, *>?, handler: ActionHandler?,
          onCategory: CategoryClick?, composer: Composer, changed: Int) {
        val impl = composer as ComposerImpl
        impl.startRestartGroup(908982728)
        // (changed and 0xe) keeps title's bits in the first slot. (changed shl 12) and 0x70000
        // moves onBack's bits from the second slot to the sixth, where screen takes onBack.
        ScreenUi.screen(title, null, false, false, false, onBack, 0L, null, null,
            ComposableLambdas.create(1640299034, impl,
                SpendingsScreenContent(spendings, currency, categoryCode, amount, time, handler, categories,
                    onCategory)), impl,
            (changed and 0xe) or 0x30000000 or ((changed shl 12) and 0x70000), 478)
        val scope = impl.endRestartGroup()
        if (scope != null) {
            scope.block = SpendingsScreenRestart(title, onBack, spendings, currency, categoryCode, amount, time,
                categories, handler, onCategory, changed)
        }
    }

    /**
     * Draws a centered empty state: an image, a headline with a 12 gap above it, and a label. It
     * skips when modifier is unchanged and the composer allows it.
     */
    @JvmStatic
    fun o(modifier: Modifier, composer: Composer, changed: Int) {
        val impl = composer as ComposerImpl
        impl.startRestartGroup(166029790)
        if (((if ((changed and 0xe) == 0) (if (impl.changed(modifier)) 4 else 2) or changed else changed) and 0xb) == 2 &&
            impl.skipping()) {
            impl.skipToGroupEnd()
        } else {
            val arrangement = Arrangement.center
            val alignment = Alignment.centerHorizontally
            val policy = columnMeasurePolicy(arrangement, alignment, impl, 54)
            val compositeKey = impl.compoundKeyHash
            val localMap = impl.currentLocalMap()
            val materialized = impl.materialize(modifier)
            val factory = NodeSetters.constructor
            val isApplier = impl.applier is Applier<*>
            if (!isApplier) {
                invalidApplier()
                throw NullPointerException()
            }
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            val policySetter = NodeSetters.measurePolicy
            Updater<ComposeUiNode>(impl).set(policy, policySetter)
            val localMapSetter = NodeSetters.localMap
            Updater<ComposeUiNode>(impl).set(localMap, localMapSetter)
            val keySetter = NodeSetters.compositeKey
            if (impl.inserting || impl.rememberedValue() != compositeKey) {
                ComposeHelpers.setCompositeKey(compositeKey, impl, compositeKey, keySetter)
            }
            val modifierSetter = NodeSetters.modifier
            Updater<ComposeUiNode>(impl).set(materialized, modifierSetter)
            val empty = Modifier.instance
            // Weights 3 and 10 give the content column 10 of the 13 parts of the height.
            Spacer(Weights.weight(empty, 3.0f), impl)
            val innerModifier = Weights.weight(empty, 10.0f).fillMaxWidth(1.0f)
            val innerPolicy = columnMeasurePolicy(Arrangement.top, alignment, impl, 48)
            val innerKey = impl.compoundKeyHash
            val innerLocalMap = impl.currentLocalMap()
            val innerMaterialized = impl.materialize(innerModifier)
            if (!isApplier) {
                invalidApplier()
                throw NullPointerException()
            }
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            Updater<ComposeUiNode>(impl).set(innerPolicy, policySetter)
            Updater<ComposeUiNode>(impl).set(innerLocalMap, localMapSetter)
            if (impl.inserting || impl.rememberedValue() != innerKey) {
                ComposeHelpers.setCompositeKey(innerKey, impl, innerKey, keySetter)
            }
            Updater<ComposeUiNode>(impl).set(innerMaterialized, modifierSetter)
            CommonUi.image(empty.fillMaxWidth(1.0f), null, null, 2131165710, null, null,
                null, null, null, 0.0f, null, null, impl, 6, 0, 4086)
            val title = ComposeGroups.spacedString(empty, 12f, impl, 2131888277, impl)
            val typographyLocal = LocalTypography
            val headline = (impl.consume(typographyLocal) as Typography).headline
            Text(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, headline, impl,
                0, 0, 65534)
            val message = com.google.firebase.components.i.K(2131888276, impl)
            val label = (impl.consume(typographyLocal) as Typography).label
            Text(message, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, label, impl,
                0, 0, 65534)
            // The two endGroup calls close the inner column node and then the outer one. This
            // order mirrors how they were opened.
            impl.endGroup(true)
            impl.endGroup(true)
        }
        val scope = impl.endRestartGroup()
        if (scope != null) {
            scope.block = ModifierRestart(modifier, changed, 12)
        }
    }

    /**
     * Draws the category chooser: a headline and a lazy column of categories with categoryCode
     * marked. Nothing appears when categories is null or empty, but the restart block is still
     * set.
     */
    @JvmStatic
    fun p(categoryCode: String, categories: Map<*, *>?, onCategory: CategoryClick?, composer: Composer, changed: Int) {
        val impl = composer as ComposerImpl
        impl.startRestartGroup(1946801627)
        if (categories != null && !categories.isEmpty()) {
            val empty = Modifier.instance
            val policy = columnMeasurePolicy(Arrangement.top, Alignment.start, impl, 0)
            val compositeKey = impl.compoundKeyHash
            val localMap = impl.currentLocalMap()
            val materialized = impl.materialize(empty)
            val factory = NodeSetters.constructor
            if (impl.applier !is Applier<*>) {
                invalidApplier()
                throw NullPointerException()
            }
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            Updater<ComposeUiNode>(impl).set(policy, NodeSetters.measurePolicy)
            Updater<ComposeUiNode>(impl).set(localMap, NodeSetters.localMap)
            val keySetter = NodeSetters.compositeKey
            if (impl.inserting || impl.rememberedValue() != compositeKey) {
                ComposeHelpers.setCompositeKey(compositeKey, impl, compositeKey, keySetter)
            }
            Updater<ComposeUiNode>(impl).set(materialized, NodeSetters.modifier)
            val padding = 16f
            val padded = androidx.compose.foundation.layout.a_2.o(empty, padding, padding, padding, 0f)
            Text(com.google.firebase.components.i.K(2131888264, impl), padded, 0L, 0L, null, null, null, 0L, null,
                null, 0L, 0, false, 0, 0, null, (impl.consume(LocalTypography) as Typography).headline,
                impl, 0, 0, 65532)
            ResourceUi.lazyColumn(empty.fillMaxWidth(1.0f), null, null, false, null, null,
                null, false, CategoryItems(20, categories, categoryCode, onCategory), impl, 6, 254)
            impl.endGroup(true)
        }
        val scope = impl.endRestartGroup()
        if (scope != null) {
            scope.block = CategoriesRestart(categoryCode, categories, onCategory, changed, 9)
        }
    }

    /**
     * Draws the total row, with the total amount and, when any spending has reached its limit, the
     * badge from h.
     */
    @JvmStatic
    fun q(spendings: List<*>, amount: Double, currency: Currency, categoryCode: String?, composer: Composer, changed: Int) {
        val impl = composer as ComposerImpl
        impl.startRestartGroup(528448344)
        val fill = Modifier.instance.fillMaxWidth(1.0f)
        val policy = rowMeasurePolicy(Arrangement.spaceBetween, Alignment.centerVertically, impl, 54)
        val compositeKey = impl.compoundKeyHash
        val localMap = impl.currentLocalMap()
        val materialized = impl.materialize(fill)
        val factory = NodeSetters.constructor
        if (impl.applier !is Applier<*>) {
            invalidApplier()
            throw NullPointerException()
        }
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(factory)
        } else {
            impl.useNode()
        }
        Updater<ComposeUiNode>(impl).set(policy, NodeSetters.measurePolicy)
        Updater<ComposeUiNode>(impl).set(localMap, NodeSetters.localMap)
        val keySetter = NodeSetters.compositeKey
        if (impl.inserting || impl.rememberedValue() != compositeKey) {
            ComposeHelpers.setCompositeKey(compositeKey, impl, compositeKey, keySetter)
        }
        Updater<ComposeUiNode>(impl).set(materialized, NodeSetters.modifier)
        val totalText: String
        // For Voucher the total is amount with format setting 8. For every other category, null
        // included, it is the sum of spent with setting 12; for example, 12.5 and 7.5 give 20.0.
        if (categoryCode != "Voucher") {
            var spent = 0.0
            for (entry in spendings as List<Spendings>) {
                spent += entry.spent
            }
            totalText = MoneyFormat.format(spent, currency, false, 12)
        } else {
            totalText = MoneyFormat.format(amount, currency, false, 8)
        }
        Text(totalText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            AppTheme.medium((impl.consume(LocalTypography) as Typography).title), impl, 0, 0, 65534)
        impl.startReplaceGroup(800961537)
        if (categoryCode != "Voucher") {
            val iterable = spendings as Iterable<*>
            if (iterable !is Collection<*> || !iterable.isEmpty()) {
                val iterator = iterable.iterator()
                var limitReached = false
                while (iterator.hasNext()) {
                    // limitReached is compared with true, so a null flag counts as not reached.
                    if ((iterator.next() as Spendings).limitReached == true) {
                        limitReached = true
                        break
                    }
                }
                if (limitReached) {
                    h(0, impl)
                }
            }
        }
        val scope = ComposeHelpers.endAndGetScope(impl, false, true)
        if (scope != null) {
            scope.block = TotalRestart(spendings, amount, currency, categoryCode, changed)
        }
    }

    /**
     * Draws the allowance line under the total. For categories other than Voucher it shows the
     * first spending's allowance and, when any balance is negative, an overdraft amount. For
     * Voucher it shows the time and the total amount.
     */
    @JvmStatic
    fun r(spendings: List<*>, categoryCode: String?, currency: Currency, amount: Double, time: OffsetDateTime?,
          composer: Composer, changed: Int) {
        val impl = composer as ComposerImpl
        impl.startRestartGroup(1571277206)
        val isVoucher = categoryCode == "Voucher"
        val top = Alignment.top
        val empty = Modifier.instance
        var shownTime: Unit? = null
        val applier = impl.applier
        if (!isVoucher) {
            impl.startReplaceGroup(-2098492804)
            // An empty spendings list draws nothing in this branch.
            if (!(spendings as Collection<*>).isEmpty()) {
                // Shown when there is an allowance or the first balance is negative.
                var show = true
                if ((spendings.first() as Spendings).allowance == null) {
                    val first = spendings.first() as Spendings
                    val allowanceBalance: Number? = first.allowanceBalance
                    if (allowanceBalance == null || !(allowanceBalance.toDouble() < 0.0)) {
                        show = false
                    }
                }
                if (show) {
                    val fill = empty.fillMaxWidth(1.0f)
                    val policy = rowMeasurePolicy(Arrangement.spaceBetween, top, impl, 6)
                    val compositeKey = impl.compoundKeyHash
                    val localMap = impl.currentLocalMap()
                    val materialized = impl.materialize(fill)
                    val factory = NodeSetters.constructor
                    if (applier !is Applier<*>) {
                        invalidApplier()
                        throw NullPointerException()
                    }
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    Updater<ComposeUiNode>(impl).set(policy, NodeSetters.measurePolicy)
                    Updater<ComposeUiNode>(impl).set(localMap, NodeSetters.localMap)
                    val keySetter = NodeSetters.compositeKey
                    if (impl.inserting || impl.rememberedValue() != compositeKey) {
                        ComposeHelpers.setCompositeKey(compositeKey, impl, compositeKey, keySetter)
                    }
                    Updater<ComposeUiNode>(impl).set(materialized, NodeSetters.modifier)
                    val allowance: Number? = (spendings.first() as Spendings).allowance
                    impl.startReplaceGroup(-1701556478)
                    if (allowance != null) {
                        // The formatted amount fills the single argument of the resource pattern
                        // through String.format, which uses the default locale.
                        val args = arrayOfNulls<Any>(1)
                        val value = allowance.toDouble()
                        val pattern = com.google.firebase.components.i.K(2131888246, impl)
                        args[0] = MoneyFormat.format(value, currency, false, 12)
                        Text(String.format(pattern, *Arrays.copyOf(args, 1)), null, 0L, 0L, null, null, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null,
                            (impl.consume(LocalTypography) as Typography).caption, impl, 0, 0, 65534)
                    }
                    impl.endGroup(false)
                    impl.startReplaceGroup(-1701537927)
                    val iterable = spendings as Iterable<*>
                    if (iterable !is Collection<*> || !iterable.isEmpty()) {
                        val iterator = iterable.iterator()
                        var negative = false
                        while (iterator.hasNext()) {
                            val entry = iterator.next() as Spendings
                            val balance: Number? = entry.allowanceBalance
                            if (balance != null && balance.toDouble() < 0.0) {
                                negative = true
                                break
                            }
                        }
                        // The overdraft text appears as soon as any entry's balance is below zero.
                        // A null balance does not count.
                        if (negative) {
                            val pattern = com.google.firebase.components.i.K(2131888262, impl)
                            val args = arrayOfNulls<Any>(1)
                            val firstBalance = (spendings.first() as Spendings).allowanceBalance
                            // The first entry's balance is negated, so -4.5 is shown as 4.5 in the
                            // overdraft text.
                            args[0] = MoneyFormat.format(firstBalance!! * -1, currency, false, 12)
                            Text(String.format(pattern, *Arrays.copyOf(args, 1)), null, 0L, 0L, null, null, null,
                                0L, null, null, 0L, 0, false, 0, 0, null,
                                (impl.consume(LocalTypography) as Typography).caption, impl, 0, 0, 65534)
                        }
                    }
                    impl.endGroup(false)
                    impl.endGroup(true)
                }
            }
            impl.endGroup(false)
        } else {
            impl.startReplaceGroup(-2096843046)
            val fill = empty.fillMaxWidth(1.0f)
            val policy = rowMeasurePolicy(Arrangement.spaceBetween, top, impl, 6)
            val compositeKey = impl.compoundKeyHash
            val localMap = impl.currentLocalMap()
            val materialized = impl.materialize(fill)
            val factory = NodeSetters.constructor
            if (applier !is Applier<*>) {
                invalidApplier()
                throw NullPointerException()
            }
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            Updater<ComposeUiNode>(impl).set(policy, NodeSetters.measurePolicy)
            Updater<ComposeUiNode>(impl).set(localMap, NodeSetters.localMap)
            val keySetter = NodeSetters.compositeKey
            if (impl.inserting || impl.rememberedValue() != compositeKey) {
                ComposeHelpers.setCompositeKey(compositeKey, impl, compositeKey, keySetter)
            }
            Updater<ComposeUiNode>(impl).set(materialized, NodeSetters.modifier)
            impl.startReplaceGroup(-1701510829)
            if (time != null) {
                val label = com.google.firebase.components.i.K(2131886369, impl)
                val text = label + ": " + DateFormatter.format(time)
                Text(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    (impl.consume(LocalTypography) as Typography).caption, impl, 0, 0, 65534)
                shownTime = Unit
            }
            impl.endGroup(false)
            impl.startReplaceGroup(-1701510906)
            // When no time was drawn, an empty text with weight 1 takes its place, so the total
            // stays at the row's end.
            if (shownTime == null) {
                if (!(1.0f > 0.0)) {
                    val message = ComposeHelpers.describe(1.0f, "invalid weight ", "; must be greater than zero")
                    throw IllegalArgumentException(message.toString())
                }
                Text("", LayoutWeightElement(Ranges.coerceAtMost(1.0f, Float.MAX_VALUE), true), 0L, 0L, null,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    (impl.consume(LocalTypography) as Typography).caption, impl, 6, 0, 65532)
            }
            impl.endGroup(false)
            // Voucher totals use amount with format setting 8, as in q.
            val total = com.google.firebase.components.i.K(2131886383, impl) + ": " +
                MoneyFormat.format(amount, currency, false, 8)
            Text(total, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                (impl.consume(LocalTypography) as Typography).caption, impl, 0, 0, 65534)
            impl.endGroup(true)
            impl.endGroup(false)
        }
        val scope = impl.endRestartGroup()
        if (scope != null) {
            scope.block = AllowanceRestart(spendings, categoryCode, currency, amount, time, changed)
        }
    }

    /**
     * Draws a month and year header on a fixed background with padding on the top and sides.
     * Month.of accepts 1 to 12 and throws DateTimeException otherwise. The name uses the full
     * style in the default locale; for example, month 3 gives March in an English locale, followed
     * by a space and the year.
     */
    @JvmStatic
    fun s(month: Int, year: Int, changed: Int, composer: Composer) {
        val impl = composer as ComposerImpl
        impl.startRestartGroup(1505138745)
        val dirty: Int
        if ((changed and 0xe) == 0) {
            dirty = (if (impl.changedInt(month)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        // 18 is 2 + 16, so the body skips when month and year both read as unchanged and the
        // composer allows it.
        if (((if ((changed and 0x70) == 0) dirty or (if (impl.changedInt(year)) 32 else 16) else dirty) and 0x5b) == 18 &&
            impl.skipping()) {
            impl.skipToGroupEnd()
        } else {
            impl.startReplaceGroup(-622966606)
            var remembered = impl.rememberedValue()
            if (remembered === Composer.empty) {
                // The month name is kept in a structural mutable state stored in the composition.
                remembered = mutableStateOf(
                    Month.of(month).getDisplayName(TextStyle.FULL, Locale.getDefault()), SlotMarker.structural)
                impl.updateRememberedValue(remembered)
            }
            val monthName: State = remembered as MutableState
            impl.endGroup(false)
            val background = androidx.compose.foundation.a_2.a(
                Modifier.instance.fillMaxWidth(1.0f),
                ResourceUi.color(2131034152, impl), RectangleShape)
            val padding = 16f
            val padded = background.padding(padding, padding, padding, 0.0f, 8)
            val policy = columnMeasurePolicy(Arrangement.top, Alignment.start, impl, 0)
            val compositeKey = impl.compoundKeyHash
            val localMap = impl.currentLocalMap()
            val materialized = impl.materialize(padded)
            val factory = NodeSetters.constructor
            if (impl.applier !is Applier<*>) {
                invalidApplier()
                throw NullPointerException()
            }
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            Updater<ComposeUiNode>(impl).set(policy, NodeSetters.measurePolicy)
            Updater<ComposeUiNode>(impl).set(localMap, NodeSetters.localMap)
            val keySetter = NodeSetters.compositeKey
            if (impl.inserting || impl.rememberedValue() != compositeKey) {
                ComposeHelpers.setCompositeKey(compositeKey, impl, compositeKey, keySetter)
            }
            Updater<ComposeUiNode>(impl).set(materialized, NodeSetters.modifier)
            Text((monthName.value as String) + " " + year, null, 0L, 0L, null, FontWeights.heavy, null, 0L, null,
                null, 0L, 0, false, 0, 0, null, null, impl, 196608, 0, 131038)
            impl.endGroup(true)
        }
        val scope = impl.endRestartGroup()
        if (scope != null) {
            scope.block = MonthRestart(month, year, changed, 1)
        }
    }

    /**
     * Draws the caption above the allowance: one string for Voucher and another for every other
     * category, null included.
     */
    @JvmStatic
    fun t(categoryCode: String?, composer: Composer, changed: Int) {
        val impl = composer as ComposerImpl
        impl.startRestartGroup(-1314185497)
        if (((if ((changed and 0xe) == 0) (if (impl.changed(categoryCode)) 4 else 2) or changed else changed) and 0xb) == 2 &&
            impl.skipping()) {
            impl.skipToGroupEnd()
        } else {
            Text(com.google.firebase.components.i.K(if (categoryCode != "Voucher") 2131888263 else 2131886382,
                impl), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                (impl.consume(LocalTypography) as Typography).caption, impl, 0, 0, 65534)
        }
        val scope = impl.endRestartGroup()
        if (scope != null) {
            scope.block = TextRestart(categoryCode, changed, 18)
        }
    }

    /**
     * Draws one transaction row: clickable through RowClick, with an optional bitmap icon, the
     * item titles joined by commas, the negated prices one per line, and a chevron.
     */
    @JvmStatic
    fun u(row: TransactionRow, onClick: Function1<*, *>?, composer: Composer, changed: Int) {
        val impl = composer as ComposerImpl
        impl.startRestartGroup(1606025418)
        val empty = Modifier.instance
        val padded = androidx.compose.foundation.a_2.d(
            empty.fillMaxWidth(1.0f), false, null, RowClick(4, onClick, row), 7).padding(16f)
        val arrangement = Arrangement.spaceBetween
        val centerVertically = Alignment.centerVertically
        val policy = rowMeasurePolicy(arrangement, centerVertically, impl, 54)
        val compositeKey = impl.compoundKeyHash
        val localMap = impl.currentLocalMap()
        val materialized = impl.materialize(padded)
        val factory = NodeSetters.constructor
        val isApplier = impl.applier is Applier<*>
        if (!isApplier) {
            invalidApplier()
            throw NullPointerException()
        }
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(factory)
        } else {
            impl.useNode()
        }
        val policySetter = NodeSetters.measurePolicy
        Updater<ComposeUiNode>(impl).set(policy, policySetter)
        val localMapSetter = NodeSetters.localMap
        Updater<ComposeUiNode>(impl).set(localMap, localMapSetter)
        val keySetter = NodeSetters.compositeKey
        if (impl.inserting || impl.rememberedValue() != compositeKey) {
            ComposeHelpers.setCompositeKey(compositeKey, impl, compositeKey, keySetter)
        }
        val modifierSetter = NodeSetters.modifier
        Updater<ComposeUiNode>(impl).set(materialized, modifierSetter)
        val rowScope = RowScopeImpl.instance
        // The inner row takes weight 1 with fill true, so the 24-sized chevron keeps its space at
        // the end.
        val weighted = rowScope.weight(empty, 1.0f, true)
        val innerPolicy = rowMeasurePolicy(Arrangement.start, centerVertically, impl, 48)
        val innerKey = impl.compoundKeyHash
        val innerLocalMap = impl.currentLocalMap()
        val innerMaterialized = impl.materialize(weighted)
        if (!isApplier) {
            invalidApplier()
            throw NullPointerException()
        }
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(factory)
        } else {
            impl.useNode()
        }
        Updater<ComposeUiNode>(impl).set(innerPolicy, policySetter)
        Updater<ComposeUiNode>(impl).set(innerLocalMap, localMapSetter)
        if (impl.inserting || impl.rememberedValue() != innerKey) {
            ComposeHelpers.setCompositeKey(innerKey, impl, innerKey, keySetter)
        }
        Updater<ComposeUiNode>(impl).set(innerMaterialized, modifierSetter)
        val bitmap: Bitmap? = row.bitmap
        impl.startReplaceGroup(1785546784)
        if (bitmap != null) {
            Icon(BitmapImage(bitmap), "", null, Color.unspecified, impl, 3128, 4)
        }
        impl.endGroup(false)
        val transaction: Transaction = row.transaction
        val itemsText = (transaction.items as Iterable<*>).joinToString(", ", null, null,
            ItemTitle.instance, 30)
        val startPadding = 12f
        Text(itemsText, rowScope.weight(empty.padding(startPadding, 0.0f, 0.0f,
            0.0f, 14), 1.0f, true), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            (impl.consume(LocalTypography) as Typography).label, impl, 0, 0, 65532)
        val prices = transaction.total.prices as Iterable<Price>
        val formattedPrices = ArrayList<Any?>(prices.collectionSizeOrDefault(10))
        for (price in prices) {
            // Each price's amount is negated before formatting, so an amount of 3.2 is formatted
            // from -3.2.
            formattedPrices.add(MoneyFormat.formatPrice(price.copy(amount = -price.amount), true))
        }
        val pricesText = formattedPrices.joinToString("\n", null, null, null, 62)
        val style = AppTheme.medium((impl.consume(LocalTypography) as Typography).label)
        Text(pricesText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, impl,
            0, 0, 65534)
        impl.endGroup(true)
        val chevronModifier = empty.padding(startPadding, 0.0f, 0.0f, 0.0f, 14).size(24f)
        // The chevron is built once and cached in ScreenUi.chevronRight, shared with every other
        // reader of that field.
        var chevron = ScreenUi.chevronRight
        if (chevron == null) {
            val builder = ImageVector.Builder("Filled.ChevronRight", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val brush = SolidColor(Color.black)
            val commands = ArrayList<Any>(32)
            // The path outlines a right-pointing chevron: from (10, 6) to (8.59, 7.41) and (13.17,
            // 12), a relative (-4.58, 4.59) to (8.59, 16.59), then to (10, 18), and a relative (6,
            // -6) to (16, 12) before closing.
            commands.add(PathNode.MoveTo(10.0f, 6.0f))
            commands.add(PathNode.LineTo(8.59f, 7.41f))
            commands.add(PathNode.LineTo(13.17f, 12.0f))
            commands.add(PathNode.RelativeLineTo(-4.58f, 4.59f))
            commands.add(PathNode.LineTo(10.0f, 18.0f))
            commands.add(PathNode.RelativeLineTo(6.0f, -6.0f))
            commands.add(PathCommands.close)
            ImageVector.Builder.addPath(builder, commands, brush)
            chevron = builder.build()
            ScreenUi.chevronRight = chevron
        }
        Icon(chevron, null, chevronModifier, 0L, impl, 432, 8)
        impl.endGroup(true)
        val scope = impl.endRestartGroup()
        if (scope != null) {
            scope.block = TransactionRestart(row, onClick, changed, 14)
        }
    }

    /**
     * Draws a date header with the formatted date on a fixed background. The formatted text is
     * kept in a state created the first time this slot is composed.
     */
    @JvmStatic
    fun v(header: DateHeader, composer: Composer, changed: Int) {
        val impl = composer as ComposerImpl
        var remembered = ComposeGroups.startGroups(impl, 665369495, 896742222)
        if (remembered === Composer.empty) {
            remembered = mutableStateOf(DateFormatter.format(header.date), SlotMarker.structural)
            impl.updateRememberedValue(remembered)
        }
        val dateText: State = remembered as MutableState
        impl.endGroup(false)
        val padded = androidx.compose.foundation.a_2.a(
            Modifier.instance.fillMaxWidth(1.0f),
            ResourceUi.color(2131034152, impl), RectangleShape).padding(16f)
        val policy = columnMeasurePolicy(Arrangement.top, Alignment.start, impl, 0)
        val compositeKey = impl.compoundKeyHash
        val localMap = impl.currentLocalMap()
        val materialized = impl.materialize(padded)
        val factory = NodeSetters.constructor
        if (impl.applier !is Applier<*>) {
            invalidApplier()
            throw NullPointerException()
        }
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(factory)
        } else {
            impl.useNode()
        }
        Updater<ComposeUiNode>(impl).set(policy, NodeSetters.measurePolicy)
        Updater<ComposeUiNode>(impl).set(localMap, NodeSetters.localMap)
        val keySetter = NodeSetters.compositeKey
        if (impl.inserting || impl.rememberedValue() != compositeKey) {
            ComposeHelpers.setCompositeKey(compositeKey, impl, compositeKey, keySetter)
        }
        Updater<ComposeUiNode>(impl).set(materialized, NodeSetters.modifier)
        Text(dateText.value as String, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            AppTheme.medium((impl.consume(LocalTypography) as Typography).label), impl, 0, 0, 65534)
        impl.endGroup(true)
        val scope = impl.endRestartGroup()
        if (scope != null) {
            scope.block = HeaderRestart(changed, 25, header)
        }
    }

    /**
     * Returns the range from the start of the range under start to the end of the range under end,
     * or the zero range when either rect covers no text. O is called for end only when start's
     * range is not collapsed.
     */
    @JvmStatic
    fun w(state: FieldState, start: Rect, end: Rect, granularity: Int): Long {
        val first = O(state, start, granularity)
        val range: Long
        if (TextRange.isCollapsed(first)) {
            range = TextRange.zero
        } else {
            val second = O(state, end, granularity)
            if (TextRange.isCollapsed(second)) {
                range = TextRange.zero
            } else {
                // Ranges pack the start in the high 32 bits and the end in the low 32 bits, so
                // first (5, 9) and second (20, 27) give (5, 27).
                val startOffset = (first shr 32).toInt()
                val min = Math.min(startOffset, startOffset)
                val endOffset = (second and 0xffffffffL).toInt()
                range = Widgets.packRange(min, Math.max(endOffset, endOffset))
            }
        }
        return range
    }

    /**
     * True when offset sits where the text direction changes.
     */
    @JvmStatic
    fun x(layout: TextLayoutResult, offset: Int): Boolean {
        val line = layout.lineForOffset(offset)
        // Inside a line, the direction at offset is compared with the one at offset minus 1. At a
        // line start or end, the paragraph direction is compared with the direction at offset. For
        // example, a right-to-left word at the start of a left-to-right paragraph gives true.
        return if (offset != layout.lineStart(line) && offset != layout.lineEnd(line, false))
            layout.bidiDirection(offset) != layout.bidiDirection(offset - 1)
        else layout.paragraphDirection(offset) != layout.bidiDirection(offset)
    }

    /**
     * Returns the boxed object type for a primitive JvmType when boxed is true, built from the
     * wrapper class name. A non-primitive type, a primitive without a primitive value, or boxed
     * false returns the input unchanged.
     */
    @JvmStatic
    fun y(possiblyPrimitiveType: Any, boxed: Boolean): Any {
        var type = possiblyPrimitiveType
        if (boxed) {
            type = type as JvmType
            if (type is JvmType.Primitive) {
                val primitive = type.primitive
                if (primitive != null) {
                    val internalName = JvmClassName.fromName(primitive.wrapperName()).internalName()
                    type = JvmTypes.objectType(internalName)
                }
            }
        }
        return type
    }

    /**
     * Freezes a builder: checkMutable runs first, and then the builder is marked read-only.
     */
    @JvmStatic
    fun z(builder: CollectionBuilder): CollectionBuilder {
        builder.checkMutable()
        builder.readOnly = true
        // An empty builder is swapped for the shared empty instance, so every empty result is that
        // one object.
        return if (builder.size <= 0) CollectionBuilder.empty else builder
    }
}
