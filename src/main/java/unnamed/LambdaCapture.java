/*
 * Captures the arguments for one of three composable calls and replays them when invoked as a
 * Function2 with a Composer and a boxed Integer. Each constructor fixes kind, and kind decides how
 * the untyped first, second and third fields are cast; bits and flag are typed and used by every
 * kind.
 */
package unnamed;

import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.foundation.text.selection.OffsetProvider;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SearchBarState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.platform.ViewConfiguration;

import de.daldaro.core.mobile.ui.speechui.views.ExtendingIconPillKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class LambdaCapture implements Function2 {
    /**
     * A raw long forwarded unchanged to the target; its meaning belongs to the called function.
     */
    public final long bits;
    public final Object first;
    public final boolean flag;
    public final Object second;
    /**
     * Set to 0 by the ViewConfiguration constructor, 1 by the Function0 and ImageVector
     * constructor, and 2 by the SearchBarState constructor; invoke routes any other value to the
     * kind 2 target.
     */
    public final int kind;
    public final Object third;

    public LambdaCapture(ViewConfiguration viewConfiguration, long bits, boolean flag, Modifier modifier, OffsetProvider offsetProvider) {
        this.kind = 0;
        this.first = viewConfiguration;
        this.bits = bits;
        this.flag = flag;
        this.second = modifier;
        this.third = offsetProvider;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The targets take the shared values at different positions. Kind 0 passes bits and flag
        // right after its first field, and kind 1 after its second field. Kind 2 passes flag
        // before bits at the front, so reordering these calls would hand values to the wrong
        // parameters.
        switch (this.kind) {
            case 0:
                ViewConfiguration viewConfiguration = (ViewConfiguration) this.first;
                Modifier modifier = (Modifier) this.second;
                OffsetProvider offsetProvider = (OffsetProvider) this.third;
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                return AndroidSelectionHandles_androidKt.j(viewConfiguration, this.bits, this.flag, modifier, offsetProvider, composer, intValue);
            case 1:
                Function0 function0 = (Function0) this.first;
                ImageVector imageVector = (ImageVector) this.second;
                // third holds a String only in kind 1.
                String str = (String) this.third;
                Composer composer2 = (Composer) p1;
                int intValue2 = ((Integer) p2).intValue();
                return ExtendingIconPillKt.d(function0, imageVector, this.bits, this.flag, str, composer2, intValue2);
            default:
                SearchBarState searchBarState = (SearchBarState) this.first;
                Function0 action = (Function0) this.second;
                Function3 function3 = (Function3) this.third;
                Composer composer3 = (Composer) p1;
                int intValue3 = ((Integer) p2).intValue();
                return SearchBarKt.D(this.flag, this.bits, searchBarState, action, function3, composer3, intValue3);
        }
    }

    public LambdaCapture(Function0 function0, ImageVector imageVector, long bits, boolean flag, String str) {
        this.kind = 1;
        this.first = function0;
        this.second = imageVector;
        this.bits = bits;
        this.flag = flag;
        this.third = str;
    }

    public LambdaCapture(boolean flag, long bits, SearchBarState searchBarState, Function0 function0, Function3 function3) {
        this.kind = 2;
        this.flag = flag;
        this.bits = bits;
        this.first = searchBarState;
        this.second = function0;
        this.third = function3;
    }
}
