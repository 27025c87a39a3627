package de.daldaro.core.mobile.speech.editor

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.components.DaldaroSurface

@Composable
private fun SeparatedLayoutDecorationBox(
    labelContent: @Composable () -> Unit,
    placeholderContent: @Composable () -> Unit,
    fieldContent: @Composable BoxScope.() -> Unit,
    trailingActions: @Composable () -> Unit,
    footerContent: @Composable () -> Unit,
    overlayContent: @Composable BoxScope.() -> Unit,
    shape: Shape,
    containerColor: Color,
    minHeight: Dp,
    contentPadding: PaddingValues,
) {
    Column {
        DaldaroSurface(
            modifier = Modifier.fillMaxWidth().heightIn(min = minHeight),
            shape = shape,
            color = containerColor,
        ) {
            // propagateMinConstraints passes the surface's minHeight down, so the padded content
            // area is at least minHeight minus the vertical padding, and the overlay below can
            // match that full size.
            Box(propagateMinConstraints = true) {
                Box(
                    modifier = Modifier.padding(contentPadding),
                    propagateMinConstraints = true,
                ) {
                    // Label, placeholder and field are stacked in the same Box and overlap rather
                    // than following one another.
                    labelContent()
                    placeholderContent()
                    // The extra Box does not pass min constraints on, so the field content keeps
                    // its own size while the label and placeholder above get the propagated
                    // minimum.
                    Box {
                        fieldContent()
                    }
                }
                // Overlay spans the whole surface; trailing actions sit in its bottom end corner.
                Box(modifier = Modifier.matchParentSize()) {
                    overlayContent()
                    Box(modifier = Modifier.align(Alignment.BottomEnd)) {
                        trailingActions()
                    }
                }
            }
        }
        // The footer sits in the Column below the surface, outside its shape, color and minimum
        // height.
        footerContent()
    }
}

@Composable
private fun SeparatedpeechTextEditorContentPreview2() {
    // The value is kept here and written back by the change callback, so typing updates the field
    // on recomposition.
    var state by remember { mutableStateOf(TextFieldValue("Hello!")) }
    AppTheme {
        Box {
            val focusRequester = remember { FocusRequester() }
            SeparatedLayout(
                state,
                { value -> state = value },
                {},
                false,
                false,
                false,
                false,
                true,
                true,
                {},
                {},
                {},
                {},
                focusRequester,
                SpeechTextEditorDefaults.separatedLayout(shape = MaterialTheme.shapes.small),
                "Bericht einsprechen...",
                Modifier,
                { editor -> editor() },
            )
        }
    }
}
