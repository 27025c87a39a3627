/*
 * SpanKindExtractor whose extract forwards each request to one of five static SpanKindExtractor
 * methods chosen by a fixed index.
 */
package unnamed;

import io.opentelemetry.api.trace.SpanKind;
import io.opentelemetry.instrumentation.api.instrumenter.SpanKindExtractor;

public final class SpanKindMapper implements SpanKindExtractor {
    public final int index;

    public SpanKindMapper(int i) {
        this.index = i;
    }

    @Override // io.opentelemetry.instrumentation.api.instrumenter.SpanKindExtractor
    public final SpanKind extract(Object obj) {
        // Indexes 0 to 3 map to d, c, a and b; any other value goes to e.
        switch (this.index) {
            case 0:
                return SpanKindExtractor.d(obj);
            case 1:
                return SpanKindExtractor.c(obj);
            case 2:
                return SpanKindExtractor.a(obj);
            case 3:
                return SpanKindExtractor.b(obj);
            default:
                return SpanKindExtractor.e(obj);
        }
    }
}
