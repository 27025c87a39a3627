package de.daldaro.core.shared.forms.seniorcare.logic

import de.daldaro.anonymization.data.getUniqueRandomNames
import de.daldaro.core.shared.data.form.FormEntryDataV2
import de.daldaro.core.shared.forms.promptconfig.PromptConfiguration
import de.daldaro.core.shared.forms.asSlotId
import de.daldaro.core.shared.forms.seniorcare.datamodel.AssessmentConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.MeasureAction
import de.daldaro.core.shared.forms.seniorcare.datamodel.MeasureConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig
import de.daldaro.core.shared.util.FunctionCacheFlow
import de.daldaro.core.shared.forms.UserFormFilter
import de.daldaro.core.shared.forms.seniorcare.datamodel.FormIdentifier
import de.daldaro.core.shared.forms.seniorcare.datamodel.InternalFormConfig
import de.daldaro.core.shared.util.sha256
import de.daldaro.core.shared.util.toBase64
import de.daldaro.textprocessing.Language
import kotlin.random.Random
import de.daldaro.core.shared.forms.FormAI
import de.daldaro.core.shared.forms.FormMatchingResult
import de.daldaro.core.shared.forms.ContextualClassifierFillingStrategy
import de.daldaro.core.shared.forms.NoopFillingStrategy
import de.daldaro.core.shared.forms.QAFillingStrategy
import de.daldaro.core.shared.forms.ResultValue
import de.daldaro.core.shared.forms.SimilarityFillingStrategy
import de.daldaro.core.shared.forms.SlotState
import de.daldaro.core.shared.forms.Value
import de.daldaro.core.shared.forms.asFormId
import de.daldaro.core.shared.forms.assertSlotStateExists
import de.daldaro.core.shared.forms.filterForm
import de.daldaro.core.shared.forms.setNextRoundState
import de.daldaro.core.shared.forms.setSingle
import de.daldaro.core.shared.forms.withPrefix
import de.daldaro.core.shared.forms.toDateTimeValueOrNull
import de.daldaro.core.shared.forms.toDictionaryValueOrNull
import de.daldaro.core.shared.forms.toMultiDictionaryValueOrNull
import de.daldaro.core.shared.forms.toNumberValueOrNull
import de.daldaro.core.shared.forms.toTextValueOrNull
import de.daldaro.core.shared.forms.datamodel.TimeFrame
import de.daldaro.core.shared.deviceproperties.getBooleanDeviceProperty
import de.daldaro.core.shared.forms.seniorcare.getFormMatchAtIndexOrThrow
import de.daldaro.core.shared.forms.seniorcare.datamodel.Resident
import de.daldaro.core.shared.forms.seniorcare.datamodel.FixationTypeConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFollowUpAction
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareSuggestion
import de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState
import de.daldaro.core.shared.forms.seniorcare.datamodel.adl.AdlGGType
import de.daldaro.core.shared.forms.seniorcare.datamodel.getDateTimeOrTimeFrameStart
import de.daldaro.core.shared.forms.seniorcare.datamodel.getTimeFrame
import de.daldaro.core.shared.forms.seniorcare.datamodel.withForm
import de.daldaro.core.shared.forms.seniorcare.logic.PrimitiveFormLogic.Companion.fromFormInstance
import de.daldaro.core.shared.forms.seniorcare.logic.PrimitiveFormLogic.Companion.fromChoreFormInstance
import de.daldaro.core.shared.forms.seniorcare.logic.PrimitiveFormLogic.Companion.fromDefecationFormInstance
import de.daldaro.core.shared.forms.seniorcare.logic.PrimitiveFormLogic.Companion.fromGroomingFormInstance
import de.daldaro.core.shared.forms.seniorcare.logic.PrimitiveFormLogic.Companion.fromVomitingFormInstance
import de.daldaro.core.shared.forms.seniorcare.logic.PrimitiveFormLogic.Companion.fromWashingFormInstance
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm.HygieneForm
import de.daldaro.modelinference.focuspoint.FocusPoint
import de.daldaro.textprocessing.UnitConfig
import de.daldaro.textprocessing.de.UnitDE
import de.daldaro.tokenization.PreTokenizer
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import de.daldaro.core.shared.forms.FormState
import de.daldaro.core.shared.forms.UserStateManagement
import de.daldaro.core.shared.forms.getLocalDateTime
import de.daldaro.core.shared.forms.getMultiDictionary
import de.daldaro.core.shared.forms.getNumberOrNull
import de.daldaro.core.shared.forms.getSingleDictionaryOrNull
import de.daldaro.core.shared.forms.getTextOrNull
import de.daldaro.core.shared.forms.seniorcare.SeniorCareFormAI
import de.daldaro.core.shared.forms.seniorcare.datamodel.CareGiver
import de.daldaro.core.shared.forms.seniorcare.datamodel.ExtraValue
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm
import de.daldaro.core.shared.forms.seniorcare.logic.CareReportLogic.Companion.fromFormInstance
import de.daldaro.core.shared.tracing.Tracer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

// Emits the measure states built from the group offering participants and the nutrition energy flows.
internal suspend fun FlowCollector<MeasureLogic.State>.emitMeasureStates(
    logic: MeasureLogic,
    isMeasureSpeech: Boolean,
    formConfig: SeniorCareFormConfig,
    measureFormConfig: SeniorCareFormConfig.Measure,
    matchableMeasureGroups: List<MeasureGroup>,
    activeMeasureGroupsOfSelectedResident: List<MeasureGroup>,
    fixationLogicState: FixationLogic.State,
    residents: List<de.daldaro.core.shared.residents.data.Resident>,
    now: LocalDateTime,
    promptConfiguration: PromptConfiguration,
    language: Language,
    claims: List<de.daldaro.core.shared.claims.Claim>,
    isLoadingMeasures: Boolean,
    userFormFilters: Map<dev.icerock.moko.resources.StringResource, MeasureConfigFilterOptions>?,
    followUpActions: List<MeasureFollowUpAction>,
    it: FunctionCacheFlow.Result<MeasureLogic.MeasureResult>,
    matchResult: MeasureLogic.MeasureResult,
    initialMeasureSelection: List<MeasureSelection>,
    usedMeasures: List<MeasureConfig>,
): Unit = emitAll(
    combine(
        logic.groupOfferingsSelectedParticipantIds,
        logic.primitiveFormLogic.medifoxDanNutritionOfferedEnergyFromPlanFlow,
        logic.primitiveFormLogic.medifoxDanNutritionCalculatedConsumedEnergyFlow,
        MeasureStateCombiner(
            logic = logic,
            isMeasureSpeech = isMeasureSpeech,
            formConfig = formConfig,
            measureFormConfig = measureFormConfig,
            matchableMeasureGroups = matchableMeasureGroups,
            activeMeasureGroupsOfSelectedResident = activeMeasureGroupsOfSelectedResident,
            measureResult = it,
            fixationLogicState = fixationLogicState,
            residents = residents,
            now = now,
            promptConfiguration = promptConfiguration,
            language = language,
            claims = claims,
            isLoadingMeasures = isLoadingMeasures,
            userFormFilters = userFormFilters,
            followUpActions = followUpActions,
            matchResult = matchResult,
            initialMeasureSelection = initialMeasureSelection,
            usedMeasures = usedMeasures,
        ),
    )
)
