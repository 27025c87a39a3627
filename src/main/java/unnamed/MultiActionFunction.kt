package unnamed

import android.app.ActivityManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import de.peltevia.vivendimobil.common.Global
import de.peltevia.vivendimobil.data.classes.viva.SpeechAssistantType
import de.peltevia.vivendimobil.gui.mitarbeiter.MitarbeiterDaldaroProfile
import de.peltevia.vivendimobil5.R
import de.daldaro.core.mobile.auth.user.UserAuthenticationManagerImpl
import de.daldaro.core.mobile.modelmanager.RemoteModel
import de.daldaro.core.shared.tracing.SpanBuilder

import kotlinx.coroutines.flow.update

/**
 * Single Function1 whose behaviour is picked by caseIndex. argument is fixed at construction and
 * input arrives per call. Each case casts both to fixed types, so a mismatched pair throws
 * ClassCastException when invoked, not when constructed.
 */
class MultiActionFunction(@JvmField val argument: Any?, @JvmField val caseIndex: Int) : Function1<Any?, Any?> {
    /**
     * profil is not stored. This constructor always selects case 17, with dialogBuilder as the
     * captured argument.
     */
    constructor(profil: UserProfileHolder, dialogBuilder: MitarbeiterDaldaroProfile) : this(dialogBuilder, 17)

    override fun invoke(input: Any?): Any? {
        val arg = argument
        when (caseIndex) {
            // Cases 4 and 16 run one step on the captured object with the input and return its
            // result. The other cases besides 15 and 17 are library cases.
            // library case: kotlin.jvm.internal (TypeReference)
            0 -> throw IllegalStateException("unreachable: library case")
            // library case: kotlinx.datetime.format (UnicodeKt)
            1 -> throw IllegalStateException("unreachable: library case")
            // library case: androidx.camera.camera2.impl (UseCaseManager)
            2 -> throw IllegalStateException("unreachable: library case")
            // library case: androidx.camera.camera2.impl (UseCaseManager)
            3 -> throw IllegalStateException("unreachable: library case")
            4 -> return (arg as UserAuthenticationManagerImpl).requiresRestart.update { input as Boolean }
            // library case: de.daldaro.core.shared.forms.inspection (ValidationKt, the private messages of ElevatorDefect)
            5 -> throw IllegalStateException("unreachable: library case")
            // library case: de.daldaro.core.shared.forms.inspection (ValidationKt, the private messages of ElevatorNotice)
            6 -> throw IllegalStateException("unreachable: library case")
            // library case: de.daldaro.core.shared.forms.inspection (ValidationKt, the private messages of DefectValidation)
            7 -> throw IllegalStateException("unreachable: library case")
            // library case: de.daldaro.core.shared.forms.inspection (ValidationKt, the private messages of MileageValidation)
            8 -> throw IllegalStateException("unreachable: library case")
            // library case: de.daldaro.core.shared.forms.inspection (ValidationKt, the private messages of NoteValidation)
            9 -> throw IllegalStateException("unreachable: library case")
            // library case: de.daldaro.core.shared.forms.inspection (ValidationKt, the private messages of NoticeValidation)
            10 -> throw IllegalStateException("unreachable: library case")
            // library case: de.daldaro.core.shared.forms.inspection (ValidationKt, the private messages of TireDataAxleValidation)
            11 -> throw IllegalStateException("unreachable: library case")
            // library case: com.patrykandpatrick.vico.multiplatform.common (ValueWrapperKt)
            12 -> throw IllegalStateException("unreachable: library case")
            // library case: de.daldaro.sdk.vehicleinspection (VehicleInspectionImpl, the module body of vehicleInspectionModule)
            13 -> throw IllegalStateException("unreachable: library case")
            // library case: de.daldaro.core.viewmodel (ViewModelStoreScopeKt)
            14 -> throw IllegalStateException("unreachable: library case")
            15 -> {
                // Case 15 returns true when input differs from the captured value. Boxed equality
                // is used, so 5 vs 5 and null vs null both give false, and null vs 0 gives true.
                val left = input as Int?
                val right = arg as Int?
                return left != right
            }
            16 -> {
                val remoteModel = arg as RemoteModel
                (input as SpanBuilder).setAttribute("modelName", remoteModel.modelName)
                input.setAttribute("actualVersion", remoteModel.actualVersion)
                return Unit
            }
            17 -> {
                val profile = arg as MitarbeiterDaldaroProfile
                val openAssistant = input as Boolean
                // true attaches the assistant UI to this screen and false tears it down. Both
                // paths return Unit.
                if (openAssistant) {
                    // Without a content frame this returns early, and activeAssistant is left
                    // unchanged.
                    val decor = profile.findViewById<FrameLayout>(android.R.id.content) ?: return Unit
                    // The wrapper is inflated only once, so repeated true calls do not stack
                    // duplicate containers. attachToRoot true adds it straight into decor.
                    if (decor.findViewById<View?>(R.id.speechAssistantWrapper) == null) {
                        LayoutInflater.from(profile).inflate(R.layout.speech_assistant_container, decor, true)
                    }
                    val tag = profile.getString(R.string.speech_assistant_fragment_tag)
                    val fragmentManager = profile.supportFragmentManager
                    // The tag lookup keeps a second fragment from being added when true is passed
                    // again.
                    if (fragmentManager.findFragmentByTag(tag) == null) {
                        val speechAssistantFragment = SpeechAssistantFragment(R.layout.speech_assistant_fragment).apply {
                            activityManager = Global.appContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                            assistantVisible = true
                            klientSupplier = { null }
                            einsatzSupplier = { null }
                            assistantManager = Global.speechAssistantManager
                            activeAssistant = Global.speechAssistantManager.activeAssistant
                            assistantVisible = false
                        }
                        // commitNow attaches the fragment synchronously. Its container id is
                        // guaranteed by the inflate above.
                        fragmentManager.beginTransaction().add(R.id.speechAssistantWrapper, speechAssistantFragment, tag).commitNow()
                    }
                    // This is set on every true call, even when the fragment already existed.
                    Global.speechAssistantManager.setActiveAssistant(SpeechAssistantType.DALDARO)
                } else {
                    // Detach from the manager first, then remove the fragment, then remove its
                    // container view. Removing the view first would leave the fragment without its
                    // container.
                    Global.speechAssistantManager.detach(profile)
                    val tag = profile.getString(R.string.speech_assistant_fragment_tag)
                    val fragment = profile.supportFragmentManager.findFragmentByTag(tag)
                    if (fragment != null) {
                        profile.supportFragmentManager.beginTransaction().remove(fragment).commitNow()
                    }
                    // With no content frame only the view cleanup is skipped. Detach and fragment
                    // removal have already run.
                    val decor = profile.findViewById<FrameLayout?>(android.R.id.content) ?: return Unit
                    decor.findViewById<View?>(R.id.speechAssistantWrapper)?.let { decor.removeView(it) }
                }
                return Unit
            }
            // library case: androidx.compose.material3 (WideNavigationRailStateImpl)
            18 -> throw IllegalStateException("unreachable: library case")
            // library case: de.daldaro.core.shared.forms.seniorcare.logic (WoundDevelopmentLogic, the wound filter of getLogicFormFilter)
            19 -> throw IllegalStateException("unreachable: library case")
            // library case: de.daldaro.core.shared.forms.hospital.logic (WoundLogic, the wound filter of getLogicFormFilter)
            else -> throw IllegalStateException("unreachable: library case")
        }
    }
}
