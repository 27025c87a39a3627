/*
 * Translates lists of core senior-care form type identifiers into the public SDK identifier enum,
 * one element at a time and in input order. convert is the entry point and hands each element to
 * toSdk, which holds the whole table. Most core constants (32 of 45) map to the SDK constant with
 * the same name. MEDIFOX_DAN_EXCRETION is renamed to EXCRETION, and the ADL_*, FOCUSED_CHARTING
 * and NEW_PLANNED_MEASURE constants throw. The class keeps no state, so one instance can be reused
 * for any number of calls.
 */
package de.daldaro.sdk.seniorcare.convert.identifier

import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormTypeIdentifier as CoreSeniorCareFormTypeIdentifier
import de.daldaro.sdk.api.seniorcare.datamodel.SeniorCareFormTypeIdentifier

/**
 * Maps the *core* shared [CoreSeniorCareFormTypeIdentifier] to the public SDK [SeniorCareFormTypeIdentifier].
 *
 * The exhaustive `when` is the drift guard: adding a new core identifier makes this fail to
 * compile until the SDK type is decided. Core identifiers without an SDK counterpart are rejected
 * loudly rather than silently dropped.
 */
internal class FormTypeIdentifierConverter {
    /**
     * The result has the same size and order as ids, so index i of the output belongs to index i
     * of the input, and an empty list gives an empty list. Because map is eager, the first
     * unsupported identifier throws IllegalStateException and no partial list comes back. For
     * example, [NOTE, ADL_EATING] fails instead of yielding [NOTE].
     */
    fun convert(
        ids: List<CoreSeniorCareFormTypeIdentifier>,
    ): List<SeniorCareFormTypeIdentifier> = ids.map(::toSdk)

    /**
     * convert passes this in as a function reference. The when is an expression, so every branch
     * must produce an SDK value or throw. The error branch has type Nothing, which satisfies the
     * declared return type.
     */
    private fun toSdk(identifier: CoreSeniorCareFormTypeIdentifier): SeniorCareFormTypeIdentifier =
        when (identifier) {
            // The same-name pairs start here. Each branch names both constants explicitly, so
            // renaming a constant on either side means editing its branch by hand, and nothing
            // matches by name automatically.
            CoreSeniorCareFormTypeIdentifier.NOTE -> SeniorCareFormTypeIdentifier.NOTE
            CoreSeniorCareFormTypeIdentifier.CARE_REPORT -> SeniorCareFormTypeIdentifier.CARE_REPORT
            CoreSeniorCareFormTypeIdentifier.FLUID_INTAKE -> SeniorCareFormTypeIdentifier.FLUID_INTAKE
            CoreSeniorCareFormTypeIdentifier.MEASURE_GROUP -> SeniorCareFormTypeIdentifier.MEASURE_GROUP
            CoreSeniorCareFormTypeIdentifier.BLOOD_PRESSURE -> SeniorCareFormTypeIdentifier.BLOOD_PRESSURE
            CoreSeniorCareFormTypeIdentifier.WOUND_DEVELOPMENT -> SeniorCareFormTypeIdentifier.WOUND_DEVELOPMENT
            CoreSeniorCareFormTypeIdentifier.BLOOD_SUGAR -> SeniorCareFormTypeIdentifier.BLOOD_SUGAR
            CoreSeniorCareFormTypeIdentifier.TEMPERATURE -> SeniorCareFormTypeIdentifier.TEMPERATURE
            CoreSeniorCareFormTypeIdentifier.BODY_WEIGHT -> SeniorCareFormTypeIdentifier.BODY_WEIGHT
            CoreSeniorCareFormTypeIdentifier.BODY_HEIGHT -> SeniorCareFormTypeIdentifier.BODY_HEIGHT
            CoreSeniorCareFormTypeIdentifier.URINATION -> SeniorCareFormTypeIdentifier.URINATION
            CoreSeniorCareFormTypeIdentifier.BREATHING_FREQUENCY -> SeniorCareFormTypeIdentifier.BREATHING_FREQUENCY
            CoreSeniorCareFormTypeIdentifier.POSITIONING -> SeniorCareFormTypeIdentifier.POSITIONING
            CoreSeniorCareFormTypeIdentifier.HYGIENE -> SeniorCareFormTypeIdentifier.HYGIENE
            CoreSeniorCareFormTypeIdentifier.DEFECATION -> SeniorCareFormTypeIdentifier.DEFECATION
            CoreSeniorCareFormTypeIdentifier.WASHING -> SeniorCareFormTypeIdentifier.WASHING
            CoreSeniorCareFormTypeIdentifier.GROOMING -> SeniorCareFormTypeIdentifier.GROOMING
            CoreSeniorCareFormTypeIdentifier.VOMITING -> SeniorCareFormTypeIdentifier.VOMITING
            CoreSeniorCareFormTypeIdentifier.CHORE -> SeniorCareFormTypeIdentifier.CHORE
            CoreSeniorCareFormTypeIdentifier.OXYGEN_SATURATION -> SeniorCareFormTypeIdentifier.OXYGEN_SATURATION
            CoreSeniorCareFormTypeIdentifier.INCONTINENCE -> SeniorCareFormTypeIdentifier.INCONTINENCE
            CoreSeniorCareFormTypeIdentifier.ASSESSMENT -> SeniorCareFormTypeIdentifier.ASSESSMENT
            CoreSeniorCareFormTypeIdentifier.NUTRITION -> SeniorCareFormTypeIdentifier.NUTRITION
            CoreSeniorCareFormTypeIdentifier.PAIN -> SeniorCareFormTypeIdentifier.PAIN
            // FINGERTEST is written as one word on both sides. The pairing holds only because this
            // branch lists it, not because the spellings agree.
            CoreSeniorCareFormTypeIdentifier.FINGERTEST -> SeniorCareFormTypeIdentifier.FINGERTEST
            CoreSeniorCareFormTypeIdentifier.PULSE -> SeniorCareFormTypeIdentifier.PULSE
            CoreSeniorCareFormTypeIdentifier.VITAL_DEPENDENT_MEDICATION -> SeniorCareFormTypeIdentifier.VITAL_DEPENDENT_MEDICATION
            CoreSeniorCareFormTypeIdentifier.FIXATION -> SeniorCareFormTypeIdentifier.FIXATION
            CoreSeniorCareFormTypeIdentifier.ACTION_SIMPLE_INTENT -> SeniorCareFormTypeIdentifier.ACTION_SIMPLE_INTENT
            CoreSeniorCareFormTypeIdentifier.GROUP_OFFERING -> SeniorCareFormTypeIdentifier.GROUP_OFFERING
            CoreSeniorCareFormTypeIdentifier.ABSENCE -> SeniorCareFormTypeIdentifier.ABSENCE
            // This is the last same-name pair. Every branch after it either renames the value or
            // rejects it.
            CoreSeniorCareFormTypeIdentifier.WOUND_CREATION -> SeniorCareFormTypeIdentifier.WOUND_CREATION
            // MediFox DAN excretion maps to the generic SDK excretion identifier.
            CoreSeniorCareFormTypeIdentifier.MEDIFOX_DAN_EXCRETION -> SeniorCareFormTypeIdentifier.EXCRETION
            // The following core identifiers are not part of the public SDK.
            CoreSeniorCareFormTypeIdentifier.FOCUSED_CHARTING,
            CoreSeniorCareFormTypeIdentifier.NEW_PLANNED_MEASURE,
            CoreSeniorCareFormTypeIdentifier.ADL_EATING,
            CoreSeniorCareFormTypeIdentifier.ADL_ORAL_HYGIENE,
            CoreSeniorCareFormTypeIdentifier.ADL_TOILETING_HYGIENE,
            CoreSeniorCareFormTypeIdentifier.ADL_SIT_TO_LYING,
            CoreSeniorCareFormTypeIdentifier.ADL_LYING_TO_SITTING,
            CoreSeniorCareFormTypeIdentifier.ADL_SIT_TO_STAND,
            CoreSeniorCareFormTypeIdentifier.ADL_TRANSFER_TO_CHAIR,
            CoreSeniorCareFormTypeIdentifier.ADL_TOILET_TRANSFER,
            CoreSeniorCareFormTypeIdentifier.ADL_WALK_50_FT,
            CoreSeniorCareFormTypeIdentifier.ADL_WALK_150_FT,
            -> error("Unsupported CoreSeniorCareFormTypeIdentifier: $identifier")
        }
}
