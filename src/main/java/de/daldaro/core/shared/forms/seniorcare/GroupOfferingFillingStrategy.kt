/*
 * Filling strategy for a group offering, identified only by a string id.
 */
package de.daldaro.core.shared.forms.seniorcare

import de.daldaro.core.shared.forms.FillingStrategy

data class GroupOfferingFillingStrategy(val id: String) : FillingStrategy
