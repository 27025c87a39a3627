/*
 * Holds constant key strings for entries in a focus point's semantic context map, all four sharing
 * the senior-care/ prefix.
 */
package de.daldaro.modelinference.focuspoint

public object FocusPointSemanticContextKeys {
    public const val SENIOR_CARE_RESIDENT_NAME: String = "senior-care/resident-name"
    public const val SENIOR_CARE_ASSESSMENT_NAME: String = "senior-care/assessment-name"
    public const val SENIOR_CARE_WOUND_NAME: String = "senior-care/wound-name"
    public const val SENIOR_CARE_MEASURE_NAME: String = "senior-care/measure-name"
}
