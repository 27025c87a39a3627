// Stand-in for Vico multiplatform (com.patrykandpatrick.vico:multiplatform), which no registry serves. It hands
// on to the served Jetpack-Compose flavour, com.patrykandpatrick.vico:compose/core 2.1.2: the names the project
// calls, with the multiplatform signatures (Compose Color, Dp, TextStyle), built from and drawing through it.
// Here: Axis.Position.Vertical, HorizontalAxis.rememberBottom and the axis components.
package com.patrykandpatrick.vico.multiplatform.cartesian.axis

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.isSpecified
import androidx.compose.ui.unit.sp
import com.patrykandpatrick.vico.compose.cartesian.axis.rememberBottom
import com.patrykandpatrick.vico.core.cartesian.axis.Axis as CoreAxis
import com.patrykandpatrick.vico.core.cartesian.axis.HorizontalAxis as CoreHorizontalAxis
import com.patrykandpatrick.vico.core.cartesian.data.CartesianValueFormatter
import com.patrykandpatrick.vico.core.common.component.LineComponent
import com.patrykandpatrick.vico.core.common.component.TextComponent
import com.patrykandpatrick.vico.multiplatform.common.Fill
import com.patrykandpatrick.vico.multiplatform.common.Insets
import com.patrykandpatrick.vico.multiplatform.common.component.alignment
import com.patrykandpatrick.vico.multiplatform.common.component.truncateAt
import com.patrykandpatrick.vico.multiplatform.common.component.typeface

public class Axis private constructor() {
    public class Position private constructor() {
        public typealias Vertical = CoreAxis.Position.Vertical
    }
}

public class HorizontalAxis private constructor() {
    public companion object {
        @Composable
        public fun rememberBottom(
            line: LineComponent? = null,
            label: TextComponent? = null,
            valueFormatter: CartesianValueFormatter = CartesianValueFormatter.decimal(),
            tick: LineComponent? = null,
            guideline: LineComponent? = null,
        ): CoreHorizontalAxis<CoreAxis.Position.Horizontal.Bottom> = CoreHorizontalAxis.rememberBottom(
            line = line,
            label = label,
            valueFormatter = valueFormatter,
            tick = tick,
            guideline = guideline,
        )
    }
}

@Composable
public fun rememberAxisGuidelineComponent(fill: Fill): LineComponent =
    com.patrykandpatrick.vico.compose.cartesian.axis.rememberAxisGuidelineComponent(fill = fill)

@Composable
public fun rememberAxisLabelComponent(
    style: TextStyle,
    lineCount: Int = 1,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    padding: Insets = Insets.Zero,
): TextComponent = com.patrykandpatrick.vico.compose.cartesian.axis.rememberAxisLabelComponent(
    color = if (style.color == Color.Unspecified) Color.Black else style.color,
    typeface = style.typeface(),
    textSize = if (style.fontSize.isSpecified) style.fontSize else 12.sp,
    textAlignment = style.textAlign.alignment(),
    lineCount = lineCount,
    truncateAt = overflow.truncateAt() ?: android.text.TextUtils.TruncateAt.END,
    padding = padding,
)
