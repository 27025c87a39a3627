/*
 * Captures text, modifier, icon, click callback, selected flag and two integer flags, and on each
 * call with a Composer and an integer passes them in one fixed order to one of two targets. The
 * constructor used, not a caller-supplied id, fixes which target runs.
 */
package unnamed;

import androidx.compose.material3.DatePickerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import de.daldaro.core.mobile.settings.components.FilterButtonKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/* Dispatches by id to a date picker part or a filter button. */
public final class DatePickerOrFilterButtonLambda implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final int $id;
    public final ImageVector $icon;
    public final Modifier $modifier;
    public final Function0 $onClick;
    public final boolean $selected;
    public final String $text;

    /**
     * The parameter order that starts with the callback sets id 0, so invoke reaches the
     * DatePickerKt target.
     */
    public DatePickerOrFilterButtonLambda(Function0 function0, ImageVector imageVector, String str, Modifier modifier, boolean z, int i, int i2) {
        this.$id = 0;
        this.$onClick = function0;
        this.$icon = imageVector;
        this.$text = str;
        this.$modifier = modifier;
        this.$selected = z;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Both branches receive identical arguments. Only the id decides the target, and the two
        // constructors set it to 0 or 1.
        switch (this.$id) {
            case 0:
                return DatePickerKt.m(this.$text, this.$modifier, this.$icon, this.$onClick, this.$selected, this.$$changed, this.$$default, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return FilterButtonKt.g(this.$text, this.$modifier, this.$icon, this.$onClick, this.$selected, this.$$changed, this.$$default, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    /**
     * The parameter order that starts with the text sets id 1, so invoke reaches the
     * FilterButtonKt default branch. The two constructors differ only in argument order, which is
     * what keeps their signatures distinct.
     */
    public DatePickerOrFilterButtonLambda(String str, Modifier modifier, ImageVector imageVector, Function0 function0, boolean z, int i, int i2) {
        this.$id = 1;
        this.$text = str;
        this.$modifier = modifier;
        this.$icon = imageVector;
        this.$onClick = function0;
        this.$selected = z;
        this.$$changed = i;
        this.$$default = i2;
    }
}
