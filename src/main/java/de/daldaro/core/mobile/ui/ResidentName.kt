package de.daldaro.core.mobile.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit

import de.daldaro.core.mobile.ui.seniorcare.LocalResidentSalutationShown
import de.daldaro.core.mobile.ui.typography.daldaroTypography
import de.daldaro.core.mobile.ui.utils.privacySensitive
import de.daldaro.core.mobile.ui.utils.shortSalutationText
import de.daldaro.core.shared.forms.seniorcare.datamodel.Resident

import org.jetbrains.compose.ui.tooling.preview.Preview

/**
 * Renders the resident's name as a single [Text] composable in the form "lastName, firstName",
 * with the last name in semi-bold. When [LocalResidentSalutationShown] is `true` and a [gender]
 * is given, the short salutation for that gender is prepended.
 *
 * @param firstName Resident's first name.
 * @param lastName Resident's last name.
 * @param gender Resident's gender, or null. A null gender skips the salutation.
 * @param modifier Modifier applied to the [Text]; the text is always marked privacy sensitive.
 * @param textAlign [TextAlign] forwarded to [Text].
 * @param lineHeight Line height forwarded to [Text].
 * @param overflow [TextOverflow] forwarded to [Text].
 * @param softWrap If `true`, text wraps to the next line.
 * @param maxLines Maximum number of lines forwarded to [Text].
 * @param minLines Minimum number of lines forwarded to [Text].
 * @param style Typography style applied to the whole text.
 * @param onTextLayout Callback invoked when text layout is computed; forwarded to [Text].
 */
@Composable
fun ResidentName(
    firstName: String,
    lastName: String,
    gender: Resident.Gender?,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    style: TextStyle = MaterialTheme.daldaroTypography.bodyMedium,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) {
  // Building one annotated string keeps salutation, last name and first name in a single Text, so
  // maxLines and overflow apply to the whole name.
  val text =
      buildAnnotatedString {
        // Both conditions must hold. Otherwise the text starts directly with the last name.
        if (LocalResidentSalutationShown.current && gender != null) {
          // The separating space is appended before the SemiBold span opens, so it is not bold.
          append(gender.shortSalutationText().resolve() + " ")
        }
        // withStyle limits SemiBold to the last name. The ", firstName" part after it uses the
        // base style only.
        withStyle(SpanStyle(fontWeight = FontWeight.SemiBold)) { append(lastName) }
        append(", $firstName")
      }

  // privacySensitive is chained onto the caller's modifier, so every caller gets it.
  Text(
      text = text,
      modifier = modifier.privacySensitive(),
      textAlign = textAlign,
      lineHeight = lineHeight,
      overflow = overflow,
      softWrap = softWrap,
      maxLines = maxLines,
      minLines = minLines,
      style = style,
      onTextLayout = onTextLayout,
  )
}

@Preview
@Composable
private fun ResidentNamePreview() {
  // A null gender skips the salutation, so this shows "Mustermann, Erika" whatever the local is
  // set to.
  AppTheme { ResidentName(firstName = "Erika", lastName = "Mustermann", gender = null) }
}
