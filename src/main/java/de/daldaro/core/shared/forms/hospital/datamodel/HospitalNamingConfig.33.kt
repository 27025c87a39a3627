package de.daldaro.core.shared.forms.hospital.datamodel

import kotlinx.serialization.Serializable

/**
 * Every level has defaults, so an empty JSON object decodes to the complete German label set.
 */
@Serializable
data class HospitalNamingConfig(
  val forms: Forms = Forms(),
) {
  @Serializable
  data class Forms(
    val pulse: Pulse = Pulse(),
  ) {
    /**
     * Any label missing from serialized input keeps its German default, since
     * kotlinx.serialization treats defaulted properties as optional.
     */
    @Serializable
    data class Pulse(
      val title: String = "Puls",
      val pulse: String = "Puls",
      val quality: String = "Qualität",
      val rhythm: String = "Rhythmus",
      val measurementType: String = "Messart",
      val comment: String = "Bemerkung",
      val documentedAt: String = "Zeitpunkt",
      val isImportantForShiftTransition: String = "Schichtübergabe",
    )
  }

  companion object {
    // Preset configurations; their values are declared with the rest of the class.
    val default: HospitalNamingConfig
      get() = default_

    val disabilityCare: HospitalNamingConfig
      get() = disabilityCare_

    val english: HospitalNamingConfig
      get() = english_

    val french: HospitalNamingConfig
      get() = french_
  }
}
