/*
 * Sits in MaterialCalendar's package, so it can call the package-private toggle and expose it to
 * code elsewhere.
 */
package com.google.android.material.datepicker;

/** The month/year header click of a MaterialCalendar: switches between the day grid and the year list. */
public final class SelectorToggle {
    private final MaterialCalendar<?> calendar;

    public SelectorToggle(MaterialCalendar<?> calendar) {
        this.calendar = calendar;
    }

    public void toggleVisibleSelector() {
        calendar.toggleVisibleSelector();
    }
}
