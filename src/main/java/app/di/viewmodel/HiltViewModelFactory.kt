/*
 * Builds view models for ViewModelProvider, and anInt decides how provider is read. With 0,
 * provider is an f1_2 whose b and c fields become the parents of a new ViewComponent. On every
 * create call the factory builds a map of 113 providers keyed by class name. It then makes the
 * requested class either from that map or from an assisted factory and a creation callback taken
 * from the extras. The view model also gets a closeable that clears a ViewModelLifecycle. With any
 * other value, provider is a Context, and the factory returns a ViewModelComponentImpl that wraps
 * a fresh RetainedComponent and the extras.
 */
package app.di.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import app.booking.ui.findComponent
import app.di2.AppComponent
import app.di2.RetainedComponent
import app.di2.ViewComponent
import checks.SizeChecks
import collect.MapBuilder
import collect.ViewModelMap
import app.shared.util.SharedHelpers
import inject.Provider2
import io.sentry.f1_2
import java.io.Closeable
import retained.AssistedFactoryEntryPoint
import retained.ViewModelComponentImpl
import savedstate.ExtrasHolder

/**
 * Creates injected view models when [anInt] is 0, otherwise the view model that holds the
 * retained component.
 */
class HiltViewModelFactory(
    val provider: Any,
    val anInt: Int,
) : ViewModelProvider.Factory {
    /**
     * The casts to T and to the callback's function type cannot be checked at runtime because of
     * type erasure, so a wrong type shows up as a ClassCastException where the caller uses the
     * result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(
        modelClass: Class<T>,
        extras: CreationExtras,
    ): T {
        val dependency = provider
        // Only 0 selects the injection path; every other value, negatives included, takes the else
        // branch and needs a Context.
        when (anInt) {
            0 -> {
                // A new lifecycle is created on each call and cleared through the closeable added
                // below, so its onCleared runs when this view model is cleared.
                val lifecycle = ViewModelLifecycle()
                extras.createSavedStateHandle()
                // In this branch provider must be an f1_2, and its c and b fields must hold a
                // RetainedComponent and an AppComponent; otherwise these casts throw
                // ClassCastException before any view model is made.
                val builder = dependency as f1_2
                val retainedComponent = builder.c as RetainedComponent
                val appComponent = builder.b as AppComponent
                // Each create call builds a new ViewComponent from the two parent components.
                val component = ViewComponent(appComponent, retainedComponent)
                // The component found for FactoryEntryPoint supplies the provider fields that are
                // read into the map below.
                val viewModelProviders = findComponent(FactoryEntryPoint::class.java, component) as ViewComponent
                // The expected size 113 equals the number of put calls that follow, so keep the
                // two in step when adding or removing a view model.
                SizeChecks.checkNonnegative(113, "expectedSize")
                // Providers of all injectable view models, keyed by class name.
                val mapBuilder = MapBuilder(113)
                // Each key must equal the Class.name of its view model, because the lookup below
                // uses modelClass.name; a misspelled key leaves that class unresolvable.
                mapBuilder.put("c6.e", viewModelProviders.c6eProvider)
                mapBuilder.put("d6.d", viewModelProviders.d6dProvider)
                mapBuilder.put("Jc.d", viewModelProviders.jcdProvider)
                mapBuilder.put("F6.i", viewModelProviders.f6iProvider)
                mapBuilder.put("E7.g", viewModelProviders.e7gProvider)
                mapBuilder.put("h9.h", viewModelProviders.h9hProvider)
                mapBuilder.put("Gb.c", viewModelProviders.gbcProvider)
                mapBuilder.put("b7.i", viewModelProviders.b7iProvider)
                mapBuilder.put("W7.e", viewModelProviders.w7eProvider)
                mapBuilder.put("i9.p", viewModelProviders.i9pProvider)
                mapBuilder.put("q8.C", viewModelProviders.q8CProvider)
                mapBuilder.put("O7.O", viewModelProviders.o7OProvider)
                mapBuilder.put("u8.A", viewModelProviders.u8AProvider)
                mapBuilder.put("A8.k", viewModelProviders.a8kProvider)
                mapBuilder.put("i8.i", viewModelProviders.i8iProvider)
                mapBuilder.put("u8.D", viewModelProviders.u8DProvider)
                mapBuilder.put("u8.I", viewModelProviders.u8IProvider)
                mapBuilder.put("o8.f", viewModelProviders.o8fProvider)
                mapBuilder.put("Gc.n", viewModelProviders.gcnProvider)
                mapBuilder.put("h7.d", viewModelProviders.h7dProvider)
                mapBuilder.put("e6.p", viewModelProviders.e6pProvider)
                mapBuilder.put("l9.c", viewModelProviders.l9cProvider)
                mapBuilder.put("wc.j", viewModelProviders.wcjProvider)
                mapBuilder.put("Qa.M", viewModelProviders.qaMProvider)
                mapBuilder.put("h6.l", viewModelProviders.h6lProvider)
                mapBuilder.put("p6.d", viewModelProviders.p6dProvider)
                mapBuilder.put("F4.r", viewModelProviders.f4rProvider)
                mapBuilder.put("Pc.n", viewModelProviders.pcnProvider)
                mapBuilder.put("pc.g", viewModelProviders.pcgProvider)
                mapBuilder.put("mc.r", viewModelProviders.mcrProvider)
                mapBuilder.put("Kc.f", viewModelProviders.kcfProvider)
                mapBuilder.put("ea.e", viewModelProviders.eaeProvider)
                mapBuilder.put("r6.j", viewModelProviders.r6jProvider)
                mapBuilder.put("s6.f", viewModelProviders.s6fProvider)
                mapBuilder.put("s6.m", viewModelProviders.s6mProvider)
                mapBuilder.put("x6.r", viewModelProviders.x6rProvider)
                mapBuilder.put("sc.l", viewModelProviders.sclProvider)
                mapBuilder.put("c7.n", viewModelProviders.c7nProvider)
                mapBuilder.put("s5.d", viewModelProviders.s5dProvider)
                mapBuilder.put("d8.d", viewModelProviders.d8dProvider)
                // For example, requesting U8.i gives a modelClass.name of "U8.i", which selects
                // assetAccessViewModelProvider here; with no assisted factory, the result of that
                // provider's get() becomes the returned model.
                mapBuilder.put("U8.i", viewModelProviders.assetAccessViewModelProvider)
                mapBuilder.put("J5.i", viewModelProviders.j5iProvider)
                mapBuilder.put("M5.f", viewModelProviders.m5fProvider)
                mapBuilder.put("x7.g", viewModelProviders.x7gProvider)
                mapBuilder.put("Va.f", viewModelProviders.vafProvider)
                mapBuilder.put("s9.l", viewModelProviders.s9lProvider)
                mapBuilder.put("lb.r", viewModelProviders.lbrProvider)
                mapBuilder.put("Y6.m", viewModelProviders.y6mProvider)
                mapBuilder.put("x9.J", viewModelProviders.x9JProvider)
                mapBuilder.put("i7.n", viewModelProviders.i7nProvider)
                mapBuilder.put("ed.x", viewModelProviders.edxProvider)
                mapBuilder.put("ud.b", viewModelProviders.udbProvider)
                mapBuilder.put("wd.d", viewModelProviders.wddProvider)
                mapBuilder.put("o6.p", viewModelProviders.o6pProvider)
                mapBuilder.put("E6.h", viewModelProviders.e6hProvider)
                mapBuilder.put("W6.d", viewModelProviders.w6dProvider)
                mapBuilder.put("k6.d", viewModelProviders.k6dProvider)
                mapBuilder.put("ia.h", viewModelProviders.iahProvider)
                mapBuilder.put("f9.j", viewModelProviders.f9jProvider)
                mapBuilder.put("W9.z", viewModelProviders.w9zProvider)
                mapBuilder.put("U5.s", viewModelProviders.u5sProvider)
                mapBuilder.put("W8.f", viewModelProviders.w8fProvider)
                mapBuilder.put("G6.D", viewModelProviders.g6DProvider)
                mapBuilder.put("Cd.M", viewModelProviders.cdMProvider)
                mapBuilder.put("q9.s", viewModelProviders.q9sProvider)
                mapBuilder.put("xc.t", viewModelProviders.xctProvider)
                mapBuilder.put("Ha.h", viewModelProviders.hahProvider)
                mapBuilder.put("Wa.h", viewModelProviders.wahProvider)
                mapBuilder.put("bb.r", viewModelProviders.bbrProvider)
                mapBuilder.put("cb.s", viewModelProviders.cbsProvider)
                mapBuilder.put("hb.g", viewModelProviders.hbgProvider)
                mapBuilder.put("pb.f", viewModelProviders.pbfProvider)
                mapBuilder.put("sb.e", viewModelProviders.sbeProvider)
                mapBuilder.put("gb.k", viewModelProviders.gbkProvider)
                mapBuilder.put("gd.l", viewModelProviders.gdlProvider)
                mapBuilder.put("Q6.e", viewModelProviders.q6eProvider)
                mapBuilder.put("Wb.o", viewModelProviders.wboProvider)
                mapBuilder.put("Z7.e", viewModelProviders.z7eProvider)
                mapBuilder.put("xb.h", viewModelProviders.xbhProvider)
                mapBuilder.put("L6.l", viewModelProviders.l6lProvider)
                mapBuilder.put("f5.e", viewModelProviders.f5eProvider)
                mapBuilder.put("Qb.s", viewModelProviders.qbsProvider)
                mapBuilder.put("Zb.j", viewModelProviders.zbjProvider)
                mapBuilder.put("A6.u", viewModelProviders.a6uProvider)
                mapBuilder.put("N6.n", viewModelProviders.n6nProvider)
                mapBuilder.put("j7.E", viewModelProviders.j7EProvider)
                mapBuilder.put("c8.f", viewModelProviders.c8fProvider)
                mapBuilder.put("Hb.s", viewModelProviders.hbsProvider)
                mapBuilder.put("H8.m", viewModelProviders.h8mProvider)
                mapBuilder.put("Cc.S", viewModelProviders.ccSProvider)
                mapBuilder.put("Fc.t", viewModelProviders.fctProvider)
                mapBuilder.put("Lc.x", viewModelProviders.lcxProvider)
                mapBuilder.put("Yc.A", viewModelProviders.ycAProvider)
                mapBuilder.put("Aa.D", viewModelProviders.aaDProvider)
                mapBuilder.put("Rc.j", viewModelProviders.rcjProvider)
                mapBuilder.put("Xc.c", viewModelProviders.xccProvider)
                mapBuilder.put("m8.c", viewModelProviders.m8cProvider)
                mapBuilder.put("Da.t", viewModelProviders.datProvider)
                mapBuilder.put("sa.j", viewModelProviders.sajProvider)
                mapBuilder.put("y7.l", viewModelProviders.y7lProvider)
                mapBuilder.put("u7.p", viewModelProviders.u7pProvider)
                mapBuilder.put("u7.v", viewModelProviders.u7vProvider)
                mapBuilder.put("u7.A", viewModelProviders.u7AProvider)
                mapBuilder.put("Fa.f", viewModelProviders.fafProvider)
                mapBuilder.put("oa.m", viewModelProviders.oamProvider)
                mapBuilder.put("D6.i", viewModelProviders.d6iProvider)
                mapBuilder.put("f7.E", viewModelProviders.f7EProvider)
                mapBuilder.put("X8.f", viewModelProviders.x8fProvider)
                mapBuilder.put("N8.c", viewModelProviders.n8cProvider)
                mapBuilder.put("T6.d", viewModelProviders.t6dProvider)
                mapBuilder.put("E8.e", viewModelProviders.e8eProvider)
                mapBuilder.put("d9.f", viewModelProviders.d9fProvider)
                mapBuilder.put("D7.j", viewModelProviders.d7jProvider)
                // The map is rebuilt on every create call; it holds providers rather than
                // instances, so no view model is made until get() is called.
                val viewModels = mapBuilder.build()
                if (modelClass !is Class<*>) {
                    throw IllegalArgumentException("Key must be a class")
                }
                // This is null when the requested class matches none of the 113 keys, and the
                // branch below decides whether that is an error.
                val bindingProvider = viewModels.get(modelClass.name) as Provider2<*>?
                val creationCallback = extras[CreationKeys.CALLBACK_KEY] as ((Any?) -> Any?)?
                findComponent(FactoryEntryPoint::class.java, component)
                // Assisted factories are looked up by Class in ViewModelMap.EMPTY, not by name as
                // the provider map is.
                val assistedFactory = ViewModelMap.EMPTY.get(modelClass)
                val model: ViewModel
                // Without an assisted factory, the class must come from the provider map and must
                // not have a creation callback.
                if (assistedFactory == null) {
                    // A callback from CreationExtras is valid only for assisted classes, so its
                    // presence here is rejected rather than ignored.
                    if (creationCallback != null) {
                        throw IllegalStateException(
                            "Found creation callback but class " + modelClass.name +
                                " does not have an assisted factory specified in @HiltViewModel.",
                        )
                    }
                    // Having neither a provider nor an assisted factory means the class is unknown
                    // to this factory.
                    if (bindingProvider == null) {
                        throw IllegalStateException(
                            "Expected the @HiltViewModel-annotated class " + modelClass.name +
                                " to be available in the multi-binding of @HiltViewModelMap but none was found.",
                        )
                    }
                    model = bindingProvider.get() as ViewModel
                } else {
                    // A class found in both the provider map and the assisted lookup is ambiguous,
                    // so it raises AssertionError instead of picking one.
                    if (bindingProvider != null) {
                        throw AssertionError(
                            "Found the @HiltViewModel-annotated class " + modelClass.name +
                                " in both the multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap.",
                        )
                    }
                    // Assisted classes need the creation callback, because here only the callback
                    // turns the factory into a view model.
                    if (creationCallback == null) {
                        throw IllegalStateException(
                            "Found @HiltViewModel-annotated class " + modelClass.name +
                                " using @AssistedInject but no creation callback was provided in CreationExtras.",
                        )
                    }
                    // The callback receives the assisted factory and must return the view model; a
                    // result that is not a ViewModel throws ClassCastException.
                    model = creationCallback.invoke(assistedFactory) as ViewModel
                }
                // Closeables added to a ViewModel are closed when it is cleared, and closing this
                // one calls onCleared on the lifecycle created above.
                model.addCloseable(
                    Closeable {
                        lifecycle.onCleared()
                    },
                )
                return model as T
            }
            else -> {
                // Holds the creation extras for the component returned below.
                val holder = ExtrasHolder(4, false)
                holder.extras = extras
                // Outside mode 0, provider must be a Context, and its application context is used
                // rather than the Context itself.
                val context = dependency as Context
                // The application's component is found through AssistedFactoryEntryPoint, and its
                // appComponent property becomes the parent of the new retained component.
                val appComponent = (
                    findComponent(
                        AssistedFactoryEntryPoint::class.java,
                        SharedHelpers.applicationOf(context.applicationContext),
                    ) as AppComponent
                ).appComponent
                // A new RetainedComponent is built on each create call from that app component.
                val retainedComponent = RetainedComponent(appComponent)
                // This branch ignores modelClass and always returns a ViewModelComponentImpl, so
                // in this mode the factory may only be asked for that class.
                return ViewModelComponentImpl(retainedComponent, holder) as T
            }
        }
    }
}
