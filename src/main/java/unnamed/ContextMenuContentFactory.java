/*
 * Defers one of two BasicTextContextMenuProvider calls as a Compose two-argument function. Kind 0
 * calls b and any other kind calls a, each with the stored provider, content and flags plus the
 * Composer and Integer passed to invoke.
 */
package unnamed;

import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContextMenuContentFactory implements Function2 {
    public final int kind;
    public final BasicTextContextMenuProvider provider;
    public final Function0 content;
    public final int flags;

    public ContextMenuContentFactory(BasicTextContextMenuProvider provider, Function0 function0, int opt, int kind) {
        this.kind = kind;
        this.provider = provider;
        this.content = function0;
        this.flags = opt;
    }

    @Override
    public final Object invoke(Object provider, Object content) {
        switch (this.kind) {
            case 0:
                return BasicTextContextMenuProvider.b(this.provider, this.content, this.flags, (Composer) provider, ((Integer) content).intValue());
            default:
                return BasicTextContextMenuProvider.a(this.provider, this.content, this.flags, (Composer) provider, ((Integer) content).intValue());
        }
    }
}
