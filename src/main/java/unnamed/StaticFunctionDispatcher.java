/*
 * Gathers many one-argument callbacks into a single Kotlin Function1, and the kind fixed at
 * construction picks the callback. Each case casts the argument and forwards it to one static or
 * companion function. These cover form update callbacks, semantics and graphics-layer blocks, Ktor
 * client and JSON configuration blocks, anchored-drag helpers, navigation and surface setup.
 * Nothing beyond kind is stored, so the kind alone decides which function receives the argument.
 */
package unnamed;

import android.content.Context;
import android.view.SurfaceView;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.foundation.AndroidExternalSurface_androidKt;
import androidx.compose.foundation.gestures.AnchoredDraggableDefaults;
import androidx.compose.foundation.gestures.AnchoredDraggableKt;
import androidx.compose.foundation.gestures.AnchoredDraggableState;
import androidx.compose.material3.internal.AccessibilityServiceStateProvider_androidKt;
import androidx.compose.material3.internal.AccessibilityUtilKt;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.input.pointer.PointerType;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.lifecycle.Lifecycle;
import androidx.navigation.ActivityNavigator;

import de.daldaro.core.mobile.device.activationrequest.ActivationRequestManager;
import de.daldaro.core.mobile.speech.alignerencoder.AlignerEncoder;
import de.daldaro.core.mobile.ui.components.achievements.AchievementPopupKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.addassessment.AddAssessmentModalKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.AbsenceFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.adl.AdlGGFormCardKt;
import de.daldaro.core.shared.analytics.AnalyticsKeysCollectorImpl;
import de.daldaro.core.shared.analytics.upload.AnalyticsUploader;
import de.daldaro.core.shared.forms.seniorcare.datamodel.AssessmentConfig;
import de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState;
import de.daldaro.core.shared.forms.seniorcare.logic.adl.AdlFormsLogic;
import de.daldaro.sdk.settings.AdminSettingsScreenKt;
import de.daldaro.sdk.settings.AdminSettingsState;

import io.ktor.client.HttpClientConfig;
import io.ktor.client.plugins.DefaultRequest;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.json.JsonBuilder;

public final class StaticFunctionDispatcher implements Function1 {
    // Selects which function this instance forwards to.
    public final int kind;

    /**
     * Any kind other than 0 to 28 selects the SurfaceView case.
     */
    public StaticFunctionDispatcher(int i) {
        kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Cases 0 and 1 take UserAbsenceForm types from two different UpdateUserState
                // classes, and the fully qualified names in case 1 keep them apart. Passing one
                // where the other is expected fails the cast.
                return AbsenceFormCardKt.onPreviewFormChangedLambda((UpdateUserState.UserAbsenceForm) obj);
            case 1:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.AbsenceFormCardKt.ignoreFormUpdate((de.daldaro.core.shared.forms.hospital.datamodel.UpdateUserState.UserAbsenceForm) obj);
            case 2:
                return AccessibilityServiceStateProvider_androidKt.d((Lifecycle.Event) obj);
            case 3:
                return AccessibilityUtilKt.e((SemanticsPropertyReceiver) obj);
            case 4:
                return AccessibilityUtilKt.a((SemanticsPropertyReceiver) obj);
            case 5:
                return AchievementPopupKt.invokeIridescentShimmerLayer((GraphicsLayerScope) obj);
            case 6:
                return AchievementPopupKt.badgeImageFlag((Boolean) obj);
            case 7:
                // Cases 7 and 18 both take an HttpClientConfig but forward to different functions.
                // The kind, not the argument type, decides which configuration is applied.
                return ActivationRequestManager.configureHttpClient((HttpClientConfig) obj);
            case 8:
                return ActivationRequestManager.configureDefaultRequest((DefaultRequest.DefaultRequestBuilder) obj);
            case 9:
                return ActivityNavigator.c((Context) obj);
            case 10:
                return AddAssessmentModalKt.getAssessmentKey((AssessmentConfig) obj);
            case 11:
                // Cases 11 and 13 accept any List, and the cast cannot check element types. A list
                // with the wrong elements passes here and can only fail later, inside the callee.
                return AdlFormsLogic.exclude((List) obj);
            case 12:
                return AdlGGFormCardKt.ignoreFormUpdate((UpdateUserState.AdlGGForm) obj);
            case 13:
                return AdlGGFormCardKt.passThroughList((List) obj);
            case 14:
                return AdminSettingsScreenKt.createContentTransform((AnimatedContentTransitionScope) obj);
            case 15:
                return AdminSettingsScreenKt.getStateClassKey((AdminSettingsState) obj);
            case 16:
                return AlignerEncoder.configureJson((JsonBuilder) obj);
            case 17:
                // This kind receives the Throwable itself, so it fits where an error callback is
                // expected.
                return AnalyticsKeysCollectorImpl.handleKeySourceError((Throwable) obj);
            case 18:
                return AnalyticsUploader.configureJson((HttpClientConfig) obj);
            case 19:
                return AnchoredDraggableDefaults.a((Float) obj);
            case 20:
                // Cases 20, 21, 24 and 25 pass the argument on without a cast, so any object
                // reaches the callee and any type error surfaces there.
                return AnchoredDraggableKt.c(obj);
            case 21:
                return AnchoredDraggableKt.e(obj);
            case 22:
                return AnchoredDraggableKt.b((PointerType) obj);
            case 23:
                return AnchoredDraggableKt.a((Integer) obj);
            case 24:
                return AnchoredDraggableState.c(obj);
            case 25:
                return AnchoredDraggableState.b(obj);
            case 26:
                AnchoredDraggableState.Companion companion = null;
                return companion.f(obj);
            case 27:
                AnchoredDraggableState.Companion companion2 = null;
                return companion2.e(obj);
            case 28:
                AnchoredDraggableState.Companion companion3 = null;
                return companion3.c(obj);
            default:
                return AndroidExternalSurface_androidKt.f((SurfaceView) obj);
        }
    }
}
