/*
 * Builds the state of an admin settings screen and handles the actions sent from it. Twelve flows
 * are merged into one AdminSettingsState.Content: masked device and app-config properties, device,
 * user and form data, the industry value, its experimental toggles, catalog status and three local
 * MutableStateFlows. dispatch launches each action in the view model's own scope; it either
 * changes one of the local flows, which causes a new state emission, or calls a manager. Compose's
 * remember callbacks cancel that scope when the object leaves composition.
 */
package de.daldaro.sdk.settings

import androidx.compose.runtime.RememberObserver
import de.daldaro.core.mobile.analytics.AnalyticsImpl
import de.daldaro.core.mobile.data.form.FormEntryManager
import de.daldaro.core.mobile.inspection.catalogs.InspectionCatalogManagerImpl
import de.daldaro.core.mobile.settings.SettingsAction
import de.daldaro.core.mobile.settings.model.ExperimentalFeatureToggleData
import de.daldaro.core.mobile.speech.recording.DaldaroRecordingsManager
import de.daldaro.core.mobile.ui.components.settings.util.DevicePropertiesUiMapper
import de.daldaro.core.mobile.util.PasswordMasker
import de.daldaro.core.shared.CoreInfo
import de.daldaro.core.shared.appconfig.AppConfig
import de.daldaro.core.shared.config.PersistentConfig
import de.daldaro.core.shared.device.CoreDeviceManager
import de.daldaro.core.shared.deviceproperties.CoreDevicePropertiesManager
import de.daldaro.core.shared.deviceproperties.getStringDevicePropertyAsFlowOrNull
import de.daldaro.core.shared.deviceproperties.industry
import de.daldaro.core.shared.forms.FeatureToggleUtil
import de.daldaro.core.shared.util.createSupervisedChildScope
import de.daldaro.sdk.BuildKonfig
import de.daldaro.sdk.internal.deviceproperties.SdkDevicePropertiesManager
import de.daldaro.sdk.user.UserManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

internal class AdminSettingsViewModel(
    private val formEntryManager: FormEntryManager,
    private val analyticsImpl: AnalyticsImpl,
    private val recordingsManager: DaldaroRecordingsManager,
    private val coreDevicePropertiesManager: CoreDevicePropertiesManager,
    private val persistentConfig: PersistentConfig,
    private val inspectionCatalogManager: InspectionCatalogManagerImpl?,
    private val devicePropertiesUiMapper: DevicePropertiesUiMapper,
    userManager: UserManager,
    appConfig: AppConfig,
    sdkDevicePropertiesManager: SdkDevicePropertiesManager,
    coreDeviceManager: CoreDeviceManager,
    passwordMasker: PasswordMasker,
    scope: CoroutineScope,
) : RememberObserver {
    /**
     * dispatch launches its work here on the immediate main dispatcher; onAbandoned and
     * onForgotten cancel only this derived scope and not the scope that was passed in.
     */
    private val scope: CoroutineScope = scope.createSupervisedChildScope(Dispatchers.Main.immediate)

    /**
     * OpenAdminTool sets this to an address built from the action's organization and device id,
     * and UrlOpened clears it, so the UI can open it once and then report back.
     */
    private val currentUri: MutableStateFlow<String?> = MutableStateFlow(null)
    /**
     * Close sets this to true and no action sets it back to false.
     */
    private val shouldClose: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * Holds at most one open modal at a time; null means none is shown, and CloseModal restores
     * that.
     */
    private val currentModal: MutableStateFlow<AdminSettingsState.Content.Modal?> =
        MutableStateFlow(null)
    /**
     * A missing industry property throws inside onEach, which fails collection of this flow and,
     * through combine, of state.
     */
    private val industry: Flow<String?> =
        sdkDevicePropertiesManager
            .getStringDevicePropertyAsFlowOrNull("DALDARO_METADATA_INDUSTRY")
            .onEach { if (it == null) error("DALDARO_METADATA_INDUSTRY is not set") }

    /**
     * Property maps pass through passwordMasker before they reach the state, so the screen only
     * sees the masked values.
     */
    private val maskedDeviceProperties: Flow<Map<String, String>> =
        sdkDevicePropertiesManager.properties.map { passwordMasker.mask(it) }

    private val maskedAppConfigProperties: Flow<Map<String, String>> =
        appConfig.properties.map { passwordMasker.mask(it) }

    /**
     * flatMapLatest drops the previous toggle flow whenever the industry value changes. Only
     * "daldaro-senior-care" gets the single form-filling toggle. Every other industry gets an empty
     * list.
     */
    private val experimentalFeatures = industry.flatMapLatest {
        if (it == "daldaro-senior-care") {
            FeatureToggleUtil
                .isEnabledAsFlow(
                    "LLM_ASSESSMENT_FORM_FILLING_ENABLED",
                    "de.daldaro.common.is_llm_assessment_form_filling_enabled",
                    persistentConfig,
                    sdkDevicePropertiesManager,
                )
                .map {
                    // persistentConfigKey matches the second key given to isEnabledAsFlow above,
                    // so a SetExperimentalFeature action carrying this key writes "true" or
                    // "false" under the same key.
                    listOf(
                        ExperimentalFeatureToggleData(
                            title = "Acme-KI für Formulare und Assessments",
                            persistentConfigKey = "de.daldaro.common.is_llm_assessment_form_filling_enabled",
                            checked = it,
                        ),
                    )
                }
        } else {
            flowOf(emptyList())
        }
    }

    /**
     * combine waits until each of the twelve flows has emitted at least once before it builds the
     * first state. Without a catalog manager, flowOf(null) fills that slot, so catalog status
     * stays null.
     */
    val state = combine(
        maskedDeviceProperties,
        coreDeviceManager.deviceId,
        coreDeviceManager.organization,
        userManager.userWithSpeakerId,
        maskedAppConfigProperties,
        formEntryManager.count,
        industry,
        experimentalFeatures,
        inspectionCatalogManager?.status ?: flowOf(null),
        currentUri,
        shouldClose,
        currentModal,
    ) { flows ->
        val maskedDeviceProperties = flows[0] as Map<String, String>
        // The casts read flows by position, so each index must match the argument order of combine
        // above; reordering the arguments without also changing these indices breaks the casts.
        val deviceId = flows[1] as String?
        val organization = flows[2] as String?
        val userWithSpeakerId = flows[3] as UserManager.UserWithSpeakerId?
        val maskedAppConfigProperties = flows[4] as Map<String, String>
        val formEntriesCount = flows[5] as Int
        val industry = flows[6] as String?
        val experimentalFeatures = flows[7] as List<ExperimentalFeatureToggleData>
        val catalogsStatus = flows[8] as InspectionCatalogManagerImpl.UIStatus?
        val currentUri = flows[9] as String?
        val shouldClose = flows[10] as Boolean
        val currentModal = flows[11] as AdminSettingsState.Content.Modal?

        val deviceIndustry =
            industry
        // Both ids become null when no user is present, and buildSections receives them as null.
        val userId = userWithSpeakerId?.user?.id
        val speakerId = userWithSpeakerId?.speakerId

        // The masked properties are mapped to rows both for the sections and for the Content
        // fields below.
        val sectionsArray = AdminSettingsBuilder.buildSections(
            industry = deviceIndustry,
            experimentalFeatures = experimentalFeatures,
            formEntryCount = formEntriesCount,
            userId = userId,
            speakerId = speakerId?.value,
            deviceId = deviceId,
            organization = organization,
            sdkVersion = BuildKonfig.sdkVersion,
            coreVersion = CoreInfo.version,
            deviceProperties = devicePropertiesUiMapper.mapToPropertyRowData(maskedDeviceProperties),
            appProperties = devicePropertiesUiMapper.mapToPropertyRowData(maskedAppConfigProperties),
            catalogStatus = catalogsStatus,
        )

        // showVehicleInspectionSection reads the SDK industry property. The sections use deviceIndustry, which
        // holds the same SDK industry value.
        AdminSettingsState.Content(
            close = shouldClose,
            sections = sectionsArray,
            currentModal = currentModal,
            currentUri = currentUri,
            deviceProperties = devicePropertiesUiMapper.mapToPropertyRowData(maskedDeviceProperties),
            appProperties = devicePropertiesUiMapper.mapToPropertyRowData(maskedAppConfigProperties),
            showVehicleInspectionSection = industry == "daldaro-tuev-kfz",
        )
    }

    /**
     * Each call starts its own coroutine and returns its Job, so suspending manager calls do not
     * block the caller, and two quick dispatches can run at the same time.
     */
    fun dispatch(action: SettingsAction) = scope.launch {
        when (action) {
            is SettingsAction.CustomAction<*> -> when (action.action) {
                // CustomAction values that are not one of these five fall into the else branch and
                // are ignored.
                AdminSettingsAction.Close -> shouldClose.update { true }

                AdminSettingsAction.CloseModal -> currentModal.update { null }

                AdminSettingsAction.ShowAppConfigStatus ->
                    currentModal.update { AdminSettingsState.Content.Modal.APP_CONFIG_STATUS }

                // Without a catalog manager, the safe call makes both catalog actions do nothing.
                AdminSettingsAction.UpdateCatalogs -> inspectionCatalogManager?.updateCatalogs()
                AdminSettingsAction.ResetCatalogs -> inspectionCatalogManager?.deleteCatalogs()
                else -> {}
            }

            // These actions, and the other empty branches below, have no effect in this view
            // model.
            SettingsAction.ClearCache -> {}
            SettingsAction.ExitApp -> {}
            // The models, system check and app-config status screens are not navigated to; they
            // only open as a modal through currentModal.
            SettingsAction.GoToModels ->
                currentModal.update { AdminSettingsState.Content.Modal.MODELS }

            SettingsAction.GoToDataHistory -> {}
            SettingsAction.GoToDataStatistic -> {}
            SettingsAction.GoToDeviceProperties -> {}
            SettingsAction.GoToRecordings -> {}
            SettingsAction.GoToUpdateProcesses -> {}

            is SettingsAction.OpenAdminTool -> currentUri.update {
                "https://admin.acme.example/management/" + action.organization + "/devices/" + action.deviceId
            }

            SettingsAction.ReloadCareRecipients -> {}
            SettingsAction.ReloadIntegrationsInfo -> {}
            SettingsAction.ReloadIntegrationsVersion -> {}
            SettingsAction.DeleteAllData -> {}

            is SettingsAction.DisplayAdminSettings -> {}
            is SettingsAction.EnableDeveloperMode -> {}

            // Like the other modal actions, this replaces whatever modal is open.
            SettingsAction.RunSystemCheck ->
                currentModal.update { AdminSettingsState.Content.Modal.SYSTEM_CHECK }

            is SettingsAction.SetExperimentalFeature ->
                persistentConfig.setConfig(action.key, action.enabled.toString())

            // Syncing goes through the core properties manager, while the shown properties are
            // read from the SDK manager.
            SettingsAction.SyncDeviceProperties -> coreDevicePropertiesManager.updateProperties()

            // The three uploads run in this order: analytics, then forms, then recordings.
            // Recordings are uploaded with ignoreSuppression = true.
            SettingsAction.UploadAllData -> {
                // The three calls run one after another in a single coroutine, so an exception in
                // one skips the uploads after it.
                analyticsImpl.sendAnalytics()
                formEntryManager.upload()
                recordingsManager.uploadRecordings(ignoreSuppression = true)
            }

            SettingsAction.UploadAnalytics -> analyticsImpl.sendAnalytics()
            SettingsAction.UploadForms -> formEntryManager.upload()

            // This removes all form entries, and the count shown in the sections follows
            // formEntryManager.count.
            SettingsAction.DeleteForms -> formEntryManager.deleteAll()

            // Clearing the URI after it is opened stops the same address from being opened again
            // on a later state emission.
            SettingsAction.UrlOpened -> {
                currentUri.update { null }
            }
        }
    }

    /**
     * Compose calls this when remembering never completed, so launched work is stopped here as
     * well.
     */
    override fun onAbandoned() {
        scope.cancel()
    }

    override fun onForgotten() {
        // Called when the object leaves composition; any upload or sync still running from
        // dispatch is cancelled here.
        scope.cancel()
    }

    /**
     * Nothing starts when the object is remembered, because the flows are cold and only run while
     * state is collected.
     */
    override fun onRemembered() {
    }
}
