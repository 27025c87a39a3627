package de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation
import de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState
import de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig
import kotlinx.datetime.LocalDateTime

/**
 * Shows a measure group whose action records the measure as not needed as a remark card, as the
 * refused and resident-absent contents do; edits are sent as a NotNeeded update of the group.
 */
@Composable
internal fun MeasureFormCardNotNeededContent(
    form: SeniorCareForm.MeasureGroupForm,
    measureForm: SeniorCareForm.MeasureGroupForm.MeasureForm.NotNeeded,
    namingConfig: SeniorCareNamingConfig,
    validation: SeniorCareFormValidation.MeasureGroupValidation.MeasureActionValidation.NotNeeded,
    seniorCareFormConfig: SeniorCareFormConfig,
    time: LocalDateTime,
    isFilling: Boolean,
    onChange: (UpdateUserState.UserMeasureGroupForm) -> Unit,
    modifier: Modifier = Modifier,
) {
    MeasureRemarkFormCard(
        measureRemark = measureForm.remark,
        measureRemarkValidation = validation.remark,
        commentLabel = namingConfig.forms.measure.notNeededReport,
        formConfig = seniorCareFormConfig,
        namingConfig = namingConfig,
        currentDateTime = time,
        filling = isFilling,
        updateUserMeasureRemark = { remark ->
            onChange(
                UpdateUserState.UserMeasureGroupForm(
                    groupId = form.measureGroup.groupId,
                    notNeeded = UpdateUserState.UserMeasureGroupForm.NotNeeded(remark),
                ),
            )
        },
        modifier = modifier,
    )
}
