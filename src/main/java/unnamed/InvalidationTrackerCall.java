/*
 * Defers a call on a Room InvalidationTracker. invoke passes the captured tracker to one of three
 * static InvalidationTracker helpers chosen by classId, with 0 and 1 handled explicitly and every
 * other id falling to the third.
 */
package unnamed;

import androidx.room.InvalidationTracker;

import kotlin.jvm.functions.Function0;

public final class InvalidationTrackerCall implements Function0 {
    public final int classId;
    public final InvalidationTracker tracker;

    public InvalidationTrackerCall(InvalidationTracker invalidationTracker, int classId) {
        this.classId = classId;
        this.tracker = invalidationTracker;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return InvalidationTracker.c(this.tracker);
            case 1:
                return InvalidationTracker.a(this.tracker);
            default:
                return InvalidationTracker.b(this.tracker);
        }
    }
}
