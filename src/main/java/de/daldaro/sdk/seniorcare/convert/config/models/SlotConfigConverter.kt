/*
 * Converts individual slot configs (number, single and multi dictionary, date-time) and the
 * standalone matching strategy between core and SDK types, field by field. The toSdk direction
 * drops fields that only the core model has: decimalPlaces, minModelFilling and
 * isModelFillingEnabled. The toCore direction gets those fields back from caller arguments or
 * defaults, not from the original values. For dictionary slots, a dispatcher in each direction
 * checks the runtime subtype and forwards to the matching overload.
 */
package de.daldaro.sdk.seniorcare.convert.config.models

import de.daldaro.core.shared.forms.seniorcare.datamodel.DateTimeSlotConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.DictionarySlotConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.NumberSlotConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig.StandaloneMatchingStrategy
import de.daldaro.sdk.api.seniorcare.datamodel.formconfig.MultiDictionarySlotConfig
import de.daldaro.sdk.api.seniorcare.datamodel.formconfig.SeniorCareFormConfig
import de.daldaro.sdk.api.seniorcare.datamodel.formconfig.SingleOrMultiDictionarySlotConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig as CoreSeniorCareFormConfig
import de.daldaro.sdk.api.seniorcare.datamodel.formconfig.DateTimeSlotConfig as SdkDateTimeSlotConfig
import de.daldaro.sdk.api.seniorcare.datamodel.formconfig.DictionarySlotConfig as SdkDictionarySlotConfig
import de.daldaro.sdk.api.seniorcare.datamodel.formconfig.NumberSlotConfig as SdkNumberSlotConfig

/**
 * There are no fields, so one instance can serve any number of callers and calls in any order.
 */
internal class SlotConfigConverter {
    /**
     * The core decimalPlaces is not carried over; only range, default and required flag reach the
     * SDK.
     */
    fun toSdk(numberSlot: NumberSlotConfig): SdkNumberSlotConfig = SdkNumberSlotConfig(
        range = SdkNumberSlotConfig.Range(
            from = numberSlot.range.from,
            to = numberSlot.range.to
        ),
        defaultValue = numberSlot.defaultValue,
        isRequired = numberSlot.isRequired
    )

    /**
     * decimalPlaces has no default and must come from the caller. NutritionPainConfigConverter
     * passes 0 for amounts and energy contents, so for example an SDK range of 0 to 5000 becomes a
     * core slot with the same range and 0 decimal places.
     */
    fun toCore(numberSlot: SdkNumberSlotConfig, decimalPlaces: Int) = NumberSlotConfig(
        range = NumberSlotConfig.Range(
            from = numberSlot.range.from,
            to = numberSlot.range.to
        ),
        isRequired = numberSlot.isRequired,
        decimalPlaces = decimalPlaces,
        defaultValue = numberSlot.defaultValue
    )

    /**
     * Falls back to a config with an empty range when no slot is given.
     */
    @Deprecated("TODO if nullable, we need to create fake config, must be changed in core")
    fun toCoreLegacy(dateTimeSlot: SdkDateTimeSlotConfig?, isModelFillingEnabled: Boolean = true): DateTimeSlotConfig {
        // With no SDK slot, both range ends are null and only the model-filling flag is set.
        if (dateTimeSlot == null) {
            return DateTimeSlotConfig(
                range = DateTimeSlotConfig.Range(
                    past = null,
                    future = null
                ),
                isModelFillingEnabled = isModelFillingEnabled
            )
        }
        // A non-null slot takes the normal path with the caller's flag, so both paths honour
        // isModelFillingEnabled alike.
        return toCore(dateTimeSlot, isModelFillingEnabled)
    }

    /**
     * minModelFilling is dropped here; the SDK Multi config has no field for it.
     */
    fun toSdk(multiDictionarySlot: DictionarySlotConfig.Multi) = MultiDictionarySlotConfig(
        options = multiDictionarySlot.options,
        defaultValue = multiDictionarySlot.defaultValue,
        isRequired = multiDictionarySlot.isRequired
    )

    /**
     * minModelFilling defaults to 0. The generic dispatcher below never passes it, so a Multi slot
     * converted through that path always gets 0, whatever it held before toSdk.
     */
    fun toCore(multiDictionarySlot: MultiDictionarySlotConfig, minModelFilling: Int = 0) =
        DictionarySlotConfig.Multi(
            options = multiDictionarySlot.options,
            defaultValue = multiDictionarySlot.defaultValue,
            isRequired = multiDictionarySlot.isRequired,
            minModelFilling = minModelFilling
        )

    /**
     * A single dictionary has the same three fields on both sides, so this pair of conversions
     * loses nothing.
     */
    fun toSdk(singleDictionarySlot: DictionarySlotConfig.Single) = SdkDictionarySlotConfig(
        options = singleDictionarySlot.options,
        defaultValue = singleDictionarySlot.defaultValue,
        isRequired = singleDictionarySlot.isRequired
    )

    fun toCore(singleDictionarySlot: SdkDictionarySlotConfig) = DictionarySlotConfig.Single(
        options = singleDictionarySlot.options,
        defaultValue = singleDictionarySlot.defaultValue,
        isRequired = singleDictionarySlot.isRequired
    )

    /**
     * Inside each branch the smart cast makes Kotlin choose the more specific overload for Single
     * or Multi, so these calls do not recurse into this method.
     */
    fun toSdk(dictionarySlot: DictionarySlotConfig): SingleOrMultiDictionarySlotConfig {
        val sdkDictionarySlot: SingleOrMultiDictionarySlotConfig = when (dictionarySlot) {
            is DictionarySlotConfig.Single -> {
                this.toSdk(dictionarySlot)
            }

            is DictionarySlotConfig.Multi -> {
                this.toSdk(dictionarySlot)
            }
        }
        return sdkDictionarySlot
    }

    /**
     * This dispatches on the SDK subtype the same way. A Multi slot reaches the Multi overload
     * with its default minModelFilling of 0.
     */
    fun toCore(singleOrMultiDictionarySlot: SingleOrMultiDictionarySlotConfig): DictionarySlotConfig {
        val coreDictionarySlot: DictionarySlotConfig = when (singleOrMultiDictionarySlot) {
            is SdkDictionarySlotConfig -> {
                toCore(singleOrMultiDictionarySlot)
            }

            is MultiDictionarySlotConfig -> {
                toCore(singleOrMultiDictionarySlot)
            }
        }
        return coreDictionarySlot
    }

    /**
     * Only the past and future bounds go to the SDK. isModelFillingEnabled is lost, and toCore
     * sets it back to true unless told otherwise.
     */
    fun toSdk(dateTimeSlot: DateTimeSlotConfig) = SdkDateTimeSlotConfig(
        range = SdkDateTimeSlotConfig.Range(
            past = dateTimeSlot.range.past,
            future = dateTimeSlot.range.future
        )
    )

    fun toCore(dateTimeSlot: SdkDateTimeSlotConfig, isModelFillingEnabled: Boolean = true) = DateTimeSlotConfig(
        range = DateTimeSlotConfig.Range(
            past = dateTimeSlot.range.past,
            future = dateTimeSlot.range.future
        ),
        isModelFillingEnabled = isModelFillingEnabled
    )

    /**
     * A null bodyRegions stays null; only a present one is converted, through the toSdk overload
     * chosen for its type.
     */
    fun toSdk(fingerTest: CoreSeniorCareFormConfig.Positioning.FingerTest) = SeniorCareFormConfig.Positioning.FingerTest(
        fingerTest = toSdk(fingerTest.fingerTest),
        bodyRegions = fingerTest.bodyRegions?.let { toSdk(it) }
    )

    /**
     * The strategy maps one-to-one by constant name, and the when is exhaustive over the core
     * enum. The inverse at toCore must list the same constants.
     */
    fun toSdk(strategy: StandaloneMatchingStrategy) = when (strategy) {
        StandaloneMatchingStrategy.STANDALONE -> SeniorCareFormConfig.StandaloneMatchingStrategy.STANDALONE
        StandaloneMatchingStrategy.SUGGESTION -> SeniorCareFormConfig.StandaloneMatchingStrategy.SUGGESTION
        StandaloneMatchingStrategy.NONE -> SeniorCareFormConfig.StandaloneMatchingStrategy.NONE
    }

    fun toCore(strategy: SeniorCareFormConfig.StandaloneMatchingStrategy) = when (strategy) {
        SeniorCareFormConfig.StandaloneMatchingStrategy.STANDALONE -> StandaloneMatchingStrategy.STANDALONE
        SeniorCareFormConfig.StandaloneMatchingStrategy.SUGGESTION -> StandaloneMatchingStrategy.SUGGESTION
        SeniorCareFormConfig.StandaloneMatchingStrategy.NONE -> StandaloneMatchingStrategy.NONE
    }
}
