/*
 * Binds a text context menu toolbar provider and a data provider into a no-argument Function0. Its
 * invoke passes both to one of three static AndroidTextContextMenuToolbarProvider functions,
 * chosen by mode.
 */
package unnamed;

import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider;
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider;

import kotlin.jvm.functions.Function0;

public final class ContextMenuToolbarAction implements Function0 {
    // Selects which toolbar provider function invoke() calls
    public final int mode;
    public final AndroidTextContextMenuToolbarProvider toolbarProvider;
    public final TextContextMenuDataProvider dataProvider;

    /**
     * The mode comes from the caller and stays fixed for the object's life, as do both providers.
     */
    public ContextMenuToolbarAction(AndroidTextContextMenuToolbarProvider toolbarProvider, TextContextMenuDataProvider dataProvider, int mode) {
        this.mode = mode;
        this.toolbarProvider = toolbarProvider;
        this.dataProvider = dataProvider;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        AndroidTextContextMenuToolbarProvider androidTextContextMenuToolbarProvider = this.toolbarProvider;
        TextContextMenuDataProvider textContextMenuDataProvider = this.dataProvider;
        switch (mode) {
            // Any mode other than 0 or 1, such as 2, calls b.
            default: {
                return AndroidTextContextMenuToolbarProvider.b(androidTextContextMenuToolbarProvider, textContextMenuDataProvider);
            }
            case 1: {
                return AndroidTextContextMenuToolbarProvider.d(androidTextContextMenuToolbarProvider, textContextMenuDataProvider);
            }
            // Mode 0 has no body; it drops out of the switch to the call to e below.
            case 0: 
        }
        return AndroidTextContextMenuToolbarProvider.e(androidTextContextMenuToolbarProvider, textContextMenuDataProvider);
    }
}
