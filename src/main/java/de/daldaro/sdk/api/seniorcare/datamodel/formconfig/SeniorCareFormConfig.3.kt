package de.daldaro.sdk.api.seniorcare.datamodel.formconfig

import kotlinx.serialization.Serializable

// The parameter order defines the serial element order.
@Serializable
public class SeniorCareFormConfig(
  private val careReport: CareReport,
  private val bloodPressure: BloodPressure? = null,
  private val fluidIntake: FluidIntake? = null,
  private val woundDevelopment: WoundDevelopment? = null,
  private val bloodSugar: BloodSugar? = null,
  private val temperature: Temperature? = null,
  private val bodyHeight: BodyHeight? = null,
  private val bodyWeight: BodyWeight? = null,
  private val urination: Urination? = null,
  private val breathingFrequency: BreathingFrequency? = null,
  private val positioning: Positioning? = null,
  private val hygiene: Hygiene? = null,
  private val oxygenSaturation: OxygenSaturation? = null,
  private val incontinence: Incontinence? = null,
  private val nutrition: Nutrition? = null,
  private val pain: Pain? = null,
  private val pulse: Pulse? = null,
  private val fixation: Fixation? = null,
  private val note: Note = Note(),
  private val measure: Measure? = null,
  private val simpleIntent: SimpleIntent? = null,
  private val assessment: Assessment? = null,
  private val absence: Absence? = null,
  private val excretion: Excretion? = null,
  private val followUpAction: FollowUpAction? = null,
)
