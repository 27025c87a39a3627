/*
 * Immutable FillingStrategy whose only state is a Model choice, LOCAL or REMOTE_V2; equality
 * compares that value.
 */
package de.daldaro.core.shared.forms.hospital

import de.daldaro.core.shared.forms.FillingStrategy

data class GrammarCorrectionFillingStrategy(
    val model: Model,
) : FillingStrategy {

    enum class Model {
        LOCAL, REMOTE_V2
    }
}
