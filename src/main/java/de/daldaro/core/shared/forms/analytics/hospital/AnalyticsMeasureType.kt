/*
 * Five categories into which hospital analytics sorts measures.
 */
package de.daldaro.core.shared.forms.analytics.hospital

enum class AnalyticsMeasureType {
  MEDICATION_NOT_AS_NEEDED,
  MEDICATION_AS_NEEDED,
  AS_NEEDED_NOT_MEDICATION,
  AD_HOC,
  OTHER
}
