/*
 * Holds an alert text with one of three severity levels.
 */
package de.daldaro.core.mobile.ui.components.patient

data class CaveAlertUiData(val text: String, val severity: Severity) {
  enum class Severity {
    HIGH,
    MEDIUM,
    LOW,
  }
}
