/*
 * Converts JSON objects to and from Tsp values with Moshi, reading and writing 28 named
 * properties. Eleven of them are required, must be non-null, and fail with unexpectedNull when
 * null or missingProperty when absent. The other seventeen are nullable, and a bit in mask0
 * records which of them were absent. If all seventeen were present, fromJson calls the Tsp
 * constructor directly. Otherwise it calls a reflectively found constructor that also takes the
 * mask, so absent parameters get their defaults. The child adapters are resolved once, in the
 * constructor, and shared by every property of the same type.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

/**
 * Holds no per-call parse state, so one instance can serve repeated fromJson and toJson calls;
 * only the cached constructor changes after creation.
 */
class TspJsonAdapter(moshi: Moshi) : JsonAdapter<Tsp>() {

    /**
     * Shared by id, color, languageCode and title. The last argument only labels errors from Moshi
     * when it cannot find an adapter, so reusing the adapter for other properties is fine.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id",
    )

    /**
     * Shared by all six required flags: serviceProvider, supportsBooking, supportsLocations,
     * supportsRouting, applyLegStyling and visible.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "serviceProvider",
    )

    private val locationGroupsAdapter: JsonAdapter<List<LocationGroup>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, LocationGroup::class.java),
        emptySet(),
        "locationGroups",
    )

    /**
     * Uses the boxed Boolean type, so a JSON null gives null instead of failing the way the
     * primitive booleanAdapter would.
     */
    private val supportsSituationsAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "supportsSituations",
    )

    /**
     * Shared by the ten optional string properties, from bookingSuccessfulHint through
     * logoFileReference.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "bookingSuccessfulHint",
    )

    /**
     * Shared by productIcon, icon and logo.
     */
    private val byteArrayAdapter: JsonAdapter<ByteArray?> = moshi.adapter(
        ByteArray::class.java,
        emptySet(),
        "productIcon",
    )

    private val productSelectionWorkflowAdapter: JsonAdapter<ProductSelectionWorkflow?> =
        moshi.adapter(
            ProductSelectionWorkflow::class.java,
            emptySet(),
            "productSelectionWorkflow",
        )

    private val operatingAreaAdapter: JsonAdapter<MultiPolygon?> = moshi.adapter(
        MultiPolygon::class.java,
        emptySet(),
        "operatingArea",
    )

    private val userConnectionAdapter: JsonAdapter<TspUserConnection?> = moshi.adapter(
        TspUserConnection::class.java,
        emptySet(),
        "userConnection",
    )

    /**
     * Found on the first fromJson call that needs it and kept for later calls. Volatile makes the
     * stored value visible to other threads; two threads racing here may each look it up once.
     */
    @Volatile
    private var constructor: Constructor<Tsp>? = null

    /**
     * The position of each name is the index that selectName returns, and it must match the when
     * branches in fromJson. For the optional properties (11 to 27) the index is also the bit
     * cleared in mask0. Reordering or inserting names shifts both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "serviceProvider",
        "supportsBooking",
        "supportsLocations",
        "supportsRouting",
        "color",
        "languageCode",
        "title",
        "applyLegStyling",
        "locationGroups",
        "visible",
        "supportsSituations",
        "bookingSuccessfulHint",
        "description",
        "productIcon",
        "privacyPolicyUrl",
        "productSelectionWorkflow",
        "supportEmail",
        "supportHotline",
        "supportUrl",
        "termsOfServiceUrl",
        "websiteUrl",
        "icon",
        "iconFileReference",
        "logo",
        "logoFileReference",
        "operatingArea",
        "userConnection",
    )

    /**
     * Reads one JSON object into locals, one per property. Unknown keys are skipped. A repeated
     * key overwrites the earlier value, because each branch simply assigns. Required properties
     * are checked twice: a JSON null throws during the read, and absence throws after the object
     * ends.
     */
    override fun fromJson(reader: JsonReader): Tsp {
        var id: String? = null
        var serviceProvider: Boolean? = null
        var supportsBooking: Boolean? = null
        var supportsLocations: Boolean? = null
        var supportsRouting: Boolean? = null
        var color: String? = null
        var languageCode: String? = null
        var title: String? = null
        var applyLegStyling: Boolean? = null
        var locationGroups: List<LocationGroup?>? = null
        var visible: Boolean? = null
        var supportsSituations: Boolean? = null
        var bookingSuccessfulHint: String? = null
        var description: String? = null
        var productIcon: ByteArray? = null
        var privacyPolicyUrl: String? = null
        var productSelectionWorkflow: ProductSelectionWorkflow? = null
        var supportEmail: String? = null
        var supportHotline: String? = null
        var supportUrl: String? = null
        var termsOfServiceUrl: String? = null
        var websiteUrl: String? = null
        var icon: ByteArray? = null
        var iconFileReference: String? = null
        var logo: ByteArray? = null
        var logoFileReference: String? = null
        var operatingArea: MultiPolygon? = null
        var userConnection: TspUserConnection? = null
        // Starts as -1, with every bit set. A set bit k (11 to 27) means optional property k was
        // not seen. Bits 0 to 10 are never cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName matches the next key against options without allocating a String. It
            // returns -1 when nothing matches.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the unmatched name and its whole value, including nested objects or
                    // arrays, must be consumed so the reader stays positioned at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a required property fails here, with the property name and
                    // the reader's path, instead of surfacing later as a cast failure.
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    serviceProvider = booleanAdapter.fromJson(reader)
                    if (serviceProvider == null) {
                        throw unexpectedNull("serviceProvider", "serviceProvider", reader)
                    }
                }
                2 -> {
                    supportsBooking = booleanAdapter.fromJson(reader)
                    if (supportsBooking == null) {
                        throw unexpectedNull("supportsBooking", "supportsBooking", reader)
                    }
                }
                3 -> {
                    supportsLocations = booleanAdapter.fromJson(reader)
                    if (supportsLocations == null) {
                        throw unexpectedNull("supportsLocations", "supportsLocations", reader)
                    }
                }
                4 -> {
                    supportsRouting = booleanAdapter.fromJson(reader)
                    if (supportsRouting == null) {
                        throw unexpectedNull("supportsRouting", "supportsRouting", reader)
                    }
                }
                5 -> {
                    color = stringAdapter.fromJson(reader)
                    if (color == null) {
                        throw unexpectedNull("color", "color", reader)
                    }
                }
                6 -> {
                    languageCode = stringAdapter.fromJson(reader)
                    if (languageCode == null) {
                        throw unexpectedNull("languageCode", "languageCode", reader)
                    }
                }
                7 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw unexpectedNull("title", "title", reader)
                    }
                }
                8 -> {
                    applyLegStyling = booleanAdapter.fromJson(reader)
                    if (applyLegStyling == null) {
                        throw unexpectedNull("applyLegStyling", "applyLegStyling", reader)
                    }
                }
                9 -> {
                    // The local is typed with nullable elements; the list is cast to
                    // List<LocationGroup> when Tsp is built, and elements are not checked one by
                    // one.
                    locationGroups = locationGroupsAdapter.fromJson(reader)
                    if (locationGroups == null) {
                        throw unexpectedNull("locationGroups", "locationGroups", reader)
                    }
                }
                10 -> {
                    visible = booleanAdapter.fromJson(reader)
                    if (visible == null) {
                        throw unexpectedNull("visible", "visible", reader)
                    }
                }
                11 -> {
                    // A key that is present clears its bit even when its value is a JSON null. An
                    // explicit null is then passed as null, while an absent key leaves the bit set
                    // and gets the constructor default.
                    supportsSituations = supportsSituationsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    bookingSuccessfulHint = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    productIcon = byteArrayAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    privacyPolicyUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    productSelectionWorkflow = productSelectionWorkflowAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10000.inv()
                }
                17 -> {
                    supportEmail = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20000.inv()
                }
                18 -> {
                    supportHotline = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40000.inv()
                }
                19 -> {
                    supportUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80000.inv()
                }
                20 -> {
                    termsOfServiceUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100000.inv()
                }
                21 -> {
                    websiteUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200000.inv()
                }
                22 -> {
                    icon = byteArrayAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400000.inv()
                }
                23 -> {
                    iconFileReference = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800000.inv()
                }
                24 -> {
                    logo = byteArrayAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000000.inv()
                }
                25 -> {
                    logoFileReference = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000000.inv()
                }
                26 -> {
                    operatingArea = operatingAreaAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000000.inv()
                }
                27 -> {
                    userConnection = userConnectionAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000000.inv()
                }
            }
        }
        // Consumes the closing brace; only after this are missing required properties reported.
        reader.endObject()
        // -0xffff801 is ~0xFFFF800, meaning bits 11 to 27 are all cleared, so every optional key
        // was present. For example, if only supportsSituations (bit 0x800) was absent, mask0 is
        // ~0xFFFF000 and the reflective branch runs instead.
        if (mask0 == -0xffff801) {
            // Checked in declaration order, so when several are missing the first in this order is
            // the one reported.
            if (id == null) {
                throw missingProperty("id", "id", reader)
            }
            if (serviceProvider == null) {
                throw missingProperty("serviceProvider", "serviceProvider", reader)
            }
            if (supportsBooking == null) {
                throw missingProperty("supportsBooking", "supportsBooking", reader)
            }
            if (supportsLocations == null) {
                throw missingProperty("supportsLocations", "supportsLocations", reader)
            }
            if (supportsRouting == null) {
                throw missingProperty("supportsRouting", "supportsRouting", reader)
            }
            if (color == null) {
                throw missingProperty("color", "color", reader)
            }
            if (languageCode == null) {
                throw missingProperty("languageCode", "languageCode", reader)
            }
            if (title == null) {
                throw missingProperty("title", "title", reader)
            }
            if (applyLegStyling == null) {
                throw missingProperty("applyLegStyling", "applyLegStyling", reader)
            }
            if (locationGroups == null) {
                throw missingProperty("locationGroups", "locationGroups", reader)
            }
            if (visible == null) {
                throw missingProperty("visible", "visible", reader)
            }

            // Every parameter is given explicitly, so no defaults and no reflection are needed.
            // The casts only narrow the already null-checked locals.
            @Suppress("UNCHECKED_CAST")
            return Tsp(
                id = id as String,
                serviceProvider = serviceProvider as Boolean,
                supportsBooking = supportsBooking as Boolean,
                supportsLocations = supportsLocations as Boolean,
                supportsRouting = supportsRouting as Boolean,
                color = color as String,
                languageCode = languageCode as String,
                title = title as String,
                applyLegStyling = applyLegStyling as Boolean,
                locationGroups = locationGroups as List<LocationGroup>,
                visible = visible as Boolean,
                supportsSituations = supportsSituations,
                bookingSuccessfulHint = bookingSuccessfulHint,
                description = description,
                productIcon = productIcon,
                privacyPolicyUrl = privacyPolicyUrl,
                productSelectionWorkflow = productSelectionWorkflow,
                supportEmail = supportEmail,
                supportHotline = supportHotline,
                supportUrl = supportUrl,
                termsOfServiceUrl = termsOfServiceUrl,
                websiteUrl = websiteUrl,
                icon = icon,
                iconFileReference = iconFileReference,
                logo = logo,
                logoFileReference = logoFileReference,
                operatingArea = operatingArea,
                userConnection = userConnection,
            )
        } else {
            // The parameter list must follow the order and types of Tsp's constructor, then an Int
            // mask and the marker type: primitive boolean for required flags and boxed Boolean for
            // supportsSituations. A mismatch makes getDeclaredConstructor throw
            // NoSuchMethodException.
            val localConstructor: Constructor<Tsp> =
                this.constructor ?: Tsp::class.java.getDeclaredConstructor(
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    List::class.java,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    ByteArray::class.java,
                    String::class.java,
                    ProductSelectionWorkflow::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    ByteArray::class.java,
                    String::class.java,
                    ByteArray::class.java,
                    String::class.java,
                    MultiPolygon::class.java,
                    TspUserConnection::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructor = it }
            // Repeated here because this branch is reached whenever any optional key was absent,
            // and required properties may be missing as well.
            if (id == null) {
                throw missingProperty("id", "id", reader)
            }
            if (serviceProvider == null) {
                throw missingProperty("serviceProvider", "serviceProvider", reader)
            }
            if (supportsBooking == null) {
                throw missingProperty("supportsBooking", "supportsBooking", reader)
            }
            if (supportsLocations == null) {
                throw missingProperty("supportsLocations", "supportsLocations", reader)
            }
            if (supportsRouting == null) {
                throw missingProperty("supportsRouting", "supportsRouting", reader)
            }
            if (color == null) {
                throw missingProperty("color", "color", reader)
            }
            if (languageCode == null) {
                throw missingProperty("languageCode", "languageCode", reader)
            }
            if (title == null) {
                throw missingProperty("title", "title", reader)
            }
            if (applyLegStyling == null) {
                throw missingProperty("applyLegStyling", "applyLegStyling", reader)
            }
            if (locationGroups == null) {
                throw missingProperty("locationGroups", "locationGroups", reader)
            }
            if (visible == null) {
                throw missingProperty("visible", "visible", reader)
            }

            // mask0 goes in the mask slot, where a set bit selects that parameter's default, and
            // the marker argument is null. Continuing the example, with mask ~0xFFFF000 only
            // supportsSituations takes its default, and its null local is ignored.
            @Suppress("UNCHECKED_CAST")
            val localInstance = localConstructor.newInstance(
                /* id = */ id,
                /* serviceProvider = */ serviceProvider,
                /* supportsBooking = */ supportsBooking,
                /* supportsLocations = */ supportsLocations,
                /* supportsRouting = */ supportsRouting,
                /* color = */ color,
                /* languageCode = */ languageCode,
                /* title = */ title,
                /* applyLegStyling = */ applyLegStyling,
                /* locationGroups = */ locationGroups,
                /* visible = */ visible,
                /* supportsSituations = */ supportsSituations,
                /* bookingSuccessfulHint = */ bookingSuccessfulHint,
                /* description = */ description,
                /* productIcon = */ productIcon,
                /* privacyPolicyUrl = */ privacyPolicyUrl,
                /* productSelectionWorkflow = */ productSelectionWorkflow,
                /* supportEmail = */ supportEmail,
                /* supportHotline = */ supportHotline,
                /* supportUrl = */ supportUrl,
                /* termsOfServiceUrl = */ termsOfServiceUrl,
                /* websiteUrl = */ websiteUrl,
                /* icon = */ icon,
                /* iconFileReference = */ iconFileReference,
                /* logo = */ logo,
                /* logoFileReference = */ logoFileReference,
                /* operatingArea = */ operatingArea,
                /* userConnection = */ userConnection,
                /* mask1 = */ mask0,
                /* DefaultConstructorMarker = */ null,
            )
            // newInstance wraps any exception thrown by the Tsp constructor in
            // InvocationTargetException.
            return localInstance
        }
    }

    /**
     * Writes every property, in the same order as options, each with the adapter used to read it.
     */
    override fun toJson(writer: JsonWriter, value_: Tsp?) {
        // This adapter rejects a null Tsp itself; callers that need null support wrap it with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("serviceProvider")
        booleanAdapter.toJson(writer, value_.serviceProvider)
        writer.name("supportsBooking")
        booleanAdapter.toJson(writer, value_.supportsBooking)
        writer.name("supportsLocations")
        booleanAdapter.toJson(writer, value_.supportsLocations)
        writer.name("supportsRouting")
        booleanAdapter.toJson(writer, value_.supportsRouting)
        writer.name("color")
        stringAdapter.toJson(writer, value_.color)
        writer.name("languageCode")
        stringAdapter.toJson(writer, value_.languageCode)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("applyLegStyling")
        booleanAdapter.toJson(writer, value_.applyLegStyling)
        writer.name("locationGroups")
        locationGroupsAdapter.toJson(writer, value_.locationGroups)
        writer.name("visible")
        booleanAdapter.toJson(writer, value_.visible)
        writer.name("supportsSituations")
        // Null optional values are written through nullValue, so whether a key with null appears
        // in the output depends on the writer's serializeNulls setting.
        supportsSituationsAdapter.toJson(writer, value_.supportsSituations)
        writer.name("bookingSuccessfulHint")
        nullableStringAdapter.toJson(writer, value_.bookingSuccessfulHint)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("productIcon")
        byteArrayAdapter.toJson(writer, value_.productIcon)
        writer.name("privacyPolicyUrl")
        nullableStringAdapter.toJson(writer, value_.privacyPolicyUrl)
        writer.name("productSelectionWorkflow")
        productSelectionWorkflowAdapter.toJson(writer, value_.productSelectionWorkflow)
        writer.name("supportEmail")
        nullableStringAdapter.toJson(writer, value_.supportEmail)
        writer.name("supportHotline")
        nullableStringAdapter.toJson(writer, value_.supportHotline)
        writer.name("supportUrl")
        nullableStringAdapter.toJson(writer, value_.supportUrl)
        writer.name("termsOfServiceUrl")
        nullableStringAdapter.toJson(writer, value_.termsOfServiceUrl)
        writer.name("websiteUrl")
        nullableStringAdapter.toJson(writer, value_.websiteUrl)
        writer.name("icon")
        byteArrayAdapter.toJson(writer, value_.icon)
        writer.name("iconFileReference")
        nullableStringAdapter.toJson(writer, value_.iconFileReference)
        writer.name("logo")
        byteArrayAdapter.toJson(writer, value_.logo)
        writer.name("logoFileReference")
        nullableStringAdapter.toJson(writer, value_.logoFileReference)
        writer.name("operatingArea")
        operatingAreaAdapter.toJson(writer, value_.operatingArea)
        writer.name("userConnection")
        userConnectionAdapter.toJson(writer, value_.userConnection)
        writer.endObject()
    }

    override fun toString(): String {
        // 25 is the exact length of "GeneratedJsonAdapter(Tsp)": 21 characters of prefix, 3 for
        // the name and 1 for the parenthesis.
        return StringBuilder(25).apply {
            append("GeneratedJsonAdapter(").append("Tsp").append(')')
        }.toString()
    }
}
