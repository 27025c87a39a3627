/*
 * Renders fixed sample lists of category items and the add-category control inside Compose
 * layouts. Each of the three content functions lays out a column padded by 16, left-aligned, with
 * 8 between children. Each surface function wraps its matching content function in a
 * DaldaroSurface painted with the theme surface color. A separate row function draws the add icon
 * beside its label, and none of the item callbacks do anything when triggered.
 */
package de.daldaro.core.mobile.ui.hospital.speechui.formcards.category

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
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.ui.Size
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.typography.LabelMedium
import de.daldaro.core.mobile.ui.voizeicons.add

/** Shared composable content used by the category items. */
internal object ComposableSingletonsCategoryItems {
  @Composable
  fun showRemovableItemsContent() {
    // Returning the Column result only passes through Unit, since the function emits UI rather
    // than producing a value.
    return Column(
        modifier = Modifier.padding(Space.s16),
        verticalArrangement = Arrangement.spacedBy(Space.s8),
        horizontalAlignment = Alignment.Start,
    ) {
      // The callbacks are empty lambdas, so tapping remove changes nothing and the three texts
      // stay as written.
      RemovableCategoryItem(text = "Verhaltensbeschreibung", onRemove = { })
      RemovableCategoryItem(text = "Kontakt Angehörige", onRemove = { })
      RemovableCategoryItem(text = "Nahrungsaufnahme", onRemove = { })
    }
  }

  @Composable
  fun showRemovableItemsSurface() {
    // Delegating to the content function keeps one layout for both forms, so editing the content
    // changes the surface version too.
    return DaldaroSurface(
        color = MaterialTheme.daldaroColors.surface,
    ) {
      showRemovableItemsContent()
    }
  }

  @Composable
  fun showEditableItemsContent() {
    return Column(
        modifier = Modifier.padding(Space.s16),
        verticalArrangement = Arrangement.spacedBy(Space.s8),
        horizontalAlignment = Alignment.Start,
    ) {
      EditableCategoryItem(text = "Verhaltensbeschreibung", onEdit = { })
      EditableCategoryItem(text = "Kontakt Angehörige", onEdit = { })
      EditableCategoryItem(text = "Sturz", onEdit = { })
    }
  }

  @Composable
  fun showEditableItemsSurface() {
    return DaldaroSurface(
        color = MaterialTheme.daldaroColors.surface,
    ) {
      showEditableItemsContent()
    }
  }

  @Composable
  fun showAddButtonContent() {
    return Column(
        modifier = Modifier.padding(Space.s16),
        verticalArrangement = Arrangement.spacedBy(Space.s8),
        horizontalAlignment = Alignment.Start,
    ) {
      // With a single child, the spacedBy arrangement adds no gap here.
      AddCategoryButton(onClick = { })
    }
  }

  @Composable
  fun showAddButtonSurface() {
    return DaldaroSurface(
        color = MaterialTheme.daldaroColors.surface,
    ) {
      showAddButtonContent()
    }
  }

  @Composable
  fun showAddButtonRow() {
    // Vertical padding is a literal 10.dp while horizontal padding uses the Space scale; icon and
    // label sit 4 apart and are centred vertically.
    return Row(
        modifier = Modifier.padding(
            start = Space.s12,
            top = 10.dp,
            end = Space.s12,
            bottom = 10.dp,
        ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(Space.s4),
    ) {
      // The description is resolved during composition, and the icon is tinted with the
      // lowest-emphasis color, one step fainter than the label beside it.
      Icon(
          imageVector = DaldaroIcons.add,
          contentDescription = AddCategoryContentDescription.resolve(),
          modifier = Modifier.size(Size.s20),
          tint = MaterialTheme.daldaroColors.onSurfaceLowestEmphasis,
      )
      LabelMedium(text = AddCategoryButtonLabel, color = MaterialTheme.daldaroColors.onSurfaceLowerEmphasis)
    }
  }
}
