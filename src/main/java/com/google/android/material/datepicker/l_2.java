package com.google.android.material.datepicker;

/** The month/year header click of a MaterialCalendar: switches between the day grid and the year list. */
public final class l_2 {
    private final MaterialCalendar<?> calendar;

    public l_2(MaterialCalendar<?> calendar) {
        this.calendar = calendar;
    }

    public void L() {
        calendar.toggleVisibleSelector();
    }
}
