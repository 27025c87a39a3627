// Stand-in for the seven Tabler icons of compose-icons (br.com.devsrsouza.compose.icons:tabler-icons, package
// compose.icons.tablericons) the project uses, which no registry serves with classes: placeholder
// ImageVectors of one solid shape each, on a 24 x 24 viewport.
package compose.icons.tablericons

import androidx.compose.ui.graphics.vector.ImageVector
import compose.icons.TablerIcons
import compose.icons.placeholderIcon

private var buildingHospital: ImageVector? = null
private var cursorText: ImageVector? = null
private var forms: ImageVector? = null
private var pencil: ImageVector? = null
private var refresh: ImageVector? = null
private var settings: ImageVector? = null
private var wifiOff: ImageVector? = null

/** A cross. */
public val TablerIcons.BuildingHospital: ImageVector
    get() = buildingHospital ?: placeholderIcon(
        "BuildingHospital", 24f,
        9f to 3f, 15f to 3f, 15f to 9f, 21f to 9f, 21f to 15f, 15f to 15f, 15f to 21f, 9f to 21f, 9f to 15f,
        3f to 15f, 3f to 9f, 9f to 9f,
    ).also { buildingHospital = it }

/** An I-beam. */
public val TablerIcons.CursorText: ImageVector
    get() = cursorText ?: placeholderIcon(
        "CursorText", 24f,
        7f to 3f, 17f to 3f, 17f to 5f, 13f to 5f, 13f to 19f, 17f to 19f, 17f to 21f, 7f to 21f, 7f to 19f,
        11f to 19f, 11f to 5f, 7f to 5f,
    ).also { cursorText = it }

/** A form: a tall sheet. */
public val TablerIcons.Forms: ImageVector
    get() = forms ?: placeholderIcon(
        "Forms", 24f,
        5f to 3f, 19f to 3f, 19f to 21f, 5f to 21f,
    ).also { forms = it }

/** A pencil: a slanted bar with a point. */
public val TablerIcons.Pencil: ImageVector
    get() = pencil ?: placeholderIcon(
        "Pencil", 24f,
        16f to 3f, 21f to 8f, 8f to 21f, 3f to 21f, 3f to 16f,
    ).also { pencil = it }

/** A refresh arrow: an arrow head pointing right. */
public val TablerIcons.Refresh: ImageVector
    get() = refresh ?: placeholderIcon(
        "Refresh", 24f,
        4f to 10f, 14f to 10f, 14f to 5f, 21f to 12f, 14f to 19f, 14f to 14f, 4f to 14f,
    ).also { refresh = it }

/** A cog: an octagon. */
public val TablerIcons.Settings: ImageVector
    get() = settings ?: placeholderIcon(
        "Settings", 24f,
        9f to 3f, 15f to 3f, 21f to 9f, 21f to 15f, 15f to 21f, 9f to 21f, 3f to 15f, 3f to 9f,
    ).also { settings = it }

/** No signal: a fan with a gap cut through it. */
public val TablerIcons.WifiOff: ImageVector
    get() = wifiOff ?: placeholderIcon(
        "WifiOff", 24f,
        2f to 9f, 12f to 3f, 22f to 9f, 12f to 21f, 13f to 13f, 3f to 5f,
    ).also { wifiOff = it }
