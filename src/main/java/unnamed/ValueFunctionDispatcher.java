/*
 * Binds one target object to a Guava Function and applies it to the argument in the way the kind
 * selects. Kind 0 treats the target as a ValueGraph and passes it, with an EndpointPair, to a
 * static helper. Kind 1 escapes a string with the target Escaper. Any other kind calls modifyTrack
 * on the target FragmentedMp4Extractor.
 */
package unnamed;

import androidx.media3.extractor.mp4.FragmentedMp4Extractor;
import androidx.media3.extractor.mp4.Track;

import com.google.common.base.Function;
import com.google.common.escape.Escaper;
import com.google.common.graph.AbstractValueGraph;
import com.google.common.graph.EndpointPair;
import com.google.common.graph.ValueGraph;

public final class ValueFunctionDispatcher implements Function {
    // Selects which function this instance forwards to.
    public final int kind;
    /**
     * The target is stored untyped, so its real type must match the kind. Otherwise apply fails
     * with ClassCastException on the first call, not at construction.
     */
    public final Object target;

    public ValueFunctionDispatcher(Object o, int i) {
        kind = i;
        target = o;
    }

    @Override // com.google.common.base.Function
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return AbstractValueGraph.e((ValueGraph) this.target, (EndpointPair) obj);
            case 1:
                return ((Escaper) this.target).escape((String) obj);
            default:
                return ((FragmentedMp4Extractor) this.target).modifyTrack((Track) obj);
        }
    }
}
