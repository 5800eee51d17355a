package permissions

/** easypermissions' annotation of the method to run again once the request code's permissions are granted. */
typealias OnPermissionGranted = pub.devrel.easypermissions.AfterPermissionGranted
