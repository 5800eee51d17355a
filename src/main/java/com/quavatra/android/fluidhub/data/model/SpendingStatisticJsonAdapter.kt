/*
 * Reads and writes SpendingStatistic as a JSON object with currency, bars and expenseReportFormId.
 * Adapters for Currency, for a list of SpendingBar and for a nullable String are resolved once
 * from the Moshi instance at construction. Reading matches keys against the option list, skips
 * unknown ones, rejects a null currency or bars at once, and after the object closes requires both
 * to be present. Writing emits all three keys in declaration order.
 */
package com.quavatra.android.fluidhub.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.quavatra.biz.api.msc.model.Currency

@Suppress("ClassName", "DEPRECATION", "unused")
class SpendingStatisticJsonAdapter(moshi: Moshi
) : JsonAdapter<SpendingStatistic>() {

    private val currencyAdapter: JsonAdapter<Currency?> = moshi.adapter(Currency::class.java, emptySet<Annotation>(), "currency")

    /**
     * Types.newParameterizedType describes List<SpendingBar>, so Moshi returns a list adapter that
     * reads each element with the adapter it resolves for SpendingBar.
     */
    private val listOfSpendingBarAdapter: JsonAdapter<List<SpendingBar>> = moshi.adapter(Types.newParameterizedType(List::class.java, SpendingBar::class.java), emptySet<Annotation>(), "bars")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet<Annotation>(), "expenseReportFormId")

    /**
     * The index order here, 0 to 2, must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("currency", "bars",
                                                                   "expenseReportFormId")

    override fun toString(): String = "GeneratedJsonAdapter(" + "SpendingStatistic" + ")"

    override fun fromJson(reader: JsonReader): SpendingStatistic  {
      var var_currency: Currency? = null
      var var_bars: List<SpendingBar>? = null
      var var_expenseReportFormId: String? = null
 
      reader.beginObject()
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          0 -> {
            var_currency = currencyAdapter.fromJson(reader)
            if (var_currency == null) {
              throw unexpectedNull("currency", "currency", reader)
            }
          }
          1 -> {
            // An empty array is accepted and yields an empty list; only a null value fails here.
            var_bars = listOfSpendingBarAdapter.fromJson(reader)
            if (var_bars == null) {
              throw unexpectedNull("bars", "bars", reader)
            }
          }
          // expenseReportFormId is optional: a null value or an absent key both leave it null.
          2 -> var_expenseReportFormId = nullableStringAdapter.fromJson(reader)
          -1 -> {
            reader.skipName()
            reader.skipValue()
          }
        }
      }
      reader.endObject()

      if (var_currency == null) throw missingProperty("currency", "currency", reader)
      // currency and bars are required; for example, a currency with an empty bars array yields a
      // statistic with no bars and a null expenseReportFormId.
      if (var_bars == null) throw missingProperty("bars", "bars", reader)
      return SpendingStatistic(
        currency = var_currency,
        bars = var_bars,
        expenseReportFormId = var_expenseReportFormId
      )
    }

    override fun toJson(writer: JsonWriter, value_: SpendingStatistic?): Unit {
      if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("currency")
      currencyAdapter.toJson(writer, value_.currency)
      writer.name("bars")
      // The list adapter writes every bar in list order through the SpendingBar adapter.
      listOfSpendingBarAdapter.toJson(writer, value_.bars)
      writer.name("expenseReportFormId")
      nullableStringAdapter.toJson(writer, value_.expenseReportFormId)

      writer.endObject()
    }
  }
