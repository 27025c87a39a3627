/*
 * Turns a ComputableLiveData into a Runnable that, when run, passes it to one of two static hooks
 * on that class; kind 0 picks a, and any other value picks b.
 */
package unnamed;

import androidx.lifecycle.ComputableLiveData;

public final class ComputableLiveDataRunner implements Runnable {
    /**
     * Fixed at construction, so every run of one instance takes the same branch.
     */
    public final int kind;
    public final ComputableLiveData liveData;

    public ComputableLiveDataRunner(ComputableLiveData computableLiveData, int i) {
        this.kind = i;
        this.liveData = computableLiveData;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ComputableLiveData computableLiveData = this.liveData;
        switch (this.kind) {
            case 0:
                ComputableLiveData.a(computableLiveData);
                return;
            default:
                ComputableLiveData.b(computableLiveData);
                return;
        }
    }
}
