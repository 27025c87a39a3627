/*
 * Carries what one one-to-four rating slot needs: its text, current RatingState, option map,
 * rating definition and a callback taking a nullable string.
 */
package de.daldaro.core.mobile.ui.hospital.speechui.formcards.epa

import de.daldaro.core.shared.forms.hospital.datamodel.AssessmentConfig

data class CareAssessmentRatingSlotConfig(
    val label: String,
    val state: RatingState,
    val onUpdate: (String?) -> Unit,
    val options: Map<String, String>,
    val definition: AssessmentConfig.AssessmentConfigQuestion.Dictionary.Variant.RatingOneToFour,
    val isFilling: Boolean,
)
