/*
 * UI event carrying a nullable expense report id; as a data class, equal ids compare equal.
 */
package app.ui.event

data class AddExpenseSubmission(
    val expenseReportId: String?
) : UiEvent()
