/*
 * Wraps an assessment form, its validation and the update callback in a HospitalComplexFormAdapter
 * and renders it through the generic ComplexFormCardContent, passing the user-focused time along.
 * A preview builds a one-answer sample form with matching validation inside the app theme and a
 * dummy speech-UI context.
 */
package de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.hospital.speechui.DummyHospitalSpeechUiContextCompositionLocalProvider
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.preview.createPreviewForm
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.preview.createPreviewValidation
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.preview.previewNow
import de.daldaro.core.shared.forms.hospital.datamodel.AssessmentConfig
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormValidation
import de.daldaro.core.shared.forms.hospital.datamodel.UpdateUserState

import kotlinx.datetime.LocalDateTime

@Composable
fun HospitalComplexFormCardContent(
  form: HospitalForm.AssessmentForm,
  validation: HospitalFormValidation.AssessmentValidation,
  onUpdateForm: (UpdateUserState.UserAssessmentForm) -> Unit,
  userFocusedInstant: LocalDateTime,
  modifier: Modifier = Modifier,
) {
  // The adapter is rebuilt only when the form, validation or callback instance changes, so a
  // caller passing a new lambda each recomposition also gets a new adapter each time.
  val adapter = remember(form, validation, onUpdateForm) {
    HospitalComplexFormAdapter(form, onUpdateForm, validation)
  }

  // Rendering sees the form and callback only through the adapter.
  ComplexFormCardContent(
    adapter = adapter,
    time = userFocusedInstant,
    modifier = modifier,
  )
}

@Preview
@Composable
private fun HospitalComplexFormCardContentPreview() {
  val answer = HospitalForm.AssessmentForm.Group.Answer.Dictionary(value = "option-1")
  // The sample form has a single question, "question-1", answered with dictionary value
  // "option-1"; the validation is derived from this form so both describe the same questions.
  val form = createPreviewForm(mapOf(AssessmentConfig.QuestionId("question-1") to answer))
  val validation = createPreviewValidation(form)

  AppTheme {
    DaldaroSurface {
      DummyHospitalSpeechUiContextCompositionLocalProvider {
        // The update callback does nothing, so edits in the preview are not applied.
        HospitalComplexFormCardContent(
          form = form,
          validation = validation,
          onUpdateForm = { },
          userFocusedInstant = previewNow,
        )
      }
    }
  }
}
