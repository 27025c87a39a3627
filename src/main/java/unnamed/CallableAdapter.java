/*
 * Packs a receiver and an argument into a Callable whose target is chosen by an integer kind. Each
 * kind sends the pair to a different static method: Guava Callables, OpenTelemetry Context, two
 * DataSourceBitmapLoader methods, or FcmBroadcastProcessor. The receiver and argument are cast
 * only when call() runs.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import androidx.media3.datasource.DataSourceBitmapLoader;

import com.google.common.base.Supplier;
import com.google.common.util.concurrent.Callables;
import com.google.firebase.messaging.FcmBroadcastProcessor;

import io.opentelemetry.context.Context;

import java.util.concurrent.Callable;

public final class CallableAdapter implements Callable {

	public final int kind;
	public final Object arg;
	public final Object receiver;

	/**
	 * The first parameter becomes the receiver and the second the argument, while the kind comes
	 * last.
	 */
	public CallableAdapter(Object obj, Object obj2, int i)
	{
		this.kind = i;
		this.receiver = obj;
		this.arg = obj2;
	}

	@Override
	public final Object call() throws Exception
	{
		int kind = this.kind;
		Object arg = this.arg;
		Object receiver = this.receiver;
		// The kind must match the stored types, because each branch casts. Kinds 2 and 3 differ in
		// the argument they expect, a byte array or a Uri. Kind 4 and any other value reach the
		// Firebase branch, and exceptions from the targets propagate out of call().
		switch(kind)
		{
			case 0:
				return Callables.c((Supplier)receiver, (Callable)arg);
			case 1:
				return Context.c((Context)receiver, (Callable)arg);
			case 2:
				return DataSourceBitmapLoader.a((DataSourceBitmapLoader)receiver, (byte[])arg);
			case 3:
				return DataSourceBitmapLoader.c((DataSourceBitmapLoader)receiver, (Uri)arg);
			default:
				return FcmBroadcastProcessor.b((android.content.Context)receiver, (Intent)arg);
		}
	}
}
