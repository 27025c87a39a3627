/*
 * Renders a measure's remark as a form card. The remark is either a full care report or a
 * free-text comment. MeasureRemarkFormCard picks the card from the remark's variant: a care report
 * goes to CareReportFormCard with its matching validation, and a comment becomes a generic text
 * slot whose speech pipeline comes from the senior-care speech UI composition local. Edits reach
 * the caller's callback wrapped in the UserMeasureRemark variant that matches the remark. A
 * preview lets you switch between both variants and the filling flag inside dummy
 * composition-local providers.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import de.daldaro.core.mobile.speech.editor.utils.DummySpeechTextEditorCompositionLocalProvider
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.previewutils.PreviewControlRow
import de.daldaro.core.mobile.ui.previewutils.PreviewControls
import de.daldaro.core.mobile.ui.seniorcare.speechui.DummySeniorCareSpeechUiContextCompositionLocalProvider
import de.daldaro.core.mobile.ui.seniorcare.speechui.LocalSeniorCareSpeechUiContext
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.CareReportFormCard
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.formCardTitleVerticalSpace
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardTextSlot
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardTextSlotConfig
import de.daldaro.core.shared.forms.DictionarySlotValue.Single
import de.daldaro.core.shared.forms.seniorcare.datamodel.FakeSeniorCareFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm.CareReportForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm.CareReportForm.CategorySlot
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm.CareReportForm.TextSlot
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm.MeasureGroupForm.MeasureForm.MeasureRemark
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation.CareReportValidation
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation.MeasureGroupValidation.MeasureActionValidation.MeasureRemarkValidation
import de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState.UserMeasureGroupForm.UserMeasureRemark
import de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlin.time.Clock

/**
 * The caller must pass a validation of the same variant as a care-report remark; any other variant
 * throws through error(). The filling flag becomes readOnly for the care report and isFilling for
 * the comment slot. A null commentLabel only falls back to a naming-config label in the comment
 * branch.
 */
@Composable
fun MeasureRemarkFormCard(
    measureRemark: MeasureRemark,
    measureRemarkValidation: MeasureRemarkValidation,
    commentLabel: String?,
    formConfig: SeniorCareFormConfig,
    namingConfig: SeniorCareNamingConfig,
    currentDateTime: LocalDateTime,
    filling: Boolean,
    updateUserMeasureRemark: (UserMeasureRemark) -> Unit,
    modifier: Modifier = Modifier
) {
    // The care-report card is shown as an already saved, non-closable card: onClose does nothing,
    // the close pop-up is off, isSaved is true and content padding is zero. The remember keyed on
    // updateUserMeasureRemark rebuilds the wrapping lambda only when the callback itself changes,
    // so onUpdate keeps the same instance across recompositions.
    when (measureRemark) {
        is MeasureRemark.CareReport -> CareReportFormCard(
            formData = measureRemark.careReport,
            currentLocalDate = currentDateTime,
            sharedConfig = formConfig.careReport,
            onUpdate = remember(updateUserMeasureRemark) {
                { form -> updateUserMeasureRemark(UserMeasureRemark.CareReport(form)) }
            },
            onClose = {},
            showClosePopUp = false,
            namingConfig = namingConfig,
            formValidation = (measureRemarkValidation as? MeasureRemarkValidation.CareReport)?.careReport
                ?: error("Expected type CareReport but was $measureRemarkValidation"),
            readOnly = filling,
            isSaved = true,
            modifier = modifier,
            title = commentLabel,
            contentPadding = PaddingValues(0.dp)
        )
        is MeasureRemark.Comment -> {
            // Read from the composition, so a provider for LocalSeniorCareSpeechUiContext has to
            // wrap this card; the preview supplies a dummy one. Its runFinalResultPipeline is
            // passed on as a bound function reference.
            val labels = LocalSeniorCareSpeechUiContext.current
            // The label uses commentLabel when given, otherwise the naming config's measure
            // comment label. The slot is never marked erroneous, and the analytics keys are fixed.
            // The top padding is added after the caller's modifier.
            GenericFormCardTextSlot(
                config = GenericFormCardTextSlotConfig(
                    label = commentLabel ?: namingConfig.forms.measure.comment,
                    value = measureRemark.comment,
                    onUpdate = remember(updateUserMeasureRemark) {
                        { comment: String -> updateUserMeasureRemark(UserMeasureRemark.Comment(comment)) }
                    },
                    analyticsFormKey = "measureGroup",
                    analyticsSlotKey = "comment",
                    isErroneous = false,
                    isFilling = filling,
                    runFinalResultPipeline = labels::runFinalResultPipeline
                ),
                modifier = modifier.padding(top = formCardTitleVerticalSpace)
            )
        }
    }
}

/**
 * Interactive preview in light and dark themes, wrapping both card shapes in dummy providers.
 */
@PreviewLightDark
@Composable
private fun MeasureRemarkFormCardPreview() {
    // Checkbox state that toggles the remark between the comment and care-report shapes and drives
    // both the remark and its validation below.
    var remarkIsComment by remember { mutableStateOf(true) }
    var filling by remember { mutableStateOf(false) }
    // Captured once per composition so the card's current date and the sample report's
    // documentedAt stay equal and do not change on recomposition.
    val currentDateTime = remember { Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()) }
    // Rebuilt on every recomposition from the toggle; the care-report sample has no category
    // selected (Single(null)).
    val measureRemark = if (remarkIsComment) {
        MeasureRemark.Comment(comment = "Comment text")
    } else {
        MeasureRemark.CareReport(
            careReport = CareReportForm(
                text = TextSlot.Result("Care report text", false),
                isImportantForShiftTransition = false,
                isImportantForEmergency = false,
                importantFor24HourReport = false,
                categories = CategorySlot(
                    value = Single(value = null),
                    isFilling = false
                ),
                documentedAt = currentDateTime
            )
        )
    }
    // Chosen to match the remark's variant, because the card throws when a care-report remark gets
    // another validation. For example, unticking "Comment shape" yields a CareReport remark
    // together with a CareReport validation whose four checks are all true.
    val measureRemarkValidation: MeasureRemarkValidation = if (remarkIsComment) {
        MeasureRemarkValidation.Comment
    } else {
        MeasureRemarkValidation.CareReport(
            careReport = CareReportValidation(
                text = true,
                isResidentSelected = true,
                categories = true,
                documentedAt = true
            )
        )
    }
    AppTheme {
        DaldaroSurface(color = MaterialTheme.daldaroColors.surfaceContainer) {
            Column(horizontalAlignment = Alignment.Start, verticalArrangement = Arrangement.Top) {
                PreviewControls {
                    PreviewControlRow(text = "Comment shape") {
                        Checkbox(checked = remarkIsComment, onCheckedChange = { remarkIsComment = it })
                    }
                    PreviewControlRow(text = "Filling") {
                        Checkbox(checked = filling, onCheckedChange = { filling = it })
                    }
                }
                // These providers supply the speech UI context the comment slot reads, plus the
                // speech text editor locals.
                DummySeniorCareSpeechUiContextCompositionLocalProvider {
                    DummySpeechTextEditorCompositionLocalProvider {
                        val formConfig = FakeSeniorCareFormConfig.full
                        val namingConfig = SeniorCareNamingConfig.default
                        val commentLabel = "Comment"
                        // The update callback is a no-op, so edits in the preview do not change
                        // the shown remark. The fixed "Comment" label overrides the naming-config
                        // fallback.
                        MeasureRemarkFormCard(
                            measureRemark = measureRemark,
                            measureRemarkValidation = measureRemarkValidation,
                            commentLabel = commentLabel,
                            formConfig = formConfig,
                            namingConfig = namingConfig,
                            currentDateTime = currentDateTime,
                            filling = filling,
                            updateUserMeasureRemark = {}
                        )
                    }
                }
            }
        }
    }
}
