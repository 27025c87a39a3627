/*
 * Downloads the first URL passed to execute in the background and decodes it into a Bitmap,
 * closing the stream and returning null on any exception.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.InputStream;
import java.net.URL;

public class UrlBitmapLoadTask extends AsyncTask {
    @Override // android.os.AsyncTask
    public final Object doInBackground(Object[] params) {
        String[] urls = (String[]) params;
        try {
            InputStream in = (InputStream) new URL(urls[0]).getContent();
            try {
                return BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } catch (Exception e) {
            return null;
        }
    }
}
