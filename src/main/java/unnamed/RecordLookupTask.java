/*
 * Defers one getChipList call on AppContext.optionChipModule, for the adapter's activity and a
 * stored index, so that an executor can run it and return the result through Callable.call.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class RecordLookupTask implements Callable {
    public final int kind;
    public final KlientChooserAdapter host;
    public final int index;

    public RecordLookupTask(KlientChooserAdapter host, int index, int kind) {
        this.kind = kind;
        this.host = host;
        this.index = index;
    }

    @Override
    public final Object call() {
        int kind = this.kind;
        int index = this.index;
        KlientChooserAdapter host = this.host;
        // Both kinds make the identical call, so kind has no effect on the result.
        switch (kind) {
            case 0:
                return AppContext.optionChipModule.getChipList(host.activity, index);
            default:
                return AppContext.optionChipModule.getChipList(host.activity, index);
        }
    }
}
