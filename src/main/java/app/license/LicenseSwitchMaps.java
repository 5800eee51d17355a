/*
 * Builds lookup tables from enum ordinals to small case numbers, filled once in the static
 * initializer. One table covers driving license statuses and is read by DrivingLicenseMessages;
 * the other covers license validation problems.
 */
package app.license;

import app.ui.model.DrivingLicenseStatus;
import com.quavatra.biz.api.msc.model.UserDrivingLicenseValidation;

public abstract class LicenseSwitchMaps {
    public static final int[] $SwitchMap$app$ui$model$DrivingLicenseStatus;
    public static final int[] $SwitchMap$com$quavatra$biz$api$msc$model$UserDrivingLicenseValidation$Problems;

    static {
        // Each array has one slot per enum constant. A slot not assigned below stays 0, which no
        // case uses, so the switch in DrivingLicenseMessages sends that status to its default
        // branch.
        int[] statuses = new int[DrivingLicenseStatus.values().length];
        // Each assignment sits in its own try. A constant missing from the enum at run time then
        // throws NoSuchFieldError only for its own slot, which stays 0, while the rest of the
        // table still loads.
        try {
            statuses[DrivingLicenseStatus.PENDING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[DrivingLicenseStatus.SUCCESSFUL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[DrivingLicenseStatus.FAILED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[DrivingLicenseStatus.EXPIRING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[DrivingLicenseStatus.EXPIRED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$model$DrivingLicenseStatus = statuses;
        int[] problems = new int[UserDrivingLicenseValidation.Problems.values().length];
        try {
            problems[UserDrivingLicenseValidation.Problems.DOCUMENT_DISCREPANCY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            problems[UserDrivingLicenseValidation.Problems.DOCUMENT_IMAGE_QUALITY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            problems[UserDrivingLicenseValidation.Problems.FACIAL_IMAGE_DISCREPANCY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            problems[UserDrivingLicenseValidation.Problems.FACIAL_IMAGE_QUALITY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            problems[UserDrivingLicenseValidation.Problems.MANUALLY_INVALIDATED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            problems[UserDrivingLicenseValidation.Problems.UNSPECIFIED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$quavatra$biz$api$msc$model$UserDrivingLicenseValidation$Problems = problems;
    }
}
