/*
 * Turns the handsfree manager's pending results into modal state and sends the user's choices back
 * to it. Each listed item gets its own flow: errors emit once, and successes follow that item's
 * output state. These flows are merged into one ordered list and combined with the feature flags
 * into uiState. Actions submit, discard or label a result by its id, and an error report is also
 * logged to analytics. The state is shared while collected and kept for five seconds after the
 * last subscriber leaves.
 */
package de.daldaro.core.mobile.inspection

import androidx.lifecycle.viewModelScope
import de.daldaro.core.mobile.forms.inspection.ui.formcards.VehicleInspectionFormFeatureFlags
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.MileageFormCardSupportedUnits
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.mobilityDefectCard.SupportedFixedFields
import de.daldaro.core.mobile.forms.inspection.usecase.GetVehicleInspectionFormFeatureFlagsUseCase
import de.daldaro.core.mobile.speech.handsfree.inspection.InspectionHandsfreeManager
import de.daldaro.core.shared.forms.FormAiState
import de.daldaro.core.shared.ui.UserActionContext
import de.daldaro.core.viewmodel.DaldaroViewModelWithParams
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.WhileSubscribed
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class HandsfreePendingModalViewModel(
    inspectionId: String,
    private val inspectionHandsfreeManager: InspectionHandsfreeManager,
    getFeatureFlagsUseCase: GetVehicleInspectionFormFeatureFlagsUseCase,
    private val userActionContext: UserActionContext,
) : DaldaroViewModelWithParams<
        String,
        HandsfreePendingModalState,
        HandsfreePendingModalAction,
        >(
    userActionContext = userActionContext,
) {
    /**
     * flatMapLatest cancels the per-item flows of the previous list whenever a new list arrives,
     * so dropped items stop being observed.
     */
    private val results = inspectionHandsfreeManager.items()
        .flatMapLatest { items ->
            items.map { item ->
                when (item) {
                    is InspectionHandsfreeManager.Result.Error -> {
                        flowOf(
                            HandsfreePendingModalState.Result.Error(
                                id = item.id,
                                message = item.message
                            )
                        )
                    }

                    is InspectionHandsfreeManager.Result.Success -> {
                        // The try covers only the call to outputState and the chaining of
                        // operators; an exception thrown later, while the flow is being collected,
                        // is not caught here.
                        try {
                            inspectionHandsfreeManager
                                .outputState(item.id)
                                .debounce {
                                    // An error state is held for 500 ms and dropped if a newer
                                    // state arrives in that time, so brief errors don't flash up;
                                    // idle and active states pass at once.
                                    when (it) {
                                        is FormAiState.Inactive.Error -> 500.milliseconds
                                        FormAiState.Inactive.Idle,
                                            is FormAiState.Active -> Duration.ZERO
                                    }
                                }
                                .map { state ->
                                    HandsfreePendingModalState.Result.Success(
                                        result = item,
                                        outputState = state,
                                    )
                                }
                        } catch (exception: Exception) {
                            // Throws CancellationException if this coroutine was cancelled, so a
                            // cancellation is not shown as an error result.
                            currentCoroutineContext().ensureActive()
                            // The fixed text is the fallback when the exception carries no
                            // message.
                            flowOf(
                                HandsfreePendingModalState.Result.Error(
                                    id = item.id,
                                    message = exception.message ?: "Unbekannter Fehler"
                                )
                            )
                        }
                    }
                }.debounce {
                    // A success passes straight through, while an error result waits up to 500 ms.
                    // Because an error's flowOf completes right after its one value, debounce
                    // emits that value when the source completes.
                    when (it) {
                        is HandsfreePendingModalState.Result.Success -> Duration.ZERO
                        is HandsfreePendingModalState.Result.Error -> 500.milliseconds
                    }
                }
            }.combineToList()
        }

    /**
     * combine emits only after both sources have emitted once; until then subscribers see
     * initialValue with no results and the restricted default flags.
     */
    override val uiState = combine(results, getFeatureFlagsUseCase()) { results, features ->
        HandsfreePendingModalState(
            results = results,
            inspectionId = inspectionId,
            featureFlags = features,
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5.seconds),
        initialValue = HandsfreePendingModalState(
            results = emptyList(),
            inspectionId = inspectionId,
            featureFlags = VehicleInspectionFormFeatureFlags(
                supportedFixedFields = SupportedFixedFields.WAS_FIXED_ONLY,
                supportedMileageUnits = MileageFormCardSupportedUnits.KM_ONLY,
                isTMPDefectsSupported = false,
            )
        )
    )

    // Combines the flows into one flow of their latest values, keeping the list order.
    private fun <T> List<Flow<T>>.combineToList(): Flow<List<T>> {
        // Without this, first() would throw on an empty list. It also gives uiState an empty
        // result list when there are no items.
        if (isEmpty()) return flowOf(emptyList())
        // For flows [f1, f2, f3] the fold builds f1 mapped to [a], combined with f2 into [a, b],
        // then with f3 into [a, b, c]. Nothing is emitted until every flow has emitted at least
        // once.
        return this.drop(1).fold(first().map { listOf(it) }) { a, b ->
            a.combine(b) { accumulated, value -> accumulated + value }
        }
    }

    override suspend fun handleAction(action: HandsfreePendingModalAction) {
        when (action) {
            is HandsfreePendingModalAction.FormSessionAction.SubmitResult -> {
                inspectionHandsfreeManager.submit(
                    resultId = action.result.id,
                )
            }

            is HandsfreePendingModalAction.FormSessionAction.DiscardResult -> {
                inspectionHandsfreeManager.discard(
                    resultId = action.result.id,
                )
            }

            is HandsfreePendingModalAction.ReportAIError -> {
                // A missing reason is stored as "-", and the same value is logged below.
                inspectionHandsfreeManager.setFormEntryLabel(
                    resultId = action.result.id,
                    key = "form-session/user-reported-ai-error",
                    value = action.reason ?: "-",
                )

                // This runs only after setFormEntryLabel returns; if that call throws, no
                // analytics event is logged.
                userActionContext.userAnalytics.log(
                    event = "FEATURE_ERROR_REPORT_SUBMIT",
                    properties = mapOf("report" to (action.reason ?: "-"))
                )
            }
        }
    }

}
