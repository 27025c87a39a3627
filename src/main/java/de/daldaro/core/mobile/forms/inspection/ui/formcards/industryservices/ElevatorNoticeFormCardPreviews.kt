package de.daldaro.core.mobile.forms.inspection.ui.formcards.industryservices

import androidx.compose.runtime.Composable
import de.daldaro.core.mobile.forms.inspection.ui.formcards.InspectionFormCardMode
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.shared.forms.inspection.datamodel.industryserviceinspection.IndustryServiceInspectionForm

@DefaultPreviews
@Composable
private fun NoticeCardPreview() {
    DaldaroSurface {
        // Swipeable mode with no-op callbacks and an empty notice catalog, so only the preview's
        // ranked notices are offered.
        ElevatorNoticeFormCard(
            value = IndustryServiceInspectionForm.ElevatorNoticeValue.preview(),
            setValue = {},
            mode = InspectionFormCardMode.Swipeable(onDelete = {}, onSubmit = {}),
            catalogItems = emptyList(),
        )
    }
}
