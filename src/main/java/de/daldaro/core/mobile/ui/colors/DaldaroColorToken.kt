/*
 * Names each color role the UI can ask for and turns it into a concrete Color only when resolve is
 * called during composition, by reading the matching property of MaterialTheme.daldaroColors. A
 * screen can hold or pass a token as plain data and get the color that fits the theme active where
 * it is drawn. The mapping is one-to-one: each entry reads exactly one distinct property.
 */
package de.daldaro.core.mobile.ui.colors

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Entries are grouped by role: surfaces, content drawn on surfaces, accents and buttons, named hue
 * containers, status colors, outlines and inverse colors. The grouping and the On… pairing exist
 * only in the names; nothing in the code ties an On… entry to the background it is meant for.
 */
enum class DaldaroColorToken {
    Surface,
    SurfaceContainer,
    SurfaceContainerHighContrast,

    OnSurface,
    /**
     * These three emphasis levels sit beside OnSurface but map to separate theme properties, so
     * how much weaker each one looks depends entirely on the theme values, not on anything
     * computed here.
     */
    OnSurfaceLowEmphasis,
    OnSurfaceLowerEmphasis,
    OnSurfaceLowestEmphasis,

    PrimaryAccent,
    OnPrimaryAccent,
    PrimaryAccentContainer,
    OnPrimaryAccentContainer,
    SecondaryAccentContainer,
    OnSecondaryAccentContainer,
    PrimaryButton,
    OnPrimaryButton,

    BlueContainer,
    OnBlueAccentContainer,
    RedContainer,
    OnRedAccentContainer,
    RoseContainer,
    OnRoseAccentContainer,
    OrangeContainer,
    OnOrangeAccentContainer,
    YellowContainer,
    OnYellowAccentContainer,
    /**
     * Yellow is the only hue with a plain accent pair in addition to its container pair. Blue,
     * Red, Rose, Orange and Green each have just a container and its On…AccentContainer color.
     */
    YellowAccent,
    OnYellowAccent,
    GreenContainer,
    OnGreenAccentContainer,

    /**
     * Inside this enum an unqualified Error, as used in resolve, refers to this entry, not to
     * kotlin.Error.
     */
    Error,
    OnError,
    ErrorContainer,
    OnErrorContainer,

    Warning,
    OnWarning,
    WarningContainer,
    OnWarningContainer,

    Success,
    OnSuccess,
    SuccessContainer,
    OnSuccessContainer,

    Outline,
    OutlineVariant,

    InverseSurface,
    OnInverseSurface,
    InversePrimaryAccent,
    /**
     * The semicolon ends the entry list. Kotlin requires it here because the enum declares a
     * function after its entries.
     */
    ;

    /**
     * Composable because it reads MaterialTheme.daldaroColors, so it can only be called during
     * composition. The result follows whichever theme is in effect at the call site, and the same
     * token can resolve to different colors under different themes.
     */
    @Composable
    fun resolve(): Color {
        // The when has no else branch, so it must stay exhaustive over the entries. Adding an
        // entry fails to compile until it gets a branch here. Renaming a theme property also needs
        // an edit here, since each branch names its property directly.
        return when (this) {
            Surface -> MaterialTheme.daldaroColors.surface
            SurfaceContainer -> MaterialTheme.daldaroColors.surfaceContainer
            SurfaceContainerHighContrast -> MaterialTheme.daldaroColors.surfaceContainerHighContrast

            OnSurface -> MaterialTheme.daldaroColors.onSurface
            OnSurfaceLowEmphasis -> MaterialTheme.daldaroColors.onSurfaceLowEmphasis
            OnSurfaceLowerEmphasis -> MaterialTheme.daldaroColors.onSurfaceLowerEmphasis
            OnSurfaceLowestEmphasis -> MaterialTheme.daldaroColors.onSurfaceLowestEmphasis

            PrimaryAccent -> MaterialTheme.daldaroColors.primaryAccent
            OnPrimaryAccent -> MaterialTheme.daldaroColors.onPrimaryAccent
            PrimaryAccentContainer -> MaterialTheme.daldaroColors.primaryAccentContainer
            OnPrimaryAccentContainer -> MaterialTheme.daldaroColors.onPrimaryAccentContainer
            SecondaryAccentContainer -> MaterialTheme.daldaroColors.secondaryAccentContainer
            OnSecondaryAccentContainer -> MaterialTheme.daldaroColors.onSecondaryAccentContainer
            PrimaryButton -> MaterialTheme.daldaroColors.primaryButton
            OnPrimaryButton -> MaterialTheme.daldaroColors.onPrimaryButton

            BlueContainer -> MaterialTheme.daldaroColors.blueContainer
            OnBlueAccentContainer -> MaterialTheme.daldaroColors.onBlueAccentContainer
            RedContainer -> MaterialTheme.daldaroColors.redContainer
            OnRedAccentContainer -> MaterialTheme.daldaroColors.onRedAccentContainer
            RoseContainer -> MaterialTheme.daldaroColors.roseContainer
            OnRoseAccentContainer -> MaterialTheme.daldaroColors.onRoseAccentContainer
            OrangeContainer -> MaterialTheme.daldaroColors.orangeContainer
            OnOrangeAccentContainer -> MaterialTheme.daldaroColors.onOrangeAccentContainer
            YellowContainer -> MaterialTheme.daldaroColors.yellowContainer
            OnYellowAccentContainer -> MaterialTheme.daldaroColors.onYellowAccentContainer
            YellowAccent -> MaterialTheme.daldaroColors.yellowAccent
            OnYellowAccent -> MaterialTheme.daldaroColors.onYellowAccent
            GreenContainer -> MaterialTheme.daldaroColors.greenContainer
            OnGreenAccentContainer -> MaterialTheme.daldaroColors.onGreenAccentContainer

            Error -> MaterialTheme.daldaroColors.error
            OnError -> MaterialTheme.daldaroColors.onError
            ErrorContainer -> MaterialTheme.daldaroColors.errorContainer
            OnErrorContainer -> MaterialTheme.daldaroColors.onErrorContainer

            Warning -> MaterialTheme.daldaroColors.warning
            OnWarning -> MaterialTheme.daldaroColors.onWarning
            WarningContainer -> MaterialTheme.daldaroColors.warningContainer
            OnWarningContainer -> MaterialTheme.daldaroColors.onWarningContainer

            Success -> MaterialTheme.daldaroColors.success
            OnSuccess -> MaterialTheme.daldaroColors.onSuccess
            SuccessContainer -> MaterialTheme.daldaroColors.successContainer
            OnSuccessContainer -> MaterialTheme.daldaroColors.onSuccessContainer

            Outline -> MaterialTheme.daldaroColors.outline
            OutlineVariant -> MaterialTheme.daldaroColors.outlineVariant

            InverseSurface -> MaterialTheme.daldaroColors.inverseSurface
            OnInverseSurface -> MaterialTheme.daldaroColors.onInverseSurface
            InversePrimaryAccent -> MaterialTheme.daldaroColors.inversePrimaryAccent
        }
    }
}
