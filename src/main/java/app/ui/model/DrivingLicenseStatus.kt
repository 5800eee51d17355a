package app.ui.model

/**
 * Status of the user's driving licence as the account screens show it (UserDrivingLicense.getDrivingLicenseStatus):
 * the validation state (pending, successful, failed) unless the expiry date says it is expiring (within two
 * months) or expired.
 */
enum class DrivingLicenseStatus {
    PENDING,
    SUCCESSFUL,
    FAILED,
    EXPIRING,
    EXPIRED,
}
