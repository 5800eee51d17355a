package start

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowChoreographer
import stubs.backend.BackendServer
import java.io.File

/**
 * The host behind README's start command (`./start`): starts the backend stand-in, creates the Application under
 * Robolectric, launches the launcher activity (or the activity or deep link given), then performs the steps given,
 * printing the texts on screen and writing a PNG of the window after each. Not a test: surefire runs it only when
 * named (`-Dtest=StartRun`). Settings (system properties, set by ./start):
 *   start.activity  class name of the activity to launch; start.uri  a deep link (ACTION_VIEW);
 *   start.extras    k=v pairs separated by '&'; start.steps  steps separated by ';' (after those of start.stepsFile,
 *                   one a line);
 *   start.out       folder for the PNGs (default target/start).
 * Steps: tap:TEXT  tapid:ID_NAME  toggle:TEXT (the switch in its row)  scroll (to the end)  type:FIELD=TEXT (FIELD: a field's id name, label or current text)  back
 *        idle[:MS]  wait:TEXT (up to 20 s)  uri:URI  activity:CLASS&K=V... (opened from outside while the app runs)
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(
    qualifiers = "w411dp-h891dp-xhdpi",
    shadows = [ShadowProviderInstaller::class],
    instrumentedPackages = ["com.google.android.gms.security"],
)
class StartRun {
    @Test
    fun run() {
        val backend = BackendServer.start()
        val driver = StartDriver(File(System.getProperty("start.out") ?: "target/start").apply { mkdirs() })
        try {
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
        System.getProperty("start.extras")?.split('&')?.filter { '=' in it }?.forEach {
            intent.putExtra(it.substringBefore('='), it.substringAfter('='))
        }
        return intent
    }
}

/**
 * Drives the host as a user would (StartRun's steps; StartTest uses it too): launches activities, follows the ones they
 * start, performs steps and reads the texts on screen; [out], where given, gets a PNG of the window at each report.
 */
internal class StartDriver(private val out: File? = null) {
    private val stack = ArrayList<ActivityController<out Activity>>()
    private val startedBy = HashMap<Activity, Pair<Activity, Intent>>()
    /** Every intent the app started, in order (those no activity of the host handles too: an e-mail app's). */
    val started = ArrayList<Intent>()
    private var shot = 0

    init {
        // Frames run only as the clock is advanced (settle), so a screen that redraws until it is ready (the splash
        // screen's keep-on-screen condition) doesn't keep the looper busy for ever.
        ShadowChoreographer.setPaused(true)
    }

    fun launch(intent: Intent) {
        val context = RuntimeEnvironment.getApplication()
        val resolved = intent.component?.className
            ?: context.packageManager.resolveActivity(intent, 0)?.activityInfo?.name
            ?: error("no activity handles $intent")
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(resolved) as Class<out Activity>
        stack.add(Robolectric.buildActivity(type, intent).setup())
        settle()
    }

    /** Ends the run as the host ends the app: every activity still open is destroyed, the top one first. */
    fun close() {
        while (stack.isNotEmpty()) stack.removeAt(stack.size - 1).pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    val current: Activity get() = stack.last().get()

    /** Runs the main looper and lets background work (network, coroutines) land, until the screen stops changing. */
    /** [atLeastMs] passes on both clocks: the wall's (network, background work) and the looper's (animations). */
    private fun settle(atLeastMs: Long = 300) {
        val end = System.currentTimeMillis() + 10_000
        val start = System.currentTimeMillis()
        val uptimeStart = SystemClock.uptimeMillis()
        var last = ""
        var stableSince = System.currentTimeMillis()
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            draw()
            followStartedActivities()
            val now = texts().joinToString("\n")
            if (now != last) { last = now; stableSince = System.currentTimeMillis() }
            if (System.currentTimeMillis() - start >= atLeastMs && SystemClock.uptimeMillis() - uptimeStart >= atLeastMs &&
                System.currentTimeMillis() - stableSince >= 500) break
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
        }
    }

    private fun followStartedActivities() {
        while (stack.isNotEmpty()) {
            val top = stack.last().get()
            // What a finishing activity started (a link handler that routes and finishes) is taken before it goes.
            val next = shadowOf(top).nextStartedActivity ?: shadowOf(top.application).nextStartedActivity
            val forResult = next?.let { shadowOf(top).nextStartedActivityForResult } // the same start, with its request code
            if (top.isFinishing) { stack.removeAt(stack.size - 1).pause().stop().destroy(); deliverResult(top) }
            if (next == null) { if (top.isFinishing) continue else return }
            println("[start] -> $next")
            started.add(next)
            try {
                launch(next)
                if ((forResult?.requestCode ?: -1) >= 0) startedBy[current] = top to next
            } catch (e: Throwable) { println("[start] can't open $next: $e"); return }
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

    fun perform(step: String) {
        println("[start] step: $step")
        val verb = step.substringBefore(':')
        val arg = step.substringAfter(':', "")
        when (verb) {
            "tap" -> tap(arg)
            "tapid" -> tapId(arg)
            "toggle" -> toggle(arg)
            "scroll" -> scroll()
            "type" -> type(arg.substringBefore('='), arg.substringAfter('='))
            "back" -> (dialog() as? androidx.activity.ComponentDialog)?.onBackPressedDispatcher?.onBackPressed()
                ?: (current as? androidx.activity.ComponentActivity)?.onBackPressedDispatcher?.onBackPressed() ?: current.onBackPressed()
            "idle" -> { settle(arg.toLongOrNull() ?: 300); return }
            // A link or an activity (a push's target) opened from outside while the app runs.
            "uri" -> launch(withLinkData(Intent(Intent.ACTION_VIEW, Uri.parse(arg)).setPackage(RuntimeEnvironment.getApplication().packageName)))
            "activity" -> launch(Intent().setClassName(RuntimeEnvironment.getApplication(), arg.substringBefore('&')).apply {
                arg.split('&').drop(1).filter { '=' in it }.forEach { putExtra(it.substringBefore('='), it.substringAfter('=')) }
            })
            "wait" -> {
                val end = System.currentTimeMillis() + 20_000
                while (texts().none { it.contains(arg) } && System.currentTimeMillis() < end) settle(200)
            }
            else -> error("unknown step $step")
        }
        settle()
    }

    // ---- the screen: Android views and Compose semantics ----

    private fun views(): List<View> = viewTree(dialog()?.window?.decorView ?: current.window.decorView)

    /**
     * A dialog fragment's dialog shown over the activity, holding the fragment's view (its own window: the screen's
     * texts and taps are its). A dialog fragment used as a pager page keeps its view in the activity's window.
     */
    private fun dialog(): android.app.Dialog? = (current as? androidx.fragment.app.FragmentActivity)?.supportFragmentManager
        ?.fragments?.filterIsInstance<androidx.fragment.app.DialogFragment>()
        ?.lastOrNull { it.dialog?.isShowing == true && it.view?.rootView === it.dialog?.window?.decorView }?.dialog

    private fun composeRoots(): List<SemanticsNode> = views().filterIsInstance<ViewRootForTest>()
        .filter { (it as View).isShown }.map { it.semanticsOwner.unmergedRootSemanticsNode }

    private fun label(n: SemanticsNode): String = listOfNotNull(
        n.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text },
        n.config.getOrNull(SemanticsProperties.EditableText)?.text,
        n.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" "),
    ).joinToString(" ")

    fun texts(): List<String> {
        if (stack.isEmpty()) return emptyList()
        val viewTexts = views().filter { it is TextView && it.isShown && it.text.isNotEmpty() }
            .map { (it as TextView).text.toString() }
        val composeTexts = composeRoots().flatMap { nodes(it) }.map { label(it) }.filter { it.isNotBlank() }
        return viewTexts + composeTexts
    }

    private fun tap(text: String) {
        views().firstOrNull { it is TextView && it.isShown && it.text.toString() == text }?.let { v ->
            generateSequence(v) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() }?.performClick()
                ?: v.performClick()
            return
        }
        // The texts that are the given one come before those that contain it; the first that can be tapped is.
        val all = composeRoots().flatMap { nodes(it) }
        val hits = all.filter { label(it) == text } + all.filter { label(it) != text && label(it).contains(text) }
        if (hits.isEmpty()) error("no '$text' on screen")
        val clickable = hits.firstNotNullOfOrNull { hit ->
            generateSequence(hit) { it.parent }.firstOrNull { SemanticsActions.OnClick in it.config }
        } ?: error("'$text' can't be tapped")
        clickable.config[SemanticsActions.OnClick].action?.invoke()
    }

    /** Flips the switch or checkbox that shares a row with the given text (in the nearest enclosing node, the one closest to it). */
    private fun toggle(text: String) {
        val hit = composeRoots().flatMap { nodes(it) }.firstOrNull { label(it).contains(text) } ?: error("no '$text' on screen")
        val switch = generateSequence(hit) { it.parent }.firstNotNullOfOrNull { row ->
            nodes(row).filter { SemanticsProperties.ToggleableState in it.config && SemanticsActions.OnClick in it.config }
                .minByOrNull { kotlin.math.abs(it.boundsInRoot.center.y - hit.boundsInRoot.center.y) }
        } ?: error("no switch beside '$text'")
        println("[start] toggle beside '$text': was ${switch.config[SemanticsProperties.ToggleableState]}")
        switch.config[SemanticsActions.OnClick].action?.invoke()
    }

    /** Scrolls each scrollable list or column on screen to its end (the items below the window get composed). */
    private fun scroll() {
        composeRoots().flatMap { nodes(it) }.filter { SemanticsActions.ScrollBy in it.config }
            .forEach { it.config[SemanticsActions.ScrollBy].action?.invoke(0f, 100_000f) }
        views().filter { it.isShown && it.canScrollVertically(1) }.forEach { it.scrollBy(0, 100_000) }
    }

    private fun idOf(name: String): Int = current.resources.getIdentifier(name, "id", current.packageName)

    private fun tapId(name: String) {
        (current.findViewById<View>(idOf(name)) ?: error("no view with id $name")).performClick()
    }

    private fun type(field: String, text: String) {
        val byId = if (idOf(field) != 0) current.findViewById<View>(idOf(field)) else null
        val view = byId ?: views().firstOrNull { it is EditText && it.isShown && ((field.isNotEmpty() && it.hint?.toString() == field) || it.text.toString() == field) }
        if (view is EditText) { view.setText(text); return }
        for (root in composeRoots()) {
            val hit = nodes(root).firstOrNull { SemanticsActions.SetText in it.config && label(it).contains(field) }
                ?: nodes(root).firstOrNull { n -> label(n).contains(field) && generateSequence(n) { it.parent }.any { SemanticsActions.SetText in it.config } }
                    ?.let { n -> generateSequence(n) { it.parent }.first { SemanticsActions.SetText in it.config } }
                ?: continue
            hit.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(text))
            return
        }
        error("no field '$field' on screen: ${texts()}")
    }

    /** Draws the window as the display would (a compose view lays out what changed as it draws); null before it has a size. */
    private fun draw(): Bitmap? {
        val root = (if (stack.isEmpty()) null else dialog())?.window?.decorView ?: stack.lastOrNull()?.get()?.window?.decorView ?: return null
        if (root.width <= 0 || root.height <= 0) return null
        return Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
    }

    fun report(step: String) {
        if (stack.isEmpty()) { println("[start] ==== after '$step': no activity left"); return }
        println("[start] ==== after '$step': ${current.javaClass.name}")
        texts().forEach { println("[start]   $it") }
        val bitmap = draw()
        if (out != null && bitmap != null) {
            val file = File(out, "step-%02d.png".format(shot++))
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("[start]   (window: $file)")
        }
    }
}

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
