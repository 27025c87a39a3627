/*
 * Supplies default sizes, corner shapes, text styles, colours and borders for buttons, keyed by
 * the DaldaroButtonSize, DaldaroButtonShape and DaldaroButtonStyle enums. The size lookups map
 * each size to one of the fixed Dp or PaddingValues constants below. The shape lookup combines a
 * shape family with a size to choose a corner radius. The text, colour and border lookups are
 * composable because they read MaterialTheme.daldaroTypography or daldaroColors, so they can only
 * run inside composition. Each colour factory builds a DaldaroButtonColors whose disabled colours
 * default to onSurface at fixed alphas.
 */
package de.daldaro.core.mobile.ui.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.ui.button.DaldaroButtonSize.*
import de.daldaro.core.mobile.ui.button.DaldaroButtonStyle.*
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.typography.daldaroTypography

object DaldaroButtonsDefaults {

  /**
   * One corner radius per button size; shape reads exactly one of these fields.
   */
  data class CornerSizes(
    val small: Dp,
    val medium: Dp,
    val large: Dp,
  )

  /**
   * Each round radius is half the matching minimum height (18 of 36, 24 of 48, 28 of 56), so a
   * round button at its minimum height has fully semicircular ends.
   */
  val roundCornerSizes = CornerSizes(18.dp, 24.dp, 28.dp)
  /**
   * Small and Medium rect buttons share an 8.dp radius, and only Large gets 12.dp.
   */
  val rectCornerSizes = CornerSizes(8.dp, 8.dp, 12.dp)

  val MinHeightSmall: Dp = 36.dp
  val MinHeightMedium: Dp = 48.dp
  val MinHeightLarge: Dp = 56.dp
  val MinWidthSmall: Dp = 56.dp
  val MinWidthMedium: Dp = 64.dp
  val MinWidthLarge: Dp = 80.dp
  val ItemSpacingSmall: Dp = 4.dp
  val ItemSpacingMedium: Dp = 8.dp
  val ItemSpacingLarge: Dp = 8.dp
  val IconSizeSmall: Dp = 20.dp
  val IconSizeMedium: Dp = 20.dp
  val IconSizeLarge: Dp = 24.dp
  /**
   * The two-argument PaddingValues is horizontal then vertical, so Small gets 12.dp left and right
   * and 6.dp top and bottom.
   */
  val ContentPaddingSmall: PaddingValues = PaddingValues(12.dp, 6.dp)
  val ContentPaddingMedium: PaddingValues = PaddingValues(16.dp, 12.dp)
  val ContentPaddingLarge: PaddingValues = PaddingValues(24.dp, 12.dp)

  /**
   * Passed as the alpha argument of Color.copy on onSurface, so disabled content is onSurface at
   * 38% opacity and a disabled container at 8%.
   */
  const val DisabledContentAlpha = .38f
  const val DisabledContainerAlpha = .08f

  /**
   * Each size lookup is an exhaustive when over the enum, so adding a size fails to compile until
   * every lookup here maps it.
   */
  fun minHeight(size: DaldaroButtonSize): Dp {
    return when (size) {
      Small -> MinHeightSmall
      Medium -> MinHeightMedium
      Large -> MinHeightLarge
    }
  }

  fun minWidth(size: DaldaroButtonSize): Dp {
    return when (size) {
      Small -> MinWidthSmall
      Medium -> MinWidthMedium
      Large -> MinWidthLarge
    }
  }

  fun itemSpacing(size: DaldaroButtonSize): Dp {
    return when (size) {
      Small -> ItemSpacingSmall
      Medium -> ItemSpacingMedium
      Large -> ItemSpacingLarge
    }
  }

  fun iconSize(size: DaldaroButtonSize): Dp {
    return when (size) {
      Small -> IconSizeSmall
      Medium -> IconSizeMedium
      Large -> IconSizeLarge
    }
  }

  fun contentPadding(size: DaldaroButtonSize): PaddingValues {
    return when (size) {
      Small -> ContentPaddingSmall
      Medium -> ContentPaddingMedium
      Large -> ContentPaddingLarge
    }
  }

  @Composable
  fun textStyle(size: DaldaroButtonSize): TextStyle {
    return when (size) {
      Small -> MaterialTheme.daldaroTypography.bodyMedium
      Medium -> MaterialTheme.daldaroTypography.labelLarge
      Large -> MaterialTheme.daldaroTypography.titleSmallEmphasized
    }
  }

  /**
   * Two-step lookup that picks a radius table by shape and then a field by size; for example, Rect
   * with Large gives rectCornerSizes.large, which is 12.dp, applied to all four corners.
   */
  fun shape(shape: DaldaroButtonShape, size: DaldaroButtonSize): Shape {
    val corners = when (shape) {
      DaldaroButtonShape.Rounded -> roundCornerSizes
      DaldaroButtonShape.Rect -> rectCornerSizes
    }
    val cornerSize = when (size) {
      Small -> corners.small
      Medium -> corners.medium
      Large -> corners.large
    }
    return RoundedCornerShape(cornerSize)
  }

  @Composable
  fun primaryColors(
    contentColor: Color = MaterialTheme.daldaroColors.onPrimaryButton,
    containerColor: Color = MaterialTheme.daldaroColors.primaryButton,
    disabledContentColor: Color = MaterialTheme.daldaroColors.onSurface.copy(DisabledContentAlpha),
    disabledContainerColor: Color = MaterialTheme.daldaroColors.onSurface.copy(DisabledContainerAlpha),
  ): DaldaroButtonColors {
    // The colours are passed by position in content, container, disabled content, disabled
    // container order; the other factories keep the same order.
    return DaldaroButtonColors(contentColor, containerColor, disabledContentColor, disabledContainerColor)
  }

  @Composable
  fun outlineColors(
    contentColor: Color = MaterialTheme.daldaroColors.onSurface,
    containerColor: Color = Color.Transparent,
    disabledContentColor: Color = MaterialTheme.daldaroColors.onSurface.copy(DisabledContentAlpha),
    disabledContainerColor: Color = MaterialTheme.daldaroColors.onSurface.copy(DisabledContainerAlpha),
  ): DaldaroButtonColors {
    return DaldaroButtonColors(contentColor, containerColor, disabledContentColor, disabledContainerColor)
  }

  @Composable
  fun alertColors(
    contentColor: Color = MaterialTheme.daldaroColors.onError,
    containerColor: Color = MaterialTheme.daldaroColors.error,
    disabledContentColor: Color = MaterialTheme.daldaroColors.onSurface.copy(DisabledContentAlpha),
    disabledContainerColor: Color = MaterialTheme.daldaroColors.onSurface.copy(DisabledContainerAlpha),
  ): DaldaroButtonColors {
    return DaldaroButtonColors(contentColor, containerColor, disabledContentColor, disabledContainerColor)
  }

  @Composable
  fun surfaceColors(
    contentColor: Color = MaterialTheme.daldaroColors.onSurface,
    containerColor: Color = MaterialTheme.daldaroColors.surfaceContainer,
    disabledContentColor: Color = MaterialTheme.daldaroColors.onSurface.copy(DisabledContentAlpha),
    disabledContainerColor: Color = MaterialTheme.daldaroColors.onSurface.copy(DisabledContainerAlpha),
  ): DaldaroButtonColors {
    return DaldaroButtonColors(contentColor, containerColor, disabledContentColor, disabledContainerColor)
  }

  @Composable
  fun textColors(
    contentColor: Color = MaterialTheme.daldaroColors.onSurface,
    containerColor: Color = Color.Transparent,
    disabledContentColor: Color = MaterialTheme.daldaroColors.onSurface.copy(DisabledContentAlpha),
    disabledContainerColor: Color = MaterialTheme.daldaroColors.onSurface.copy(DisabledContainerAlpha),
  ): DaldaroButtonColors {
    return DaldaroButtonColors(contentColor, containerColor, disabledContentColor, disabledContainerColor)
  }

  @Composable
  fun successColors(
    contentColor: Color = MaterialTheme.daldaroColors.onSuccess,
    containerColor: Color = MaterialTheme.daldaroColors.success,
    disabledContentColor: Color = MaterialTheme.daldaroColors.onSurface.copy(DisabledContentAlpha),
    disabledContainerColor: Color = MaterialTheme.daldaroColors.onSurface.copy(DisabledContainerAlpha),
  ): DaldaroButtonColors {
    return DaldaroButtonColors(contentColor, containerColor, disabledContentColor, disabledContainerColor)
  }

  @Composable
  fun colors(style: DaldaroButtonStyle): DaldaroButtonColors {
    return when (style) {
      Primary -> primaryColors()
      Outline -> outlineColors()
      Alert -> alertColors()
      Surface -> surfaceColors()
      Text -> textColors()
      Success -> successColors()
    }
  }

  @Composable
  fun colors(
    contentColor: Color,
    containerColor: Color,
    disabledContentColor: Color = MaterialTheme.daldaroColors.onSurface.copy(DisabledContentAlpha),
    disabledContainerColor: Color = MaterialTheme.daldaroColors.onSurface.copy(DisabledContainerAlpha),
  ): DaldaroButtonColors {
    return DaldaroButtonColors(contentColor, containerColor, disabledContentColor, disabledContainerColor)
  }

  @Composable
  fun borderStroke(style: DaldaroButtonStyle, enabled: Boolean): BorderStroke? {
    return when (style) {
      Outline ->
        if (enabled) BorderStroke(1.dp, MaterialTheme.daldaroColors.outline)
        else null
      Primary, Alert, Text, Surface, Success ->
        null
    }
  }
}
