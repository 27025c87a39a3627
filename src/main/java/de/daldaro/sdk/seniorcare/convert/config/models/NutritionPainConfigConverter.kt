/*
 * Translates nutrition and pain form configs between the SDK model and the core model, in both
 * directions. For nutrition, the SDK's two variants pair with VivendiNutrition and
 * MedifoxDanNutrition. For pain, the SDK's single Pain type pairs with VivendiPain. Every
 * slot-level field is handed to the injected SlotConfigConverter; this class only picks the
 * variant and fills core-only fields. Core configs with no SDK counterpart make toSdk throw
 * IllegalArgumentException. A round trip is therefore lossy for core-only fields, and only the
 * listed pairs can be sent to the SDK at all.
 */
package de.daldaro.sdk.seniorcare.convert.config.models

import de.daldaro.core.shared.forms.seniorcare.datamodel.DictionarySlotConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig.Nutrition.Config.DanNutrition
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig.Nutrition.Config.MedifoxDanNutrition
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig.Nutrition.Config.MedifoxStationaerNutrition
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig.Nutrition.Config.StandardizedNutrition
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig.Nutrition.Config.VivendiNutrition
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig.Pain.Config.DanPain
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig.Pain.Config.MedifoxStationaerPain
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig.Pain.Config.PointClickCarePain
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig.Pain.Config.VivendiPain
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig.Pain.Config.VivendiPain.Instrument.NRS
import de.daldaro.sdk.api.seniorcare.datamodel.formconfig.SeniorCareFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig as CoreSeniorCareFormConfig


/**
 * The slot converter holds no state, so the default instance can be replaced by a shared one
 * without changing results; all four public methods route their slot fields through it.
 */
internal class NutritionPainConfigConverter(private val slot: SlotConfigConverter = SlotConfigConverter()) {
    /**
     * Fields the SDK model lacks are filled with fixed values. Amounts and energy contents get 0
     * decimal places, Vivendi descriptions are not full text, and MedifoxDan gets an empty
     * plannedMeals map.
     */
    fun toCore(sdkConfigNutrition: SeniorCareFormConfig.Nutrition): CoreSeniorCareFormConfig.Nutrition {
        // There is no else branch, so this when compiles only while Variant1 and Variant2 are the
        // only subtypes of the SDK Nutrition. A new SDK variant breaks the build here until it
        // gets a mapping.
        return when (sdkConfigNutrition) {
            is SeniorCareFormConfig.Nutrition.Variant1 -> CoreSeniorCareFormConfig.Nutrition(
                standaloneMatchingStrategy = slot.toCore(sdkConfigNutrition.standaloneMatchingStrategy),
                config = VivendiNutrition(
                    amount = slot.toCore(sdkConfigNutrition.amount, 0),
                    unit = slot.toCore(sdkConfigNutrition.unit),
                    nutritionType = slot.toCore(sdkConfigNutrition.nutritionType),
                    isDescriptionFullText = false
                )
            )

            is SeniorCareFormConfig.Nutrition.Variant2 -> CoreSeniorCareFormConfig.Nutrition(
                standaloneMatchingStrategy = slot.toCore(sdkConfigNutrition.standaloneMatchingStrategy),
                config = MedifoxDanNutrition(
                    amount = DictionarySlotConfig.Single(
                        options = CoreSeniorCareFormConfig.Companion.MedifoxDanNutritionAmount.options,
                        defaultValue = null,
                        isRequired = true
                    ),
                    mealType = slot.toCore(sdkConfigNutrition.mealType),
                    offeredEnergyContent = slot.toCore(sdkConfigNutrition.offeredEnergyContent, 0),
                    consumedEnergyContent = slot.toCore(sdkConfigNutrition.consumedEnergyContent, 0),
                    energyUnit = when (sdkConfigNutrition.energyUnit) {
                        // The energy unit maps one-to-one by constant name. Adding a constant to
                        // the SDK enum makes this when non-exhaustive and stops the build. The
                        // private toSdk extension below is its inverse and must be kept in step.
                        SeniorCareFormConfig.Nutrition.Variant2.EnergyUnit.KCAL -> MedifoxDanNutrition.EnergyUnit.KCAL
                        SeniorCareFormConfig.Nutrition.Variant2.EnergyUnit.KJ -> MedifoxDanNutrition.EnergyUnit.KJ
                    },
                    documentedAt = slot.toCore(sdkConfigNutrition.documentedAt),
                    plannedMeals = mapOf()
                )
            )
        }
    }

    /**
     * Only VivendiNutrition and MedifoxDanNutrition map back. The other core configs go to
     * illegalArgument. A round trip through this and toCore drops amount, plannedMeals,
     * isDescriptionFullText and decimal places, and toCore rebuilds them from fixed values, not the
     * originals.
     */
    fun toSdk(coreConfigNutrition: CoreSeniorCareFormConfig.Nutrition): SeniorCareFormConfig.Nutrition {
        // Every core nutrition config type must appear in this when. The three throwing branches
        // keep it exhaustive, so a new core type fails to compile rather than slipping through
        // silently. The amount slot on VivendiNutrition comes back without its decimal places,
        // because SlotConfigConverter.toSdk drops them.
        val sdkConfigNutrition =
            when (val config = coreConfigNutrition.config) {
                is VivendiNutrition -> SeniorCareFormConfig.Nutrition.Variant1(
                    standaloneMatchingStrategy = slot.toSdk(coreConfigNutrition.standaloneMatchingStrategy),
                    amount = slot.toSdk(config.amount),
                    unit = slot.toSdk(config.unit),
                    nutritionType = slot.toSdk(config.nutritionType)
                )

                is MedifoxDanNutrition -> SeniorCareFormConfig.Nutrition.Variant2(
                    standaloneMatchingStrategy = slot.toSdk(coreConfigNutrition.standaloneMatchingStrategy),
                    mealType = slot.toSdk(config.mealType),
                    offeredEnergyContent = slot.toSdk(config.offeredEnergyContent),
                    consumedEnergyContent = slot.toSdk(config.consumedEnergyContent),
                    energyUnit = config.energyUnit.toSdk(),
                    documentedAt = slot.toSdk(config.documentedAt)
                )

                is DanNutrition -> throw IllegalArgumentException("Nutrition config DanNutrition is not supported by this SDK version (SDK-119)")
                is MedifoxStationaerNutrition -> throw IllegalArgumentException("Nutrition config MedifoxStationaerNutrition is not supported by this SDK version (SDK-119)")
                is StandardizedNutrition -> throw IllegalArgumentException("Nutrition config StandardizedNutrition is not supported by this SDK version (SDK-119)")
            }
        // The result is never null; an unsupported config leaves only by the exceptions above.
        return sdkConfigNutrition
    }

    /**
     * Only VivendiPain converts. Its instrument, isLevelInMotionEnabled and evaluationBy are not
     * carried into the SDK model.
     */
    fun toSdk(coreConfigPain: CoreSeniorCareFormConfig.Pain): SeniorCareFormConfig.Pain? {
        // This when is exhaustive over the four core pain configs. Only the VivendiPain branch
        // yields a value, so, although the return type is nullable, this method either returns a
        // Pain or throws.
        val sdkConfigPain = when (val config = coreConfigPain.config) {
            is VivendiPain -> SeniorCareFormConfig.Pain(
                standaloneMatchingStrategy = slot.toSdk(coreConfigPain.standaloneMatchingStrategy),
                bodyRegions = slot.toSdk(config.bodyRegions),
                bodyLocations = slot.toSdk(config.bodyLocations),
                extraProperties = config.properties.map {
                    // PropertyId is unwrapped to its raw id, and name, options and flags are
                    // copied unchanged. map keeps the property order, and any duplicate ids pass
                    // through without being merged.
                    SeniorCareFormConfig.Pain.ExtraProperty(
                        id = it.id.id,
                        name = it.name,
                        options = it.options,
                        isRequired = it.isRequired,
                        isMultiSelect = it.isMultiSelect
                    )
                }
            )

            is DanPain,
            is MedifoxStationaerPain,
            is PointClickCarePain,
            -> throw IllegalArgumentException("Only Vivendi pain config is supported by this SDK version (SDK-119)")
        }
        return sdkConfigPain
    }

    /**
     * Always builds a VivendiPain with an NRS instrument scaled to a maximum of 10.0, no level in
     * motion and no evaluator. Any instrument or evaluator set on the core side before toSdk is not
     * restored.
     */
    fun toCore(sdkConfigPain: SeniorCareFormConfig.Pain): CoreSeniorCareFormConfig.Pain =
        CoreSeniorCareFormConfig.Pain(
            standaloneMatchingStrategy = slot.toCore(sdkConfigPain.standaloneMatchingStrategy),
            config = VivendiPain(
                instrument = NRS(
                    maxIntensity = 10.0
                ),
                isLevelInMotionEnabled = false,
                bodyRegions = slot.toCore(sdkConfigPain.bodyRegions),
                bodyLocations = slot.toCore(sdkConfigPain.bodyLocations),
                properties = sdkConfigPain.extraProperties.map {
                    // This reverses the unwrapping in toSdk by wrapping the raw id back into a
                    // PropertyId. Property order and any duplicate ids are kept as the SDK list
                    // holds them.
                    VivendiPain.Property(
                        id = VivendiPain.Property.PropertyId(it.id),
                        name = it.name,
                        options = it.options,
                        isRequired = it.isRequired,
                        isMultiSelect = it.isMultiSelect,
                    )
                },
                evaluationBy = null,
            )
        )

    /**
     * This is the inverse of the energy-unit mapping in toCore. Both directions match constants by
     * name, so a constant renamed or added on one side must be added to both whens.
     */
    private fun MedifoxDanNutrition.EnergyUnit.toSdk(): SeniorCareFormConfig.Nutrition.Variant2.EnergyUnit =
        when (this) {
            MedifoxDanNutrition.EnergyUnit.KCAL -> SeniorCareFormConfig.Nutrition.Variant2.EnergyUnit.KCAL
            MedifoxDanNutrition.EnergyUnit.KJ -> SeniorCareFormConfig.Nutrition.Variant2.EnergyUnit.KJ
        }
}
