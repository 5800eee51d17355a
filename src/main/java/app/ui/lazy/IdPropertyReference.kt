/*
 * Exposes the id of PointsTransactionWrapper as a property reference object; get casts its
 * receiver and returns that id.
 */
package app.ui.lazy

import app.model.PointsTransactionWrapper
import kotlin.jvm.internal.PropertyReference1Impl

object IdPropertyReference : PropertyReference1Impl(
    PointsTransactionWrapper::class.java,
    "id",
    "getId()Ljava/lang/String;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as PointsTransactionWrapper).id
    }
}
