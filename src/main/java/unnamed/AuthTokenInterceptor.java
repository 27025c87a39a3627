/*
 * OkHttp interceptor that adds an Auth-Token header to each request whose URL does not contain
 * logindevice. On certain error responses it clears the stored token and retries once with a token
 * fetched again. A response that is still not 200 becomes a VivendiRequestException carrying the
 * body or reason phrase, the X-Api-Errorcode header (or the message when it is empty) and the
 * status code.
 */
package unnamed;

import android.text.TextUtils;

import de.peltevia.vivendimobil.sync.VivendiRequestException;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

final public class AuthTokenInterceptor extends InterceptorBase {
    /**
     * Synchronized, so concurrent requests fetch the token one at a time. A null or empty token
     * aborts the call with IOException and nothing is sent.
     */
    public static synchronized Request addAuthToken(Request request) throws IOException {
        Request.Builder builder = request.newBuilder();
        String token = AppHelpers.fetchApiToken();
        if (TextUtils.isEmpty(token)) {
            throw new IOException("Kein g\u00fcltiger Token empfangen");
        } else {
            builder.addHeader("Auth-Token", token);
            return builder.build();
        }
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Response response;
        boolean shouldRetry;
        Request originalRequest = chain.request();

        // URLs containing logindevice pass through without a token header, both here and in the
        // error handling below.
        boolean isAuthTokenReq = !originalRequest.url().toString().contains("logindevice");
        Request requestWithAuthToken = isAuthTokenReq ? addAuthToken(originalRequest) : originalRequest;

        response = chain.proceed(requestWithAuthToken);
        if (response.code() == 200) return response;

        // Every non-200 response clears the stored token before the retry decision, even when no
        // retry follows.
        AppHelpers.clearApiToken();

        // Statuses 401 and 442 always retry, 412 only with error code 1009, and 406 only with
        // 3000. For example, a 412 whose X-Api-Errorcode header is 1009 retries, while a 412
        // without that header does not.
        switch (response.code()) {
            case 401: // UNAUTHORIZED
            case 442:
                shouldRetry = true;
                break;
            case 412: // PRECONDITION FAILED
                shouldRetry = "1009".equals(response.header("X-Api-Errorcode", ""));
                break;
            case 406: // NOT_ACCEPTABLE
                shouldRetry = "3000".equals(response.header("X-Api-Errorcode", ""));
                break;
            default:
                shouldRetry = false;
                break;
        }

        if (shouldRetry) {
            // The first response is closed before proceeding again, because OkHttp does not allow
            // a new call on the chain while the previous response is still open.
            response.close();
            response = chain.proceed(addAuthToken(originalRequest));
        }
        // Reached both by an error that was not retried and by a retry that failed again. There is
        // only ever one retry.
        if (response.code() != 200) {
            String logMsg;
            // Falls back to the HTTP reason phrase when there is no body, or when its length is
            // unknown (-1) or zero.
            if (response.body() == null || (response.body().contentLength()<=0) )
                logMsg = response.message();
            else
                logMsg = response.body().string();

            requestWithAuthToken.url().toString();
            response.close();
            throw new VivendiRequestException(logMsg, TextUtils.isEmpty(response.header("X-Api-Errorcode", "")) ? response.message(): response.header("X-Api-Errorcode", ""), "" + response.code());
        }
        return response;
    }
}
