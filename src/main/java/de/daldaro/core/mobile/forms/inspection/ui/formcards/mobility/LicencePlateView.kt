/*
 * Renders a licence plate string as a styled plate: a bordered, rounded row with a blue strip at
 * the left, followed by either the parsed parts of the plate or, when parsing fails, the raw text.
 * LicensePlateView matches the input against a regex and passes the MatchResult to
 * ValidLicencePlateContent. That function lays out the captured groups around the two stacked
 * discs drawn by Circles. All text shares one style, built from the EuroPlate font resource with a
 * soft shadow.
 */
package de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import de.daldaro.core.mobile.generated.resources.EuroPlate
import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.components.WithFixedFontScale

import org.jetbrains.compose.resources.Font
import org.jetbrains.compose.ui.tooling.preview.Preview

private val COUNTRY_BLUE = Color(0xFF0096DA)
private val BackgroundColor = Color.hsl(hue = 200f, saturation = 0.1f, lightness = 0.98f)
private val TextShadowColor = Color.hsl(hue = 200f, saturation = 0.1f, lightness = 0.7f)
private val TopCircleColor = Color.hsl(hue = 100f, saturation = 0.8f, lightness = 0.4f)
private val BottomCircleColor = Color.hsl(hue = 200f, saturation = 0.1f, lightness = 0.8f)

/**
 * The getter must be composable because the resources Font call is composable, and each access
 * builds a new FontFamily.
 */
private val EuroPlateFont: FontFamily
    @Composable get() = FontFamily(Font(Res.font.EuroPlate))

@Composable
internal fun LicensePlateView(
    licensePlate: String,
    modifier: Modifier = Modifier,
) {
    // Expected format: "<country>: <district> <number><optional suffix>", e.g. "DE: AB 1234"
    val regex = Regex("""^([A-ZÖÜÄ]{1,3}): ([A-ZÖÜÄ]{1,2}) ([1-9][0-9]{0,3})([A-Z]*)$""")
    val match = regex.find(licensePlate)

    val labelStyle = TextStyle(
        color = Color.Black,
        fontSize = 30.sp,
        fontFamily = EuroPlateFont,
        shadow = Shadow(
            color = TextShadowColor,
            offset = Offset(0f, 0f),
            blurRadius = 2f,
        )
    )

    // This is the border width, reused below to inset the blue strip so it sits inside the border.
    val width = 2.dp
    val radius = 5.dp
    val shape = RoundedCornerShape(radius)

    WithFixedFontScale {
        Row(
            modifier =
                modifier
                    .border(
                        width = width,
                        color = Color.Black,
                        shape = shape,
                    )
                    .background(BackgroundColor, shape)
                    .padding(
                        top = 2.dp,
                        bottom = 2.dp,
                        end = 8.dp,
                    ),
            horizontalArrangement = Arrangement.spacedBy(Space.s4),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The blue strip is 10dp wide and inset by the border width. Its left corner radius is
            // radius minus width (5dp − 2dp = 3dp), so its rounding follows the inner edge of the
            // border.
            Box(
                modifier = Modifier
                    .padding(start = width)
                    .width(10.dp)
                    .height(36.dp)
                    .background(
                        COUNTRY_BLUE,
                        RoundedCornerShape(
                            topStart = radius - width,
                            bottomStart = radius - width
                        )
                    ),
            )

            if (match != null) {
                ValidLicencePlateContent(match, labelStyle)
            } else {
                // If regex fails, just dump the raw string to the UI
                Text(text = licensePlate, style = labelStyle, maxLines = 1)
            }
        }
    }
}

@Composable
private fun ValidLicencePlateContent(
    match: MatchResult,
    labelStyle: TextStyle,
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The four names bind to the capture groups in order, so "DE: AB 1234" yields "DE", "AB",
        // "1234" and an empty suffix.
        val (district, letters, number, suffix) = match.destructured
        Text(text = district, style = labelStyle, maxLines = 1)
        Circles()
        Text(text = letters, style = labelStyle, maxLines = 1, modifier = Modifier.padding(end = 5.dp))
        Text(text = number, style = labelStyle, maxLines = 1)
        // The suffix group may match nothing, and then no text or padding is emitted for it.
        if (suffix.isNotEmpty()) {
            Text(text = suffix, style = labelStyle, maxLines = 1, modifier = Modifier.padding(start = 5.dp))
        }
    }
}

@Composable
private fun Circles() {
    // This value is the full size of each disc, so each disc is 11dp across.
    val radius = 11.dp

    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
        modifier = Modifier.padding(horizontal = 2.dp)
    ) {
        Box(
            modifier = Modifier
                .size(radius)
                .background(TopCircleColor, CircleShape)
        )
        // The gap separates the two 11dp discs, making the column 23dp tall before its padding.
        Spacer(Modifier.height(1.dp))
        Box(
            modifier = Modifier
                .size(radius)
                .background(BottomCircleColor, CircleShape)
        )
    }
}

@Composable
@Preview
private fun LicencePlatePreview() {
    // The sample input matches the regex, so the preview shows the parsed layout rather than the
    // fallback text.
    LicensePlateView(licensePlate = "DE: AB 1234")
}
