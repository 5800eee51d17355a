package start

import android.app.Activity
import android.content.ComponentName
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.DatePicker
import android.widget.EditText
import android.widget.TextView
import android.widget.TimePicker
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowChoreographer
import stubs.backend.BackendServer
import java.io.File
import java.time.LocalDate
import java.time.LocalTime

/**
 * The host behind README's start command (`./start`): starts the backend stand-in, creates the Application under
 * Robolectric, launches the launcher activity (or the activity or deep link given), then performs the steps given,
 * printing the texts on screen and writing a PNG of the window after each. Not a test: surefire runs it only when
 * named (`-Dtest=StartRun`). Settings (system properties, set by ./start):
 *   start.activity  class name of the activity to launch; start.uri  a deep link (ACTION_VIEW);
 *   start.extras    k=v pairs separated by '&' (v: a text, or b:BOOLEAN, i:INT, l:LONG); start.steps  steps separated
 *                   by ';' (after those of start.stepsFile, one a line);
 *   start.pick      the image file the device's photo picker, file chooser and camera give (Device);
 *   start.location  LAT,LNG: where the phone is (ShadowLocationServices; none: no location known);
 *   start.clock     HH:MM: the backend stand-in's now is the next such time in the city (its timetable runs 05:00-24:00);
 *   start.out       folder for the PNGs (default target/start).
 * Steps: tap:TEXT (a text or content description)  tapat:X,Y (a point of the screen in dp)  tapid:ID_NAME
 *        toggle:TEXT (the switch in its row)  scroll (to the end)  swipe:left|right (a pager)
 *        type:FIELD=TEXT (FIELD: a field's id name, label or current text)  date:YYYY-MM-DD  time:HH:MM (a picker's)
 *        allow  deny (the device's permission dialog)  back
 *        sms:FIELD (types the code of the last SMS the phone got: the backend stand-in's last to the signed-in user's number)
 *        idle[:MS]  wait:TEXT (fails when TEXT hasn't shown in 60 s)  uri:URI  activity:CLASS&K=V... (opened from outside while the app runs)
 *        later:MINUTES (the device's clock moves on that much at once: a one-time code's expiry)
 *        bluetooth:on|off (the user switches the phone's Bluetooth: the system's ACTION_STATE_CHANGED reaches the app)
 *        mail:ADDRESS (the latest mail to ADDRESS that the Firebase stand-in sent: its link is opened)
 *        pin:TITLE (a map's marker, as the map stand-in MapRenderer draws it; the texts list them as pin:TITLE)
 * Taps, typing and back act on the topmost window: a dialog's, a popup's, a picker's, else the activity's. A text the
 * same as the one given wins over one that only contains it. A step that hasn't ended in 3 minutes is ended, with where it ran.
 */
@RunWith(StartRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(
    qualifiers = "w411dp-h891dp-xhdpi",
    shadows = [ShadowProviderInstaller::class, ShownPopupWindow::class, ShownListPopupWindow::class, ShownPopupMenu::class,
        ShadowMapRenderer::class, ShadowBitmapDescriptorFactory::class, ShadowLocationServices::class],
    instrumentedPackages = ["com.google.android.gms.security", "com.google.android.gms.maps", "com.google.android.gms.location", "com.lyft.kronos"],
)
class StartRun {
    @Test
    fun run() {
        val backend = BackendServer.start()
        System.getProperty("start.clock")?.let { at ->
            val now = java.time.ZonedDateTime.now(backend.store.msp.zone)
            val next = now.toLocalDate().atTime(LocalTime.parse(at)).atZone(now.zone).let { if (it.isAfter(now)) it else it.plusDays(1) }
            backend.store.clock = java.time.Clock.offset(java.time.Clock.systemUTC(), java.time.Duration.between(now, next))
        }
        val driver = StartDriver(File(System.getProperty("start.out") ?: "target/start").apply { mkdirs() },
            System.getProperty("start.pick")?.let(::File), backend)
        try {
            Device.setUp(RuntimeEnvironment.getApplication())
            System.getProperty("start.location")?.split(',')?.let { ShadowLocationServices.place(it[0].toDouble(), it[1].toDouble()) }
            // The host reaches no time server: the device's trusted clock has synced (Kronos's cache: this boot, no offset).
            RuntimeEnvironment.getApplication().getSharedPreferences("com.lyft.kronos.shared_preferences", 0).edit()
                .putLong("com.lyft.kronos.cached_current_time", org.robolectric.shadows.ShadowSystem.currentTimeMillis())
                .putLong("com.lyft.kronos.cached_elapsed_time", SystemClock.elapsedRealtime())
                .putLong("com.lyft.kronos.cached_offset", 0).commit()
            Device.placeLocks(RuntimeEnvironment.getApplication(), backend.store.locks.values.map { stubs.lockdevice.CommunityLock(it.serial, it.secret) })
            driver.launch(firstIntent())
            driver.report("start")
            val steps = System.getProperty("start.stepsFile")?.let { File(it).readLines() }.orEmpty() +
                System.getProperty("start.steps").orEmpty().split(';')
            for (step in steps.map { it.trim() }.filter { it.isNotEmpty() }) {
                driver.perform(step)
                driver.report(step)
            }
        } finally {
            driver.close()
            backend.stop()
        }
    }

    private fun firstIntent(): Intent {
        val context = RuntimeEnvironment.getApplication()
        val intent = when {
            System.getProperty("start.uri") != null ->
                withLinkData(Intent(Intent.ACTION_VIEW, Uri.parse(System.getProperty("start.uri"))).setPackage(context.packageName))
            System.getProperty("start.activity") != null ->
                Intent().setComponent(ComponentName(context, System.getProperty("start.activity")))
            else -> context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        }
        System.getProperty("start.extras")?.split('&')?.filter { '=' in it }?.forEach { intent.putTypedExtra(it) }
        return intent
    }
}

/**
 * Drives the host as a user would (StartRun's steps; StartTest uses it too): launches activities, follows the ones they
 * start, performs steps and reads the texts on screen; [out], where given, gets a PNG of the screen at each report;
 * the device's picker and camera (Device) answer with [pick], where given; the phone's SMS come from [backend], where given.
 */
internal class StartDriver(private val out: File? = null, private val pick: File? = null, private val backend: BackendServer? = null) {
    private val stack = ArrayList<ActivityController<out Activity>>()
    private val startedBy = HashMap<Activity, Pair<Activity, Intent>>()
    /** Every intent the app started, in order (those no activity of the host handles too: an e-mail app's). */
    val started = ArrayList<Intent>()
    private var shot = 0
    private var toastsSeen = 0
    /** The activities under the top one: stopped, as on a device, until they show again. */
    private val stopped = HashSet<ActivityController<out Activity>>()
    /** The permission requests the user has answered (the device's dialog shows the others). */
    private val answered = java.util.Collections.newSetFromMap(java.util.IdentityHashMap<Any, Boolean>())

    init {
        // Frames run only as the clock is advanced (settle), so a screen that redraws until it is ready (the splash
        // screen's keep-on-screen condition) doesn't keep the looper busy for ever.
        ShadowChoreographer.setPaused(true)
        // The device installs the app's content providers as its process starts (StartRunner does so before the
        // Application's onCreate; RobolectricTestRunner installs none, so they are installed here):
        // androidx.startup's attaches ProcessLifecycleOwner, whose observer runs the start-up sync and the version check.
        val app = RuntimeEnvironment.getApplication()
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
            .filter { p -> app.contentResolver.acquireContentProviderClient(p.authority.substringBefore(';'))?.also { it.close() } == null }.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<android.content.ContentProvider>).create(it)
        }
    }

    fun launch(intent: Intent) {
        val context = RuntimeEnvironment.getApplication()
        val resolved = intent.component?.className
            ?: context.packageManager.resolveActivity(intent, 0)?.activityInfo?.name
            ?: error("no activity handles $intent")
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(resolved) as Class<out Activity>
        clearTask(intent, type)
        // The activity under the new one pauses, and stops once the new one shows (a device's order).
        val below = stack.lastOrNull()?.takeIf { it !in stopped }
        below?.pause()
        stack.add(try { Robolectric.buildActivity(type, intent).setup() } catch (e: Throwable) { below?.resume(); throw e })
        below?.let { it.stop(); stopped.add(it) }
        settle()
    }

    /** Ends an activity that leaves the task: pauses and stops it where it still runs, then destroys it. */
    private fun end(controller: ActivityController<out Activity>) {
        if (!stopped.remove(controller)) controller.pause().stop()
        controller.destroy()
    }

    /** The task as the intent's flags leave it: NEW_TASK with CLEAR_TASK ends every activity, CLEAR_TOP the last one of
     *  the started class and those over it (a new one is created, as for a standard activity on a device). */
    private fun clearTask(intent: Intent, type: Class<*>) {
        val from = when {
            intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0 && intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0 -> 0
            intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0 -> stack.indexOfLast { it.get().javaClass == type }
            else -> -1
        }
        if (from < 0) return
        while (stack.size > from) end(stack.removeAt(stack.size - 1).apply { get().finish() })
    }

    /** Ends the run as the host ends the app: every activity still open is destroyed, the top one first. */
    fun close() {
        if (stuck) return // a step that was ended: the app's looper would hold the close too
        while (stack.isNotEmpty()) end(stack.removeAt(stack.size - 1))
        shadowOf(Looper.getMainLooper()).idle()
    }

    val current: Activity get() = stack.last().get()

    /** Runs the main looper and lets background work (network, coroutines) land, until the screen stops changing. */
    /** [atLeastMs] passes, and the screen stays unchanged for 500 ms, on both clocks: the wall's (network, background
     *  work) and the looper's (animations: a busy machine runs fewer frames in the same wall time, mid-transition). */
    private fun settle(atLeastMs: Long = 300) {
        val end = System.currentTimeMillis() + 10_000
        val start = System.currentTimeMillis()
        val uptimeStart = SystemClock.uptimeMillis()
        var last = ""
        var stableSince = System.currentTimeMillis()
        var stableSinceUptime = uptimeStart
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            // Drawn for the layout it runs; the pixels (native memory, which no Java heap limit bounds) go at once.
            draw()?.recycle()
            followStartedActivities()
            val now = texts().joinToString("\n")
            if (now != last) { last = now; stableSince = System.currentTimeMillis(); stableSinceUptime = SystemClock.uptimeMillis() }
            if (System.currentTimeMillis() - start >= atLeastMs && SystemClock.uptimeMillis() - uptimeStart >= atLeastMs &&
                System.currentTimeMillis() - stableSince >= 500 && SystemClock.uptimeMillis() - stableSinceUptime >= 500) break
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
        }
    }

    private fun followStartedActivities() {
        while (stack.isNotEmpty()) {
            val top = stack.last().get()
            // Every start since the last look, in the order made (the host keeps the latest first): of several started
            // at once (startActivities), the last ends on top, as on a device. What a finishing activity started (a
            // link handler that routes and finishes) is taken before it goes.
            val batch = generateSequence { shadowOf(top).nextStartedActivity?.let { it to shadowOf(top).nextStartedActivityForResult } }
                .toList().asReversed()
            if (top.isFinishing) {
                // As on a device: it pauses, the one under it gets its result and shows again (unless it started
                // another), then it stops and goes.
                val ended = stack.removeAt(stack.size - 1)
                val running = !stopped.remove(ended)
                if (running) ended.pause()
                deliverResult(top)
                stack.lastOrNull()?.takeIf { batch.isEmpty() && stopped.remove(it) }?.restart()?.resume()
                if (running) ended.stop()
                ended.destroy()
            }
            if (batch.isEmpty()) { if (top.isFinishing) continue else return }
            for ((next, forResult) in batch) {
                if (next.action == PackageManager.ACTION_REQUEST_PERMISSIONS) continue // the device's dialog: allow / deny
                println("[start] -> $next")
                started.add(next)
                if (Device.handles(next)) { Device.answer(next, top, pick); continue }
                try {
                    launch(next)
                    if ((forResult?.requestCode ?: -1) >= 0) startedBy[current] = top to next
                } catch (e: Throwable) { println("[start] can't open $next: $e") }
            }
        }
    }

    /** A finished activity's result goes to the activity that started it for one (the host does this on a device). */
    private fun deliverResult(finished: Activity) {
        val (caller, intent) = startedBy.remove(finished) ?: return
        if (caller.isFinishing || caller.isDestroyed) return
        try {
            shadowOf(caller).receiveResult(intent, shadowOf(finished).resultCode, shadowOf(finished).resultIntent)
        } catch (e: RuntimeException) { return } // no request of the caller's matches
        println("[start] <- result ${shadowOf(finished).resultCode} to ${caller.javaClass.simpleName}")
    }

    /** A step ended for running past [STEP_MS]: the app may still hold the main looper. */
    private var stuck = false
    private val watchdog = java.util.concurrent.Executors.newSingleThreadScheduledExecutor { Thread(it, "start-step-bound").apply { isDaemon = true } }

    /**
     * Performs [step]. One that runs past [STEP_MS] prints where it runs and ends in an error that names it; where the
     * app's code swallows that end for a minute (a coroutine's handler catches all), the run itself ends.
     */
    fun perform(step: String) {
        val runner = Thread.currentThread()
        val lock = Any()
        var done = false
        fun stopRunner(): Boolean = synchronized(lock) { if (!done) @Suppress("DEPRECATION") runner.stop(); !done }
        val alarm = watchdog.schedule({
            if (!done) {
                stuck = true
                System.err.println("[start] step '$step' hasn't ended in ${STEP_MS / 1000} s; it runs at:")
                runner.stackTrace.take(40).forEach { System.err.println("[start]     at $it") }
            }
            repeat(6) { if (!stopRunner()) return@schedule; Thread.sleep(10_000) }
            System.err.println("[start] step '$step' can't be ended: the run ends")
            Runtime.getRuntime().halt(1)
        }, STEP_MS, java.util.concurrent.TimeUnit.MILLISECONDS)
        try {
            try { act(step) } finally { synchronized(lock) { done = true }; alarm.cancel(false) }
        } catch (@Suppress("DEPRECATION") e: ThreadDeath) {
            Thread.interrupted()
            error("step '$step' hasn't ended in ${STEP_MS / 1000} s (where it ran: above)")
        }
    }

    private fun act(step: String) {
        println("[start] step: $step")
        val verb = step.substringBefore(':')
        val arg = step.substringAfter(':', "")
        when (verb) {
            "tap" -> tap(arg)
            "tapid" -> tapId(arg)
            "tapat" -> tapAt(arg.substringBefore(',').toFloat(), arg.substringAfter(',').toFloat())
            "toggle" -> toggle(arg)
            "scroll" -> scroll()
            "type" -> type(arg.substringBefore('='), arg.substringAfter('='))
            "sms" -> type(arg, smsCode())
            "date" -> LocalDate.parse(arg).let { d -> pickerOf<DatePicker>().updateDate(d.year, d.monthValue - 1, d.dayOfMonth) }
            "time" -> LocalTime.parse(arg).let { t -> pickerOf<TimePicker>().apply { hour = t.hour; minute = t.minute } }
            "swipe" -> swipe(arg)
            "allow", "deny" -> answerPermission(verb == "allow")
            "back" -> back()
            "pin" -> if (!MapRenderer.tapPin(arg)) error("no pin '$arg' on the map: ${texts().filter { it.startsWith("pin:") }}")
            "idle" -> { settle(arg.toLongOrNull() ?: 300); return }
            // The user opens the latest mail to ADDRESS and taps its link (the Firebase stand-in's mail, which it logs).
            "mail" -> launch(withLinkData(Intent(Intent.ACTION_VIEW, Uri.parse(
                org.robolectric.shadows.ShadowLog.getLogsForTag("FirebaseAuth").map { it.msg }
                    .lastOrNull { it.startsWith("Email action for $arg ") }?.substringAfter("): ") ?: error("no mail to $arg")))
                .setPackage(RuntimeEnvironment.getApplication().packageName)))
            // Time passes with no one at the phone: its clock moves on at once, then what fell due runs.
            // The user switches the phone's Bluetooth on or off.
            "bluetooth" -> Device.switchBluetooth(RuntimeEnvironment.getApplication(), when (arg) { "on" -> true; "off" -> false; else -> error("bluetooth:on or bluetooth:off") })
            "later" -> org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMinutes(arg.toLong()))
            // A link or an activity (a push's target) opened from outside while the app runs.
            "uri" -> launch(withLinkData(Intent(Intent.ACTION_VIEW, Uri.parse(arg)).setPackage(RuntimeEnvironment.getApplication().packageName)))
            "activity" -> launch(Intent().setClassName(RuntimeEnvironment.getApplication(), arg.substringBefore('&')).apply {
                arg.split('&').drop(1).filter { '=' in it }.forEach { putTypedExtra(it) }
            })
            "wait" -> {
                val end = System.currentTimeMillis() + WAIT_MS
                while (texts().none { it.contains(arg) }) {
                    if (System.currentTimeMillis() >= end) error("'$arg' hasn't shown in ${WAIT_MS / 1000} s; on screen: ${texts()}")
                    settle(200)
                }
            }
            else -> error("unknown step $step")
        }
        settle()
    }

    // ---- the screen: the windows over the current activity, their Android views and Compose semantics ----

    /**
     * The current activity's window and the windows shown over it (dialogs, their own Compose dialogs and popups,
     * popup menus, pickers), bottom first: the window manager holds the root views in the order they were added.
     * Left out: the empty dialog of a dialog fragment used as a pager page (its view is in the pager, not the dialog).
     */
    private fun windows(): List<View> {
        val decor = current.window.decorView
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val roots = (global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>).toList()
        val pages = (current as? androidx.fragment.app.FragmentActivity)?.supportFragmentManager?.fragments.orEmpty()
            .filterIsInstance<androidx.fragment.app.DialogFragment>().mapNotNull { it.dialog?.window?.decorView?.takeIf { d -> it.view != null && it.view?.rootView !== d } }
        // The activity's own (a dialog shown in onCreate is added before the activity's window, and shows over it), and
        // those of no activity that came after it.
        return listOf(decor) + roots.withIndex().filter { (i, root) ->
            root !== decor && root.visibility == View.VISIBLE && root.isAttachedToWindow && root !in pages &&
                generateSequence(root.context) { (it as? ContextWrapper)?.baseContext }.firstOrNull { it is Activity }
                    .let { it === current || it == null && i > roots.indexOf(decor) }
        }.map { it.value }
    }

    /** The window a touch, a key or typing reaches: the topmost one that takes touches. */
    private fun topWindow(): View = windows().last {
        ((it.layoutParams as? WindowManager.LayoutParams)?.flags ?: 0) and WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE == 0
    }

    /** What shows the window: its dialog's class (a dialog's window calls back to it), else the root view's. */
    private fun windowName(root: View): String = runCatching {
        (root.javaClass.getDeclaredField("mWindow").apply { isAccessible = true }.get(root) as android.view.Window).callback!!
            .let { (it as? androidx.appcompat.view.WindowCallbackWrapper)?.wrapped ?: it }.javaClass.name
    }.getOrElse { root.javaClass.name }

    private fun views(): List<View> = viewTree(topWindow())

    private fun composeRoots(root: View = topWindow()): List<SemanticsNode> = viewTree(root).filterIsInstance<ViewRootForTest>()
        .filter { (it as View).isShown }.map { it.semanticsOwner.unmergedRootSemanticsNode }

    private fun label(n: SemanticsNode): String = listOfNotNull(
        n.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text },
        n.config.getOrNull(SemanticsProperties.EditableText)?.text,
        n.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" "),
    ).joinToString(" ")

    private fun texts(root: View): List<String> {
        val viewTexts = viewTree(root).filter { it is TextView && it.isShown && it.text.isNotEmpty() }
            .map { (it as TextView).text.toString() }
        val composeTexts = composeRoots(root).flatMap { nodes(it) }.map { label(it) }.filter { it.isNotBlank() }
        return viewTexts + composeTexts + MapRenderer.shownPins(root).map { "pin:$it" }
    }

    /** The texts on screen: the activity's window first, then the windows over it. */
    fun texts(): List<String> = if (stack.isEmpty()) emptyList() else windows().flatMap { texts(it) }

    /** The text or content description of a view (a button with only an icon often has a description). */
    private fun viewLabel(v: View): String? = (v as? TextView)?.text?.toString()?.takeIf { it.isNotEmpty() } ?: v.contentDescription?.toString()

    /** Taps what shows [text] (or has it as its description): the texts that are the given one come before those that contain it. */
    private fun tap(text: String) {
        val shown = views().filter { it.isShown }
        val all = composeRoots().flatMap { nodes(it) }
        val exact = all.filter { label(it) == text }
        val view = shown.firstOrNull { viewLabel(it) == text } ?: shown.firstOrNull { it.contentDescription?.toString() == text }
            ?: shown.firstOrNull { viewLabel(it)?.contains(text) == true }?.takeIf { exact.isEmpty() }
        if (view != null) return tapView(view, text)
        val hits = exact + all.filter { label(it) != text && label(it).contains(text) }
        if (hits.isEmpty()) error(if (texts().any { it.contains(text) }) "'$text' is under ${windowName(topWindow())}" else "no '$text' on screen")
        val clickable = hits.firstNotNullOfOrNull { hit ->
            generateSequence(hit) { it.parent }.firstOrNull { SemanticsActions.OnClick in it.config }
        } ?: error("'$text' can't be tapped")
        if (SemanticsProperties.Disabled in clickable.config) { println("[start] '$text' is disabled: the tap does nothing"); return }
        clickable.config[SemanticsActions.OnClick].action?.invoke()
    }

    /** Clicks the view or the nearest view around it that takes clicks: one with a listener, or a row of a list. */
    private fun tapView(v: View, text: String) {
        for (w in generateSequence(v) { it.parent as? View }) {
            val list = w.parent as? android.widget.AdapterView<*>
            if (!w.hasOnClickListeners() && list == null) continue
            if (!w.isEnabled) { println("[start] '$text' is disabled: the tap does nothing"); return }
            if (list == null) w.performClick() else list.getPositionForView(w).let { list.performItemClick(w, it, list.getItemIdAtPosition(it)) }
            return
        }
        v.performClick()
    }

    /**
     * A finger's tap at a point of the screen, in dp from its top left (the PNGs are the screen, one dp a pixel at
     * mdpi: divide their pixels by the density, 2 here), on the topmost window: what is drawn there gets it, be it a
     * control with neither text nor description or a list row beside its title.
     */
    private fun tapAt(xDp: Float, yDp: Float) {
        val root = topWindow()
        val at = IntArray(2).also { root.getLocationOnScreen(it) }
        val density = root.resources.displayMetrics.density
        val point = xDp * density - at[0] to yDp * density - at[1]
        touch(root, listOf(point, point))
    }

    /** A finger put down on [root] at the first point, moved through the others, 16 ms apart, and lifted at the last. */
    private fun touch(root: View, points: List<Pair<Float, Float>>) {
        val down = SystemClock.uptimeMillis()
        points.forEachIndexed { i, (x, y) ->
            val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; points.size - 1 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0)
            event.source = android.view.InputDevice.SOURCE_TOUCHSCREEN
            root.dispatchTouchEvent(event)
            event.recycle()
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16))
        }
    }

    /**
     * A finger's swipe across the widest thing on top that scrolls sideways the way asked: a pager (Compose's, a
     * ViewPager's) or a row. `swipe:left` moves the finger leftwards, to the next page; `swipe:right` back.
     */
    private fun swipe(direction: String) {
        val sign = mapOf("left" to 1, "right" to -1)[direction] ?: error("swipe:left or swipe:right")
        val root = topWindow()
        val nodes = composeRoots(root).flatMap { nodes(it) }.filter { n ->
            n.config.getOrNull(SemanticsProperties.HorizontalScrollAxisRange)?.let { if (sign > 0) it.value() < it.maxValue() else it.value() > 0 } == true
        }.map { it.boundsInWindow.let { b -> RectF(b.left, b.top, b.right, b.bottom) } }
        val views = viewTree(root).filter { it.isShown && it.canScrollHorizontally(sign) }.map { v ->
            IntArray(2).also { v.getLocationInWindow(it) }.let { RectF(it[0].toFloat(), it[1].toFloat(), it[0] + v.width.toFloat(), it[1] + v.height.toFloat()) }
        }
        val area = (nodes + views).maxByOrNull { it.width() * it.height() } ?: error("nothing on screen swipes $direction")
        val (from, to) = if (sign > 0) 0.8f to 0.2f else 0.2f to 0.8f
        touch(root, (0..10).map { area.left + area.width() * (from + (to - from) * it / 10) to area.centerY() })
    }

    /** The request the device's permission dialog shows over the current activity, until the user answers it. */
    private fun permissionRequest() = shadowOf(current).lastRequestedPermission?.takeIf { it !in answered }

    /** The user's answer in the device's permission dialog (`allow`, `deny`): granted, the permissions stay granted. */
    private fun answerPermission(grant: Boolean) {
        val request = permissionRequest() ?: error("no permission is asked")
        answered.add(request)
        if (grant) shadowOf(current.application).grantPermissions(*request.requestedPermissions)
        val results = IntArray(request.requestedPermissions.size) { if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }
        current.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results)
    }

    /** Back as the device's key gives it: to the dialog or popup on top, else to the activity. */
    private fun back() {
        val root = topWindow()
        @Suppress("DEPRECATION") // the key's way: an activity's own onBackPressed() runs (one may keep its screen)
        if (root === current.window.decorView) { current.onBackPressed(); return }
        for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) root.dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_BACK))
    }

    /** The date or time picker on top (a picker dialog's): `date:` and `time:` set it as the user turns its wheels. */
    private inline fun <reified T : View> pickerOf(): T = views().filterIsInstance<T>().firstOrNull { it.isShown }
        ?: error("no ${T::class.java.simpleName} on screen")

    /** Flips the switch or checkbox that shares a row with the given text (in the nearest enclosing node, the one closest to it). */
    private fun toggle(text: String) {
        val all = composeRoots().flatMap { nodes(it) }
        val hit = all.firstOrNull { label(it) == text } ?: all.firstOrNull { label(it).contains(text) } ?: return toggleView(text)
        val switch = generateSequence(hit) { it.parent }.firstNotNullOfOrNull { row ->
            nodes(row).filter { SemanticsProperties.ToggleableState in it.config && SemanticsActions.OnClick in it.config }
                .minByOrNull { kotlin.math.abs(it.boundsInRoot.center.y - hit.boundsInRoot.center.y) }
        } ?: error("no switch beside '$text'")
        println("[start] toggle beside '$text': was ${switch.config[SemanticsProperties.ToggleableState]}")
        if (SemanticsProperties.Disabled in switch.config) { println("[start] the switch beside '$text' is disabled: the tap does nothing"); return }
        switch.config[SemanticsActions.OnClick].action?.invoke()
    }

    /** A switch (an Android view's) in the row of the view showing [text]. */
    private fun toggleView(text: String) {
        val shown = views().filter { it.isShown }
        val view = shown.firstOrNull { viewLabel(it) == text } ?: shown.firstOrNull { viewLabel(it)?.contains(text) == true } ?: error("no '$text' on screen")
        val switch = generateSequence(view.parent as? View) { it.parent as? View }
            .firstNotNullOfOrNull { row -> viewTree(row).filterIsInstance<android.widget.CompoundButton>().firstOrNull() } ?: error("no switch beside '$text'")
        println("[start] toggle beside '$text': was ${switch.isChecked}")
        switch.performClick()
    }

    /** Scrolls each scrollable list or column on screen to its end (the items below the window get composed). */
    private fun scroll() {
        composeRoots().flatMap { nodes(it) }.filter { SemanticsActions.ScrollBy in it.config }
            .forEach { it.config[SemanticsActions.ScrollBy].action?.invoke(0f, 100_000f) }
        views().filter { it.isShown && it.canScrollVertically(1) }.forEach { it.scrollBy(0, 100_000) }
    }

    private fun byId(name: String): View? = current.resources.getIdentifier(name, "id", current.packageName)
        .takeIf { it != 0 }?.let { id -> views().firstOrNull { it.id == id && it.isShown } ?: topWindow().findViewById(id) }

    private fun tapId(name: String) {
        val view = byId(name) ?: error("no view with id $name")
        if (!view.isEnabled) println("[start] $name is disabled: the tap does nothing") else view.performClick()
    }

    private fun type(field: String, text: String) {
        val view = byId(field) ?: views().firstOrNull { it is EditText && it.isShown && ((field.isNotEmpty() && it.hint?.toString() == field) || it.text.toString() == field) }
        if (view is EditText) { view.setText(text); return }
        for (root in composeRoots()) {
            val hit = nodes(root).firstOrNull { SemanticsActions.SetText in it.config && label(it).contains(field) }
                ?: nodes(root).firstOrNull { n -> label(n).contains(field) && generateSequence(n) { it.parent }.any { SemanticsActions.SetText in it.config } }
                    ?.let { n -> generateSequence(n) { it.parent }.first { SemanticsActions.SetText in it.config } }
                ?: continue
            // Replaces what the field holds, as a user selecting it all would (a focused field's SetText types at its cursor);
            // a selection relative to the original text shows no selection toolbar.
            hit.config.getOrNull(SemanticsActions.SetSelection)?.action?.invoke(0, hit.config.getOrNull(SemanticsProperties.EditableText)?.length ?: 0, true)
            shadowOf(Looper.getMainLooper()).idle()
            hit.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(text))
            return
        }
        error("no field '$field' on screen: ${texts()}")
    }

    /** The code in the last SMS the phone got: the backend stand-in's last message to the signed-in user's number. */
    private fun smsCode(): String {
        val store = backend?.store ?: error("sms: no backend stand-in")
        val user = store.accessTokens.values.lastOrNull()?.let { store.users[it.first] } ?: error("sms: no user is signed in")
        val numbers = listOfNotNull(user.data.phoneNumber, user.data.phoneNumberUnverified)
        val sms = store.outbox.toList().lastOrNull { m -> numbers.any { m.startsWith("sms to $it:") } } ?: error("sms: no SMS to $numbers")
        return Regex("\\d+").findAll(sms.substringAfter(": ")).last().value
    }

    /**
     * Draws the screen as the display would (a compose view lays out what changed as it draws): the activity's window
     * and each window over it at its place, dimming what lies under a dialog; null before the window has a size.
     */
    private fun draw(): Bitmap? {
        val windows = if (stack.isEmpty()) return null else windows()
        val screen = windows.first()
        if (screen.width <= 0 || screen.height <= 0) return null
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        for (root in windows) {
            if (root.width <= 0 || root.height <= 0) continue
            val params = root.layoutParams as? WindowManager.LayoutParams
            if (root !== screen && params != null && params.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) {
                canvas.drawColor(android.graphics.Color.argb((params.dimAmount * 255).toInt(), 0, 0, 0))
            }
            val at = IntArray(2).also { root.getLocationOnScreen(it) }
            canvas.save()
            canvas.translate(at[0].toFloat(), at[1].toFloat())
            root.draw(canvas)
            canvas.restore()
        }
        return bitmap
    }

    fun report(step: String) {
        if (stack.isEmpty()) { println("[start] ==== after '$step': no activity left"); return }
        println("[start] ==== after '$step': ${current.javaClass.name}")
        windows().forEachIndexed { i, root ->
            if (i > 0) println("[start]   ---- over it, a window: ${windowName(root)}")
            texts(root).forEach { println("[start]   $it") }
        }
        // Toasts and what the device shows for the app (the host keeps the toasts shown, the latest last).
        val toasts = shadowOf(RuntimeEnvironment.getApplication()).shownToasts
        toasts.drop(toastsSeen).forEach { println("[start]   toast: ${org.robolectric.util.ReflectionHelpers.getField<Any>(shadowOf(it), "text") ?: ""}") }
        toastsSeen = toasts.size
        permissionRequest()?.let { println("[start]   the device asks: allow ${it.requestedPermissions.joinToString()}? (allow / deny)") }
        val bitmap = draw()
        if (out != null && bitmap != null) {
            val file = File(out, "step-%02d.png".format(shot++))
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("[start]   (screen: $file)")
        }
        bitmap?.recycle()
    }
}

/** How long `wait:` waits for its text, and how long a step may run before it is ended (real time). */
private const val WAIT_MS = 60_000L
private const val STEP_MS = 180_000L

/** The view and every view under it. */
internal fun viewTree(v: View): List<View> =
    listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { viewTree(v.getChildAt(it)) } else emptyList()

/** The semantics node and every node under it. */
internal fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }

/** A link reaches the app as Play services hands on a resolved dynamic link (the host has no Play services to resolve it). */
internal fun withLinkData(intent: Intent): Intent = intent.also {
    com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer.serializeToIntentExtra(
        com.google.firebase.dynamiclinks.internal.DynamicLinkData(null, it.dataString, 0, 0L, null, null),
        it, "com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA")
}

/** An extra given as KEY=VALUE: a VALUE `b:true`/`b:false`, `i:INT` or `l:LONG` puts a boolean, int or long, any other a String. */
internal fun Intent.putTypedExtra(extra: String) {
    val key = extra.substringBefore('=')
    val value = extra.substringAfter('=')
    val typed = value.substringAfter(':')
    when {
        value.startsWith("b:") && typed.toBooleanStrictOrNull() != null -> putExtra(key, typed.toBooleanStrict())
        value.startsWith("i:") && typed.toIntOrNull() != null -> putExtra(key, typed.toInt())
        value.startsWith("l:") && typed.toLongOrNull() != null -> putExtra(key, typed.toLong())
        else -> putExtra(key, value)
    }
}
