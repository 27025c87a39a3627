/*
 * Runnable that calls issueNextRequest on the manager when position is 0, and otherwise the static
 * helper b with the manager.
 */
package unnamed;

import androidx.camera.core.imagecapture.TakePictureManagerImpl;

public final class TakePictureRunnable implements Runnable {
    public final int index;
    public final TakePictureManagerImpl item;

    public TakePictureRunnable(TakePictureManagerImpl takePictureManager, int position) {
        super();
        this.index = position;
        this.item = takePictureManager;
    }

    @Override
    public final void run() {
        int state = this.index;
        switch (state) {
            case 0:
                this.item.issueNextRequest();
                return;
            default:
                TakePictureManagerImpl.b(this.item);
                return;
        }
    }
}
