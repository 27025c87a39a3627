package de.daldaro.core.mobile.ui.hospital.speechui.formcards

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.HospitalComplexFormCardContent
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.epa.CareAssessmentFormCardContent
import de.daldaro.core.shared.forms.hospital.datamodel.AssessmentConfig
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormConfig
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormValidation
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalNamingConfig
import de.daldaro.core.shared.forms.hospital.datamodel.UpdateUserState
import de.daldaro.core.shared.forms.hospital.datamodel.formTypeIdentifier
import kotlinx.datetime.LocalDateTime

/**
 * Card of an assessment form: the standard form card header, then the questions. A care
 * assessment (epa) shows its rating and yes/no slots; generic and complex assessments show their
 * question groups.
 */
@Composable
internal fun AssessmentFormCard(
    form: HospitalForm.AssessmentForm,
    validation: HospitalFormValidation.AssessmentValidation,
    config: HospitalFormConfig.Assessment,
    onUpdate: (UpdateUserState.UserAssessmentForm) -> Unit,
    onClose: () -> Unit,
    enabled: Boolean,
    time: LocalDateTime,
    namingConfig: HospitalNamingConfig,
    showDeleteButtonWhenOpenedFromConfirmScreen: Boolean,
    modifier: Modifier = Modifier,
) {
    FormCardScaffold(
        isClosable = enabled || showDeleteButtonWhenOpenedFromConfirmScreen,
        onClose = onClose,
        formTypeIdentifier = form.formTypeIdentifier,
        namingConfig = namingConfig,
        isSubForm = false,
        modifier = modifier,
        title = form.assessmentConfig.name,
    ) {
        when (form.assessmentConfig.assessmentType) {
            AssessmentConfig.AssessmentType.CARE_ASSESSMENT ->
                CareAssessmentFormCardContent(
                    form = form,
                    validation = validation,
                    assessment = config,
                    onUpdate = onUpdate,
                )

            AssessmentConfig.AssessmentType.GENERIC,
            AssessmentConfig.AssessmentType.COMPLEX_FORM ->
                HospitalComplexFormCardContent(
                    form = form,
                    validation = validation,
                    onUpdateForm = onUpdate,
                    userFocusedInstant = time,
                )
        }
    }
}
