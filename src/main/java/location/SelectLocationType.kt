package location

/** Which end of a ride the user is picking an address for (the recurring-ride editor's route rows). */
enum class SelectLocationType {
    ORIGIN,
    DESTINATION,
}
