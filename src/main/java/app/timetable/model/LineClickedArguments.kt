package app.timetable.model

internal data class LineClickedArguments(
    val copyright: String?,
    val timetableEntries: List<ClientTimetableEntry>
)
