/*
 * Pairs a reusable Path and an optional Bitmap array, null until assigned, with the
 * CircleBitmapLineRenderer passed in at construction.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Path;

public final class BitmapPathState {
    public final CircleBitmapLineRenderer owner;
    public final Path path = new Path();
    public Bitmap[] bitmaps = null;

    public BitmapPathState(CircleBitmapLineRenderer ownerRender) {
        this.owner = ownerRender;
    }
}
