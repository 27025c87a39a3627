/*
 * Exposes four callbacks of a text context menu toolbar provider as one Function1 keyed by kind.
 * Every branch passes the captured provider first, then the argument cast as that callee needs.
 */
package unnamed;

import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider;
import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider_androidKt;
import androidx.compose.runtime.DisposableEffectScope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ToolbarProviderFunction implements Function1 {
	// Selects which provider callback invoke delegates to.
	public final int kind;
	public final AndroidTextContextMenuToolbarProvider provider;

	public ToolbarProviderFunction(AndroidTextContextMenuToolbarProvider androidTextContextMenuToolbarProvider, int i) {
		this.kind = i;
		this.provider = androidTextContextMenuToolbarProvider;
	}

	@Override // kotlin.jvm.functions.Function1
	public final Object invoke(Object obj) {
		int i = this.kind;
		AndroidTextContextMenuToolbarProvider androidTextContextMenuToolbarProvider = this.provider;
		switch (i) {
			case 0:
				// Only kind 0 requires a Function0 argument. Kinds 1 and 2 accept any object
				// uncast.
				return AndroidTextContextMenuToolbarProvider.h(androidTextContextMenuToolbarProvider, (Function0) obj);
			case 1:
				return AndroidTextContextMenuToolbarProvider.c(androidTextContextMenuToolbarProvider, obj);
			case 2:
				return AndroidTextContextMenuToolbarProvider.f(androidTextContextMenuToolbarProvider, obj);
			default:
				// Any kind other than 0 to 2 goes here, where the argument must be a
				// DisposableEffectScope, the receiver type of a Compose disposable effect block.
				return AndroidTextContextMenuToolbarProvider_androidKt.c(androidTextContextMenuToolbarProvider, (DisposableEffectScope) obj);
		}
	}
}
