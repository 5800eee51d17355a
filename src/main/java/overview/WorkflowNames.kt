package overview

/** The product flow step under the name VehicleView gives it (the row views take the same value as WorkflowStep). */
typealias Workflow = app.overview.WorkflowStep
