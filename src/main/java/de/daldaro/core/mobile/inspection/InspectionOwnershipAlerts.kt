/*
 * Two Compose alerts for inspection ownership conflicts, both built on BaseAlert with a list of
 * ModalAction buttons. The caller passes the name of the other editor, shown in the message, and
 * the callbacks the buttons run. One asks whether to take over an inspection someone else is
 * editing. The other reports that another user took it over and leads back to the overview. Each
 * has a preview wrapped in AppTheme.
 */
package de.daldaro.core.mobile.inspection

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.modal.BaseAlert
import de.daldaro.core.mobile.ui.modal.ModalAction

@Composable
fun TakeInspectionOwnershipDialog(
    modifiedBy: String,
    onNoClick: () -> Unit,
    onTakeOwnershipClick: () -> Unit,
) {
    // Cancel comes before the primary take-over action in the list, and declining only calls
    // onNoClick.
    BaseAlert(
        title = "Prüfung übernehmen",
        text = "Diese Prüfung wird gerade von $modifiedBy bearbeitet. Möchtest du die Prüfung übernehmen?",
        actions =
            listOf(
                ModalAction.Cancel(
                    action = onNoClick,
                ),
                ModalAction.Primary(
                    text = "Übernehmen",
                    action = onTakeOwnershipClick,
                ),
            ),
    )
}

@Preview
@Composable
private fun TakeInspectionOwnershipAlertPreview() {
    AppTheme {
        TakeInspectionOwnershipDialog(
            modifiedBy = "Dr. Dre",
            onNoClick = {},
            onTakeOwnershipClick = {},
        )
    }
}

@Composable
fun InspectionOwnershipTakenDialog(
    modifiedBy: String,
    onGoBackClick: () -> Unit,
) {
    // The single primary action is the only button, so onGoBackClick is the one callback this
    // alert can trigger.
    BaseAlert(
        title = "Prüfung übernommen",
        text = "Diese Prüfung wurde von $modifiedBy übernommen.",
        actions =
            listOf(
                ModalAction.Primary(
                    text = "Zur Übersicht",
                    action = onGoBackClick,
                ),
            ),
    )
}

@Preview
@Composable
private fun InspectionOwnershipTakenDialogPreview() {
    AppTheme {
        InspectionOwnershipTakenDialog(
            modifiedBy = "Dr. Dre",
            onGoBackClick = {},
        )
    }
}
