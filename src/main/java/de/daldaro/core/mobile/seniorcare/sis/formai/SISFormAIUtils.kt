/*
 * Maps each SIS care type, or its absence, to a fixed form identifier.
 */
package de.daldaro.core.mobile.seniorcare.sis.formai

import de.daldaro.core.shared.forms.FormId

fun SISType?.toFormId(): FormId = when (this) {
  // Null maps to a fallback id instead of throwing.
  null -> FormId("unknown")
  SISType.DAY_CARE -> FormId("day-care")
  SISType.SHORT_TIME_CARE -> FormId("short-time-care")
  SISType.INPATIENT_CARE -> FormId("inpatient-care")
  SISType.OUTPATIENT_CARE -> FormId("outpatient-care")
}
