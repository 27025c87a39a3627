/*
 * Four outcome values for a measure in hospital analytics.
 */
package de.daldaro.core.shared.forms.analytics.hospital

enum class AnalyticsMeasureAction {
  DONE,
  NOT_DONE,
  DEVIATION,
  POSTPONEMENT
}
