/*
 * Lists the two picker modals, mileage and unit, that can be shown.
 */
package de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility

enum class ShownModal {
    MILEAGE_PICKER,
    UNIT_PICKER,
}
