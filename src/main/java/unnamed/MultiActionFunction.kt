package unnamed

import android.app.ActivityManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.camera.camera2.impl.UseCaseManager
import androidx.camera.camera2.pipe.CameraGraph
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.material3.WideNavigationRailStateImpl
import androidx.compose.material3.WideNavigationRailValue
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.ViewModelStore

import com.patrykandpatrick.vico.multiplatform.common.ValueWrapper
import com.patrykandpatrick.vico.multiplatform.common.ValueWrapperKt

import de.peltevia.vivendimobil.common.Global
import de.peltevia.vivendimobil.data.classes.viva.SpeechAssistantType
import de.peltevia.vivendimobil.gui.mitarbeiter.MitarbeiterDaldaroProfile
import de.peltevia.vivendimobil5.R
import de.daldaro.core.mobile.auth.user.UserAuthenticationManagerImpl
import de.daldaro.core.mobile.modelmanager.RemoteModel
import de.daldaro.core.mobile.modelmanager.DaldaroModelManagerImpl
import de.daldaro.core.shared.forms.hospital.logic.WoundLogic
import de.daldaro.core.shared.forms.inspection.MessageDSL
import de.daldaro.core.shared.forms.inspection.ValidationKt
import de.daldaro.core.shared.forms.inspection.datamodel.industryserviceinspection.IndustryServiceInspectionFormValidation
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.MobilityInspectionFormValidation
import de.daldaro.core.shared.forms.seniorcare.datamodel.WoundConfig
import de.daldaro.core.shared.forms.seniorcare.logic.WoundDevelopmentLogic
import de.daldaro.core.shared.tracing.SpanBuilder
import de.daldaro.core.viewmodel.ViewModelStoreScopeKt
import de.daldaro.sdk.vehicleinspection.VehicleInspectionImpl

import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection

import kotlinx.datetime.format.DateTimeFormatBuilder
import kotlinx.datetime.format.UnicodeFormat
import kotlinx.datetime.format.UnicodeKt

import org.koin.core.module.Module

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
            // Cases 0 to 14, 16, 18, 19 and else only forward the captured argument and the input
            // to one static call and return its result.
            0 -> return TypeReference.a(arg as TypeReference, input as KTypeProjection)
            1 -> return UnicodeKt.b(arg as UnicodeFormat.OptionalGroup, input as DateTimeFormatBuilder)
            2 -> return UseCaseManager.a(arg as CameraGraph, input as CameraGraph.Config)
            3 -> return UseCaseManager.c(arg as UseCaseManager, input as CameraGraph.Config)
            4 -> return UserAuthenticationManagerImpl.a(arg as UserAuthenticationManagerImpl, input as Boolean)
            5 -> return ValidationKt.a(arg as IndustryServiceInspectionFormValidation.ElevatorDefect, input as MessageDSL)
            6 -> return ValidationKt.c(arg as IndustryServiceInspectionFormValidation.ElevatorNotice, input as MessageDSL)
            7 -> return ValidationKt.f(arg as MobilityInspectionFormValidation.DefectValidation, input as MessageDSL)
            8 -> return ValidationKt.g(arg as MobilityInspectionFormValidation.MileageValidation, input as MessageDSL)
            9 -> return ValidationKt.d(arg as MobilityInspectionFormValidation.NoteValidation, input as MessageDSL)
            10 -> return ValidationKt.b(arg as MobilityInspectionFormValidation.NoticeValidation, input as MessageDSL)
            11 -> return ValidationKt.e(arg as MobilityInspectionFormValidation.TireDataAxleValidation, input as MessageDSL)
            12 -> return ValueWrapperKt.a(arg as ValueWrapper, input)
            13 -> return VehicleInspectionImpl.b(arg as VehicleInspectionImpl, input as Module)
            14 -> return ViewModelStoreScopeKt.a(arg as ViewModelStore, input as DisposableEffectScope)
            15 -> {
                // Case 15 returns true when input differs from the captured value. Boxed equality
                // is used, so 5 vs 5 and null vs null both give false, and null vs 0 gives true.
                val left = input as Int?
                val right = arg as Int?
                return left != right
            }
            16 -> return DaldaroModelManagerImpl.a(arg as RemoteModel, input as SpanBuilder)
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
                            isAssistantVisible = true
                            klientSupplier = { null }
                            einsatzSupplier = { null }
                            assistantManager = Global.speechAssistantManager
                            useCustomTheme = Global.speechAssistantManager.activeAssistant
                            isAssistantVisible = false
                        }
                        // commitNow attaches the fragment synchronously. Its container id is
                        // guaranteed by the inflate above.
                        fragmentManager.beginTransaction().add(R.id.speechAssistantWrapper, speechAssistantFragment, tag).commitNow()
                    }
                    // This is set on every true call, even when the fragment already existed.
                    Global.speechAssistantManager.activeAssistant = SpeechAssistantType.DALDARO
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
            18 -> return WideNavigationRailStateImpl.Companion.b(arg as AnimationSpec<*>, input as WideNavigationRailValue)
            19 -> return WoundDevelopmentLogic.b(arg as WoundConfig, input as List<Nothing>)
            else -> return WoundLogic.a(arg as de.daldaro.core.shared.forms.hospital.datamodel.WoundConfig, input as List<Nothing>)
        }
    }
}
