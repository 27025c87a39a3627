/*
 * Packs the arguments of eight different Compose content calls into one Function2, so the call can
 * be stored and later invoked with a Composer and an Integer. Each constructor records a kind and
 * stores two booleans and up to three objects in the shared fields. invoke switches on kind, casts
 * the fields back to the types that kind needs and passes them with the Composer and the unboxed
 * int. The constructor used and the kind it sets must match, because the same field holds
 * different types for different kinds.
 */
package unnamed;

import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.NavigationBarItemColors;
import androidx.compose.material3.NavigationBarKt;
import androidx.compose.material3.NavigationItemColors;
import androidx.compose.material3.NavigationItemKt;
import androidx.compose.material3.NavigationRailItemColors;
import androidx.compose.material3.NavigationRailKt;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.TextFieldDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;

import de.daldaro.core.mobile.deviceregistration.DeviceRegistrationScreenKt;
import de.daldaro.core.mobile.deviceregistration.RegistrationState;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.AssessmentFormCardKt;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm;
import de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FormComposableLambda2 implements Function2 {
    // Selects which composable is invoked with the captured values.
    public final int kind;
    public final Object firstArg;
    public final boolean firstFlag;
    public final Object secondArg;
    public final Object thirdArg;
    public final boolean secondFlag;

    /**
     * Kind 0 stores the assessment form, its callback and the naming config in firstArg, secondArg
     * and thirdArg, matching the order in which case 0 casts them back.
     */
    public FormComposableLambda2(SeniorCareForm.AssessmentForm assessmentForm, boolean firstFlag, Function0 function0, SeniorCareNamingConfig seniorCareNamingConfig, boolean secondFlag) {
        this.kind = 0;
        this.firstArg = assessmentForm;
        this.firstFlag = firstFlag;
        this.secondArg = function0;
        this.thirdArg = seniorCareNamingConfig;
        this.secondFlag = secondFlag;
    }

    /**
     * Kind 1 puts the first callback in secondArg and the second in firstArg. Case 1 reads
     * secondArg first, so the call still receives the callbacks in the order they are passed here.
     */
    public FormComposableLambda2(Function0 function0, boolean firstFlag, Function0 function02, Modifier modifier, boolean secondFlag) {
        this.kind = 1;
        this.secondArg = function0;
        this.firstFlag = firstFlag;
        this.firstArg = function02;
        this.thirdArg = modifier;
        this.secondFlag = secondFlag;
    }

    /**
     * Fits kinds 3 and 6, whose cases read the colors from firstArg, the animation spec from
     * secondArg and the content lambda from thirdArg. Colors that do not fit the kind passed throw
     * ClassCastException at invoke.
     */
    public FormComposableLambda2(Object colors, boolean firstFlag, boolean secondFlag, FiniteAnimationSpec finiteAnimationSpec, Function2 function2, int kind) {
        this.kind = kind;
        this.firstArg = colors;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.secondArg = finiteAnimationSpec;
        this.thirdArg = function2;
    }

    /**
     * Kind 4 puts the content lambda in secondArg and the state in thirdArg, as case 4 expects.
     */
    public FormComposableLambda2(boolean firstFlag, NavigationItemColors navigationItemColors, boolean secondFlag, Function2 function2, State state) {
        this.kind = 4;
        this.firstFlag = firstFlag;
        this.firstArg = navigationItemColors;
        this.secondFlag = secondFlag;
        this.secondArg = function2;
        this.thirdArg = state;
    }

    /**
     * Kind 5 differs from kind 4: the text style goes to firstArg, the colors to secondArg and the
     * content lambda to thirdArg.
     */
    public FormComposableLambda2(boolean firstFlag, TextStyle textStyle, NavigationItemColors navigationItemColors, boolean secondFlag, Function2 function2) {
        this.kind = 5;
        this.firstFlag = firstFlag;
        this.firstArg = textStyle;
        this.secondArg = navigationItemColors;
        this.secondFlag = secondFlag;
        this.thirdArg = function2;
    }

    /**
     * General layout of two flags followed by three objects. It fits kind 2, the registration
     * screen call, and the default text field call, both of which read the fields in this order.
     */
    public FormComposableLambda2(boolean firstFlag, boolean secondFlag, Object firstArg, Object secondArg, Object thirdArg, int kind) {
        this.kind = kind;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // For every kind the second argument is cast to Integer and unboxed, so a null there
        // throws NullPointerException.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                return AssessmentFormCardKt.Z((SeniorCareForm.AssessmentForm) this.firstArg, this.firstFlag, (Function0) this.secondArg, (SeniorCareNamingConfig) this.thirdArg, this.secondFlag, composer, ((Integer) obj2).intValue());
            case 1:
                return DatePickerKt.o0((Function0) this.secondArg, this.firstFlag, (Function0) this.firstArg, (Modifier) this.thirdArg, this.secondFlag, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                Composer composer2 = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return DeviceRegistrationScreenKt.w(this.firstFlag, this.secondFlag, (RegistrationState) this.firstArg, (Function1) this.secondArg, (Function1) this.thirdArg, composer2, intValue);
            case 3:
                return NavigationBarKt.d((NavigationBarItemColors) this.firstArg, this.firstFlag, this.secondFlag, (FiniteAnimationSpec) this.secondArg, (Function2) this.thirdArg, (Composer) obj, ((Integer) obj2).intValue());
            case 4:
                return NavigationItemKt.x(this.firstFlag, (NavigationItemColors) this.firstArg, this.secondFlag, (Function2) this.secondArg, (State) this.thirdArg, (Composer) obj, ((Integer) obj2).intValue());
            case 5:
                return NavigationItemKt.j(this.firstFlag, (TextStyle) this.firstArg, (NavigationItemColors) this.secondArg, this.secondFlag, (Function2) this.thirdArg, (Composer) obj, ((Integer) obj2).intValue());
            case 6:
                return NavigationRailKt.b((NavigationRailItemColors) this.firstArg, this.firstFlag, this.secondFlag, (FiniteAnimationSpec) this.secondArg, (Function2) this.thirdArg, (Composer) obj, ((Integer) obj2).intValue());
            // Any kind outside 0 to 6 lands here and is treated as the text field case.
            default:
                return TextFieldDefaults.b(this.firstFlag, this.secondFlag, (InteractionSource) this.firstArg, (TextFieldColors) this.secondArg, (Shape) this.thirdArg, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
