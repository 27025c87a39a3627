/*
 * Adapts a RequestWithCallback to the Resolver that CallbackToFutureAdapter calls with a
 * Completer. The index fixed at construction picks which of two static methods receives the
 * request and completer, and the result is returned unchanged.
 */
package unnamed;

import androidx.camera.core.imagecapture.RequestWithCallback;
import androidx.concurrent.futures.CallbackToFutureAdapter;

/** R8-merged two-state Resolver lambdas capturing a RequestWithCallback. */
public final class RequestCompleterResolver implements CallbackToFutureAdapter.Resolver {
  public final int caseIndex;
  public final RequestWithCallback request;

  public RequestCompleterResolver(RequestWithCallback request, int caseIndex) {
    this.caseIndex = caseIndex;
    this.request = request;
  }

  @Override
  public final Object attachCompleter(final CallbackToFutureAdapter.Completer completer) {
    switch (caseIndex) {
      case 0: return RequestWithCallback.a(request, completer);
      default: return RequestWithCallback.b(request, completer);
    }
  }
}
