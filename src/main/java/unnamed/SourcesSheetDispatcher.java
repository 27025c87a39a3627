/*
 * One-argument function that holds two lists and passes them, together with its argument, to one
 * of two targets chosen by index. Index 0 passes them with a LazyListScope to
 * InlineSourcesSheetContentKt.c, and any other index passes them with a SpanBuilder to
 * SimilarityInferenceV4.e. The lists are kept by reference, so changes their owner makes are seen
 * on the next invoke.
 */
package unnamed;

import de.daldaro.core.shared.tracing.SpanBuilder;
import de.daldaro.modelinference.similarity.SimilarityInferenceV4;

import io.intercom.android.sdk.m5.conversation.ui.components.InlineSourcesSheetContentKt;

import androidx.compose.foundation.lazy.LazyListScope;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class SourcesSheetDispatcher implements Function1 {

    public final int _index;
    public final List sourceGroups;
    public final List expandedSourceKeys;

    public SourcesSheetDispatcher(List list, List list2, int i) {
        this._index = i;
        this.sourceGroups = list;
        this.expandedSourceKeys = list2;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument's cast depends on the index, so an instance with a non-zero index throws
        // ClassCastException when given a LazyListScope.
        int i = this._index; List list2 = this.expandedSourceKeys; List sourceGroups = this.sourceGroups;
        switch (i) {
            case 0:
                return InlineSourcesSheetContentKt.c(sourceGroups, list2, (LazyListScope) obj);
            default:
                return SimilarityInferenceV4.e(sourceGroups, list2, (SpanBuilder) obj);
        }
    }
}
