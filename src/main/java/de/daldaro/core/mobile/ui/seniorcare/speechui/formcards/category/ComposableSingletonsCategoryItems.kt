/*
 * Renders fixed sample lists of category items inside themed surfaces, plus the inner row used by
 * an add-category control. Each public surface function takes no parameters and wraps one private
 * content function in a DaldaroSurface filled with the theme's surface color. The content
 * functions place their items in a padded, start-aligned column with S8 spacing and pass empty
 * click handlers, so tapping does nothing. AddCategoryRowContent stands apart: it draws an add
 * icon next to a label and is internal to the module.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.category

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import de.daldaro.core.mobile.ui.Size
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.typography.LabelMedium
import de.daldaro.core.mobile.ui.voizeicons.add
import androidx.compose.ui.unit.dp

@Composable
fun EditableCategoryItemsSurface(
) = DaldaroSurface(
  color = MaterialTheme.daldaroColors.surface,
) { EditableCategoryItemsContent() }

@Composable
fun RemovableCategoryItemsSurface(
) = DaldaroSurface(
  color = MaterialTheme.daldaroColors.surface,
) { RemovableCategoryItemsContent() }

@Composable
fun AddCategoryButtonSurface(
) = DaldaroSurface(
  color = MaterialTheme.daldaroColors.surface,
) { AddCategoryButtonContent() }

/**
 * Labels are hard-coded, and the three items stack in one column to show the editable variant
 * together.
 */
@Composable
private fun EditableCategoryItemsContent(
) = Column(
  modifier = Modifier.padding(Space.S16),
  verticalArrangement = Arrangement.spacedBy(Space.S8),
  horizontalAlignment = Alignment.Start,
) {
  EditableCategoryItem(
    label = "Verhaltensbeschreibung",
    onClick = {},
  )
  EditableCategoryItem(
    label = "Kontakt Angehörige",
    onClick = {},
  )
  EditableCategoryItem(
    label = "Sturz",
    onClick = {},
  )
}

@Composable
private fun RemovableCategoryItemsContent(
) = Column(
  modifier = Modifier.padding(Space.S16),
  verticalArrangement = Arrangement.spacedBy(Space.S8),
  horizontalAlignment = Alignment.Start,
) {
  RemovableCategoryItem(
    label = "Verhaltensbeschreibung",
    onClick = {},
  )
  RemovableCategoryItem(
    label = "Kontakt Angehörige",
    onClick = {},
  )
  // This third item differs from the editable list, which shows Sturz in this position.
  RemovableCategoryItem(
    label = "Nahrungsaufnahme",
    onClick = {},
  )
}

@Composable
private fun AddCategoryButtonContent(
) = Column(
  modifier = Modifier.padding(Space.S16),
  verticalArrangement = Arrangement.spacedBy(Space.S8),
  horizontalAlignment = Alignment.Start,
) {
  // A single button still sits in a padded column, so its spacing matches the item lists.
  AddCategoryButton(
    onClick = {},
  )
}

/**
 * The 10.dp vertical padding is a raw value, unlike the Space tokens used elsewhere in this file.
 */
@Composable
internal fun AddCategoryRowContent(
) = Row(
  modifier = Modifier.padding(horizontal = Space.S12, vertical = 10.dp),
  horizontalArrangement = Arrangement.spacedBy(Space.S4),
  verticalAlignment = Alignment.CenterVertically,
) {
  // Icon
  Icon(
    imageVector = DaldaroIcons.add,
    contentDescription = AddCategoryContentDescription.resolve(),
    modifier = Modifier.size(Size.S20),
    tint = MaterialTheme.daldaroColors.onSurfaceLowestEmphasis,
  )

  // Text
  LabelMedium(
    AddCategoryButtonLabel,
    color = MaterialTheme.daldaroColors.onSurfaceLowerEmphasis,
  )
}
