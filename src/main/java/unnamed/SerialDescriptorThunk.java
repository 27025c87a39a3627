/*
 * Defers one of three static calls on PluginGeneratedSerialDescriptor, each taking the stored
 * descriptor, until invoke runs: variant 0 calls c, 1 calls a, and any other value calls b.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class SerialDescriptorThunk implements Function0 {
    public final PluginGeneratedSerialDescriptor descriptor;
    public final int variant;

    public SerialDescriptorThunk(PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor, int variant) {
        this.variant = variant;
        this.descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both fields are read on each call and nothing is cached here, so repeated invokes repeat
        // the call.
        int variant = this.variant;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = this.descriptor;
        switch (variant) {
            case 0:
                return PluginGeneratedSerialDescriptor.c(pluginGeneratedSerialDescriptor);
            case 1:
                return PluginGeneratedSerialDescriptor.a(pluginGeneratedSerialDescriptor);
            default:
                return PluginGeneratedSerialDescriptor.b(pluginGeneratedSerialDescriptor);
        }
    }
}
