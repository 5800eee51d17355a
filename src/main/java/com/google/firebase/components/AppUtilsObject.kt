package com.google.firebase.components

import androidx.compose.runtime.Composer
import app.booking3.getBookingEndTime
import app.booking3.getBookingStartTime
import app.booking3.getOccupancies
import arrow.optics.Lens
import com.quavatra.biz.api.msc.model.Product

/**
 * The helper object that the project's files call as `AppUtils.X(...)`: each member is one the tree already holds
 * under another name, and hands on to it.
 */
object AppUtils {

    /** The string resource id, for code that holds the Composer (i.K). */
    @JvmStatic
    fun getStringResource(id: Int, composer: Composer): String = i.K(id, composer)

    /** The product's preset booking start (BookingUtils). */
    @JvmStatic
    fun getBookingStartTime(product: Product) = product.getBookingStartTime()

    /** The product's preset booking end (BookingUtils). */
    @JvmStatic
    fun getBookingEndTime(product: Product) = product.getBookingEndTime()

    /** The product's occupancies (BookingUtils). */
    @JvmStatic
    fun getOccupancies(product: Product) = product.getOccupancies()

    /** A lens through outer and then inner (i.p). */
    @JvmStatic
    fun <S, A, B> combine(outer: Lens<S, A>, inner: Lens<A, B>): Lens<S, B> = i.p(outer, inner)

    /** Runs block in a scope of its own (i.m). */
    @JvmStatic
    fun runTask(block: suspend () -> Unit) = i.m(block)
}
