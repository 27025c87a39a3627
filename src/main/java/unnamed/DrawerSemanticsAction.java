/*
 * Semantics callback for a Compose Material3 navigation drawer: invoke casts its argument to a
 * SemanticsPropertyReceiver and passes it, with the stored label, drawer state and coroutine
 * scope, to one of two NavigationDrawerKt helpers chosen by mode.
 */
package unnamed;

import androidx.compose.material3.DrawerState;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class DrawerSemanticsAction implements Function1 {

  public final int mode;
  public final String label;
  public final DrawerState drawerState;
  public final CoroutineScope scope;

  public DrawerSemanticsAction(String str, DrawerState drawerState, CoroutineScope coroutineScope, int mode) {
    this.mode = mode;
    this.label = str;
    this.drawerState = drawerState;
    this.scope = coroutineScope;
  }

  @Override
  public final Object invoke(Object semanticsPropertyReceiver) {
    int mode = this.mode;
    CoroutineScope scope = this.scope;
    DrawerState drawerState = this.drawerState;
    String string = this.label;
    SemanticsPropertyReceiver it = (SemanticsPropertyReceiver) semanticsPropertyReceiver;

    switch (mode) {
      case 0:
        return NavigationDrawerKt.u(string, drawerState, scope, it);
      // Mode 0 selects u; every other mode value selects A.
      default:
        return NavigationDrawerKt.A(string, drawerState, scope, it);

    }
  }
}
