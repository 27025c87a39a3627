/*
 * Lookup and cast helpers for form configuration that throw IllegalStateException instead of
 * returning null.
 */
package de.daldaro.core.shared.forms

/**
 * Duplicate prompts resolve to the first slot in map iteration order.
 */
fun FormConfig.Form.getSlotByPrompt(prompt: String) =
    this.slots.values.firstOrNull { it.prompt == prompt } ?: error("could not find slot with prompt $prompt")

fun FormConfig.Form.Slot.assertText() =
    this as? FormConfig.Form.Slot.Text ?: error("slot is not a Text")

fun FormConfig.Form.Slot.assertMultiDictionary() =
    this as? FormConfig.Form.Slot.MultiDictionary ?: error("slot is not a MultiDictionary")
