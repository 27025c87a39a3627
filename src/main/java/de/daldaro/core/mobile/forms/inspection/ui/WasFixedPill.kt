package de.daldaro.core.mobile.forms.inspection.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.colors.daldaroMeaninglessColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.util.daldaroTestTag

@Composable
public fun WasFixedPill(modifier: Modifier = Modifier) {
  // The test tag gives tests a fixed id to find this pill by, so keep it stable.
  DaldaroSurface(
    modifier = modifier.daldaroTestTag(testTag = "was-fixed-immediately-pill"),
    shape = MaterialTheme.shapes.large,
    color = MaterialTheme.colorScheme.surfaceContainer,
    contentColor = MaterialTheme.daldaroMeaninglessColors.darkGreen,
  ) {
    SuperText(
      text = LocalizedStrings.Forms.Button.FixedImmediately.FIXED.localized(),
      color = MaterialTheme.daldaroMeaninglessColors.darkGreen,
      style = superTextStyle(),
    )
  }
}

@Preview
@Composable
private fun WasFixedPillPreview() {
  // AppTheme provides the theme whose shapes and colors the pill reads, so the preview matches the
  // app.
  AppTheme {
    WasFixedPill()
  }
}
