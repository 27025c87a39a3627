/*
 * Filling strategy that combines grammar correction and inclusive speech, with a separately chosen
 * model variant for each.
 */
package de.daldaro.core.shared.forms.seniorcare

import de.daldaro.core.shared.forms.FillingStrategy

data class GrammarCorrectionWithInclusiveSpeechFillingStrategy(
  val grammarModel: GrammarCorrectionFillingStrategy.Model,
  val inclusiveModel: InclusiveSpeechFillingStrategy.Model,
) : FillingStrategy
