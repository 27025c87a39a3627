/*
 * Ignores the stream value and maps each element to a new lazy Single that runs a record lookup
 * for the captured adapter and index.
 */
package unnamed;

import io.reactivex.Single;
import io.reactivex.functions.Function;

public final class LookupFunction implements Function {
	public final KlientChooserAdapter adapter;
	public final int index;

	public LookupFunction(KlientChooserAdapter klientChooserAdapter, int i) {
		this.adapter = klientChooserAdapter;
		this.index = i;
	}

	@Override // io.reactivex.functions.Function
	public final Object apply(Object obj) {
		// fromCallable runs the task only on subscription, once for each subscriber.
		return Single.fromCallable(new RecordLookupTask(this.adapter, this.index, 1));
	}
}
