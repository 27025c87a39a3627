/*
 * Renders one selectable answer row: a full-width, rounded, bordered row whose border, fill and
 * text colors all switch on the selected flag. The answer text fills the free width and an
 * optional trailing composable sits after it. Two previews show both states inside the app theme.
 */
package de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Size
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.colors.DaldaroColorToken
import de.daldaro.core.mobile.ui.typography.BodyMedium

/**
 * Colors come from tokens resolved on each composition, so they follow the current theme; the row
 * itself handles no clicks, so callers must add that through modifier.
 */
@Composable
public fun AnswerItem(
  selected: Boolean,
  text: String,
  modifier: Modifier = Modifier,
  content: @Composable (() -> Unit)? = null,
) {
  // One shape is shared by border and background so the fill stays inside the rounded outline.
  val shape: RoundedCornerShape = RoundedCornerShape(Size.S12)
  val borderColor =
    if (selected) DaldaroColorToken.InversePrimaryAccent.resolve() else DaldaroColorToken.OutlineVariant.resolve()
  // Unselected rows have a transparent fill, so only the outline-variant border marks their
  // bounds.
  val backgroundColor =
    if (selected) DaldaroColorToken.SecondaryAccentContainer
      .resolve() else Color.Transparent
  val color =
    if (selected) DaldaroColorToken.OnSecondaryAccentContainer
      .resolve() else DaldaroColorToken.OnSurface.resolve()
  // Border and background come before padding in the chain, so they cover the whole row while the
  // padding only insets the content.
  Row(
    modifier = modifier.fillMaxWidth()
      .border(
        width = 1.dp,
        color = borderColor,
        shape = shape,
      )
      .background(color = backgroundColor, shape = shape)
      .padding(
        horizontal = Space.S16,
        vertical = Space.S12,
      ),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // Weight 1f gives the text all width left after the trailing content, so long text wraps
    // instead of pushing that content out of the row.
    BodyMedium(
      text = text,
      modifier = Modifier.weight(1f),
      color = color,
    )

    // The spacer is added only together with content, so a row without trailing content has no
    // empty gap at its end.
    if (content != null) {
      Spacer(modifier = Modifier.width(Space.S12))
      content()
    }
  }
}

/**
 * Both previews pass no trailing content, so they show only the text and the two color states.
 */
@Composable
@Preview
private fun AnswerItemPreview_Selected() {
  AppTheme {
    AnswerItem(selected = true, text = "Answer")
  }
}

@Composable
@Preview
private fun AnswerItemPreview_NotSelected() {
  AppTheme {
    AnswerItem(selected = false, text = "Answer")
  }
}
