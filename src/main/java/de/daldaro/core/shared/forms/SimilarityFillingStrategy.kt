package de.daldaro.core.shared.forms

/**
 * Marks a group filled by this FillingStrategy to be filled by the similarity approach.
 *
 * No further information needed for this kind of Form.
 */
data object SimilarityFillingStrategy : FillingStrategy
