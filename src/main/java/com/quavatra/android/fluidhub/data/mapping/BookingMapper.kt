/*
 * Declares conversions from two booking result types into BookingData; the companion functions let
 * callers convert without holding a mapper, resolving the MapStruct implementation of this
 * interface on every call.
 */
package com.quavatra.android.fluidhub.data.mapping

import com.quavatra.biz.api.msc.model.BookingData
import com.quavatra.biz.api.msc.model.BookingOperationResult
import com.quavatra.biz.api.msc.model.BookingProcessResult
import org.mapstruct.factory.Mappers

interface BookingMapper {
    fun fromProcessResult(result: BookingProcessResult): BookingData
    fun fromOperationResult(result: BookingOperationResult): BookingData

    /**
     * Each call asks MapStruct for the mapper through Mappers.getMapper.
     */
    companion object {
        /**
         * Delegates to the interface method of the same name on the resolved implementation and
         * returns its result unchanged.
         */
        fun fromProcessResult(value: BookingProcessResult): BookingData =
            Mappers.getMapper(BookingMapper::class.java).fromProcessResult(value)

        fun fromOperationResult(value: BookingOperationResult): BookingData =
            Mappers.getMapper(BookingMapper::class.java).fromOperationResult(value)
    }
}
