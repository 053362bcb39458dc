// Stand-in for Material's MaterialCalendar: f0 is the shown selector (1 or 2, the day grid first), K() switches it.
package com.google.android.material.datepicker;

public final class l_2 {
    public int f0 = 1;

    public void K(int selector) {
        this.f0 = selector;
    }
}
