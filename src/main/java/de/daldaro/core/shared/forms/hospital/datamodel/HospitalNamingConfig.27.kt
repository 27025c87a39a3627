package de.daldaro.core.shared.forms.hospital.datamodel

import kotlinx.serialization.Serializable

// Configurable labels for the hospital forms; the built-in defaults are German.
@Serializable
class HospitalNamingConfig(
  val patient: Patient = Patient(),
  val appendix: Appendix = Appendix(),
  val forms: Forms = Forms(),
  val time: Time = Time(),
) {
  /**
   * The default instance is created once and shared by every caller.
   */
  companion object {
    /** German built-in defaults. */
    val default: HospitalNamingConfig = HospitalNamingConfig()
    val disabilityCare: HospitalNamingConfig = HospitalNamingConfig()
    val english: HospitalNamingConfig = HospitalNamingConfig()
    val french: HospitalNamingConfig = HospitalNamingConfig()
  }

  /**
   * Every field has a default, so when decoding, keys missing from the input fall back to the
   * German label instead of failing.
   */
  @Serializable
  data class Patient(
    val singular: String = "Patient/in",
    val plural: String = "Patient/innen",
    val mustergesicht: String = "Mustergesicht",
    val possessive: String = "Patienten/in",
    val patients: String = "Patient/innen",
    val emptyPatients: String = "Keine Patient/innen",
    val noHelpRequest: String = "Keine Hilfeanfrage",
  )

  /**
   * fixedCodeLabels is a two-level map that is empty by default, and the trigger labels default to
   * null rather than text.
   */
  @Serializable
  data class Appendix(
    val phoneQuestion: String = "Ihre Notfallrufnummer",
    val phoneHelper: String = "Bitte nutzen Sie eine Nummer, die Sie während Ihrer Einsätze erreichen können.",
    val eyeColorQuestion: String = "Die Augenfarbe unserer Patient/innen",
    val eyeColorHelper: String = "Bitte geben Sie die Augenfarbe aller Patient/innen an, um eine Verwechslung zu vermeiden.",
    val fixedCodeLabels: Map<String, Map<String, String>> = emptyMap(),
    // Optional trigger labels; null keeps the built-in label.
    val vapeTrigger: String? = null,
    val degTrigger: String? = null,
    val augen2Trigger: String? = null,
    val dekubitusTrigger: String? = null,
    val wundeTrigger: String? = null,
    val selbstschmerzTrigger: String? = null,
    val spritzenTrigger: String? = null,
    val eigendosierungTrigger: String? = null,
    val laufenTrigger: String? = null,
    val tiefTrigger: String? = null,
  )

  /**
   * The nested groups default to their own defaults, so input that omits forms, or gives only one
   * of its groups, still decodes.
   */
  @Serializable
  data class Forms(
    val incontinence: Incontinence = Incontinence(),
    val measure: Measure = Measure(),
  ) {
    @Serializable
    data class Incontinence(
      val title: String = "Inkontinenz",
      val product: String = "Produkt",
      val comment: String = "Bemerkung",
    )

    /**
     * Unlike the other labels here, the report labels have no German default, so code reading them
     * has to handle null.
     */
    @Serializable
    data class Measure(
      val duration: String = "Dauer der Durchführung",
      val secondCareGiver: String = "Zweite Mitarbeiter:in",
      val postponedTo: String = "Verschieben auf",
      val documentedAt: String = "Zeitpunkt",
      val comment: String = "Bemerkung",
      val deviationReport: String = "Abweichungsbericht",
      // Optional report labels; null means not configured and is not encoded.
      val notDoneReport: String? = null,
      val postponementReport: String? = null,
      val absentReport: String? = null,
      val notNeededReport: String? = null,
      val notNecessaryReport: String? = null,
      val refusedReport: String? = null,
    )
  }

  @Serializable
  data class Time(
    val morningShift: String = "Frühdienst",
    val eveningShift: String = "Spätdienst",
    val nightShift: String = "Nachtdienst",
    val wholeDayShift: String = "Tagdienst",
  )
}
