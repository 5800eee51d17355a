// Backend stand-in server (stubs/backend): JSON reading and writing. The answers are written by the app's own
// generated Moshi adapters (com.quavatra.biz.api.msc.model.*JsonAdapter); the scalar adapters below use the same wire
// forms as the app's (com.quavatra.biz.api.msc.infrastructure): ISO date-times, base64 byte arrays, plain decimals.
package stubs.backend

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type
import java.math.BigDecimal
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.util.Base64
import java.util.UUID

/** One text form per scalar type: [write] gives the JSON string, [read] parses it back. */
private class TextAdapter<T : Any>(private val write: (T) -> String, private val read: (String) -> T) : JsonAdapter<T>() {
    override fun fromJson(reader: JsonReader): T? =
        if (reader.peek() == JsonReader.Token.NULL) reader.nextNull() else read(reader.nextString())

    override fun toJson(writer: JsonWriter, value: T?) {
        if (value == null) writer.nullValue() else writer.value(write(value))
    }
}

/** Numbers and booleans that may be null: some of the app's adapters read nullable properties through the primitive type. */
private fun <T : Any> nullable(read: (JsonReader) -> T, write: (JsonWriter, T) -> Unit) = object : JsonAdapter<T>() {
    override fun fromJson(reader: JsonReader): T? = if (reader.peek() == JsonReader.Token.NULL) reader.nextNull() else read(reader)
    override fun toJson(writer: JsonWriter, value: T?) {
        if (value == null) writer.nullValue() else write(writer, value)
    }
}

object Json {
    val moshi: Moshi = Moshi.Builder()
        .add(Double::class.javaPrimitiveType!!, nullable({ it.nextDouble() }, { w, v -> w.value(v) }))
        .add(Float::class.javaPrimitiveType!!, nullable({ it.nextDouble().toFloat() }, { w, v -> w.value(v) }))
        .add(Int::class.javaPrimitiveType!!, nullable({ it.nextInt() }, { w, v -> w.value(v.toLong()) }))
        .add(Long::class.javaPrimitiveType!!, nullable({ it.nextLong() }, { w, v -> w.value(v) }))
        .add(Boolean::class.javaPrimitiveType!!, nullable({ it.nextBoolean() }, { w, v -> w.value(v) }))
        .add(OffsetDateTime::class.java, TextAdapter<OffsetDateTime>({ DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(it) }, { OffsetDateTime.parse(it) }).nullSafe())
        .add(LocalDate::class.java, TextAdapter<LocalDate>({ it.toString() }, { LocalDate.parse(it) }).nullSafe())
        .add(LocalDateTime::class.java, TextAdapter<LocalDateTime>({ it.toString() }, { LocalDateTime.parse(it) }).nullSafe())
        .add(LocalTime::class.java, TextAdapter<LocalTime>({ DateTimeFormatter.ISO_LOCAL_TIME.format(it) }, { LocalTime.parse(it) }).nullSafe())
        .add(UUID::class.java, TextAdapter<UUID>({ it.toString() }, { UUID.fromString(it) }).nullSafe())
        .add(BigDecimal::class.java, TextAdapter<BigDecimal>({ it.toPlainString() }, { BigDecimal(it) }).nullSafe())
        .add(ByteArray::class.java, TextAdapter<ByteArray>({ Base64.getEncoder().encodeToString(it) }, { Base64.getDecoder().decode(it) }).nullSafe())
        .build()

    private val tree: JsonAdapter<Any> = moshi.adapter(Any::class.java)

    fun listOf(element: Type): Type = Types.newParameterizedType(List::class.java, element)

    fun <T> read(type: Type, text: String): T? = moshi.adapter<T>(type).fromJson(text)

    fun write(type: Type, value: Any?): String = moshi.adapter<Any?>(type).toJson(value)

    /** Parses any JSON text into maps, lists, strings, doubles and booleans. */
    fun parse(text: String): Any? = tree.fromJson(text)

    fun stringify(value: Any?): String = tree.toJson(value)

    /** A model object as a JSON tree, written by its own adapter. */
    fun toTree(type: Type, value: Any?): Any? = moshi.adapter<Any?>(type).toJsonValue(value)

    /** A JSON tree read back into a model object by its own adapter. */
    fun <T> fromTree(type: Type, tree: Any?): T? = moshi.adapter<T>(type).fromJsonValue(tree)
}

/** Read-only view of a parsed JSON object (the seed, request bodies read as trees). */
class Obj(val map: Map<String, Any?>) {
    fun has(key: String) = map[key] != null
    fun str(key: String): String = map[key]?.toString() ?: throw IllegalArgumentException("missing \"$key\"")
    fun strOr(key: String): String? = map[key]?.toString()
    fun dbl(key: String): Double = (map[key] as? Number)?.toDouble() ?: throw IllegalArgumentException("missing \"$key\"")
    fun dblOr(key: String): Double? = (map[key] as? Number)?.toDouble()
    fun int(key: String, default: Int): Int = (map[key] as? Number)?.toInt() ?: default
    fun intOr(key: String): Int? = (map[key] as? Number)?.toInt()
    fun bool(key: String, default: Boolean): Boolean = map[key] as? Boolean ?: default
    fun obj(key: String): Obj? = (map[key] as? Map<*, *>)?.let { Obj(it.asStringMap()) }
    fun objs(key: String): List<Obj> = (map[key] as? List<*>).orEmpty().map { Obj((it as Map<*, *>).asStringMap()) }
    fun strs(key: String): List<String> = (map[key] as? List<*>).orEmpty().map { it.toString() }
    fun list(key: String): List<Any?> = (map[key] as? List<*>).orEmpty()

    companion object {
        fun of(tree: Any?): Obj = Obj((tree as? Map<*, *> ?: emptyMap<String, Any?>()).asStringMap())

        @Suppress("UNCHECKED_CAST")
        private fun Map<*, *>.asStringMap(): Map<String, Any?> = this as Map<String, Any?>
    }
}
