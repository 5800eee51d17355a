/*
 * Converts PriveRexAvailableOperations to and from a JSON object whose keys match the member
 * names. fromJson collects each recognized key into a local and records in a bit mask which of the
 * eight keys were seen. It then calls the plain constructor when all eight appeared, and otherwise
 * Kotlin's default-argument constructor, found by reflection, which fills the rest with their
 * defaults. toJson writes all eight keys in a fixed order through two shared member adapters, one
 * per nested type.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Reads and writes PriveRexAvailableOperations as a JSON object with eight optional keys.
 */
class PriveRexAvailableOperationsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PriveRexAvailableOperations>() {

    /**
     * The order of these names fixes the index selectName returns, and the when branches in
     * fromJson rely on it: lock is 0 through unlock at 7.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "lock", "openDoor", "pickup", "reportDamage", "return", "stopParking", "toggleLock",
        "unlock"
    )

    /**
     * One adapter is shared by all six PriveRexAvailableOperation members, so the "lock" passed
     * here is only the label Moshi uses in its messages.
     */
    private val nullablePriveRexAvailableOperationAdapter:
            JsonAdapter<PriveRexAvailableOperation?> =
        moshi.adapter(
            PriveRexAvailableOperation::class.java, emptySet(), "lock"
        )

    /**
     * Shared the same way by openDoor and stopParking.
     */
    private val nullablePriveRexAvailableParkingOperationAdapter:
            JsonAdapter<PriveRexAvailableParkingOperation?> =
        moshi.adapter(
            PriveRexAvailableParkingOperation::class.java, emptySet(), "openDoor"
        )

    @Volatile
    @Suppress("unchecked_cast")
    private var constructorRef: Constructor<PriveRexAvailableOperations>? = null

    @Suppress("unchecked_cast")
    override fun fromJson(reader: JsonReader): PriveRexAvailableOperations {
        reader.beginObject()
        // All 32 bits start set, and each key read clears its own bit, from 0 for lock up to 7 for
        // unlock. A bit still set means that argument takes its default.
        var mask0 = 0xffffffff.toInt()
        var lock: PriveRexAvailableOperation? = null
        var openDoor: PriveRexAvailableParkingOperation? = null
        var pickup: PriveRexAvailableOperation? = null
        var reportDamage: PriveRexAvailableOperation? = null
        var returnOperation: PriveRexAvailableOperation? = null
        var stopParking: PriveRexAvailableParkingOperation? = null
        var toggleLock: PriveRexAvailableOperation? = null
        var unlock: PriveRexAvailableOperation? = null
        while (reader.hasNext()) {
            val index = reader.selectName(options)
            // Unknown keys are skipped together with their values instead of failing.
            if (index == -1) {
                reader.skipName()
                reader.skipValue()
                continue
            }
            when (index) {
                0 -> {
                    // A key given as JSON null still clears its bit and passes null, which here
                    // matches the default. A repeated key overwrites the earlier value.
                    lock = nullablePriveRexAvailableOperationAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    openDoor =
                        nullablePriveRexAvailableParkingOperationAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    pickup = nullablePriveRexAvailableOperationAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    reportDamage = nullablePriveRexAvailableOperationAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    returnOperation = nullablePriveRexAvailableOperationAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                5 -> {
                    stopParking =
                        nullablePriveRexAvailableParkingOperationAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }

                6 -> {
                    toggleLock = nullablePriveRexAvailableOperationAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }

                7 -> {
                    unlock = nullablePriveRexAvailableOperationAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
            }
        }
        reader.endObject()
        // The plain constructor is used only when all eight low bits are cleared, meaning every
        // key was present. For example, JSON with just lock and unlock leaves mask0 at 0xffffff7e
        // and takes the reflective path.
        return if (mask0 == 0xffffff00.toInt()) {
            PriveRexAvailableOperations(
                lock = lock,
                openDoor = openDoor,
                pickup = pickup,
                reportDamage = reportDamage,
                `return` = returnOperation,
                stopParking = stopParking,
                toggleLock = toggleLock,
                unlock = unlock
            )
        } else {
            // Kotlin's synthetic constructor takes the eight members, an Int mask and a
            // DefaultConstructorMarker. The first call that needs it looks it up and stores it,
            // and later calls reuse it.
            val localConstructor: Constructor<PriveRexAvailableOperations> =
                this.constructorRef ?: PriveRexAvailableOperations::class.java.getDeclaredConstructor(
                    PriveRexAvailableOperation::class.java,
                    PriveRexAvailableParkingOperation::class.java,
                    PriveRexAvailableOperation::class.java,
                    PriveRexAvailableOperation::class.java,
                    PriveRexAvailableOperation::class.java,
                    PriveRexAvailableParkingOperation::class.java,
                    PriveRexAvailableOperation::class.java,
                    PriveRexAvailableOperation::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The mask tells the constructor which arguments to replace with defaults; the marker
            // is passed as null.
            localConstructor.newInstance(
                lock,
                openDoor,
                pickup,
                reportDamage,
                returnOperation,
                stopParking,
                toggleLock,
                unlock,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PriveRexAvailableOperations?) {
        // This adapter rejects a null root value, so callers wrap it in nullSafe() to accept one.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is written, even for null members. Whether a null then appears as JSON null or
        // is dropped depends on the writer's serializeNulls setting.
        writer.name("lock")
        nullablePriveRexAvailableOperationAdapter.toJson(writer, value_.lock)
        writer.name("openDoor")
        nullablePriveRexAvailableParkingOperationAdapter.toJson(writer, value_.openDoor)
        writer.name("pickup")
        nullablePriveRexAvailableOperationAdapter.toJson(writer, value_.pickup)
        writer.name("reportDamage")
        nullablePriveRexAvailableOperationAdapter.toJson(writer, value_.reportDamage)
        writer.name("return")
        nullablePriveRexAvailableOperationAdapter.toJson(writer, value_.`return`)
        writer.name("stopParking")
        nullablePriveRexAvailableParkingOperationAdapter.toJson(writer, value_.stopParking)
        writer.name("toggleLock")
        nullablePriveRexAvailableOperationAdapter.toJson(writer, value_.toggleLock)
        writer.name("unlock")
        nullablePriveRexAvailableOperationAdapter.toJson(writer, value_.unlock)
        writer.endObject()
    }

    override fun toString(): String =
        StringBuilder(54).append("GeneratedJsonAdapter(PriveRexAvailableOperations)").toString()
}
