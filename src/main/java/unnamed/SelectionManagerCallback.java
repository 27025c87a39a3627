/*
 * One-argument callback shared by four Compose text-selection helpers, each given the stored
 * Density and MutableState plus the invoke argument. The index picks the helper and also the
 * argument type the caller must pass: 0 and 3 expect a DpSize, 1 and 2 a Function0, and a wrong
 * type fails with ClassCastException.
 */
package unnamed;

import androidx.compose.foundation.text.selection.SelectionManager_androidKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager_androidKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.DpSize;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectionManagerCallback implements Function1 {
    public final int index;
    public final Density density;
    public final MutableState state;

    public SelectionManagerCallback(Density density, MutableState state, int i){
        index = i;
        this.density = density;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value){
        int index = this.index;
        MutableState state = this.state;
        Density density = this.density;
        // 0 and 1 go to SelectionManager_androidKt, 2 and the default to
        // TextFieldSelectionManager_androidKt; any value outside 0 to 2 takes the default.
        switch(index){
            case 0:
                return SelectionManager_androidKt.b(density, (MutableState) state, (DpSize) value);
            case 1:
                return SelectionManager_androidKt.j(density, (MutableState) state, (Function0) value);
            case 2:
                return TextFieldSelectionManager_androidKt.j(density, (MutableState) state, (Function0) value);
            default:
                return TextFieldSelectionManager_androidKt.f(density, (MutableState) state, (DpSize) value);
        }
    }
}
