/*
 * Wraps a Guava cache RemovalListener together with an Executor. Each removal notification is
 * handed, along with both of them, to RemovalListeners.b rather than to the wrapped listener
 * directly.
 */
package unnamed;

import com.google.common.cache.RemovalListener;
import com.google.common.cache.RemovalListeners;
import com.google.common.cache.RemovalNotification;

import java.util.concurrent.Executor;

public final class ExecutorRemovalListener<K, V> implements RemovalListener<K, V> {
    public final Executor executor;
    public final RemovalListener<K, V> listener;

    public ExecutorRemovalListener(RemovalListener<K, V> removalListener, Executor executor) {
        this.executor = executor;
        this.listener = removalListener;
    }

    @Override // com.google.common.cache.RemovalListener
    public final void onRemoval(RemovalNotification<K, V> removalNotification) {
        // The notification is passed through unchanged; no filtering by removal cause happens
        // here.
        RemovalListeners.b(this.executor, this.listener, removalNotification);
    }
}
