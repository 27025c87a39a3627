/*
 * Renders FluidProgressIndicator and FluidIntakeProgress with either fixed or slider-driven
 * inputs. Each "Preview" lambda wraps its matching "Sample" lambda in a DaldaroSurface with the
 * theme's surface color, so the samples can also be shown bare. Interactive samples keep slider
 * positions in remembered float state, so dragging a slider recomposes the indicator with the new
 * values.
 */
package de.daldaro.core.mobile.ui.hospital.speechui.formcards

import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface

/** Object to hold all composable lambdas for previews */
object FluidIntakeFormCardLambdas {

    /**
     * Both sliders use the default 0 to 1 range, so current and added are fractions of the full
     * bar.
     */
    internal val fluidProgressIndicatorSample: @Composable
    () -> Unit = {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
            var current by remember { mutableFloatStateOf(0.2f) }
            var added by remember { mutableFloatStateOf(0.2f) }
            Text("Current $current")
            Slider(value = current, onValueChange = { current = it })
            Text("Added $added")
            Slider(value = added, onValueChange = { added = it })
            // The added share is clamped so current plus added never passes 1; with current 0.7
            // and added 0.5, about 0.3 is passed on.
            FluidProgressIndicator(
                current,
                added.coerceIn(0f, 1f - current),
                modifier = Modifier.fillMaxWidth().padding(24.dp))
        }
    }

    /**
     * The sample property is read only when this lambda runs, not when it is created, so referring
     * to a property declared further down is not a problem.
     */
    internal val interactiveFluidIntakeProgressPreview: @Composable
    () -> Unit = {
        DaldaroSurface(
            color = MaterialTheme.daldaroColors.surface,
            content = interactiveFluidIntakeProgressSample)
    }

    /**
     * Fixed inputs of 250 already taken plus 100 being added, against a target of 1000, with no
     * maximum.
     */
    internal val fluidIntakeProgressSample: @Composable
    () -> Unit = {
        FluidIntakeProgress(
            current = 250,
            amount = 100,
            target = 1000, maximum = null,
            modifier = Modifier.fillMaxWidth().padding(24.dp),
        )
    }

    internal val fluidProgressIndicatorPreview: @Composable
    () -> Unit = {
        DaldaroSurface(
            color = MaterialTheme.daldaroColors.surface,
            content = fluidProgressIndicatorSample)
    }

    internal val fluidIntakeProgressPreview: @Composable
    () -> Unit = {
        DaldaroSurface(
            color = MaterialTheme.daldaroColors.surface,
            content = fluidIntakeProgressSample)
    }

    internal val interactiveFluidIntakeProgressSample: @Composable
    () -> Unit = {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
            // All three sliders share this range, so added and target can each go up to 2500 too.
            val range = 0f..2500f
            var current by remember { mutableFloatStateOf(500f) }
            var added by remember { mutableFloatStateOf(200f) }
            var target by remember { mutableFloatStateOf(2500f) }
            Text("Current ${current.toInt()}")
            Slider(value = current, onValueChange = { current = it }, valueRange = range)
            Text("Added ${added.toInt()}")
            Slider(value = added, onValueChange = { added = it }, valueRange = range)
            Text("Target ${target.toInt()}")
            Slider(value = target, onValueChange = { target = it }, valueRange = range)
            // Slider floats are truncated by toInt. A target of 1200 gives a maximum of 1500, and
            // a target of 2000 gives 2000.
            FluidIntakeProgress(
                current = current.toInt(),
                amount = added.toInt(),
                target = target.toInt(),
                maximum = 1500.coerceAtLeast(target.toInt()), // the higher of 1500 and the target
                modifier = Modifier.fillMaxWidth().padding(24.dp),
            )
        }
    }
}
