/*
 * Wraps a MutableInteractionSource so collectors see press positions shifted by a caller-supplied
 * offset. Emitting goes unchanged to the wrapped source, so emitters report raw positions.
 */
package de.daldaro.core.mobile.ui.speechui.views

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

// Shifts the position of press interactions by the current offset
internal class OffsetInteractionSource(
  private val offset: () -> Offset,
  private val delegate: MutableInteractionSource = MutableInteractionSource()
) : MutableInteractionSource by delegate {
  override val interactions: Flow<Interaction> = delegate.interactions.map { interaction ->
    if (interaction is PressInteraction.Press) {
      // The offset lambda is read as each press passes through, so the current value is used; e.g.
      // press (50,40) minus offset (10,0) gives (40,40).
      PressInteraction.Press(interaction.pressPosition - offset())
    } else {
      interaction
    }
  }

  override suspend fun emit(interaction: Interaction) {
    delegate.emit(interaction)
  }

  override fun tryEmit(interaction: Interaction): Boolean {
    return delegate.tryEmit(interaction)
  }
}
