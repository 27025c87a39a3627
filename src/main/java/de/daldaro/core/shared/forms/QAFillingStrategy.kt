package de.daldaro.core.shared.forms

/**
 * Marks a slot to be filled by the question-answering model.
 */
data object QAFillingStrategy : FillingStrategy
