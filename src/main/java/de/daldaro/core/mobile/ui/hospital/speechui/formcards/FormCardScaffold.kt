/*
 * Lays out form cards as a surface with a header above a padded content column. The overload that
 * takes header parameters builds a SimpleFormCardHeader from them and passes it to the slot
 * overload. The slot overload sets the shape, colour, padding and test tag. The isSubForm flag
 * switches between a rounded, padded card and a rectangular one with no content padding.
 */
package de.daldaro.core.mobile.ui.hospital.speechui.formcards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.util.daldaroTestTag
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormTypeIdentifier
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalNamingConfig

private val DefaultItemSpacing = Space.s12
private val StandardContentPadding = Space.s16
/**
 * Sub-forms get no content padding, so their children reach the card edges.
 */
private val SubFormContentPadding = 0.dp

/**
 * Scaffold for form cards with a [SimpleFormCardHeader].
 *
 * Use this when the header is the standard [SimpleFormCardHeader]. For custom headers,
 * use the [header] slot overload.
 */
@Composable
internal fun FormCardScaffold(
  isClosable: Boolean,
  onClose: () -> Unit,
  formTypeIdentifier: HospitalFormTypeIdentifier,
  namingConfig: HospitalNamingConfig,
  isSubForm: Boolean,
  modifier: Modifier = Modifier,
  headerActions: @Composable RowScope.() -> Unit = {},
  title: String? = null,
  verticalArrangement: Arrangement.Vertical = Arrangement.spacedBy(DefaultItemSpacing),
  content: @Composable ColumnScope.() -> Unit,
) {
  // Passes isClosable and onClose to the header as its enabled state and click handler, and
  // isSubForm as its flush flag. Title and headerActions go only to the header, so the surface
  // test tag falls back to the slot overload's default title.
  FormCardScaffold(
    modifier = modifier,
    header = {
      SimpleFormCardHeader(
        enabled = isClosable,
        onClick = onClose,
        identifier = formTypeIdentifier,
        config = namingConfig,
        flush = isSubForm,
        title = title,
        titleContent = headerActions,
      )
    },
    isSubForm = isSubForm,
    verticalArrangement = verticalArrangement,
    content = content,
  )
}

/**
 * Scaffold for form cards with a fully custom [header] composable.
 *
 * Handles surface styling (shape, color), content padding, and test tag.
 * The [header] slot replaces [SimpleFormCardHeader] entirely.
 *
 * Use this when you need a custom header.
 */
@Composable
internal fun FormCardScaffold(
  header: @Composable () -> Unit,
  isSubForm: Boolean,
  modifier: Modifier = Modifier,
  title: String? = "form-card-scaffold",
  verticalArrangement: Arrangement.Vertical = Arrangement.spacedBy(DefaultItemSpacing),
  content: @Composable ColumnScope.() -> Unit,
) {
  // For example, isSubForm true gives zero padding at start, end and bottom, while false uses
  // Space.s16 on those three sides.
  val contentPadding = if (isSubForm) SubFormContentPadding else StandardContentPadding
  // No top padding: the header sits directly above the content
  val paddingValues = PaddingValues(start = contentPadding, end = contentPadding, bottom = contentPadding)
  // The test tag is the title, or the fixed tag when title is null. Sub-forms use RectangleShape,
  // while standalone cards use the theme's large shape.
  Surface(
    modifier = modifier.daldaroTestTag(title ?: "form-card-scaffold"),
    color = MaterialTheme.daldaroColors.surface,
    shape = if (isSubForm) RectangleShape else MaterialTheme.shapes.large,
  ) {
    Column(
      modifier = Modifier.fillMaxWidth(),
    ) {
      header()
      // Padding and the caller's arrangement apply only to this inner column, so the header stays
      // outside them and spans the full width.
      Column(
        modifier = Modifier
          .fillMaxWidth()
          .padding(paddingValues),
        verticalArrangement = verticalArrangement,
      ) {
        content()
      }
    }
  }
}

/**
 * Shows a closable card that is not a sub-form, using the first form type identifier, a default
 * naming config and a fixed-size box as content.
 */
@Preview
@Composable
private fun FormCardScaffoldPreview() {
  AppTheme {
    FormCardScaffold(
      isClosable = true,
      onClose = {},
      formTypeIdentifier = HospitalFormTypeIdentifier.entries.first(),
      namingConfig = HospitalNamingConfig(),
      isSubForm = false,
    ) {
      Box(modifier = Modifier.size(100.dp))
    }
  }
}
