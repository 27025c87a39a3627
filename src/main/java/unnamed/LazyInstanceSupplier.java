/*
 * Returns an object of one of five kinds chosen by the constructor argument: kinds 0, 1 and 3 come
 * from static calls on DataSourceBitmapLoader, DefaultPlaybackSessionManager and Striped, kind 2
 * is a new DefaultLoadControl, and any other value gives a new ReentrantReadWriteLock, created on
 * each get call.
 */
package unnamed;

import androidx.media3.datasource.DataSourceBitmapLoader;
import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.analytics.DefaultPlaybackSessionManager;

import com.google.common.base.Supplier;
import com.google.common.util.concurrent.Striped;

import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class LazyInstanceSupplier implements Supplier {
    public final int kind;

    public LazyInstanceSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return DataSourceBitmapLoader.b();
            case 1:
                return DefaultPlaybackSessionManager.a();
            case 2:
                return new DefaultLoadControl();
            case 3:
                return Striped.b();
            default:
                return new ReentrantReadWriteLock();
        }
    }
}
