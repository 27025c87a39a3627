/*
 * Lazily builds one 24 by 24 vector icon as an extension property on DaldaroIcons, then caches it
 * in a file-private variable. The first read of the property runs the ImageVector builder, stores
 * the result, and returns it. Every later read returns that same stored instance without
 * rebuilding. The icon is a single black-filled path made of four closed subpaths. The preview at
 * the end reads the property, so it goes through the same cache.
 */
package de.daldaro.core.mobile.ui.voizeicons

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.ui.DaldaroIcons

/**
 * Holds the built icon. It stays null until the getter first runs and is never cleared afterwards.
 */
private var _UserPermissions: ImageVector? = null

/**
 * Daldaro icon: UserPermissions, built once and cached.
 */
val DaldaroIcons.UserPermissions: ImageVector
    get() {
        // The value is copied into a local val so that the null check smart-casts it to a non-null
        // ImageVector.
        val cached = _UserPermissions
        if (cached != null) return cached
        // The viewport is 24 units by 24 units and the default size is 24dp by 24dp, so one path
        // unit draws as one dp at the default size.
        val icon = ImageVector.Builder(
            name = "UserPermissions",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // No pathFillType is given, so the builder's default non-zero winding rule decides
            // which overlapping subpaths are filled and which are cut out as holes.
            path(
                fill = SolidColor(Color.Black),
            ) {
                // This subpath is a rounded shape spanning x 3 to 15.35 and y 13 to 20. Its
                // upper-right edge is pulled inward through the curves that run from (13, 13.75)
                // to (15.35, 18.45).
                moveTo(5f, 20f)
                curveTo(4.45f, 20f, 3.979f, 19.804f, 3.588f, 19.413f)
                curveTo(3.196f, 19.021f, 3f, 18.55f, 3f, 18f)
                verticalLineTo(17.2f)
                curveTo(3f, 16.633f, 3.146f, 16.112f, 3.438f, 15.637f)
                curveTo(3.729f, 15.163f, 4.117f, 14.8f, 4.6f, 14.55f)
                curveTo(5.633f, 14.033f, 6.683f, 13.646f, 7.75f, 13.387f)
                curveTo(8.817f, 13.129f, 9.9f, 13f, 11f, 13f)
                curveTo(11.233f, 13f, 11.467f, 13.004f, 11.7f, 13.012f)
                curveTo(11.933f, 13.021f, 12.167f, 13.042f, 12.4f, 13.075f)
                curveTo(12.583f, 13.092f, 12.729f, 13.163f, 12.837f, 13.288f)
                curveTo(12.946f, 13.413f, 13f, 13.567f, 13f, 13.75f)
                curveTo(13.033f, 14.533f, 13.225f, 15.271f, 13.575f, 15.962f)
                curveTo(13.925f, 16.654f, 14.392f, 17.242f, 14.975f, 17.725f)
                curveTo(15.092f, 17.808f, 15.183f, 17.913f, 15.25f, 18.038f)
                curveTo(15.317f, 18.163f, 15.35f, 18.3f, 15.35f, 18.45f)
                verticalLineTo(19f)
                curveTo(15.35f, 19.283f, 15.254f, 19.521f, 15.063f, 19.712f)
                curveTo(14.871f, 19.904f, 14.633f, 20f, 14.35f, 20f)
                horizontalLineTo(5f)
                close()
                // This subpath is a circle of radius 4 centred on (11, 8). It passes through the
                // points (11, 12), (7, 8), (11, 4) and (15, 8).
                moveTo(11f, 12f)
                curveTo(9.9f, 12f, 8.958f, 11.608f, 8.175f, 10.825f)
                curveTo(7.392f, 10.042f, 7f, 9.1f, 7f, 8f)
                curveTo(7f, 6.9f, 7.392f, 5.958f, 8.175f, 5.175f)
                curveTo(8.958f, 4.392f, 9.9f, 4f, 11f, 4f)
                curveTo(12.1f, 4f, 13.042f, 4.392f, 13.825f, 5.175f)
                curveTo(14.608f, 5.958f, 15f, 6.9f, 15f, 8f)
                curveTo(15f, 9.1f, 14.608f, 10.042f, 13.825f, 10.825f)
                curveTo(13.042f, 11.608f, 12.1f, 12f, 11f, 12f)
                close()
                // This subpath is a circle of radius 1 centred on (18.5, 13), drawn
                // counterclockwise on screen. The subpath that follows encloses it and runs
                // clockwise, so the two windings cancel and non-zero fill leaves this circle as a
                // hole.
                moveTo(18.5f, 14f)
                curveTo(18.783f, 14f, 19.021f, 13.904f, 19.212f, 13.712f)
                curveTo(19.404f, 13.521f, 19.5f, 13.283f, 19.5f, 13f)
                curveTo(19.5f, 12.717f, 19.404f, 12.479f, 19.212f, 12.288f)
                curveTo(19.021f, 12.096f, 18.783f, 12f, 18.5f, 12f)
                curveTo(18.217f, 12f, 17.979f, 12.096f, 17.788f, 12.288f)
                curveTo(17.596f, 12.479f, 17.5f, 12.717f, 17.5f, 13f)
                curveTo(17.5f, 13.283f, 17.596f, 13.521f, 17.788f, 13.712f)
                curveTo(17.979f, 13.904f, 18.217f, 14f, 18.5f, 14f)
                close()
                // This subpath is an outline from x 15 to 22 and y 10 to 22.8. Below y 17.65, its
                // right edge zigzags between x 20.65 and x 19.85 before it returns to the start
                // point at (18.65, 22.65).
                moveTo(18.65f, 22.65f)
                lineTo(17.65f, 21.65f)
                curveTo(17.617f, 21.617f, 17.567f, 21.5f, 17.5f, 21.3f)
                verticalLineTo(16.85f)
                curveTo(16.767f, 16.633f, 16.167f, 16.221f, 15.7f, 15.613f)
                curveTo(15.233f, 15.004f, 15f, 14.3f, 15f, 13.5f)
                curveTo(15f, 12.533f, 15.342f, 11.708f, 16.025f, 11.025f)
                curveTo(16.708f, 10.342f, 17.533f, 10f, 18.5f, 10f)
                curveTo(19.467f, 10f, 20.292f, 10.342f, 20.975f, 11.025f)
                curveTo(21.658f, 11.708f, 22f, 12.533f, 22f, 13.5f)
                curveTo(22f, 14.25f, 21.788f, 14.917f, 21.362f, 15.5f)
                curveTo(20.938f, 16.083f, 20.4f, 16.5f, 19.75f, 16.75f)
                lineTo(20.65f, 17.65f)
                curveTo(20.75f, 17.75f, 20.8f, 17.867f, 20.8f, 18f)
                curveTo(20.8f, 18.133f, 20.75f, 18.25f, 20.65f, 18.35f)
                lineTo(19.85f, 19.15f)
                curveTo(19.75f, 19.25f, 19.7f, 19.367f, 19.7f, 19.5f)
                curveTo(19.7f, 19.633f, 19.75f, 19.75f, 19.85f, 19.85f)
                lineTo(20.65f, 20.65f)
                curveTo(20.75f, 20.75f, 20.8f, 20.867f, 20.8f, 21f)
                curveTo(20.8f, 21.133f, 20.75f, 21.25f, 20.65f, 21.35f)
                lineTo(19.35f, 22.65f)
                curveTo(19.25f, 22.75f, 19.133f, 22.8f, 19f, 22.8f)
                curveTo(18.867f, 22.8f, 18.75f, 22.75f, 18.65f, 22.65f)
                close()
            }
        }.build()
        // The icon is stored before it is returned, so later reads take the early-return path
        // above.
        _UserPermissions = icon
        return icon
    }

/**
 * This preview is for the IDE only. It places the icon at the top-left corner, inside 12dp of
 * padding.
 */
@Preview
@Composable
private fun UserPermissionsPreview() {
    Box(
        modifier = Modifier.padding(12.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // With no colorFilter or tint, the Image draws in the path's black fill. The
        // contentDescription is null, so accessibility services get no label for it.
        Image(imageVector = DaldaroIcons.UserPermissions, contentDescription = null)
    }
}
