/*
 * Packs a drawer state and a coroutine scope into a no-argument function that returns a boxed
 * Boolean. Index 0 asks NavigationDrawerKt.m and any other index asks NavigationDrawerKt.v, both
 * with the same two captured values.
 */
package unnamed;

import androidx.compose.material3.DrawerState;
import androidx.compose.material3.NavigationDrawerKt;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class DrawerStateCheck implements Function0 {
    public final DrawerState drawerState;
    public final CoroutineScope scope;

    public final int index;

    public DrawerStateCheck(DrawerState drawerState, CoroutineScope coroutineScope, int i) {
        this.index = i;
        this.drawerState = drawerState;
        this.scope = coroutineScope;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        boolean result;
        switch (this.index) {
            case 0:
                result = NavigationDrawerKt.m(this.drawerState, this.scope);
                break;
            default:
                result = NavigationDrawerKt.v(this.drawerState, this.scope);
                break;
        }
        // Boxing is needed because Function0.invoke returns Object.
        return Boolean.valueOf(result);
    }
}
