/*
 * Runnable that applies one of two static FirebaseMessaging operations to a stored instance,
 * chosen by an integer kind.
 */
package unnamed;

import com.google.firebase.messaging.FirebaseMessaging;

public final class MessagingRunnable implements Runnable {
	public final int kind;
	public final FirebaseMessaging messaging;

	public MessagingRunnable(FirebaseMessaging firebaseMessaging, int i) {
		this.kind = i;
		this.messaging = firebaseMessaging;
	}

	@Override
	public final void run() {
		int kind = this.kind;
		FirebaseMessaging firebaseMessaging = this.messaging;
		// Kind 0 runs the first call; any other value runs the second.
		switch (kind) {
			case 0:
				FirebaseMessaging.b(firebaseMessaging);
				return;
			default:
				FirebaseMessaging.p(firebaseMessaging);
				return;
		}
	}
}
