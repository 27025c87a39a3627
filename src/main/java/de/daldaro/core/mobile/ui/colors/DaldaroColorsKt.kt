@file:JvmName("DaldaroColorsKt")

package de.daldaro.core.mobile.ui.colors

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Brush

/**
 * The [DaldaroColors] provided by [LocalDaldaroColors] in the current composition.
 */
val MaterialTheme.daldaroColors: DaldaroColors
    /**
     * Read-only because the getter only reads a composition local.
     */
    @Composable
    @ReadOnlyComposable
    get() = LocalDaldaroColors.current

/**
 * Static local: providing a new palette recomposes the whole subtree under the provider, not just
 * the readers. Without a provider, the light palette is used.
 */
val LocalDaldaroColors: ProvidableCompositionLocal<DaldaroColors> = staticCompositionLocalOf { DaldaroColors() }

fun DaldaroColors(): DaldaroColors = with(RawColors) {
    // Arguments are positional, so their order must match the DaldaroColors constructor exactly;
    // many are the same color type, so a swap still compiles. The leading boolean is false here
    // and true in darkModeDaldaroColors.
    DaldaroColors(
        false,
        white,
        grey10,
        grey30,
        grey45,
        grey65,
        orange93,
        orange30,
        green93,
        green30,
        yellow80,
        white,
        yellow93,
        yellow30,
        blue95,
        blue30,
        red93,
        red30,
        rose93,
        rose30,
        blue70,
        white,
        blue95,
        blue30,
        blue95,
        blue30,
        blue30,
        white,
        grey90,
        grey93,
        grey95,
        grey90,
        red60,
        white,
        red93,
        red30,
        orange60,
        white,
        orange93,
        orange30,
        green70,
        white,
        green93,
        green30,
        grey30,
        blue80,
        white,
        creme95,
        creme90,
        black8,
        black10,
        black16,
        Brush.verticalGradient(listOf(blue80, blue70)),
        Brush.verticalGradient(listOf(blue70, blue60))
    )
}

fun darkModeDaldaroColors(): DaldaroColors = with(RawColors) {
    DaldaroColors(
        true,
        grey10,
        grey95,
        grey85,
        grey75,
        grey55,
        orange20,
        orange90,
        green20,
        green90,
        yellow80,
        black,
        yellow20,
        yellow90,
        blue30,
        blue90,
        red20,
        red90,
        rose20,
        rose90,
        blue80,
        blue30,
        blue30,
        blue90,
        blue30,
        blue90,
        blue80,
        blue30,
        grey25,
        grey20,
        grey15,
        grey20,
        red70,
        black,
        red20,
        red90,
        orange80,
        black,
        orange20,
        orange90,
        green80,
        black,
        green20,
        green90,
        grey90,
        blue30,
        grey10,
        creme10,
        creme20,
        white8,
        white10,
        white16,
        // The gradients are the same in light and dark mode
        Brush.verticalGradient(listOf(blue80, blue70)),
        Brush.verticalGradient(listOf(blue70, blue60))
    )
}

/**
 * Always builds the light palette and never reads LocalDaldaroColors.
 */
@Composable
fun daldaroColors(): DaldaroColors = DaldaroColors()
