/*
 * Builds per-prompt parser settings from form slot definitions and turns a text span into a typed
 * value. toSlotParserConfig maps each slot kind to a parser config, or null for kinds with no span
 * parser here. toValueFillingConfig groups these configs by form prompt and then by slot prompt.
 * parseSpan dispatches on a config to return raw text, a unit-aware number or a date-time.
 */
package de.daldaro.core.shared.forms.filling

import de.daldaro.core.shared.forms.FormConfig
import de.daldaro.core.shared.forms.FormId
import de.daldaro.textprocessing.Language
import de.daldaro.textprocessing.MeasurementUnit
import de.daldaro.textprocessing.UnitConfig
import de.daldaro.textprocessing.parseUnitNumber
import kotlinx.datetime.LocalDateTime

fun parseSpan(
    text: String,
    config: SlotParserConfig,
    now: LocalDateTime,
    language: Language,
): ParsedValue? = when (config) {
    // text
    is SlotParserConfig.Text -> ParsedValue.Text(text)

    is SlotParserConfig.Number -> {
        // valueOf throws if unitType names no UnitType constant; toSlotParserConfig fills it from
        // unit.type.name, so the names match.
        val unitConfig = UnitConfig(
            UnitConfig.UnitType.valueOf(config.unitType),
            target = config.unitTarget?.let { MeasurementUnit(it) }
        )
        // A span with no readable number gives null instead of throwing.
        parseUnitNumber(text, unitConfig, config.decimalPlaces, language)
            ?.toDouble()
            ?.let {
                ParsedValue.Number(it)
            }
    }
    //date time
    is SlotParserConfig.DateTime -> convertToDateTime(text, now, language)?.let {
        ParsedValue.DateTime(
            it
        )
    }
}

/**
 * Slots mapped to null are left out of the filling config by mapNotNull below.
 */
fun FormConfig.Form.Slot.toSlotParserConfig(): SlotParserConfig? = when (this) {
    is FormConfig.Form.Slot.Text -> SlotParserConfig.Text

    is FormConfig.Form.Slot.Number -> SlotParserConfig.Number(
        unitType = unit.type.name,
        unitTarget = unit.target?.value,
        decimalPlaces = decimalPlaces,
    )

    is FormConfig.Form.Slot.DateTime -> SlotParserConfig.DateTime

    is FormConfig.Form.Slot.Time,
    is FormConfig.Form.Slot.Date,
    is FormConfig.Form.Slot.Dictionary,
    is FormConfig.Form.Slot.MultiDictionary,
    is FormConfig.Form.Slot.HugeDictionary,
    is FormConfig.Form.Slot.Boolean,
        -> null
}

fun Map<FormId, FormConfig.Form>.toValueFillingConfig() = ValueFillingConfig(
    slots = this.values.associate {
        // Forms sharing a prompt, or slots sharing a prompt within a form, keep only the last
        // entry.
        it.prompt to it.slots.values.mapNotNull { slot ->
            slot.toSlotParserConfig()?.let { slot.prompt to it }
        }.toMap()
    }
)

fun FormConfig.toValueFillingConfig() = forms.toValueFillingConfig()
