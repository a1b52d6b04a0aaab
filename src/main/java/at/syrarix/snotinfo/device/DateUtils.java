/*
 * Tells whether two dates fall on the same calendar day.
 */
package at.syrarix.snotinfo.device;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class DateUtils {
    public static boolean isSameDay(final Date day1, final Date day2) {
        // Two nulls count as the same day; exactly one null gives false.
        boolean result = (day1 == null && day2 == null) || (day1 != null && day2 != null);
        if (result && day1 != null && day2 != null) {
            // getInstance uses the default time zone, so the same two instants can compare
            // differently on devices set to other zones.
            final Calendar cal1 = GregorianCalendar.getInstance();
            cal1.setTime(day1);
            final Calendar cal2 = GregorianCalendar.getInstance();
            cal2.setTime(day2);
            result = (cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
                    && cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH)
                    && cal1.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH));
        }
        return result;
    }
}
