/*
 * Pairs a vehicle with an optional reference; isEmpty always reports false.
 */
package com.quavatra.biz.api.msc.model

data class UserVehicleDiff(
  val value: UserVehicle,
  val reference: UserVehicle?,
)
{

	val isEmpty: Boolean
		get() = false
}
