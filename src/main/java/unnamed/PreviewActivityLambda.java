/*
 * Holds a name, a group and an argument array and, given a Composer and an Integer, passes them to
 * PreviewActivity.N or PreviewActivity.R. Only the constructor's parameter order picks the target:
 * (params, name, group) sets index 0 and (name, group, params) sets index 1.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.tooling.PreviewActivity;

import kotlin.jvm.functions.Function2;

public final class PreviewActivityLambda implements Function2 {

    public final int switchIndex;
    public final Object[] params;
    public final String name;
    public final String group;

    public PreviewActivityLambda(Object[] params, String name, String group) {
        this.switchIndex = 0;
        this.params = params;
        this.name = name;
        this.group = group;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.switchIndex;
        Object[] params = this.params;
        String group = this.group;
        String name = this.name;
        Composer composer = (Composer) obj;
        // Both targets get name, group and params in the same order, whichever constructor was
        // used, followed by the unboxed int.
        int intValue = (Integer) obj2;
        switch (i) {
            case 0:
                return PreviewActivity.N(name, group, params, composer, intValue);
            default:
                return PreviewActivity.R(name, group, params, composer, intValue);
        }
    }

    public PreviewActivityLambda(String name, String group, Object[] params) {
        this.switchIndex = 1;
        this.name = name;
        this.group = group;
        this.params = params;
    }
}
