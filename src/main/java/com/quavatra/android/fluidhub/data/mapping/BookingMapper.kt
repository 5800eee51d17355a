package com.quavatra.android.fluidhub.data.mapping

import com.quavatra.biz.api.msc.model.BookingData
import com.quavatra.biz.api.msc.model.BookingOperationResult
import com.quavatra.biz.api.msc.model.BookingProcessResult
import org.mapstruct.factory.Mappers

internal interface BookingMapper {
    fun fromProcessResult(result: BookingProcessResult): BookingData
    fun fromOperationResult(result: BookingOperationResult): BookingData

    /**
     * Each call asks MapStruct for the mapper through Mappers.getMapper. Only fromProcessResult
     * has a shortcut here; fromOperationResult does not.
     */
    companion object {
        fun fromProcessResult(value: BookingProcessResult): BookingData =
            Mappers.getMapper(BookingMapper::class.java).fromProcessResult(value)
    }
}
