/*
 * Merges two partial results of the same type as a BinaryOperator, with the kind fixed at
 * construction choosing the container type both arguments are cast to. For the Guava builder
 * kinds, the second builder is built into an immutable collection. That collection's contents are
 * added to the first builder, which is returned, so the left argument is modified and becomes the
 * result. The remaining kinds handle integers, multisets and Jackson array nodes the same
 * left-biased way.
 */
package unnamed;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.google.common.collect.ImmutableBiMap;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableListMultimap;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableRangeMap;
import com.google.common.collect.ImmutableRangeSet;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.ImmutableSetMultimap;
import com.google.common.collect.ImmutableSortedMap;
import com.google.common.collect.ImmutableSortedMultiset;
import com.google.common.collect.ImmutableSortedSet;
import com.google.common.collect.ImmutableTable;
import com.google.common.collect.Multiset;

import io.opentelemetry.sdk.autoconfigure.spi.internal.DefaultConfigProperties;

import java.util.function.BinaryOperator;

public final class BuilderCombiner implements BinaryOperator {
    public final int kind;

    public BuilderCombiner(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        // Arguments of the wrong type for the selected kind raise ClassCastException, and kinds 14
        // and up, as well as negatives, reach the table builder branch.
        switch (this.kind) {
            case 0:
                // Building the second builder throws if its own entries repeat a key or a value,
                // while clashes with the first builder surface only when that one is later built.
                return ((ImmutableBiMap.Builder) obj).putAll(((ImmutableBiMap.Builder) obj2).build());
            case 1:
                return ((ImmutableRangeSet.Builder) obj).addAll(((ImmutableRangeSet.Builder) obj2).build());
            case 2:
                return ((ImmutableList.Builder) obj).addAll(((ImmutableList.Builder) obj2).build());
            case 3:
                return ((ImmutableSet.Builder) obj).addAll(((ImmutableSet.Builder) obj2).build());
            case 4:
                return ((ImmutableRangeMap.Builder) obj).putAll(((ImmutableRangeMap.Builder) obj2).build());
            case 5:
                return ((ImmutableMap.Builder) obj).putAll(((ImmutableMap.Builder) obj2).build());
            case 6:
                return ((ImmutableSortedSet.Builder) obj).addAll(((ImmutableSortedSet.Builder) obj2).build());
            case 7:
                return ((ImmutableListMultimap.Builder) obj).putAll(((ImmutableListMultimap.Builder) obj2).build());
            case 8:
                return ((ImmutableSetMultimap.Builder) obj).putAll(((ImmutableSetMultimap.Builder) obj2).build());
            case 9:
                return ((ImmutableSortedMap.Builder) obj).putAll(((ImmutableSortedMap.Builder) obj2).build());
            case 10:
                // library branch (io.opentelemetry.sdk.autoconfigure.spi.internal.DefaultConfigProperties): calls a non-public member of the library, which the app never reaches
                throw new UnsupportedOperationException("unreachable: library case");
            // Only the first value survives, so combining 3 with 7 yields 3. The second argument
            // is still cast and must be an Integer or null.
            case 11: {
                // keeps the first value
                Integer first = (Integer) obj;
                Integer second = (Integer) obj2;
                return first;
            }
            // Adds every occurrence of the second multiset to the first and returns the first, so
            // counts add up: a×2 merged with a×1 gives a×3.
            case 12:
                ((Multiset) obj).addAll((Multiset) obj2);
                return obj;
            case 13:
                return ((ArrayNode) obj).addAll((ArrayNode) obj2);
            default:
                return ((ImmutableTable.Builder) obj).putAll(((ImmutableTable.Builder) obj2).build());
        }
    }
}
