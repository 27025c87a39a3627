/*
 * Builds a model-update gate on top of Gate, with a fixed German title and the caller's gated flag
 * passed straight through as embedded. The body always shows the same description, then uses
 * ModelDownloadInfoViewState to choose between an offline warning and ModelDownloadInfo.
 */
package de.daldaro.sdk.components.gate

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.modeldownload.ModelDownloadInfo
import de.daldaro.core.mobile.ui.typography.meaninglessTypography

@Composable
fun ModelDownloadGate(
  gated: Boolean,
  state: ModelDownloadInfoViewState,
  modifier: Modifier = Modifier,
  bar: GateButtonBar? = null,
  content: @Composable () -> Unit,
) = Gate(
  modifier = modifier,
  title = "Sprachmodelle werden aktualisiert",
  // The gate is shown while the flag is false
  embedded = gated,
  buttonBar = bar,
  content = content,
) {
  GateDescription(
    explanation = "Wir laden aktualisierte Modelle für die Spracherkennung herunter. Wir versuchen diese Aktualisierungen " +
      "in der Regel im Hintergrund auszuführen.",
  )

  // Only connectivity picks what follows the description: with isOnline false, the warning in the
  // theme's error color replaces ModelDownloadInfo, so the two never appear together.
  if (!state.isOnline)
    Text(
      text = "Für die Aktualisierung der Sprachmodelle ist eine Internetverbindung erforderlich. Bitte prüfe, dass das " +
        "WLAN angeschalten und verfügbar ist.",
      color = MaterialTheme.daldaroColors.error,
      style = MaterialTheme.meaninglessTypography.xSmall,
    )
  else ModelDownloadInfo()
}
