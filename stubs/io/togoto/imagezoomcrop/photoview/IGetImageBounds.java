// Stand-in for io.togoto.imagezoomcrop.photoview.IGetImageBounds of the imagezoomcrop library (no registry
// serves it): tells a PhotoView the area (the crop area) its image must always cover.
package io.togoto.imagezoomcrop.photoview;

import android.graphics.Rect;

public interface IGetImageBounds {
    Rect getImageBounds();
}
