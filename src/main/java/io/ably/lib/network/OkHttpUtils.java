package io.ably.lib.network;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;
import java.util.Map;

import okhttp3.Credentials;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.Route;

import unnamed.TaggedDispatchAdapter;

public class OkHttpUtils {

  /**
   * Converts a {@link HttpRequest} to an {@link Request} from OkHttp.
   *
   * @param httpRequest the libraries abstract http request
   * @return the resulting ok-http request
   */
  public static Request toOkhttpRequest(HttpRequest httpRequest) {
    Request.Builder okHttpRequestBuilder = new Request.Builder()
      .url(httpRequest.getUrl());

    // A null body yields a bodiless request. MediaType.parse returns null for an unparseable
    // content type, and the body is then sent without one.
    RequestBody okHttpBody = (httpRequest.getBody() != null) ? RequestBody.create(
      httpRequest.getBody().getContent(),
      MediaType.parse(httpRequest.getBody().getContentType())) : null;

    // OkHttp throws IllegalArgumentException here for a null body on methods such as POST or PUT,
    // and for a non-null body on GET or HEAD.
    okHttpRequestBuilder.method(httpRequest.getMethod(), okHttpBody);

    for (Map.Entry<String, List<String>> entry : httpRequest.getHeaders().entrySet()) {
      String name = entry.getKey();
      for (String value : entry.getValue()) {
        // addHeader keeps repeated names, so every value in the list becomes its own header line,
        // in list order.
        okHttpRequestBuilder.addHeader(name, value);
      }
    }

    return okHttpRequestBuilder.build();
  }

  /**
   * Injects given proxy settings in the passed builder object.
   * This method does:
   * <li>Enables an HTTP proxy with the configured host and port</li>
   * <li>Enables proxy auth for given {@link ProxyAuthType#BASIC} type on passed builder
   * if {@link ProxyConfig#getUsername()} value is passed</li>
   *
   * @param proxyConfig The proxy config
   * @param okHttpClientbuilder The OkHttp client builder to configure
   */
  public static void injectProxySetting(ProxyConfig proxyConfig, OkHttpClient.Builder okHttpClientbuilder) {
    // A null config leaves the builder untouched.
    if (proxyConfig != null) {

      // Set up host and port
      okHttpClientbuilder.proxy(new Proxy(Proxy.Type.HTTP,
        new InetSocketAddress(proxyConfig.getHost(), proxyConfig.getPort())));

      // Set up username and password for auth
      if (proxyConfig.getUsername() != null && proxyConfig.getAuthType() == ProxyAuthType.BASIC) {
        // An authenticator is added only for BASIC with a non-null username. Other auth types get
        // the proxy without one.
        final String username = proxyConfig.getUsername();
        final String password = proxyConfig.getPassword();

        okHttpClientbuilder
          .proxyAuthenticator(new TaggedDispatchAdapter(username, password, 5));
      }
    }
  }

  /**
   * Builds authenticated request with credentials
   *
   * @return Authenticated request
   */
  public static Request buildProxyAuthRequest(String username, String password,
                                              Route route,
                                              Response response) {
    return createProxyAuthRequest(username, password, route, response);
  }

  private static Request createProxyAuthRequest(String username, String password,
                                                Route route,
                                                Response response) {
    String credential = Credentials.basic(username, password);
    // header() replaces any earlier Proxy-Authorization, so repeated challenges do not stack
    // values. Credentials.basic("user", "pass") gives "Basic dXNlcjpwYXNz".
    return response.request().newBuilder()
      .header("Proxy-Authorization", credential)
      .build();
  }
}
