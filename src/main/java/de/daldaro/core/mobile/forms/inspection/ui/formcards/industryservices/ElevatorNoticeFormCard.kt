/*
 * Renders an inspection form card for an elevator notice: it shows the selected catalog notice
 * and, when tapped, ranked alternatives plus a searchable catalog. The only state the card holds
 * itself is the expanded flag. Every choice leaves the card through setValue as a user state
 * carrying the picked id. Submitting is enabled only while the value has a selected catalog
 * notice, and without one the card shows just a message. The private converter turns each
 * ScoredNotice into the ScoredAlternative that the alternatives list takes.
 */
package de.daldaro.core.mobile.forms.inspection.ui.formcards.industryservices

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import de.daldaro.core.mobile.forms.inspection.ui.formcards.Alternatives
import de.daldaro.core.mobile.forms.inspection.ui.formcards.InspectionFormCard
import de.daldaro.core.mobile.forms.inspection.ui.formcards.InspectionFormCardMode
import de.daldaro.core.mobile.forms.inspection.ui.formcards.ScoredAlternative
import de.daldaro.core.mobile.forms.inspection.ui.formcards.searchableList.SearchableListItem
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.components.pills.TextPill
import de.daldaro.core.mobile.ui.typography.BodyMedium
import de.daldaro.core.mobile.ui.typography.TitleSmall
import de.daldaro.core.mobile.util.daldaroTestTag
import de.daldaro.core.shared.forms.inspection.datamodel.UpdateUserState
import de.daldaro.core.shared.forms.inspection.datamodel.industryserviceinspection.ElevatorNoticeCatalog.Notice
import de.daldaro.core.shared.forms.inspection.datamodel.industryserviceinspection.IndustryServiceInspectionForm.ElevatorNoticeValue
import de.daldaro.core.shared.forms.inspection.datamodel.industryserviceinspection.IndustryServiceInspectionForm.ElevatorNoticeValue.ScoredNotice
import de.daldaro.core.ticTestIds.TICTestIDs

@Composable
fun ElevatorNoticeFormCard(
    value: ElevatorNoticeValue,
    setValue: (UpdateUserState.ElevatorInspectionUserState.UserElevatorNoticeValue) -> Unit,
    mode: InspectionFormCardMode,
    catalogItems: List<Notice>,
    modifier: Modifier = Modifier,
) {
    // Remembered across recompositions but not stored in value, so it starts collapsed again
    // whenever the card re-enters composition.
    var expanded by remember { mutableStateOf(false) }

    // animateContentSize smooths the height change when the alternatives open or close.
    InspectionFormCard(
        mode = mode,
        isSubmitEnabled = value.selectedCatalogNotice != null,
        modifier = modifier.animateContentSize(),
    ) {
        // Reading the property into a local val lets the null check smart-cast it for the rest of
        // the block.
        val selectedNotice = value.selectedCatalogNotice
        if (selectedNotice == null) {
            TitleSmall(
                "Keinen passenden Hinweis gefunden.",
                modifier = Modifier.padding(vertical = Space.S8),
            )
            // Leaves the card body early, so with no selected notice there is no toggle row and no
            // way to open the catalog from this card.
            return@InspectionFormCard
        }

        Column(
            modifier = Modifier
                .daldaroTestTag("elevator-notice-form-card")
                .padding(vertical = Space.S12),
            verticalArrangement = Arrangement.spacedBy(Space.S12),
            horizontalAlignment = Alignment.Start,
        ) {
            // The whole row is the tap target, and each tap flips expanded.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { expanded = !expanded },
                horizontalArrangement = Arrangement.spacedBy(Space.S8),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The pill text is a constant and does not change with the selected notice.
                TextPill("712A")
                // The test tag is built from the description, so tests can find the row by the
                // text of the selected notice.
                BodyMedium(
                    selectedNotice.description,
                    modifier = Modifier
                        .daldaroTestTag(TICTestIDs.ElevatorFormCard.Notice.description(selectedNotice.description)),
                )
            }

            if (expanded) {
                // If rankedNotices is null, the elvis returns from the Column lambda, so nothing
                // appears even when expanded, not even the catalog search. An empty list still
                // renders. After a pick, setValue gets the id that Alternatives reports and the
                // list collapses. selectedNoticeId marks the current choice.
                Alternatives(
                    alternatives = value.rankedNotices
                        ?.map { it.toScoredAlternative() }
                        ?: return@Column,
                    onSelect = { id ->
                        setValue(UpdateUserState.ElevatorInspectionUserState.UserElevatorNoticeValue(id))
                        expanded = false
                    },
                    title = "Hinweiskatalog",
                    items = catalogItems.map { item ->
                        SearchableListItem(
                            id = item.id,
                            description = item.description,
                        )
                    },
                    selectedId = value.selectedNoticeId,
                    modifier = Modifier.daldaroTestTag("elevator-notice-form-card-alternatives"),
                )
            }
        }
    }
}

/**
 * converts ScoredNotice to ScoredAlternative
 *
 * @return ScoredAlternative
 */
private fun ScoredNotice.toScoredAlternative(): ScoredAlternative = ScoredAlternative(
    id = id,
    name = catalogNotice.description,
    score = score,
)

@Preview
@Composable
private fun Preview() {
    AppTheme {
        // Uses Simple mode with no-op callbacks and an empty catalog, so when expanded the catalog
        // search has no entries and only the two fixture alternatives can be picked.
        ElevatorNoticeFormCard(
            value = ElevatorNoticeValue.preview(),
            setValue = {},
            mode = InspectionFormCardMode.Simple(onDelete = {}),
            catalogItems = emptyList(),
        )
    }
}
