/*
 * Defines sixteen constants naming care overview pill kinds, with ordinals following declaration
 * order from Covid first to CareReport last.
 */
package de.daldaro.core.mobile.ui.components.pills.careoverview.model

/** CareOverview pill types. */
enum class CareOverviewType {
    Covid,
    Narcotic,
    Fall,
    BodyWeight,
    FluidIntake,
    Wound,
    BloodPressure,
    BloodSugar,
    Fixation,
    LastStool,
    Allergy,
    Nutrition,
    Positioning,
    Birthday,
    AdmittedRecently,
    CareReport,
}
