/*
 * Pairs a parsed focus point with its label entry id and list index.
 */
package de.daldaro.core.mobile.data.form

import de.daldaro.modelinference.focuspoint.FocusPoint

data class FocusPointLabelAnonymizationTarget(val id: String, val instance: Int, val focusPoint: FocusPoint)
