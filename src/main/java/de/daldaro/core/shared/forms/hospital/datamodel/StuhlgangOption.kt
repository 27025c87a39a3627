/*
 * Defines the three ids that the Stuhlgang conversion functions read and write.
 */
package de.daldaro.core.shared.forms.hospital.datamodel

object StuhlgangOption {
  const val UNKNOWN = "unbekannt"
  const val NO = "nein"
  const val YES = "ja"
}
