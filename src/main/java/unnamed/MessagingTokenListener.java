/*
 * Serves as both a token listener and a task success listener for one FirebaseMessaging instance,
 * passing each event with that instance to a static FirebaseMessaging method; new tokens ignore
 * the mode.
 */
package unnamed;

import com.google.android.gms.cloudmessaging.CloudMessage;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal;
import com.google.firebase.messaging.FirebaseMessaging;

public final class MessagingTokenListener implements FirebaseInstanceIdInternal.NewTokenListener, OnSuccessListener {
    public final int mode;
    public final FirebaseMessaging messaging;

    public MessagingTokenListener(FirebaseMessaging firebaseMessaging, int mode) {
        this.mode = mode;
        this.messaging = firebaseMessaging;
    }

    @Override
    public void onSuccess(Object obj) {
        // Mode 1 casts the result to Void, and any other mode casts it to CloudMessage, so a
        // result of the other kind fails with ClassCastException.
        switch (this.mode) {
            case 1:
                FirebaseMessaging.j(this.messaging, (Void) obj);
                return;
            default:
                FirebaseMessaging.r(this.messaging, (CloudMessage) obj);
                return;
        }
    }

    @Override
    public void onNewToken(String str) {
        FirebaseMessaging.c(this.messaging, str);
    }
}
