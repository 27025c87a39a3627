/*
 * Wraps a MediatorLiveData as a one-argument function. Each received value is forwarded, together
 * with the mediator, to Transformations.e when kind is 0 and to Transformations$switchMap$2.a for
 * any other kind, and that call's result is returned.
 */
package unnamed;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.Transformations$switchMap$2;

import kotlin.jvm.functions.Function1;

public final class LiveDataTransformer implements Function1 {
  public final int kind;
  public final MediatorLiveData liveData;

  public LiveDataTransformer(MediatorLiveData liveData, int kind) {
    this.kind = kind;
    this.liveData = liveData;
  }

  @Override
  public final Object invoke(Object value) {
    int kind = this.kind;
    MediatorLiveData liveData = this.liveData;
    switch(kind) {
      case 0: {
        return Transformations.e(liveData, value);
      }
      default: {
        return Transformations$switchMap$2.a(liveData, value);
      }
    }
  }
}
