// Stand-in for Material's MaterialCalendar: calendarSelector is the shown selector (1 or 2, the day grid first), setSelector() switches it.
package com.google.android.material.datepicker;

public final class MaterialCalendar {
    public int calendarSelector = 1;

    /**
     * Only stores the selector; Material's version also swaps which view is shown.
     */
    public void setSelector(int selector) {
        this.calendarSelector = selector;
    }
}
