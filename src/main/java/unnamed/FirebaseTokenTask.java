/*
 * Wraps a call to one of four static FirebaseMessaging methods as a Runnable, passing the instance
 * and the TaskCompletionSource stored at construction. The kind chosen at construction picks the
 * method. run does nothing else, so anything done with the completion source is left to that
 * method.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;

public final class FirebaseTokenTask implements Runnable {
    public final int kind;
    public final FirebaseMessaging messaging;
    public final TaskCompletionSource completionSource;

    /**
     * kind comes last here; 0, 1 and 2 select distinct methods, and every other value, negative
     * ones included, selects FirebaseMessaging.d.
     */
    public FirebaseTokenTask(FirebaseMessaging firebaseMessaging, TaskCompletionSource taskCompletionSource, int kind) {
        this.kind = kind;
        this.messaging = firebaseMessaging;
        this.completionSource = taskCompletionSource;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        TaskCompletionSource taskCompletionSource = this.completionSource;
        FirebaseMessaging firebaseMessaging = this.messaging;
        switch (kind) {
            case 0:
                FirebaseMessaging.i(firebaseMessaging, taskCompletionSource);
                return;
            case 1:
                FirebaseMessaging.h(firebaseMessaging, taskCompletionSource);
                return;
            case 2:
                FirebaseMessaging.e(firebaseMessaging, taskCompletionSource);
                return;
            default:
                FirebaseMessaging.d(firebaseMessaging, taskCompletionSource);
                return;
        }
    }
}
