/*
 * Implements HospitalSpeechUiCallbacks with constant answers that ignore the patient ID and every
 * other argument. Fluid intake is the only lookup that returns data; vitals, warnings, body
 * height, positionings and fixations come back empty or null. Nothing is stored, so repeated calls
 * give equal results and the order of calls does not matter.
 */
package de.daldaro.core.mobile.ui.hospital.speechui.formcards

import de.daldaro.core.mobile.ui.hospital.speechui.HospitalSpeechUiCallbacks
import de.daldaro.core.shared.forms.hospital.datamodel.FixationTypeConfig
import de.daldaro.core.shared.forms.hospital.datamodel.FluidIntake
import de.daldaro.core.shared.forms.hospital.datamodel.Positioning
import de.daldaro.core.shared.forms.hospital.datamodel.TypesafeVitalAccessor
import de.daldaro.core.shared.forms.hospital.datamodel.Vital
import de.daldaro.core.shared.forms.hospital.datamodel.VitalEntry
import de.daldaro.core.shared.forms.hospital.datamodel.VitalValue
import de.daldaro.core.shared.forms.hospital.datamodel.VitalWarning

internal class FluidIntakePreviewSpeechUiCallbacks : HospitalSpeechUiCallbacks {
  /**
   * Builds a new FluidIntake from the same three fixed arguments on each call, with the second
   * argument null.
   */
  override suspend fun getFluidIntakeForPatient(patientId: String): FluidIntake = FluidIntake(1000, null, 250)
  override suspend fun <V : VitalValue> getVitalForPatient(patientId: String, vitalType: TypesafeVitalAccessor<V>): List<VitalEntry> = emptyList()
  override suspend fun getVitalWarningOfTypeForPatient(patientId: String, type: Vital): VitalWarning? = null
  override suspend fun getBodyHeightForPatient(patientId: String): Double? = null
  override suspend fun getPositioningsForPatient(patientId: String): List<Positioning> = emptyList()
  override suspend fun getMatchableFixationForPatient(patientId: String): List<FixationTypeConfig> = emptyList()
}
