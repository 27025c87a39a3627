/*
 * Connects the vehicle inspection SDK to a DaldaroCore. It builds the speech-and-form AI, the
 * handsfree manager and the speech button controller from core services, registers them in the
 * core's Koin container, and exposes results and UI state. One inspectionItem state flow drives
 * both the form config and the handsfree context, so setting a new item rebuilds both. A nullable
 * Mode state flow stands for the open modal: collectors launched in init open it on a speech
 * button press, start the form AI when it becomes SPEECH_UI, and close it once handsfree items
 * appear. Property initializers and init blocks run top to bottom, so each member may rely only on
 * members declared above it.
 */
package de.daldaro.sdk.vehicleinspection

import de.daldaro.core.datastore.persistence.DatastoreFactory
import de.daldaro.core.mobile.DaldaroCore
import de.daldaro.core.mobile.datastore.asyncDatastoreFactoryFromCore
import de.daldaro.core.mobile.forms.inspection.InspectionSpeechAndFormAI
import de.daldaro.core.mobile.forms.inspection.inspectionSpeechUIModule
import de.daldaro.core.mobile.forms.inspection.usecase.GetVehicleInspectionFormFeatureFlagsUseCase
import de.daldaro.core.mobile.inspection.catalogs.InspectionCatalogManagerImpl
import de.daldaro.core.mobile.speech.asr.NamedEntitiesProvider
import de.daldaro.core.mobile.speech.editor.SpeechTextEditorManager
import de.daldaro.core.mobile.speech.handsfree.inspection.InspectionHandsfreeManager
import de.daldaro.core.mobile.speech.routing.SpeechButtonRouting
import de.daldaro.core.mobile.speech.tic.InspectionSpeechButtonControllerManager
import de.daldaro.core.mobile.util.logIfFailure
import de.daldaro.core.shared.analytics.Analytics
import de.daldaro.core.shared.analytics.UserAnalytics
import de.daldaro.core.shared.forms.FormAiState
import de.daldaro.core.shared.forms.inspection.InspectionFormAI
import de.daldaro.core.shared.forms.inspection.datamodel.InspectionForm
import de.daldaro.core.shared.forms.session.FormSessionContext
import de.daldaro.core.shared.forms.session.FormSessionManager
import de.daldaro.core.shared.util.logIfFailure
import de.daldaro.core.shared.util.rethrowCancellationException
import de.daldaro.core.shared.util.withContext
import de.daldaro.sdk.api.vehicleinspection.VehicleInspection
import de.daldaro.sdk.api.vehicleinspection.datamodel.VehicleInspectionItem
import de.daldaro.sdk.api.vehicleinspection.datamodel.VehicleInspectionUIResultItem
import de.daldaro.sdk.internal.deviceproperties.SdkDevicePropertiesManager
import de.daldaro.sdk.vehicleinspection.user.UserLocalDataManager
import de.daldaro.sdk.vehicleinspection.user.setHandsfreeManagerSettingsOnUpdate
import de.daldaro.sdk.vehicleinspection.user.setVehicleInspectionHandsfreeSettingsOnUpdate

import kotlin.time.Clock

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.serialization.Serializable

import org.koin.core.module.Module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.createdAtStart
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.core.module.dsl.withOptions
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * catalogManager supplies the date-specific catalogs for both the form config and the handsfree
 * context. Every collector launched in init runs in coroutineScope, which is also the handsfree
 * manager's parent scope, so cancelling it stops them all.
 */
public class VehicleInspectionImpl(
  private val daldaroCore: DaldaroCore,
  sdkDevicePropertiesManager: SdkDevicePropertiesManager,
  public val vehicleInspectionCatalogManager: InspectionCatalogManagerImpl,
  public val catalogManager: InspectionCatalogManagerImpl,
  internal val analytics: Analytics,
  internal val userAnalytics: UserAnalytics,
  datastoreFactory: DatastoreFactory,
  namedEntitiesProvider: NamedEntitiesProvider,
  clock: Clock,
  private val coroutineScope: CoroutineScope,
) : VehicleInspection {
  /**
   * Serializable, so a mode value can be stored or passed on in serialized form.
   */
  @Serializable
  public enum class Mode {
    SPEECH_UI,
    HANDSFREE,
  }

  /**
   * Koin module with the vehicle inspection definitions, loaded into the core's Koin instance.
   */
  public val vehicleInspectionModule: Module =
    module {
      // factoryOf builds a fresh use-case instance on each resolution, with constructor arguments
      // taken from Koin.
      factoryOf(::GetVehicleInspectionFormFeatureFlagsUseCaseImpl) bind
        GetVehicleInspectionFormFeatureFlagsUseCase::class

      // These lambdas read the properties only when Koin first resolves them. That is why
      // inspectionHandsfreeManager, which is declared further down, can be named here, provided
      // nothing resolves it before its initializer has run.
      single { speechAndFormAI }
      single { inspectionHandsfreeManager }
      includes(inspectionSpeechUIModule())
      single { formSessionContext } withOptions {
        bind<FormSessionContext>()
        createdAtStart()
      }
      // singleOf builds one SpeechTextEditorManager from Koin-resolved constructor arguments, and
      // the lazy inject further down returns that same instance.
      singleOf(::SpeechTextEditorManager)
    }
  public val inspectionItem: MutableStateFlow<VehicleInspectionItem?> = MutableStateFlow(null)

  /**
   * Four fixed reason labels offered when an AI error is reported. Their order is the order in
   * which they are listed.
   */
  public val reportAIErrorReasonOptions: List<String> =
    listOf(
      "Worte falsch erkannt",
      "Mangel falsch erkannt",
      "Freihandeingabe falsch",
      "Freitext falsch erkannt",
    )

  /**
   * Uses the default settings, with no replay and no buffer. emit drops a list when nobody
   * collects and otherwise suspends until every subscriber has taken it.
   */
  private val _results = MutableSharedFlow<List<VehicleInspectionUIResultItem>>()

  public override val results: SharedFlow<List<VehicleInspectionUIResultItem>> = _results.asSharedFlow()

  /**
   * Built before speechAndFormAI because that constructor receives it. It holds a reference back
   * to this object, which is still being initialized at this point.
   */
  private val callbacks =
    VehicleInspectionCallbacks(
      impl = this,
    )

  /**
   * Declared before the module is loaded, so the createdAtStart single already has an initialized
   * value to hand out.
   */
  internal val formSessionContext = FormSessionManager(daldaroCore.tracer)

  /**
   * flatMapLatest switches to the newest item's form config, built from the catalogs valid on its
   * inspection date, and cancels the previous one. A null item yields no config and an idle
   * use-case context.
   */
  public val speechAndFormAI: InspectionSpeechAndFormAI =
    InspectionSpeechAndFormAI(
      daldaroCore.modelManager,
      sdkDevicePropertiesManager,
      daldaroCore.asrModelStreamFactoryProvider,
      daldaroCore.recordingsManager,
      daldaroCore.audioManager,
      daldaroCore.analytics,
      daldaroCore.tracer,
      formSessionContext,
      daldaroCore.formEntryManager,
      daldaroCore.userProvider,
      daldaroCore.recordingConsentManager,
      daldaroCore.e2eTestManager,
      formConfig =
        inspectionItem.flatMapLatest { item ->
          if (item == null) {
            emptyFlow()
          } else {
            MobilityInspectionFormConfigFlow(catalogManager.getCatalogsForDate(item.inspectionDate), item)
          }
        },
      useCaseContext =
        inspectionItem.map { item ->
          if (item == null) {
            // Uses map rather than flatMapLatest because each item maps to exactly one state,
            // Active with the item's vehicle metadata.
            FormAiState.Inactive.Idle
          } else {
            FormAiState.Active(InspectionFormAI.UseCaseContext.VehicleInspection(item.toCoreVehicleMetadata()))
          }
        },
      callbacks = callbacks,
      clock = clock,
    )

  init {
    // Must run before speechTextEditorManager is first read. Otherwise the lazy inject would find
    // no definition.
    daldaroCore.koin.loadModules(listOf(vehicleInspectionModule))
  }

  public val speechTextEditorManager: SpeechTextEditorManager by daldaroCore.koin.inject()

  /**
   * The result context follows the newest item: one context per catalog emission for the catalogs
   * valid on its inspection date. A null item gives no context.
   */
  public val inspectionHandsfreeManager =
    InspectionHandsfreeManager(
      handsfreeManager = daldaroCore.handsfreeManager,
      modelManager = daldaroCore.modelManager,
      devicePropertiesManager = sdkDevicePropertiesManager,
      asrModelStreamFactoryProvider = daldaroCore.asrModelStreamFactoryProvider,
      recordingsCreationManager = daldaroCore.recordingsManager,
      recordingConsentManager = daldaroCore.recordingConsentManager,
      audioInputManager = daldaroCore.audioManager,
      datastoreFactory =
        daldaroCore.asyncDatastoreFactoryFromCore(
          pathPrefix = "vehicle-inspection-handsfree-manager",
        ),
      userProvider = daldaroCore.userProvider,
      formEntryManager = daldaroCore.formEntryManager,
      userAnalytics = daldaroCore.userAnalytics,
      analytics = daldaroCore.analytics,
      tracer = daldaroCore.tracer,
      context =
        inspectionItem
          .flatMapLatest { item ->
            if (item == null) {
              emptyFlow()
            } else {
              VehicleInspectionHandsfreeFlow(catalogManager.getCatalogsForDate(item.inspectionDate), item)
            }
          },
      onSubmit = ::submitResult,
      registerPostInitCallback = daldaroCore.postInitializationManager,
      namedEntitiesProvider = namedEntitiesProvider,
      clock = clock,
      parentCoroutineScope = coroutineScope,
    )

  /**
   * Building this reads speechTextEditorManager, which triggers the Koin lookup, so this must come
   * after the module load above.
   */
  public val speechButtonControllerManager: InspectionSpeechButtonControllerManager =
    InspectionSpeechButtonControllerManager(
      speechButtonRouting = daldaroCore.speechButtonRouting,
      inspectionSpeechAndFormAI = speechAndFormAI,
      speechUISpeechTextEditorManager = speechTextEditorManager,
      inspectionHandsfreeManager = inspectionHandsfreeManager,
      coroutineScope = coroutineScope,
    )

  public val userLocalDataManager: UserLocalDataManager =
    UserLocalDataManager(datastoreFactory = datastoreFactory)

  public val speechButtonRouting: SpeechButtonRouting = daldaroCore.speechButtonRouting

  private val _handsfreeActivated: Flow<Boolean> = daldaroCore.handsfreeManager.isActivated

  /**
   * Registered only after inspectionHandsfreeManager exists, so stored user settings are pushed
   * into both the core and the inspection handsfree managers whenever they change.
   */
  init {
    userLocalDataManager.setHandsfreeManagerSettingsOnUpdate(daldaroCore.handsfreeManager)
    userLocalDataManager.setVehicleInspectionHandsfreeSettingsOnUpdate(
      inspectionHandsfreeManager,
    )
  }

  /**
   * A null value means no modal is open. Because this is a StateFlow, setting the value it already
   * holds emits nothing.
   */
  private val activeUiMode = MutableStateFlow<Mode?>(null)

  public val isOpen: Flow<Boolean> = activeUiMode.map { it != null }

  /**
   * The same instance as activeUiMode, so writing mode.value directly skips the no-override rule
   * that open applies.
   */
  public val mode: MutableStateFlow<Mode?> = activeUiMode

  private val _isSpeechButtonPressed = MutableStateFlow(false)
  public val isSpeechButtonPressed: Flow<Boolean> = _isSpeechButtonPressed

  init {
    isSpeechButtonPressed
      .onEach { isPressed ->
        speechButtonRouting.setIsSpeechButtonPressed(isPressed)
        // Suspends until the routing's active flow emits, and reads only its current controller.
        val active = speechButtonRouting.active.first()
        if (isPressed &&
          active == SpeechButtonRouting.SpeechControllerIdentifier.SpeechUI
        ) {
          // override = true, so a press routed to SpeechUI replaces an open HANDSFREE modal. For
          // example, HANDSFREE becomes SPEECH_UI.
          open(Mode.SPEECH_UI, override = true)
        }
      }.launchIn(coroutineScope)

    // The first value collected is the initial null. Since the StateFlow drops equal values,
    // setting SPEECH_UI twice in a row starts the form AI only once.
    mode
      .onEach { newMode ->
        when (newMode) {
          null -> Unit
          Mode.SPEECH_UI -> {
            // Catching here keeps the mode collector alive after a failed start. The error goes
            // through rethrowCancellationException first and is then logged with context.
            runCatching {
              speechAndFormAI.start()
              formSessionContext.setFormEntryLabel("form-session/source", "speech-modal")
            }.exceptionOrNull()?.let { error ->
              error.rethrowCancellationException()
              analytics.logIfFailure(error.withContext("Failed to start speech and form AI"))
            }
          }

          Mode.HANDSFREE -> Unit
        }
      }.launchIn(coroutineScope)
    setupHandsfreeModalAutoClose()
  }

  /**
   * Without override, an already open mode wins. If the current mode is null, open(HANDSFREE) sets
   * HANDSFREE. If the current mode is SPEECH_UI, open(HANDSFREE) keeps SPEECH_UI.
   */
  private fun open(
    mode: Mode,
    override: Boolean = false,
  ) {
    activeUiMode.update { currentMode ->
      when {
        override -> mode

        currentMode == null -> mode

        else -> currentMode
      }
    }
  }

  public fun openHandsfree() {
    // Does not override, so an open speech modal stays open.
    open(mode = Mode.HANDSFREE)
  }

  // Closes the handsfree modal once the handsfree items signal it
  private fun setupHandsfreeModalAutoClose() {
    // distinctUntilChanged passes only changes of the empty flag. Going from one item to two maps
    // true to true and closes nothing. The modal closes only when items go from empty to non-empty
    // while HANDSFREE is open.
    inspectionHandsfreeManager
      .items()
      .map { items -> items.isNotEmpty() }
      .distinctUntilChanged()
      .onEach {
        if (it && mode.value == Mode.HANDSFREE) {
          close()
        }
      }.launchIn(coroutineScope)
  }

  /**
   * Passed to the handsfree manager as onSubmit. It suspends on emit while subscribers are still
   * receiving an earlier list.
   */
  internal suspend fun submitResult(inspectionForms: List<InspectionForm>) {
    val result = convertInspectionFormsToVehicleInspectionResult(inspectionForms)
    _results.emit(result)
  }

  public fun onSpeechButtonPressIn() {
    // Setting the same value again emits nothing, so repeated press-ins are handled once.
    _isSpeechButtonPressed.value = true
  }

  public fun onSpeechButtonPressOut() {
    _isSpeechButtonPressed.value = false
  }

  public fun close() {
    // Closes the modal whatever mode is open. Since isOpen is derived from this state, it becomes
    // false.
    activeUiMode.update { null }
  }

  override suspend fun activateHandsfree() {
    // Lifts suppression on the core handsfree manager first, then stores the active flag in user
    // local data.
    daldaroCore.handsfreeManager.suppress(value = false)
    userLocalDataManager.setIsHandsfreeActive(isHandsfreeActive = true)
  }

  override suspend fun deactivateHandsfree() {
    // Only the stored flag is changed here; the core manager's suppression setting is left as it
    // is.
    userLocalDataManager.setIsHandsfreeActive(isHandsfreeActive = false)
  }

  /**
   * Reads the core handsfree manager's activation state, not the stored flag.
   */
  override val isHandsfreeActivated: Flow<Boolean> get() = _handsfreeActivated

  override fun setInspectionItem(inspectionItem: VehicleInspectionItem) {
    // An item equal to the current one emits nothing, so the form config and the handsfree context
    // are not rebuilt for it.
    this.inspectionItem.update { inspectionItem }
  }
}
