/*
 * Gathers static helpers in the companion object of an abstract class: runtime-permission checks
 * and the request flow, reflective calls to methods annotated with a request code, small View and
 * StaticLayout helpers, Compose UI functions, Sentry-instrumented file streams, and serialization
 * and Kotlin-metadata property-signature helpers. The permission path runs from requestPermissions
 * to executePermissionRequest. That method either calls runAnnotatedMethods with all-granted
 * results or hands the request back to req, adding a rationale when req.d1 asks for one. Each
 * composable casts the Composer to B0.t_2, starts with comp.e0 and a fixed integer, folds argument
 * checks into a dirty mask, and then either calls comp.V() or emits its nodes. Each one ends by
 * storing an object holding its arguments in the d field of comp.w() when that result is non-null.
 * The only static state is sharedInstance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE")
package app.error

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.SelectionHandle
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Colors
import androidx.compose.material.LocalColors
import androidx.compose.material.LocalTypography
import androidx.compose.material.Text
import androidx.compose.material.Typography
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.style.ResolvedTextDirection
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.createHiltViewModelFactory
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry
import com.quavatra.biz.api.msc.model.Driver
import com.quavatra.biz.api.msc.model.Field
import com.quavatra.biz.api.msc.model.Gender
import com.quavatra.biz.api.msc.model.LocationBase
import com.quavatra.biz.api.msc.model.TripClassification
import dagger.hilt.android.internal.managers.ViewComponentManager
import io.sentry.ISpan
import io.sentry.Sentry
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import io.sentry.SentryOptions
import kotlin.reflect.jvm.internal.impl.types.TypeParameterUpperBoundEraser
import kotlinx.serialization.KSerializer
import kotlin.reflect.KClass
import O0.p_2
import java.io.File
import java.io.FileDescriptor
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.lang.reflect.InvocationTargetException
import io.sentry.android.core.SentryLogcatAdapter

abstract class CommonUtils {

    companion object {
        @JvmField
        var sharedInstance: ImageVector? = null

        /**
         * Returns true only when every entry in perms is granted for context. The first entry that
         * is not granted ends the loop with false, and an empty perms list yields true. A null
         * context throws IllegalArgumentException from requireNotNull with the message shown,
         * before ContextCompat is reached.
         */
        @JvmStatic
        fun hasPermissions(context: Context?, vararg perms: String): Boolean {
            requireNotNull(context) { "Can't check permissions for null context" }
            for (perm in perms) {
                if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                    return false
                }
            }
            return true
        }

        /**
         * Whether the position for the given handle lies inside the visible bounds of the layout.
         */
        @JvmStatic
        fun isLocationVisible(cab: app.flow.K_2, usesDeviceHeading: Boolean): Boolean {
            // Each lookup returns false early when it gets null: cab.d first, then its c(). A
            // missing map or visible region therefore reads as not visible rather than throwing.
            val map = cab.d ?: return false
            val visibleRegion = map.c() ?: return false
            // ci.a_2.U turns the region into bounds. Their a and c fields are tested against
            // latitude and their b and d fields against longitude below.
            val bounds = ci.a_2.U(visibleRegion)
            // cab.k receives usesDeviceHeading and yields the value that Offset.e and Offset.f
            // split into the lat and lng tested below.
            val latLng = cab.k(usesDeviceHeading)
            val lat = Offset.e(latLng)
            val lng = Offset.f(latLng)
            // Every edge is inclusive. When b is greater than d, the region spans the 180th
            // meridian and a longitude passing either test is inside.
            val inLng = if (bounds.b <= bounds.d) bounds.b <= lng && lng <= bounds.d else bounds.b <= lng || lng <= bounds.d
            // Example with a=10, c=20, b=170, d=-170. lng 175 takes the wrapping branch, because
            // 170 <= 175, and lat 15 lies in range, so the result is true. lng 0 fails both
            // longitude tests, so the result is false.
            return bounds.a <= lat && lat <= bounds.c && inLng
        }

        /**
         * Invokes the methods annotated with the given request code on each object, but only
         * when every requested permission was granted.
         */
        @JvmStatic
        fun runAnnotatedMethods(requestCode: Int, permissions: Array<String>, grantResults: IntArray, vararg objects: Any) {
            // Make a collection of granted and denied permissions from the request.
            val granted: MutableList<String> = ArrayList()
            val denied: MutableList<String> = ArrayList()
            // permissions and grantResults are read at the same index. grantResults must therefore
            // be at least as long as permissions, or an ArrayIndexOutOfBoundsException is thrown.
            // Any result other than PERMISSION_GRANTED counts as denied.
            for (i in permissions.indices) {
                val perm = permissions[i]
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    granted.add(perm)
                } else {
                    denied.add(perm)
                }
            }

            // iterate through all objects
            for (`object` in objects) {
                // Find the request code method and invoke it.
                if (!granted.isEmpty() && denied.isEmpty()) {
                    // Reached only when at least one permission was granted and none was denied.
                    // The test does not depend on the object, so results [GRANTED, DENIED] or an
                    // empty permissions array skip every object.
                    var clazz: Class<*>? = `object`.javaClass
                    var isViews = false
                    // it's a generated view subclass
                    if (`object`.javaClass.simpleName.endsWith("_")) {
                        // Only class names ending in an underscore are tested against HasViews by
                        // reflection. When that interface is absent from the classpath, the
                        // ClassNotFoundException is caught and the object is treated as an
                        // ordinary instance.
                        isViews = try {
                            val viewsClass = Class.forName("org.androidannotations.api.view.HasViews")
                            viewsClass.isInstance(`object`)
                        } catch (e: ClassNotFoundException) {
                            false
                        }
                    }
                    if (isViews) {
                        // For such instances the search starts at the superclass, so methods
                        // declared on the underscore class itself are never examined.
                        clazz = clazz!!.superclass
                    }
                    // The walk climbs the class chain until superclass returns null. Every
                    // matching method found in any class of the chain is invoked, so one object
                    // can receive several calls for the same request code.
                    while (clazz != null) {
                        for (method in clazz.declaredMethods) {
                            // A method matches only when it carries pm.a_2 and that annotation's
                            // value equals requestCode. Other annotated methods are ignored.
                            val ann = method.getAnnotation(pm.a_2::class.java)
                            if (ann != null && ann.value == requestCode) {
                                // Check for annotated methods with matching request code.
                                val paramTypes = method.parameterTypes
                                // A method with any parameter throws RuntimeException. That
                                // exception leaves this method, so the methods and objects not yet
                                // visited are not processed. The return type is not checked here.
                                if (paramTypes.isNotEmpty()) {
                                    throw RuntimeException(
                                        "Cannot execute method " +
                                                method.name +
                                                " because it is non-void method and/or has input parameters."
                                    )
                                }

                                // Method valid, invoke it!
                                try {
                                    // setAccessible lets private annotated methods be invoked. The
                                    // flag stays set on the Method object afterwards.
                                    if (!method.isAccessible) {
                                        method.isAccessible = true
                                    }
                                    method.invoke(`object`)
                                } catch (e: IllegalAccessException) {
                                    // Access and invocation failures are only logged under the
                                    // EasyPermissions tag, and the search continues. An
                                    // InvocationTargetException wraps whatever the invoked method
                                    // threw.
                                    SentryLogcatAdapter.e("EasyPermissions", "runDefaultMethod:IllegalAccessException", e)
                                } catch (e: InvocationTargetException) {
                                    SentryLogcatAdapter.e("EasyPermissions", "runDefaultMethod:InvocationTargetException", e)
                                }
                            }
                        }
                        // Iterate up the superclass to search for the method.
                        clazz = clazz.superclass
                    }
                }
            }
        }

        @JvmStatic
        fun requestPermissions(activity: Activity?, rationale: String?, requestCode: Int, vararg perms: String) {
            // Lh.a_2.a1 turns activity into req. The Context returned by req.T0() supplies the
            // platform OK and Cancel strings used as the two button labels.
            val req = Lh.a_2.a1(activity)
            val positiveButton = req.T0().getString(android.R.string.ok)
            val negativeButton = req.T0().getString(android.R.string.cancel)
            // The constructor argument order fixes the fields read later: executePermissionRequest
            // uses a as the helper, b as the permissions and c as the request code.
            val builder = pm.d_2(req, perms, requestCode, rationale, positiveButton, negativeButton)
            executePermissionRequest(builder)
        }

        /**
         * Runs the annotated methods when all permissions are already granted, otherwise requests
         * them, showing a rationale first when one is needed.
         */
        @JvmStatic
        fun executePermissionRequest(builder: pm.d_2) {
            val req = builder.a
            // b is cloned before it is spread, so hasPermissions and the granted path below cannot
            // alter the array held by builder.
            if (hasPermissions(req.T0(), *builder.b.clone())) {
                // The annotated-method search runs on req.a, with a GRANTED result for each
                // permission. For example, two permissions give [GRANTED, GRANTED]. With an empty
                // permission array, hasPermissions is true yet runAnnotatedMethods invokes
                // nothing, because its granted list stays empty.
                val host = req.a
                val perms = builder.b.clone()
                val grantResults = IntArray(perms.size)
                for (i in perms.indices) {
                    grantResults[i] = PackageManager.PERMISSION_GRANTED
                }
                runAnnotatedMethods(builder.c, perms, grantResults, host)
                return
            }

            // Show a rationale if any permission asks for one
            val perms = builder.b.clone()
            var shouldShowRationale = false
            for (perm in perms) {
                // req.d1 is asked for each permission in turn, and the loop stops at the first one
                // that returns true.
                if (req.d1(perm)) {
                    shouldShowRationale = true
                    break
                }
            }
            // With a rationale, req.e1 gets builder fields d through g together with the code and
            // perms. Otherwise only the code and perms reach req.R0.
            if (shouldShowRationale) {
                req.e1(builder.d, builder.e, builder.f, builder.g, builder.c, perms)
            } else {
                req.R0(builder.c, perms)
            }
        }

        /**
         * Sets the bottom padding rounded to whole pixels; non-zero values keep at least one pixel.
         */
        @JvmStatic
        fun setBottomPadding(view: View, value: Float) {
            // Adding 0.5 and truncating rounds positive values half up: 2.4 gives 2 and 2.6 gives
            // 3. Truncation goes toward zero, so 0.3 and -0.7 both give 0, which the branch below
            // turns into 1 and -1.
            var bottom = (0.5f + value).toInt()
            if (bottom == 0) {
                bottom = if (value == 0.0f) {
                    0
                } else if (value > 0.0f) {
                    1
                } else {
                    -1
                }
            }
            // Only the bottom edge changes. Left, top and right are read back from the view and
            // passed unchanged.
            view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, bottom)
        }

        /**
         * Builds a static layout; bits of [defaultsMask] select the default max lines, ellipsize
         * mode and alignment.
         */
        @JvmStatic
        fun buildStaticLayout(
            text: CharSequence,
            paint: TextPaint,
            width: Int,
            maxLines: Int,
            end: TextUtils.TruncateAt?,
            alignment: Layout.Alignment?,
            defaultsMask: Int
        ): StaticLayout {
            var lines = maxLines
            // Example: a mask of 0x208 lays out every line with no ellipsis, whatever maxLines and
            // end say. 0x800 alone keeps both of those and only forces ALIGN_NORMAL.
            if ((defaultsMask and 8) != 0) {
                lines = Int.MAX_VALUE
            }
            val length = text.length
            var ellipsize = end
            if ((defaultsMask and 0x200) != 0) {
                ellipsize = null
            }
            var align = alignment
            if ((defaultsMask and 0x800) != 0) {
                align = Layout.Alignment.ALIGN_NORMAL
            }
            // The whole text from 0 to its length is laid out at width. The ellipsized width
            // equals that width, line spacing adds 0 and multiplies by 1, and font padding is
            // included.
            return StaticLayout.Builder
                .obtain(text, 0, length, paint, width)
                .setAlignment(align)
                .setLineSpacing(0f, 1f)
                .setIncludePad(true)
                .setEllipsize(ellipsize)
                .setEllipsizedWidth(width)
                .setMaxLines(lines)
                .build()
        }

        /**
         * Resolves a view model through a Hilt factory from the current ViewModelStoreOwner and
         * hands it to the owner's host type. It then starts two LaunchedEffects, maps the
         * collected state to one of four content values, and draws them through g_2.a, with a
         * click routed to onFavoriteClick.
         */
        @JvmStatic
        fun FavoriteSection(modifier: p_2, trigger: A4.b_2, selection: L6.b_2, viewModel: h9.h_2?, composer: Composer, changed: Int) {
            val comp = composer as B0.t_2
            comp.e0(1236923495)
            comp.c0(1445764101)
            // The owner is read twice. The first result chooses the host below and the second
            // drives creation. Either read throws IllegalStateException when no owner is provided.
            val owner: ViewModelStoreOwner = androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner.a(comp)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            comp.d0(1890788296)
            val storeOwner: ViewModelStoreOwner = androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner.a(comp)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            // The factory built from storeOwner goes, together with the class, the owner and the
            // extras chosen below, to rh.a_2.V, which returns the model.
            val factory = createHiltViewModelFactory(storeOwner, comp)
            comp.d0(1729797275)
            // Creation extras come from the owner's defaults when it has a default factory, and
            // from CreationExtras.Empty.b otherwise.
            val extras: CreationExtras = if (storeOwner is HasDefaultViewModelProviderFactory) {
                storeOwner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty.b
            }
            val model: ViewModel = rh.a_2.V(h9.h_2::class.java, storeOwner, factory, extras, comp)
            comp.s(false)
            comp.s(false)
            // The model is cast to s5.b_2 for the host calls and later to h9.h_2. A model of any
            // other type throws ClassCastException.
            val scopedModel = model as s5.b_2
            comp.c0(-655697018)
            // The model is handed to the first matching host type. For NavBackStackEntry the current context
            // is used instead, unwrapping one ViewComponentManager.FragmentContextWrapper layer through baseContext. If nothing
            // matches, the model is not handed anywhere.
            if (owner is o5.e_2) {
                owner.z(scopedModel)
            } else if (owner is q5.d_2) {
                owner.n(scopedModel)
            } else if (owner is q5.b_2) {
                owner.s(scopedModel)
            } else if (owner is NavBackStackEntry) {
                val context = comp.l(LocalContext) as Context
                if (context is ViewComponentManager.FragmentContextWrapper) {
                    val baseContext = context.baseContext
                    if (baseContext is o5.e_2) {
                        baseContext.z(scopedModel)
                    }
                } else if (context is o5.e_2) {
                    context.z(scopedModel)
                }
            }
            comp.s(false)
            comp.s(false)
            val favoritesViewModel = scopedModel as h9.h_2
            // The view model parameter is always resolved here, so its change bits are dropped.
            val changedWithoutModel = changed and 0x1c00.inv()
            // d.c_2.I receives an androidx.fragment.app.a0_2 and an h6.b_2 wrapping the model. Its
            // result is passed into the first LaunchedEffect.
            val launcher = d.c_2.I(androidx.fragment.app.a0_2(1), h6.b_2(favoritesViewModel, 2), comp)
            val lifecycleOwner = comp.l(LocalLifecycleOwner) as LifecycleOwner
            // The first effect is keyed on Unit, so it starts once while this call stays in
            // composition. The second is keyed on trigger, so a new trigger value cancels that
            // coroutine and launches a fresh one.
            LaunchedEffect(comp, Unit, h9.b_2(lifecycleOwner, favoritesViewModel, selection, launcher, null))
            LaunchedEffect(comp, trigger, h9.c_2(favoritesViewModel, trigger, null))
            // The collected value of h is cast to h9.i. The branch below reads its flags c and f
            // and its fields b, d and e.
            val state = favoritesViewModel.h.collectAsState(comp, 8).value as h9.i
            // Selection order: c true keeps l_2.a, and so does a null d. A present d with b true
            // gives k_2.a. A d with b false gives j_2 when a is non-null and f is false, and m_2.a
            // otherwise. Example: c false, d.b false, d.a set and f false yield j_2.
            var content: cm.b_2 = h9.l_2.a
            if (!state.c) {
                val result = state.d
                if (result != null) {
                    content = h9.k_2.a
                    if (!result.b) {
                        val data = result.a
                        if (data != null && !state.f) {
                            // data is cast to LocationBase, so any other type throws
                            // ClassCastException. hasIdentifier only records whether identifier is
                            // non-null.
                            val location = data as LocationBase
                            val hasIdentifier = location.identifier != null
                            content = h9.j_2(state.b, location, state.e, hasIdentifier)
                        } else {
                            content = h9.m_2.a
                        }
                    }
                }
            }
            // The flags keep bits 0xe of changed for modifier and move selection's bits from 0x380
            // up to 0x1c00; for example, 0x100 becomes 0x800. Zb.e_2 receives the model, its
            // class, and the name and JVM signature onFavoriteClick()V.
            g_2.a(
                modifier, false, content, selection,
                Zb.e_2(0, favoritesViewModel, h9.h_2::class.java, "onFavoriteClick", "onFavoriteClick()V", 0, 19),
                comp, (changed and 0xe) or ((changedWithoutModel shl 3) and 0x1c00)
            )
            // comp.w() may return null. Otherwise its d is set to an f6.b_2 holding changed and
            // the arguments, with favoritesViewModel in place of the viewModel parameter.
            val scope = comp.w()
            if (scope != null) {
                scope.d = f6.b_2(changed, 4, modifier, trigger, selection, favoritesViewModel)
            }
        }

        /**
         * Draws two nested columns. The outer one fills the width, is clipped to a 6-unit rounded
         * shape and sits on a resource colour. The inner one is centered horizontally and holds a
         * title and a larger amount text built from total and currency.
         */
        @JvmStatic
        fun ItemHeader(total: Int, currency: String?, composer: Composer, changed: Int) {
            val comp = composer as B0.t_2
            comp.e0(977194013)
            // Bits 0xe track total: when changed leaves them zero, comp.e(total) adds 4 or 2. Bits
            // 0x70 do the same for currency with 32 or 16. Skipping needs the masked value 18 and
            // a true comp.G(). Example: both checks false give 18, while a true comp.e gives 20,
            // which masks to 16 and draws.
            val dirty = if ((changed and 0xe) == 0) (if (comp.e(total)) 4 else 2) or changed else changed
            if (((if ((changed and 0x70) == 0) dirty or (if (comp.g(currency)) 32 else 16) else dirty) and 0x5b) == 18 && comp.G()) {
                comp.V()
            } else {
                val base = Modifier.a
                val background = androidx.compose.foundation.a_2.a(
                    base.fillMaxWidth(1.0f).clip(RoundedCornerShape(6f)),
                    g_2.D(2131034194, comp), RectangleShape
                )
                val columnPolicy = columnMeasurePolicy(Arrangement.c, Alignment.e0, comp, 0)
                val hash = comp.P
                val locals = comp.n()
                val materialized = comp.materialize(background)
                val constructor = n1.j_2.b
                // The composer's applier must be a Applier<*>; otherwise B0.e_2.N() runs and a
                // NullPointerException is thrown.
                val hasApplier = comp.a is Applier<*>
                if (!hasApplier) {
                    invalidApplier()
                    throw NullPointerException()
                }
                // comp.O decides between comp.m(constructor) and comp.p0(). The same choice is
                // repeated for each nested node built in this file.
                comp.g0()
                if (comp.O) {
                    comp.m(constructor)
                } else {
                    comp.p0()
                }
                val setMeasurePolicy = n1.j_2.g
                Updater<ComposeUiNode>(comp).set(columnPolicy, setMeasurePolicy)
                val setLocals = n1.j_2.f
                Updater<ComposeUiNode>(comp).set(locals, setLocals)
                val setHash = n1.j_2.j
                // The hash goes through O2.N_2.v only when comp.O is set or comp.Q() differs from
                // it. An unchanged hash on a later pass skips that call.
                if (comp.O || comp.Q() != hash) {
                    O2.N_2.v(hash, comp, hash, setHash)
                }
                val setModifier = n1.j_2.d
                Updater<ComposeUiNode>(comp).set(materialized, setModifier)
                val innerModifier = base.fillMaxWidth(1.0f).padding(12f, 0.0f, 2).padding(
                    0.0f, 32f, 0.0f, 20f, 5
                )
                val centerHorizontally = Alignment.f0
                val innerPolicy = columnMeasurePolicy(Arrangement.e, centerHorizontally, comp, 54)
                val innerHash = comp.P
                val innerLocals = comp.n()
                val innerMaterialized = comp.materialize(innerModifier)
                if (!hasApplier) {
                    invalidApplier()
                    throw NullPointerException()
                }
                comp.g0()
                if (comp.O) {
                    comp.m(constructor)
                } else {
                    comp.p0()
                }
                Updater<ComposeUiNode>(comp).set(innerPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(comp).set(innerLocals, setLocals)
                if (comp.O || comp.Q() != innerHash) {
                    O2.N_2.v(innerHash, comp, innerHash, setHash)
                }
                Updater<ComposeUiNode>(comp).set(innerMaterialized, setModifier)
                // The title and the amount share typography field i and colour i(). The amount
                // alone overrides font size and line height with the values from ng.c_2.M(34) and
                // ng.c_2.M(36).
                val title = com.google.firebase.components.i.K(2131887886, comp)
                val typographyLocal = LocalTypography
                val titleStyle = (comp.l(typographyLocal) as Typography).i
                val colorsLocal = LocalColors
                Text(
                    title, null, (comp.l(colorsLocal) as Colors).i(), 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, titleStyle, comp, 0, 0, 65530
                )
                // A null currency still leaves the separating space: total 120 with currency EUR
                // gives "120 EUR", and with null currency it gives "120 ".
                val amount = total.toString() + " " + (currency ?: "")
                val amountStyle = (comp.l(typographyLocal) as Typography).i
                val fontSize = ng.c_2.M(34)
                val lineHeight = ng.c_2.M(36)
                Text(
                    amount, null, (comp.l(colorsLocal) as Colors).i(), fontSize, null, null, null, 0L, null, null,
                    lineHeight, 2, false, 1, 0, null, amountStyle, comp, 3072, 3126, 54258
                )
                // Two comp.s(true) calls follow the two comp.g0() calls above, one for each
                // column, inner column first.
                comp.s(true)
                comp.s(true)
            }
            val scope = comp.w()
            if (scope != null) {
                // Ba.w_2 receives currency before total, the reverse of the parameter order.
                scope.d = Ba.w_2(currency, total, changed, 4)
            }
        }

        /**
         * Lays out a column from modifier and picks its content by the runtime type of state.
         * j8.a_2 shows k8.a_2, j8.b_2 shows cj.a_2.b with state.a and onClick, and j8.c_2 either
         * invokes a callback or shows ConfirmDialog. Any other value, null included, adds nothing.
         */
        @JvmStatic
        fun StateContent(modifier: p_2, state: j8.d_2?, onClick: Zb.e_2?, composer: Composer, changed: Int) {
            val comp = composer as B0.t_2
            comp.e0(1616026951)
            // comp.g checks modifier and state, and comp.i checks onClick. The skip test keeps
            // 0x2db and needs 146, which is 2 + 16 + 128, so all three checks must have returned
            // false.
            var dirty = if ((changed and 0xe) == 0) (if (comp.g(modifier)) 4 else 2) or changed else changed
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (comp.g(state)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (comp.i(onClick)) 256 else 128)
            }
            if ((dirty and 0x2db) == 146 && comp.G()) {
                comp.V()
            } else {
                val columnPolicy = columnMeasurePolicy(Arrangement.c, Alignment.e0, comp, 0)
                val hash = comp.P
                val locals = comp.n()
                val materialized = comp.materialize(modifier)
                val constructor = n1.j_2.b
                if (comp.a !is Applier<*>) {
                    invalidApplier()
                    throw NullPointerException()
                }
                comp.g0()
                if (comp.O) {
                    comp.m(constructor)
                } else {
                    comp.p0()
                }
                Updater<ComposeUiNode>(comp).set(columnPolicy, n1.j_2.g)
                Updater<ComposeUiNode>(comp).set(locals, n1.j_2.f)
                val setHash = n1.j_2.j
                if (comp.O || comp.Q() != hash) {
                    O2.N_2.v(hash, comp, hash, setHash)
                }
                Updater<ComposeUiNode>(comp).set(materialized, n1.j_2.d)
                // Each branch wraps its content between comp.c0 with its own integer and
                // comp.s(false), the empty default branch included.
                if (state is j8.a_2) {
                    comp.c0(-83015668)
                    k8.a_2.a(0, comp)
                    comp.s(false)
                } else if (state is j8.b_2) {
                    comp.c0(-83013162)
                    // (dirty shr 3) and 0x70 moves onClick's bits from 0x380 down to the second
                    // argument slot of cj.a_2.b; for example, 256 becomes 32.
                    cj.a_2.b(state.a, onClick, comp, (dirty shr 3) and 0x70)
                    comp.s(false)
                } else if (state is j8.c_2) {
                    comp.c0(1721751476)
                    val onShown = state.b
                    val shown = state.a
                    // When shown is true, state.b is invoked during composition and nothing is
                    // drawn. When it is false, the dialog gets c, d and e together with state.b
                    // cast to ad.c_2, so a b of another type throws ClassCastException.
                    if (shown) {
                        onShown.invoke()
                    } else if (!shown) {
                        ConfirmDialog(state.c, state.d, state.e, onShown as ad.c_2, comp, 0)
                    }
                    comp.s(false)
                } else {
                    comp.c0(1722220754)
                    comp.s(false)
                }
                comp.s(true)
            }
            val scope = comp.w()
            if (scope != null) {
                scope.d = Xc.a_2(modifier, state, onClick, changed, 19)
            }
        }

        /**
         * Checks the three strings with comp.g and onConfirm with comp.i. It skips only when the
         * masked result is 1170, that is 2 + 16 + 128 + 1024, meaning every check returned false.
         * Otherwise it passes two remembered lambdas to D5.I0_2.m.
         */
        @JvmStatic
        fun ConfirmDialog(okLabel: String?, cancelLabel: String?, messageText: String?, onConfirm: ad.c_2?, composer: Composer, changed: Int) {
            val comp = composer as B0.t_2
            comp.e0(911168708)
            var dirty = if ((changed and 0xe) == 0) (if (comp.g(okLabel)) 4 else 2) or changed else changed
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (comp.g(cancelLabel)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (comp.g(messageText)) 256 else 128)
            }
            if (((if ((changed and 0x1c00) == 0) dirty or (if (comp.i(onConfirm)) 2048 else 1024) else dirty) and 0x16db) == 1170 && comp.G()) {
                comp.V()
            } else {
                // Each lambda is remembered under a fixed integer. f7.s_2 captures okLabel,
                // cancelLabel and messageText, and g7.a_2 captures onConfirm.
                D5.I0_2.m(
                    false,
                    rememberComposableLambda(-1492150442, comp, f7.s_2(okLabel, cancelLabel, messageText)),
                    rememberComposableLambda(-19871849, comp, g7.a_2(onConfirm, 8)),
                    comp, 438, 0
                )
            }
            val scope = comp.w()
            if (scope != null) {
                scope.d = g8.b_2(okLabel, cancelLabel, messageText, onConfirm, changed, 1)
            }
        }

        /**
         * Shows a title from a string resource with typography f and padding values 24 and 12.
         * Below it sits a container with an 8-unit rounded shape, whose content lambda captures
         * classification and onClick.
         */
        @JvmStatic
        fun TripCategoryHeader(classification: TripClassification, onClick: (Any) -> Unit, composer: Composer, changed: Int) {
            val comp = composer as B0.t_2
            comp.e0(1614060046)
            val dirty = if ((changed and 0xe) == 0) (if (comp.g(classification)) 4 else 2) or changed else changed
            // comp.g checks classification and comp.i checks onClick. As in ItemHeader, the masked
            // value 18 means both checks returned false, and only then, with comp.G() true, is the
            // body skipped.
            if (((if ((changed and 0x70) == 0) dirty or (if (comp.i(onClick)) 32 else 16) else dirty) and 0x5b) == 18 && comp.G()) {
                comp.V()
            } else {
                val base = Modifier.a
                val titleModifier = base.padding(0.0f, 24f, 0.0f, 12f, 5)
                Text(
                    com.google.firebase.components.i.K(2131888311, comp), titleModifier, 0L, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, (comp.l(LocalTypography) as Typography).f, comp, 48, 0, 65532
                )
                // rememberComposableLambda keeps ic.b_2 under a fixed integer, so the container's
                // content is built from classification and onClick.
                com.google.firebase.components.i.c(
                    base, RoundedCornerShape(8f), 0L, null, 0.0f,
                    rememberComposableLambda(-170420021, comp, ic.b_2(classification, onClick, 0)), comp, 1572870, 60
                )
            }
            val scope = comp.w()
            if (scope != null) {
                scope.d = W9.a_2(classification, onClick, changed, 23)
            }
        }

        /**
         * Builds a column holding a row with an avatar and a weighted details column, an optional
         * phone button, an optional vehicle note card, a 12-unit spacer and a 1-unit divider.
         * There is no comp.G() test here, so the body runs on every call.
         */
        @JvmStatic
        fun DriverItem(driver: Driver, vehiclePictureUrl: String?, onEvent: q8.f_2?, hapticSupport: Boolean, composer: Composer, changed: Int) {
            val comp = composer as B0.t_2
            comp.e0(1219299951)
            // darkTheme comes from isSystemInDarkTheme. Bits 0x1c00, the fourth argument slot, are
            // cleared from changed, and the restart at the end passes darkTheme in the position of
            // hapticSupport.
            val darkTheme = isSystemInDarkTheme(comp)
            val changedWithoutTheme = changed and 0x1c00.inv()
            val base = Modifier.a
            // One 36-unit circular modifier is shared by all three avatar fallbacks below.
            val avatarModifier = base.size(36f).clip(CircleShape)
            val top = Arrangement.c
            val start = Alignment.e0
            val columnPolicy = columnMeasurePolicy(top, start, comp, 0)
            val hash = comp.P
            val locals = comp.n()
            val materialized = comp.materialize(base)
            val constructor = n1.j_2.b
            val hasApplier = comp.a is Applier<*>
            val noText: String? = null
            if (!hasApplier) {
                invalidApplier()
                throw NullPointerException()
            }
            comp.g0()
            if (comp.O) {
                comp.m(constructor)
            } else {
                comp.p0()
            }
            val setMeasurePolicy = n1.j_2.g
            Updater<ComposeUiNode>(comp).set(columnPolicy, setMeasurePolicy)
            val setLocals = n1.j_2.f
            Updater<ComposeUiNode>(comp).set(locals, setLocals)
            val setHash = n1.j_2.j
            if (comp.O || comp.Q() != hash) {
                O2.N_2.v(hash, comp, hash, setHash)
            }
            val setModifier = n1.j_2.d
            Updater<ComposeUiNode>(comp).set(materialized, setModifier)
            val fullWidth = base.fillMaxWidth(1.0f)
            val spacing = 8f
            val rowModifier = fullWidth.padding(spacing, 0.0f, 2)
            val centerVertically = Alignment.c0
            // The row spaces its children by 8 through Arrangement.g and centers them vertically.
            // The same 8 is also used as the row's padding value.
            val rowPolicy = rowMeasurePolicy(Arrangement.g(spacing), centerVertically, comp, 54)
            val rowHash = comp.P
            val rowLocals = comp.n()
            val rowMaterialized = comp.materialize(rowModifier)
            if (!hasApplier) {
                invalidApplier()
                throw NullPointerException()
            }
            comp.g0()
            if (comp.O) {
                comp.m(constructor)
            } else {
                comp.p0()
            }
            Updater<ComposeUiNode>(comp).set(rowPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(comp).set(rowLocals, setLocals)
            if (comp.O || comp.Q() != rowHash) {
                O2.N_2.v(rowHash, comp, rowHash, setHash)
            }
            Updater<ComposeUiNode>(comp).set(rowMaterialized, setModifier)
            // The avatar falls back from the image URL to the raw image and then to a gender icon.
            val imageUrl = driver.imageUrl
            comp.c0(-170065173)
            // unit acts as a drawn flag: it is non-null after the URL branch draws and null
            // otherwise. The second branch reuses done, which stays Unit unless image is null.
            // Example: a null URL with an image present draws the raw image only, and both null
            // fall through to the gender icon.
            var done: Unit? = Unit
            val scale = ContentScale.e
            var unit: Unit?
            if (imageUrl == null) {
                unit = null
            } else {
                D5.w0_2.w(avatarModifier, null, imageUrl, null, null, null, scale, null, null, 0.0f, null, null, comp, 1572864, 0, 4026)
                unit = done
            }
            comp.s(false)
            comp.c0(-170065441)
            if (unit == null) {
                val image = driver.image
                if (image == null) {
                    done = null
                } else {
                    D5.w0_2.w(avatarModifier, d.c_2.N(image), null, null, null, null, scale, null, null, 0.0f, null, null, comp, 1572928, 0, 4028)
                }
                unit = done
            }
            comp.s(false)
            comp.c0(-170065032)
            if (unit == null) {
                val gender: Gender? = driver.gender
                val genderIndex = if (gender == null) {
                    -1
                } else {
                    // A null gender becomes -1. Otherwise the ordinal is mapped through the
                    // switch-map array. Mapped values 1 and 2 each pick their own drawable id, and
                    // every other value, -1 included, falls to the third.
                    v8.p_2.`$SwitchMap$com$quavatra$biz$api$msc$model$Gender`[gender.ordinal]
                }
                D5.w0_2.w(
                    avatarModifier, null, null,
                    if (genderIndex != 1) (if (genderIndex != 2) 2131165683 else 2131165682) else 2131165684,
                    null, null, scale, null, null, 0.0f, null, null, comp, 1572864, 0, 4022
                )
            }
            comp.s(false)
            if (!(1.0f > 0.0)) {
                val message = O2.N_2.k(1.0f, "invalid weight ", "; must be greater than zero")
                throw IllegalArgumentException(message.toString())
            }
            // Weight 1 is capped at Float.MAX_VALUE and fill is true, so the details column takes
            // the row width its unweighted siblings leave.
            val weight = LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true)
            val detailsPolicy = columnMeasurePolicy(top, start, comp, 0)
            val detailsHash = comp.P
            val detailsLocals = comp.n()
            val detailsMaterialized = comp.materialize(weight)
            if (!hasApplier) {
                invalidApplier()
                throw NullPointerException()
            }
            comp.g0()
            if (comp.O) {
                comp.m(constructor)
            } else {
                comp.p0()
            }
            Updater<ComposeUiNode>(comp).set(detailsPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(comp).set(detailsLocals, setLocals)
            if (comp.O || comp.Q() != detailsHash) {
                O2.N_2.v(detailsHash, comp, detailsHash, setHash)
            }
            Updater<ComposeUiNode>(comp).set(detailsMaterialized, setModifier)
            val name = driver.name
            comp.c0(181952097)
            // With a null name, neither the name nor the gender and age subtitle is drawn.
            if (name != null) {
                val typographyLocal = LocalTypography
                val nameStyle = (comp.l(typographyLocal) as Typography).i
                val colorsLocal = LocalColors
                Text(
                    name, null, (comp.l(colorsLocal) as Colors).e(), 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, nameStyle, comp, 0, 0, 65530
                )
                val gender: Gender? = driver.gender
                val age = driver.age
                comp.c0(-866844048)
                val genderIndex = if (gender == null) {
                    -1
                } else {
                    v8.p_2.`$SwitchMap$com$quavatra$biz$api$msc$model$Gender`[gender.ordinal]
                }
                val genderLabel: String?
                if (genderIndex != -1) {
                    val groupKey: Int
                    val labelRes: Int
                    if (genderIndex != 1) {
                        if (genderIndex != 2) {
                            if (genderIndex != 3) {
                                throw A4.k_2.d(-2031820367, comp, false)
                            }
                            groupKey = -2031585637
                            labelRes = 2131887013
                        } else {
                            groupKey = -2031587750
                            labelRes = 2131887012
                        }
                    } else {
                        groupKey = -2031589892
                        labelRes = 2131887011
                    }
                    genderLabel = A4.k_2.h(comp, groupKey, labelRes, comp, false)
                } else {
                    comp.c0(1445412044)
                    comp.s(false)
                    genderLabel = null
                }
                // The array of gender label and age text, either of which may be null, goes
                // through lj.k_2.i0. d.f_2.C then joins the result with ", ".
                val subtitle = d.f_2.C(
                    ", ",
                    lj.k_2.i0(
                        arrayOf(
                            genderLabel,
                            if (age != null) {
                                // age goes through toInt() before it is placed in the format
                                // arguments for the string resource.
                                com.google.firebase.components.i.L(2131887916, arrayOf<Any?>(age.toInt()), comp)
                            } else {
                                noText
                            }
                        )
                    )
                )
                comp.s(false)
                comp.c0(181963859)
                // A null subtitle draws nothing. Otherwise it uses typography j and colour e()
                // passed through Color.b with 0.6.
                if (subtitle != null) {
                    val subtitleStyle = (comp.l(typographyLocal) as Typography).j
                    Text(
                        subtitle, null, Color.b(0.6f, (comp.l(colorsLocal) as Colors).e()), 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, subtitleStyle, comp, 0, 0, 65530
                    )
                }
                comp.s(false)
            }
            comp.s(false)
            comp.s(true)
            val phoneNumber = driver.phoneNumber
            comp.c0(-170009886)
            // The button appears only for a non-null phoneNumber, with onEvent, a circle shape and
            // a 1-unit border. The flags move onEvent's bits from 0x380 down to 0xe and add
            // 0x30000000.
            if (phoneNumber != null) {
                com.google.android.gms.common.api.internal.A_2.i(
                    onEvent, null, false, null, CircleShape, BorderStroke(1f, g_2.D(2131034353, comp)), null, null, v8.m_2.a,
                    comp, ((changedWithoutTheme shr 6) and 0xe) or 0x30000000, 414
                )
            }
            A4.k_2.v(comp, false, true, -698266528)
            // The note card appears only for a non-null vehiclePictureUrl. Its corner values are
            // 2, 12, 12 and 24 in RoundedCornerShape order, and its content lambda captures the
            // URL.
            if (vehiclePictureUrl != null) {
                val padding = 12f
                val noteModifier = base.padding(52f, 6f, padding, 0.0f, 8).fillMaxWidth(
                    1.0f
                )
                // The background and border colour resources are chosen by darkTheme, which is
                // read once at the top and used for both.
                val background = g_2.D(if (darkTheme) 2131034196 else 2131034197, comp)
                com.google.firebase.components.i.c(
                    noteModifier, RoundedCornerShape(2f, padding, padding, 24f), background,
                    BorderStroke(1f, g_2.D(if (darkTheme) 2131034199 else 2131034200, comp)), 0.0f,
                    rememberComposableLambda(-737508838, comp, Ba.x_2(vehiclePictureUrl, 13)), comp, 1572864, 40
                )
            }
            comp.s(false)
            // The 12-unit spacer and the 1-unit full-width divider close the item, so consecutive
            // items are separated even when the note card is absent.
            Spacer(base.height(12f), comp)
            Spacer(
                androidx.compose.foundation.a_2.a(
                    base.height(1f).fillMaxWidth(1.0f),
                    g_2.D(2131035110, comp), RectangleShape
                ),
                comp
            )
            comp.s(true)
            val scope = comp.w()
            if (scope != null) {
                scope.d = A5.o_2(driver, vehiclePictureUrl, onEvent, darkTheme, changed)
            }
        }

        /**
         * Remembers a title and a validity flag. It then shows g_2.j full screen when state equals
         * lb.w_2.c, and otherwise a screen built from three remembered lambdas: one with the
         * title, one with state and validity, and one with the remaining slots.
         */
        @JvmStatic
        fun ViewStateScreen(
            noContentTxt: String?, state: lb.x_2, topPadding: i9.a_2?,
            internetTimeout: i9.a_2?, appBar: lb.f_2?,
            header: lb.f_2?, padding: i9.a_2?,
            noDataLabelId: Aa.e_2?, noConnectionLabelId: i9.a_2?,
            startAnimation: c6.a_2?, stopAnimation: c6.a_2?, noDataAnimation: c6.a_2?,
            noConnectionAnimation: c6.a_2?, bannerPadding: i9.a_2?,
            composer: Composer, changed: Int, changed1: Int
        ) {
            val comp = composer as B0.t_2
            comp.e0(1072460152)
            comp.c0(-314714478)
            var canSubmit = true
            // The first slot's bits XOR 6 above 4 mean comp.g decides, and bits exactly 4 count as
            // changed. Example: bits 0 give 6, so comp.g is asked. Bits 2 give 4 and bits 6 give
            // 0, so neither test passes.
            val titleChanged = ((changed and 0xe) xor 6) > 4 && comp.g(noContentTxt) || (changed and 6) == 4
            var title = comp.Q()
            val empty = Composer.a
            // When nothing changed and comp.Q() is not Composer.a, the stored title is reused. A
            // null noContentTxt is stored as the empty string.
            if (titleChanged || title == empty) {
                title = noContentTxt ?: ""
                comp.m0(title)
            }
            val titleText = title as String
            comp.s(false)
            comp.c0(-314711306)
            // Validity is recomputed whenever comp.g(state) is true or nothing is stored yet.
            // Unlike the title, it uses no bits from changed.
            val stateChanged = comp.g(state)
            var valid = comp.Q()
            if (stateChanged || valid == empty) {
                // Valid only when no field is blank, the damage report is complete and the
                // attachments are neither failed nor more than 15.
                if (state is lb.s_2) {
                    val fields = state.a().a as Iterable<*>
                    if (fields.any { (it as nb.d_2).c.isBlank() }) {
                        canSubmit = false
                    } else if (!state.a().c.c.isBlank()) {
                        // Only a CAR_DAMAGE_REPORT entry whose c is true demands a non-blank f.
                        // Without such an entry, or with c false, f is not checked. Example: c
                        // true with a blank f makes canSubmit false.
                        val torreTix = (state.a().b as Iterable<*>)
                            .firstOrNull { (it as nb.a_2).b == nb.b_2.CAR_DAMAGE_REPORT } as nb.a_2?
                        if (torreTix == null || !torreTix.c || !state.a().f.isBlank()) {
                            val attachments = state.a().d as Iterable<*>
                            if (attachments.any { (it as Q4.l_2).f }) {
                                canSubmit = false
                            } else if (state.a().d.size > 15) {
                                canSubmit = false
                            }
                        } else {
                            canSubmit = false
                        }
                    } else {
                        canSubmit = false
                    }
                } else {
                    // Any state other than lb.s_2, null included, is invalid, so validity can
                    // become true only for that subtype.
                    canSubmit = false
                }
                valid = canSubmit
                comp.m0(valid)
            }
            val isValid = valid as Boolean
            comp.s(false)
            // An equality test against lb.w_2.c, not a type test, selects this branch.
            // internetTimeout's bits 0x1c00 pass straight through, with 6 added.
            if (state == lb.w_2.c) {
                comp.c0(-314701198)
                g_2.j(Modifier.fillMaxSize(), 0, 0, internetTimeout, comp, (changed and 0x1c00) or 6)
                comp.s(false)
            } else {
                comp.c0(-314695286)
                // lb.i gets the title and topPadding, L8.i gets state, bannerPadding and validity,
                // and lb.j_2 gets state plus the label, animation and layout slots.
                com.google.firebase.messaging.e_2.f(
                    "", null, false, false, false, 0L, null,
                    rememberComposableLambda(-1930661567, comp, lb.i(titleText, topPadding, 0)),
                    rememberComposableLambda(-788313982, comp, L8.i(state, bannerPadding, isValid, 2)), null, null, 0L, null,
                    rememberComposableLambda(
                        605163825, comp,
                        lb.j_2(
                            state, noConnectionAnimation, appBar, header, padding, noDataLabelId, noConnectionLabelId,
                            startAnimation, stopAnimation, noDataAnimation
                        )
                    ),
                    comp, 113246214, 3072, 7806
                )
                comp.s(false)
            }
            val scope = comp.w()
            if (scope != null) {
                scope.d = lb.k_2(
                    noContentTxt, state, topPadding, internetTimeout, appBar, header, padding, noDataLabelId,
                    noConnectionLabelId, startAnimation, stopAnimation, noDataAnimation, noConnectionAnimation,
                    bannerPadding, changed, changed1
                )
            }
        }

        /**
         * Fills in defaults for contentPadding and userScrollEnabled. It remembers a grid state, a
         * fling behaviour and a slot calculator keyed on cells, horizontalArrangement and padding,
         * then forwards everything to g_2.m.
         */
        @JvmStatic
        fun CollapsibleGroup(
            cells: GridCells, modifier: p_2, state: LazyGridState?, contentPadding: PaddingValues?,
            reverseLayout: Boolean, verticalArrangement: Arrangement.Vertical, horizontalArrangement: Arrangement.Horizontal,
            flingBehavior: FlingBehavior?, userScrollEnabled: Boolean, content: Function1<Any?, Unit>,
            composer: Composer, changed: Int, defaults: Int
        ) {
            val comp = composer as B0.t_2
            comp.e0(1485410512)
            var dirty = if ((changed and 6) == 0) (if (comp.g(cells)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (comp.g(modifier)) 32 else 16)
            }
            // Bits 0x80 for the state slot are set without asking comp. Further down, 0x6000 and
            // 0x400000 are set the same way for the reverse-layout and fling slots.
            if ((changed and 0x180) == 0) {
                dirty = dirty or 0x80
            }
            // With bit 8 of defaults set, the padding slot is marked 0xc00 without checking
            // contentPadding. padding is later replaced by d0.m0_2 built from four zeros.
            val defaultPadding = defaults and 8
            var padding: PaddingValues? = contentPadding
            if (defaultPadding != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (comp.g(contentPadding)) 2048 else 1024)
            }
            var dirty2 = dirty or 0x6000
            if ((changed and 0x30000) == 0) {
                dirty2 = dirty2 or (if (comp.g(verticalArrangement)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty2 = dirty2 or (if (comp.g(horizontalArrangement)) 1048576 else 524288)
            }
            if ((0xc00000 and changed) == 0) {
                dirty2 = dirty2 or 0x400000
            }
            val defaultScroll = defaults and 0x100
            var scrollEnabled = userScrollEnabled
            if (defaultScroll != 0) {
                dirty2 = dirty2 or 0x6000000
            } else if ((0x6000000 and changed) == 0) {
                dirty2 = dirty2 or (if (comp.h(userScrollEnabled)) 67108864 else 33554432)
            }
            val dirty3 = if ((0x30000000 and changed) == 0) dirty2 or (if (comp.i(content)) 536870912 else 268435456) else dirty2
            var reverse = reverseLayout
            val gridState: LazyGridState?
            val fling: FlingBehavior?
            if ((dirty3 and 0x12492493) == 306783378 && comp.G()) {
                comp.V()
                gridState = state
                fling = flingBehavior
            } else {
                comp.X()
                val empty = Composer.a
                val finalDirty: Int
                // When the lowest bit of changed is set and comp.E() is false, state and
                // flingBehavior are used as given. Otherwise the defaults below are computed.
                if ((changed and 1) != 0 && !comp.E()) {
                    comp.V()
                    // 0xfe3ffc7f clears bits 0x380 and 0x1c00000, the state and fling slots, on
                    // both paths.
                    finalDirty = dirty3 and 0xfe3ffc7f.toInt()
                    gridState = state
                    fling = flingBehavior
                } else {
                    val noInputs = arrayOf<Any?>()
                    val saver = LazyGridState.t
                    // The initializer e0.y_2(0, 0, 1) is built when either comp.e(0) call is true
                    // or comp.Q() returns Composer.a. It is then handed to a.a_2.L with
                    // LazyGridState.t.
                    val initChanged = comp.e(0) or comp.e(0)
                    var init = comp.Q()
                    if (initChanged || init == empty) {
                        init = e0.y_2(0, 0, 1)
                        comp.m0(init)
                    }
                    gridState = a.a_2.L(noInputs, saver, null, init as Function0<*>, comp, 0, 4) as LazyGridState
                    if (defaultPadding != 0) {
                        val zero = 0f
                        padding = d0.m0_2(zero, zero, zero, zero)
                    } else {
                        padding = contentPadding
                    }
                    // A new a0.q_2 is built from the spline decay only when comp.g reports the
                    // spec as changed or nothing is stored yet.
                    val flingSpec = rememberSplineBasedDecay(comp)
                    val specChanged = comp.g(flingSpec)
                    var remembered = comp.Q()
                    if (specChanged || remembered == empty) {
                        remembered = a0.q_2(flingSpec)
                        comp.m0(remembered)
                    }
                    val defaultFling = remembered as a0.q_2
                    finalDirty = dirty3 and 0xfe3ffc7f.toInt()
                    if (defaultScroll != 0) {
                        fling = defaultFling
                        reverse = false
                        scrollEnabled = true
                    } else {
                        fling = defaultFling
                        reverse = false
                    }
                }
                comp.t()
                val shifted = finalDirty shr 3
                // keyDirty gathers three slots: cells from 0xe, horizontalArrangement moved from
                // 0x380000 down into 0x70, and padding moved from 0x1c00 into 0x380. Example:
                // finalDirty 0x100000 gives 0x20, which counts as changed.
                val keyDirty = (finalDirty and 0xe) or ((finalDirty shr 15) and 0x70) or (shifted and 0x380)
                val inputsChanged = (((keyDirty and 0xe) xor 6) > 4 && comp.g(cells) || (keyDirty and 6) == 4) or
                        (((keyDirty and 0x70) xor 0x30) > 32 && comp.g(horizontalArrangement) || (keyDirty and 0x30) == 32) or
                        (((keyDirty and 0x380) xor 0x180) > 256 && comp.g(padding) || (keyDirty and 0x180) == 256)
                var slots = comp.Q()
                if (inputsChanged || slots == empty) {
                    // The calculator wraps Aa.i(29, padding, cells, horizontalArrangement), so a
                    // change to any of those three rebuilds it on the next pass.
                    slots = f0.c_2(Aa.i(29, padding, cells, horizontalArrangement))
                    comp.m0(slots)
                }
                val slotsCalculator = slots as f0.c_2
                val shiftedDirty = finalDirty shl 9
                // The second flag word moves content's bits 28 to 30 down by 27 into 0xe.
                g_2.m(
                    modifier, gridState, slotsCalculator, padding, reverse, fling, scrollEnabled, verticalArrangement,
                    horizontalArrangement, content, comp,
                    (shifted and 0xe) or 0x30000 or (finalDirty and 0x1c00) or (0xe000 and finalDirty) or
                            (shifted and 0x1c00000) or (0xe000000 and shiftedDirty) or (shiftedDirty and 0x70000000),
                    (finalDirty shr 27) and 0xe
                )
            }
            val scope = comp.w()
            if (scope != null) {
                // The restart receives the resolved gridState, padding, reverse and fling rather
                // than the raw parameters.
                scope.d = f0.e_2(
                    cells, modifier, gridState, padding, reverse, verticalArrangement, horizontalArrangement, fling,
                    scrollEnabled, content, changed, defaults
                )
            }
        }

        /**
         * Draws a full-size column centered horizontally, with a progress indicator under a top
         * padding of 48. With changed 0 and comp.G() true, the body is skipped.
         */
        @JvmStatic
        fun LoadingContent(changed: Int, composer: Composer) {
            val comp = composer as B0.t_2
            comp.e0(922869523)
            // Here changed is compared as a whole rather than by slots, because no argument
            // besides the composer is checked.
            if (changed == 0 && comp.G()) {
                comp.V()
            } else {
                val base = Modifier.a
                val fill: FillElement = Modifier.fillMaxSize()
                val centerHorizontally = Alignment.f0
                val columnPolicy = columnMeasurePolicy(Arrangement.c, centerHorizontally, comp, 48)
                val hash = comp.P
                val locals = comp.n()
                val materialized = comp.materialize(fill)
                val constructor = n1.j_2.b
                if (comp.a !is Applier<*>) {
                    invalidApplier()
                    throw NullPointerException()
                }
                comp.g0()
                if (comp.O) {
                    comp.m(constructor)
                } else {
                    comp.p0()
                }
                Updater<ComposeUiNode>(comp).set(columnPolicy, n1.j_2.g)
                Updater<ComposeUiNode>(comp).set(locals, n1.j_2.f)
                val setHash = n1.j_2.j
                if (comp.O || comp.Q() != hash) {
                    O2.N_2.v(hash, comp, hash, setHash)
                }
                Updater<ComposeUiNode>(comp).set(materialized, n1.j_2.d)
                CircularProgressIndicator(base.padding(0.0f, 48f, 0.0f, 0.0f, 13), 0L, 0.0f, comp, 6, 6)
                comp.s(true)
            }
            val scope = comp.w()
            if (scope != null) {
                scope.d = l9.d_2(changed, 15)
            }
        }

        /**
         * With changed 0 and comp.G() true, the body is skipped. Otherwise d2.b_2.k receives
         * r8.r_2.a and two strings taken from resource ids. EmptyState passes 10 to the same
         * l9.d_2 constructor that LoadingContent gives 15.
         */
        @JvmStatic
        fun EmptyState(changed: Int, composer: Composer) {
            val comp = composer as B0.t_2
            comp.e0(1315672896)
            if (changed == 0 && comp.G()) {
                comp.V()
            } else {
                d2.b_2.k(
                    null, r8.r_2.a,
                    com.google.firebase.components.i.K(2131886378, comp),
                    com.google.firebase.components.i.K(2131886377, comp),
                    null, null, null, null, false, 0L, comp, 48, 1009
                )
            }
            val scope = comp.w()
            if (scope != null) {
                scope.d = l9.d_2(changed, 10)
            }
        }

        /**
         * Wraps onFieldUpdate in a remembered D5.s_2. It then passes value, the wrapper, label,
         * field and fixed KeyboardOptions to q_2.l, with the remaining arguments fixed at null or
         * false.
         */
        @JvmStatic
        fun FieldEditor(
            value: String?, onFieldUpdate: Function2<Any?, Any?, Unit>,
            label: String, field: Field,
            clipboard: P0.i?, readOnly: Boolean, we: String?,
            wrapLines: Boolean, composer: Composer, changed: Int
        ) {
            val comp = composer as B0.t_2
            comp.e0(201340546)
            comp.c0(80379882)
            // For slot 0x70, XOR 0x30 above 32 means the bits were 0 or 64 and up, so comp.g
            // decides. A slot of exactly 32 counts as changed, and 16 or 48 count as unchanged.
            val callbackChanged = ((changed and 0x70) xor 0x30) > 32 && comp.g(onFieldUpdate) || (changed and 0x30) == 32
            var callback = comp.Q()
            if (callbackChanged || callback == Composer.a) {
                callback = D5.s_2(onFieldUpdate, 17)
                comp.m0(callback)
            }
            val onUpdate = callback as Function2<*, *, *>
            comp.s(false)
            // The KeyboardOptions arguments are constants, so the same options are built on every
            // call.
            val options = KeyboardOptions(0, 3, 7, 115)
            val shifted = changed shl 3
            com.google.android.gms.common.api.internal.q_2.l(
                value, onUpdate, label, field, null, options, false, null, false, comp,
                (changed and 0x380) or 0x1008 or (0xe000 and changed) or (0x380000 and shifted) or
                        (0x1c00000 and shifted) or (shifted and 0xe000000),
                0
            )
            val scope = comp.w()
            if (scope != null) {
                scope.d = l0.u_2(value, onFieldUpdate, label, field, null, false, null, false, changed)
            }
        }

        /**
         * Remembers an I_2 observer, an L_2 position and an M_2 pointer block, all built from
         * onToggle and defaultVal. It then draws SelectionHandle with tag and a reversed flag read
         * through TextRange.f.
         */
        @JvmStatic
        fun SwitchRow(defaultVal: Boolean, tag: ResolvedTextDirection?, onToggle: app.flow.K_2, composer: Composer, changed: Int) {
            val comp = composer as B0.t_2
            comp.e0(-1344558920)
            var dirty = if ((changed and 6) == 0) (if (comp.h(defaultVal)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (comp.g(tag)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (comp.i(onToggle)) 256 else 128)
            }
            // 0x93 checks bit 0 and the low bit of each of the three slots. 146 needs all three to
            // read 2, which happens when comp.h, comp.g and comp.i all returned false.
            if ((dirty and 0x93) == 146 && comp.G()) {
                comp.V()
            } else {
                val startBits = dirty and 0xe
                // startBits equal to 4 mean defaultVal's slot reports a change, so both remembered
                // values are rebuilt even when onToggle is unchanged.
                val observerChanged = (startBits == 4) or comp.g(onToggle)
                var observer = comp.Q()
                val empty = Composer.a
                if (observerChanged || observer == empty) {
                    observer = app.flow.I_2(onToggle, defaultVal)
                    comp.m0(observer)
                }
                val handleObserver = observer as l0.n0_2
                val positionChanged = comp.i(onToggle) or (startBits == 4)
                var position = comp.Q()
                if (positionChanged || position == empty) {
                    position = app.flow.L_2(onToggle, defaultVal)
                    comp.m0(position)
                }
                val handlePosition = position as p0.i
                val reversed = TextRange.f(onToggle.l().b)
                val base = Modifier.a
                // Only a new observer, according to comp.i, rebuilds the pointer block.
                // pointerInput is also keyed on handleObserver, so a new observer restarts the
                // gesture handling.
                val pointerChanged = comp.i(handleObserver)
                var pointerInput = comp.Q()
                if (pointerChanged || pointerInput == empty) {
                    pointerInput = app.flow.M_2(handleObserver, null)
                    comp.m0(pointerInput)
                }
                // Shifting left by 3 and masking with 0x3f0 moves defaultVal's and tag's bits up
                // one slot each, to follow handlePosition, which SelectionHandle takes first.
                SelectionHandle(
                    handlePosition, defaultVal, tag, reversed, 0L,
                    base.pointerInput(handleObserver, pointerInput as Function2<*, *, *>), comp, (dirty shl 3) and 0x3f0
                )
            }
            val scope = comp.w()
            if (scope != null) {
                scope.d = I5.o_2(defaultVal, tag, onToggle, changed, 12)
            }
        }

        /**
         * Draws a 12-unit rounded container on colour i(). Its content lambda H6.e_2 captures
         * every argument except modifier, whose bits 0xe are the only ones forwarded, together
         * with 0x180000.
         */
        @JvmStatic
        fun InfoCard(
            modifier: p_2, section: y8.j_2?, details: y8.e_2?, text: String?, highlight: y8.h_2?,
            style: y8.k_2?, list: List<*>?, idList: Boolean, composer: Composer, changed: Int
        ) {
            val comp = composer as B0.t_2
            comp.e0(2008620173)
            com.google.firebase.components.i.c(
                modifier, RoundedCornerShape(12f), (comp.l(LocalColors) as Colors).i(), null, 0.0f,
                rememberComposableLambda(-1540189776, comp, H6.e_2(section, details, text, highlight, style, list, idList)),
                comp, (changed and 0xe) or 0x180000, 56
            )
            val scope = comp.w()
            if (scope != null) {
                scope.d = G4.o_2(modifier, section, details, text, highlight, style, list, idList, changed)
            }
        }

        /**
         * Keeps an expanded flag in a remembered MutableState that starts false, with a Cd.j_2
         * handler wired into the header row. It passes the flag and a lambda over items to
         * androidx.compose.animation.a_2.e.
         */
        @JvmStatic
        fun ExpandableList(items: List<*>?, composer: Composer, changed: Int) {
            val comp = composer as B0.t_2
            // A new state is created and stored only when A4.k_2.f returns Composer.a. Otherwise
            // the stored state object is reused.
            var expandedState = A4.k_2.f(comp, 624735152, -255137393)
            val empty = Composer.a
            if (expandedState == empty) {
                expandedState = mutableStateOf(false, B0.f0_2.f)
                comp.m0(expandedState)
            }
            val expanded = expandedState as MutableState<Any?>
            comp.s(false)
            val base = Modifier.a
            val columnPolicy = columnMeasurePolicy(Arrangement.c, Alignment.e0, comp, 0)
            val hash = comp.P
            val locals = comp.n()
            val materialized = comp.materialize(base)
            val constructor = n1.j_2.b
            val hasApplier = comp.a is Applier<*>
            if (!hasApplier) {
                invalidApplier()
                throw NullPointerException()
            }
            comp.g0()
            if (comp.O) {
                comp.m(constructor)
            } else {
                comp.p0()
            }
            val setMeasurePolicy = n1.j_2.g
            Updater<ComposeUiNode>(comp).set(columnPolicy, setMeasurePolicy)
            val setLocals = n1.j_2.f
            Updater<ComposeUiNode>(comp).set(locals, setLocals)
            val setHash = n1.j_2.j
            if (comp.O || comp.Q() != hash) {
                O2.N_2.v(hash, comp, hash, setHash)
            }
            val setModifier = n1.j_2.d
            Updater<ComposeUiNode>(comp).set(materialized, setModifier)
            val spacing = 4f
            val headerModifier = base.padding(spacing, 0.0f, 2).heightIn(
                    24f, 0.0f, 2
                ).clip(
                RoundedCornerShape(16f)
            )
            comp.c0(491908852)
            var toggle = comp.Q()
            // The handler has no key and is stored only once. It captures the state object itself
            // rather than its current value.
            if (toggle == empty) {
                toggle = Cd.j_2(20, expanded)
                comp.m0(toggle)
            }
            val onToggle = toggle as Function0<*>
            comp.s(false)
            // The clipped header modifier goes through androidx.compose.foundation.a_2.d together
            // with the toggle, and is then padded again by 4.
            val rowModifier = androidx.compose.foundation.a_2.d(headerModifier, false, null, onToggle, 7).padding(
                spacing, 0.0f, 2
            )
            val centerVertically = Alignment.c0
            val rowPolicy = rowMeasurePolicy(Arrangement.a, centerVertically, comp, 48)
            val rowHash = comp.P
            val rowLocals = comp.n()
            val rowMaterialized = comp.materialize(rowModifier)
            if (!hasApplier) {
                invalidApplier()
                throw NullPointerException()
            }
            comp.g0()
            if (comp.O) {
                comp.m(constructor)
            } else {
                comp.p0()
            }
            Updater<ComposeUiNode>(comp).set(rowPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(comp).set(rowLocals, setLocals)
            if (comp.O || comp.Q() != rowHash) {
                O2.N_2.v(rowHash, comp, rowHash, setHash)
            }
            Updater<ComposeUiNode>(comp).set(rowMaterialized, setModifier)
            val label = com.google.firebase.components.i.K(2131888392, comp)
            val color = g_2.D(2131034353, comp)
            val fontSize = ng.c_2.M(14)
            val expandedValue: State<Any?> = expanded
            Text(label, null, color, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, comp, 3072, 0, 131058)
            // The arrow points up while expanded and down while collapsed.
            D5.w0_2.k(
                base.padding(spacing, 0.0f, 0.0f, 0.0f, 14).rotate(
                        if (expandedValue.value as Boolean) -90.0f else 90.0f
                    ).size(
                    20f
                ),
                0L, comp, 0, 2
            )
            comp.s(true)
            // The value is read again here as a Boolean, so a stored non-Boolean would throw
            // ClassCastException. Items reach the content only through the Dc.j_2 lambda.
            androidx.compose.animation.a_2.e(
                expandedValue.value as Boolean, null, null, null, null,
                rememberComposableLambda(748679934, comp, Dc.j_2(4, items)), comp, 1572870, 30
            )
            comp.s(true)
            val scope = comp.w()
            if (scope != null) {
                scope.d = D5.X0_2(items, changed, 16)
            }
        }

        /**
         * Keeps entries whose c is not Gd.b_2.PUBLIC and whose e is true, and returns their a
         * values in the original order. A null from source.b() gives null, and an empty list gives
         * an empty ArrayList.
         */
        @JvmStatic
        fun collectNonPublicNames(source: mc.u_2): ArrayList<Any?>? {
            val list = source.b()
            val result: ArrayList<Any?>?
            if (list != null) {
                val filtered = ArrayList<Any?>()
                for (item in list as Iterable<*>) {
                    val entry = item as vc.b_2
                    // Both conditions must hold: a PUBLIC entry is dropped even when e is true.
                    if (entry.c != Gd.b_2.PUBLIC && entry.e) {
                        filtered.add(item)
                    }
                }
                result = ArrayList(filtered.size)
                for (item in filtered) {
                    result.add((item as vc.b_2).a)
                }
            } else {
                result = null
            }
            return result
        }

        /**
         * Builds the color set; bits of [defaults] select the theme colors for omitted values.
         */
        @JvmStatic
        fun textColors(textColor: Long, disabled: Long, clicked: Long, backgroundColor: Long, composer: Composer, defaults: Int): q0.i1_2 {
            var textColorValue = textColor
            var disabledValue = disabled
            var clickedValue = clicked
            var backgroundValue = backgroundColor
            // Bit 1 takes the text colour from Colors.d. Bit 2 copies the already resolved text
            // colour into disabled, so with both bits set the two match. Bits 8 and 0x10 take
            // clicked and background from colours i() and e().
            if ((defaults and 1) != 0) {
                val colorsLocal = LocalColors
                textColorValue = (((composer as B0.t_2).l(colorsLocal) as Colors).d.value as Color).a
            }
            if ((defaults and 2) != 0) {
                disabledValue = textColorValue
            }
            if ((defaults and 8) != 0) {
                val colorsLocal = LocalColors
                clickedValue = ((composer as B0.t_2).l(colorsLocal) as Colors).i()
            }
            if ((defaults and 0x10) != 0) {
                val colorsLocal = LocalColors
                backgroundValue = ((composer as B0.t_2).l(colorsLocal) as Colors).e()
            }
            val contentLocal = app.compose.content2.Q0_2.a
            val comp = composer as B0.t_2
            val content = (comp.l(contentLocal) as Color).a
            val colorsLocal = LocalColors
            if ((comp.l(colorsLocal) as Colors).j()) {
                content.luminance()
            } else {
                content.luminance()
            }
            // Each derived colour applies 0.38 to its input through Color.b and combines the
            // result with F0_2.i().
            val disabledTextColor = Color.b(0.38f, textColorValue).compositeOver((comp.l(colorsLocal) as Colors).i())
            val content2 = (comp.l(contentLocal) as Color).a
            if ((comp.l(colorsLocal) as Colors).j()) {
                content2.luminance()
            } else {
                content2.luminance()
            }
            val disabledBackgroundColor = Color.b(0.38f, disabledValue).compositeOver((comp.l(colorsLocal) as Colors).i())
            val content3 = (comp.l(contentLocal) as Color).a
            if ((comp.l(colorsLocal) as Colors).j()) {
                content3.luminance()
            } else {
                content3.luminance()
            }
            val clickedTextColor = Color.b(0.38f, clickedValue).compositeOver((comp.l(colorsLocal) as Colors).i())
            val content4 = (comp.l(contentLocal) as Color).a
            if ((comp.l(colorsLocal) as Colors).j()) {
                content4.luminance()
            } else {
                content4.luminance()
            }
            val clickedBackgroundColor = Color.b(0.38f, backgroundValue).compositeOver((comp.l(colorsLocal) as Colors).i())

            // Returns, in order, the text colour, disabled through Color.b with 0.54, clicked, and
            // background through Color.b with 0.38. Then come the four derived colours, two of
            // which go through Color.b again with 0.54 and 0.38.
            return q0.i1_2(
                textColorValue,
                Color.b(0.54f, disabledValue),
                clickedValue,
                Color.b(0.38f, backgroundValue),
                disabledTextColor,
                Color.b(0.54f, disabledBackgroundColor),
                clickedTextColor,
                Color.b(0.38f, clickedBackgroundColor)
            )
        }

        /**
         * A null path becomes a null File rather than throwing here.
         * io.sentry.instrumentation.file.d_2.d receives the file and trackingStream, and its
         * result feeds the constructor. FileNotFoundException may leave that step.
         */
        @JvmStatic
        @Throws(FileNotFoundException::class)
        fun tracedFileStream(path: String?, trackingStream: FileInputStream?): io.sentry.instrumentation.file.d_2 {
            return io.sentry.instrumentation.file.d_2(
                io.sentry.instrumentation.file.d_2.d(if (path != null) File(path) else null, trackingStream)
            )
        }

        /**
         * Works like tracedFileStream but takes the File directly, so a null file is passed
         * through as it is.
         */
        @JvmStatic
        @Throws(FileNotFoundException::class)
        fun tracedFileInputStream(file: File?, trackingStream: FileInputStream?): io.sentry.instrumentation.file.d_2 {
            return io.sentry.instrumentation.file.d_2(io.sentry.instrumentation.file.d_2.d(file, trackingStream))
        }

        /**
         * When io.sentry.util.e_2.a is true, the parent span comes from Sentry.b().k(), and
         * otherwise from Sentry.b().a().
         */
        @JvmStatic
        fun tracedFileDescriptorStream(fileInputStream: FileInputStream?, fileDescriptor: FileDescriptor?): io.sentry.instrumentation.file.d_2 {
            val parent: ISpan? =
                if (io.sentry.util.e_2.a) Sentry.b().k()
                else Sentry.b().a()

            // A null parent leaves span null. Otherwise parent.r gets the operation name
            // file.read, and that span, the stream and Sentry.b().u() are packed into
            // TypeParameterUpperBoundEraser for the constructor.
            val span = parent?.r("file.read")
            val options: SentryOptions = Sentry.b().u()
            val initData = TypeParameterUpperBoundEraser(null, span, fileInputStream, options, 18)
            return io.sentry.instrumentation.file.d_2(initData, fileDescriptor)
        }

        /**
         * Searches only the subtrees of the direct children, in child order, and returns the first
         * hit. The parent itself is never matched, even when its own id equals childId. A null or
         * non-ViewGroup parent gives null.
         */
        @JvmStatic
        fun findChildViewById(childId: Int, parent: View?): View? {
            if (parent is ViewGroup) {
                val g = parent
                val count = g.childCount
                for (i in 0 until count) {
                    val view = g.getChildAt(i)
                    // findViewById on a child also matches that child itself, so a direct child
                    // with childId is returned before any deeper match in later siblings.
                    val result = view.findViewById<View>(childId)
                    if (result != null) {
                        return result
                    }
                }
            }
            return null
        }

        /**
         * The return type is Nothing, so the method never returns normally. gl.P.h receives
         * klassName and the base class, and if that call returns, a NullPointerException follows.
         */
        @JvmStatic
        fun throwUnknownSubtype(serializer: c_2, decoder: fl.a_2, klassName: String?): Nothing {
            decoder.a()
            val baseClass: KClass<*> = serializer.a
            kotlin.jvm.internal.C_2.f(1, null)
            gl.P.h(klassName, baseClass)
            throw NullPointerException()
        }

        /**
         * Returns serializer unchanged when descriptor.c() is true, and otherwise wraps it in
         * gl.N_2.
         */
        @JvmStatic
        fun makeNullable(serializer: KSerializer<Any?>): KSerializer<Any?> {
            return if (serializer.descriptor.c()) serializer else gl.N_2(serializer)
        }

        /**
         * Looks key up in config.a and returns what it finds, so a missing key and a stored null
         * both give null.
         */
        @JvmStatic
        fun getOptionalExtension(config: SemanticsPropertyReceiver, key: SemanticsPropertyKey): Any? {
            val value = config.a[key]
            return if (value == null) null else value
        }

        /**
         * Bit 8 of defaults forces useTypeTable to false and bit 0x10 forces useTypeParameters to
         * false, and ignoreFlags is always true. Example: defaults 0x18 with both inputs true
         * passes false, false and true.
         */
        @JvmStatic
        fun findPropertySignatureWithDefaults(
            proto: ProtoBuf.Property,
            nameResolver: jk.f_2,
            typeTable: B0.y0_2,
            useTypeTable: Boolean,
            useTypeParameters: Boolean,
            defaults: Int
        ): fk.w_2? {
            return findPropertySignature(
                proto, nameResolver, typeTable,
                if ((defaults and 8) != 0) false else useTypeTable,
                if ((defaults and 0x10) != 0) false else useTypeParameters,
                true
            )
        }

        /**
         * Returns null when proto lacks the kk.k_2.d extension. When useTypeTable is true, the
         * answer comes only from lk.i.b and q_2.z, and useTypeParameters is ignored. Every other
         * case below that does not return a signature returns null.
         */
        @JvmStatic
        fun findPropertySignature(
            proto: ProtoBuf.Property,
            nameResolver: jk.f_2,
            typeTable: B0.y0_2,
            useTypeTable: Boolean,
            useTypeParameters: Boolean,
            ignoreFlags: Boolean
        ): fk.w_2? {
            val signatureExtension = kk.k_2.d
            // com.google.firebase.messaging.e_2.K reads the extension, and its result is cast to
            // kk.e_2?. A null result returns null at once.
            val propertySignature = com.google.firebase.messaging.e_2.K(proto, signatureExtension) as kk.e_2? ?: return null

            // A null from lk.i.b returns null without falling through to the type-parameter
            // branch.
            if (useTypeTable) {
                val desc = lk.i.b(proto, nameResolver, typeTable, ignoreFlags) ?: return null
                return com.google.android.gms.common.api.internal.q_2.z(desc)
            }

            // Bit 2 marks a synthetic method signature.
            if (useTypeParameters && (propertySignature.b and 2) == 2) {
                val signature = propertySignature.d
                val name = nameResolver.q(signature.c)
                val desc = nameResolver.q(signature.d)
                // The resolved name and descriptor are concatenated with no separator; for
                // example, "getX" and "()I" give "getX()I".
                return fk.w_2(name + desc)
            }

            return null
        }

        /**
         * Returns the largest getLineWidth over every line; for example, widths 40, 72.5 and 60
         * give 72.5.
         */
        @JvmStatic
        fun getMaxLineWidth(layout: Layout): Float {
            // A layout with zero lines throws NoSuchElementException instead of returning 0.
            val iterator = (0 until layout.lineCount).iterator()
            if (!iterator.hasNext()) {
                throw NoSuchElementException()
            }
            var maxWidth = layout.getLineWidth(iterator.nextInt())
            while (iterator.hasNext()) {
                maxWidth = Math.max(maxWidth, layout.getLineWidth(iterator.nextInt()))
            }
            return maxWidth
        }
    }
}
