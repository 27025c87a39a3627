/*
 * Guides the user through recording spoken names of residents and doctors, one utterance at a
 * time. The chosen person, or everyone when no one is chosen, drives a generator of utterances.
 * Each utterance is emitted, and the flow then waits on nextSignal, which fires when a recording
 * stops or a phrase is skipped. The current utterance is combined with the recording flag, search
 * results and device language to build uiState. In parallel, each non-blank utterance text is
 * passed to the recording manager as its target text.
 */
package de.daldaro.core.mobile.ui.recordingscollection

import androidx.lifecycle.viewModelScope
import de.daldaro.core.mobile.speech.handsfree.HandsfreeManager
import de.daldaro.core.mobile.speech.recording.NameRecordingsCollectionManager
import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import de.daldaro.core.shared.deviceproperties.languageAsFlow
import de.daldaro.core.shared.forms.seniorcare.datamodel.Doctor
import de.daldaro.core.shared.forms.seniorcare.datamodel.Resident
import de.daldaro.core.shared.seniorcare.namecollection.generator.NameCollectionUtteranceGenerator
import de.daldaro.core.shared.ui.UserActionContext
import de.daldaro.core.shared.util.NameUtils
import de.daldaro.core.viewmodel.DaldaroViewModelWithParams
import de.daldaro.textprocessing.toLanguage
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlin.coroutines.coroutineContext

class NameRecordingsCollectionViewModel(
    params: Params,
    private val nameCollectionManager: NameRecordingsCollectionManager,
    private val handsfreeManager: HandsfreeManager,
    private val nameCollectionUtteranceGenerator: NameCollectionUtteranceGenerator,
    private val nameUtils: NameUtils,
    userActionContext: UserActionContext,
    devicePropertiesManager: DevicePropertiesManager,
) : DaldaroViewModelWithParams<
        NameRecordingsCollectionViewModel.Params,
        NameRecordingState,
        NameRecordingAction
        >(userActionContext) {

    companion object {
        /**
         * Utterance count used when one person is selected, still capped by maxUtterances, so a
         * cap of 10 gives 10.
         */
        private const val DEFAULT_SINGLE_UTTERANCE_COUNT = 15
    }

    val residents = params.residents
    val doctors = params.doctors
    val maxUtterances = params.maxUtterances

    data class Params(
        val residents: List<Resident>,
        val doctors: List<Doctor>,
        val maxUtterances: Int,
    )

    // Selection can change only with at least two people in total; with one resident and no
    // doctors it is false, and initialPerson locks onto that resident.
    private val canUpdateSelection = residents.size + doctors.size > 1
    // Null means everyone is selected.
    private val selectedPerson: MutableStateFlow<NameRecordingState.Main.Id?> = MutableStateFlow(initialPerson())
    // The extra buffer slot lets emit return without suspending while the utterance loop is busy
    // handling the previous signal.
    private val nextSignal = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    private val searchQuery = MutableStateFlow("")

    // The lookups use first, so an id missing from both lists throws NoSuchElementException.
    private val selection = selectedPerson.map {
        if (it == null) {
            NameRecordingState.Main.Selection.All(residents, doctors)
        } else {
            when (it.type) {
                NameRecordingState.Main.Id.Type.Resident ->
                     residents.first { r -> r.id == it.id }.let { r ->
                         NameRecordingState.Main.Selection.Single.Resident(r, r.displayName())
                     }
                NameRecordingState.Main.Id.Type.Doctor ->
                     doctors.first { r -> r.id == it.id }.let { r ->
                         NameRecordingState.Main.Selection.Single.Doctor(r, r.displayName())
                     }
            }
        }
    }

    private val currentUtterance =
        selection.transformLatest {
            val selectedResidents: List<Resident>
            val selectedDoctors: List<Doctor>
            val utteranceCount: Int
            when (it) {
                is NameRecordingState.Main.Selection.All -> {
                    selectedResidents = it.residents
                    selectedDoctors = it.doctors
                    // For example, 3 residents plus 2 doctors with maxUtterances 4 gives 4.
                    utteranceCount = (it.residents.size + it.doctors.size).coerceAtMost(maxUtterances)
                }
                is NameRecordingState.Main.Selection.Single.Resident -> {
                    selectedResidents = listOf(it.value)
                    selectedDoctors = emptyList()
                    utteranceCount = DEFAULT_SINGLE_UTTERANCE_COUNT.coerceAtMost(maxUtterances)
                }
                is NameRecordingState.Main.Selection.Single.Doctor -> {
                    selectedResidents = emptyList()
                    selectedDoctors = listOf(it.value)
                    utteranceCount = DEFAULT_SINGLE_UTTERANCE_COUNT.coerceAtMost(maxUtterances)
                }
            }
            // Emit one utterance at a time and wait for the next signal before moving on.
            nameCollectionUtteranceGenerator.generateUtterances(
                selectedResidents,
                selectedDoctors,
            ).forEachIndexed { index, text ->
                emit(UtteranceInfo(text, index, utteranceCount))
                // Suspends until the next recording stop or skip, so the next utterance is emitted
                // only after the user acts.
                nextSignal.first()
            }
        }.stateIn(viewModelScope, started = SharingStarted.Lazily, initialValue = null)

    private val isRecording = nameCollectionManager.isRecording()

    private val searchResults =
        searchQuery.combine(selectedPerson, ::Pair).mapLatest { (searchQuery, selectedPerson) ->
            val names = residents.map { Triple(it.displayName(), it.imageFilePath, it.idModel()) } +
                doctors.map { Triple(it.displayName(), null, it.idModel()) }
            // Runs under mapLatest, so a new query or selection cancels a search that is still in
            // progress.
            names.mapNotNull { item ->
                coroutineContext.ensureActive()
                val (fullName, imagePath, id) = item
                // The currently selected person is left out of the results.
                if (id == selectedPerson) return@mapNotNull null
                if (searchQuery.isBlank()) {
                    NameRecordingState.Main.SearchResult(fullName, imagePath, null, id)
                } else {
                    // For example, the query "anna" in "Frau Anna Berg" gives index 5 and range
                    // 5..9, which marks the match for highlighting.
                    val index = fullName.indexOf(searchQuery, ignoreCase = true)
                    if (index != -1) {
                        NameRecordingState.Main.SearchResult(
                            fullName,
                            imagePath,
                            IntRange(index, searchQuery.length + index),
                            id,
                        )
                    } else {
                        null
                    }
                }
            }
        }

    // combine emits only after every source has emitted once, so Loading is shown until the first
    // utterance arrives.
    override val uiState: StateFlow<NameRecordingState> = combine(
        isRecording,
        currentUtterance.filterNotNull(),
        selection,
        searchResults,
        devicePropertiesManager.languageAsFlow.map { it.toLanguage() },
    ) { isRecording, utteranceInfo, selection, searchResults, language ->
        if (utteranceInfo.max > 0 && utteranceInfo.index >= utteranceInfo.max)
            NameRecordingState.Done
        else
            NameRecordingState.Main(
                isRecording,
                canUpdateSelection,
                selection,
                searchResults,
                utteranceInfo.text,
                utteranceInfo.index + 1,
                utteranceInfo.max,
                language,
            )
    }.stateIn(viewModelScope, started = SharingStarted.Lazily, initialValue = NameRecordingState.Loading)

    // Called while the field initialisers run, so canUpdateSelection must be declared above
    // selectedPerson.
    private fun initialPerson(): NameRecordingState.Main.Id? {
        if (canUpdateSelection) {
            return null
        }
        // Prefers the only resident over a doctor; doctors.first() throws when both lists are
        // empty.
        return residents.firstOrNull()?.idModel() ?: doctors.first().idModel()
    }

    private fun Doctor.displayName() =
        nameUtils.doctorDisplayName(salutation, title, firstName, lastName)

    private fun Resident.displayName() =
        nameUtils.residentDisplayName(salutation, firstName, lastName)

    private fun Resident.idModel() = NameRecordingState.Main.Id(NameRecordingState.Main.Id.Type.Resident, id)
    private fun Doctor.idModel() = NameRecordingState.Main.Id(NameRecordingState.Main.Id.Type.Doctor, id)

    data class UtteranceInfo(val text: String, val index: Int, val max: Int)

    init {
        // Collecting here starts the lazily shared currentUtterance as soon as the view model is
        // created, not only when the UI subscribes.
        currentUtterance.mapNotNull { it?.text }.filter { it.isNotBlank() }
            .onEach {
                nameCollectionManager.setTargetText(it)
            }.launchIn(viewModelScope)
    }

    override suspend fun handleAction(action: NameRecordingAction) {
        when (action) {
            is NameRecordingAction.SearchChanged -> searchQuery.value = action.newQuery.trim()
            is NameRecordingAction.SearchOpened -> searchQuery.value = ""
            is NameRecordingAction.PersonSelected -> selectedPerson.value = action.id
            is NameRecordingAction.SelectionCleared -> selectedPerson.value = null
            is NameRecordingAction.RecordingStarted -> {
                // Hands-free handling is suppressed before listening starts and restored only
                // after listening stops.
                handsfreeManager.suppress(true)
                nameCollectionManager.startListening()
            }
            is NameRecordingAction.RecordingStopped -> {
                nameCollectionManager.stopListening()
                handsfreeManager.suppress(false)
                // Ending a recording also advances to the next utterance, just as a skip does.
                nextSignal.emit(Unit)
            }
            is NameRecordingAction.SkipPhrase -> nextSignal.emit(Unit)
        }
    }
}
