/*
 * A FillingStrategy value whose only state is a Model choice.
 */
package de.daldaro.core.shared.forms.seniorcare

import de.daldaro.core.shared.forms.FillingStrategy

/**
 * Being a data class, two instances are equal when their models match.
 */
data class InclusiveSpeechFillingStrategy(val model: Model) : FillingStrategy {
    enum class Model {
        REMOTE,
    }
}
