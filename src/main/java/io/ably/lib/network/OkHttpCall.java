/*
 * Adapts an OkHttp Call to the library's HttpCall interface. execute runs the call synchronously
 * and copies headers, status code, message and body into an HttpResponse, then closes the OkHttp
 * response. Connection-level failures become FailedConnectionException. Other I/O errors go to
 * FunctionAdapter2.w, and if that returns normally, execute returns null.
 */
package io.ably.lib.network;

import java.io.IOException;
import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

import unnamed.FunctionAdapter2;

/**
 * OkHttp implementation of {@link HttpCall}.
 */
public class OkHttpCall implements HttpCall {
  private final Call call;

  public OkHttpCall(Call call) {
    this.call = call;
  }

  private HttpBody buildHttpBody(Response response) throws IOException {
    HttpBody body = null;
    // The body is read fully into bytes inside try-with-resources, so it is closed even if reading
    // fails. The result stays null when there is no body or no content type.
    try (ResponseBody responseBody = response.body()) {
      MediaType resMediaType = responseBody != null ? responseBody.contentType() : null;

      if (resMediaType != null) {
        body = new HttpBody(resMediaType.toString(), responseBody.bytes());
      }
    }

    return body;
  }

  @Override
  public void cancel() {
    call.cancel();
  }

  @Override
  public HttpResponse execute() {
    // buildHttpBody runs inside this block, before the response is closed, because its body can no
    // longer be read after closing.
    try (Response response = call.execute()) {
      return HttpResponse
        .builder()
        .headers(response.headers().toMultimap())
        .code(response.code())
        .message(response.message())
        .body(buildHttpBody(response))
        .build();
    } catch (ConnectException | SocketTimeoutException
      | UnknownHostException | NoRouteToHostException exception) {
      // connection failures are reported as FailedConnectionException
      throw new FailedConnectionException(exception);
    } catch (IOException exception) {
      FunctionAdapter2.w(exception);
    }

    return null;
  }
}
