package de.daldaro.core.shared.forms.seniorcare.datamodel

import de.daldaro.core.shared.forms.DictionarySlotValue
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * Only id is required when decoding; missing sections fall back to empty default objects instead
 * of failing.
 */
@Serializable
public class UpdateUserState(
    val id: String,
    val generalInformation: GeneralInformation = GeneralInformation(),
    val councilLetter: CouncilLetter = CouncilLetter(),
    val insuranceInformation: InsuranceInformation = InsuranceInformation(),
    val healthRecord: HealthRecord = HealthRecord(),
    val integratedCare: IntegratedCare = IntegratedCare(),
) {

    /**
     * Every field defaults to null, so a partially filled form still decodes.
     */
    @Serializable
    public data class UserBloodPressureForm(
        val systolic: Double? = null,
        val diastolic: Double? = null,
        val measurementType: DictionarySlotValue.Single? = null,
        val comment: String? = null,
        val documentedAt: LocalDateTime? = null,
        val isImportantForShiftTransition: Boolean? = null,
    ) 
}
