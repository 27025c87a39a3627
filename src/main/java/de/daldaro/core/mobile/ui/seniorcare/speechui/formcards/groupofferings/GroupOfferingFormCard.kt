/*
 * Renders a Compose card for a group offering form, with content chosen by the form's result. With
 * values, it shows offering checkboxes, the participant list with per-resident attendance and
 * comments, a picker for adding residents, and either an add-report button or a nested care report
 * card. With a retryable error, it shows an error box with retry and manual-fill actions. The card
 * never changes the form itself: every edit leaves through onUpdateForm as a partial
 * UpdateUserState.UserGroupOfferingForm, and only the picker's open flag is held locally. Two
 * private helpers turn a picker selection or a single-resident toggle into such an update by
 * splitting ids between planned participants (form.participantIds) and additional ones.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.groupofferings

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Checkbox
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.speech_ui_formcard_group_offering_add_report_label
import de.daldaro.core.mobile.generated.resources.speech_ui_formcard_group_offering_add_residents_label
import de.daldaro.core.mobile.generated.resources.speech_ui_formcard_group_offering_filling_failed
import de.daldaro.core.mobile.generated.resources.speech_ui_formcard_group_offering_filling_failed_offline
import de.daldaro.core.mobile.generated.resources.speech_ui_formcard_group_offering_residents_label
import de.daldaro.core.mobile.speech.editor.utils.DummySpeechTextEditorCompositionLocalProvider
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.button.Button
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.components.pickers.MultiSelectPickerModal
import de.daldaro.core.mobile.ui.previewutils.PreviewControlRow
import de.daldaro.core.mobile.ui.previewutils.PreviewControls
import de.daldaro.core.mobile.ui.seniorcare.speechui.DummySeniorCareSpeechUiContextCompositionLocalProvider
import de.daldaro.core.mobile.ui.seniorcare.speechui.LocalSeniorCareSpeechUiContext
import de.daldaro.core.mobile.ui.seniorcare.speechui.fakeResidents
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.CareReportFormCard
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.FormCardScaffold
import de.daldaro.core.mobile.ui.speechui.views.RetryableFormErrorBox
import de.daldaro.core.mobile.ui.typography.meaninglessTypography
import de.daldaro.core.mobile.ui.uitext.Resource
import de.daldaro.core.mobile.ui.uitext.UiText
import de.daldaro.core.mobile.ui.uitext.toUiText
import de.daldaro.core.shared.forms.seniorcare.datamodel.FakeSeniorCareFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.MeasureConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.Resident
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm.GroupOfferingForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation
import de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState
import de.daldaro.core.shared.forms.seniorcare.datamodel.formTypeIdentifier
import de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

import kotlin.time.Clock

import org.jetbrains.compose.ui.tooling.preview.Preview

/**
 * File-level resource handles, turned into display strings with resolve() inside composition,
 * where the current locale is available.
 */
private val ResidentsPickerTitle: Resource = Res.string.speech_ui_formcard_group_offering_residents_label.toUiText()
private val AddResidentLabel: Resource = Res.string.speech_ui_formcard_group_offering_add_residents_label.toUiText()
private val FillingFailed: Resource = Res.string.speech_ui_formcard_group_offering_filling_failed.toUiText()
private val FillingFailedOffline: Resource = Res.string.speech_ui_formcard_group_offering_filling_failed_offline.toUiText()

@Composable
fun GroupOfferingFormCard(
  form: GroupOfferingForm,
  config: SeniorCareFormConfig,
  validation: SeniorCareFormValidation.GroupOfferingValidation,
  namingConfig: SeniorCareNamingConfig,
  residents: List<Resident>,
  isEditMode: Boolean,
  currentDateTimeLocal: LocalDateTime,
  onUpdateForm: (UpdateUserState.UserGroupOfferingForm) -> Unit,
  onRetryFillingForm: () -> Unit,
  isLoading: Boolean,
  isEnabled: Boolean,
  modifier: Modifier = Modifier
) {
  // Local UI state only: opening or closing the picker sends no form update. remember keeps the
  // flag across recompositions but not when the card leaves composition.
  val openParticipantsPicker = remember { mutableStateOf(false) }

  val speechUiContext = LocalSeniorCareSpeechUiContext.current
  // Starts as true until the context's flow emits, so the error box shows the normal message
  // first; the value is read only in the RetryableError branch.
  val isOnline = speechUiContext.isOnline.collectAsState(true)

  // Edit mode drives the scaffold's enabled flag and isEnabled drives its expansion, while a click
  // on the card itself calls onRetryFillingForm.
  FormCardScaffold(
    enabled = isEditMode,
    onClick = onRetryFillingForm,
    identifier = form.formTypeIdentifier,
    config = namingConfig,
    expanded = isEnabled,
    modifier = modifier,
  ) {
    // Binding the result to a local val lets Kotlin smart-cast it inside each branch, so the
    // Values fields are read from one consistent snapshot.
    when (val result = form.result) {
      is GroupOfferingForm.Result.Values -> {
        if (openParticipantsPicker.value) {
          // Example: a resident with id "resident-1", lastName "Mustermann" and firstName "Max"
          // becomes "resident-1" to "Mustermann, Max". If two residents share an id, associate
          // keeps the later one.
          val residentOptions = residents.associate {
            it.id to "${it.lastName}, ${it.firstName}"
          }
          // The preselection is the union of planned and additional selections. Each change hands
          // the whole new set to generateBulkUpdate, which splits it again, so the picker never
          // needs to know which list an id came from.
          MultiSelectPickerModal(
            title = ResidentsPickerTitle.resolve(),
            onDismiss = { openParticipantsPicker.value = false },
            options = residentOptions,
            selection = result.selectedParticipantIds.toSet() + result.selectedAdditionalParticipantIds.toSet(),
            onSelectionChanged = { updatedParticipants ->
              onUpdateForm(
                generateBulkUpdate(
                  updatedParticipants,
                  form,
                ),
              )
            },
          )
        }

        // With no offerings, the header and the bordered list are both skipped rather than shown
        // empty.
        if (form.offerings.isNotEmpty()) {
          Text(
            text = namingConfig.forms.groupOffering.offeringSelection.uppercase(),
            color = MaterialTheme.daldaroColors.onSurfaceLowEmphasis,
            style = MaterialTheme.meaninglessTypography.xxxSmallBoldWide,
          )
          DaldaroSurface(
            shape = MaterialTheme.shapes.small,
            border = BorderStroke(1.dp, MaterialTheme.daldaroColors.outline),
          ) {
            Column {
              form.offerings.forEachIndexed { index, offering ->
                GroupOfferingOffering(
                  text = offering.name,
                  checked = offering.id in result.selectedOfferingIds,
                  enabled = isEditMode,
                  onCheckedChange = { isSelected ->
                    onUpdateForm(
                      UpdateUserState.UserGroupOfferingForm(
                        selectedOfferings = (if (isSelected) {
                          // Working on a set makes the toggle idempotent: adding an id already
                          // present, or removing one that is absent, yields the same ids.
                          // Duplicates are dropped, and the resulting order may differ from the
                          // incoming list.
                          result.selectedOfferingIds.toSet() + offering.id
                        } else {
                          result.selectedOfferingIds.toSet() - offering.id
                        }).toList(),
                      ),
                    )
                  },
                )
                // Dividers go only between rows, so the last row has none and a single offering
                // has none at all.
                if (index != form.offerings.lastIndex) {
                  HorizontalDivider()
                }
              }
            }
          }
        }

        Text(
          text = namingConfig.forms.groupOffering.participants.uppercase(),
          color = MaterialTheme.daldaroColors.onSurfaceLowEmphasis,
          style = MaterialTheme.meaninglessTypography.xxxSmallBoldWide,
        )
        DaldaroSurface(
          shape = MaterialTheme.shapes.small,
          border = BorderStroke(1.dp, MaterialTheme.daldaroColors.outline),
        ) {
          Column {
            // Planned participants plus residents that were added on top of them
            val residentsToDisplay = residents
              .filter { it.id in form.participantIds || it.id in result.selectedAdditionalParticipantIds }
            // Rows follow the order of the residents list, not the selection lists. A planned
            // participant who is not selected still appears here, unchecked, because the filter
            // uses form.participantIds rather than selectedParticipantIds.
            residentsToDisplay.forEachIndexed { index, resident ->
              GroupOfferingParticipant(
                resident = resident,
                isFilling = resident.id in result.selectedParticipantIds || resident.id in result.selectedAdditionalParticipantIds,
                isAdditional = resident.id in result.selectedAdditionalParticipantIds,
                comment = result.comments[resident.id] ?: "",
                onFillingChange = { _ ->
                  onUpdateForm(
                    generateResidentSelectionToggleUpdate(
                      residentId = resident.id,
                      result = result,
                    ),
                  )
                },
                onCommentChange = { newComment ->
                  onUpdateForm(
                    UpdateUserState.UserGroupOfferingForm(
                      comment = UpdateUserState.UserGroupOfferingForm.Comment(
                        participantId = resident.id,
                        comment = newComment,
                      ),
                    ),
                  )
                },
                isLoading = isLoading,
                isCommentRequired = form.isCommentForAdditionalRequired,
                isFillingRequired = form.isCommentForNotAttendingRequired,
              )
              // Same rule as the offerings list: a divider after every row except the last.
              if (index != residentsToDisplay.lastIndex) {
                HorizontalDivider()
              }
            }
          }
        }
        // The click toggles the flag rather than only setting it, so a second press closes a
        // picker that is already open. The picker's own dismiss always sets the flag to false.
        Button(
          text = AddResidentLabel.resolve(),
          color = MaterialTheme.daldaroColors.surfaceContainer,
          contentColor = MaterialTheme.daldaroColors.onSurfaceLowEmphasis,
          contentPadding = PaddingValues(Space.S12, Space.S2),
          stroke = BorderStroke(0.dp, Color.Unspecified),
          iconSpacing = Space.S8,
          shape = CircleShape,
          modifier = Modifier.align(Alignment.CenterHorizontally),
          onClick = { openParticipantsPicker.value = !openParticipantsPicker.value },
          icon = { Icon(Icons.Default.Add, contentDescription = null) },
        )

        // Transitions run whenever form.groupReport changes by equality, which covers switching
        // between the add button and the report card and also replacing one report value with
        // another.
        AnimatedContent(
          targetState = form.groupReport,
        ) { groupReport ->
          if (groupReport == null) {
            // The button only signals the manual add. The report card replaces it once the updated
            // form comes back with a non-null groupReport.
            Button(
              text = addReportLabel(namingConfig).resolve(),
              onClick = {
                onUpdateForm(
                  UpdateUserState.UserGroupOfferingForm(
                    isGroupCareReportManuallyAdded = true,
                  ),
                )
              },
              icon = { Icon(Icons.Default.Add, contentDescription = null) },
              modifier = Modifier.fillMaxWidth()
            )
          } else {
            // This card needs validation.groupReport to be present whenever groupReport is; if it
            // is null, error() throws IllegalStateException during composition. Edits to the
            // report are wrapped whole into a group offering update as careReportForm.
            CareReportFormCard(
              formData = groupReport,
              currentLocalDate = currentDateTimeLocal,
              sharedConfig = config.careReport,
              title = namingConfig.forms.groupOffering.groupReport,
              contentPadding = PaddingValues(0.dp),
              formValidation = validation.groupReport
                ?: error("Group report validation must not null when group report is present"),
              onUpdate = {
                onUpdateForm(
                  UpdateUserState.UserGroupOfferingForm(
                    careReportForm = it,
                  ),
                )
              },
              onClose = {},
              showClosePopUp = isEditMode,
              readOnly = false,
              isSaved = true,
              namingConfig = namingConfig,
            )
          }
        }
      }

      is GroupOfferingForm.Result.RetryableError -> {
        // Retry calls speechUiContext.manuallyRerunFormAI, not the onRetryFillingForm callback
        // that the scaffold's click uses.
        RetryableFormErrorBox(
          message = FillingFailed.resolve(),
          onRetry = speechUiContext::manuallyRerunFormAI,
          onFillManually = {
            // Resets all comments and selections back to the planned participants
            form.participantIds.forEach {
              // This sends one update per planned participant followed by one selection update, in
              // that order. For example, two planned participants produce three calls: two empty
              // comments, then selections reset to both of them with no offerings and no
              // additional residents.
              onUpdateForm(
                UpdateUserState.UserGroupOfferingForm(
                  comment = UpdateUserState.UserGroupOfferingForm.Comment(
                    participantId = it,
                    comment = "",
                  ),
                ),
              )
            }
            onUpdateForm(
              UpdateUserState.UserGroupOfferingForm(
                selectedParticipants = form.participantIds,
                selectedOfferings = emptyList(),
                selectedAdditionalParticipants = emptyList(),
              ),
            )
          },
          isOnline = isOnline.value,
          offlineMessage = FillingFailedOffline.resolve(),
        )
      }
    }
  }
}

/**
 * The group report name from the naming config is passed as the argument of the localized label.
 */
private fun addReportLabel(namingConfig: SeniorCareNamingConfig): UiText =
  Res.string.speech_ui_formcard_group_offering_add_report_label.toUiText(namingConfig.forms.groupOffering.groupReport)

// Splits the picked residents into planned participants and additional participants
private fun generateBulkUpdate(
  updatedParticipants: Set<String>,
  form: GroupOfferingForm,
): UpdateUserState.UserGroupOfferingForm {
  // Example: planned {a, b} and picked {b, c} give selectedParticipants [b] and
  // selectedAdditionalParticipants [c]; a is dropped from the selection but stays in the plan. An
  // empty pick clears both lists.
  val participantsInForm = form.participantIds.toSet()
  val newParticipantsInForm =
    updatedParticipants.intersect(participantsInForm)
  val newAdditionalParticipants = updatedParticipants - participantsInForm
  return UpdateUserState.UserGroupOfferingForm(
    selectedParticipants = newParticipantsInForm.toList(),
    selectedAdditionalParticipants = newAdditionalParticipants.toList(),
  )
}

/**
 * Computes the update for one participant row from the current result alone, ignoring the
 * checkbox's reported value, so every tap flips the resident's state.
 */
private fun generateResidentSelectionToggleUpdate(
  residentId: String,
  result: GroupOfferingForm.Result.Values,
): UpdateUserState.UserGroupOfferingForm = when {
  // This check runs first, so a resident found in both lists is removed only from the additional
  // list. List minus removes just the first occurrence of the id.
  residentId in result.selectedAdditionalParticipantIds -> UpdateUserState.UserGroupOfferingForm(
    selectedAdditionalParticipants = (result.selectedAdditionalParticipantIds - residentId).toList(),
  )

  // This branch removes a planned resident from the selection while leaving form.participantIds
  // untouched, so the row stays visible, unchecked.
  residentId in result.selectedParticipantIds -> UpdateUserState.UserGroupOfferingForm(
    selectedParticipants = (result.selectedParticipantIds - residentId).toList(),
  )

  else -> UpdateUserState.UserGroupOfferingForm(
    selectedParticipants = (result.selectedParticipantIds + residentId).toList(),
  )
}

/**
 * Interactive preview: the two checkboxes switch between the Values and RetryableError results and
 * set isFilling, which feeds both the result's filling flag and the card's edit mode.
 */
@Preview
@Composable
private fun GroupOfferingFormCardPreview() {
  var isError by remember { mutableStateOf(false) }
  var isFilling by remember { mutableStateOf(false) }
  // Remembered so that the timestamp stays fixed across recompositions triggered by the preview
  // checkboxes.
  val currentDateTimeLocal = remember { Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()) }
  // The form is rebuilt on every recomposition, so toggling isError or isFilling immediately
  // changes the result the card receives.
  val form = GroupOfferingForm(
    participantIds = listOf("resident-1", "resident-2"),
    offerings = listOf(
      MeasureConfig.MeasureConfigForm.GroupOfferingConfigForm.Offering("offering-1", "Angebot 1"),
      MeasureConfig.MeasureConfigForm.GroupOfferingConfigForm.Offering("offering-2", "Angebot 2"),
    ),
    false,
    true,
    true,
    result = if (isError) {
      GroupOfferingForm.Result.RetryableError
    } else {
      // resident-1 is planned and selected, while resident-2 is planned but also listed as
      // additional, so the participant rows show both the planned and the additional state.
      GroupOfferingForm.Result.Values(
        selectedParticipantIds = listOf("resident-1"),
        selectedAdditionalParticipantIds = listOf("resident-2"),
        selectedOfferingIds = listOf("offering-1"),
        comments = mapOf("1" to "Kommentar 1", "2" to "Kommentar 2"),
        isFilling,
      )
    },
    groupReport = null,
  )
  // Validation is computed from the same form, so validation.groupReport matches the null
  // groupReport and the report card's error() is never reached here.
  val validation = form.validate(FakeSeniorCareFormConfig.full, "resident-1", currentDateTimeLocal)
  val residents = listOf(
    Resident(
      id = "resident-1",
      room = "101",
      null,
      salutation = "Herr",
      firstName = "Max",
      lastName = "Mustermann",
      gender = Resident.Gender.MALE,
    ),
    Resident(
      id = "resident-2",
      room = "101",
      null,
      salutation = "Frau",
      firstName = "Erika",
      lastName = "Mustermann",
      gender = Resident.Gender.FEMALE,
    ),
  )
  // The previews wrap the card in AppTheme so the MaterialTheme colors, shapes and typography used
  // by the card resolve.
  AppTheme {
    DaldaroSurface(
      color = MaterialTheme.daldaroColors.surfaceContainer,
    ) {
      Column {
        // The control rows sit above the card and modify only this preview's remembered state.
        PreviewControls {
          PreviewControlRow(
            text = "Has error",
          ) {
            Checkbox(
              checked = isError,
              onCheckedChange = { isError = it },
            )
          }

          PreviewControlRow(
            text = "Is filling",
          ) {
            Checkbox(
              checked = isFilling,
              onCheckedChange = { isFilling = it },
            )
          }
        }
        // The dummy providers supply LocalSeniorCareSpeechUiContext, which the card reads for
        // isOnline and the retry action, plus the text-editor locals.
        DummySeniorCareSpeechUiContextCompositionLocalProvider {
          DummySpeechTextEditorCompositionLocalProvider {
            // onUpdateForm does nothing here, so taps on offerings, participants or the picker are
            // not reflected back into the form.
            GroupOfferingFormCard(
              form = form,
              config = FakeSeniorCareFormConfig.full,
              validation = validation,
              namingConfig = SeniorCareNamingConfig.default,
              residents = residents,
              isEditMode = isFilling,
              currentDateTimeLocal = currentDateTimeLocal,
              onUpdateForm = {},
              onRetryFillingForm = {},
              isLoading = true,
              isEnabled = false,
              modifier = Modifier.padding(16.dp),
            )
          }
        }
      }
    }
  }
}

/**
 * Static preview of the error branch only: the result is fixed to RetryableError, so no checkboxes
 * are needed.
 */
@Preview
@Composable
private fun GroupOfferingFormCardErrorPreview() {
  val currentDateTimeLocal = remember { Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()) }
  // All fake residents are planned participants, so "fill manually" would send one comment reset
  // for each of them.
  val form = GroupOfferingForm(
    participantIds = fakeResidents.map { it.id },
    offerings = listOf(
      MeasureConfig.MeasureConfigForm.GroupOfferingConfigForm.Offering("offering-1", "Angebot 1"),
      MeasureConfig.MeasureConfigForm.GroupOfferingConfigForm.Offering("offering-2", "Angebot 2"),
    ),
    false,
    true,
    true,
    result = GroupOfferingForm.Result.RetryableError,
    groupReport = null,
  )
  // Validated with the first fake resident's id as the second argument, matching the form built
  // just above.
  val validation = form.validate(FakeSeniorCareFormConfig.full, fakeResidents.first().id, currentDateTimeLocal)
  val residents = fakeResidents
  AppTheme {
    DummySeniorCareSpeechUiContextCompositionLocalProvider {
      DummySpeechTextEditorCompositionLocalProvider {
        // Edit mode is off and the update callback does nothing, so only the error box's rendering
        // is shown.
        GroupOfferingFormCard(
          form = form,
          config = FakeSeniorCareFormConfig.full,
          validation = validation,
          namingConfig = SeniorCareNamingConfig.default,
          residents = residents,
          isEditMode = false,
          currentDateTimeLocal = currentDateTimeLocal,
          onUpdateForm = {},
          onRetryFillingForm = {},
          isLoading = true,
          isEnabled = false,
        )
      }
    }
  }
}
