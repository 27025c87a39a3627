package de.daldaro.core.shared.forms

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

class UserStateManagement<T> {
    /**
     * The user data is saved in a map with the following structure:
     * Level 1: Keyed by formID
     * Level 2: Map FocusPoint -> FormFieldId -> Value with type T
     * Thus, the data for each focusPoint is saved within each formID map.
     *
     * We use the index of the match results list for the focus points.
     */
    private val userState: MutableStateFlow<Map<FormId, Map<Int, Map<SlotId, T>>>> =
        MutableStateFlow(emptyMap())

    // Call this to completely reset.
    fun reset() {
        userState.update { emptyMap() }
    }

    // Call this to only persist the value for any one field.
    fun setUserValue(
        formId: FormId,
        focusPointIndex: Int,
        slot: SlotId,
        value: T,
    ) {
        // update may rerun this lambda if another write lands in between, so it must only derive
        // the new map from the given state.
        userState.update { state ->
            val currentStateForForm = state[formId] ?: emptyMap()
            val currentStateForFocusPoint = state[formId]?.get(focusPointIndex) ?: emptyMap()
            state +
                (
                    formId to
                        currentStateForForm +
                        (
                            focusPointIndex to
                                currentStateForFocusPoint + (slot to value)
                            )
                )
        }
    }

    fun state(
        formConfig: Map<FormId, FormConfig<T>>,
        // As userData can have an arbitrary number of matches per form
        // we must supply the match results here
        formMatchingResults: Map<FormId, List<FormMatchingResult>>,
    ): Flow<Map<FormId, Map<Int, FormState<T>>>> {
        // Config and match results are captured per call; only user value changes re-emit. Forms
        // missing from formConfig are dropped, and unconfigured slot values are ignored.
        return userState.map { userDataMap ->
            formConfig.mapValues { (formId, formConfig) ->
                formMatchingResults[formId].orEmpty()
                    .mapIndexedNotNull { index, formMatchingResult ->
                        when (formMatchingResult.result) {
                            is FormMatchingResult.Result.Match -> {
                                val userDataForForm = userDataMap[formId].orEmpty()
                                // Keys are positions in the full match results list, counting
                                // Exclude and Suggestion entries, so the result can have gaps:
                                // [Match, Exclude, Match] yields keys 0 and 2.
                                val realUserData = userDataForForm[index].orEmpty()
                                val formState =
                                    formConfig.slots.mapValues { (slotId, slotConfig) ->
                                        val realValue = realUserData[slotId]
                                        // A stored null also falls back to the default, so a
                                        // nullable T cannot override a non-null default with null.
                                        realValue ?: slotConfig.defaultValue
                                    }
                                index to FormState(formState)
                            }
                            FormMatchingResult.Result.Exclude -> null
                            is FormMatchingResult.Result.Suggestion -> null
                        }
                    }.toMap()
            }
        }
    }

    data class FormConfig<T>(
        // FormFieldId -> FormFieldConfig
        val slots: Map<SlotId, SlotConfig<T>>,
    ) {
        data class SlotConfig<out T>(
            val defaultValue: T,
        )
    }

    data class FormState<T>(
        // FormFieldId -> User value
        val slots: Map<SlotId, T>,
    )
}
