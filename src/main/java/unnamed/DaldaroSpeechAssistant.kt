/*
 * Bridges the app's speech-assistant interface to the daldaro senior-care SDK. Building an
 * instance initialises the SDK and gives it a user, so every later call finds a ready SDK. init()
 * then sets up, once per instance, collectors for handsfree state, results and onboarding, plus
 * the SDK data callbacks for the modules that are enabled; each callback is handled by
 * DaldaroSyncLambda or VitalDataLambda, chosen by an index. attach and detach add and remove the
 * speech-button fragment in a host activity. setUserContext, which only the task's top activity
 * may use, builds a DaldaroConfiguration and pushes it to the SDK.
 */
package unnamed

import android.app.ActivityManager
import android.view.View
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.core.util.Supplier
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.coroutineScope
import de.peltevia.vivendimobil.common.Global
import de.peltevia.vivendimobil.data.classes.Einsatz
import de.peltevia.vivendimobil.data.classes.GeschlechtEnum
import de.peltevia.vivendimobil.data.classes.Klient
import de.peltevia.vivendimobil.data.classes.UserSetting
import de.peltevia.vivendimobil.data.classes.VitalwertArt
import de.peltevia.vivendimobil.data.classes.VitalwertArtTyp
import de.peltevia.vivendimobil.data.classes.helper.PersonComparator
import de.peltevia.vivendimobil.data.classes.speechAssistant.SpeechAssistantObserver
import de.peltevia.vivendimobil.data.classes.speechAssistant.SpeechAssistantResult
import de.peltevia.vivendimobil.data.classes.speechAssistant.SpeechAssistentInterface
import de.peltevia.vivendimobil5.R
import de.daldaro.sdk.api.DaldaroSDK
import de.daldaro.sdk.api.DaldaroSDKIndustry
import de.daldaro.sdk.api.DaldaroSDKInitContext
import de.daldaro.sdk.api.seniorcare.SeniorCareSpeechButtonUI
import de.daldaro.sdk.api.seniorcare.DaldaroConfiguration
import de.daldaro.sdk.api.seniorcare.datamodel.Shifts
import de.daldaro.sdk.api.seniorcare.datamodel.DaldaroResident
import de.daldaro.sdk.api.seniorcare.datamodel.DaldaroResidentGender
import de.daldaro.sdk.api.seniorcare.datamodel.formconfig.SeniorCareFormConfig
import de.daldaro.sdk.api.seniorcare.datamodel.fixation.FixationTypeConfig
import de.daldaro.sdk.api.seniorcare.datamodel.fluidintake.FluidIntake
import de.daldaro.sdk.api.seniorcare.datamodel.measure.DaldaroMeasure
import de.daldaro.sdk.api.seniorcare.datamodel.positioning.Positioning
import de.daldaro.sdk.api.seniorcare.datamodel.sis.SisConfig
import de.daldaro.sdk.api.seniorcare.datamodel.vital.VitalEntry
import de.daldaro.sdk.api.seniorcare.datamodel.vital.VitalWarning
import de.daldaro.sdk.api.seniorcare.onboarding.GlucoseUnit
import de.daldaro.sdk.api.seniorcare.onboarding.OnboardingConfig
import de.daldaro.sdk.api.seniorcare.onboarding.OnboardingType
import de.daldaro.sdk.api.seniorcare.onboarding.ResidentData
import de.daldaro.sdk.api.user.User
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Connects the app to the daldaro SDK. The SDK is created and given a user while this instance is
 * built, so every later call finds a ready SDK.
 */
class DaldaroSpeechAssistant(global: Global) : SpeechAssistentInterface {

    /**
     * Kotlin runs property initialisers and init blocks top to bottom, so this line has to stay
     * above the init block that calls sdk.setUser.
     */
    private val sdk = DaldaroSDK.init(DaldaroSDKInitContext(global), DaldaroSDKIndustry.SENIOR_CARE)
    /**
     * Every callback registration and flow collector in this class goes through this one manager.
     */
    val speechManager = sdk.seniorCare.seniorCareSpeechManager

    init {
        // This first user carries only the employee id; updateDaldaroUser later replaces it with a
        // user that also has first and last name.
        sdk.setUser(User(AppServices.hashFilter.getMitarbeiterId().toString()))
    }

    val formConfigFactory = VitalFormConfigFactory

    /**
     * The flow collectors started in init() run in this scope, on the main dispatcher.
     */
    private val coroutineScope = MainScope()

    private var daldaroConfiguration: DaldaroConfiguration? = null
    /**
     * Filled on the first setUserContext call and then reused. Because the check is for emptiness,
     * an empty client list is loaded again on every call.
     */
    @JvmField var residents = mutableListOf<DaldaroResident>()

    val speechListener = DaldaroMeasureConverter(this)

    /**
     * Starts as false. isFeatureEnabled is the same LiveData object, so both names always see the
     * same value.
     */
    val handsfreeActiveState = MutableLiveData(false)
    private val fragmentContainerId: Int = R.id.daldaroFragment

    /**
     * The string "activity" is the value of Context.ACTIVITY_SERVICE; setUserContext uses this
     * manager to find the task's top activity.
     */
    private val activityManager: ActivityManager = Global.appContext.getSystemService("activity") as ActivityManager

    /**
     * Reads the lateinit mActivity, so it throws UninitializedPropertyAccessException until
     * setUserContext has accepted an activity; hostActivity returns null instead.
     */
    val activity: FragmentActivity
        get() = mActivity

    private lateinit var mActivity: BaseActivity

    /** The activity set by setUserContext, or null before it. */
    val hostActivity: BaseActivity?
        get() = if (::mActivity.isInitialized) mActivity else null

    val sdkEventListener = SpeechAssistantFormMapper(this)

    val isFeatureEnabled = handsfreeActiveState
    private var observers = listOf<SpeechAssistantObserver>()

    val callbackMap = ConcurrentHashMap<Any, Any>()
    val requestCounter = AtomicInteger(0)

    override fun addObserver(observer: SpeechAssistantObserver?) {
        if (observer == null) return
        // The list is replaced rather than changed, so a notifyObservers loop running over the old
        // list is not disturbed. Adding an observer twice lists it twice.
        observers = observers + observer
    }

    override fun attach(activity: BaseActivity, bottomPadding: Float, backdropBackgroundColor: Int) {
        val fm = activity.supportFragmentManager
        val tag = activity.getString(R.string.daldaro_fragment_tag)
        // A tagged fragment already present means this activity is attached, so repeated calls add
        // nothing.
        if (fm.findFragmentByTag(tag) == null) {
            val fragment = SeniorCareSpeechButtonUI()
            this.speechButtonUi = fragment
            val ta = fm.beginTransaction()
            val buttonUiManager = fragment.seniorCareButtonUIManager
            // bottomPadding is in pixels and is converted to dp; for example, 168 px on a
            // density-3.0 screen gives Dp(56).
            buttonUiManager.setSpeechButtonBottomPadding(
                    Dp(bottomPadding / Global.appContext.resources.displayMetrics.density))
            // The blue colour is used in the day theme and the blue-grey colour in the night
            // theme.
            if (!Global.appContext.resources.getBoolean(R.bool.themeNightMode)) {
                buttonUiManager.setSpeechButtonColor(Color(21, 101, 192, 255))
            } else {
                buttonUiManager.setSpeechButtonColor(Color(84, 110, 122, 255))
            }
            ta.add(fragmentContainerId, fragment, tag)
            // Allows the add even after the activity has saved its state, but then the add is not
            // kept if the state is restored.
            ta.commitAllowingStateLoss()
            val rootView = activity.findViewById<View>(fragmentContainerId)
            ViewCompat.setOnApplyWindowInsetsListener(
                    rootView,
                    BottomInsetsListener(bottomPadding, activity, fragment)
            )
            // Asks for a fresh insets dispatch, so the listener runs now instead of waiting for
            // the next inset change.
            ViewCompat.requestApplyInsets(rootView)
            // The collector runs in the fragment's lifecycle scope, so it stops when the fragment
            // is destroyed.
            speechButtonUi?.lifecycle?.coroutineScope?.launch { collectSpeechUiOpen(fragment, this@DaldaroSpeechAssistant) }
        }
    }

    /**
     * Sets the user logged in to the app as the daldaro SDK user, or clears the SDK user when the app is closed.
     */
    private fun updateDaldaroUser(isAppOpen: Boolean) {
        if (isAppOpen) {
            val user = AppServices.hashFilter.getCurrentBenutzer()
            if (user != null) {
                // An employee id of null becomes the SDK user id "0"; when there is no current
                // user, the SDK user stays unchanged.
                sdk.setUser(User(user.iMitarbeiter?.toString() ?: "0", user.Vorname, user.Name))
            }
        } else {
            sdk.setUser(null)
        }
    }

    override fun closeApp() {
        updateDaldaroUser(false)
        // runBlocking holds the calling thread until handsfree has been switched off, and this
        // happens after the SDK user is cleared.
        runBlocking { HandsfreeToggleAction(false, this@DaldaroSpeechAssistant)() }
    }

    override fun detach(activity: BaseActivity) {
        val fm = activity.supportFragmentManager
        val tag = activity.getString(R.string.daldaro_fragment_tag)
        val fragment = fm.findFragmentByTag(tag)
        if (fragment != null && fragment is SeniorCareSpeechButtonUI) {
            val rootView = activity.findViewById<View>(fragmentContainerId)
            // The insets listener is removed before the fragment goes, so no inset callbacks reach
            // a removed fragment.
            rootView?.let { ViewCompat.setOnApplyWindowInsetsListener(it, null) }
            val ta = fm.beginTransaction()
            ta.remove(fragment)
            speechButtonUi = null
            ta.commitAllowingStateLoss()
        }
    }

    var sessionStarted = false
    var einsatz: Einsatz? = null



    /**
     * Each of these guard flags is set before the work it guards, so if that work throws, a later
     * init() call skips it rather than retrying.
     */
    var handsfreeCollected = false
    var onboardingInitialized = false
    var resultsCollected = false
    @JvmField var formConfig: SeniorCareFormConfig? = null

    var initialized = false

    var callbacksRegistered = false

    var speechButtonUi: SeniorCareSpeechButtonUI? = null

    override fun init() {
        // Runs on every init() call, so the SDK user always matches the app user who is currently
        // logged in.
        updateDaldaroUser(true)


        if (!handsfreeCollected) {
            handsfreeCollected = true
            speechManager.isHandsfreeActivated
                .onEach(HandsfreeToggleLambda(this))
                .launchIn(coroutineScope)
        }
        val handsfreeEnabled = AppServices.userSettingsWriter.getBoolSetting(UserSetting.UserSettingType.DaldaroHandsfreeEnable, false)
        // The stored handsfree setting, false when missing, is applied on every init() call, and
        // the thread is held until the toggle finishes.
        runBlocking { HandsfreeToggleAction(handsfreeEnabled, this@DaldaroSpeechAssistant)() }

        // Module flags are checked only on the first call; a flag that changes later neither adds
        // nor removes callbacks.
        if (!callbacksRegistered) {
            callbacksRegistered = true
            if (PflegeConfigHelper.hasEinsatzMassnahmen()) {
                if (EinsatzRules.isVereinfachteReg()) {
                    // A new handler is built on each SDK call, and its Any? result is cast; a
                    // result of the wrong type throws ClassCastException inside the SDK call.
                    speechManager.configurationManager.setGetMeasuresForResidentCallback { DaldaroSyncLambda(this, 1)(it) as List<DaldaroMeasure> }
                }
            }
            // The second DaldaroSyncLambda argument chooses the handler. Index 0 of the same class
            // collects results further below.
            speechManager.configurationManager.setGetFormConfigForResidentCallback { DaldaroSyncLambda(this, 2)(it) as SeniorCareFormConfig? }
            if (AppContext.vitalSignsModule.isFlagSet()) {
                // Index 0 of VitalDataLambda returns the vital entries and index 1 returns the
                // warning for the same resident id and type.
                speechManager.configurationManager.setGetVitalsOfTypeForResidentCallback { id, type -> VitalDataLambda(this, 0)(id, type) as List<VitalEntry> }
                speechManager.configurationManager.setGetVitalWarningOfTypeForResidentCallback { id, type -> VitalDataLambda(this, 1)(id, type) as VitalWarning? }
            }
            if (AppContext.movementPlanModule.isFlagSet()) {
                speechManager.configurationManager.setGetPositioningsForResidentCallback { DaldaroSyncLambda(this, 3)(it) as List<Positioning> }
            }
            if (AppContext.balanceSheetModule.isFlagSet()) {
                speechManager.configurationManager.setGetFluidIntakeForResidentCallback { DaldaroSyncLambda(this, 4)(it) as FluidIntake? }
            }
            if (AppContext.restraintLogModule.isFlagSet()) {
                speechManager.configurationManager.setGetFixationTypeConfigsForResidentCallback { DaldaroSyncLambda(this, 5)(it) as List<FixationTypeConfig> }
            }
            // The SIS callback needs both SIS modules enabled.
            if (AppContext.sisSurveyModule.isFlagSet() && AppContext.sisCompletionModule.isFlagSet()) {
                speechManager.configurationManager.setGetSisConfigForResidentCallback { DaldaroSyncLambda(this, 6)(it) as SisConfig }
            }
            // The submit validation callback is registered whatever modules are enabled.
            speechManager.configurationManager.setValidationOnSubmitCallback { DaldaroSyncLambda(this, 7)(it) as String? }
        }

        if (!resultsCollected) {
            resultsCollected = true
            // Each result the SDK emits goes to the index-0 handler of DaldaroSyncLambda.
            speechManager.results
                .onEach { DaldaroSyncLambda(this@DaldaroSpeechAssistant, 0)(it) }
                .launchIn(coroutineScope)
        }


        if (!onboardingInitialized) {
            onboardingInitialized = true
            // initialize onboarding if not already done so:
            val allResidents = (AppServices.contactFilter.loadAllWithAddresses(false) as MutableList<Klient>)

            // The unit is MG_PER_DL unless the blood-sugar record's Einheit is exactly "mmol/l". A
            // missing record, a null unit or "mmol/L" with a capital L also gives MG_PER_DL,
            // because the comparison is case-sensitive.
            val bloodSugarUnit = GlucoseUnit.MG_PER_DL.takeIf {
                val bloodSugarArt = AppServices.vitalwertFilter.dao.findById(VitalwertArtTyp.Blutzucker.id) as VitalwertArt?
                bloodSugarArt?.Einheit != "mmol/l"
            } ?: GlucoseUnit.MMOL_PER_LITER

            // HOME_CARE is chosen when the app has Einsatz or Sitzungen, otherwise INPATIENT.
            val onboardingType = if (PflegeConfigHelper.hasEinsatzOrSitzungen()) OnboardingType.HOME_CARE else OnboardingType.INPATIENT

            sdk.seniorCare.onboardingManager.setConfig(
                OnboardingConfig(
                    allResidents.map {
                        // A first name "X" with second first name "Y" becomes "X Y", and an empty
                        // second name adds nothing. Any gender other than Weiblich maps to MALE.
                        ResidentData(
                            "${it.Vorname}${if (!it.ZweiterVorname.isNullOrEmpty()) " ${it.ZweiterVorname}" else ""}",
                            it.Name,
                            if (it.Geschlecht == GeschlechtEnum.Weiblich) DaldaroResidentGender.FEMALE else DaldaroResidentGender.MALE,
                        )
                    },
                    bloodSugarUnit,
                    onboardingType
                )
            )
            sdk.seniorCare.onboardingManager.isOnboardingActive()
                .onEach(BooleanUpdateSuspendLambda(this))
                .launchIn(coroutineScope)
        }
        // This is reached only when no earlier step threw, so isInitialized() stays false after a
        // failed first call.
        initialized = true
    }

    override fun isInitialized() = initialized

    /**
     * Has no initial value, so isOpen() holds null until a value is set.
     */
    val openState = MutableLiveData<Boolean>()

    override fun isOpen(): LiveData<Boolean> = openState

    /**
     * Observers are asked in order of adding. The first one that returns true ends the loop; with
     * no observers, or when none returns true, the result is false.
     */
    override fun notifyObservers(result: SpeechAssistantResult): Boolean {
        observers.forEach {
            if (it.onResult(result)) {
                return true
            }
        }
        return false
    }

    override fun removeObserver(observer: SpeechAssistantObserver?) {
        if (observer == null) return
        // minus removes only the first occurrence, so an observer added twice stays listed once.
        observers = observers - observer
    }

    override fun setUserContext(n: BaseActivity, klient: Supplier<Klient>?, einsatz: Supplier<Einsatz>?) {
        // A null supplier or a null value gives null.
        val kin = klient?.get()
        val currentEinsatz = einsatz?.get()

        val thisActivity = n.componentName.className
        // Looks at the first app task only. With no tasks the name is null, the comparison below
        // fails and the call does nothing.
        val topActivityName = activityManager.appTasks.getOrNull(0)?.taskInfo?.topActivity?.className

        // only the activity on top of the task may set the context
        if (thisActivity != topActivityName) return

        // This is the only place mActivity is set, so activity and hostActivity reflect the last
        // top activity that was accepted.
        this.mActivity = n
        this.einsatz = currentEinsatz

        // assemble internal configuration if not already done so:
        if (residents.isEmpty()) {
            // Clients are sorted by PersonComparator; each carries its external id as a string and
            // its current room number, or null when there is none.
            residents =
                (AppServices.contactFilter.loadAllWithAddresses(false) as MutableList<Klient>).apply { sortWith(PersonComparator()) }.map {
                    DaldaroResident(
                        it.externalId.toString(),
                        it.Vorname,
                        it.Name,
                        if (it.Geschlecht == GeschlechtEnum.Weiblich) DaldaroResidentGender.FEMALE else DaldaroResidentGender.MALE,
                        it.Anrede,
                        AppServices.verlaufFilter.findCurrentRoom(it.externalId)?.ZimmerNummer
                    )
                }.toMutableList()
        }
        if (formConfig == null) {
            // Created once with a null argument and reused on later calls.
            formConfig = formConfigFactory.createSeniorCareFormConfig(null)
        }

        // The resident id is null when there is no client, and the third argument is true only
        // when there is no Einsatz.
        val configuration = DaldaroConfiguration(
            formConfig!!,
            kin?.let { kin.externalId.toString() },
            this.einsatz == null,
            residents,
            Shifts.default()
        )

        daldaroConfiguration = configuration

        // The configuration is pushed to the SDK on every accepted call, even when residents and
        // formConfig were reused.
        speechManager.configurationManager.setConfiguration(configuration)
    }

}
