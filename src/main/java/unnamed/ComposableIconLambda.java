/*
 * Recomposes one of many composables through a single Function2 class, so each call site needs
 * only an index and an argument instead of its own lambda class. The constructor fixes both
 * values. When invoke receives a Composer and an Integer of changed flags, it switches on the
 * index. It then passes the stored argument, the composer and the flags to one static restart
 * function and returns that function's result. The index values 0 to 28 each have their own case,
 * and every other value goes to the default branch.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.deviceregistration.manualregistration.ManualRegistrationContentKt;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.LicencePlateViewKt;
import de.daldaro.core.mobile.ui.ListEmptyKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.measure.MeasureActionModalKt;
import de.daldaro.core.mobile.ui.speechui.views.LabeledCheckBoxKt;
import de.daldaro.core.mobile.ui.voizeicons.LifeRingSolidKt;
import de.daldaro.core.mobile.ui.voizeicons.ListCheckKt;
import de.daldaro.core.mobile.ui.voizeicons.ListKt;
import de.daldaro.core.mobile.ui.voizeicons.LocalDrinkKt;
import de.daldaro.core.mobile.ui.voizeicons.LockKt;
import de.daldaro.core.mobile.ui.voizeicons.LogoutKt;
import de.daldaro.core.mobile.ui.voizeicons.LungsSolidKt;
import de.daldaro.core.mobile.ui.voizeicons.MagnifierKt;
import de.daldaro.core.mobile.ui.voizeicons.MagnifierSlashKt;
import de.daldaro.core.mobile.ui.voizeicons.MailKt;
import de.daldaro.core.mobile.ui.voizeicons.MapPinKt;
import de.daldaro.core.mobile.ui.voizeicons.MatrixKt;

import io.intercom.android.sdk.m5.components.LoadingScreenKt;
import io.intercom.android.sdk.m5.conversation.ui.components.LazyMessageListKt;
import io.intercom.android.sdk.survey.ui.questiontype.text.LongTextQuestionKt;
import io.intercom.android.sdk.views.compose.ListAttributeCollectorKt;

import kotlin.jvm.functions.Function2;

/** Shared composable restart lambda; the index selects which composable is recomposed. */
public final class ComposableIconLambda implements Function2 {
    /**
     * Chooses the target inside invoke: 0 to 28 select the explicit cases, and any other value,
     * including negative ones, falls through to the default branch.
     */
    public final int index;
    /**
     * Passed unchanged as the first parameter of whichever function the index selects; nothing in
     * this class reads or alters it otherwise.
     */
    public final int argument;

    /**
     * Parameters arrive as (argument, index), the reverse of the field order, so swapping them at
     * a call site still compiles but recomposes a different target with a different argument.
     */
    public ComposableIconLambda(int argument, int index) {
        this.index = index;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The cast throws ClassCastException if the first argument is anything but a Composer,
        // before any target runs.
        Composer composer = (Composer) composerArg;
        // Unboxing throws NullPointerException for a null second argument and ClassCastException
        // for a non-Integer one.
        int i = (Integer) changedArg;
        // Example: with index 3 and argument 7, this calls LicencePlateViewKt.previewRestart(7,
        // composer, i); index 2 reaches a different function of the same class, so each index is
        // bound to exactly one function.
        switch (this.index) {
            case 0:
                return LabeledCheckBoxKt.labeledCheckBoxRestart(this.argument, composer, i);
            case 1:
                return LazyMessageListKt.e(this.argument, composer, i);
            case 2:
                return LicencePlateViewKt.licencePlateViewRestart(this.argument, composer, i);
            case 3:
                return LicencePlateViewKt.previewRestart(this.argument, composer, i);
            case 4:
                return LifeRingSolidKt.previewRestart(this.argument, composer, i);
            case 5:
                // Indices 5 to 8 all call functions of one class, so renumbering any of these
                // cases changes which function a stored index reaches.
                return ListAttributeCollectorKt.f(this.argument, composer, i);
            case 6:
                return ListAttributeCollectorKt.g(this.argument, composer, i);
            case 7:
                return ListAttributeCollectorKt.h(this.argument, composer, i);
            case 8:
                return ListAttributeCollectorKt.b(this.argument, composer, i);
            case 9:
                return ListCheckKt.previewRestart(this.argument, composer, i);
            case 10:
                return ListEmptyKt.listEmptyRestart(this.argument, composer, i);
            case 11:
                return ListEmptyKt.previewRestart(this.argument, composer, i);
            case 12:
                return ListKt.previewRestart(this.argument, composer, i);
            case 13:
                return LoadingScreenKt.a(this.argument, composer, i);
            case 14:
                return LocalDrinkKt.previewRestart(this.argument, composer, i);
            case 15:
                return LockKt.previewRestart(this.argument, composer, i);
            case 16:
                return LogoutKt.previewRestart(this.argument, composer, i);
            case 17:
                return LongTextQuestionKt.d(this.argument, composer, i);
            case 18:
                return LungsSolidKt.previewRestart(this.argument, composer, i);
            case 19:
                return MagnifierKt.previewRestart(this.argument, composer, i);
            case 20:
                return MagnifierSlashKt.previewRestart(this.argument, composer, i);
            case 21:
                return MailKt.previewRestart(this.argument, composer, i);
            case 22:
                return ManualRegistrationContentKt.manualRegistrationContentRestart(this.argument, composer, i);
            case 23:
                return ManualRegistrationContentKt.manualRegistrationFormRestart(this.argument, composer, i);
            case 24:
                return ManualRegistrationContentKt.previewRestart(this.argument, composer, i);
            case 25:
                return MapPinKt.previewRestart(this.argument, composer, i);
            case 26:
                return MatrixKt.previewRestart(this.argument, composer, i);
            case 27:
                // Cases 27 and 28 use the imported MeasureActionModalKt. The default branch calls
                // a class with the same simple name from another package, so it must spell out the
                // full name.
                return MeasureActionModalKt.measureActionModalRestart(this.argument, composer, i);
            case 28:
                return MeasureActionModalKt.previewRestart(this.argument, composer, i);
            // Handles index 29 and every index outside 0 to 28, so an unexpected index recomposes
            // this modal rather than raising an error.
            default:
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.MeasureActionModalKt.measureActionModalRestart(this.argument, composer, i);
        }
    }
}
