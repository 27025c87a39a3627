/*
 * Captures the arguments of a composable call so it can be invoked later as a two-argument
 * function of a Composer and an Integer, which is forwarded to one of three static functions
 * picked by kind. The first constructor fixes kind at 2 for a TextFieldSelectionManager target;
 * the second takes kind from the caller with a Function2 as target.
 */
package unnamed;

import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.speech.editor.utils.TextDisableKeyboardWrapperKt;
import de.daldaro.sdk.components.DraggableOverlayKt;

import kotlin.jvm.functions.Function2;

public final class ComposeWrapper implements Function2 {
    public final int kind;
    public final Object target;
    public final boolean enabled;
    public final int changed;

    public ComposeWrapper(TextFieldSelectionManager manager, boolean enabled, int changed) {
        this.kind = 2;
        this.target = manager;
        this.enabled = enabled;
        this.changed = changed;
    }

    /**
     * Only kinds 0 and 1 suit this constructor: any other value reaches the default branch, which
     * casts the Function2 target to TextFieldSelectionManager and fails with ClassCastException.
     */
    public ComposeWrapper(boolean enabled, Function2 content, int changed, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.target = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Function2 function2;
        switch (this.kind) {
            case 0:
                function2 = (Function2) this.target;
                return DraggableOverlayKt.b(this.enabled, function2, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                function2 = (Function2) this.target;
                return TextDisableKeyboardWrapperKt.d(this.enabled, function2, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return CoreTextFieldKt.q((TextFieldSelectionManager) this.target, this.enabled, this.changed, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
