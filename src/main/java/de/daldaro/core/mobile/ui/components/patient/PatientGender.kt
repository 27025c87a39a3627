/*
 * The three gender values a patient can carry, including UNKNOWN.
 */
package de.daldaro.core.mobile.ui.components.patient

enum class PatientGender {
  MALE,
  FEMALE,
  UNKNOWN,
}
