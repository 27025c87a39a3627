/*
 * Carries one text slot's value with its form, instance index and slot key, for anonymization.
 */
package de.daldaro.core.mobile.data.form

data class AnonymizationTarget(val formKey: String, val instance: Int, val slotKey: String, val text: String)
