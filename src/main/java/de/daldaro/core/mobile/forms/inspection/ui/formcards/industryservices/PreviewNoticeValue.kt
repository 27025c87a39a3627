package de.daldaro.core.mobile.forms.inspection.ui.formcards.industryservices

import de.daldaro.core.shared.forms.inspection.datamodel.industryserviceinspection.ElevatorNoticeCatalog
import de.daldaro.core.shared.forms.inspection.datamodel.industryserviceinspection.IndustryServiceInspectionForm.ElevatorNoticeValue

/**
 * Internal preview fixture. The selected notice's id matches the value's selectedNoticeId "noticeId", and the two
 * alternatives are scored 0.9 and 0.8. The card shows the selected description in its row.
 */
internal fun ElevatorNoticeValue.Companion.preview(): ElevatorNoticeValue = ElevatorNoticeValue(
    selectedNoticeId = "noticeId",
    selectedCatalogNotice = ElevatorNoticeCatalog.Notice(
        id = "noticeId",
        noticeCode = "noticeCode",
        description = "Fehlende Abtrennung in der Schachtgrube",
    ),
    rankedNotices = listOf(
        ElevatorNoticeValue.ScoredNotice(
            id = "alternative1",
            score = 0.9f,
            catalogNotice = ElevatorNoticeCatalog.Notice(
                id = "",
                noticeCode = "004a",
                description = "description",
            ),
        ),
        ElevatorNoticeValue.ScoredNotice(
            id = "alternative2",
            score = 0.8f,
            catalogNotice = ElevatorNoticeCatalog.Notice(
                id = "",
                noticeCode = "004b",
                description = "description",
            ),
        ),
    ),
)
