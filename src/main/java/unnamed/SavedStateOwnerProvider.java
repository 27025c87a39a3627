/*
 * Serves as a SavedStateProvider for several kinds of owner kept in one Object field. saveState
 * casts the owner to the type tied to the id and returns the Bundle from that type's static
 * helper. Ids 0 to 5 cover ComponentActivity, SaveableStateRegistry, FragmentActivity,
 * FragmentManager, NavHostController and NavHostFragment, and any other id covers
 * SavedStateHandleImpl.
 */
package unnamed;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.saveable.SaveableStateRegistry;
import androidx.compose.ui.platform.DisposableSaveableStateRegistry_androidKt;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.internal.SavedStateHandleImpl;
import androidx.navigation.NavHostController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.savedstate.SavedStateRegistry;

public final class SavedStateOwnerProvider implements SavedStateRegistry.SavedStateProvider {
    public final int id;
    public final Object owner;

    /**
     * Owner and id must agree. A mismatched owner fails the cast in saveState with
     * ClassCastException.
     */
    public SavedStateOwnerProvider(Object obj, int i) {
        this.id = i;
        this.owner = obj;
    }

    @Override // androidx.savedstate.SavedStateRegistry.SavedStateProvider
    public final Bundle saveState() {
        int i = this.id;
        Object obj = this.owner;
        switch (i) {
            case 0:
                return ComponentActivity.E((ComponentActivity) obj);
            case 1:
                return DisposableSaveableStateRegistry_androidKt.a((SaveableStateRegistry) obj);
            case 2:
                return FragmentActivity.P((FragmentActivity) obj);
            case 3:
                return FragmentManager.b((FragmentManager) obj);
            case 4:
                // Id 4 casts the owner to NavHostController, even though the helper it calls is on
                // NavHostFragment.
                return NavHostFragment.E((NavHostController) obj);
            case 5:
                return NavHostFragment.D((NavHostFragment) obj);
            default:
                return SavedStateHandleImpl.a((SavedStateHandleImpl) obj);
        }
    }
}
