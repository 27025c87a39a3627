/*
 * Static wrappers over android.net.http.UrlRequest.Builder that set the HTTP method, headers,
 * upload provider and direct-executor permission on a builder the caller supplies.
 */
package unnamed;

public abstract class HttpRequestHelper
{
	public static void setHttpMethod(android.net.http.UrlRequest.Builder builder, String method)
	{
		builder.setHttpMethod(method);
	}

	public static void setRangeHeader(android.net.http.UrlRequest.Builder builder, String rangeValue)
	{
		builder.addHeader("Range", rangeValue);
	}

	/**
	 * Unlike the other helpers, this one returns the builder that setDirectExecutorAllowed
	 * returns, so the call can be chained.
	 */
	public static android.net.http.UrlRequest.Builder allowDirectExecutor(android.net.http.UrlRequest.Builder builder)
	{
		return builder.setDirectExecutorAllowed(true);
	}
	
	/**
	 * The provider's methods are run on the executor passed alongside it.
	 */
	public static void setUploadProvider(android.net.http.UrlRequest.Builder builder, android.net.http.UploadDataProvider provider, java.util.concurrent.Executor executor)
	{
		builder.setUploadDataProvider(provider, executor);
	}
	
	public static void setUserAgentHeader(android.net.http.UrlRequest.Builder builder, String userAgent)
	{
		builder.addHeader("User-Agent", userAgent);
	}
	
	public static void addHeader(android.net.http.UrlRequest.Builder builder, String name, String value)
	{
		builder.addHeader(name, value);
	}
}
