/*
 * Shows caller content in a white, rounded, shadowed card inside a Popup that the user can drag
 * and that slides between the window's top centre and bottom centre. The alignment animates
 * through animateAlignmentAsState, and drag deltas build up in two remembered float states. A
 * change to either one rebuilds the CustomPositionProvider handed to the Popup.
 */
package de.daldaro.sdk.components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import kotlin.math.roundToInt

@Composable
internal fun DraggableOverlay(isTop: Boolean, content: @Composable () -> Unit) {
    // Flipping isTop animates the vertical bias from -1 to 1 or back, while the horizontal bias
    // stays at 0.
    val alignment by animateAlignmentAsState(
        if (isTop) Alignment.TopCenter else Alignment.BottomCenter
    )
    val offsetX = remember { mutableFloatStateOf(0f) }
    val offsetY = remember { mutableFloatStateOf(0f) }
    // Keyed on the alignment and both offsets, so every drag event and every animation frame
    // yields a new provider; rounding turns 12.6 px into 13.
    val popupPositionProvider = remember(
        alignment,
        offsetX.floatValue,
        offsetY.floatValue
    ) {
        CustomPositionProvider(
            alignment,
            IntOffset(offsetX.floatValue.roundToInt(), offsetY.floatValue.roundToInt())
        )
    }
    Popup(
        popupPositionProvider = popupPositionProvider,
        properties = PopupProperties()
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 15.dp, vertical = 10.dp)
                .shadow(10.dp, shape = RoundedCornerShape(15.dp))
                .background(Color.White, shape = RoundedCornerShape(15.dp))
                .pointerInput(Unit) {
                    // Started once because the key is Unit; it writes the float states directly,
                    // so it needs no restart to see new values.
                    detectDragGestures { change, dragAmount ->
                        change.consume() // Acknowledge the drag
                        offsetX.floatValue += dragAmount.x // Update X position
                        offsetY.floatValue += dragAmount.y // Update Y position
                    }
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            content()
        }
    }
}

@Composable
fun animateAlignmentAsState(alignment: Alignment): State<Alignment> {
    // The argument must be a BiasAlignment such as TopCenter; any other Alignment throws
    // ClassCastException here.
    val biasAlignment = alignment as BiasAlignment
    val horizontalBias by animateFloatAsState(biasAlignment.horizontalBias)
    val verticalBias by animateFloatAsState(biasAlignment.verticalBias)
    // No keys are needed because derivedStateOf reads both animated biases through their State
    // delegates and recomputes when either one changes.
    return remember {
        derivedStateOf { BiasAlignment(horizontalBias, verticalBias) }
    }
}
