/*
 * Converts StuhlgangOption id strings to Observation values and back.
 */
package de.daldaro.core.shared.forms.hospital.datamodel

/**
 * Null, YES and any unrecognised id all give Occurred.Unmeasured, so a measured Occurred value
 * does not survive a round trip.
 */
fun stuhlgangOccurrenceFromId(id: String?): Observation<Nothing> =
  when (id) {
    StuhlgangOption.NO -> Observation.Absent
    StuhlgangOption.UNKNOWN -> Observation.Unknown
    else -> Observation.Occurred.Unmeasured
  }

fun Observation<*>.toStuhlgangId(): String =
  when (this) {
    Observation.Unknown -> StuhlgangOption.UNKNOWN
    Observation.Absent -> StuhlgangOption.NO
    is Observation.Occurred -> StuhlgangOption.YES
  }
