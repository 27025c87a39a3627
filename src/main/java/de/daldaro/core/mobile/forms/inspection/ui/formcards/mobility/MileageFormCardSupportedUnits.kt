/*
 * Enumerates two choices, KM_ONLY and ALL, for which mileage units a form card supports.
 */
package de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility

enum class MileageFormCardSupportedUnits {
    KM_ONLY,
    ALL,
}
