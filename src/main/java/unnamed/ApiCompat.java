/*
 * Static one-call wrappers around newer Android platform and Material APIs, each passing fixed
 * arguments so callers need not supply them. The methods share no state and can be called in any
 * order; the class is abstract and holds no instance members.
 */
package unnamed;

import android.app.ActivityOptions;
import android.app.BroadcastOptions;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.DisplayShape;
import android.view.SurfaceView;
import android.view.WindowInsets;
import android.widget.EditText;
import android.window.SurfaceSyncGroup;

import com.google.android.material.search.SearchBar;

public abstract class ApiCompat {
   public static ActivityOptions allowBackgroundStart(ActivityOptions options) {
      return options.setPendingIntentBackgroundActivityStartMode(1);
   }

   public static BroadcastOptions shareIdentity(BroadcastOptions options) {
      return options.setShareIdentityEnabled(true);
   }

   /**
    * The returned scheduler is scoped to the fixed "androidx.work.systemjobscheduler" namespace,
    * so jobs scheduled or cancelled through it stay apart from the default namespace.
    */
   public static JobScheduler forWorkNamespace(JobScheduler scheduler) {
      return scheduler.forNamespace("androidx.work.systemjobscheduler");
   }

   public static SurfaceSyncGroup createSyncGroup() {
      return new SurfaceSyncGroup("exo-sync-b-334901521");
   }

   public static void sendBroadcastWithOptions(Context context, Intent intent, Bundle options) {
      // A null receiver permission means receivers need no permission to get this broadcast; the
      // bundle carries the options.
      context.sendBroadcast(intent, (String)null, options);
   }

   public static void setDetachedSurfaceLifecycle(SurfaceView view) {
      view.setSurfaceLifecycle(2);
   }

   public static void applyDisplayShape(WindowInsets.Builder builder, DisplayShape shape) {
      builder.setDisplayShape(shape);
   }

   public static void enableHandwritingDelegate(EditText editText) {
      editText.setIsHandwritingDelegate(true);
   }

   public static void setHandwritingOffsets(SearchBar searchBar, float left, float right) {
      // Only the left and right bounds are offset; top and bottom stay fixed at zero.
      searchBar.setHandwritingBoundsOffsets(left, 0.0F, right, 0.0F);
   }
}
