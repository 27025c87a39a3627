/*
 * Gives one BiConsumer shape to several accumulation steps, with the id choosing where the second
 * argument goes. Ids 0 to 3 add it to Guava ImmutableList, ImmutableSet, ImmutableRangeSet or
 * ImmutableSortedSet builders. Id 6 adds it to a Jackson ArrayNode. Ids 4 and 5 hand it to static
 * helpers on two OpenTelemetry HTTP builders, and any other id goes to Resource. The first
 * argument is always the mutable target and is cast by id.
 */
package unnamed;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableRangeSet;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.ImmutableSortedSet;
import com.google.common.collect.Range;

import io.opentelemetry.api.common.AttributeKey;
import io.opentelemetry.instrumentation.api.semconv.http.HttpClientAttributesExtractorBuilder;
import io.opentelemetry.instrumentation.api.semconv.http.HttpSpanNameExtractorBuilder;
import io.opentelemetry.sdk.resources.Resource;

import java.util.function.BiConsumer;
import java.util.function.Function;

public final class BuilderCollector implements BiConsumer {
    public final int id;

    /**
     * The id is fixed at construction, so each instance always runs the same branch for every
     * call.
     */
    public BuilderCollector(int i) {
        this.id = i;
    }

    @Override // java.util.function.BiConsumer
    public final void accept(Object obj, Object obj2) {
        switch (this.id) {
            case 0:
                ((ImmutableList.Builder) obj).add(obj2);
                return;
            case 1:
                ((ImmutableSet.Builder) obj).add(obj2);
                return;
            case 2:
                ((ImmutableRangeSet.Builder) obj).add((Range) obj2);
                return;
            case 3:
                ((ImmutableSortedSet.Builder) obj).add(obj2);
                return;
            case 4:
                HttpClientAttributesExtractorBuilder.a((HttpClientAttributesExtractorBuilder) obj, (Boolean) obj2);
                return;
            case 5:
                HttpSpanNameExtractorBuilder.b((HttpSpanNameExtractorBuilder) obj, (Function) obj2);
                return;
            case 6:
                ((ArrayNode) obj).add((JsonNode) obj2);
                return;
            default:
                // Every id outside 0 to 6, negative ones included, lands here with the first
                // argument cast to AttributeKey.
                Resource.a((AttributeKey) obj, obj2);
                return;
        }
    }
}
