/*
 * Wraps qaSlotResults in a cold flow, so the QA prediction runs again for each collection and only
 * once collected. The flow's collector receives the placeholder map first and then the result map.
 */
package de.daldaro.core.shared.forms.filling

import de.daldaro.core.shared.forms.FormConfig
import de.daldaro.core.shared.forms.SlotId
import de.daldaro.modelinference.focuspoint.FocusPoint
import de.daldaro.modelinference.qa.QuestionAnswering
import de.daldaro.textprocessing.Language

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.datetime.LocalDateTime

internal fun qaSlotsFlow(
    form: FormConfig.Form,
    qaModel: QuestionAnswering,
    formPrompt: String,
    text: List<String>,
    focusPoint: FocusPoint,
    now: LocalDateTime,
    language: Language,
): Flow<Map<SlotId, FormFillingResult.SlotState.Result?>> =
    flow { qaSlotResults(form, qaModel, formPrompt, text, focusPoint, now, language, this) }
