/*
 * Turns a driving license into the data for a status banner, and joins optional text fragments.
 * buildBannerState asks BookingUtils for the license status, routes it through the ordinal table
 * in LicenseSwitchMaps, and fills a DriverLicenseStatusData with resource strings, a resource id
 * and, for some states, a formatted detail line. joinNonBlank is an independent helper.
 */
package app.license;

import app.availability3.AppHelpers;
import app.booking3.BookingUtils;
import app.clock.LiteRuntimeException;
import app.duration.DateFormatter;
import app.resources.ResourceStrings;
import app.ui.model.DriverLicenseStatusData;
import app.ui.model.DrivingLicenseStatus;
import com.quavatra.biz.api.msc.model.UserDrivingLicense;
import com.quavatra.biz.api.msc.model.UserDrivingLicenseValidation;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;

public abstract class DrivingLicenseMessages {

    public static final DriverLicenseStatusData buildBannerState(UserDrivingLicense userDrivingLicense) {
        DrivingLicenseStatus entries = BookingUtils.getDrivingLicenseStatus(userDrivingLicense);
        DriverLicenseStatusData driverLicenseStatusData = null;
        if (entries == null) {
            return new DriverLicenseStatusData(true, null, null, null, false);
        }
        // A null status returns early with every text and id null. Other statuses match on the
        // table's case number; a status absent from the table reads as 0 and reaches the throwing
        // default branch.
        switch (LicenseSwitchMaps.$SwitchMap$app$ui$model$DrivingLicenseStatus[entries.ordinal()]) {
            case 1:
                driverLicenseStatusData = new DriverLicenseStatusData(false, ResourceStrings.getString(AppHelpers.getResources(), 2131886170, "getString(...)"), Integer.valueOf(2131034141), ResourceStrings.getString(AppHelpers.getResources(), 2131886158, "getString(...)"), false);
                return driverLicenseStatusData;
            case 2:
                driverLicenseStatusData = new DriverLicenseStatusData(true, ResourceStrings.getString(AppHelpers.getResources(), 2131886171, "getString(...)"), Integer.valueOf(2131034362), null, false);
                return driverLicenseStatusData;
            case 3:
                String stringOn = ResourceStrings.getString(AppHelpers.getResources(), 2131886169, "getString(...)");
                UserDrivingLicenseValidation validation = userDrivingLicense.getValidation();
                List<UserDrivingLicenseValidation.Problems> problems;
                // ProblemMessageMapper turns each problem into text, and the results are joined
                // with ", " without truncation. A missing validation or problem list puts an empty
                // string into the format. This is the only branch whose last flag is true.
                return new DriverLicenseStatusData(true, stringOn, 2131034328, AppHelpers.getResources().getString(2131886156, (validation == null || (problems = validation.getProblems()) == null) ? "" : CollectionsKt.joinToString(problems, ", ", "", "", -1, "...", ProblemMessageMapper.INSTANCE)), true);
            case 4:
                // The expiring and expired branches both format the expiry date into the detail
                // string and differ only in the resource ids they use.
                return new DriverLicenseStatusData(true, ResourceStrings.getString(AppHelpers.getResources(), 2131886168, "getString(...)"), 2131034362, AppHelpers.getResources().getString(2131886155, DateFormatter.INSTANCE.formatDate(userDrivingLicense.getExpiryDate())), false);
            case 5:
                return new DriverLicenseStatusData(true, ResourceStrings.getString(AppHelpers.getResources(), 2131886167, "getString(...)"), 2131034328, AppHelpers.getResources().getString(2131886154, DateFormatter.INSTANCE.formatDate(userDrivingLicense.getExpiryDate())), false);
            default:
                throw new LiteRuntimeException(false);
        }
    }

    /**
     * Keeps the arguments that are non-null and not blank, in order, and joins them with single
     * spaces. For example ("A", null, " ", "B") gives "A B", and no kept values give "".
     */
    public static final String joinNonBlank(String... strArr) {
        ArrayList arrayList = new ArrayList();
        for (String str : strArr) {
            if ((1 ^ ((str == null || StringsKt.isBlank(str)) ? 1 : 0)) != 0) {
                arrayList.add(str);
            }
        }
        return CollectionsKt.joinToString(arrayList, " ", "", "", -1, "...", null);
    }
}
