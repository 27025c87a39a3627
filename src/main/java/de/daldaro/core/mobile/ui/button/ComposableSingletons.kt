/*
 * Holds ready-made composable lambdas as fields of a singleton object, so each lambda is built
 * once and can be passed wherever a `@Composable () -> Unit` is expected. Six of them emit
 * nothing. The rest place MediumIconButton, LargeIconButton and ExtraLargeIconButton inside a
 * DaldaroSurface with Feather icons, pairing each size with either the low- or medium-emphasis
 * colors from DaldaroIconButtonDefaults. The lambdas share no state and can be invoked in any
 * order.
 */
package de.daldaro.core.mobile.ui.button

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import compose.icons.FeatherIcons
import compose.icons.feathericons.Clock
import compose.icons.feathericons.X
import de.daldaro.core.mobile.ui.components.DaldaroSurface

/**
 * The object is public but every field is internal, so the lambdas are reachable only from within
 * this module; each val is initialized once, on first access to the object.
 */
object ComposableSingletons {
    // Content lambdas that render nothing
    internal val firstEmptyContent: @Composable () -> Unit = {}

    /**
     * Although these lambdas look alike, each `{}` is a separate instance, so comparing any two of
     * them by reference gives false.
     */
    internal val secondEmptyContent: @Composable () -> Unit = {}

    internal val thirdEmptyContent: @Composable () -> Unit = {}

    internal val fourthEmptyContent: @Composable () -> Unit = {}

    internal val fifthEmptyContent: @Composable () -> Unit = {}

    internal val sixthEmptyContent: @Composable () -> Unit = {}

    /**
     * Centers a single medium button in a 200 dp square surface. Its onClick is an empty lambda,
     * so a tap triggers no action.
     */
    internal val mediumIconButtonMediumEmphasis: @Composable () -> Unit = {
        DaldaroSurface(modifier = Modifier.size(200.dp)) {
            Box(
                contentAlignment = Alignment.Center
            ) {
                MediumIconButton(
                    onClick = {},
                    colors = DaldaroIconButtonDefaults.mediumEmphasisButtonColors(),
                    modifier = Modifier.border(
                        width = 0.dp,
                        color = Color.Black
                    )
                ) {
                    // A null contentDescription marks the icon as decorative, so accessibility
                    // services take no label from it.
                    Icon(
                        imageVector = FeatherIcons.Clock,
                        contentDescription = null
                    )
                }
            }
        }
    }

    /**
     * Matches mediumIconButtonMediumEmphasis in layout, colors and icon. Only the button
     * composable differs, so the two lambdas show the size difference on its own.
     */
    internal val largeIconButtonMediumEmphasis: @Composable () -> Unit = {
        DaldaroSurface(modifier = Modifier.size(200.dp)) {
            Box(
                contentAlignment = Alignment.Center
            ) {
                LargeIconButton(
                    onClick = {},
                    colors = DaldaroIconButtonDefaults.mediumEmphasisButtonColors(),
                    modifier = Modifier.border(
                        width = 0.dp,
                        color = Color.Black
                    )
                ) {
                    Icon(
                        imageVector = FeatherIcons.Clock,
                        contentDescription = null
                    )
                }
            }
        }
    }

    /**
     * Differs from largeIconButtonMediumEmphasis in two ways at once: it uses the low-emphasis
     * colors and the X icon instead of Clock.
     */
    internal val largeIconButtonLowEmphasis: @Composable () -> Unit = {
        DaldaroSurface(modifier = Modifier.size(200.dp)) {
            Box(
                contentAlignment = Alignment.Center
            ) {
                LargeIconButton(
                    onClick = {},
                    colors = DaldaroIconButtonDefaults.lowEmphasisButtonColors(),
                    modifier = Modifier.border(
                        width = 0.dp,
                        color = Color.Black
                    )
                ) {
                    Icon(
                        imageVector = FeatherIcons.X,
                        contentDescription = null
                    )
                }
            }
        }
    }

    /**
     * Medium-size counterpart of largeIconButtonLowEmphasis, with the same colors and icon.
     */
    internal val mediumIconButtonLowEmphasis: @Composable () -> Unit = {
        DaldaroSurface(modifier = Modifier.size(200.dp)) {
            Box(
                contentAlignment = Alignment.Center
            ) {
                MediumIconButton(
                    onClick = {},
                    colors = DaldaroIconButtonDefaults.lowEmphasisButtonColors(),
                    modifier = Modifier.border(
                        width = 0.dp,
                        color = Color.Black
                    )
                ) {
                    Icon(
                        imageVector = FeatherIcons.X,
                        contentDescription = null
                    )
                }
            }
        }
    }

    /**
     * No size modifier is applied here. As far as the parent allows, the row measures to the six
     * buttons' combined width plus 16 dp of padding on each side.
     */
    internal val iconButtonRow: @Composable () -> Unit = {
        DaldaroSurface {
            Row(
                modifier = Modifier.padding(16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Sizes ascend from medium to large to extra large, each shown first in low and
                // then in medium emphasis. No spacing is set, so neighbouring buttons touch.
                MediumIconButton(
                    onClick = {},
                    colors = DaldaroIconButtonDefaults.lowEmphasisButtonColors(),
                    modifier = Modifier.border(
                        width = 0.dp,
                        color = Color.Black
                    )
                ) {
                    Icon(
                        imageVector = FeatherIcons.X,
                        contentDescription = null
                    )
                }
                MediumIconButton(
                    onClick = {},
                    colors = DaldaroIconButtonDefaults.mediumEmphasisButtonColors(),
                    modifier = Modifier.border(
                        width = 0.dp,
                        color = Color.Black
                    )
                ) {
                    Icon(
                        imageVector = FeatherIcons.X,
                        contentDescription = null
                    )
                }
                LargeIconButton(
                    onClick = {},
                    colors = DaldaroIconButtonDefaults.lowEmphasisButtonColors(),
                    modifier = Modifier.border(
                        width = 0.dp,
                        color = Color.Black
                    )
                ) {
                    Icon(
                        imageVector = FeatherIcons.X,
                        contentDescription = null
                    )
                }
                LargeIconButton(
                    onClick = {},
                    colors = DaldaroIconButtonDefaults.mediumEmphasisButtonColors(),
                    modifier = Modifier.border(
                        width = 0.dp,
                        color = Color.Black
                    )
                ) {
                    Icon(
                        imageVector = FeatherIcons.X,
                        contentDescription = null
                    )
                }
                // The largest size closes the row. Because of the Top alignment, it alone sets the
                // row's height.
                ExtraLargeIconButton(
                    onClick = {},
                    colors = DaldaroIconButtonDefaults.lowEmphasisButtonColors(),
                    modifier = Modifier.border(
                        width = 0.dp,
                        color = Color.Black
                    )
                ) {
                    Icon(
                        imageVector = FeatherIcons.X,
                        contentDescription = null
                    )
                }
                ExtraLargeIconButton(
                    onClick = {},
                    colors = DaldaroIconButtonDefaults.mediumEmphasisButtonColors(),
                    modifier = Modifier.border(
                        width = 0.dp,
                        color = Color.Black
                    )
                ) {
                    Icon(
                        imageVector = FeatherIcons.X,
                        contentDescription = null
                    )
                }
            }
        }
    }
}
