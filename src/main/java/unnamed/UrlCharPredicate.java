/*
 * Tests single characters for URL parsing by delegating to one of two UrlParser checks, chosen
 * once by the mode set at construction.
 */
package unnamed;

import io.opentelemetry.instrumentation.api.incubator.semconv.net.internal.UrlParser;

import java.util.function.Predicate;

public final class UrlCharPredicate implements Predicate {
    public final int mode;

    public UrlCharPredicate(int i) {
        this.mode = i;
    }

    @Override
    public final boolean test(Object obj) {
        // obj must be a Character, or ClassCastException is thrown before the mode is read.
        Character character = (Character) obj;
        switch (this.mode) {
            case 0:
                return UrlParser.b(character);
            default:
                return UrlParser.a(character);
        }
    }
}
