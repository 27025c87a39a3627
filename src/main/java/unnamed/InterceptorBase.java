/*
 * Abstract OkHttp Interceptor with no members, leaving intercept to subclasses.
 */
package unnamed;

import okhttp3.Interceptor;

public abstract class InterceptorBase implements Interceptor {
}
