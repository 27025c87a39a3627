/*
 * Renders a card that lists the highest-scoring alternatives for the current selection and gives a
 * header button that opens a searchable catalog. The card's rows and the catalog both report
 * choices through the same onSelect callback with an id or code, so the caller owns the selection.
 * The only local state is whether the catalog is showing, which the header button sets and either
 * catalog callback clears. The alternative rows are derived from the inputs and rebuilt only when
 * the alternatives, the selected id or the count changes.
 */
package de.daldaro.core.mobile.forms.inspection.ui.formcards

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import compose.icons.FontAwesomeIcons
import compose.icons.fontawesomeicons.Solid
import compose.icons.fontawesomeicons.solid.ClipboardList

import de.daldaro.core.mobile.forms.inspection.ui.formcards.searchableList.SearchableListItem
import de.daldaro.core.mobile.forms.inspection.ui.formcards.searchableList.SearchableListModal
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.button.OpacityPressable
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.typography.BodyLargeEmphasized
import de.daldaro.core.mobile.ui.typography.TitleSmall
import de.daldaro.core.mobile.util.daldaroTestTag

import kotlin.math.roundToInt

/**
 * The count parameter caps how many rows appear. A negative value makes take throw
 * IllegalArgumentException. A value above the number of candidates shows them all.
 */
@Composable
fun Alternatives(
    alternatives: List<ScoredAlternative>,
    onSelect: (String) -> Unit,
    title: String,
    items: List<SearchableListItem>,
    selectedId: String?,
    modifier: Modifier = Modifier,
    count: Int = 3
) {
    // The flag is held with remember, so it survives recomposition but not removal of this
    // composable; the catalog starts hidden each time the card enters composition.
    var isCatalogModalVisible by remember { mutableStateOf(false) }
    val topAlternatives =
        remember(
            alternatives,
            selectedId,
            count
        ) {
            // Drops the already-selected entry, then sorts by score, highest first, and keeps at
            // most count. For example, with scores A 0.9, B 0.7, C 0.8, D 0.5, selectedId "A" and
            // count 3, the rows are C, B, D. With a null selectedId nothing is filtered out. Ties
            // keep their input order because the sort is stable. An empty result leaves the list
            // column blank while the header still shows.
            alternatives
                .filter { it.id != selectedId }
                .sortedByDescending { it.score }
                .take(count)
        }

    DaldaroSurface(
        modifier = modifier,
        shape = MaterialTheme.shapes.small,
        color = MaterialTheme.daldaroColors.surfaceContainer,
        contentColor = MaterialTheme.daldaroColors.onSurfaceLowEmphasis
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(Space.S20),
            modifier = Modifier.padding(Space.S12)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                BodyLargeEmphasized("Alternativen")
                // The transparent container and zero horizontal padding make the button read as
                // plain icon-and-title text that lines up with the card's right edge.
                Button(
                    onClick = { isCatalogModalVisible = true },
                    colors =
                        ButtonDefaults.buttonColors(
                            containerColor = Color.Transparent,
                            contentColor =
                                MaterialTheme.daldaroColors.onSurfaceLowEmphasis
                        ),
                    contentPadding = PaddingValues(horizontal = 0.dp),
                    modifier = Modifier.daldaroTestTag("catalog-modal-button")
                ) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(Space.S8),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            imageVector = FontAwesomeIcons.Solid.ClipboardList,
                            null,
                            modifier = Modifier.size(Space.S20)
                        )
                        TitleSmall(title)
                    }
                }
            }
            Column(
                verticalArrangement = Arrangement.spacedBy(Space.S16),
                horizontalAlignment = Alignment.Start
            ) {
                // Tapping a row hands its id straight to onSelect. The row then drops out of the
                // list on the next pass, because it now matches selectedId.
                topAlternatives.forEach { alt ->
                    OpacityPressable(
                        onClick = { onSelect(alt.id) },
                        modifier = Modifier.daldaroTestTag("alternative-item")
                    ) {
                        Row(
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.Top,
                            modifier = Modifier.fillMaxWidth()
                        ) {
                            // The weight gives the name all width left over after the percentage.
                            // A long name wraps instead of pushing the score out of the row, and
                            // the top alignment keeps the score level with the name's first line.
                            TitleSmall(
                                alt.name,
                                modifier = Modifier.weight(1f)
                            )
                            // The score is scaled by 100 and rounded to the nearest integer, so
                            // 0.876 shows as "88%".
                            Text(
                                "${(alt.score * 100).roundToInt()}%",
                                fontStyle = FontStyle.Italic,
                                textAlign = TextAlign.End
                            )
                        }
                    }
                }
            }
        }
    }

    // The catalog sits outside the surface, so opening it does not change the card's layout.
    AnimatedVisibility(
        visible = isCatalogModalVisible
    ) {
        // The current selectedId is passed in as the query. A pick calls onSelect and then closes
        // the catalog, while a dismiss only closes it.
        SearchableListModal(
            title = title,
            items = items,
            onQueryChanged = { selectedCode ->
                onSelect(selectedCode)
                isCatalogModalVisible = false
            },
            onDismiss = { isCatalogModalVisible = false },
            query = selectedId
        )
    }
}
