package de.daldaro.core.shared.forms.inspection

import de.daldaro.core.shared.forms.FormState
import de.daldaro.core.shared.forms.IndustryFormAI
import de.daldaro.core.shared.forms.UserFormFilter
import de.daldaro.core.shared.forms.getBooleanOrNull
import de.daldaro.core.shared.forms.getHugeDictionaryAlternatives
import de.daldaro.core.shared.forms.getHugeDictionaryOrNull
import de.daldaro.core.shared.forms.getSingleDictionaryOrNull
import de.daldaro.core.shared.forms.getTextOrNull
import de.daldaro.core.shared.forms.inspection.datamodel.InspectionForm
import de.daldaro.core.shared.forms.inspection.datamodel.InspectionFormConfig
import de.daldaro.core.shared.forms.inspection.datamodel.InspectionFormIdentifier
import de.daldaro.core.shared.forms.inspection.datamodel.UpdateUserState
import de.daldaro.core.shared.forms.inspection.datamodel.industryserviceinspection.IndustryServiceInspectionForm
import de.daldaro.core.shared.forms.inspection.datamodel.industryserviceinspection.IndustryServiceInspectionFormConfig
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.MobilityInspectionForm.DefectValue.StandardOrTmpCatalogDefect
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.VehicleInspectionFormConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlin.time.Clock
import kotlin.time.Instant
import unnamed.failArgument
import unnamed.failPrefixed
import unnamed.failState

/**
 * Turns recognized text and the inspection config into form values, rebuilding state as either
 * changes.
 */
public class InspectionFormAI public constructor(
  private val text: Flow<String>,
  private val formConfig: Flow<InspectionFormConfig>,
) : IndustryFormAI<InspectionFormAI.OutputState, UpdateUserState> {
  /**
   * Starts at construction time; replacing the value makes logicState emit again.
   */
  private val timeReference: MutableStateFlow<Instant> = MutableStateFlow(Clock.System.now())
  private val userFormFilters: MutableStateFlow<Map<InspectionFormIdentifier, UserFormFilter>> =
    MutableStateFlow(emptyMap())

  private fun VehicleInspectionFormConfig.getVehicleInspectionCatalogDefect(
    defectId: String,
  ): StandardOrTmpCatalogDefect? {
    return when {
      isDefectTMP(defectId) -> {
        // Only a missing TMP catalog reaches the fallback; getValue throws NoSuchElementException
        // when the catalog exists but lacks defectId.
        val vehicleTMPCatalogDefect = defectCatalogConfig.defectsTMP?.getValue(defectId) ?: run {
          failState("tmp defects not set")
          return null
        }
        StandardOrTmpCatalogDefect.TMP(vehicleTMPCatalogDefect)
      }
      else -> {
        // Standard ids must be in the catalog, since getValue throws for an unknown id.
        val vehicleCatalogDefect = defectCatalogConfig.defects.getValue(defectId)
        StandardOrTmpCatalogDefect.Standard(vehicleCatalogDefect)
      }
    }
  }

  private fun industryServiceInspectionForm(
    formId: de.daldaro.core.shared.forms.FormId,
    formState: FormState.Match,
    useCase: State.UseCase.IndustryServiceInspection,
  ): InspectionForm.IndustryServiceInspection? {
    val value = when (formId) {
      FormId.ElevatorInspection.notice -> {
        val elevatorFormConfig = useCase.formConfig.config
        // The use case may hold another industry config, so each elevator form checks it. If
        // failPrefixed returns, null is returned before any elevator catalog is read.
        if (elevatorFormConfig !is IndustryServiceInspectionFormConfig.Elevator) {
          failPrefixed(elevatorFormConfig, "Expected elevator form config but was ")
          return null
        }

        val noticeId = formState.slots.getHugeDictionaryOrNull(
          IndustryServiceDefectFormSlotID.notice,
        )

        val configuredNotice = noticeId?.let {
          // getValue throws if the recognized notice id is not in the notice catalog. A null slot
          // leaves configuredNotice null instead.
          elevatorFormConfig.noticeCatalog.notices.getValue(
            noticeId,
          )
        }

        // Stays null, not an empty list, when the slot has no alternatives. Every alternative key
        // must exist in the catalog or getValue throws.
        val alternativeNotices =
          formState.slots.getHugeDictionaryAlternatives(IndustryServiceDefectFormSlotID.notice)
            ?.map { (key, score) ->
              IndustryServiceInspectionForm.ElevatorNoticeValue.ScoredNotice(
                noticeId = key,
                content = elevatorFormConfig.noticeCatalog.notices.getValue(key),
                score = score.toFloat(),
              )
            }
        IndustryServiceInspectionForm.ElevatorNoticeValue(
          noticeId = noticeId,
          configuredNotice = configuredNotice,
          alternativesWithScores = alternativeNotices,
        )
      }

      FormId.ElevatorInspection.defect -> {
        val elevatorFormConfig = useCase.formConfig.config
        if (elevatorFormConfig !is IndustryServiceInspectionFormConfig.Elevator) {
          failPrefixed(elevatorFormConfig, "Expected elevator form config but was ")
          return null
        }

        val defectAlternatives =
          formState.slots.getHugeDictionaryAlternatives(IndustryServiceDefectFormSlotID.defect)
            ?.map { (key, value) ->
              IndustryServiceInspectionForm.ElevatorDefectValue.ScoredDefect(
                defectId = key,
                score = value.toFloat(),
                configuredDefect = elevatorFormConfig.defectCatalog.defects.getValue(key),
              )
            }

        val defectId = formState.slots.getHugeDictionaryOrNull(
          IndustryServiceDefectFormSlotID.defect,
        )

        val configuredDefect = defectId?.let {
          elevatorFormConfig.defectCatalog.defects.getValue(
            defectId,
          )
        }
        IndustryServiceInspectionForm.ElevatorDefectValue(
          defectId = formState.slots.getHugeDictionaryOrNull(IndustryServiceDefectFormSlotID.defect),
          configuredDefect = configuredDefect,
          alternativesWithScores = defectAlternatives,
          freeTextDescription = formState.slots.getTextOrNull(
            IndustryServiceDefectFormSlotID.freeTextDescription,
          ) ?: "",
          wasFixedImmediately = formState.slots.getBooleanOrNull(
            IndustryServiceDefectFormSlotID.wasFixedImmediately,
          ) ?: false,
          severity = when (
            val severity = formState.slots.getSingleDictionaryOrNull(
              IndustryServiceDefectFormSlotID.severity,
            )
          ) {
            null -> null
            "DANGEROUS" -> IndustryServiceInspectionForm.ElevatorDefectValue.Severity.DANGEROUS
            "SAFETY_RELEVANT" -> IndustryServiceInspectionForm.ElevatorDefectValue.Severity.SAFETY_RELEVANT
            "MINOR" -> IndustryServiceInspectionForm.ElevatorDefectValue.Severity.MINOR
            "WITHOUT" -> IndustryServiceInspectionForm.ElevatorDefectValue.Severity.WITHOUT
            else -> {
              // An unrecognized severity discards the whole defect form, not just the field,
              // because this return leaves industryServiceInspectionForm.
              failArgument("Unknown severity $severity")
              return null
            }
          },
        )
      }

      else -> {
        // Only the elevator notice and defect form ids are supported; any other id yields null.
        failArgument("Unknown form formId: $formId")
        return null
      }
    }

    return InspectionForm.IndustryServiceInspection(value)
  }

  private fun industryServiceUseCase(
    formConfig: InspectionFormConfig.IndustryServiceInspection,
  ): State.UseCase.IndustryServiceInspection {
    return State.UseCase.IndustryServiceInspection(
      formConfig = formConfig,
    )
  }

  private fun isNoteSpeech(text: String): Boolean {
    // The whole text must equal the word, ignoring case; extra words or surrounding whitespace do
    // not match.
    return "notiz".equals(text, ignoreCase = true)
  }

  private fun isNoticeSpeech(text: String): Boolean {
    return "hinweis".equals(text, ignoreCase = true)
  }

  // Recomputes the logic state whenever the config, text, filters or time reference change.
  private fun logicState(useCaseContext: UseCaseContext): Flow<State> {
    // combine emits only after all four flows have emitted once, so the first State waits for both
    // formConfig and text; the two MutableStateFlows already hold values.
    return combine(formConfig, text, userFormFilters, timeReference) { config, currentText, filters, time ->
      State(useCaseContext, config, currentText, filters, time)
    }
  }
}
