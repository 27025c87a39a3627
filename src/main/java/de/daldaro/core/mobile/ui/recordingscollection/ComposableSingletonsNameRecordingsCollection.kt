/*
 * Holds fixed composable content for the name recordings collection screen: close icons, button
 * labels, a reading instruction, a text display and a success overlay, each kept as a value on one
 * object so the same lambda instance can be passed into a slot on every composition. Labels look
 * up their string resources through toUiText().resolve() each time the lambda composes. The
 * receiver type of each lambda ties it to the kind of slot that invokes it: row content, animated
 * content keyed by a String, or animated visibility.
 */
package de.daldaro.core.mobile.ui.recordingscollection

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import compose.icons.FeatherIcons
import compose.icons.feathericons.ArrowRight
import compose.icons.feathericons.CheckCircle

import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.name_recording_close
import de.daldaro.core.mobile.generated.resources.name_recording_continue
import de.daldaro.core.mobile.generated.resources.name_recording_read_instruction
import de.daldaro.core.mobile.generated.resources.name_recording_search
import de.daldaro.core.mobile.generated.resources.name_recording_skip
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.colors.daldaroMeaninglessColors
import de.daldaro.core.mobile.ui.uitext.toUiText

// Capture-free composable lambdas used by the name recordings collection screen.
internal object `ComposableSingletons$NameRecordingsCollectionKt` {
  /**
   * The contentDescription is null, so the icon gives accessibility services no label of its own.
   */
  internal val `lambda$-1405000373`: @Composable () -> Unit = {
      Icon(Icons.Default.Close, contentDescription = null)
  }

  /**
   * The RowScope receiver makes this row content, such as a button body; the skip text uses the
   * lower-emphasis on-surface color, while the continue label keeps the default content color.
   */
  internal val `lambda$1179092438`: @Composable RowScope.() -> Unit = {
      Text(
          Res.string.name_recording_skip.toUiText().resolve(),
          color = MaterialTheme.daldaroColors.onSurfaceLowerEmphasis,
      )
  }

  /**
   * Text, an 8-step gap from Space.s8, then the arrow, placed in that order along the row; without
   * the Spacer the icon would touch the text.
   */
  internal val `lambda$576581714`: @Composable RowScope.() -> Unit = {
      Text(Res.string.name_recording_continue.toUiText().resolve())
      Spacer(Modifier.width(Space.s8))
      Icon(FeatherIcons.ArrowRight, contentDescription = null)
  }

  internal val `lambda$-352903249`: @Composable RowScope.() -> Unit = {
      Text(Res.string.name_recording_close.toUiText().resolve())
  }

  /**
   * Caption in the small label style, padded by Space.s4 horizontally and Space.s2 vertically.
   */
  internal val `lambda$1265646941`: @Composable () -> Unit = {
      Text(
          Res.string.name_recording_read_instruction.toUiText().resolve(),
          modifier = Modifier.padding(horizontal = Space.s4, vertical = Space.s2),
          color = MaterialTheme.daldaroColors.onSurfaceLowerEmphasis,
          style = MaterialTheme.typography.labelSmall,
      )
  }

  /**
   * Draws whichever String the animated content currently holds; heightIn(min = 100.dp) keeps even
   * a short or empty string at least 100 dp tall.
   */
  internal val `lambda$114235961`: @Composable AnimatedContentScope.(String) -> Unit = { text ->
      Text(
          text,
          modifier = Modifier.heightIn(min = 100.dp),
          style = MaterialTheme.typography.bodyLarge,
      )
  }

  internal val `lambda$1892564993`: @Composable AnimatedVisibilityScope.() -> Unit = {
      // Translucent green overlay with a check mark, shown after a successful recording
      Box(
          modifier = Modifier
              .fillMaxSize()
              .background(MaterialTheme.daldaroMeaninglessColors.midGreen.copy(alpha = 0.6f)),
          contentAlignment = Alignment.Center,
      ) {
          // The 56 dp white check icon sits in the middle because the Box uses Alignment.Center.
          Icon(
              FeatherIcons.CheckCircle,
              contentDescription = null,
              modifier = Modifier.size(56.dp),
              tint = MaterialTheme.daldaroMeaninglessColors.white,
          )
      }
  }

  internal val `lambda$-1984901392`: @Composable () -> Unit = {
      Text(Res.string.name_recording_search.toUiText().resolve())
  }

  /**
   * Same content as the earlier close icon, held as a separate value.
   */
  internal val `lambda$-1312592820`: @Composable () -> Unit = {
      Icon(Icons.Default.Close, contentDescription = null)
  }
}
