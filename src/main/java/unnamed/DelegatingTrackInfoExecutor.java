/*
 * Holds four captured values and implements two unrelated callbacks, a DefaultTrackSelector
 * track-info factory and an Ably HTTP execute step. Each method casts the same four fields to
 * different types, so only the method matching the constructor's arguments can run.
 */
package unnamed;

import android.graphics.Point;

import androidx.media3.common.TrackGroup;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import io.ably.lib.http.Http;
import io.ably.lib.http.HttpScheduler;
import io.ably.lib.rest.MessageEditsMixin;
import io.ably.lib.types.AblyException;
import io.ably.lib.types.Callback;
import io.ably.lib.types.Message;
import io.ably.lib.types.MessageAction;
import io.ably.lib.types.MessageOperation;

import java.io.Serializable;
import java.util.List;

public final class DelegatingTrackInfoExecutor implements DefaultTrackSelector.TrackInfo.Factory, Http.Execute {
   public final Object first;
   public final Object second;
   public final Serializable third;
   public final Object fourth;

   public DelegatingTrackInfoExecutor(final Object first, final Object second, final Serializable third, final Object fourth) {
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
   }

   /**
    * Expects parameters, a String, an int[] and a Point in the four fields. On an instance built
    * for execute, the first cast throws ClassCastException.
    */
   @Override
   public List create(final int index, final TrackGroup group, final int[] support) {
      return DefaultTrackSelector.d(
         (DefaultTrackSelector.Parameters)this.first, (String)this.second, (int[])this.third, (Point)this.fourth, index, group, support
      );
   }

   /**
    * Expects a MessageEditsMixin, Message, MessageAction and MessageOperation in the four fields,
    * and forwards them with the scheduler and callback.
    */
   @Override
   public void execute(final HttpScheduler scheduler, final Callback callback) throws AblyException {
      MessageEditsMixin.c(
         (MessageEditsMixin)this.first, (Message)this.second, (MessageAction)this.third, (MessageOperation)this.fourth, scheduler, callback
      );
   }
}
