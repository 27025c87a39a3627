/*
 * Parses text into a value for one form slot and wraps a slot fill in a stream of states.
 * processTextValue tries the slot's generic parser config first and only falls back to per-type
 * handling, such as dictionary matching, when there is none.
 */
package de.daldaro.core.shared.forms.filling

import de.daldaro.core.shared.forms.FormConfig
import de.daldaro.core.shared.util.isFailure
import de.daldaro.core.shared.util.rethrowCancellationException
import de.daldaro.textprocessing.Language
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.datetime.LocalDateTime

fun processTextValue(
    text: String,
    slot: FormConfig.Form.Slot,
    now: LocalDateTime,
    language: Language,
): FormFillingResult.Slot? {
    // When a config exists, the parser's answer is final: a null parse returns null and never
    // reaches the dictionary fallback below.
    val config = slot.toSlotParserConfig()
    if (config != null) {
        when (val parsedValue = parseSpan(text, config, now, language)) {
            is ParsedValue.Number -> {
                return FormFillingResult.Slot.Number(parsedValue.value)
            }
            is ParsedValue.Text -> {
                // Returns the caller's original text, not anything the parser produced.
                return FormFillingResult.Slot.Text(text)
            }
            is ParsedValue.DateTime -> {
                return FormFillingResult.Slot.DateTime(parsedValue.value, text)
            }
            null -> {
                return null
            }
        }
    }

    // Text, Number and DateTime slots are expected to always yield a parser config, so reaching
    // them here is treated as an error.
    return when (slot) {
        is FormConfig.Form.Slot.Time -> error("Time slot is not supported by QA")
        is FormConfig.Form.Slot.Date -> error("Date slot is not supported by QA")
        is FormConfig.Form.Slot.Dictionary -> matchToDictionary(text, slot.options)
            ?.let { FormFillingResult.Slot.Dictionary(it) }
        is FormConfig.Form.Slot.MultiDictionary -> matchToDictionary(text, slot.options)
            ?.let { FormFillingResult.Slot.MultiDictionary(listOf(it), null, null) }
        is FormConfig.Form.Slot.HugeDictionary -> null
        is FormConfig.Form.Slot.Boolean -> null
        is FormConfig.Form.Slot.Text,
        is FormConfig.Form.Slot.Number,
        is FormConfig.Form.Slot.DateTime,
        -> error("unreachable: handled by toSlotParserConfig")
    }
}

fun withSlotState(fillSlot: suspend () -> FormFillingResult.Slot?): Flow<FormFillingResult.SlotState> = flow {
    // Emitted before the fill starts, with no value and the flag true, so collectors see a pending
    // state at once.
    emit(FormFillingResult.SlotState.Result(null, true))
    try {
        emit(FormFillingResult.SlotState.Result(fillSlot(), false))
    } catch (e: Throwable) {
        // Cancellations and hard failures propagate, anything else is reported as retryable
        e.rethrowCancellationException()
        if (e.isFailure()) {
            throw e
        }
        emit(FormFillingResult.SlotState.RetryableError(null))
    }
}
