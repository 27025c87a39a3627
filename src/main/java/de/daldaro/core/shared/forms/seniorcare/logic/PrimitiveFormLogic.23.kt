package de.daldaro.core.shared.forms.seniorcare.logic

import de.daldaro.core.shared.forms.FormState
import de.daldaro.core.shared.forms.UserStateManagement
import de.daldaro.core.shared.forms.getBoolean
import de.daldaro.core.shared.forms.getDictionarySlotValue
import de.daldaro.core.shared.forms.getLocalDateTimeOrNull
import de.daldaro.core.shared.forms.getLocalDateTime
import de.daldaro.core.shared.forms.getMultiDictionary
import de.daldaro.core.shared.forms.getNumberOrNull
import de.daldaro.core.shared.forms.getSingleDictionaryOrNull
import de.daldaro.core.shared.forms.getText
import de.daldaro.core.shared.forms.seniorcare.datamodel.DictionarySlotConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.ExtraValue
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.getFullText

/**
 * Each function maps a matched form state onto its typed SeniorCareForm. A field whose config
 * entry is null or disabled is never read from the slots and stays null in the result.
 */
class PrimitiveFormLogic {

    companion object {
        fun SeniorCareForm.PositioningForm.Companion.fromFormInstance(
            formInstance: FormState.Match,
            formConfig: SeniorCareFormConfig.Positioning
        ): SeniorCareForm.PositioningForm {
            with(SlotId.Positioning) {
                // The local val is not in scope within its own initializer, so the bare name here
                // resolves to the slot id from the with receiver. The same holds for fingertest
                // and bodyRegions below.
                val positioning = getSingleDictionaryOrNull(formInstance.slots, positioning)
                val tools = if (formConfig.tools != null) {
                    getDictionarySlotValue(
                        formInstance.slots,
                        this.tools,
                        formConfig.tools is DictionarySlotConfig.Single
                    )
                } else null
                val fingertest = if (formConfig.fingerTest != null) {
                    getSingleDictionaryOrNull(formInstance.slots, fingertest)
                } else null
                // The safe call makes bodyRegions null whenever fingerTest is not configured, not
                // only when its bodyRegions is missing.
                val bodyRegions = if (formConfig.fingerTest?.bodyRegions != null) {
                    getMultiDictionary(formInstance.slots, bodyRegions)
                } else null
                val comment = if (formConfig.isCommentEnabled) getText(formInstance.slots, SlotId.comment) else null
                val documentedAt = if (formConfig.documentedAt != null) {
                    getLocalDateTime(formInstance.slots, SlotId.documentedAt)
                } else null
                return SeniorCareForm.PositioningForm(
                    positioning = positioning,
                    tools = tools,
                    fingertest = fingertest,
                    bodyRegions = bodyRegions,
                    comment = comment,
                    documentedAt = documentedAt
                )
            }
        }

        fun SeniorCareForm.FingertestForm.Companion.fromFormInstance(formInstance: FormState.Match, formConfig: SeniorCareFormConfig.Fingertest): SeniorCareForm.FingertestForm {
            // Body regions and the result are read whatever the config says. Only the comment
            // depends on formConfig.
            with(SlotId.Fingertest) {
                return SeniorCareForm.FingertestForm(
                    bodyRegions = getMultiDictionary(formInstance.slots, bodyRegions),
                    result = getSingleDictionaryOrNull(formInstance.slots, result),
                    comment = if (formConfig.isCommentEnabled) getText(formInstance.slots, SlotId.comment) else null
                )
            }
        }

        fun SeniorCareForm.BreathingFrequencyForm.Companion.fromFormInstance(
            formInstance: FormState.Match,
            formConfig: SeniorCareFormConfig.BreathingFrequency
        ): SeniorCareForm.BreathingFrequencyForm {
            with(SlotId.BreathingFrequency) {
                // Frequency is read whatever the config says. Measurement type, documentedAt and
                // the shift-transition flag are each gated by their own config entry.
                val frequency = getNumberOrNull(formInstance.slots, frequency)
                val measurementType = if (formConfig.measurementType != null) {
                    getSingleDictionaryOrNull(
                        formInstance.slots,
                        measurementType
                    )
                } else null
                val comment = if (formConfig.isCommentEnabled) getText(formInstance.slots, SlotId.comment) else null
                val documentedAt = if (formConfig.documentedAt != null) {
                    getLocalDateTime(
                        formInstance.slots,
                        SlotId.documentedAt
                    )
                } else null
                val importantForShiftTransition = if (formConfig.isImportantForShiftTransitionEnabled) {
                    getBoolean(
                        formInstance.slots,
                        SlotId.importantForShiftTransition
                    )
                } else null
                return SeniorCareForm.BreathingFrequencyForm(
                    frequency = frequency,
                    measurementType = measurementType,
                    comment = comment,
                    documentedAt = documentedAt,
                    importantForShiftTransition = importantForShiftTransition
                )
            }
        }

        fun SeniorCareForm.HygieneForm.Companion.fromFormInstance(formInstance: FormState.Match, formConfig: SeniorCareFormConfig.Hygiene): SeniorCareForm.HygieneForm {
            with(SlotId.Hygiene) {
                return SeniorCareForm.HygieneForm(
                    type = getSingleDictionaryOrNull(formInstance.slots, type),
                    characteristic = if (formConfig.characteristics != null) {
                        getSingleDictionaryOrNull(formInstance.slots, characteristic)
                    } else null,
                    comment = if (formConfig.isCommentEnabled) getText(formInstance.slots, SlotId.comment) else null,
                    fineGrainedType = SeniorCareForm.HygieneForm.FineGrainedType.HYGIENE,
                    documentedAt = getLocalDateTime(formInstance.slots, SlotId.documentedAt)
                )
            }
        }

        fun SeniorCareForm.IncontinenceForm.Companion.fromFormInstance(
            formInstance: FormState.Match,
            formConfig: SeniorCareFormConfig.Incontinence
        ): SeniorCareForm.IncontinenceForm {
            return SeniorCareForm.IncontinenceForm(
                product = getSingleDictionaryOrNull(formInstance.slots, SlotId.Incontinence.product),
                comment = if (formConfig.isCommentEnabled) getText(formInstance.slots, SlotId.comment) else null
            )
        }

        // extraState is only needed for the VivendiNutrition Config
        fun SeniorCareForm.NutritionForm.Companion.fromFormInstance(
            formInstance: FormState.Match,
            extraState: UserStateManagement.FormState<ExtraValue>,
            formConfig: SeniorCareFormConfig.Nutrition
        ): SeniorCareForm.NutritionForm {
            // The when is used as an expression, so it must cover every Nutrition config. A new
            // config variant needs its own branch here.
            val value = when (val config = formConfig.config) {
                is SeniorCareFormConfig.Nutrition.Config.VivendiNutrition -> {
                    with(SlotId.Nutrition) {
                        SeniorCareForm.NutritionForm.Value.Vivendi(
                            percentage = getNumberOrNull(formInstance.slots, percentage),
                            amount = getNumberOrNull(formInstance.slots, amount),
                            unit = getSingleDictionaryOrNull(formInstance.slots, unit),
                            type = getSingleDictionaryOrNull(formInstance.slots, type),
                            description = when (config.isDescriptionFullText) {
                                // The description comes from the form slots when
                                // isDescriptionFullText is false. When it is true, it comes from
                                // extraState instead.
                                false -> getText(formInstance.slots, description)
                                true -> getFullText(extraState.slots, description)
                            },
                            baseEnergyContent = (extraState.slots[baseEnergyContent] as? ExtraValue.ComputedNumber)?.value
                        )
                    }
                }

                is SeniorCareFormConfig.Nutrition.Config.MedifoxDanNutrition -> {
                    with(SlotId.Nutrition) {
                        SeniorCareForm.NutritionForm.Value.MedifoxDan(
                            amount = getSingleDictionaryOrNull(formInstance.slots, amount),
                            mealType = getSingleDictionaryOrNull(formInstance.slots, mealType),
                            offeredEnergyContent = getNumberOrNull(formInstance.slots, offeredEnergyContent),
                            consumedEnergyContent = getNumberOrNull(formInstance.slots, consumedEnergyContent),
                            comment = getText(formInstance.slots, SlotId.comment),
                            documentedAt = getLocalDateTime(formInstance.slots, SlotId.documentedAt)
                        )
                    }
                }

                is SeniorCareFormConfig.Nutrition.Config.DanNutrition -> {
                    // Dan nutrition carries only the amount, read as a dictionary entry.
                    SeniorCareForm.NutritionForm.Value.Dan(amount = getSingleDictionaryOrNull(formInstance.slots, SlotId.Nutrition.amount))
                }

                is SeniorCareFormConfig.Nutrition.Config.MedifoxStationaerNutrition -> {
                    with(SlotId.Nutrition) {
                        SeniorCareForm.NutritionForm.Value.MedifoxStationaer(
                            meal = getSingleDictionaryOrNull(formInstance.slots, meal),
                            consumedPortion = getSingleDictionaryOrNull(formInstance.slots, consumedPortion)
                        )
                    }
                }

                SeniorCareFormConfig.Nutrition.Config.StandardizedNutrition -> {
                    TODO("Currently Standardized uses the VivendiNutrition Config")
                }
            }
            return SeniorCareForm.NutritionForm(value = value)
        }

        fun SeniorCareForm.AbsenceForm.Companion.fromFormInstance(formInstance: FormState.Match, formConfig: SeniorCareFormConfig.Absence): SeniorCareForm.AbsenceForm {
            with(SlotId.Absence) {
                return SeniorCareForm.AbsenceForm(
                    startsAt = getLocalDateTime(formInstance.slots, startsAt),
                    endsAt = getLocalDateTimeOrNull(formInstance.slots, endsAt),
                    status = getSingleDictionaryOrNull(formInstance.slots, status),
                    location = if (formConfig.isLocationEnabled) getText(formInstance.slots, location) else null,
                    comment = if (formConfig.isCommentEnabled) getText(formInstance.slots, SlotId.comment) else null,
                    documentedAt = if (formConfig.documentedAt != null) {
                        getLocalDateTime(formInstance.slots, SlotId.documentedAt)
                    } else null
                )
            }
        }

        fun SeniorCareForm.UrinationForm.Companion.fromFormInstance(formInstance: FormState.Match, formConfig: SeniorCareFormConfig.Urination): SeniorCareForm.UrinationForm {
            with(SlotId.Urination) {
                return SeniorCareForm.UrinationForm(
                    amount = getNumberOrNull(formInstance.slots, amount),
                    fluidType = if (formConfig.fluidType != null) getSingleDictionaryOrNull(formInstance.slots, type) else null,
                    comment = if (formConfig.isCommentEnabled) getText(formInstance.slots, SlotId.comment) else null,
                    documentedAt = if (formConfig.documentedAt != null) {
                        getLocalDateTime(formInstance.slots, SlotId.documentedAt)
                    } else null
                )
            }
        }

    }
}
