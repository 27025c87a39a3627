/*
 * Care settings that a form's optional sisType field can take.
 */
package de.daldaro.core.mobile.seniorcare.sis.formai

enum class SISType {
    DAY_CARE,
    SHORT_TIME_CARE,
    INPATIENT_CARE,
    OUTPATIENT_CARE,
}
