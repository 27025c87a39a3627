package unnamed;

import android.content.Context;

import androidx.camera.core.CameraX;
import androidx.camera.lifecycle.LifecycleCameraProviderImpl;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.material3.ListItemKt;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.unit.Density;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleEffectKt;
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope;
import androidx.lifecycle.compose.LifecycleStartStopEffectScope;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigator;
import androidx.paging.CombinedLoadStates;
import androidx.paging.LoadStates;
import androidx.paging.MutableCombinedLoadStateCollection;

import de.daldaro.core.datastore.persistence.PersistentStore;
import de.daldaro.core.mobile.settings.subscreens.updateprocesses.components.GroupDetailsBottomSheetKt;
import de.daldaro.core.mobile.settings.subscreens.updateprocesses.data.ProcessTaskGroup;
import de.daldaro.core.mobile.ui.hospital.speechui.HospitalSpeechResultsKt;
import de.daldaro.core.mobile.ui.hospital.speechui.HospitalSpeechUiScreenState;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.groupofferings.GroupOfferingFormCardKt;
import de.daldaro.core.shared.forms.UserFormFilter;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalNamingConfig;
import de.daldaro.core.shared.forms.seniorcare.datamodel.FormIdentifier;
import de.daldaro.core.shared.forms.seniorcare.datamodel.MeasureConfig;
import de.daldaro.core.shared.forms.seniorcare.datamodel.Resident;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm;
import de.daldaro.core.shared.forms.seniorcare.logic.MeasureLogic;
import de.daldaro.core.shared.forms.seniorcare.logic.PainLogic;
import de.daldaro.core.shared.forms.seniorcare.logic.PrimitiveFormLogic;
import de.daldaro.core.shared.speech.asr.InferenceServiceTranscriber;
import de.daldaro.core.shared.tracing.SpanBuilder;
import de.daldaro.modelinference.asr.transcriber.ASRParams;
import de.daldaro.modelinference.focuspoint.FocusPoint;

import io.intercom.android.sdk.m5.helpcenter.ui.HelpCenterCollectionDetailsScreenKt;
import io.intercom.android.sdk.m5.home.data.SpaceItemType;
import io.intercom.android.sdk.m5.home.ui.HomeContentScreenKt;
import io.intercom.android.sdk.m5.preview.ui.PreviewRootScreenKt;
import io.intercom.android.sdk.survey.ui.models.Answer;
import io.intercom.android.sdk.survey.ui.questiontype.choice.MultipleChoiceQuestionKt;
import io.ktor.client.plugins.cache.HttpCacheKt;
import io.ktor.http.content.OutgoingContent;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.koin.compose.KoinApplication_androidKt;
import org.koin.core.KoinApplication;
import org.koin.core.logger.Level;
import org.koin.dsl.KoinConfiguration;

/**
 * Calls one of 30 functions with three captured values plus the invoke argument, chosen by type.
 */
public final class DeferredCallbackInvoker implements Function1 {
    public final int type;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Keeps positions as given: first, second and third map directly to their fields.
     */
    public DeferredCallbackInvoker(Object first, int type, Object second, Object third) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        // Callees do not all take the fields in field order. Cases 1, 5, 11, 12 and 21 pass second
        // and third in a different order, so each case has its own argument mapping.
        switch (this.type) {
            case 0:
                // Each cast must match the object stored for this type; a mismatch throws
                // ClassCastException only when invoked, not at construction.
                return GroupDetailsBottomSheetKt.b((ProcessTaskGroup) this.first, (Function1) this.second, (Function1) this.third, (LazyListScope) arg);
            case 1:
                return GroupOfferingFormCardKt.G((Function1) this.second, (SeniorCareForm.GroupOfferingForm.Result) this.first, (MeasureConfig.MeasureConfigForm.GroupOfferingConfigForm.Offering) this.third, (Boolean) arg);
            case 2:
                return GroupOfferingFormCardKt.C((Function1) this.second, (Resident) this.first, (SeniorCareForm.GroupOfferingForm.Result) this.third, (Boolean) arg);
            case 3:
                return HelpCenterCollectionDetailsScreenKt.b((State) this.first, (Function1) this.second, (Function1) this.third, (LazyListScope) arg);
            case 4:
                return HomeContentScreenKt.h((Function0) this.first, (Function0) this.second, (Function0) this.third, (SpaceItemType) arg);
            case 5:
                return HospitalSpeechResultsKt.l((HospitalSpeechUiScreenState.ContentState.SpeechResults) this.first, (HospitalNamingConfig) this.third, (Function1) this.second, (LazyListScope) arg);
            case 6:
                return HttpCacheKt.a((OutgoingContent) this.first, (Function1) this.second, (Function1) this.third, (String) arg);
            case 7:
                return InferenceServiceTranscriber.a((InferenceServiceTranscriber) this.first, (short[]) this.second, (ASRParams) this.third, (SpanBuilder) arg);
            case 8:
                return KoinApplication_androidKt.a((Context) this.first, (Level) this.second, (KoinConfiguration) this.third, (KoinApplication) arg);
            case 9:
                // arg is cast to Void, so null is the only value that can pass.
                return LifecycleCameraProviderImpl.d((LifecycleCameraProviderImpl) this.first, (CameraX) this.second, (Context) this.third, (Void) arg);
            case 10:
                return LifecycleEffectKt.o((LifecycleOwner) this.first, (Lifecycle.Event) this.second, (State) this.third, (DisposableEffectScope) arg);
            case 11:
                return LifecycleEffectKt.p((LifecycleOwner) this.first, (LifecycleStartStopEffectScope) this.third, (Function1) this.second, (DisposableEffectScope) arg);
            case 12:
                return LifecycleEffectKt.l((LifecycleOwner) this.first, (LifecycleResumePauseEffectScope) this.third, (Function1) this.second, (DisposableEffectScope) arg);
            case 13:
                return ListItemKt.o((Density) this.first, (Shape) this.second, (State) this.third, (GraphicsLayerScope) arg);
            case 14:
                // Cases 14 to 29 pair a seniorcare and a hospital variant of the same logic. The
                // two differ only by package, so the fully qualified names must be kept.
                return MeasureLogic.c((Map) this.first, (MeasureLogic.MeasureFormConfigs.AdditionFormConfig) this.second, (FocusPoint) this.third, (List) arg);
            case 15:
                return de.daldaro.core.shared.forms.hospital.logic.MeasureLogic.a((Map) this.first, (de.daldaro.core.shared.forms.hospital.logic.MeasureLogic.MeasureFormConfigs.AdditionFormConfig) this.second, (FocusPoint) this.third, (List) arg);
            case 16:
                return MultipleChoiceQuestionKt.a((Answer) this.first, (Function1) this.second, (String) this.third, (String) arg);
            case 17:
                return MutableCombinedLoadStateCollection.a((MutableCombinedLoadStateCollection) this.first, (LoadStates) this.second, (LoadStates) this.third, (CombinedLoadStates) arg);
            case 18:
                return Navigator.b((Navigator) this.first, (NavOptions) this.second, (Navigator.Extras) this.third, (NavBackStackEntry) arg);
            case 19:
                return OutlinedTextFieldKt.a((Function0) this.first, (PaddingValues) this.second, (Alignment.Horizontal) this.third, (ContentDrawScope) arg);
            case 20:
                return PainLogic.a((UserFormFilter) this.first, (FormIdentifier.Pain) this.second, (FocusPoint) this.third, (List) arg);
            case 21:
                return PersistentStore.b((PersistentStore) this.first, (String) this.third, (Function1) this.second, (SpanBuilder) arg);
            case 22:
                return PreviewRootScreenKt.i((Function0) this.first, (Context) this.second, (String) this.third, (Boolean) arg);
            case 23:
                return PrimitiveFormLogic.n((UserFormFilter) this.first, (FormIdentifier.BloodPressure) this.second, (FocusPoint) this.third, (List) arg);
            case 24:
                return de.daldaro.core.shared.forms.hospital.logic.PrimitiveFormLogic.y((UserFormFilter) this.first, (de.daldaro.core.shared.forms.hospital.datamodel.FormIdentifier.BloodPressure) this.second, (FocusPoint) this.third, (List) arg);
            case 25:
                return PrimitiveFormLogic.L((UserFormFilter) this.first, (FormIdentifier.Urination) this.second, (FocusPoint) this.third, (List) arg);
            case 26:
                return de.daldaro.core.shared.forms.hospital.logic.PrimitiveFormLogic.o((UserFormFilter) this.first, (de.daldaro.core.shared.forms.hospital.datamodel.FormIdentifier.Urination) this.second, (FocusPoint) this.third, (List) arg);
            case 27:
                return PrimitiveFormLogic.l((UserFormFilter) this.first, (FormIdentifier.Vomiting) this.second, (FocusPoint) this.third, (List) arg);
            case 28:
                return PrimitiveFormLogic.G((UserFormFilter) this.first, (FormIdentifier.BloodSugar) this.second, (FocusPoint) this.third, (List) arg);
            // Covers type 29 and any value outside 0 to 28.
            default:
                return de.daldaro.core.shared.forms.hospital.logic.PrimitiveFormLogic.b((UserFormFilter) this.first, (de.daldaro.core.shared.forms.hospital.datamodel.FormIdentifier.BloodSugar) this.second, (FocusPoint) this.third, (List) arg);
        }
    }

    /**
     * The function is stored in second even though it is the third parameter. Callers must pass
     * first, then third, then the function.
     */
    public DeferredCallbackInvoker(Object first, Object third, Function1 function, int type) {
        this.type = type;
        this.first = first;
        this.third = third;
        this.second = function;
    }

    /**
     * The function comes first here and is again stored in second, so case code reads it from
     * second whichever constructor was used.
     */
    public DeferredCallbackInvoker(Function1 function, Object first, Object third, int type) {
        this.type = type;
        this.second = function;
        this.first = first;
        this.third = third;
    }
}
