/*
 * Reads and writes NavigationInstruction as a JSON object with nine keys, using one Moshi adapter
 * per field type, built once in init and shared by fields of the same type. toJson writes every
 * key in declaration order and hands null values to the adapters. fromJson collects values by key
 * and tracks in a bit mask which optional keys were seen. When all eight optional keys were
 * present, it uses the normal constructor. Otherwise it uses Kotlin's default-argument
 * constructor, found by reflection and cached in a volatile field.
 */
package com.quavatra.biz.api.msc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.model.AppHelpers
import java.lang.reflect.Constructor

class NavigationInstructionJsonAdapter(moshi: Moshi): JsonAdapter<NavigationInstruction?>() {
   /**
    * The position of each name here is the index that selectName returns, so the when branches in
    * fromJson depend on this order.
    */
   private val options: JsonReader.Options = JsonReader.Options.of("type", "absoluteDirection", "contentLocale", "distance", "instruction", "polyline", "position", "streetName", "travelDuration")
   private val absoluteDirectionAdapter: JsonAdapter<AbsoluteDirection?>
   private val longAdapter: JsonAdapter<Long?>
   private val nullableStringAdapter: JsonAdapter<String?>
   private val nullableNormalizedWgs84CoordinateAdapter: JsonAdapter<NormalizedWgs84Coordinate?>
   /**
    * Despite the nullable type, fromJson turns a JSON null for type into an unexpected-null error.
    */
   private val nullableNavigationInstructionTypeAdapter: JsonAdapter<NavigationInstructionType?>
   /**
    * Filled on the first read that lacks an optional key. Concurrent first reads may each look it
    * up, and the last write is kept.
    */
   @Volatile
   private var constructorRef: Constructor<NavigationInstruction>? = null
   init {
      val emptySet: Set<Annotation> = emptySet()
      this.nullableNavigationInstructionTypeAdapter =
         moshi.adapter(NavigationInstructionType::class.java, emptySet, "type")
      this.absoluteDirectionAdapter =
         moshi.adapter(AbsoluteDirection::class.java, emptySet, "absoluteDirection")
      // This single string adapter serves contentLocale, instruction, polyline, streetName and
      // travelDuration.
      this.nullableStringAdapter =
         moshi.adapter(String::class.java, emptySet, "contentLocale")
      this.longAdapter =
         moshi.adapter(Long::class.javaObjectType, emptySet, "distance")
      this.nullableNormalizedWgs84CoordinateAdapter =
         moshi.adapter(NormalizedWgs84Coordinate::class.java, emptySet, "position")
   }

   override fun toJson(writer: JsonWriter, value_: NavigationInstruction?) {
      if (value_ == null) {
         throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("type")
      nullableNavigationInstructionTypeAdapter.toJson(writer, value_.type)
      writer.name("absoluteDirection")
      absoluteDirectionAdapter.toJson(writer, value_.absoluteDirection)
      writer.name("contentLocale")
      nullableStringAdapter.toJson(writer, value_.contentLocale)
      writer.name("distance")
      longAdapter.toJson(writer, value_.distance)
      writer.name("instruction")
      nullableStringAdapter.toJson(writer, value_.instruction)
      writer.name("polyline")
      nullableStringAdapter.toJson(writer, value_.polyline)
      writer.name("position")
      nullableNormalizedWgs84CoordinateAdapter.toJson(writer, value_.position)
      writer.name("streetName")
      nullableStringAdapter.toJson(writer, value_.streetName)
      writer.name("travelDuration")
      nullableStringAdapter.toJson(writer, value_.travelDuration)
      writer.endObject()
   }

   override fun fromJson(reader: JsonReader): NavigationInstruction? {
      reader.beginObject()
      var absoluteDirection_: AbsoluteDirection? = null
      var contentLocale_: String? = null
      var distance_: Long? = null
      var instruction_: String? = null
      var mask0: Int
      var polyline_: String? = null
      var position_: NormalizedWgs84Coordinate? = null
      var streetName_: String? = null
      var travelDuration_: String? = null
      var type_: NavigationInstructionType? = null
      // Each optional parameter read from JSON clears its bit; still-set bits select the constructor defaults.
      var mask1 = -1
      while (reader.hasNext()) {
         when (reader.selectName(this.options)) {
            -1 -> {
               reader.skipName()
               reader.skipValue()
            }
            1 -> {
               absoluteDirection_ = absoluteDirectionAdapter.fromJson(reader)
               // -3 is ~2, which clears bit 1 for absoluteDirection; the later branches clear bits
               // 2 through 8 with ~4 up to ~256. An explicit JSON null also clears the bit, so
               // that field is passed as null rather than replaced by its default.
               mask1 = mask1 and -3
            }
            2 -> {
               contentLocale_ = nullableStringAdapter.fromJson(reader)
               mask0 = mask1 and -5
               mask1 = mask0
            }
            3 -> {
               distance_ = this.longAdapter.fromJson(reader)
               mask0 = mask1 and -9
               mask1 = mask0
            }
            4 -> {
               instruction_ = nullableStringAdapter.fromJson(reader)
               mask0 = mask1 and -17
               mask1 = mask0
            }
            5 -> {
               polyline_ = nullableStringAdapter.fromJson(reader)
               mask0 = mask1 and -33
               mask1 = mask0
            }
            6 -> {
               position_ = nullableNormalizedWgs84CoordinateAdapter.fromJson(reader)
               mask0 = mask1 and -65
               mask1 = mask0
            }
            7 -> {
               streetName_ = nullableStringAdapter.fromJson(reader)
               mask0 = mask1 and -129
               mask1 = mask0
            }
            8 -> {
               travelDuration_ = nullableStringAdapter.fromJson(reader)
               mask0 = mask1 and -257
               mask1 = mask0
            }
            // Bit 0 belongs to type and is never cleared, since type has no default and must be
            // present and non-null.
            0 -> type_ = nullableNavigationInstructionTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
         }
      }
      reader.endObject()
      // -511 is ~510, meaning only bits 1 to 8 are cleared and all eight optional keys were read.
      // Example: a body without contentLocale leaves bit 2 set, which gives -507 and takes the
      // else path.
      if (mask1 == -511) {
         return NavigationInstruction(
            absoluteDirection = absoluteDirection_,
            contentLocale = contentLocale_,
            distance = distance_,
            instruction = instruction_,
            polyline = polyline_,
            position = position_,
            streetName = streetName_,
            travelDuration = travelDuration_,
            type = type_ ?: throw Util.missingProperty("type", "type", reader)
         )
      } else {
         // Some optional parameters were absent: use the synthetic constructor that fills in their defaults.
         var constructorRef_: Constructor<NavigationInstruction>? = this.constructorRef
         if (constructorRef_ == null) {
            // The parameter types follow the declared constructor in order. After them come the
            // Int mask and the marker parameter that Kotlin adds to the constructor it generates
            // for default arguments.
            constructorRef_ = NavigationInstruction::class.java.getDeclaredConstructor(
               NavigationInstructionType::class.java,
               AbsoluteDirection::class.java,
               String::class.java,
               Long::class.javaObjectType,
               String::class.java,
               String::class.java,
               NormalizedWgs84Coordinate::class.java,
               String::class.java,
               String::class.java,
               Integer.TYPE,
               Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructorRef_
         }
         // This check comes after the lookup but before the call, so a missing type fails the same
         // way on both paths.
         if (type_ == null) {
            throw Util.missingProperty("type", "type", reader)
         }
         val args = arrayOfNulls<Any>(11)
         args[0] = type_
         args[1] = absoluteDirection_
         args[2] = contentLocale_
         args[3] = distance_
         args[4] = instruction_
         args[5] = polyline_
         args[6] = position_
         args[7] = streetName_
         args[8] = travelDuration_
         // Each set bit tells the constructor to replace that parameter with its declared default,
         // which is null for every optional field.
         args[9] = mask1
         // The marker slot only tells this constructor apart from others and is passed as null.
         args[10] = null
         // newInstance wraps any exception thrown by the constructor in an
         // InvocationTargetException.
         val instance: Any = constructorRef_.newInstance(*args)
         return instance as NavigationInstruction
      }
   }

   override fun toString(): String {
      return AppHelpers.concatWithCapacity(43, "GeneratedJsonAdapter(NavigationInstruction)", "toString(...)")
   }
}
