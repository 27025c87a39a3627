/*
 * Shows an elevator inspection form as a defect card or a notice card, and sends the user's edits
 * and deletions to a view model whose parameter is the speech UI mode. The composable gets that
 * view model first. It then wraps the mode with inspectionFormCardMode: submit only calls onDone,
 * and delete dispatches DeleteForm before it calls onDeleted. The form's subtype decides which
 * card is drawn. Each card reads its catalog from the use case's form config, and every change it
 * reports is dispatched with the form state's index so the action can be matched to that position.
 */
package de.daldaro.core.mobile.forms.inspection.ui.formcards.industryservices

import androidx.compose.runtime.Composable
import de.daldaro.core.mobile.forms.inspection.ui.formcards.SpeechUIMode
import de.daldaro.core.mobile.forms.inspection.ui.formcards.inspectionFormCardMode
import de.daldaro.core.shared.forms.inspection.InspectionFormAI
import de.daldaro.core.shared.forms.inspection.datamodel.industryserviceinspection.IndustryServiceInspectionForm
import de.daldaro.core.shared.forms.inspection.datamodel.industryserviceinspection.IndustryServiceInspectionFormConfig
import de.daldaro.core.viewmodel.daldaroViewModel

@Composable
fun ElevatorInspectionFormCard(
    form: IndustryServiceInspectionForm,
    formState: InspectionFormAI.InspectionFormState,
    inspectionUseCase: InspectionFormAI.OutputState.UseCase.IndustryServiceInspection,
    speechUIMode: SpeechUIMode,
    onDone: (() -> Unit)? = null,
    onDeleted: (() -> Unit)? = null,
) {
    // The speech UI mode is the view model's parameter, and the view model uses it to choose how
    // actions are processed.
    val viewModel = daldaroViewModel<ElevatorInspectionFormCardViewModel, SpeechUIMode>(
        param = speechUIMode,
    )
    // Delete dispatches the removal before the caller is told through onDeleted, and submit
    // dispatches nothing.
    val speechUIModeInteractive = inspectionFormCardMode(
        speechUIMode,
        onSubmit = {
            onDone?.invoke()
        },
        onDelete = {
            viewModel.dispatch(
                ElevatorFormCardAction.DeleteForm(
                    form = form,
                    formStateIndex = formState.index,
                ),
            )
            onDeleted?.invoke()
        },
    )
    when (form) {
        is IndustryServiceInspectionForm.ElevatorDefectValue -> {
            // A Generic config gives null, so no defect card is drawn at all. An Elevator config
            // gives the values of its defect catalog map as a list.
            val defects = when (val config = inspectionUseCase.formConfig.config) {
                is IndustryServiceInspectionFormConfig.Elevator -> config.defectCatalog.defects.values.toList()
                IndustryServiceInspectionFormConfig.Generic -> null
            }
            defects?.let {
                // The card can only be edited once the form state is no longer filling.
                ElevatorDefectFormCard(
                    value = form,
                    editable = !formState.isFilling,
                    mode = speechUIModeInteractive,
                    catalog = it,
                    onValueChanged = { userDefect ->
                        viewModel.dispatch(
                            ElevatorFormCardAction.UpdateDefectValue(
                                defectValue = userDefect,
                                inspectionFormStateIndex = formState.index,
                            ),
                        )
                    },
                )
            }
        }

        is IndustryServiceInspectionForm.ElevatorNoticeValue -> {
            // Notices follow the same rule: nothing is drawn unless the config is Elevator.
            val notices = when (val config = inspectionUseCase.formConfig.config) {
                is IndustryServiceInspectionFormConfig.Elevator -> config.noticeCatalog.notices.values.toList()
                IndustryServiceInspectionFormConfig.Generic -> null
            }
            notices?.let {
                ElevatorNoticeFormCard(
                    form,
                    setValue = { noticeValue ->
                        viewModel.dispatch(
                            ElevatorFormCardAction.UpdateNoticeValue(
                                noticeValue = noticeValue,
                                inspectionFormStateIndex = formState.index,
                            ),
                        )
                    },
                    mode = speechUIModeInteractive,
                    catalogItems = it,
                )
            }
        }
    }
}
