// Stand-in for io.togoto.imagezoomcrop.photoview.PhotoView of the imagezoomcrop library (no registry serves
// it): an ImageView the user can zoom (pinch, double tap) and pan, through a PhotoViewAttacher. With an
// image-bounds listener its image always covers the listener's area (the crop area).
package io.togoto.imagezoomcrop.photoview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    private final PhotoViewAttacher attacher;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        attacher = new PhotoViewAttacher(this);
    }

    public void setImageBoundsListener(IGetImageBounds listener) {
        attacher.setImageBoundsListener(listener);
    }

    public void setMinimumScale(float scale) {
        attacher.setMinimumScale(scale);
    }

    public void setMediumScale(float scale) {
        attacher.setMediumScale(scale);
    }

    public void setMaximumScale(float scale) {
        attacher.setMaximumScale(scale);
    }

    public void setScale(float scale) {
        attacher.setScale(scale);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (attacher != null) attacher.update();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        if (attacher != null) attacher.update();
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        if (changed && attacher != null) attacher.update();
        return changed;
    }
}
