/*
 * Runnable that delivers one DRM session event to one listener through static helpers of
 * DrmSessionEventListener.EventDispatcher. The dispatcher and the listener are captured at
 * construction, so the call can run later from whatever executes this Runnable. Kind chooses the
 * helper.
 */
package unnamed;

import androidx.media3.exoplayer.drm.DrmSessionEventListener;

public final class DrmEventRunnable implements Runnable {
	public final int kind;
	public final DrmSessionEventListener.EventDispatcher dispatcher;
	public final DrmSessionEventListener listener;

	public DrmEventRunnable(DrmSessionEventListener.EventDispatcher dispatcher, DrmSessionEventListener drmSessionEventListener, int kind) {
		this.kind = kind;
		this.dispatcher = dispatcher;
		this.listener = drmSessionEventListener;
	}

	@Override
	public final void run() {
		int kind = this.kind;
		DrmSessionEventListener listener = this.listener;
		DrmSessionEventListener.EventDispatcher dispatcher = this.dispatcher;
		switch(kind) {
			case 0: DrmSessionEventListener.EventDispatcher.e(dispatcher, listener);
			break;
			case 1: DrmSessionEventListener.EventDispatcher.a(dispatcher, listener);
			break;
			// Any kind other than 0 or 1 runs this helper.
			default:
				DrmSessionEventListener.EventDispatcher.b(dispatcher, listener);
		}

	}
}
