/*
 * Wraps a Url and a kind so that a no-argument function can later return one of five static Url
 * results for that same Url.
 */
package unnamed;

import io.ktor.http.Url;

import kotlin.jvm.functions.Function0;

public final class UrlPartFunction implements Function0 {
	public final int kind;
	public final Url url;

	public UrlPartFunction(Url url, int kind) {
		this.kind = kind;
		this.url = url;
	}

	@Override
	public final Object invoke() {
		Url url =  this.url;
		// Kinds 0 to 3 map to a, c, f and g; any other value uses e.
		switch (this.kind) {
			case 0:
				return Url.a(url);
			case 1:
				return Url.c(url);
			case 2:
				return Url.f(url);
			case 3:
				return Url.g(url);
			default:
				return Url.e(url);
		}
	}
}
