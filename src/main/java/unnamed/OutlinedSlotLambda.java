/*
 * Function2 that captures every argument of an outlined slot composable and replays them on
 * invocation. It calls OutlinedSlotKt.a when built with a String text and OutlinedSlotKt.e when
 * built with an AnnotatedString. The two constructors take their parameters in different orders
 * and each sets the type itself, so the constructor used decides the target. The text field is
 * stored as CharSequence and cast back in invoke to the type its constructor accepted.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.AnnotatedString;

import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.OutlinedSlotKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

final public class OutlinedSlotLambda implements Function2 {
    /**
     * Never passed in: the AnnotatedString constructor sets 1 and the String constructor sets 0.
     * invoke relies on this value to know how to cast text.
     */
    public final int type;
    /**
     * Holds either a String or an AnnotatedString. Both are CharSequence, which lets one field
     * serve both constructors.
     */
    public final CharSequence text;
    public final String label;
    public final Function0 onClick;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final Modifier modifier;
    public final ImageVector icon;
    public final Shape shape;
    public final boolean thirdFlag;
    public final boolean fourthFlag;
    public final String secondLabel;
    public final String thirdLabel;
    public final boolean fifthFlag;
    public final String fourthLabel;
    /**
     * changed, changed1 and defaults are forwarded unchanged. They come after the last value
     * argument and before the Composer and int from invoke.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    /**
     * Sets type 1. text comes first and label second, matching the parameter order of
     * OutlinedSlotKt.e.
     */
    public OutlinedSlotLambda(AnnotatedString text, String label, Function0 onClick, boolean firstFlag, boolean secondFlag, Modifier modifier, ImageVector icon, Shape shape, boolean thirdFlag, boolean fourthFlag, String secondLabel, String thirdLabel, boolean fifthFlag, String fourthLabel, int changed, int changed1, int defaults) {
        this.type = 1;
        this.text = text;
        this.label = label;
        this.onClick = onClick;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.modifier = modifier;
        this.icon = icon;
        this.shape = shape;
        this.thirdFlag = thirdFlag;
        this.fourthFlag = fourthFlag;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fifthFlag = fifthFlag;
        this.fourthLabel = fourthLabel;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    /**
     * Sets type 0. label and secondLabel come first and the String text comes fourteenth, matching
     * OutlinedSlotKt.a. Because the two constructors order their parameters differently,
     * secondLabel is the second parameter here but the eleventh in the other constructor.
     */
    public OutlinedSlotLambda(String label, String secondLabel, boolean firstFlag, boolean secondFlag, Function0 onClick, Modifier modifier, ImageVector icon, Shape shape, boolean thirdFlag, boolean fourthFlag, String thirdLabel, String fourthLabel, boolean fifthFlag, String text, int changed, int changed1, int defaults) {
        this.type = 0;
        this.label = label;
        this.secondLabel = secondLabel;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.onClick = onClick;
        this.modifier = modifier;
        this.icon = icon;
        this.shape = shape;
        this.thirdFlag = thirdFlag;
        this.fourthFlag = fourthFlag;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.fifthFlag = fifthFlag;
        this.text = text;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each branch replays the arguments in the order its constructor received them, so the
        // same field can sit at different positions in the two calls. The Composer and int from
        // invoke are appended last.
        switch (this.type) {
            case 0: {
                // This cast matches because only the String constructor sets type 0. Likewise, the
                // AnnotatedString cast below matches type 1.
                String text = (String) this.text;
                Composer composer = (Composer) obj;
                int i = (Integer) obj2;
                return OutlinedSlotKt.a(this.label, this.secondLabel, this.firstFlag, this.secondFlag, this.onClick, this.modifier, this.icon, this.shape, this.thirdFlag, this.fourthFlag, this.thirdLabel, this.fourthLabel, this.fifthFlag, text, this.changed, this.changed1, this.defaults, composer, i);
            }
            default: {
                AnnotatedString annotatedString = (AnnotatedString) this.text;
                Composer composer = (Composer) obj;
                int i = (Integer) obj2;
                return OutlinedSlotKt.e(annotatedString, this.label, this.onClick, this.firstFlag, this.secondFlag, this.modifier, this.icon, this.shape, this.thirdFlag, this.fourthFlag, this.secondLabel, this.thirdLabel, this.fifthFlag, this.fourthLabel, this.changed, this.changed1, this.defaults, composer, i);
            }
        }
    }
}
