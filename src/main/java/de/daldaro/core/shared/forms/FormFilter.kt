/*
 * Helpers that rewrite lists of matching results, where each entry pairs a Match, Suggestion or
 * Exclude result with the source that set it. Each helper returns a new list or map rather than
 * changing its receiver, and filterForm applies one list transform to a single form.
 */
package de.daldaro.core.shared.forms

import de.daldaro.core.shared.forms.FormMatchingResult.Result
import de.daldaro.modelinference.focuspoint.FocusPoint

/**
 * The list grows to index+1 if needed, and gaps become Exclude with source NONE; for example, size
 * 1 with index 2 gives three entries.
 */
fun List<FormMatchingResult>.applyUserFormFilter(
	userFormFilter: UserFormFilter,
	index: Int,
	defaultFocusPoint: FocusPoint,
	source: Form.Source = Form.Source.USER
): List<FormMatchingResult> = List(maxOf(size, index + 1)) { i ->
	if (i != index) {
		getOrNull(i) ?: FormMatchingResult(Result.Exclude, Form.Source.NONE)
	} else {
		when (userFormFilter) {
			// Include keeps an existing Match, promotes a Suggestion to Match at its focus point,
			// and otherwise matches at the default focus point.
			UserFormFilter.INCLUDE -> FormMatchingResult(
				result = when (val value = getOrNull(i)?.result) {
					is Result.Match -> value
					is Result.Suggestion -> Result.Match(value.focusPoint)
					Result.Exclude, null -> Result.Match(defaultFocusPoint)
				},
				source = source
			)

			UserFormFilter.EXCLUDE -> FormMatchingResult(
				result = Result.Exclude,
				source = source
			)
		}
	}
}

fun List<FormMatchingResult>.exclude(index: Int, source: Form.Source = Form.Source.CUSTOM) =
	mapIndexed { i, formMatchingResult ->
		if (i == index) FormMatchingResult(Result.Exclude, source) else formMatchingResult
	}

/**
 * Ignores the receiver's contents and size and returns a one-element list.
 */
fun List<FormMatchingResult>.setSingle(result: Result, source: Form.Source = Form.Source.CUSTOM) =
	listOf(FormMatchingResult(result, source))

fun List<FormMatchingResult>.excludeAll(source: Form.Source = Form.Source.CUSTOM): List<FormMatchingResult> =
	List(size) { FormMatchingResult(Result.Exclude, source) }

fun List<FormMatchingResult>.convertMatchToSuggestion(source: Form.Source = Form.Source.CUSTOM): List<FormMatchingResult> =
	map {
		when (val result = it.result) {
			is Result.Match -> FormMatchingResult(
				result = Result.Suggestion(result.focusPoint),
				source = source
			)
			is Result.Exclude, is Result.Suggestion -> it
		}
	}

fun Map<FormId, List<FormMatchingResult>>.filterForm(
	formId: FormId,
	filterFn: (List<FormMatchingResult>) -> List<FormMatchingResult>
) =
	mapValues {
		if (it.key == formId) filterFn(it.value) else it.value
	}
