package de.daldaro.core.shared.forms

/**
 * Marks a slot that no model fills. It keeps its default value until the user sets it.
 */
data object NoopFillingStrategy : FillingStrategy
