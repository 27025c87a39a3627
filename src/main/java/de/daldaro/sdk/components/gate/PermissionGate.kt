/*
 * Wraps Gate for a consent step by inverting the caller's locked flag into embedded. The gate body
 * is a ContractForm that passes accept and decline on to the caller's callbacks and shows the
 * subtitle as its text. A preview renders the locked case.
 */
package de.daldaro.sdk.components.gate

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.contract.ContractForm
import de.daldaro.core.mobile.ui.typography.TitleSmall

@Composable
fun PermissionGate(
  title: String,
  subtitle: String,
  locked: Boolean,
  onAccept: () -> Unit,
  onDecline: () -> Unit,
  modifier: Modifier = Modifier,
  bar: GateButtonBar? = null,
  content: @Composable () -> Unit,
) = Gate(
  modifier = modifier,
  title = title,
  embedded = !locked,
  buttonBar = bar,
  content = content,
) {
  ContractForm(
    onAccept = onAccept,
    onDecline = onDecline,
  ) {
    TitleSmall(text = subtitle)
  }
}

/**
 * With locked true, embedded becomes false; the fixed 500 dp height and no-op callbacks let the
 * preview render without a caller.
 */
@Preview
@Composable
private fun PermissionGatePreview() {
  AppTheme {
    PermissionGate(
      title = "Titel",
      subtitle = "Subtitel",
      locked = true,
      modifier = Modifier.height(500.dp),
      onAccept = {},
      onDecline = {},
      content = {},
    )
  }
}
