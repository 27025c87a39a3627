/*
 * Identifies which form is meant as a closed set of serializable variants. Each variant carries
 * only the data that tells it apart: most hold an Int index, and others hold a String id, a group,
 * an AdlGGType or an AssessmentConfig.Id. Variants with no such data are singletons. Data classes
 * compare by their fields, so two identifiers of the same variant with equal fields are equal.
 */
package de.daldaro.core.shared.forms.seniorcare.datamodel

import de.daldaro.core.shared.forms.seniorcare.datamodel.adl.AdlGGType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Because the interface is sealed and serializable, kotlinx.serialization encodes each variant
 * with its SerialName as the type discriminator. Changing a SerialName therefore changes the
 * encoded form, and data stored under the old name no longer decodes, while renaming a class alone
 * leaves the encoding unchanged.
 */
@Serializable
sealed interface FormIdentifier {
    /**
     * No check limits index, so any Int is accepted here, including zero and negative values.
     */
    @Serializable
    @SerialName("Absence")
    data class Absence(
        val index: Int,
    ) : FormIdentifier
    @Serializable
    @SerialName("ActionSimpleIntent")
    data object ActionSimpleIntent : FormIdentifier
    /**
     * The discriminator written is "AdlGG", not the class name AdlGGForm, and both fields are
     * encoded alongside it.
     */
    @Serializable
    @SerialName("AdlGG")
    data class AdlGGForm(
        val index: Int,
        val adlGGType: AdlGGType,
    ) : FormIdentifier
    @Serializable
    @SerialName("Assessment")
    data class Assessment(
        val id: AssessmentConfig.Id,
    ) : FormIdentifier
    @Serializable
    @SerialName("BodyHeight")
    data class BodyHeight(val index: Int) : FormIdentifier
    @Serializable
    @SerialName("BodyWeight")
    data class BodyWeight(val index: Int) : FormIdentifier
    @Serializable
    @SerialName("BloodPressure")
    data class BloodPressure(val index: Int) : FormIdentifier
    @Serializable
    @SerialName("BloodSugar")
    data class BloodSugar(val index: Int) : FormIdentifier
    @SerialName("Chore")
    @Serializable
    data class Chore(
        val index: Int,
    ) : FormIdentifier
    @SerialName("Defecation")
    @Serializable
    data class Defecation(
        val index: Int,
    ) : FormIdentifier
    @SerialName("BreathingFrequency")
    @Serializable
    data class BreathingFrequency(
        val index: Int,
    ) : FormIdentifier
    @SerialName("CareReport")
    @Serializable
    data object CareReport : FormIdentifier
    @Serializable
    @SerialName("Fingertest")
    data class Fingertest(val index: Int) : FormIdentifier
    @Serializable
    @SerialName("Fixation")
    data class Fixation(val index: Int) : FormIdentifier
    @Serializable
    @SerialName("FluidIntake")
    data class FluidIntake(val index: Int) : FormIdentifier
    @Serializable
    @SerialName("FocusedCharting")
    data class FocusedCharting(val index: Int) : FormIdentifier
    /**
     * Unlike its neighbours, this variant is keyed by a CareFacilityGroup value rather than an
     * index.
     */
    @Serializable @SerialName("CareFacility") data class CareFacility(val group: CareFacilityGroup) : FormIdentifier

    /**
     * This is a plain object, not a data object, so its toString is the default
     * class-name-and-hash form, while equality still holds because there is a single instance.
     */
    @Serializable @SerialName("CircleOfCareMember") object CircleOfCareMember : FormIdentifier

    @Serializable @SerialName("TransitionForm") object TransitionForm : FormIdentifier

    @Serializable @SerialName("TransitionFormEvent") object TransitionFormEvent : FormIdentifier

    @Serializable @SerialName("DiseaseCategory") data class DiseaseCategory(val index: Int) : FormIdentifier

    /**
     * The group is identified by a String, so an empty or unknown groupId is not rejected here.
     */
    @Serializable @SerialName("DiseaseGroup") data class DiseaseGroup(val groupId: String) : FormIdentifier

    @Serializable @SerialName("GroupOffering") data object GroupOffering : FormIdentifier

    @Serializable @SerialName("Incontinence") data class Incontinence(val index: Int) : FormIdentifier

    @Serializable @SerialName("Hygiene") data class Hygiene(val index: Int) : FormIdentifier

    @Serializable @SerialName("Grooming") data class Grooming(val index: Int) : FormIdentifier

    @Serializable @SerialName("MeasureGroup") data class MeasureGroup(val groupId: String) : FormIdentifier
    @SerialName("MedifoxDanExcretion")
    @Serializable
    data class MedifoxDanExcretion(val index: Int) : FormIdentifier
    @SerialName("Nutrition")
    @Serializable
    data class Nutrition(val index: Int) : FormIdentifier
    @SerialName("OxygenSaturation")
    @Serializable
    data class OxygenSaturation(val index: Int) : FormIdentifier
    @SerialName("Pain")
    @Serializable
    data class Pain(val index: Int) : FormIdentifier
    /**
     * As a data object, Note has a readable toString and carries no fields, so every Note
     * identifier is the same value.
     */
    @SerialName("Note")
    @Serializable
    data object Note : FormIdentifier
    @SerialName("NewPlannedMeasure")
    @Serializable
    data object NewPlannedMeasure : FormIdentifier
    @Serializable
    @SerialName("Temperature")
    data class Temperature(val index: Int) : FormIdentifier
    @Serializable
    @SerialName("Pulse")
    data class Pulse(val index: Int) : FormIdentifier
    @Serializable
    @SerialName("Positioning")
    data class Positioning(val index: Int) : FormIdentifier
    /// ----------------------------------------------------------------------------------------
    /// ----------------------------------------------------------------------------------------
    /// ----------------------------------- Output / Measurement Forms
    /// ----------------------------------------------------------------------------------------
    /// ----------------------------------------------------------------------------------------

    @Serializable
    @SerialName("Urination")
    data class Urination(val index: Int) : FormIdentifier
    /**
     * The data object variants VitalDependentMedication, Note, NewPlannedMeasure and GroupOffering
     * each encode only their discriminator.
     */
    @Serializable
    @SerialName("VitalDependentMedication")
    data object VitalDependentMedication : FormIdentifier
    @Serializable
    @SerialName("Vomiting")
    data class Vomiting(val index: Int) : FormIdentifier
    @Serializable
    @SerialName("Washing")
    data class Washing(val index: Int) : FormIdentifier
    @Serializable
    @SerialName("WoundCreation")
    data class WoundCreation(val index: Int) : FormIdentifier
    /**
     * A development is tied to a specific woundId String rather than an index, so it differs in
     * shape from WoundCreation above.
     */
    @Serializable
    @SerialName("WoundDevelopment")
    data class WoundDevelopment(val woundId: String) : FormIdentifier
}
