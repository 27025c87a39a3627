/*
 * Filling strategy for grammar correction, parameterized by the model variant it uses.
 */
package de.daldaro.core.shared.forms.seniorcare

import de.daldaro.core.shared.forms.FillingStrategy

data class GrammarCorrectionFillingStrategy(val model: Model) : FillingStrategy {
  enum class Model {
    LOCAL,
    REMOTE_V2,
  }
}
