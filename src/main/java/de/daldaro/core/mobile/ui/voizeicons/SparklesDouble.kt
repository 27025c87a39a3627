/*
 * Defines a 24-by-24 black icon of two four-pointed stars as a lazily built Compose ImageVector on
 * DaldaroIcons, with a preview that renders it. The getter returns the file-private
 * _SparklesDouble cache when it is set. Otherwise it builds two separate filled paths, the larger
 * star with the default fill rule and the smaller with even-odd, then stores and returns the
 * vector.
 */
package de.daldaro.core.mobile.ui.voizeicons

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.ui.DaldaroIcons

/**
 * Only Compose preview tooling renders this function; nothing calls it, hence the suppressed
 * warning.
 */
@Suppress("unused")
@Preview
@Composable
private fun SparklesDoublePreview() {
    Box(Modifier.padding(12.dp)) {
        Image(DaldaroIcons.SparklesDouble, null)
    }
}

/**
 * Like SoundWave, this value is built on first read and shared by every later read.
 */
public val DaldaroIcons.SparklesDouble: ImageVector
    get() {
        if (_SparklesDouble != null) {
            // The !! is needed because a mutable top-level var is not smart-cast after the null
            // check.
            return _SparklesDouble!!
        }
        _SparklesDouble = ImageVector.Builder(
            name = "SparklesDouble",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // The larger star is centred near (14.5, 9.4) and reaches from x 8.062 to 21 and
            // roughly y 3 to 15.911.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType,
            ) {
                // The outline is traced right, top, left, then bottom. Each tip is a rounded cubic
                // between two joints, and straight lines run in to concave corners such as
                // (16.777, 7.199).
                moveTo(20.467f, 8.659f)
                lineTo(16.777f, 7.199f)
                lineTo(15.316f, 3.508f)
                curveTo(15.061f, 2.865f, 14.002f, 2.865f, 13.747f, 3.508f)
                lineTo(12.286f, 7.199f)
                lineTo(8.596f, 8.659f)
                curveTo(8.275f, 8.786f, 8.062f, 9.097f, 8.062f, 9.443f)
                curveTo(8.062f, 9.788f, 8.273f, 10.1f, 8.596f, 10.227f)
                lineTo(12.286f, 11.686f)
                lineTo(13.747f, 15.377f)
                curveTo(13.874f, 15.699f, 14.186f, 15.911f, 14.531f, 15.911f)
                curveTo(14.877f, 15.911f, 15.188f, 15.699f, 15.315f, 15.377f)
                lineTo(16.776f, 11.686f)
                lineTo(20.466f, 10.227f)
                curveTo(20.788f, 10.1f, 21.0f, 9.788f, 21.0f, 9.443f)
                curveTo(21.0f, 9.097f, 20.79f, 8.786f, 20.467f, 8.659f)
                close()
            }
            // A separate path lets this star use even-odd filling without changing the larger
            // star's fill rule.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // The smaller star is centred at (7.218, 16.755) and spans x 2.999 to 11.437 and y
                // 12.536 to 20.974. It starts at its rounded top tip and runs through the right,
                // bottom and left tips.
                moveTo(7.218f, 12.536f)
                curveTo(7.606f, 12.536f, 7.943f, 12.8f, 8.037f, 13.175f)
                lineTo(8.589f, 15.384f)
                lineTo(10.798f, 15.937f)
                curveTo(11.174f, 16.031f, 11.437f, 16.368f, 11.437f, 16.755f)
                curveTo(11.437f, 17.143f, 11.174f, 17.48f, 10.798f, 17.574f)
                lineTo(8.589f, 18.126f)
                lineTo(8.037f, 20.335f)
                curveTo(7.943f, 20.711f, 7.606f, 20.974f, 7.218f, 20.974f)
                curveTo(6.831f, 20.974f, 6.494f, 20.711f, 6.4f, 20.335f)
                lineTo(5.848f, 18.126f)
                lineTo(3.639f, 17.574f)
                curveTo(3.263f, 17.48f, 2.999f, 17.143f, 2.999f, 16.755f)
                curveTo(2.999f, 16.368f, 3.263f, 16.031f, 3.639f, 15.937f)
                lineTo(5.848f, 15.384f)
                lineTo(6.4f, 13.175f)
                curveTo(6.494f, 12.8f, 6.831f, 12.536f, 7.218f, 12.536f)
                close()
            }
        }.build()
        // This line is reached only on the first read and returns the vector just stored.
        return _SparklesDouble!!
    }

/**
 * Stays null until SparklesDouble is first read, then holds the built vector; nothing in this file
 * clears it.
 */
private var _SparklesDouble: ImageVector? = null
