package de.daldaro.sdk.forms

import de.daldaro.core.shared.forms.FormConfig
import de.daldaro.core.shared.forms.QAFillingStrategy
import de.daldaro.core.shared.forms.SimilarityFillingStrategy
import de.daldaro.core.shared.forms.asFormId
import de.daldaro.core.shared.forms.asSlotId
import de.daldaro.core.shared.forms.filling.FormFillingResult
import de.daldaro.sdk.api.forms.FormConfig as ApiFormConfig
import de.daldaro.sdk.api.forms.FormConfig.Form.Slot.Number.UnitType as ApiUnitType
import de.daldaro.sdk.api.forms.Result
import de.daldaro.textprocessing.MeasurementUnit
import de.daldaro.textprocessing.UnitConfig

/**
 * Every form gets allowMultiple = false, which FormFillingResult.convert relies on when it calls
 * single(). Boolean and Dictionary slots use similarity filling, Number and Text use QA filling.
 */
internal fun ApiFormConfig.convert(): FormConfig {
    return FormConfig(
        forms = forms.map { form ->
            form.key.asFormId() to FormConfig.Form(
                prompt = form.value.prompt,
                slots = form.value.slots.map { slot ->
                    slot.key.asSlotId() to when (val slotConfig = slot.value) {
                        is ApiFormConfig.Form.Slot.Boolean -> FormConfig.Form.Slot.Boolean(
                            prompt = slotConfig.prompt,
                            fillingStrategy = SimilarityFillingStrategy
                        )

                        is ApiFormConfig.Form.Slot.Number -> FormConfig.Form.Slot.Number(
                            prompt = slotConfig.prompt,
                            fillingStrategy = QAFillingStrategy,
                            unitConfig = UnitConfig(
                                type = when (slotConfig.unit.type) {
                                    // This when is an exhaustive expression, so adding an
                                    // ApiUnitType stops compilation until it is mapped here.
                                    ApiUnitType.NONE -> UnitConfig.UnitType.NONE
                                    ApiUnitType.WEIGHT -> UnitConfig.UnitType.WEIGHT
                                    ApiUnitType.DISTANCE -> UnitConfig.UnitType.DISTANCE
                                    ApiUnitType.VOLUME -> UnitConfig.UnitType.VOLUME
                                    ApiUnitType.VOLUME_WITH_CONTAINERS -> UnitConfig.UnitType.VOLUME_WITH_CONTAINERS
                                    ApiUnitType.BLOOD_PRESSURE -> UnitConfig.UnitType.BLOOD_PRESSURE
                                    ApiUnitType.CONCENTRATION -> UnitConfig.UnitType.CONCENTRATION
                                    ApiUnitType.PERCENTAGE -> UnitConfig.UnitType.PERCENTAGE
                                    ApiUnitType.TEMPERATURE -> UnitConfig.UnitType.TEMPERATURE
                                    ApiUnitType.FREQUENCY -> UnitConfig.UnitType.FREQUENCY
                                    ApiUnitType.AREA -> UnitConfig.UnitType.AREA
                                    ApiUnitType.DOSAGE -> UnitConfig.UnitType.DOSAGE
                                },
                                targetUnit = slotConfig.unit.target?.let { MeasurementUnit(it) },
                                fieldUnit = null
                            )
                        )

                        is ApiFormConfig.Form.Slot.Dictionary -> FormConfig.Form.Slot.Dictionary(
                            prompt = slotConfig.prompt,
                            fillingStrategy = SimilarityFillingStrategy,
                            options = slotConfig.options
                        )

                        is ApiFormConfig.Form.Slot.Text -> FormConfig.Form.Slot.Text(
                            prompt = slotConfig.prompt,
                            fillingStrategy = QAFillingStrategy
                        )
                    }
                }.toMap(),
                allowMultiple = false,
            )
        }.toMap()
    )
}

/**
 * A Date, Time, HugeDictionary or MultiDictionary slot throws NotImplementedError, and a
 * RetryableError slot throws IllegalStateException. Either way the whole conversion fails.
 */
internal fun FormFillingResult.convert(): Result {
    return Result(
        forms = forms.map { (key, formList) ->
            val form = formList.single()
            // single() throws if a form has zero or several instances, so this needs allowMultiple
            // = false from the config conversion.
            key.value to Result.Form(
                slots = form.slots.map { (slotKey, slotState) ->
                    slotKey.value to when (slotState) {
                        is FormFillingResult.SlotState.Result -> when (val slot = slotState.slot) {
                            is FormFillingResult.Slot.Number -> Result.Slot.Number(slot.value)
                            is FormFillingResult.Slot.Dictionary -> Result.Slot.Dictionary(slot.value)
                            is FormFillingResult.Slot.Text -> Result.Slot.Text(slot.value)
                            is FormFillingResult.Slot.Boolean -> Result.Slot.Boolean(slot.value)
                            is FormFillingResult.Slot.DateTime -> Result.Slot.DateTime(slot.value)
                            is FormFillingResult.Slot.Date -> TODO("Currently not supported")
                            is FormFillingResult.Slot.HugeDictionary -> TODO("Currently not supported")
                            is FormFillingResult.Slot.MultiDictionary -> TODO("Currently not supported")
                            is FormFillingResult.Slot.Time -> TODO("Currently not supported")
                            // An unfilled slot keeps its key in the result with a null value.
                            null -> null
                        }

                        is FormFillingResult.SlotState.RetryableError -> error("Slot is in error state")
                    }
                }.toMap()
            )
        }.toMap()
    )
}
