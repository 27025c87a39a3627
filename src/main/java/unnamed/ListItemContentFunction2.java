/*
 * Captures ListItemColors and a content function. As a two-argument Compose function, it forwards
 * them with the Composer and Integer it receives to one of five ListItemKt functions chosen by
 * classId; 4 and any other value share the default.
 */
package unnamed;

import androidx.compose.material3.ListItemColors;
import androidx.compose.material3.ListItemKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ListItemContentFunction2 implements Function2 {
    public final int classId;
    public final ListItemColors colors;
    public final Function2 content;

    public ListItemContentFunction2(ListItemColors listItemColors, Function2 function2, int i) {
        this.classId = i;
        this.colors = listItemColors;
        this.content = function2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The arguments are unpacked before the switch, so a wrong argument type fails the same
        // way whichever case is chosen.
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        switch (this.classId) {
            case 0:
                return ListItemKt.Q(this.colors, this.content, composer, intValue);
            case 1:
                return ListItemKt.f(this.colors, this.content, composer, intValue);
            case 2:
                return ListItemKt.e(this.colors, this.content, composer, intValue);
            case 3:
                return ListItemKt.n(this.colors, this.content, composer, intValue);
            default:
                return ListItemKt.I(this.colors, this.content, composer, intValue);
        }
    }
}
