/*
 * Implements Gson's ObjectConstructor by handing the stored Type to one of two static
 * ConstructorConstructor helpers on each construct call. Kind 0 selects one helper, and any other
 * value selects the other.
 */
package unnamed;

import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;

import java.lang.reflect.Type;

public final class TypeObjectConstructor implements ObjectConstructor
{
    public final int kind;
    public final Type type;

    public TypeObjectConstructor(final int kind, final Type type) {
        this.kind = kind;
        this.type = type;
    }

    @Override
    public final Object construct() {
        switch (this.kind) {
            case 0: {
                return ConstructorConstructor.d(this.type);
            }
            default: {
                return ConstructorConstructor.b(this.type);
            }
        }
    }
}
