package app.model

import java.time.OffsetDateTime

/** One row of the points history: a points transaction with a list key of its own. */
data class PointsTransactionWrapper(
    val id: String,
    val amount: Int,
    val date: OffsetDateTime,
    val label: String
)
