// Stand-in for NCalendar (com.necer.ncalendar, not served by any registry): told the date picked on the calendar.
package com.necer.ncalendar.listener;

import org.joda.time.DateTime;

public interface OnCalendarChangedListener {
    void onCalendarChanged(DateTime dateTime);
}
