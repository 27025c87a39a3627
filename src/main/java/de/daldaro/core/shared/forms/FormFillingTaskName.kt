/*
 * Holds string identifiers for the form filling approaches as compile-time constants, so callers
 * compare and pass names without retyping literals.
 */
package de.daldaro.core.shared.forms

/**
 * Different names of different form filling approaches
 */
object FormFillingTaskName {

	const val LLM_FORM_FILLING = "llm-form-filling"

	const val MEASURE_EXTRACT = "measure-extract"

	const val ASSESSMENT_FILLING = "assessment-filling"

	const val FOCUSED_CHARTING_DAR = "focused-charting-dar"

	const val FOCUSED_CHARTING_TARGET = "focused-charting-target"

	const val MEASURE_COMMENT_EXTRACT = "measure-comment-extract"
}
