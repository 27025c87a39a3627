/*
 * Wraps a registry, a name, attributes and a kind code as a java.util.function.Function whose
 * apply casts its argument to String and passes all four values to one of two static
 * ComponentRegistry methods.
 */
package unnamed;

import io.opentelemetry.api.common.Attributes;
import io.opentelemetry.sdk.common.internal.ComponentRegistry;

import java.util.function.Function;

public final class ComponentNameMapper implements Function {
    public final int kind;
    public final ComponentRegistry registry;
    public final String name;
    public final Attributes attributes;

    @Override
    public final Object apply(Object obj) {
        // Kind 0 selects g; every other value, negative ones included, selects a.
        switch (this.kind) {
            case 0:
                return ComponentRegistry.g(this.attributes, this.registry, this.name, (String) obj);
            default:
                return ComponentRegistry.a(this.attributes, this.registry, this.name, (String) obj);
        }
    }

    public ComponentNameMapper(ComponentRegistry componentRegistry, String str, Attributes attributes, int i) {
        this.kind = i;
        this.registry = componentRegistry;
        this.name = str;
        this.attributes = attributes;
    }
}
