/*
 * Implements many unrelated callback and factory interfaces in one class, where the integer kind
 * picks the behaviour of only a few of them, plus a companion helper that opens an options dialog.
 * Most overrides give fixed answers: create returns a new LinkedHashMap, call returns a
 * SizedInstance, accept does nothing, and the item store keeps nothing. The task continuation
 * treats one specific Firebase sign-out error as success, and forNumber decodes protobuf enum
 * numbers by kind. showOptionsDialog passes its config to the dialog through the shared object
 * registry and puts only a registry key in the fragment arguments.
 */
package app.ui4

import access.Registries
import android.os.Bundle
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.fragment.app.FragmentManager
import callbacks.Consumer
import com.google.android.gms.internal.mlkit_vision_text_common.zznv
import com.google.android.gms.internal.mlkit_vision_text_common.zzu
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuthException
import core.Container
import di.ContainerOwner
import kotlin.reflect.jvm.internal.impl.protobuf.Internal
import options.DialogStyle
import options.OptionsConfig
import options.OptionsDialog
import parcels.RegistryKey
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import queue.Item
import queue.ItemStore
import setup.AppGraph
import storage.StorageDefaults
import storage.StorageService
import supply.Instance
import supply.InstanceSource
import supply.SizedInstance
import textscan.RecognizedWord
import transfer.ObjectRegistry
import java.util.LinkedHashMap
import java.util.concurrent.ConcurrentHashMap

/**
 * Only forNumber and toString read kind; every other override behaves the same for every instance.
 */
class DialogHelper : Tagged, InstanceSource, ItemStore, Continuation<Void?, Task<Void?>>, ActionBarDrawerToggle.Delegate,
    Internal.EnumLiteMap, io.sentry.hints.h_2, Consumer, zzu, ContainerOwner {
    // Selects which of the shared behaviours this instance provides.
    @JvmField
    val kind: Int

    constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * Instances built from a storage service always have kind 15, so forNumber uses the
     * VersionKind table and toString gives the default form.
     */
    constructor(storageManager: StorageService) {
        kind = 15
        val label = StorageDefaults.label
        ConcurrentHashMap<Any, Any>(3, 1.0f, 2)
    }

    /**
     * Each call returns a new, empty map that keeps insertion order.
     */
    override fun create(): Any = LinkedHashMap<Any, Any>()

    /**
     * The container is looked up in the application-wide graph on each call, so every instance
     * returns the same root container.
     */
    override fun container(): Container {
        val application = AppGraph.application
        return AppGraph.application.rootContainer
    }

    override fun accept(o: Any?) {}

    override fun call(): Instance = SizedInstance(16, 0)

    /**
     * Added items are dropped, so all() always returns an empty list and isEmpty() is always true.
     */
    override fun add(item: Item) {}

    override fun all(): Collection<Item> = emptyList()

    /**
     * Kind 9 maps 0..3 to ProtoBuf.MemberKind; every other kind maps 0..2 to ProtoBuf.VersionRequirement.VersionKind; any other number
     * gives null.
     */
    override fun forNumber(number: Int): Internal.EnumLite? = when (kind) {
        9 -> when (number) {
            0 -> ProtoBuf.MemberKind.DECLARATION
            1 -> ProtoBuf.MemberKind.FAKE_OVERRIDE
            2 -> ProtoBuf.MemberKind.DELEGATION
            3 -> ProtoBuf.MemberKind.SYNTHESIZED
            else -> null
        }
        else -> when (number) {
            0 -> ProtoBuf.VersionRequirement.VersionKind.LANGUAGE_VERSION
            1 -> ProtoBuf.VersionRequirement.VersionKind.COMPILER_VERSION
            2 -> ProtoBuf.VersionRequirement.VersionKind.API_VERSION
            else -> null
        }
    }

    override fun isEmpty(): Boolean = true

    /**
     * A failed task whose FirebaseAuthException has the code ERROR_INTERNAL_SUCCESS_SIGN_OUT is
     * replaced by a task already completed with a null result; any other task, successful or
     * failed, is returned unchanged.
     */
    override fun then(task: Task<Void?>): Task<Void?> {
        return if (!task.isSuccessful() && task.exception is FirebaseAuthException &&
            (task.exception as FirebaseAuthException).errorCode == "ERROR_INTERNAL_SUCCESS_SIGN_OUT"
        ) {
            Tasks.forResult<Void?>(null)
        } else {
            task
        }
    }

    /**
     * Only kind 12 reports EmptyConsumer; every other kind uses the default class-name-and-hash
     * form.
     */
    override fun toString(): String = when (kind) {
        12 -> "EmptyConsumer"
        else -> super.toString()
    }

    /**
     * Any argument that is not a zznv throws ClassCastException.
     */
    override fun zza(o: Any?): Any {
        val word = o as zznv
        return RecognizedWord(word)
    }

    companion object {
        @JvmStatic
        fun showOptionsDialog(manager: FragmentManager, config: OptionsConfig, onClose: () -> Unit) {
            val style = DialogStyle.STANDARD
            val dialog = OptionsDialog()
            val bundle = Bundle()
            val lazyInstance = ObjectRegistry.lazyInstance
            val registry = Registries.objectRegistry()
            val key = RegistryKey(registry.nextId.getAndIncrement(), OptionsConfig::class.java)
            registry.register(key, config)
            bundle.putParcelable("options", key)
            dialog.setArguments(bundle)
            dialog.onClose = onClose
            dialog.style = style
            // The config's cancelable flag is copied onto the dialog before it is shown.
            val cancelable = config.cancelable
            dialog.m = cancelable
            val existingDialog = dialog.d0
            if (existingDialog != null) {
                existingDialog.setCancelable(cancelable)
            }
            dialog.o(manager, "options_dialog")
        }
    }
}
