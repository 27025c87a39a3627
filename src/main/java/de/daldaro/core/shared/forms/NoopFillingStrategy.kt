package de.daldaro.core.shared.forms

/**
 * Marks a slot that no model fills; it only takes values set by the user or by defaults.
 */
data object NoopFillingStrategy : FillingStrategy
