package de.daldaro.core.shared.forms.promptconfig

/**
 * Pain defaults to null, so a configuration can be built without any prompt texts.
 */
data class PromptConfiguration(
  val pain: Pain? = null,
) {
  data class OxygenSaturation(
    val formPrompt: String,
    val bloodOxygen: String,
    val measurementMethod: String,
    val documentedAtPrompt: String,
    val commentPrompt: String,
    val importantForShiftHandoverPrompt: String,
  )

  /**
   * Every field is required; the six vrsIntensity labels run from none to intolerable.
   */
  data class Pain(
    val formPrompt: String,
    val painLevel: String,
    val painAtRest: String,
    val painWithMovement: String,
    val bodyRegion: String,
    val painLevelAtRest: String,
    val painLevelWithMovement: String,
    val bodyLocation: String,
    val radiation: String,
    val assessmentBy: String,
    val vrsIntensityNone: String,
    val vrsIntensityLight: String,
    val vrsIntensityModerate: String,
    val vrsIntensityStrong: String,
    val vrsIntensityVeryStrong: String,
    val vrsIntensityIntolerable: String,
    val commentPrompt: String,
  )
}
