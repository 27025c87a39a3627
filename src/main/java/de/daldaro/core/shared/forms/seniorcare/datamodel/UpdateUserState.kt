package de.daldaro.core.shared.forms.seniorcare.datamodel

import de.daldaro.core.shared.forms.FormId
import de.daldaro.core.shared.forms.SlotId
import de.daldaro.core.shared.forms.withPrefix

/**
 * Transforms a function that has a [FormId] as first argument into a function that only takes
 * a slot id and a value, passing [formId] as the [FormId].
 */
internal fun <Quit> (suspend (FormId, SlotId, Quit) -> Unit).withForm(
    formId: FormId,
): suspend (slotId: SlotId, quit: Quit) -> Unit {
    // formId is captured once, so every call through the returned function uses the same form.
    return { slotId, quit ->
        this.invoke(formId, slotId, quit)
    }
}

/**
 * Wraps a function that has a [FormId] as first argument so that the [FormId] passed to it
 * is prefixed with [prefix].
 */
internal fun <Quit> (suspend (FormId, SlotId, Quit) -> Unit).withFormPrefix(
    prefix: String,
): suspend (formId: FormId, slotId: SlotId, quit: Quit) -> Unit {
    // Only formId changes. slotId and quit pass through unchanged, and the prefix is applied again
    // on every call.
    return { formId: FormId, slotId: SlotId, quit ->
        this.invoke(
            formId.withPrefix(prefix),
            slotId,
            quit,
        )
    }
}
