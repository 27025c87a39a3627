package de.daldaro.sdk.hospital.ui.components.forms

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import compose.icons.TablerIcons
import compose.icons.tablericons.Refresh

import de.daldaro.core.mobile.ui.colors.daldaroMeaninglessColors
import de.daldaro.core.mobile.ui.typography.BodySmall

/**
 * Shared composable lambdas of the generic hospital form UI.
 */
internal object ComposableSingletonsGenericHospitalFormUI {
  /**
   * Content of the retry button: a refresh icon followed by its label.
   */
  internal val retryFillButtonContent: @Composable RowScope.() -> Unit = {
      Icon(
          imageVector = TablerIcons.Refresh,
          contentDescription = null,
          modifier = Modifier.padding(end = 8.dp),
      )
      Text(text = "Ausfüllen erneut versuchen")
  }

  /**
   * Message shown when the form could not be filled.
   */
  internal val fillFailedText: @Composable AnimatedVisibilityScope.() -> Unit = {
      BodySmall(
          text = "Konnte nicht ausgefüllt werden.",
          color = MaterialTheme.daldaroMeaninglessColors.orange65,
      )
  }
}
