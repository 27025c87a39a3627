/*
 * Wraps one stored value so it can serve both as a Commons IO predicate and as a Kotlin read-only
 * property delegate. test hands value and the item to IOPredicate.i. getValue hands value, the
 * owning object and the property to SavedStateHandleSaverKt.d.
 */
package unnamed;

import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaverKt;

import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import org.apache.commons.io.function.IOPredicate;

public final class ValuePredicateProperty implements IOPredicate, ReadOnlyProperty {
    public final Object value;

    public ValuePredicateProperty(Object value) {
        this.value = value;
    }

    @Override
    public Object getValue(Object thisRef, KProperty property) {
        return SavedStateHandleSaverKt.d(value, thisRef, property);
    }

    @Override
    public boolean test(Object item) {
        return IOPredicate.i(value, item);
    }
}
