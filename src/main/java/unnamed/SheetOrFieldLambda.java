/*
 * Puts two one-argument callbacks into one class. Variant 0 takes a SemanticsPropertyReceiver and
 * calls into BottomSheetScaffoldKt; any other variant takes LayoutCoordinates and calls into
 * CoreTextFieldKt. The five object slots and the flag are shared, so their names fit only the
 * text-field case.
 */
package unnamed;

import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.material3.BottomSheetScaffoldKt;
import androidx.compose.material3.SheetState;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.platform.WindowInfo;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class SheetOrFieldLambda implements Function1 {
    public final int variant;
    public final Object info;
    public final boolean isFocused;
    public final Object manager;
    public final Object mapping;
    public final Object state;
    public final Object value;

    /**
     * The arguments map in order to state, info, manager, value and mapping, with the boolean
     * last.
     */
    public SheetOrFieldLambda(int i, Object obj, Object obj2, Object obj3, Object obj4, Object obj5, boolean z) {
        this.variant = i;
        this.state = obj;
        this.isFocused = z;
        this.info = obj2;
        this.manager = obj3;
        this.value = obj4;
        this.mapping = obj5;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                // In this case the slots are reused: state holds a SheetState, info, manager and
                // value hold strings, and mapping holds a CoroutineScope.
                return BottomSheetScaffoldKt.l((SheetState) this.state, this.isFocused, (String) this.info, (String) this.manager, (String) this.value, (CoroutineScope) this.mapping, (SemanticsPropertyReceiver) obj);
            default:
                return CoreTextFieldKt.f((LegacyTextFieldState) this.state, this.isFocused, (WindowInfo) this.info, (TextFieldSelectionManager) this.manager, (TextFieldValue) this.value, (OffsetMapping) this.mapping, (LayoutCoordinates) obj);
        }
    }
}
