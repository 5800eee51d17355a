package app.ridesharing.state

/** One entry of a ride's weekday list (Monday first): whether the ride runs on that day. */
typealias WeekDay = Boolean

/** A community a ride is offered in. */
typealias Community = com.quavatra.biz.api.msc.model.Community
