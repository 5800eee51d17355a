package styleable

import com.quavatra.android.fluidhub.R

/** The attribute sets the project's custom views read in their constructors. */
object ViewStyleables {
    /** VehicleView: index 0 the workflow step (enum, WorkflowStep's ordinal), index 1 primarySlot (boolean). */
    val vehicleView: IntArray get() = R.styleable.VehicleView
}
