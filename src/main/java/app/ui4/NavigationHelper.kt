/*
 * Combines fixed-answer interface implementations, partly chosen by kind, with companion helpers
 * for class-file paths, web view intents and the situation detail screen. create returns a new
 * BooleanBox holding true, call returns a NoOpSink, test accepts any value, and the text channel
 * methods do nothing. forNumber decodes protobuf enum numbers for modality and visibility, or
 * defers to DeclarationKind. showSituation copies a situation with a given selection flag, passes
 * the copy through the shared object registry by key, and hands the fragment to a transaction on
 * the given manager under the tag situationFragment.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui4

import access.Registries
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import callbacks.TextChannel
import com.quavatra.android.fluidhub.ui.feature.web.WebViewActivity
import app.availability3.Checks
import kotlin.reflect.jvm.internal.impl.protobuf.Internal
import model.Situation
import okio.internal.BACKSLASH
import okio.internal.SLASH
import parcels.RegistryKey
import pathio.Bytes
import pathio.FilePath
import pathutil.ClasspathRoots
import predicates.Condition
import proto.DeclarationKind
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import range.Bound
import signals.Listener
import app.situation.detail.SituationDetailFragment
import transfer.ObjectRegistry
import ui.NoOpSink
import ui.Sink
import ui.SinkSource

/**
 * Only forNumber reads kind; every other override behaves the same for every instance.
 */
class NavigationHelper : Tagged, Listener, Internal.EnumLiteMap, TextChannel, SinkSource, Condition {
    // Selects which of the shared behaviours this instance provides.
    @JvmField
    val kind: Int

    constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * Instances built from a pair of bounds have kind 5, so forNumber uses the Visibility table.
     */
    constructor(lower: Bound, upper: Bound) {
        kind = 5
        Checks.ensure(0.0f <= 0.0f)
    }

    /**
     * Each call makes a new box, so callers never share one.
     */
    override fun create(): Any = BooleanBox(true)

    override fun open() {}

    override fun write(text: String) {}

    override fun call(): Sink = NoOpSink()

    override fun close() {}

    /**
     * Kind 8 defers to DeclarationKind, kind 9 maps 0..3 to ProtoBuf.Modality, and every other kind
     * maps 0..5 to ProtoBuf.Visibility.
     */
    override fun forNumber(number: Int): Internal.EnumLite? = when (kind) {
        // Kind 8 does no range check here; numbers outside the known range are left to
        // DeclarationKind.fromNumber.
        8 -> DeclarationKind.fromNumber(number)
        9 -> when (number) {
            0 -> ProtoBuf.Modality.FINAL
            1 -> ProtoBuf.Modality.OPEN
            2 -> ProtoBuf.Modality.ABSTRACT
            3 -> ProtoBuf.Modality.SEALED
            else -> null
        }
        else -> when (number) {
            0 -> ProtoBuf.Visibility.INTERNAL
            1 -> ProtoBuf.Visibility.PRIVATE
            2 -> ProtoBuf.Visibility.PROTECTED
            3 -> ProtoBuf.Visibility.PUBLIC
            4 -> ProtoBuf.Visibility.PRIVATE_TO_THIS
            5 -> ProtoBuf.Visibility.LOCAL
            else -> null
        }
    }

    override fun test(o: Any?): Boolean = true

    companion object {
        @JvmStatic
        fun isNonClassFile(path: FilePath): Boolean {
            val root = ClasspathRoots.root
            val slash = SLASH
            val pathBytes = path.bytes
            var index = Bytes.lastIndexOf(pathBytes, slash)
            if (index == -1) {
                index = Bytes.lastIndexOf(pathBytes, BACKSLASH)
            }
            // Last path segment; a bare drive such as "C:" has an empty name.
            val fileName: Bytes = if (index != -1) {
                pathBytes.substring(index + 1)
            } else if (path.driveLetter() == null || pathBytes.size() != 2) {
                pathBytes
            } else {
                Bytes.EMPTY
            }
            return !fileName.text().endsWith(".class", true)
        }

        @JvmStatic
        fun createIntent(context: Context, title: String?, url: String?, domStorageEnabled: Boolean, flags: Int): Intent {
            val defaultValue = WebViewActivity.DEFAULT_VALUE
            // Flag bit 0x10 forces DOM storage off whatever the argument says; for example, flags
            // 0x10 with true gives false, and flags 0 with true gives true.
            val z1 = if ((flags and 0x10) != 0) false else domStorageEnabled
            val intent = Intent(context, WebViewActivity::class.java)
            // A null title or url is left out of the extras instead of being stored as null.
            title?.also {
                intent.putExtra("title", it)
            }
            url?.also {
                intent.putExtra("url", it)
            }
            // The domstorageenabled and finish_with_result extras are always set, and
            // finish_with_result is always false.
            intent.putExtra("domstorageenabled", z1)
            intent.putExtra("finish_with_result", false)
            return intent
        }

        @JvmStatic
        fun showSituation(manager: FragmentManager, situation: Situation, isSelected: Boolean) {
            val fragment: Fragment = SituationDetailFragment()

            val situation_detail_arguments = Bundle()

            // Copy of the situation carrying the given flag, handed over through the object registry.
            val text = situation.text
            val type = situation.type
            val airQuality = situation.airQuality
            val weather = situation.weather
            val id = situation.id
            val validFrom = situation.validFrom
            val validUntil = situation.validUntil
            val priority = situation.priority
            val code = situation.code
            val measuredValue = situation.measuredValue
            val coordinate = situation.coordinate
            // The arguments follow Situation's constructor order, which differs from the order of
            // the reads above; swapping two values of the same type would go unnoticed by the
            // compiler.
            val detail = Situation(
                id, text, type, validFrom, validUntil, priority, code,
                airQuality, weather, measuredValue, coordinate, isSelected
            )

            val lazyInstance = ObjectRegistry.lazyInstance
            val registry = Registries.objectRegistry()
            // Each call takes a new id from the registry's counter, so repeated calls register
            // separate copies.
            val key = RegistryKey(
                registry.nextId.getAndIncrement(),
                Situation::class.java
            )
            registry.register(key, detail)
            // The fragment receives only the key under situation_detail and has to look the
            // situation up in the registry.
            situation_detail_arguments.putParcelable("situation_detail", key)

            fragment.arguments = situation_detail_arguments

            val transaction = androidx.fragment.app.a_2(manager)
            transaction.h(2131296439, fragment, "situationFragment")
            transaction.c("situationFragment")
            transaction.d()
        }
    }
}
