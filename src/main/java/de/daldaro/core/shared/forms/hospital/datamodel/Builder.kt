/*
 * Turns hospital slot configs into InternalFormConfig.Form.Slot values. Each builder copies the
 * prompt and required flag, then resolves the default value: an explicit override wins, otherwise
 * the config's own default is wrapped in the matching Value type. By default, dictionary slots use
 * SimilarityFillingStrategy and number slots use QAFillingStrategy. dictionarySlot chooses the
 * single or multi builder from the config's variant. The functions keep no state, so they can be
 * called in any order.
 */
package de.daldaro.core.shared.forms.hospital.datamodel

import de.daldaro.core.shared.forms.FillingStrategy
import de.daldaro.core.shared.forms.QAFillingStrategy
import de.daldaro.core.shared.forms.SimilarityFillingStrategy
import de.daldaro.core.shared.forms.Value
import de.daldaro.textprocessing.UnitConfig

object Builder {

    /**
     * A null config default stays null, so the slot then has no default, unlike the multi variant.
     */
    fun singleDictionarySlot(
        name: String,
        config: DictionarySlotConfig.Single,
        overrideDefault: Value.SingleDictionary? = null,
        fillingStrategy: FillingStrategy = SimilarityFillingStrategy,
    ) = InternalFormConfig.Form.Slot(
        prompt = name,
        isRequired = config.isRequired,
        fillingStrategy = fillingStrategy,
        config = InternalFormConfig.Form.Slot.Config.Dictionary(
            options = config.options,
            defaultValue = overrideDefault ?: config.defaultValue?.let(Value::SingleDictionary),
        ),
    )

    /**
     * The default is never null here, because an empty config list still yields
     * Value.MultiDictionary(emptyList()) unless an override is passed.
     */
    fun multiDictionarySlot(
        name: String,
        config: DictionarySlotConfig.Multi,
        overrideDefault: Value.MultiDictionary? = null,
        fillingStrategy: FillingStrategy = SimilarityFillingStrategy,
    ) = InternalFormConfig.Form.Slot(
        prompt = name,
        isRequired = config.isRequired,
        fillingStrategy = fillingStrategy,
        config = InternalFormConfig.Form.Slot.Config.MultiDictionary(
            options = config.options,
            defaultValue = overrideDefault ?: Value.MultiDictionary(config.defaultValue),
            minModelFilling = config.minModelFilling,
        ),
    )

    fun numberSlot(
        name: String,
        config: NumberSlotConfig,
        unitConfig: UnitConfig = UnitConfig(),
        overrideDefault: Value.Number? = null,
        fillingStrategy: FillingStrategy = QAFillingStrategy,
    ) = InternalFormConfig.Form.Slot(
        prompt = name,
        isRequired = config.isRequired,
        fillingStrategy = fillingStrategy,
        config = InternalFormConfig.Form.Slot.Config.Number(
            unit = unitConfig,
            decimalPlaces = config.decimalPlaces,
            defaultValue = overrideDefault ?: config.defaultValue?.toDouble()?.let(Value::Number),
            range = InternalFormConfig.Form.Slot.Config.Number.Range(
                from = config.range.from,
                to = config.range.to,
            ),
        ),
    )

    /**
     * The when is exhaustive over the sealed class. The prompt follows the variant, and no
     * override is passed, so the config defaults always apply.
     */
    fun dictionarySlot(
        singleDictionaryPrompt: String,
        multiDictionaryPrompt: String,
        config: DictionarySlotConfig,
        fillingStrategy: FillingStrategy = SimilarityFillingStrategy,
    ) = when (config) {
        is DictionarySlotConfig.Multi -> multiDictionarySlot(
            name = multiDictionaryPrompt,
            config = config,
            fillingStrategy = fillingStrategy,
        )

        is DictionarySlotConfig.Single -> singleDictionarySlot(
            name = singleDictionaryPrompt,
            config = config,
            fillingStrategy = fillingStrategy,
        )
    }
}
