/*
 * Slot-visiting callback that hands each visited slot's two int arguments and value, together with
 * the captured RememberManager, to one of four Kotlin-generated functions chosen by kind. It
 * returns that function's boolean unchanged.
 */
package unnamed;

import androidx.compose.runtime.composer.RememberManager;
import androidx.compose.runtime.composer.linkbuffer.SlotTableEditor;
import androidx.compose.runtime.composer.linkbuffer.SlotTableEditorKt;
import androidx.compose.runtime.composer.linkbuffer.SlotTableKt;
import androidx.compose.runtime.composer.linkbuffer.changelist.Operation;

public final class RememberSlotVisitor implements SlotTableEditor.VisitSlotsInRememberOrderCallback {
    public final int kind;
    public final RememberManager manager;

    public RememberSlotVisitor(RememberManager rememberManager, int i) {
        this.kind = i;
        this.manager = rememberManager;
    }

    @Override
    public final boolean visit(int i, int i2, Object obj) {
        int kind = this.kind;
        RememberManager rememberManager = this.manager;
        switch (kind) {
            case 0:
                return Operation.RemoveTailGroupsAndValues.a(rememberManager, i, i2, obj);
            case 1:
                return SlotTableEditorKt.b(rememberManager, i, i2, obj);
            case 2:
                return SlotTableKt.b(rememberManager, i, i2, obj);
            // Any kind other than 0, 1 and 2 uses this branch, including negative values.
            default:
                return SlotTableKt.a(rememberManager, i, i2, obj);
        }
    }
}
