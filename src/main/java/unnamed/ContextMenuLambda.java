/*
 * Forwards a Compose call for a text field's context menu to one of two library functions. Both
 * receive the stored selection manager, content lambda and int value, followed by the Composer and
 * the unboxed changed flags.
 */
package unnamed;

import androidx.compose.foundation.text.CommonContextMenuAreaKt;
import androidx.compose.foundation.text.ContextMenu_androidKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ContextMenuLambda implements Function2 {
  public final int dispatchId;
  public final TextFieldSelectionManager selectionManager;
  public final Function2 content;
  public final int value;

  /**
   * The id is the last parameter. Only 0 picks CommonContextMenuAreaKt.e; every other value picks
   * ContextMenu_androidKt.c.
   */
  public ContextMenuLambda(
          TextFieldSelectionManager textFieldSelectionManager,
          Function2 function2,
          int value,
          int dispatchId) {
    this.dispatchId = dispatchId;
    this.selectionManager = textFieldSelectionManager;
    this.content = function2;
    this.value = value;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    int id = this.dispatchId;
    Composer composer = (Composer) composerArg;
    // Unboxing fails with NullPointerException on a null changed argument.
    int intValue = ((Integer) changedArg).intValue();
    switch (id) {
      case 0:
        return CommonContextMenuAreaKt.e(selectionManager, content, value, composer, intValue);
      default:
        return ContextMenu_androidKt.c(selectionManager, content, value, composer, intValue);
    }
  }
}
