/*
 * Defers one of two static calls on a captured DefaultHeartBeatController until call() runs,
 * choosing by id, and returns that call's result.
 */
package unnamed;

import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;

import java.io.IOException;
import java.util.concurrent.Callable;

import org.json.JSONException;

public final class HeartBeatCallable implements Callable {
    public final DefaultHeartBeatController controller;
    public final int id;

    public HeartBeatCallable(DefaultHeartBeatController defaultHeartBeatController, int i) {
        this.id = i;
        this.controller = defaultHeartBeatController;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws IOException, JSONException {
        // Id 0 selects a and any other id selects d; IOException and JSONException from either
        // pass straight to the caller.
        switch (this.id) {
            case 0:
                return DefaultHeartBeatController.a(this.controller);
            default:
                return DefaultHeartBeatController.d(this.controller);
        }
    }
}
