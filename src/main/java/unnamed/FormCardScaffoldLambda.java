/*
 * Captures a header, padding, vertical arrangement and body so that a form-card scaffold
 * composable can be invoked later with a Composer and an int. The variant chooses between the
 * hospital and seniorcare FormCardScaffoldKt.restartFormCardScaffold, and both receive identical
 * arguments.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.ui.hospital.speechui.formcards.FormCardScaffoldKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class FormCardScaffoldLambda implements Function2 {
    /**
     * Set only by the constructor's last parameter: 0 selects the hospital function, and any other
     * value selects the seniorcare one.
     */
    public final int variant;
    public final Function2 header;
    public final PaddingValues padding;
    public final Arrangement.Vertical verticalArrangement;
    public final Function3 body;

    public FormCardScaffoldLambda(Function2 function2, PaddingValues paddingValues, Arrangement.Vertical vertical, Function3 function3, int i) {
        this.variant = i;
        this.header = function2;
        this.padding = paddingValues;
        this.verticalArrangement = vertical;
        this.body = function3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                // The second argument must be a non-null Integer; null throws on unboxing.
                int intValue = (Integer) obj2;
                return FormCardScaffoldKt.restartFormCardScaffold(this.header, this.padding, this.verticalArrangement, this.body, composer, intValue);
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.FormCardScaffoldKt.restartFormCardScaffold(this.header, this.padding, this.verticalArrangement, this.body, composer2, intValue2);
        }
    }
}
