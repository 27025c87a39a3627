/*
 * Binds one MutableState to a single-argument callback that forwards the state and the argument to
 * one of 28 Kotlin-generated functions chosen by kind, returning whatever that function returns.
 * The argument's expected type depends on the branch: most take a Boolean, kind 1 a String, 16 and
 * 19 an ImageSelection, 20 and 21 an AsyncImagePainter.State, and the default a ContentDrawScope.
 * Two target class names exist in two packages each: the imported VitalFormCardKt and
 * WoundDevelopmentFormCardKt are the hospital ones, and the senior-care ones are written with
 * their full package.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;

import coil3.compose.AsyncImagePainter;

import de.daldaro.core.mobile.auth.userselector.UserSelectorContentKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.vital.VitalFormCardKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.wound.WoundDevelopmentFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.UrinationFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.pain.VivendiPainFormCardContentKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.wound.ImageSelection;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.wound.WoundCreationFormCardKt;

import io.intercom.android.sdk.m5.home.ui.components.WrapReportingTextKt;

import kotlin.jvm.functions.Function1;

public final class StateBindingCallback implements Function1 {
    public final int kind;
    public final MutableState state;

    public StateBindingCallback(MutableState mutableState, int i) {
        this.kind = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        // A kind paired with the wrong argument type fails with a ClassCastException, and a null
        // Boolean fails with a NullPointerException when unboxed.
        switch (this.kind) {
            case 0:
                return UrinationFormCardKt.a(this.state, ((Boolean) obj).booleanValue());
            case 1:
                // Unlike the Boolean branches, reference casts such as this one pass a null
                // argument through to the target.
                return UserSelectorContentKt.o(this.state, (String) obj);
            case 2:
                return VitalFormCardKt.s(this.state, ((Boolean) obj).booleanValue());
            case 3:
                return VitalFormCardKt.r(this.state, ((Boolean) obj).booleanValue());
            case 4:
                // Fully qualified because the senior-care VitalFormCardKt shares its simple name
                // with the imported hospital class.
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.vital.VitalFormCardKt.g(this.state, ((Boolean) obj).booleanValue());
            case 5:
                return VitalFormCardKt.j(this.state, ((Boolean) obj).booleanValue());
            case 6:
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.vital.VitalFormCardKt.r(this.state, ((Boolean) obj).booleanValue());
            case 7:
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.vital.VitalFormCardKt.i(this.state, ((Boolean) obj).booleanValue());
            case 8:
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.vital.VitalFormCardKt.d(this.state, ((Boolean) obj).booleanValue());
            case 9:
                return VitalFormCardKt.m(this.state, ((Boolean) obj).booleanValue());
            case 10:
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.vital.VitalFormCardKt.f(this.state, ((Boolean) obj).booleanValue());
            case 11:
                return VitalFormCardKt.p(this.state, ((Boolean) obj).booleanValue());
            case 12:
                return VivendiPainFormCardContentKt.D(this.state, ((Boolean) obj).booleanValue());
            case 13:
                return VivendiPainFormCardContentKt.u(this.state, ((Boolean) obj).booleanValue());
            case 14:
                return WoundCreationFormCardKt.I(this.state, ((Boolean) obj).booleanValue());
            case 15:
                return WoundCreationFormCardKt.y(this.state, ((Boolean) obj).booleanValue());
            case 16:
                // Kinds 16 and 19 both take an ImageSelection but hand it to different classes:
                // the senior-care WoundCreationFormCardKt here, and the senior-care
                // WoundDevelopmentFormCardKt at kind 19.
                return WoundCreationFormCardKt.D(this.state, (ImageSelection) obj);
            case 17:
                return WoundCreationFormCardKt.f(this.state, ((Boolean) obj).booleanValue());
            case 18:
                return WoundDevelopmentFormCardKt.D(this.state, ((Boolean) obj).booleanValue());
            case 19:
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.wound.WoundDevelopmentFormCardKt.p(this.state, (ImageSelection) obj);
            case 20:
                // Kinds 20 and 21 both take Coil's image painter state, going to the hospital and
                // the senior-care WoundDevelopmentFormCardKt respectively.
                return WoundDevelopmentFormCardKt.e(this.state, (AsyncImagePainter.State) obj);
            case 21:
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.wound.WoundDevelopmentFormCardKt.s(this.state, (AsyncImagePainter.State) obj);
            case 22:
                return WoundDevelopmentFormCardKt.r(this.state, ((Boolean) obj).booleanValue());
            case 23:
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.wound.WoundDevelopmentFormCardKt.D(this.state, ((Boolean) obj).booleanValue());
            case 24:
                return WoundDevelopmentFormCardKt.N(this.state, ((Boolean) obj).booleanValue());
            case 25:
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.wound.WoundDevelopmentFormCardKt.j(this.state, ((Boolean) obj).booleanValue());
            case 26:
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.wound.WoundDevelopmentFormCardKt.a(this.state, ((Boolean) obj).booleanValue());
            // Every kind above 26, and any negative kind, reaches this branch and expects a
            // ContentDrawScope argument.
            default:
                return WrapReportingTextKt.d(this.state, (ContentDrawScope) obj);
        }
    }
}
