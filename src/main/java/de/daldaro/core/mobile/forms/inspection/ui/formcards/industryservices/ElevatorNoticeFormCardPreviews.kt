package de.daldaro.core.mobile.forms.inspection.ui.formcards.industryservices

import androidx.compose.runtime.Composable
import de.daldaro.core.mobile.forms.inspection.ui.formcards.InspectionFormCardMode
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.shared.forms.inspection.datamodel.industryserviceinspection.IndustryServiceInspectionForm

@DefaultPreviews
@Composable
private fun NoticeCardPreview() {
    DaldaroSurface {
        // Swipeable mode with no-op callbacks and an empty floor list, so no floor names are
        // offered.
        ElevatorNoticeFormCard(
            elevatorNotice = IndustryServiceInspectionForm.ElevatorNoticeValue.preview(),
            onReplaceElevatorNotice = {},
            cardMode = InspectionFormCardMode.Swipeable(onDismiss = {}, onUpdate = {}),
            selectableFloorNames = emptyList(),
        )
    }
}
