/*
 * Converts UserDrivingLicenseValidation to and from JSON with Moshi. Each of the four properties
 * goes through its own delegate adapter, built once in the constructor. Reading walks the object
 * once and records in a bit mask which properties appeared. It then builds the model either
 * through the plain constructor or, when something was absent, through a defaults constructor
 * found by reflection and cached for later calls. Writing always emits all four names in a fixed
 * order.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

class UserDrivingLicenseValidationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserDrivingLicenseValidation>() {
    /**
     * The order of these names fixes the indices 0 to 3 that selectName returns in fromJson, so
     * any reordering here must be matched in the when branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("state", "lastStateChange", "url", "problems")

    private val stateAdapter: JsonAdapter<UserDrivingLicenseValidation.State> =
        moshi.adapter<UserDrivingLicenseValidation.State>(
            UserDrivingLicenseValidation.State::class.java, emptySet(), "state"
        )

    private val lastStateChangeAdapter: JsonAdapter<OffsetDateTime?> =
        moshi.adapter<OffsetDateTime?>(
            OffsetDateTime::class.java, emptySet(), "lastStateChange"
        )

    private val urlAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java, emptySet(), "url"
    )

    /**
     * The type is built as a parameterized java.util.List of Problems, so Moshi supplies an
     * element adapter for Problems instead of a raw list adapter.
     */
    private val problemsAdapter: JsonAdapter<List<UserDrivingLicenseValidation.Problems>?> =
        moshi.adapter<List<UserDrivingLicenseValidation.Problems>?>(
            Types.newParameterizedType(
                MutableList::class.java,
                UserDrivingLicenseValidation.Problems::class.java
            ),
            emptySet<Annotation>(), "problems"
        )

    /**
     * Filled on the first read that lacks a property. Volatile makes the value visible to other
     * threads, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<UserDrivingLicenseValidation>? = null

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter")
        append('(')
        append("UserDrivingLicenseValidation")
        append(')')
    }

    override fun fromJson(reader: JsonReader): UserDrivingLicenseValidation {
        var state: UserDrivingLicenseValidation.State? = null
        var lastStateChange: OffsetDateTime? = null
        var url: String? = null
        var problems: List<UserDrivingLicenseValidation.Problems>? = null
        // Starts with every bit set. Bits 1, 2, 4 and 8 are cleared when state, lastStateChange,
        // url and problems are read, so a bit that is still set marks a property missing from the
        // JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    state = this.stateAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    lastStateChange = this.lastStateChangeAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    url = this.urlAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    problems = this.problemsAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
            }
        }
        reader.endObject()
        // -16 is -1 with the low four bits cleared, meaning every property appeared. With only
        // state and url present, mask0 is -1 and ~1 and ~4, which is -6. The defaults constructor
        // then supplies lastStateChange and problems.
        if (mask0 == -16) {
            return UserDrivingLicenseValidation(
                state,
                lastStateChange,
                url,
                problems
            )
        } else {
            val localConstructor: Constructor<UserDrivingLicenseValidation> =
                this.constructorRef ?: UserDrivingLicenseValidation::class.java.getDeclaredConstructor(
                    UserDrivingLicenseValidation.State::class.java,
                    OffsetDateTime::class.java,
                    String::class.java,
                    MutableList::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    this.constructorRef = it
                }
            // The mask fills the int parameter and the trailing null fills the marker slot. A
            // property read as JSON null is passed as null with its bit cleared, so it is not
            // replaced by a default.
            return localConstructor.newInstance(
                state,
                lastStateChange,
                url,
                problems,
                mask0,
                null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: UserDrivingLicenseValidation?
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("state")
        this.stateAdapter.toJson(writer, value.state)
        writer.name("lastStateChange")
        this.lastStateChangeAdapter.toJson(writer, value.lastStateChange)
        writer.name("url")
        this.urlAdapter.toJson(writer, value.url)
        writer.name("problems")
        this.problemsAdapter.toJson(writer, value.problems)
        writer.endObject()
    }
}
