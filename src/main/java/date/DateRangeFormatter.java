/*
 * Turns optional times into display text and decides whether a stop's time still lies ahead,
 * leaving formatting and the future check to DateFormatter.INSTANCE.
 */
package date;

import app.duration.DateFormatter;

import com.quavatra.biz.api.msc.model.StopTime;

import java.time.OffsetDateTime;

public final class DateRangeFormatter {

    /** Formats both ends on two lines, or whichever end is present, or an empty string. */
    public static String formatRange(OffsetDateTime start, OffsetDateTime end) {
        String startTimeText = start != null ? DateFormatter.INSTANCE.formatLocalized(start, false) : null;
        String endTimeText = end != null ? DateFormatter.INSTANCE.formatLocalized(end, false) : null;

        String formattedTime;
        if (startTimeText != null && endTimeText != null) {
            // The %n inserts the platform line separator, so texts A and B give "A -", a line
            // break, then "B".
            formattedTime = String.format("%s -%n%s", startTimeText, endTimeText);
        } else if (startTimeText != null) {
            formattedTime = startTimeText;
        } else {
            formattedTime = endTimeText != null ? endTimeText : "";
        }
        return formattedTime;
    }

    public static boolean isEstimatedDue(StopTime stopTime) {
        OffsetDateTime dateTime = stopTime != null ? stopTime.getEstimatedTime() : null;
        if (dateTime == null) {
            // Only a null stopTime returns false here; a present stop without an estimate moves on
            // to its scheduled time.
            if (stopTime == null) {
                return false;
            }
            // no estimate available, use the scheduled time
            dateTime = stopTime.getTime();
        }
        return DateFormatter.INSTANCE.isInFuture(dateTime, true);
    }
}
