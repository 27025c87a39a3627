/*
 * Shared helpers for the form converters: a null check that throws IllegalStateException with a
 * fixed message, and a shape-preserving mapping from core dictionary slot values to the SDK
 * single-or-multi type.
 */
package de.daldaro.sdk.seniorcare.convert.form.models

import de.daldaro.core.shared.forms.DictionarySlotValue
import de.daldaro.sdk.api.seniorcare.datamodel.SingleOrMultiDictionaryValue

inline fun <T> T?.assertNotNull(): T = checkNotNull(this) { "Value is null, but required" }

fun DictionarySlotValue.toSingleOrMultiDictionaryValue(): SingleOrMultiDictionaryValue = when (this) {
    is DictionarySlotValue.Single -> SingleOrMultiDictionaryValue.Single(value)
    is DictionarySlotValue.Multi -> SingleOrMultiDictionaryValue.Multi(values)
}
