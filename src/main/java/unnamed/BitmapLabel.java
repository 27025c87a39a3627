/*
 * Mutable holder pairing an Android Bitmap with a text string; both fields start as null.
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapLabel {
    public Bitmap bitmap;
    public String text;

    public BitmapLabel()
    {
    }
}
