// Stand-in for Vico multiplatform (com.patrykandpatrick.vico:multiplatform), which no registry serves. It hands
// on to the served Jetpack-Compose flavour, com.patrykandpatrick.vico:compose/core 2.1.2: the names the project
// calls, with the multiplatform signatures (Compose Color, Dp, TextStyle), built from and drawing through it.
// Here: ShapeComponent (wraps a core ShapeComponent) and rememberShapeComponent.
package com.patrykandpatrick.vico.multiplatform.common.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.patrykandpatrick.vico.compose.common.component.shapeComponent
import com.patrykandpatrick.vico.core.common.shape.Shape
import com.patrykandpatrick.vico.multiplatform.cartesian.CartesianDrawingContext
import com.patrykandpatrick.vico.multiplatform.common.Fill

public class ShapeComponent(
    fill: Fill,
    shape: Shape = Shape.Rectangle,
    strokeFill: Fill = Fill.Transparent,
    strokeThickness: Dp = 0.dp,
) {
    internal val core: com.patrykandpatrick.vico.core.common.component.ShapeComponent =
        shapeComponent(fill, shape, com.patrykandpatrick.vico.core.common.Insets.Zero, strokeFill, strokeThickness, null)

    public fun draw(context: CartesianDrawingContext, left: Float, top: Float, right: Float, bottom: Float) {
        core.draw(context.core, left, top, right, bottom)
    }
}

@Composable
public fun rememberShapeComponent(
    fill: Fill,
    shape: Shape = Shape.Rectangle,
    strokeFill: Fill = Fill.Transparent,
    strokeThickness: Dp = 0.dp,
): ShapeComponent = remember(fill, shape, strokeFill, strokeThickness) {
    ShapeComponent(fill, shape, strokeFill, strokeThickness)
}
