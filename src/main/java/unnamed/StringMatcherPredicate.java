/*
 * Tests an object against a fixed pattern string using one of nine matching rules picked by the
 * variant. The rules are case-insensitive or exact string equality, or an OpenTelemetry or Commons
 * IO helper that receives the pattern and the tested object. The tested object must have the type
 * the chosen branch casts it to.
 */
package unnamed;

import io.opentelemetry.api.internal.ConfigUtil;
import io.opentelemetry.sdk.common.internal.IncludeExcludePredicate;
import io.opentelemetry.sdk.common.internal.ScopeConfiguratorBuilder;

import java.nio.file.spi.FileSystemProvider;
import java.util.Map;
import java.util.function.Predicate;

import org.apache.commons.io.IOCase;
import org.apache.commons.io.file.spi.FileSystemProviders;
import org.apache.commons.io.filefilter.WildcardFilter;

public final class StringMatcherPredicate implements Predicate {
    public final int variant;
    public final String pattern;

    public StringMatcherPredicate(String pattern, int variant) {
        this.variant = variant;
        this.pattern = pattern;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        switch (this.variant) {
            case 0:
                String str = (String) obj;
                // Variant 0 ignores case and variant 6 compares exactly: "Abc" matches "abc" only
                // under 0. A null input gives false under both.
                return this.pattern.equalsIgnoreCase(str);
            case 1:
                // Variants 1 and 2 take map entries rather than strings.
                return ConfigUtil.b(this.pattern, (Map.Entry) obj);
            case 2:
                return ConfigUtil.c(this.pattern, (Map.Entry) obj);
            case 3:
                return FileSystemProviders.a(this.pattern, (FileSystemProvider) obj);
            case 4:
                return IOCase.a(this.pattern, (IOCase) obj);
            case 5:
                String str2 = (String) obj;
                return IncludeExcludePredicate.c(this.pattern, str2);
            case 6:
                return this.pattern.equals((String) obj);
            case 7:
                return ScopeConfiguratorBuilder.a(this.pattern, (String) obj);
            default:
                return WildcardFilter.b(this.pattern, (String) obj);
        }
    }
}
