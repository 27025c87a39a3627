/*
 * Holds the arguments of one of four composable calls so Compose can invoke the call later, as a
 * Function2, with a Composer and an Integer. Three constructors fill the same seven shared slots.
 * The first always sets id 2 and the third always sets id 3. The second takes its id from the
 * caller and serves the two form card scaffold variants. invoke casts each slot back to the type
 * its case expects and forwards it with the two call arguments. Which value lands in which slot
 * depends on the constructor, so a constructor and its case must change together.
 */
package unnamed;

import androidx.compose.foundation.IndicationNodeFactory;
import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.TabKt;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.FormCardScaffoldKt;
import de.daldaro.core.mobile.ui.textfield.DaldaroTextFieldDefaults;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormTypeIdentifier;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalNamingConfig;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormTypeIdentifier;
import de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableLambdaWrapper2 implements Function2 {
    // Selects which composable is invoked; the captured values are cast per case.
    public final int id;
    /**
     * Holds the Modifier for id 2, the form type for ids 0 and 1, and the TextFieldColors for id
     * 3.
     */
    public final Object subject;
    public final boolean firstFlag;
    /**
     * Holds the MutableInteractionSource for id 2, the naming config for ids 0 and 1, and the
     * Shape for id 3.
     */
    public final Object config;
    /**
     * Holds the IndicationNodeFactory for id 2, the String for ids 0 and 1, and the second State
     * for id 3.
     */
    public final Object extra;
    public final boolean secondFlag;
    /**
     * Holds a Function0 for ids 0 to 2, but the InteractionSource for id 3.
     */
    public final Object action;
    /**
     * Holds the Function3 content for ids 0 to 2, and the first State for id 3.
     */
    public final Object content;

    /**
     * Sets id 2, whose case reads the slots in the same order these parameters arrive.
     */
    public ComposableLambdaWrapper2(Modifier modifier, boolean z, MutableInteractionSource mutableInteractionSource, IndicationNodeFactory indicationNodeFactory, boolean z2, Function0 function0, Function3 function3) {
        this.id = 2;
        this.subject = modifier;
        this.firstFlag = z;
        this.config = mutableInteractionSource;
        this.extra = indicationNodeFactory;
        this.secondFlag = z2;
        this.action = function0;
        this.content = function3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A mismatch between the id and the constructor is only detected here, as a
        // ClassCastException. For example, the first constructor with id 0 would cast a Modifier
        // to SeniorCareFormTypeIdentifier.
        switch (this.id) {
            case 0:
                // Cases 0 and 1 pass the same slots in the same order. They differ only in which
                // scaffold function runs and which identifier and naming config types the values
                // are cast to.
                return FormCardScaffoldKt.formCardScaffoldLambda(this.firstFlag, (Function0) this.action, (SeniorCareFormTypeIdentifier) this.subject, (SeniorCareNamingConfig) this.config, this.secondFlag, (Function3) this.content, (String) this.extra, (Composer) obj, (Integer) obj2);
            case 1:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.FormCardScaffoldKt.formCardScaffoldLambda(this.firstFlag, (Function0) this.action, (HospitalFormTypeIdentifier) this.subject, (HospitalNamingConfig) this.config, this.secondFlag, (Function3) this.content, (String) this.extra, (Composer) obj, (Integer) obj2);
            case 2:
                return TabKt.d((Modifier) this.subject, this.firstFlag, (MutableInteractionSource) this.config, (IndicationNodeFactory) this.extra, this.secondFlag, (Function0) this.action, (Function3) this.content, (Composer) obj, (Integer) obj2);
            default:
                // The default case also catches any id above 3 or below 0, although only the third
                // constructor sets 3.
                return DaldaroTextFieldDefaults.containerLambda(this.firstFlag, this.secondFlag, (InteractionSource) this.action, (TextFieldColors) this.subject, (Shape) this.config, (State) this.content, (State) this.extra, (Composer) obj, (Integer) obj2);
        }
    }

    /**
     * Only ids 0 and 1 match the slots this constructor fills. formType is typed as Enum and
     * namingConfig as Object so one constructor can serve both scaffold variants. The cast in
     * invoke then picks the concrete types.
     */
    public ComposableLambdaWrapper2(boolean z, Function0 function0, Enum formType, Object namingConfig, boolean z2, Function3 function3, String s, int i) {
        this.id = i;
        this.firstFlag = z;
        this.action = function0;
        this.subject = formType;
        this.config = namingConfig;
        this.secondFlag = z2;
        this.content = function3;
        this.extra = s;
    }

    /**
     * The InteractionSource goes into action, not config, and the TextFieldColors goes into
     * subject. The default case reads them from those slots.
     */
    public ComposableLambdaWrapper2(boolean z, boolean z2, InteractionSource interactionSource, TextFieldColors textFieldColors, Shape shape, State state, State state2) {
        this.id = 3;
        this.firstFlag = z;
        this.secondFlag = z2;
        this.action = interactionSource;
        this.subject = textFieldColors;
        this.config = shape;
        this.content = state;
        this.extra = state2;
    }
}
