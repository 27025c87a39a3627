/*
 * Wraps a RequestBody so its bytes are gzip-compressed on write, while the content type passes
 * through unchanged.
 */
package unnamed;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;
import okio.GzipSink;
import okio.Okio;

public final class GzipRequestBody extends RequestBody {
	public final RequestBody body;

	public GzipRequestBody(RequestBody body) {
		this.body = body;
	}

	@Override
	public final MediaType contentType() {
		return body.contentType();
	}

	@Override
	public final void writeTo(BufferedSink sink) throws IOException {
		BufferedSink gzipSink = Okio.buffer(new GzipSink(sink));
		body.writeTo(gzipSink);
		// Closing finishes the gzip stream and writes its trailer.
		gzipSink.close();
	}
}
