/*
 * Supplies a semantics block for one of two material3 components as a Function1 that receives a
 * SemanticsPropertyReceiver. The seven-argument constructor chosen sets kind: 0 routes to the
 * ExposedDropdownMenuKt function with a String value and a keyboard controller, and 1 routes to
 * the SheetDefaultsKt function with a SheetState and a coroutine scope.
 */
package unnamed;

import androidx.compose.material3.ExposedDropdownMenuKt;
import androidx.compose.material3.SheetDefaultsKt;
import androidx.compose.material3.SheetState;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class SemanticsConfigurator implements Function1 {
    public final String title;
    public final boolean enabled;
    public final String description;
    public final String testTag;
    public final Function0 onAction;
    /**
     * Holds the String value for kind 0 and the SheetState for kind 1. invoke casts it back
     * according to kind.
     */
    public final Object value;
    /**
     * Holds the SoftwareKeyboardController for kind 0 and the CoroutineScope for kind 1.
     */
    public final Object controller;
    public final int kind;

    public SemanticsConfigurator(String title, boolean enabled, String description, String testTag, String value,
                                 Function0 onValueChangeNoInput, SoftwareKeyboardController controller) {
        this.kind = 0;
        this.title = title;
        this.enabled = enabled;
        this.description = description;
        this.testTag = testTag;
        this.value = value;
        this.onAction = onValueChangeNoInput;
        this.controller = controller;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object semantics) {
        // Any non-zero kind takes the sheet branch. The constructors only ever set 0 or 1, so each
        // kind reaches exactly one branch.
        if (this.kind != 0) {
            return SheetDefaultsKt.r(this.enabled, (SheetState) this.value, this.title, this.description,
                    this.testTag, this.onAction, (CoroutineScope) this.controller, (SemanticsPropertyReceiver) semantics);
        }
        return ExposedDropdownMenuKt.e(this.title, this.enabled, this.description, this.testTag, (String) this.value,
                this.onAction, (SoftwareKeyboardController) this.controller, (SemanticsPropertyReceiver) semantics);
    }

    public SemanticsConfigurator(boolean enabled, SheetState sheetState, String title, String description, String testTag,
                                 Function0 onAction, CoroutineScope scope) {
        this.kind = 1;
        this.enabled = enabled;
        this.value = sheetState;
        this.title = title;
        this.description = description;
        this.testTag = testTag;
        this.onAction = onAction;
        this.controller = scope;
    }
}
