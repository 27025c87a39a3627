package de.daldaro.core.shared.forms

import de.daldaro.core.shared.data.form.FormEntryDataV2
import de.daldaro.core.shared.modelmanager.ModelManager
import de.daldaro.core.shared.modelmanager.ModelTypeIdentifier
import kotlinx.coroutines.flow.Flow
import de.daldaro.modelinference.focuspoint.FocusPoint

/**
 * Interface for the entire "Form AI" pipeline.
 * It is responsible for matching user transcription to forms and
 * filling them with transcription values.
 */
interface FormAI<E> {
    fun reset()

    suspend fun getFormEntry(
        wasCanceled: Boolean,
        modelManager: ModelManager,
        formAIModelTypes: List<ModelTypeIdentifier>,
    ): FormEntryDataV2

    fun setUserValue(formId: FormId, focusPointIndex: Int, slotId: SlotId, userValue: Value?)

    /**
     * Each emission wraps a ConsistentResult whose externalState has the interface's type
     * parameter E.
     */
    val state: Flow<FormAiState<ConsistentResult<E>>>

    /**
     * Snapshot type emitted by getState; it keeps matching results and forms together, each keyed
     * by FormId.
     */
    data class ConsistentResult<E>(
        val text: String,
        val formConfig: FormConfig,
        /**
         * @deprecated Only used by measure matching by addition
         */
        @Deprecated(message = "Only used by measure matching by addition")
        val matchedTopics: Set<String>,
        val formMatchingResults: Map<FormId, List<FormMatchingResult>>,
        val isMatchingRunning: Boolean,
        val isFillingRunning: Boolean,
        val forms: Map<FormId, List<Form>>,
        val externalState: E,
    )
}

/**
 * FocusPoint.empty on every read.
 */
public val defaultFocusPoint: FocusPoint
    get() = FocusPoint.empty
