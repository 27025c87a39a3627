package de.daldaro.sdk.api.seniorcare.datamodel.formconfig

import kotlinx.serialization.Serializable

/**
 * Only careReport has no default, so decoding fails when its key is missing; every other absent
 * key takes its default. Under kotlinx.serialization's default setting, encoding leaves out
 * properties still at their default, so null elements and Note(false) are omitted from output.
 */
@Serializable
/**
 * Configuration for the different elements which can be used in a form.
 *
 * If an element is `null` it is not available. The part for defining the note has no `null`
 * variant; it defaults to `Note(false)`.
 */
public data class SeniorCareFormConfig(
  public val careReport: CareReport,
  public val bloodPressure: BloodPressure? = null,
  public val fluidIntake: FluidIntake? = null,
  public val woundDevelopment: WoundDevelopment? = null,
  public val bloodSugar: BloodSugar? = null,
  public val temperature: Temperature? = null,
  public val bodyHeight: BodyHeight? = null,
  public val bodyWeight: BodyWeight? = null,
  public val urination: Urination? = null,
  public val breathingFrequency: BreathingFrequency? = null,
  public val positioning: Positioning? = null,
  public val hygiene: Hygiene? = null,
  public val oxygenSaturation: OxygenSaturation? = null,
  public val incontinence: Incontinence? = null,
  public val nutrition: Nutrition? = null,
  public val pain: Pain? = null,
  public val pulse: Pulse? = null,
  public val fixation: Fixation? = null,
  public val note: Note = Note(false),
  public val measure: Measure? = null,
  public val simpleIntent: SimpleIntent? = null,
  public val assessment: Assessment? = null,
  public val absence: Absence? = null,
  public val excretion: Excretion? = null,
  public val followUpAction: FollowUpAction? = null,
)
