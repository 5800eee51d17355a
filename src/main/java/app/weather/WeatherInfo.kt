/*
 * Holds an optional weather icon drawable id and temperature text; toString labels it Data.
 */
package app.weather

data class WeatherInfo(
    val weatherIconDrawable: Int?,
    val temperatureString: String?
) {
    override fun toString(): String =
        "Data(weatherIconDrawable=$weatherIconDrawable, temperatureString=$temperatureString)"
}
