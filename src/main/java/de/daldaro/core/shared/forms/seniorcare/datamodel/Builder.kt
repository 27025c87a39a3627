/*
 * Turns form-specific slot configs into generic Form.Slot instances, copying requiredness,
 * options, limits and unit into the matching Form.Slot.Config variant. The object keeps no state,
 * so the calls can be made in any order. An explicit overrideDefault always wins over the config's
 * default. Otherwise a single-choice default is wrapped in Value.SingleDictionary or stays null, a
 * multi-choice default is always wrapped in Value.MultiDictionary, and a number default is widened
 * to Double. For example, a config default of 3 becomes Value.Number(3.0) even when decimalPlaces
 * is 0. Dictionary slots are filled with SimilarityFillingStrategy by default and number slots
 * with QAFillingStrategy.
 */
package de.daldaro.core.shared.forms.seniorcare.datamodel

import de.daldaro.core.shared.forms.FillingStrategy
import de.daldaro.core.shared.forms.QAFillingStrategy
import de.daldaro.core.shared.forms.SimilarityFillingStrategy
import de.daldaro.core.shared.forms.Value
import de.daldaro.core.shared.forms.seniorcare.datamodel.InternalFormConfig.Form
import de.daldaro.textprocessing.UnitConfig

/**
 * dictionarySlot's when has no else branch, so it compiles only because Single and Multi cover
 * every DictionarySlotConfig subtype. A new subtype would need its own branch there. The
 * dispatcher gets both prompts because it picks one only after it has seen the config's subtype.
 * It cannot pass overrideDefault, so callers that need an override must call singleDictionarySlot
 * or multiDictionarySlot directly.
 */
object Builder {
    /**
     * Either a [singleDictionarySlot] or a [multiDictionarySlot].
     */
    fun dictionarySlot(
        singleDictionaryPrompt: String,
        multiDictionaryPrompt: String,
        config: DictionarySlotConfig,
        fillingStrategy: FillingStrategy = SimilarityFillingStrategy,
    ) = when (config) {
        is DictionarySlotConfig.Single -> singleDictionarySlot(singleDictionaryPrompt, config, fillingStrategy = fillingStrategy)
        is DictionarySlotConfig.Multi -> multiDictionarySlot(multiDictionaryPrompt, config, fillingStrategy = fillingStrategy)
    }

    /**
     * A slot with a predefined set of options.
     */
    fun singleDictionarySlot(
        prompt: String,
        config: DictionarySlotConfig.Single,
        overrideDefault: Value.SingleDictionary? = null,
        fillingStrategy: FillingStrategy = SimilarityFillingStrategy,
    ) = Form.Slot(
        prompt = prompt,
        isRequired = config.isRequired,
        fillingStrategy = fillingStrategy,
        config = Form.Slot.Config.Dictionary(
            options = config.options,
            defaultValue = overrideDefault ?: config.defaultValue?.let(Value::SingleDictionary),
        ),
    )

    /**
     * A slot with a predefined set of options, of which the model may fill several.
     */
    fun multiDictionarySlot(
        prompt: String,
        config: DictionarySlotConfig.Multi,
        overrideDefault: Value.MultiDictionary? = null,
        fillingStrategy: FillingStrategy = SimilarityFillingStrategy,
    ) = Form.Slot(
        prompt = prompt,
        isRequired = config.isRequired,
        fillingStrategy = fillingStrategy,
        config = Form.Slot.Config.MultiDictionary(
            options = config.options,
            defaultValue = overrideDefault ?: Value.MultiDictionary(config.defaultValue),
            minModelFilling = config.minModelFilling,
            maxModelFilling = config.maxModelFilling,
        ),
    )

    /**
     * A slot where the user/model may set an int or float number (depending on [NumberSlotConfig.decimalPlaces] `== 0`).
     *
     * Numbers are stored internally as [Double]s.
     * So please check [NumberSlotConfig.decimalPlaces] when converting [Value.Number.value] to other types!
     */
    fun numberSlot(
        prompt: String,
        config: NumberSlotConfig,
        unit: UnitConfig = UnitConfig(),
        overrideDefault: Value.Number? = null,
        fillingStrategy: FillingStrategy = QAFillingStrategy,
    ) = Form.Slot(
        prompt = prompt,
        isRequired = config.isRequired,
        fillingStrategy = fillingStrategy,
        config = Form.Slot.Config.Number(
            unit = unit,
            decimalPlaces = config.decimalPlaces,
            defaultValue = overrideDefault ?: config.defaultValue?.let { Value.Number(it.toDouble()) },
            range = Form.Slot.Config.Number.Range(config.range.from, config.range.to),
        )
    )
}
