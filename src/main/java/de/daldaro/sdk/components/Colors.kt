/*
 * Holds the design-system palette as companion-object constants, so callers read them as
 * Colors.NAME without an instance; CircularProgressExtended takes its ring and track colors from
 * here.
 */
package de.daldaro.sdk.components

import androidx.compose.ui.graphics.Color

/**
 * Design system colors
 */
class Colors {
    /**
     * Each entry is Color.hsl(hue in degrees, saturation 0–1, lightness 0–1), built once when the
     * companion is initialized; hue 200 marks the blue family, 100 green, around 50 yellow, 0 red.
     */
    companion object {
        val SUPER_LIGHT_BLUE = Color.hsl(200f, 1f, .97f)
        val LIGHT_BLUE = Color.hsl(200f, .8f, .8f)
        val MID_DALDARO_BLUE = Color.hsl(200f, 1f, .7f)
        val DALDARO_BLUE_LIGHT = Color.hsl(200f, 1f, .8f)
        val DALDARO_BLUE = Color.hsl(200f, 1f, .6f)
        val DALDARO_BLUE_DARK = Color.hsl(200f, 1f, .5f)
        val DARK_GREEN = Color.hsl(100f, .8f, .4f)
        val MID_GREEN = Color.hsl(100f, .8f, .5f)
        val LIGHT_GREEN = Color.hsl(100f, .8f, .6f)
        val VERY_LIGHT_YELLOW = Color.hsl(50f, 1f, .9f)
        val FAVOURITE_YELLOW = Color.hsl(52f, 1f, .805f)
        val YELLOW = Color.hsl(50f, .98f, .5f)
        val LIGHT_YELLOW = Color.hsl(50f, .98f, .8f)
        val DARK_YELLOW = Color.hsl(50f, .58f, .7f)
        val SUPER_SOFT_RED = Color.hsl(0f, .9f, .9f)
        val SOFT_RED = Color.hsl(0f, 1f, .8f)
        val ALERT_RED = Color.hsl(0f, 1f, .7f)
        val ALERT_RED_DARK = Color.hsl(0f, 1f, .6f)
        /**
         * Same arguments as ALERT_RED_DARK, so the two render identically.
         */
        val SPEECH_RED = Color.hsl(0f, 1f, .6f)
        val SOFT_ORANGE = Color.hsl(40f, 1f, .65f)
        val ORANGE = Color.hsl(30f, 1f, .65f)
        /**
         * Saturation .04 leaves this almost grey despite the hue of 40.
         */
        val GOLD_BROWN = Color.hsl(40f, .04f, .6f)
        val BROWN = Color.hsl(0f, .1f, .4f)
        val GREY_LIGHT_BLUE = Color.hsl(210f, .4f, .97f)
        val GREY_BLUE = Color.hsl(200f, .3f, .7f)
        /**
         * The number in each GREY name is lightness times 100 (GREY_90 is .9); hue 200 at
         * saturation .1 gives them a faint blue tint.
         */
        val GREY_98 = Color.hsl(200f, .1f, .98f)
        val GREY_95 = Color.hsl(200f, .1f, .95f)
        val GREY_93 = Color.hsl(200f, .1f, .93f)
        val GREY_90 = Color.hsl(200f, .1f, .9f)
        val GREY_85 = Color.hsl(200f, .1f, .85f)
        val GREY_80 = Color.hsl(200f, .1f, .8f)
        val GREY_75 = Color.hsl(200f, .1f, .75f)
        val GREY_70 = Color.hsl(200f, .1f, .7f)
        val GREY_65 = Color.hsl(200f, .1f, .65f)
        val GREY_60 = Color.hsl(200f, .1f, .6f)
        val GREY_50 = Color.hsl(200f, .1f, .5f)
        val GREY_45 = Color.hsl(200f, .1f, .45f)
        val GREY_40 = Color.hsl(200f, .1f, .4f)
        val GREY_30 = Color.hsl(200f, .1f, .3f)
        val GREY_20 = Color.hsl(200f, .1f, .2f)
        val WHITE = Color.hsl(0f, 0f, 1f)
        val BLACK = Color.hsl(0f, 0f, 0f)
    }
}
