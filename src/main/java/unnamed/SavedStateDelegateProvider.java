/*
 * Supplies a Kotlin property delegate built from a SavedStateHandle, a Saver and an initial-value
 * function. When the property is declared, provideDelegate passes these together with the owning
 * object and the property to a SavedStateHandleSaverKt function. It uses c for kind 0 and b for
 * any other kind.
 */
package unnamed;

import androidx.compose.runtime.saveable.Saver;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaverKt;

import kotlin.jvm.functions.Function0;
import kotlin.properties.PropertyDelegateProvider;
import kotlin.reflect.KProperty;

public final class SavedStateDelegateProvider implements PropertyDelegateProvider {
    public final int kind;
    public final SavedStateHandle handle;
    public final Saver saver;
    public final Function0 init;

    public SavedStateDelegateProvider(SavedStateHandle handle, Saver saver, Function0 init, int kind) {
        this.kind = kind;
        this.handle = handle;
        this.saver = saver;
        this.init = init;
    }

    @Override
    public final Object provideDelegate(Object thisRef, KProperty property) {
        switch (kind) {
            case 0:
                return SavedStateHandleSaverKt.c(handle, saver, init, thisRef, property);
            default:
                return SavedStateHandleSaverKt.b(handle, saver, init, thisRef, property);
        }
    }
}
