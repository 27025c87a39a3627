/*
 * Wraps a collection in a one-argument Kotlin function whose behaviour is fixed by an integer kind
 * set at construction. invoke passes the stored collection and the call argument to one of six
 * static helpers; kinds 0 to 4 each select one helper, and any other value selects the set helper.
 */
package unnamed;

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.AbstractPersistentList;
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.PersistentVectorBuilder;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.runtime.snapshots.SnapshotStateSet;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.SequencesKt___SequencesKt$minus$3;

public final class CollectionPredicate implements Function1
{
    public final int kind;
    public final Collection collection;

    public CollectionPredicate(final Collection collection, final int kind) {
        this.kind = kind;
        this.collection = collection;
    }

    @Override
    public final Object invoke(final Object o) {
        // Kind 4 casts the argument to List and the default casts it to Set, so a wrong argument
        // type there throws ClassCastException; the other kinds pass the argument uncast.
        switch (this.kind) {
            case 3: {
                return SequencesKt___SequencesKt$minus$3.a(this.collection, o);
            }
            case 4: {
                return SnapshotStateList.d(this.collection, (List)o);
            }
            case 2: {
                return PersistentVectorBuilder.a(this.collection, o);
            }
            case 0: {
                return AbstractPersistentList.c(this.collection, o);
            }
            case 1: {
                return AbstractPersistentList.b(this.collection, o);
            }
           
            default: {
                return SnapshotStateSet.a(this.collection, (Set)o);
            }
        }
    }
}
