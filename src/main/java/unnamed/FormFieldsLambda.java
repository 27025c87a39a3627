/*
 * Binds three maps and a string for a generic hospital form. When Compose calls it with a layout
 * scope, a composer and a change mask, it renders the fields inside either a flow row (id 0) or an
 * animated visibility block (any other id).
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.runtime.Composer;

import de.daldaro.sdk.hospital.ui.components.forms.GenericHospitalFormUIKt;

import java.util.Map;

import kotlin.jvm.functions.Function3;

public final class FormFieldsLambda implements Function3 {
    // Selects which lambda body invoke() runs
    public final int lambdaId;
    public final Map firstMap;
    public final Map secondMap;
    public final Map thirdMap;
    public final String text;

    public FormFieldsLambda(Map map, Map map2, Map map3, String str, int i) {
        this.lambdaId = i;
        this.firstMap = map;
        this.secondMap = map2;
        this.thirdMap = map3;
        this.text = str;
    }

    /**
     * The third argument is the boxed change mask, and a null there throws NullPointerException on
     * unboxing; a scope of the wrong kind for the id fails the cast.
     */
    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object composer, Object changed) {
        switch (this.lambdaId) {
            case 0:
                return GenericHospitalFormUIKt.flowRowFormFields(this.firstMap, this.secondMap, this.thirdMap, this.text, (FlowRowScope) obj, (Composer) composer, ((Integer) changed).intValue());
            default:
                return GenericHospitalFormUIKt.animatedFormFields(this.firstMap, this.secondMap, this.thirdMap, this.text, (AnimatedVisibilityScope) obj, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
