package unnamed;

import androidx.compose.runtime.snapshots.ObserverHandle;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.runtime.snapshots.tooling.SnapshotObserver;
import androidx.compose.runtime.snapshots.tooling.SnapshotObserverKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * ObserverHandle whose dispose passes target to a call chosen by kind. Kind 0 hands it to the
 * Snapshot companion as a Function2 and kind 1 as a Function1; any other kind passes it to
 * SnapshotObserverKt.a as a SnapshotObserver.
 */
public final class SnapshotObserverHandle implements ObserverHandle {
    public final int kind;
    /**
     * Its run-time type must match kind, or the cast in dispose throws ClassCastException.
     */
    public final Object target;

    public SnapshotObserverHandle(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            default: {
                SnapshotObserverKt.a((SnapshotObserver)this.target);
                return;
            }
            case 1: {
                ((Snapshot.Companion)null).b((Function1)this.target);
                return;
            }
            case 0: {
                ((Snapshot.Companion)null).a((Function2)this.target);
                return;
            }
        }
    }
}
