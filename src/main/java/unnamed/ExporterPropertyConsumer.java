/*
 * Adapts static property handlers from OpenTelemetry's config and exporter-builder classes to
 * BiConsumer. Each key-value pair is passed on together with one captured HashMap, and the mode
 * chooses which handler receives them.
 */
package unnamed;

import io.opentelemetry.exporter.internal.grpc.GrpcExporterBuilder;
import io.opentelemetry.exporter.internal.http.HttpExporterBuilder;
import io.opentelemetry.sdk.autoconfigure.spi.internal.DefaultConfigProperties;

import java.util.HashMap;
import java.util.function.BiConsumer;

public final class ExporterPropertyConsumer implements BiConsumer {
    public final HashMap properties;
    /**
     * Modes 0 to 2 call DefaultConfigProperties e, b and i, and mode 3 calls
     * DefaultConfigProperties.a. Modes 4 and 5 call GrpcExporterBuilder f and e, mode 6 calls
     * HttpExporterBuilder.a, and any other value calls HttpExporterBuilder.c.
     */
    public final int mode;

    public ExporterPropertyConsumer(HashMap map, int i) {
        this.mode = i;
        this.properties = map;
    }

    @Override // java.util.function.BiConsumer
    public final void accept(Object key, Object value) {
        switch (this.mode) {
            case 0:
                DefaultConfigProperties.e((String) key, (String) value, this.properties);
                return;
            case 1:
                DefaultConfigProperties.b((String) key, (String) value, this.properties);
                return;
            case 2:
                DefaultConfigProperties.i((String) key, (String) value, this.properties);
                return;
            case 3:
                // Only this branch passes the map first and hands over key and value without a
                // cast. Every other branch casts both to String and throws ClassCastException for
                // any other type.
                DefaultConfigProperties.a(this.properties, key, value);
                return;
            case 4:
                GrpcExporterBuilder.f((String) key, (String) value, this.properties);
                return;
            case 5:
                GrpcExporterBuilder.e((String) key, (String) value, this.properties);
                return;
            case 6:
                HttpExporterBuilder.a((String) key, (String) value, this.properties);
                return;
            default:
                HttpExporterBuilder.c((String) key, (String) value, this.properties);
                return;
        }
    }
}
