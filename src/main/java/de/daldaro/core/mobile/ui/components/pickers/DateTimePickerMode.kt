/*
 * Names the two views a date-time picker can show.
 */
package de.daldaro.core.mobile.ui.components.pickers

enum class DateTimePickerMode {
    Date,
    Time,
}
