package app.booking11

import com.quavatra.biz.api.msc.model.Requirement
import com.quavatra.biz.api.msc.model.TransitAgency

/**
 * Index 0 expects a Requirement and 1 a TransitAgency. Other indexes return Unit.
 */
class FieldSelector(private val property: Int): (Any?) -> Any? {

  // The selector index decides which value is read from the argument
  override fun invoke(value: Any?): Any? = when (property) {
    0 -> (value as Requirement).description
    1 -> (value as TransitAgency).name
    else -> {
      value as BookingDetailViewModel
      Unit
    }
  }

  companion object {
    val REQUIREMENT_DESCRIPTION = FieldSelector(0)
    val AGENCY_NAME = FieldSelector(1)
  }
}
