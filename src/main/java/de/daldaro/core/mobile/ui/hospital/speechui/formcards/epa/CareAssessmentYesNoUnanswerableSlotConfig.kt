/*
 * Same shape as the rating slot config, but typed with AnswerState and the yes/no/unanswerable
 * definition.
 */
package de.daldaro.core.mobile.ui.hospital.speechui.formcards.epa

import de.daldaro.core.shared.forms.hospital.datamodel.AssessmentConfig

data class CareAssessmentYesNoUnanswerableSlotConfig(
    val label: String,
    val state: AnswerState,
    val onUpdate: (String?) -> Unit,
    val options: Map<String, String>,
    val definition: AssessmentConfig.AssessmentConfigQuestion.Dictionary.Variant.YesNoUnanswerable,
    val isFilling: Boolean,
)
