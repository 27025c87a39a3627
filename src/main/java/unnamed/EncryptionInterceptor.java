/*
 * Encrypts request bodies and decodes response bodies for calls tagged with a ModelHolder whose
 * value is AppVariant.MOBIL. A qualifying POST body is gzipped, encrypted with a key from
 * resolveKey and Base64-encoded before sending. On the way back, text/json bodies are
 * Base64-decoded, bodies are decrypted when the response names an encryption mode, and they are
 * gunzipped when marked gzip. This is the request path in reverse order, and the Auth-Token header
 * picks the key in both directions.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import com.auth0.android.jwt.JWT;

import java.io.IOException;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.ByteString;
import okio.GzipSource;
import okio.Okio;

public final class EncryptionInterceptor extends InterceptorBase {
   /**
    * When set, the response body is wrapped in ProgressResponseBody with the current call, which
    * also turns on the cancel checks during decoding.
    */
   public DialogCancelable progressListener;

   // "static" always uses the fixed key; "dynamic" uses the token's ContentKey claim when it has one.
   public static byte[] resolveKey(String token, String mode) {
      if ("static".equalsIgnoreCase(mode)) {
         return "REPLACE_WITH_32_BYTE_CONTENT_KEY".getBytes(StandardCharsets.UTF_8);
      }

      String contentKey = null;
      // The token is parsed in every mode except "static", but only "dynamic" uses the claim; any
      // other mode string gets the fixed key.
      if (!TextUtils.isEmpty(token)) {
         try {
            contentKey = new JWT(token).getClaim("ContentKey").asString();
         } catch (Exception e) {
            // an unreadable token falls back to the fixed key
         }
      }

      if ("dynamic".equalsIgnoreCase(mode) && !TextUtils.isEmpty(contentKey)) {
         // Flag 2 is Base64.NO_WRAP. A claim that is not valid Base64 makes decode throw
         // IllegalArgumentException, and intercept wraps that in an IOException.
         return Base64.decode(contentKey, 2);
      }

      return "REPLACE_WITH_32_BYTE_CONTENT_KEY".getBytes(StandardCharsets.UTF_8);
   }

   @Override
   public final Response intercept(Interceptor.Chain chain) throws IOException {
      Request request = chain.request();
      String token = request.header("Auth-Token");
      Request outgoing;
      // All four checks must hold; any other request, including a POST with no body, is sent
      // unchanged.
      if (request.tag(ModelHolder.class) != null && AppVariant.MOBIL.equals(request.tag(ModelHolder.class).value)
              && "POST".equalsIgnoreCase(request.method()) && request.body() != null) {
         // the body is gzipped, then encrypted, then sent Base64-encoded
         Request.Builder builder = request.newBuilder().addHeader("Content-Encoding", "gzip")
                 .addHeader("X-Content-Encryption", TextUtils.isEmpty(token) ? "static" : "dynamic");
         String method = request.method();
         RequestBody body = request.body();

         try {
            // If wrapping fails, the exception is printed and the unwrapped body goes through the
            // remaining steps.
            body = new GzipRequestBody(body);
         } catch (Exception e) {
            e.printStackTrace();
         }

         Buffer plainBuffer = new Buffer();
         // The whole gzipped body is buffered in memory before encryption.
         body.writeTo(plainBuffer);

         try {
            // The mode chosen here is the same one written to the X-Content-Encryption header, so
            // the header names the key that was used.
            body = RequestBody.create(body.contentType(),
                    AesCrypto.crypt(1, resolveKey(token, TextUtils.isEmpty(token) ? "static" : "dynamic"), plainBuffer.readByteArray()));
         } catch (Exception e) {
            // Every failure, checked or unchecked, leaves as an IOException, the only checked type
            // intercept declares.
            throw e instanceof IOException ? (IOException) e : new IOException(e);
         }

         Buffer encryptedBuffer = new Buffer();
         body.writeTo(encryptedBuffer);
         ByteString encrypted = encryptedBuffer.snapshot();

         try {
            // The Base64 text replaces the encrypted bytes and keeps the original content type.
            body = RequestBody.create(body.contentType(), encrypted.base64());
         } catch (Exception e) {
            e.printStackTrace();
         }

         outgoing = builder.method(method, body).build();
      } else {
         outgoing = request;
      }

      if ("GET".equalsIgnoreCase(request.method())) {
         request.method();
         outgoing.url().toString();
         synchronized (AppUtils.class) {
         }
      }

      Response response = chain.proceed(outgoing);
      // A response without a body skips every decoding step.
      if (response.body() == null) {
         return response;
      }

      ResponseBody body;
      Call call;
      if (this.progressListener != null) {
         call = chain.call();
         body = new ProgressResponseBody(response.body(), this.progressListener, call);
      } else {
         body = response.body();
         call = null;
      }

      if (outgoing.tag(ModelHolder.class) != null && AppVariant.MOBIL.equals(outgoing.tag(ModelHolder.class).value)
              && response.header("Content-Type", "").contains("text/json")) {
         MediaType contentType = body.contentType();

         try {
            String raw = body.string();
            // decodeBase64 returns null for text that is not Base64, and in that case the raw
            // string stays the body.
            ByteString decoded = ByteString.decodeBase64(raw);
            try {
               body = decoded != null ? ResponseBody.create(contentType, decoded) : ResponseBody.create(contentType, raw);
            } catch (Exception e) {
               e.printStackTrace();
            }
         } catch (SocketException e) {
            // a cancelled call is returned as it is
            if (call == null || !call.isCanceled()) {
               throw e;
            }
         }

         // A cancelled call returns the untouched response instead of the decoded body.
         if (call != null && call.isCanceled()) {
            return response;
         }
      }

      // The header value becomes the resolveKey mode, so "static" picks the fixed key and
      // "dynamic" picks the token's claim.
      String encryption = response.header("X-Content-Encryption");
      if (!TextUtils.isEmpty(encryption)) {
         MediaType contentType = body.contentType();

         try {
            // Decryption reads the whole body, which by this point is the Base64-decoded body for
            // text/json replies.
            body = ResponseBody.create(contentType, AesCrypto.crypt(2, resolveKey(token, encryption), body.bytes()));
         } catch (Exception e) {
            throw e instanceof IOException ? (IOException) e : new IOException(e);
         }
      }

      if ("gzip".equalsIgnoreCase(response.header("Content-Encoding"))) {
         MediaType contentType = body.contentType();
         GzipSource source = new GzipSource(body.source());

         try {
            // A length of -1 marks the decompressed size as unknown.
            body = ResponseBody.create(contentType, -1L, Okio.buffer(source));
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

      // Headers come from the server response; only the body is replaced.
      Response.Builder builder = response.newBuilder();
      builder.body(body);
      return builder.build();
   }
}
