/*
 * Carries one dictionary option's key and label with its form, instance and slot.
 */
package de.daldaro.core.mobile.data.form

data class DictionaryOptionAnonymizationTarget(val formKey: String, val instance: Int, val slotKey: String, val optionKey: String, val optionLabel: String)
