/*
 * Carries a SelectionManager, a SelectionRegistrarImpl and a content Function2 into a Function2.
 * When invoked, it forwards them, plus the Composer and int it receives, to one of two
 * SelectionContainerKt helpers. The constructor determines the selector: taking the registrar
 * first sets 1, and taking the manager first sets 0.
 */
package unnamed;

import androidx.compose.foundation.text.selection.SelectionContainerKt;
import androidx.compose.foundation.text.selection.SelectionManager;
import androidx.compose.foundation.text.selection.SelectionRegistrarImpl;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class SelectionContainerFunction2 implements Function2 {
    public final int selector;
    public final SelectionManager manager;
    public final SelectionRegistrarImpl registrar;
    public final Function2 content;

    public SelectionContainerFunction2(SelectionRegistrarImpl registrar, Function2 content, SelectionManager manager) {
        selector = 1;
        this.registrar = registrar;
        this.content = content;
        this.manager = manager;
    }

    public SelectionContainerFunction2(SelectionManager manager, SelectionRegistrarImpl registrar, Function2 content) {
        selector = 0;
        this.manager = manager;
        this.registrar = registrar;
        this.content = content;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (selector) {
            // Both branches pass the three fields in the same order, and only the helper differs.
            case 0: return SelectionContainerKt.k(manager, registrar, content, (Composer) p1, ((Integer) p2).intValue());
            default: return SelectionContainerKt.d(manager, registrar, content, (Composer) p1, ((Integer) p2).intValue());
        }
    }
}
