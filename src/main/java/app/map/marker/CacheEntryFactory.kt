/*
 * Each invoke builds a new Presenter, and one shared instance is exposed.
 */
package app.map.marker

internal class CacheEntryFactory : Function0<Presenter> {
    override operator fun invoke(): Presenter {
        return  Presenter()
    }

    companion object {
        val instance = CacheEntryFactory()
    }
}
