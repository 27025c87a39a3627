/*
 * Builds the Season typeface as a sans family from the SeasonSansVariable resource and a serif
 * family from SeasonMixVariable. Each family registers one variable font file three times, tagging
 * the entries Normal, Medium and SemiBold while setting the weight axis to the
 * FontWeightAdjustments values. A style asking for FontWeight.Medium (500) therefore draws at 550.
 */
package de.daldaro.core.mobile.ui.typography

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontVariation
import androidx.compose.ui.text.font.FontWeight
import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.SeasonMixVariable
import de.daldaro.core.mobile.generated.resources.SeasonSansVariable
import org.jetbrains.compose.resources.Font

@Composable
fun Season(): FontVariants {
    // Each call builds both families anew; nothing is cached here.
    return FontVariants(
        sans = seasonSansVariable(),
        serif = seasonMixVariable()
    )
}

/**
 * The opt-in covers FontVariation.Settings, which belongs to Compose's experimental text API.
 */
@OptIn(ExperimentalTextApi::class)
@Composable
internal fun seasonSansVariable(): FontFamily {
    val font = Res.font
    // A requested weight with no entry is resolved by Compose's font matching to a nearby one; for
    // example, Bold (700) falls back to the SemiBold entry, drawn at 650.
    return FontFamily(
        // Fonts are variable, so we need to instantiate the static ones
        // in order to correctly display them.
        /**
         * Fontweight = 490
         */
        Font(font.SeasonSansVariable, weight = FontWeight.Normal, variationSettings = FontVariation.Settings(
            FontWeightAdjustments.Regular, FontStyle.Normal)),

        /**
         * Fontweight = 550
         */
        Font(font.SeasonSansVariable, weight = FontWeight.Medium, variationSettings = FontVariation.Settings(
            FontWeightAdjustments.Medium, FontStyle.Normal)),

        /**
         * Fontweight = 650
         */
        Font(font.SeasonSansVariable, weight = FontWeight.SemiBold, variationSettings = FontVariation.Settings(
            FontWeightAdjustments.SemiBold, FontStyle.Normal))
    )
}

@OptIn(ExperimentalTextApi::class)
@Composable
internal fun seasonMixVariable(): FontFamily {
    val font = Res.font
    // This family uses the same three weights as the sans family, so sans and serif styles at one
    // weight render at the same axis value.
    return FontFamily(
        // Fonts are variable, so we need to instantiate the static ones
        // in order to correctly display them.
        Font(font.SeasonMixVariable, weight = FontWeight.Normal, variationSettings = FontVariation.Settings(
            FontWeightAdjustments.Regular, FontStyle.Normal)),
        Font(font.SeasonMixVariable, weight = FontWeight.Medium, variationSettings = FontVariation.Settings(
            FontWeightAdjustments.Medium, FontStyle.Normal)),
        Font(font.SeasonMixVariable, weight = FontWeight.SemiBold, variationSettings = FontVariation.Settings(
            FontWeightAdjustments.SemiBold, FontStyle.Normal)),
    )
}
