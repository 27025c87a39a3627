package de.daldaro.core.mobile.ui.seniorcare.speechui.formcards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.FORM_CARD_SLOT_SPACING
import de.daldaro.core.mobile.util.daldaroTestTag
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormTypeIdentifier
import de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig

private val StandardContentPadding = Space.s16
private val SubFormContentPadding = 0.dp

/**
 * Shared scaffold for Senior Care form cards. Renders the standard form card header for the given
 * form type, while allowing callers to add actions via [headerActions] (rendered inside the header)
 * and supply arbitrary body content.
 * @param title Optional title passed to the header
 * @param expanded Passed to the header; also selects the flat, unpadded sub-form layout of the card.
 * @param verticalArrangement Controls the spacing between direct children of the body content.
 * Pass a different value (e.g., `Arrangement.spacedBy(16.dp)`) for bespoke forms.
 * @param headerActions Optional row-scoped composable for adding actions (e.g., tab items) to the header
 * @param bodyContent Column-scoped composable slot for the card body
 */
@Composable
fun FormCardScaffold(
  enabled: Boolean,
  onClick: () -> Unit,
  identifier: SeniorCareFormTypeIdentifier,
  config: SeniorCareNamingConfig,
  expanded: Boolean,
  modifier: Modifier = Modifier,
  headerActions: @Composable RowScope.() -> Unit = {},
  title: String? = null,
  verticalArrangement: Arrangement.Vertical = Arrangement.spacedBy(FORM_CARD_SLOT_SPACING),
  bodyContent: @Composable ColumnScope.() -> Unit
) {
  // The header's own enabled flag only reaches the header. The scaffold's enabled receives
  // expanded, so an expanded card renders flat and unpadded as a sub-form.
  FormCardScaffold(
    content = {
      SimpleFormCardHeader(
        removable = enabled,
        onClick = onClick,
        identifier = identifier,
        config = config,
        noHorizontalPadding = expanded,
        actions = headerActions,
        title = title
      )
    },
    enabled = expanded,
    modifier = modifier,
    verticalArrangement = verticalArrangement,
    bodyContent = bodyContent
  )
}

/**
 * Lower-level overload: content is the header slot, drawn above the body. When enabled is true the
 * card uses a rectangular shape and no body padding; otherwise it uses rounded corners and
 * standard padding.
 */
@Composable
fun FormCardScaffold(
  content: @Composable () -> Unit,
  enabled: Boolean,
  modifier: Modifier = Modifier,
  testTag: String = "form-card-scaffold",
  verticalArrangement: Arrangement.Vertical = Arrangement.spacedBy(FORM_CARD_SLOT_SPACING),
  bodyContent: @Composable ColumnScope.() -> Unit
) {
  val shape: Shape =
    if (enabled) {
      RectangleShape
    } else {
      MaterialTheme.shapes.large
    }

  val containerColor = MaterialTheme.daldaroColors.surface
  // Padding applies only to start, end and bottom. The body therefore sits directly under the
  // header, without a top gap.
  val contentPadding =
    when {
      enabled -> SubFormContentPadding
      else -> StandardContentPadding
    }

  Surface(
    modifier = modifier.daldaroTestTag(testTag),
    shape = shape,
    color = containerColor
  ) {
    // The header stays outside the padded column, so it always spans the full card width.
    Column(modifier = Modifier.fillMaxWidth()) {
      content()

      Column(
        modifier = Modifier.fillMaxWidth().padding(
            start = contentPadding,
            end = contentPadding,
            bottom = contentPadding
          ),
        verticalArrangement = verticalArrangement
      ) { bodyContent() }
    }
  }
}

@Preview
@Composable
private fun FormCardScaffoldPreview() {
  AppTheme {}
}
