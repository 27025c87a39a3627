/*
 * Wraps a type tag and three object references as a one-argument Kotlin function whose invoke
 * branches on the tag. The three constructors fill the same four final fields and differ only in
 * parameter order. Two of them take a Function1 and store it in the second slot. Every branch of
 * invoke throws UnsupportedOperationException, including the default branch that catches any tag
 * outside 0 to 28, so neither the argument nor the stored references are ever read. Nothing
 * changes after construction.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Final, and all fields are final, so an instance's behaviour is fixed entirely by the values
 * passed to its constructor.
 */
public final class DeferredCallbackInvoker implements Function1 {
    /**
     * Selects the switch branch in invoke. Values 0 to 28 have their own cases, and any other int,
     * including a negative one, reaches the default branch.
     */
    public final int type;
    /**
     * Opaque payload slot typed as Object; invoke never reads it, so its content puts no
     * constraint on callers.
     */
    public final Object first;
    /**
     * Holds the Function1 when one of the last two constructors is used, or any object when the
     * first one is; invoke does not read it.
     */
    public final Object second;
    /**
     * Third opaque payload slot, likewise unread by invoke.
     */
    public final Object third;

    /**
     * Stores each argument in the field of the same role; unlike the other two constructors, the
     * tag is the second parameter here rather than the last.
     */
    public DeferredCallbackInvoker(Object first, int type, Object second, Object third) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * The argument is ignored. For every tag the call ends in UnsupportedOperationException, so
     * callers never get a return value.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        // For example, tag 6 lands in its own case and tag 40 lands in default, but both throw the
        // same exception with the same message.
        switch (this.type) {
            case 0:
                // library case: de.daldaro.core.mobile.settings.subscreens.updateprocesses.components (GroupDetailsBottomSheetKt)
                throw new UnsupportedOperationException("unreachable: library case");
            case 1:
                // library case: de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.groupofferings (GroupOfferingFormCardKt)
                throw new UnsupportedOperationException("unreachable: library case");
            case 2:
                // library case: de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.groupofferings (GroupOfferingFormCardKt)
                throw new UnsupportedOperationException("unreachable: library case");
            case 3:
                // library case: io.intercom.android.sdk.m5.helpcenter.ui (HelpCenterCollectionDetailsScreenKt)
                throw new UnsupportedOperationException("unreachable: library case");
            case 4:
                // library case: io.intercom.android.sdk.m5.home.ui (HomeContentScreenKt)
                throw new UnsupportedOperationException("unreachable: library case");
            case 5:
                // library case: de.daldaro.core.mobile.ui.hospital.speechui (HospitalSpeechResultsKt)
                throw new UnsupportedOperationException("unreachable: library case");
            case 6:
                // library case: io.ktor.client.plugins.cache (HttpCacheKt)
                throw new UnsupportedOperationException("unreachable: library case");
            case 7:
                // library case: de.daldaro.core.shared.speech.asr (InferenceServiceTranscriber)
                throw new UnsupportedOperationException("unreachable: library case");
            case 8:
                // library case: org.koin.compose (KoinApplication_androidKt)
                throw new UnsupportedOperationException("unreachable: library case");
            case 9:
                // library case: androidx.camera.lifecycle (LifecycleCameraProviderImpl)
                throw new UnsupportedOperationException("unreachable: library case");
            case 10:
                // library case: androidx.lifecycle.compose (LifecycleEffectKt)
                throw new UnsupportedOperationException("unreachable: library case");
            case 11:
                // library case: androidx.lifecycle.compose (LifecycleEffectKt)
                throw new UnsupportedOperationException("unreachable: library case");
            case 12:
                // library case: androidx.lifecycle.compose (LifecycleEffectKt)
                throw new UnsupportedOperationException("unreachable: library case");
            case 13:
                // library case: androidx.compose.material3 (ListItemKt)
                throw new UnsupportedOperationException("unreachable: library case");
            case 14:
                // library case: de.daldaro.core.shared.forms.seniorcare.logic (MeasureLogic)
                throw new UnsupportedOperationException("unreachable: library case");
            case 15:
                // library case: de.daldaro.core.shared.forms.hospital.logic (MeasureLogic)
                throw new UnsupportedOperationException("unreachable: library case");
            case 16:
                // library case: io.intercom.android.sdk.survey.ui.questiontype.choice (MultipleChoiceQuestionKt)
                throw new UnsupportedOperationException("unreachable: library case");
            case 17:
                // library case: androidx.paging (MutableCombinedLoadStateCollection)
                throw new UnsupportedOperationException("unreachable: library case");
            case 18:
                // library case: androidx.navigation (Navigator)
                throw new UnsupportedOperationException("unreachable: library case");
            case 19:
                // library case: androidx.compose.material3 (OutlinedTextFieldKt)
                throw new UnsupportedOperationException("unreachable: library case");
            case 20:
                // library case: de.daldaro.core.shared.forms.seniorcare.logic (PainLogic)
                throw new UnsupportedOperationException("unreachable: library case");
            case 21:
                // library case: de.daldaro.core.datastore.persistence (PersistentStore)
                throw new UnsupportedOperationException("unreachable: library case");
            case 22:
                // library case: io.intercom.android.sdk.m5.preview.ui (PreviewRootScreenKt)
                throw new UnsupportedOperationException("unreachable: library case");
            case 23:
                // library case: de.daldaro.core.shared.forms.seniorcare.logic (PrimitiveFormLogic)
                throw new UnsupportedOperationException("unreachable: library case");
            case 24:
                // library case: de.daldaro.core.shared.forms.hospital.logic (PrimitiveFormLogic)
                throw new UnsupportedOperationException("unreachable: library case");
            case 25:
                // library case: de.daldaro.core.shared.forms.seniorcare.logic (PrimitiveFormLogic)
                throw new UnsupportedOperationException("unreachable: library case");
            case 26:
                // library case: de.daldaro.core.shared.forms.hospital.logic (PrimitiveFormLogic)
                throw new UnsupportedOperationException("unreachable: library case");
            case 27:
                // library case: de.daldaro.core.shared.forms.seniorcare.logic (PrimitiveFormLogic)
                throw new UnsupportedOperationException("unreachable: library case");
            case 28:
                // library case: de.daldaro.core.shared.forms.seniorcare.logic (PrimitiveFormLogic)
                throw new UnsupportedOperationException("unreachable: library case");
            // Catches tag 29 and every other value not listed above, so no tag can fall through
            // without throwing.
            default:
                // library case: de.daldaro.core.shared.forms.hospital.logic (PrimitiveFormLogic)
                throw new UnsupportedOperationException("unreachable: library case");
        }
    }

    /**
     * Writes the Function1 argument into second, so arguments (a, b, f, n) give first=a, second=f,
     * third=b.
     */
    public DeferredCallbackInvoker(Object first, Object third, Function1 function, int type) {
        this.type = type;
        this.first = first;
        this.third = third;
        this.second = function;
    }

    /**
     * Same field layout as the previous constructor with the function moved to the front:
     * arguments (f, a, b, n) give first=a, second=f, third=b.
     */
    public DeferredCallbackInvoker(Function1 function, Object first, Object third, int type) {
        this.type = type;
        this.second = function;
        this.first = first;
        this.third = third;
    }
}
