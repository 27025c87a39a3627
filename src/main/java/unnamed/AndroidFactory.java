/*
 * Static helpers that build three Android platform objects, a camera2 session configuration,
 * metadata-retriever bitmap parameters and a cursor window, each by passing its arguments
 * unchanged to the platform constructor.
 */
package unnamed;

import android.database.CursorWindow;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.params.SessionConfiguration;
import android.media.MediaMetadataRetriever;

import java.util.List;
import java.util.concurrent.Executor;

public abstract class AndroidFactory {
  public static SessionConfiguration newSessionConfiguration(
      int sessionType, List outputs, Executor executor, CameraCaptureSession.StateCallback stateCallback) {
    return new SessionConfiguration(sessionType, outputs, executor, stateCallback);
  }

  public static MediaMetadataRetriever.BitmapParams newBitmapParams() {
    return new MediaMetadataRetriever.BitmapParams();
  }

  /**
   * Creates an unnamed CursorWindow of the given size.
   */
  public static CursorWindow newCursorWindow(long maxSize) {
    // The cast makes the call resolve to the constructor that takes a name and a size in bytes.
    return new CursorWindow((String) null, maxSize);
  }
}
