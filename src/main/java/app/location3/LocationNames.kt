package app.location3

/** A transit service (line) shown as a pictogram on a location row. */
typealias Pictogram = com.quavatra.biz.api.msc.model.TransitService
