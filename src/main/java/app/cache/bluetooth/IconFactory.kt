/*
 * Builds map-marker bitmaps for situations and also does other context-bound jobs: wiring an
 * AppComponent graph, classifying the window size, reading a default height, starting measurement
 * logging and watching Bluetooth state. createSituationIcon branches on the ordinal of the
 * situation type. Ordinals 6, 5 and 0 inflate a layout, fill it and render it through IconBuilder,
 * and every other ordinal goes through loadIconBitmap. The instance methods share the nullable
 * context field, so it must be set before they run. createGraph throws IllegalStateException when
 * it is null, while getWindowSizeClass, getDefaultHeight and observeBluetoothState fail with a
 * NullPointerException.
 */
package app.cache.bluetooth
import com.quavatra.android.fluidhub.R

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.ContextWrapper
import android.content.IntentFilter
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import app.analytics2.AppLogger
import app.analytics2.BluetoothStateReceiver
import app.analytics2.MeasurementApp
import app.availability3.AppHelpers
import app.bluetooth.BluetoothComponent
import app.clock.LiteRuntimeException
import app.compat.ColorCompat
import app.geo.SituationDto
import app.lambda.IconBuilder
import app.msc.mapping.ConditionSwitchMaps
import app.receivers.ReceiverCallback
import app.registry.ComposeHelpers
import io.reactivex.ObservableEmitter
import app.styles.AttrIds
import app.subscriptions.SubscriptionHolder
import app.subscriptions.Subscriptions
import app.transport.AppComponent
import app.transport.ConfigModule
import app.transport.ProviderFactory
import app.transport.client.ClientFactory
import app.transport.client.ModuleProvider
import app.transport.providers.Providers
import app.transport.scheduling.UseCaseFactory
import app.runtime.tasks.ContextProvider
import app.runtime.tasks.Repository
import app.ui.screens.SharedUi
import com.google.android.gms.common.internal.Preconditions
import kotlin.math.min

class IconFactory : BluetoothComponent {
    /**
     * Set by create() or by the two constructors that take a Context. It stays null after the
     * no-argument constructor until a caller assigns it.
     */
    @JvmField
    var context: Context? = null

    companion object {
        @JvmStatic
        fun create(context: Context): IconFactory {
            return IconFactory().apply {
                this.context = context
            }
        }

        /**
         * Branches 6, 5 and 0 cast the factory's context to ContextWrapper, so a null context or a
         * plain Context fails there with a cast exception. The other ordinals use only
         * AppHelpers.appContext.
         */
        @JvmStatic
        fun createSituationIcon(
            iconFactory: IconFactory,
            situation: SituationDto,
            filled: Boolean = false
        ): Bitmap {
            val context = iconFactory.context
            val displayFilter = LocationMode.ROUTE
            return when (situation.type.ordinal) {
                6 -> {
                    val iconRes = ComposeHelpers.getIconResId(situation)
                    val builder = IconBuilder(context as ContextWrapper)
                    val inflater = LayoutInflater.from(context)
                    val view = inflater.inflate(2131492970, null)

                    val imageView = view.findViewById<ImageView>(R.id.markerIcon)
                    // Rasterizes the drawable at its intrinsic size. If loadDrawable returns null,
                    // iconBitmap is null and the ImageView is given a null bitmap.
                    val iconBitmap = SharedUi.loadDrawable(AppHelpers.appContext!!, iconRes)?.let { drawable ->
                        val result = Bitmap.createBitmap(
                            drawable.intrinsicWidth,
                            drawable.intrinsicHeight,
                            Bitmap.Config.ARGB_8888
                        )
                        val canvas = Canvas(result)
                        // Bounds match the canvas, so the drawable covers the whole bitmap it was
                        // sized for.
                        drawable.setBounds(0, 0, canvas.width, canvas.height)
                        drawable.draw(canvas)
                        result
                    }
                    imageView.setImageBitmap(iconBitmap)
                    builder.setView(view)
                    builder.setBadge(null)
                    val icon = builder.build()
                    // Here the finished composed icon is squashed to a 40dp square, ignoring its
                    // aspect ratio. Passing false turns off bilinear filtering.
                    if (filled) {
                        Bitmap.createScaledBitmap(icon, dpToPx(40), dpToPx(40), false)
                    } else {
                        icon
                    }
                }
                5 -> {
                    val delayMinutes = situation.trafficDelay
                    if (delayMinutes > 0) {
                        val delayIconRes = ComposeHelpers.getTrafficIconResId(situation, false)
                        val builder = IconBuilder(context as ContextWrapper)
                        val inflater = LayoutInflater.from(context)
                        val view = inflater.inflate(2131492969, null)

                        val iconView = view.findViewById<ImageView>(R.id.delayIcon)
                        // The !! throws NullPointerException if no bitmap is found for the delay
                        // icon.
                        var delayBitmap = AppHelpers.loadDrawableBitmap(delayIconRes)!!
                        // Unlike ordinal 6, this branch scales only the inner delay image, not the
                        // composed icon.
                        if (filled) {
                            delayBitmap = Bitmap.createScaledBitmap(
                                delayBitmap,
                                dpToPx(40),
                                dpToPx(40),
                                false
                            )
                        }
                        iconView.setImageBitmap(delayBitmap)

                        val textView = view.findViewById<TextView>(R.id.delayText)
                        textView.text = AppHelpers.getFormattedString(
                            2131888530,
                            delayMinutes.toString()
                        )
                        // The test is strictly greater than 5. A delay of 5 minutes gets
                        // 2131034141, and 6 minutes gets 2131034328.
                        val colorRes = if (delayMinutes > 5) {
                            2131034328
                        } else {
                            2131034141
                        }
                        textView.setTextColor(ColorCompat.getColor(context, colorRes))

                        builder.setView(view)
                        builder.setBadge(null)
                        builder.build()
                    } else if (delayMinutes > 0 && displayFilter === LocationMode.NEARBY) {
                        loadIconBitmap(ComposeHelpers.getTrafficIconResId(situation, true), filled)
                    } else {
                        // Reached when delayMinutes is zero or negative, and draws the plain
                        // situation icon through loadIconBitmap.
                        loadIconBitmap(ComposeHelpers.getIconResId(situation), filled)
                    }
                }
                0 -> {
                    val defaultIconRes = ComposeHelpers.getIconResId(situation)
                    val condition = situation.airQualityCondition
                    // -1 stands for a missing condition, which uses the same icon as the first case
                    val mappedCondition = if (condition == null) {
                        -1
                    } else {
                        // Indexed by the condition's ordinal. Any result outside -1 and 1..6,
                        // including 0, falls to the else below and throws.
                        ConditionSwitchMaps.`$SwitchMap$com$quavatra$biz$api$msc$model$AirQualityConditionEnum`[condition.ordinal]
                    }
                    // The mapping runs even when filled is false, so an unmapped condition throws
                    // although its icon would not be shown.
                    val iconRes = when (mappedCondition) {
                        -1, 1 -> 2131165940
                        2 -> 2131165934
                        3 -> 2131165937
                        4 -> 2131165942
                        5 -> 2131165928
                        6 -> 2131165931
                        else -> throw LiteRuntimeException(false)
                    }
                    val builder = IconBuilder(context as ContextWrapper)
                    val inflater = LayoutInflater.from(context)
                    val view = inflater.inflate(2131492972, null)

                    val imageView = view.findViewById<ImageView>(R.id.markerIcon)
                    // Only filled markers show the condition-specific icon; unfilled ones use the
                    // situation's default icon. This branch applies no extra scaling.
                    val displayIconRes = if (filled) iconRes else defaultIconRes
                    val iconBitmap = SharedUi.loadDrawable(AppHelpers.appContext!!, displayIconRes)?.let { drawable ->
                        val result = Bitmap.createBitmap(
                            drawable.intrinsicWidth,
                            drawable.intrinsicHeight,
                            Bitmap.Config.ARGB_8888
                        )
                        val canvas = Canvas(result)
                        drawable.setBounds(0, 0, canvas.width, canvas.height)
                        drawable.draw(canvas)
                        result
                    }
                    imageView.setImageBitmap(iconBitmap)
                    builder.setView(view)
                    builder.setBadge(null)
                    builder.build()
                }
                else -> {
                    // Every ordinal other than 6, 5 and 0 gets a single standalone image rather
                    // than an inflated layout.
                    val iconRes = ComposeHelpers.getIconResId(situation)
                    loadIconBitmap(iconRes, filled)
                }
            }
        }

        /**
         * Rasterizes the drawable at its intrinsic size using the application context, not the
         * factory's context. A missing drawable throws NullPointerException at the !!.
         */
        @JvmStatic
        fun loadIconBitmap(iconRes: Int, filled: Boolean): Bitmap {
            val context = AppHelpers.appContext!!
            var bitmap: Bitmap = SharedUi.loadDrawable(context, iconRes)!!.let { drawable ->
                val w = drawable.intrinsicWidth
                val h = drawable.intrinsicHeight
                val result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(result)
                drawable.setBounds(0, 0, canvas.width, canvas.height)
                drawable.draw(canvas)
                result
            }

            // Every result is first normalized to a 30dp square, whatever the drawable's intrinsic
            // size.
            val scaled = Bitmap.createScaledBitmap(
                bitmap,
                dpToPx(30),
                dpToPx(30),
                false
            )
            return if (filled) {
                // The filled 40dp version is scaled up from the 30dp copy, not from the original
                // raster.
                Bitmap.createScaledBitmap(
                    scaled,
                    dpToPx(40),
                    dpToPx(40),
                    false
                )
            } else {
                scaled
            }
        }
    }

    constructor(context: Context, filled: Boolean) {
        this.context = context
    }

    constructor(context: Context) {
        // Throws at construction on a null context, so later dereferences do not fail instead.
        Preconditions.checkNotNull(context)
        this.context = context
    }
    /**
     * Leaves context null. createGraph then throws, and the !! users fail until context is
     * assigned.
     */
    constructor()

    fun createGraph(): AppComponent {
        val context = context
        if (context == null) {
            // The message names android.content.Context, the canonical name of Context.
            throw IllegalStateException(
                "${Context::class.java.canonicalName} must be set"
            )
        }
        val daggerAppComponent = AppComponent()
        val providerOfValueProvider = Providers.of(ConfigModule.INSTANCE)
        daggerAppComponent.configProvider = providerOfValueProvider
        val contextProvider = ContextProvider(context, 2)
        daggerAppComponent.contextSource = contextProvider
        val contextProvider2 = ModuleProvider(contextProvider, 0)
        val clientFactory = ClientFactory(contextProvider, contextProvider2)
        daggerAppComponent.clientProvider = Providers.of(clientFactory)
        // Reads back the contextSource stored above, so that assignment must happen before this
        // line.
        val dbProducerProvider = daggerAppComponent.contextSource
        daggerAppComponent.moduleProvider = ModuleProvider(dbProducerProvider, 1)

        val elementDataFetcherProvider = Providers.of(ContextProvider(dbProducerProvider, 1))
        // Depends on moduleProvider having been set just above.
        val dbEntityMapperProvider = daggerAppComponent.moduleProvider
        val providerFactory = ProviderFactory(dbEntityMapperProvider, elementDataFetcherProvider)
        // This single provider is shared by the repository, both ProviderFactory instances,
        // UseCaseFactory and the second Repository.
        val providerOfValueProvider1 = Providers.of(providerFactory)
        daggerAppComponent.providerFactory = providerOfValueProvider1
        val repository = ContextProvider()
        val repository2 = Repository(dbProducerProvider, providerOfValueProvider1, repository)

        // configProvider and clientProvider are read back from the component, so both must already
        // be assigned.
        val configProvider = daggerAppComponent.configProvider
        val clientProvider = daggerAppComponent.clientProvider
        val sceneElementCommandFactory = ProviderFactory(
            configProvider,
            clientProvider,
            repository2,
            providerOfValueProvider1,
            providerOfValueProvider1
        )

        val eventQueueProvider = UseCaseFactory(
            dbProducerProvider,
            clientProvider,
            providerOfValueProvider1,
            repository2,
            providerOfValueProvider,
            providerOfValueProvider1,
            providerOfValueProvider1
        )

        val sceneDataFetcherProvider =
            Repository(providerOfValueProvider, providerOfValueProvider1, repository2, providerOfValueProvider1)

        // The screen provider combines the command factory, the use-case factory and the scene
        // fetcher built above. It is the last field set before the component is returned.
        val provider = ProviderFactory(sceneElementCommandFactory, eventQueueProvider, sceneDataFetcherProvider)
        val providerOfValueProvider2 = Providers.of(provider)
        daggerAppComponent.screenProvider = providerOfValueProvider2

        return daggerAppComponent
    }

    /**
     * Returns 2 to 5 from the current configuration. A phone at 411x891dp with smallest width 411
     * passes both outer checks and gets 3, and at 320dp wide it gets 2. At 550dp wide with
     * smallest width 550 it fails width < 500 and gets 4. Any smallest width above 600 gets 5.
     */
    fun getWindowSizeClass(): Int {
        val resources: Resources = context!!.resources
        val config = resources.configuration
        val screenWidthDp = config.screenWidthDp
        val screenHeightDp = config.screenHeightDp
        val smallestScreenWidthDp = config.smallestScreenWidthDp
        return if (smallestScreenWidthDp <= 600 &&
            screenWidthDp <= 600 &&
            (screenWidthDp <= 960 || screenHeightDp <= 720) &&
            (screenWidthDp <= 720 || screenHeightDp <= 960)
        ) {
            if (screenWidthDp < 500 &&
                (screenWidthDp <= 640 || screenHeightDp <= 480) &&
                (screenWidthDp <= 480 || screenHeightDp <= 640)
            ) {
                // 360dp is the cutoff between 3 and 2 for narrow windows.
                if (screenWidthDp >= 360) {
                    3
                } else {
                    2
                }
            } else {
                4
            }
        } else {
            5
        }
    }

    /**
     * Reads the attribute at index 13 with default 0 and caps it by a dimension resource unless
     * the boolean resource is true. For example, 600px capped by 400px gives 400.
     */
    fun getDefaultHeight(): Int {
        val context = context!!
        val attrs = context.obtainStyledAttributes(
            null,
            AttrIds.STYLEABLE,
            2130903048,
            0
        )
        // getLayoutDimension can also return the negative MATCH_PARENT or WRAP_CONTENT values. min
        // keeps those negatives.
        var layoutDimension = attrs.getLayoutDimension(13, 0)
        val resources = context.resources
        val isLargeLayout = this.context!!.resources.getBoolean(2130968576)

        if (!isLargeLayout) {
            val defaultHeight = resources.getDimensionPixelSize(2131099657)
            layoutDimension = min(layoutDimension, defaultHeight)
        }
        // The TypedArray is recycled only after the dimension has been read from it, and it must
        // not be used afterwards.
        attrs.recycle()
        return layoutDimension
    }

    /**
     * The logger must pass ensureInitialized before anything is written through its backend.
     */
    fun startLocalService() {
        val measurementApp = MeasurementApp.getInstance(context, null, null)
        val logger = measurementApp.logger
        MeasurementApp.ensureInitialized(logger)
        logger.backend.info("Local AppMeasurementService is starting up")
    }

    /**
     * Uses the same lookup and initialization as startLocalService, but returns the logger without
     * logging.
     */
    fun getLogger(): AppLogger {
        val measurementApp = MeasurementApp.getInstance(context, null, null)
        val logger = measurementApp.logger
        MeasurementApp.ensureInitialized(logger)
        return logger
    }

    /**
     * The receiver is registered on the factory's context before the subscription is attached.
     * ReceiverCallback gets this factory and the receiver, and what it does with them is defined
     * there.
     */
    override fun observeBluetoothState(emitter: ObservableEmitter) {
        val receiver = BluetoothStateReceiver(emitter, false, 5)
        val filter = IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
        context!!.registerReceiver(receiver, filter)

        Subscriptions.subscribe(emitter, SubscriptionHolder(ReceiverCallback(3, this, receiver)))
    }
}
