/*
 * Function that captures a ComponentRegistry, two strings and an Attributes set and, on each
 * apply, passes them with the argument cast to String to ComponentRegistry.b, returning its
 * result.
 */
package unnamed;

import io.opentelemetry.api.common.Attributes;
import io.opentelemetry.sdk.common.internal.ComponentRegistry;

import java.util.function.Function;

public final class ComponentRegistryFunction implements Function {
    public final ComponentRegistry registry;
    public final String name;
    public final String version;
    public final Attributes attributes;

    /**
     * Attributes comes first here but is passed last to b in apply.
     */
    public ComponentRegistryFunction(Attributes attributes, ComponentRegistry componentRegistryFunction, String str, String str2) {
        this.registry = componentRegistryFunction;
        this.name = str;
        this.version = str2;
        this.attributes = attributes;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return ComponentRegistry.b(this.registry, this.name, this.version, this.attributes, (String) obj);
    }
}
