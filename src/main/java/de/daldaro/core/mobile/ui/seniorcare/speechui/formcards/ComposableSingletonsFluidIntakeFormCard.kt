/*
 * Holds composable lambdas that show the fluid intake progress widgets, some with fixed sample
 * values and some driven by sliders. Each preview lambda wraps its matching content lambda in a
 * DaldaroSurface tinted with the theme's surface color. The slider demos keep their values in
 * remembered state, so moving a slider recomposes the column and feeds the new numbers into the
 * progress widget.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.formcards

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface

internal object ComposableSingletonsFluidIntakeFormCard {
  /**
   * Fixed sample of 250 current plus 100 added against a target of 1000, with max left null.
   */
  val fluidIntakeProgressContent: @Composable () -> Unit = {
    FluidIntakeProgress(
        current = 250,
        added = 100,
        target = 1000,
        max = null,
        modifier = Modifier.fillMaxWidth().padding(24.dp),
    )
  }

  val fluidIntakeProgressPreview: @Composable () -> Unit = {
    DaldaroSurface(
        color = MaterialTheme.daldaroColors.surface,
        content = fluidIntakeProgressContent,
    )
  }

  val fluidIntakeProgressSlidersContent: @Composable () -> Unit = {
    Column {
      // All three sliders share this range, so the target can reach 2500 and widen the scale. For
      // example, a target of 1000 gives a max of 1500, while 2000 gives 2000.
      val range = 0.0F..2500.0F
      // The values are kept as floats for the sliders and cut to whole numbers with toInt for the
      // labels and the widget.
      var current by remember { mutableFloatStateOf(500.0F) }
      var added by remember { mutableFloatStateOf(200.0F) }
      var target by remember { mutableFloatStateOf(2500.0F) }
      Text("Current ${current.toInt()}")
      Slider(value = current, onValueChange = { current = it }, valueRange = range)
      Text("Added ${added.toInt()}")
      Slider(value = added, onValueChange = { added = it }, valueRange = range)
      Text("Target ${target.toInt()}")
      Slider(value = target, onValueChange = { target = it }, valueRange = range)
      FluidIntakeProgress(
          current = current.toInt(),
          added = added.toInt(),
          target = target.toInt(),
          // the scale never drops below 1500
          max = 1500.coerceAtLeast(target.toInt()),
          modifier = Modifier.fillMaxWidth().padding(24.dp),
      )
    }
  }

  val fluidIntakeProgressSlidersPreview: @Composable () -> Unit = {
    DaldaroSurface(
        color = MaterialTheme.daldaroColors.surface,
        content = fluidIntakeProgressSlidersContent,
    )
  }

  val fluidProgressIndicatorContent: @Composable () -> Unit = {
    Column {
      // These sliders use Material3's default range of 0 to 1, so both amounts are fractions of
      // the indicator. For example, current 0.7 and added 0.5 clamp added to 0.3.
      var currentAmount by remember { mutableFloatStateOf(0.2F) }
      var addedAmount by remember { mutableFloatStateOf(0.2F) }
      Text("Current $currentAmount")
      Slider(value = currentAmount, onValueChange = { currentAmount = it })
      Text("Added $addedAmount")
      Slider(value = addedAmount, onValueChange = { addedAmount = it })
      FluidProgressIndicator(
          currentAmount = currentAmount,
          // the added part may only fill what is left of the indicator
          addedAmount = addedAmount.coerceIn(0.0F, 1.0F - currentAmount),
          modifier = Modifier.fillMaxWidth().padding(24.dp),
      )
    }
  }

  val fluidProgressIndicatorPreview: @Composable () -> Unit = {
    DaldaroSurface(
        color = MaterialTheme.daldaroColors.surface,
        content = fluidProgressIndicatorContent,
    )
  }
}
