/*
 * Builds a sample NoticeFormCard for a catalog notice with no list items, null in the fourth slot
 * and one scored alternative, then wraps it in DaldaroSurface for display.
 */
package de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import de.daldaro.core.mobile.forms.inspection.ui.formcards.InspectionFormCardMode
import de.daldaro.core.mobile.forms.inspection.ui.formcards.ScoredAlternative
import de.daldaro.core.mobile.forms.inspection.ui.formcards.searchableList.SearchableListItem
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.components.DaldaroSurface

/**
 * The alternative carries a score of 0.8f. Because the state is a fixed value and the callback is
 * empty, selecting anything in the card does not change what is shown.
 */
internal val noticeFormPreviewContent: @Composable () -> Unit = {
    NoticeFormCard(
        VehicleInspectionFormCardState.NoticeValue(
            "id",
            VehicleInspectionFormCardState.NoticeValue.CatalogNotice("Reifenalter beachten"),
            emptyList<SearchableListItem>(),
            null,
            listOf(ScoredAlternative("alt1", "Alternative Notice", 0.8f)),
        ),
        InspectionFormCardMode.Simple {},
        {},
        false,
        true,
        Modifier.padding(vertical = Space.s16),
    )
}

/**
 * Wraps the notice card in a DaldaroSurface for display.
 */
internal val noticeFormPreview: @Composable () -> Unit = {
    DaldaroSurface { noticeFormPreviewContent() }
}
