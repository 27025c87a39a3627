/*
 * Carries one instance's focus point text with its form key and instance index.
 */
package de.daldaro.core.mobile.data.form

data class FocusPointAnonymizationTarget(val formKey: String, val instance: Int, val focusPoint: String)
