package de.daldaro.core.shared.forms.hospital.datamodel

/**
 * Sealed, so an exhaustive `when` over FormIdentifier stops compiling when a new kind is added
 * here, and each such `when` has to handle it.
 */
sealed interface FormIdentifier {
    data object Note : FormIdentifier

    data object ActionSimpleIntent : FormIdentifier

    /**
     * Data classes compare by type and value, so OxygenSaturation(0) equals another
     * OxygenSaturation(0) but never Temperature(0); an index only needs to be unique within its
     * own kind.
     */
    data class OxygenSaturation(
        val index: Int,
    ) : FormIdentifier

    data class Temperature(
        val index: Int,
    ) : FormIdentifier

    data class Urination(
        val index: Int,
    ) : FormIdentifier

    data class Defecation(
        val index: Int,
    ) : FormIdentifier

    data class Incontinence(
        val index: Int,
    ) : FormIdentifier

    data class Grooming(
        val index: Int,
    ) : FormIdentifier

    data class Chore(
        val index: Int,
    ) : FormIdentifier

    data class Washing(
        val index: Int,
    ) : FormIdentifier

    data class Hygiene(
        val index: Int,
    ) : FormIdentifier

    data class FluidIntake(
        val index: Int,
    ) : FormIdentifier

    data class BloodLoss(
        val index: Int,
    ) : FormIdentifier

    data class Vomiting(
        val index: Int,
    ) : FormIdentifier

    data class BloodSugar(
        val index: Int,
    ) : FormIdentifier

    data class BreathingFrequency(
        val index: Int,
    ) : FormIdentifier

    data class Pulse(
        val index: Int,
    ) : FormIdentifier

    data class BloodPressure(
        val index: Int,
    ) : FormIdentifier

    data class BodyWeight(
        val index: Int,
    ) : FormIdentifier

    data class BodyHeight(
        val index: Int,
    ) : FormIdentifier

    /**
     * Keyed by a String id rather than an index.
     */
    data class MeasureGroup(
        val groupId: String,
    ) : FormIdentifier

    data class WoundDevelopment(
        val woundId: String,
    ) : FormIdentifier

    data class Positioning(
        val index: Int,
    ) : FormIdentifier

    data class Absence(
        val index: Int,
    ) : FormIdentifier

    data class Fingertest(
        val index: Int,
    ) : FormIdentifier

    data class Fixation(
        val index: Int,
    ) : FormIdentifier

    data object VitalDependentMedication : FormIdentifier

    data class Assessment(
        val id: AssessmentConfig.Id,
    ) : FormIdentifier

    data object CareReport : FormIdentifier
}
