package de.daldaro.core.shared.forms

/**
 * Marks a slot to be filled by the question-answering model.
 *
 * No further information needed for this kind of slot.
 */
data object QAFillingStrategy : FillingStrategy
