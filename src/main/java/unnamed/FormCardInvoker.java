/*
 * Wraps a Function1 so that a single value from a form field or library callback is cast and
 * handed, together with the wrapped function, to a static helper picked by classId. Cases 0 to 11
 * go to absence form helpers, 12 and 13 to speech intent selection, and 18 and 19 to blood-loss
 * helpers. Cases 20 to 27 and the default go to blood-pressure helpers, while 14 to 17 forward to
 * Compose, SQLDelight and Ktor helpers. Unqualified helper class names refer to the imports, which
 * mix the senior-care and hospital packages, so each case's package has to be checked on its own.
 */
package unnamed;

import androidx.compose.foundation.gestures.AnchoredDraggableState;

import app.cash.sqldelight.driver.android.AndroidSqliteDriver;
import app.cash.sqldelight.driver.android.AndroidStatement;

import de.daldaro.core.mobile.ui.hospital.speechui.formcards.ActionSpeechFormCardKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.BloodLossFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.AbsenceFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.vital.BloodPressureFormCardKt;
import de.daldaro.core.mobile.util.BaseHttpClientProviderKt;

import io.ktor.client.HttpClientConfig;

import kotlin.jvm.functions.Function1;

import kotlinx.datetime.LocalDateTime;

public final class FormCardInvoker implements kotlin.jvm.functions.Function1 {
    public final int classId;
    /**
     * The wrapped callback is passed unchanged to every helper; invoke never calls it itself.
     */
    public final Function1 function;

    /**
     * The function comes first and the id second, the reverse of the field order.
     */
    public FormCardInvoker(Function1 function1, int classId) {
        this.classId = classId;
        this.function = function1;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The expected argument type depends on the case: LocalDateTime for timestamps, String for
        // text and selections, Double for amounts and Boolean for flags. A wrong type throws
        // ClassCastException, and a null where a Double or Boolean is unboxed throws
        // NullPointerException.
        switch (this.classId) {
            // Cases 0 to 3, 9 and 11 use the imported senior-care absence helpers. Cases 4 to 8
            // and 10 use the fully qualified hospital ones.
            case 0:
                return AbsenceFormCardKt.updateStartsAt(this.function, (LocalDateTime) obj);
            case 1:
                return AbsenceFormCardKt.updateLocation((String) obj, this.function);
            case 2:
                return AbsenceFormCardKt.updateComment((String) obj, this.function);
            case 3:
                return AbsenceFormCardKt.updateEndsAt(this.function, (LocalDateTime) obj);
            case 4:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.AbsenceFormCardKt.updateStatusOption((String) obj, this.function);
            case 5:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.AbsenceFormCardKt.updateStartsAt(this.function, (LocalDateTime) obj);
            case 6:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.AbsenceFormCardKt.updateEndsAt(this.function, (LocalDateTime) obj);
            case 7:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.AbsenceFormCardKt.updateLocation((String) obj, this.function);
            case 8:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.AbsenceFormCardKt.updateComment((String) obj, this.function);
            case 9:
                return AbsenceFormCardKt.selectStatus((String) obj, this.function);
            case 10:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.AbsenceFormCardKt.updateDocumentedAt(this.function, (LocalDateTime) obj);
            case 11:
                return AbsenceFormCardKt.updateDocumentedAt(this.function, (LocalDateTime) obj);
            // Here the imported ActionSpeechFormCardKt is the hospital one, while case 13 names
            // the senior-care variant in full.
            case 12:
                return ActionSpeechFormCardKt.selectIntent((String) obj, this.function);
            case 13:
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.ActionSpeechFormCardKt.invokeIntentSelected((String) obj, this.function);
            case 14:
                return ((AnchoredDraggableState.Companion) null).g(this.function, obj);
            // The argument is cast to the AndroidStatement supplied by the SQLDelight driver.
            case 15:
                return AndroidSqliteDriver.c(this.function, (AndroidStatement) obj);
            case 16:
                return BaseHttpClientProviderKt.applyProvidedConfig(this.function, (HttpClientConfig) obj);
            // Cases 16 and 17 both receive a Ktor HttpClientConfig and pass it, with the wrapped
            // function, to two different configuration helpers.
            case 17:
                return BaseHttpClientProviderKt.applyBaseConfig(this.function, (HttpClientConfig) obj);
            case 18:
                return BloodLossFormCardKt.documentedAtChanged(this.function, (LocalDateTime) obj);
            // Case 19 and the default unbox a Double, so a boxed Integer such as 120 throws
            // ClassCastException rather than converting.
            case 19:
                return BloodLossFormCardKt.amountChanged(this.function, ((Double) obj).doubleValue());
            // The imported BloodPressureFormCardKt is the senior-care one, used by even cases 20
            // to 26. Odd cases 21 to 27 name the hospital variant in full.
            case 20:
                return BloodPressureFormCardKt.onMeasurementTypeChanged((String) obj, this.function);
            case 21:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.vital.BloodPressureFormCardKt.onMeasurementTypeSelected((String) obj, this.function);
            case 22:
                return BloodPressureFormCardKt.onImportantForShiftTransitionChanged(this.function, ((Boolean) obj).booleanValue());
            case 23:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.vital.BloodPressureFormCardKt.onImportantForShiftTransitionChanged(this.function, ((Boolean) obj).booleanValue());
            case 24:
                return BloodPressureFormCardKt.onCommentChanged((String) obj, this.function);
            case 25:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.vital.BloodPressureFormCardKt.onCommentChanged((String) obj, this.function);
            case 26:
                return BloodPressureFormCardKt.onDocumentedAtChanged(this.function, (LocalDateTime) obj);
            case 27:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.vital.BloodPressureFormCardKt.onDocumentedAtChanged(this.function, (LocalDateTime) obj);
            // Any id outside 0 to 27, including negatives, lands here and calls the senior-care
            // systolic helper.
            default:
                return BloodPressureFormCardKt.onSystolicChanged(this.function, ((Double) obj).doubleValue());
        }
    }
}
