package start

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.internal.maps.zzah
import com.google.android.gms.internal.maps.zzam
import com.google.android.gms.internal.maps.zzap
import com.google.android.gms.internal.maps.zzi
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.internal.IMapFragmentDelegate
import com.google.android.gms.maps.internal.IMapViewDelegate
import com.google.android.gms.maps.internal.IProjectionDelegate
import com.google.android.gms.maps.internal.zzan
import com.google.android.gms.maps.internal.zzap as MapLoadedCallback
import com.google.android.gms.maps.internal.zzat
import com.google.android.gms.maps.internal.zzav
import com.google.android.gms.maps.internal.zzd
import com.google.android.gms.maps.internal.zzf
import com.google.android.gms.maps.internal.zzp
import com.google.android.gms.maps.internal.zzt
import com.google.android.gms.maps.internal.zzv
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.VisibleRegion
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.atan
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sin

/**
 * Stand-in for Play services' map renderer under Robolectric (the host can't have it; a device loads it from Play
 * services where the Maps SDK asks for its creator). Where the SDK asks (MapsInitializer, MapView, the map fragments),
 * this plain one answers: a map is a camera over a flat Web Mercator plane, with a projection (screen point to
 * coordinate and back, the visible region); moveCamera/animateCamera move it and fire the camera move-started, move
 * and idle listeners as a device does, some frames apart; markers, polylines and polygons are kept and drawn as plain
 * shapes on a pale ground (a marker: its icon's bitmap, or a dot, with its title under it), a drag pans the map, and a tap on a marker goes
 * to the marker click listener (the start's `pin:TITLE`, [MapRenderer.tapPin]). Traffic, my location, styles and UI
 * settings do nothing. Only the members the app and maps-compose call; the SDK's public classes stay the SDK's.
 */
@Implements(className = "com.google.android.gms.maps.internal.zzcc")
class ShadowMapRenderer {
    companion object {
        @JvmStatic
        @Implementation
        fun zza(context: Context, renderer: MapsInitializer.Renderer?): zzf = MapRenderer.creator(context)
    }
}

/** The renderer's pieces: its creator, the maps it made (the start finds their views) and a pin's tap. */
object MapRenderer {
    private val main get() = Handler(Looper.getMainLooper())

    /** The creator the SDK asks for: map views and fragments, the camera-update and marker-image factories. */
    fun creator(context: Context): zzf = stand(zzf::class.java) { m, a ->
        when (m.name) {
            "zzd" -> 2 // the renderer: the latest
            "zze" -> cameraUpdates
            "zzj" -> images(context)
            "zzg" -> mapView(a[0].unwrapped() as Context, a[1] as GoogleMapOptions?)
            "zzf" -> mapFragment(a[0].unwrapped() as Context)
            else -> Unanswered
        }
    }

    /** A marker's icon: a bitmap, or null for the plain dot (the default marker, a hue). */
    private fun images(context: Context): zzi = stand(zzi::class.java) { m, a ->
        when (m.name) {
            "zzg" -> ObjectWrapper.wrap(a[0] as Bitmap)
            "zzk" -> ObjectWrapper.wrap(BitmapFactory.decodeResource(context.resources, a[0] as Int))
            "zzf", "zzh", "zzi" -> ObjectWrapper.wrap(BitmapFactory.decodeFile(a[0] as String))
            else -> wrappedNull
        }
    }

    private val cameraUpdates: ICameraUpdateFactoryDelegate = stand(ICameraUpdateFactoryDelegate::class.java) { m, a ->
        ObjectWrapper.wrap(Move { map ->
            val at = map.position
            fun zoomed(zoom: Float) = CameraPosition(at.target, zoom.coerceIn(2f, 21f), at.tilt, at.bearing)
            when (m.name) {
                "newCameraPosition" -> a[0] as CameraPosition
                "newLatLng" -> CameraPosition(a[0] as LatLng, at.zoom, at.tilt, at.bearing)
                "newLatLngZoom" -> CameraPosition(a[0] as LatLng, a[1] as Float, at.tilt, at.bearing)
                "newLatLngBounds" -> map.fit(a[0] as LatLngBounds, map.width, map.height, a[1] as Int)
                "newLatLngBoundsWithSize" -> map.fit(a[0] as LatLngBounds, a[1] as Int, a[2] as Int, a[3] as Int)
                "zoomIn" -> zoomed(at.zoom + 1)
                "zoomOut" -> zoomed(at.zoom - 1)
                "zoomTo" -> zoomed(a[0] as Float)
                "zoomBy", "zoomByWithFocus" -> zoomed(at.zoom + a[0] as Float)
                "scrollBy" -> map.centre().let { (x, y) ->
                    CameraPosition(map.toLatLng(x + a[0] as Float, y + a[1] as Float), at.zoom, at.tilt, at.bearing)
                }
                else -> at
            }
        })
    }

    /** The maps made, the latest last: the start looks for their views on screen. */
    val maps = ArrayList<StandInMap>()

    private fun mapView(context: Context, options: GoogleMapOptions?): IMapViewDelegate {
        val map = StandInMap(context, options).also { maps.add(it) }
        return stand(IMapViewDelegate::class.java) { m, a ->
            when (m.name) {
                "getView" -> ObjectWrapper.wrap(map.view)
                "getMap" -> map.delegate
                "getMapAsync" -> main.post { (a[0] as zzat).zzb(map.delegate) }
                else -> Unanswered
            }
        }
    }

    private fun mapFragment(context: Context): IMapFragmentDelegate {
        var map: StandInMap? = null
        var options: GoogleMapOptions? = null
        fun made() = map ?: StandInMap(context, options).also { map = it; maps.add(it) }
        return stand(IMapFragmentDelegate::class.java) { m, a ->
            when (m.name) {
                "onInflate" -> { options = a[1] as GoogleMapOptions?; Unit }
                "onCreateView" -> ObjectWrapper.wrap(made().view)
                "getMap" -> made().delegate
                "isReady" -> true
                "getMapAsync" -> main.post { (a[0] as zzat).zzb(made().delegate) }
                else -> Unanswered
            }
        }
    }

    /** The start's `pin:TITLE`: taps the shown marker with that title (else one whose title holds it), as a finger does. */
    fun tapPin(title: String): Boolean {
        val shown = maps.filter { it.view.isShown }.asReversed()
        val pins = shown.flatMap { map -> map.markers.filter { it.visible }.map { map to it } }
        val (map, pin) = pins.firstOrNull { it.second.title == title } ?: pins.firstOrNull { it.second.title?.contains(title) == true }
            ?: return false
        map.tap(pin)
        return true
    }

    /** The titles of the markers shown, as the start lists them. */
    fun shownPins(root: View): List<String> = maps.filter { it.view.isShown && it.view.rootView === root }
        .flatMap { map -> map.markers.filter { it.visible }.map { it.title ?: "(untitled pin)" } }

    /** A wrapped null (the default marker's image, no tag): the SDK's wrap takes one, though Kotlin sees it non-null. */
    internal val wrappedNull = ObjectWrapper::class.java.getMethod("wrap", Any::class.java).invoke(null, null) as IObjectWrapper

    /** The answer a stand-in gives to a member it doesn't answer: nothing (a no-op, false, 0 or null). */
    internal object Unanswered

    /** An object of the renderer's interface [type] whose members [answer] answers, the others doing nothing. */
    internal fun <T> stand(type: Class<T>, answer: (Method, Array<Any?>) -> Any?): T {
        lateinit var self: Any
        self = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, args ->
            val a = args ?: emptyArray()
            when (m.name) {
                "equals" -> return@newProxyInstance a[0] === self
                "hashCode" -> return@newProxyInstance System.identityHashCode(self)
                "toString" -> return@newProxyInstance "${type.simpleName} stand-in"
                "asBinder" -> return@newProxyInstance null
            }
            val answered = answer(m, a)
            if (answered !== Unanswered) answered else when (m.returnType) {
                java.lang.Boolean.TYPE -> false
                Integer.TYPE -> 0
                java.lang.Float.TYPE -> 0f
                else -> null
            }
        }
        return type.cast(self)
    }

    private fun Any?.unwrapped(): Any? = ObjectWrapper.unwrap(this as IObjectWrapper)
}

/** A camera update as the renderer makes it: how it turns the map's camera into the new one. */
fun interface Move { fun from(map: StandInMap): CameraPosition }

/** A marker as the renderer keeps it. */
class Pin(options: MarkerOptions) {
    var position: LatLng = options.position
    var title: String? = options.title
    var icon: Bitmap? = options.icon?.let { ObjectWrapper.unwrap(it.zza()) as? Bitmap }
    var anchor = options.anchorU to options.anchorV
    var visible = options.isVisible
    var zIndex = options.zIndex
    var tag: Any? = null
}

class Line(var points: List<LatLng>, var color: Int, var width: Float, var visible: Boolean)

class Shape(var points: List<LatLng>, var fill: Int, var stroke: Int, var visible: Boolean)

/** One map: its camera, what is on it, its listeners, and the view that draws it. */
class StandInMap(context: Context, options: GoogleMapOptions?) {
    private val main = Handler(Looper.getMainLooper())
    var position: CameraPosition = options?.camera ?: CameraPosition(LatLng(0.0, 0.0), 2f, 0f, 0f)
    private val padding = IntArray(4)
    val markers = ArrayList<Pin>()
    val lines = ArrayList<Line>()
    val shapes = ArrayList<Shape>()
    private var moveStarted: zzv? = null
    private var moving: zzt? = null
    private var idle: zzp? = null
    private var markerClick: zzav? = null
    private var mapClick: zzan? = null
    private val markerDelegates = HashMap<Pin, zzah>()
    private val density = context.resources.displayMetrics.density

    val view: View = MapSurface(context, this)
    val width get() = view.width.takeIf { it > 0 } ?: view.resources.displayMetrics.widthPixels
    val height get() = view.height.takeIf { it > 0 } ?: view.resources.displayMetrics.heightPixels

    // ---- the projection: Web Mercator, 256 dp a world's width at zoom 0, the camera's target at the padded centre ----

    private fun worldSize(zoom: Float = position.zoom) = 256.0 * density * 2.0.pow(zoom.toDouble())
    private fun world(at: LatLng, size: Double): Pair<Double, Double> {
        val s = sin(Math.toRadians(at.latitude.coerceIn(-85.0, 85.0)))
        return (at.longitude + 180) / 360 * size to (0.5 - ln((1 + s) / (1 - s)) / (4 * PI)) * size
    }
    fun centre(): Pair<Float, Float> = (padding[0] + (width - padding[0] - padding[2]) / 2f) to (padding[1] + (height - padding[1] - padding[3]) / 2f)

    fun toScreen(at: LatLng): Pair<Float, Float> {
        val size = worldSize()
        val (cx, cy) = world(position.target, size)
        val (x, y) = world(at, size)
        val (sx, sy) = centre()
        return (x - cx + sx).toFloat() to (y - cy + sy).toFloat()
    }

    fun toLatLng(x: Float, y: Float): LatLng {
        val size = worldSize()
        val (cx, cy) = world(position.target, size)
        val (sx, sy) = centre()
        val wx = cx + x - sx
        val wy = cy + y - sy
        val n = PI - 2 * PI * wy / size
        return LatLng(Math.toDegrees(atan(0.5 * (exp(n) - exp(-n)))), wx / size * 360 - 180)
    }

    /** The camera that shows [bounds] within a [w] x [h] view less [pad] on each side. */
    fun fit(bounds: LatLngBounds, w: Int, h: Int, pad: Int): CameraPosition {
        val (x1, y1) = world(LatLng(bounds.northeast.latitude, bounds.southwest.longitude), 256.0 * density)
        val (x2, y2) = world(LatLng(bounds.southwest.latitude, bounds.northeast.longitude), 256.0 * density)
        val fx = max(1.0, (w - 2.0 * pad)) / max(1e-9, x2 - x1)
        val fy = max(1.0, (h - 2.0 * pad)) / max(1e-9, y2 - y1)
        val zoom = (ln(min(fx, fy)) / ln(2.0)).toFloat().coerceIn(2f, 21f)
        return CameraPosition(bounds.center, zoom, 0f, 0f)
    }

    private val projection: IProjectionDelegate = MapRenderer.stand(IProjectionDelegate::class.java) { m, a ->
        when (m.name) {
            "toScreenLocation", "toScreenLocationWithAltitude" -> toScreen(a[0] as LatLng).let { (x, y) -> ObjectWrapper.wrap(Point(x.toInt(), y.toInt())) }
            "fromScreenLocation" -> (ObjectWrapper.unwrap(a[0] as IObjectWrapper) as Point).let { toLatLng(it.x.toFloat(), it.y.toFloat()) }
            "getVisibleRegion" -> {
                val nearLeft = toLatLng(0f, height.toFloat())
                val nearRight = toLatLng(width.toFloat(), height.toFloat())
                val farLeft = toLatLng(0f, 0f)
                val farRight = toLatLng(width.toFloat(), 0f)
                VisibleRegion(nearLeft, nearRight, farLeft, farRight, LatLngBounds(nearLeft, farRight))
            }
            else -> MapRenderer.Unanswered
        }
    }

    // ---- the camera's moves: started now, idle a frame or two later (the app sees it move and come to rest) ----

    private fun move(update: Any?, reason: Int, ms: Long, done: zzd?) {
        val to = (ObjectWrapper.unwrap(update as IObjectWrapper) as Move).from(this)
        main.post {
            moveStarted?.zzb(reason)
            position = to
            moving?.zzb()
            view.invalidate()
            main.postDelayed({ done?.zzc(); idle?.zzb() }, ms)
        }
    }

    /** A finger's drag: the camera starts moving (a gesture), follows the finger, and comes to rest once it lifts. */
    fun dragStarted() { moveStarted?.zzb(1) }

    fun dragBy(dx: Float, dy: Float) {
        val (x, y) = centre()
        position = CameraPosition(toLatLng(x + dx, y + dy), position.zoom, position.tilt, position.bearing)
        moving?.zzb()
        view.invalidate()
    }

    fun dragEnded() { main.postDelayed({ idle?.zzb() }, 100) }

    /** A finger's tap on [pin]: its click listener, else (none, or it leaves it) the camera goes to it. */
    fun tap(pin: Pin) {
        if (markerClick?.zzb(markerDelegates.getValue(pin)) == true) return
        move(ObjectWrapper.wrap(Move { CameraPosition(pin.position, it.position.zoom, it.position.tilt, it.position.bearing) }), 1, 300, null)
    }

    /** A finger's tap on the map's ground at a point of the view: a marker under it, else the map's click listener. */
    fun tapAt(x: Float, y: Float) {
        val hit = markers.filter { it.visible }.sortedByDescending { it.zIndex }.firstOrNull { pin ->
            val (px, py) = toScreen(pin.position)
            val w = (pin.icon?.width ?: (24 * density).toInt()).toFloat()
            val h = (pin.icon?.height ?: (24 * density).toInt()).toFloat()
            x in px - w * pin.anchor.first..px + w * (1 - pin.anchor.first) && y in py - h * pin.anchor.second..py + h * (1 - pin.anchor.second)
        }
        if (hit != null) tap(hit) else mapClick?.zzb(toLatLng(x, y))
    }

    private fun marker(options: MarkerOptions): zzah {
        val pin = Pin(options)
        markers.add(pin)
        view.invalidate()
        lateinit var self: zzah
        self = MapRenderer.stand(zzah::class.java) { m, a ->
            when (m.name) {
                "zzj" -> pin.position
                "zzw" -> { pin.position = a[0] as LatLng; view.invalidate() }
                "zzm" -> pin.title
                "zzA" -> { pin.title = a[0] as String?; view.invalidate() }
                "zzt" -> { pin.icon = ObjectWrapper.unwrap(a[0] as IObjectWrapper) as? Bitmap; view.invalidate() }
                "zzq" -> { pin.anchor = a[0] as Float to a[1] as Float; view.invalidate() }
                "zzB" -> { pin.visible = a[0] as Boolean; view.invalidate() }
                "zzI" -> pin.visible
                "zzC" -> { pin.zIndex = a[0] as Float; view.invalidate() }
                "zzf" -> pin.zIndex
                "zzz" -> { pin.tag = ObjectWrapper.unwrap(a[0] as IObjectWrapper) }
                "zzi" -> pin.tag?.let { ObjectWrapper.wrap(it) } ?: MapRenderer.wrappedNull
                "zzk" -> "m${markers.indexOf(pin)}"
                "zzo" -> { markers.remove(pin); markerDelegates.remove(pin); view.invalidate() }
                "zzE" -> a[0] === self
                "zzg" -> System.identityHashCode(self)
                else -> MapRenderer.Unanswered
            }
        }
        markerDelegates[pin] = self
        return self
    }

    private fun polyline(options: PolylineOptions): zzap {
        val line = Line(options.points, options.color, options.width, options.isVisible).also { lines.add(it); view.invalidate() }
        lateinit var self: zzap
        self = MapRenderer.stand(zzap::class.java) { m, a ->
            when (m.name) {
                "zzn" -> line.points
                "zzw" -> { @Suppress("UNCHECKED_CAST") run { line.points = ArrayList(a[0] as List<LatLng>) }; view.invalidate() }
                "zzr" -> { line.color = a[0] as Int; view.invalidate() }
                "zzf" -> line.color
                "zzB" -> { line.width = a[0] as Float; view.invalidate() }
                "zzd" -> line.width
                "zzA" -> { line.visible = a[0] as Boolean; view.invalidate() }
                "zzG" -> line.visible
                "zzp" -> { lines.remove(line); view.invalidate() }
                "zzD" -> a[0] === self
                "zzh" -> System.identityHashCode(self)
                else -> MapRenderer.Unanswered
            }
        }
        return self
    }

    private fun polygon(options: PolygonOptions): zzam {
        val shape = Shape(options.points, options.fillColor, options.strokeColor, options.isVisible).also { shapes.add(it); view.invalidate() }
        lateinit var self: zzam
        self = MapRenderer.stand(zzam::class.java) { m, a ->
            when (m.name) {
                "zzm" -> shape.points
                "zzt" -> { @Suppress("UNCHECKED_CAST") run { shape.points = ArrayList(a[0] as List<LatLng>) }; view.invalidate() }
                "zzq" -> { shape.fill = a[0] as Int; view.invalidate() }
                "zzf" -> shape.fill
                "zzu" -> { shape.stroke = a[0] as Int; view.invalidate() }
                "zzg" -> shape.stroke
                "zzz" -> { shape.visible = a[0] as Boolean; view.invalidate() }
                "zzE" -> shape.visible
                "zzo" -> { shapes.remove(shape); view.invalidate() }
                "zzB" -> a[0] === self
                "zzi" -> System.identityHashCode(self)
                else -> MapRenderer.Unanswered
            }
        }
        return self
    }

    private val uiSettings = MapRenderer.stand(com.google.android.gms.maps.internal.IUiSettingsDelegate::class.java) { _, _ -> MapRenderer.Unanswered }

    /** The map as the SDK's GoogleMap calls it. */
    val delegate: IGoogleMapDelegate = MapRenderer.stand(IGoogleMapDelegate::class.java) { m, a ->
        when (m.name) {
            "getCameraPosition" -> position
            "moveCamera" -> move(a[0], 3, 100, null)
            "animateCamera" -> move(a[0], 3, 300, null)
            "animateCameraWithCallback" -> move(a[0], 3, 300, a[1] as zzd?)
            "animateCameraWithDurationAndCallback" -> move(a[0], 3, (a[1] as Int).toLong(), a[2] as zzd?)
            "getProjection" -> projection
            "getUiSettings" -> uiSettings
            "getMaxZoomLevel" -> 21f
            "getMinZoomLevel" -> 2f
            "setPadding" -> { for (i in 0..3) padding[i] = a[i] as Int; view.invalidate() }
            "addMarker" -> marker(a[0] as MarkerOptions)
            "addPolyline" -> polyline(a[0] as PolylineOptions)
            "addPolygon" -> polygon(a[0] as PolygonOptions)
            "clear" -> { markers.clear(); markerDelegates.clear(); lines.clear(); shapes.clear(); view.invalidate() }
            "setOnCameraMoveStartedListener" -> { moveStarted = a[0] as zzv? }
            "setOnCameraMoveListener" -> { moving = a[0] as zzt? }
            "setOnCameraIdleListener" -> { idle = a[0] as zzp? }
            "setOnMarkerClickListener" -> { markerClick = a[0] as zzav? }
            "setOnMapClickListener" -> { mapClick = a[0] as zzan? }
            "setOnMapLoadedCallback" -> (a[0] as MapLoadedCallback?)?.let { main.post { it.zzb() } }
            "setMapStyle", "setIndoorEnabled" -> true
            "getMapAsync" -> main.post { (a[0] as zzat).zzb(this.delegate) }
            else -> MapRenderer.Unanswered
        }
    }
}

/** The map's view: a pale ground with a grid, the polygons, the polylines, then the markers with their titles. */
private class MapSurface(context: Context, private val map: StandInMap) : View(context) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val density = resources.displayMetrics.density

    override fun onDraw(canvas: Canvas) {
        canvas.drawColor(Color.rgb(0xEE, 0xEB, 0xE3))
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = density
        paint.color = Color.rgb(0xD8, 0xD4, 0xC8)
        val step = 64 * density
        generateSequence(0f) { it + step }.takeWhile { it < width }.forEach { canvas.drawLine(it, 0f, it, height.toFloat(), paint) }
        generateSequence(0f) { it + step }.takeWhile { it < height }.forEach { canvas.drawLine(0f, it, width.toFloat(), it, paint) }
        for (shape in map.shapes.filter { it.visible && it.points.size > 2 }) {
            val path = Path()
            shape.points.map { map.toScreen(it) }.forEachIndexed { i, (x, y) -> if (i == 0) path.moveTo(x, y) else path.lineTo(x, y) }
            path.close()
            paint.style = Paint.Style.FILL; paint.color = shape.fill; canvas.drawPath(path, paint)
            paint.style = Paint.Style.STROKE; paint.color = shape.stroke; canvas.drawPath(path, paint)
        }
        paint.style = Paint.Style.STROKE
        for (line in map.lines.filter { it.visible && it.points.size > 1 }) {
            paint.color = line.color
            paint.strokeWidth = line.width
            line.points.map { map.toScreen(it) }.zipWithNext().forEach { (a, b) -> canvas.drawLine(a.first, a.second, b.first, b.second, paint) }
        }
        paint.textSize = 12 * density
        paint.textAlign = Paint.Align.CENTER
        for (pin in map.markers.filter { it.visible }.sortedBy { it.zIndex }) {
            val (x, y) = map.toScreen(pin.position)
            val icon = pin.icon
            val bottom = if (icon != null) {
                val left = x - icon.width * pin.anchor.first
                val top = y - icon.height * pin.anchor.second
                canvas.drawBitmap(icon, left, top, null)
                top + icon.height
            } else {
                paint.style = Paint.Style.FILL; paint.color = Color.rgb(0xC6, 0x28, 0x28)
                canvas.drawCircle(x, y - 12 * density, 10 * density, paint)
                y
            }
            pin.title?.let {
                paint.style = Paint.Style.FILL; paint.color = Color.rgb(0x21, 0x21, 0x21)
                canvas.drawText(it, x, bottom + 14 * density, paint)
            }
        }
    }

    private var last: Pair<Float, Float>? = null
    private var dragged = false

    /** A finger: a tap (on a marker, or the ground), or a drag that pans the map (the start's `swipe:`). */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> { last = event.x to event.y; dragged = false }
            MotionEvent.ACTION_MOVE -> last?.let { (x, y) ->
                if (!dragged && abs(event.x - x) + abs(event.y - y) > 8 * density) { dragged = true; map.dragStarted() }
                if (dragged) { map.dragBy(x - event.x, y - event.y); last = event.x to event.y }
            }
            MotionEvent.ACTION_UP -> if (dragged) map.dragEnded() else map.tapAt(event.x, event.y)
        }
        return true
    }

    override fun canScrollHorizontally(direction: Int) = true
}
