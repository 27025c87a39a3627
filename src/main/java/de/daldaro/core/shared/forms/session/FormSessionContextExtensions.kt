/*
 * Wraps any context so that the sessions it returns also carry the given extra labels.
 */
@file:JvmName("FormSessionContextWithAdditionalLabelsKt")

package de.daldaro.core.shared.forms.session

fun FormSessionContext.withAdditionalLabels(additionalLabels: Map<String, String>): FormSessionContext {
    return FormSessionContextWithAdditionalLabels(this, additionalLabels)
}
