/*
 * Creates threads by handing the stored name and the runnable to one of two Util helpers;
 * caseIndex 0 picks Util.e and any other value picks Util.d.
 */
package unnamed;

import androidx.media3.common.util.Util;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final int caseIndex;
    public final String threadName;

    public NamedThreadFactory(String str, int i) {
        this.caseIndex = i;
        this.threadName = str;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        switch (this.caseIndex) {
            case 0:
                return Util.e(this.threadName, runnable);
            default:
                return Util.d(this.threadName, runnable);
        }
    }
}
