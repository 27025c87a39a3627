// Stand-in for the three Octicons of compose-icons (br.com.devsrsouza.compose.icons:octicons, package
// compose.icons.octicons) the project uses, which no registry serves: placeholder ImageVectors of one solid
// shape each, at the icon's size (24 or 16).
package compose.icons.octicons

import androidx.compose.ui.graphics.vector.ImageVector
import compose.icons.Octicons
import compose.icons.placeholderIcon

private var commentDiscussion24: ImageVector? = null
private var mortarBoard24: ImageVector? = null
private var tools16: ImageVector? = null

/** A speech bubble: a box with a tail at the bottom left. */
public val Octicons.CommentDiscussion24: ImageVector
    get() = commentDiscussion24 ?: placeholderIcon(
        "CommentDiscussion24", 24f,
        3f to 4f, 21f to 4f, 21f to 16f, 10f to 16f, 5f to 20f, 5f to 16f, 3f to 16f,
    ).also { commentDiscussion24 = it }

/** A mortar board: a flat diamond over a cap. */
public val Octicons.MortarBoard24: ImageVector
    get() = mortarBoard24 ?: placeholderIcon(
        "MortarBoard24", 24f,
        12f to 4f, 23f to 9f, 18f to 11.5f, 18f to 17f, 6f to 17f, 6f to 11.5f, 1f to 9f,
    ).also { mortarBoard24 = it }

/** A wrench: a slanted bar with a wider head. */
public val Octicons.Tools16: ImageVector
    get() = tools16 ?: placeholderIcon(
        "Tools16", 16f,
        10f to 1f, 15f to 1f, 15f to 6f, 12f to 6f, 4f to 14f, 2f to 12f, 10f to 4f,
    ).also { tools16 = it }
