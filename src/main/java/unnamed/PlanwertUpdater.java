/*
 * Applies plan values (SitzungPlanwert) to a PlanValueTarget in rounds. processChanges starts from
 * one SitzungPlanwertMerkmal, and applyRound lets matching sources write entries. Each feature
 * changed in a round feeds the next round. The class also serves as a Task completion listener
 * through its second constructor, which reuses planwerte and isRunning for a listener and a flag.
 */
package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import de.peltevia.vivendimobil.data.classes.SitzungPlanwert;
import de.peltevia.vivendimobil.data.classes.SitzungPlanwertMerkmal;
import de.peltevia.vivendimobil.data.classes.SitzungPlanwertModus;
import de.peltevia.vivendimobil.data.classes.SitzungPlanwertValue;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;

public final class PlanwertUpdater implements OnCompleteListener {
   // lazy list of plan values, or the listener when used as a task callback
   public final Object planwerte;
   /**
    * Guards processChanges against re-entry while a run is in progress. For the listener
    * constructor it holds the flag passed to updatePushId.
    */
   public boolean isRunning;

   public PlanwertUpdater() {
      // LazyKt.lazy builds the plan value list only on the first getValue, using a
      // DispatchingFunction0 bound to this instance.
      this.planwerte = LazyKt.lazy(new DispatchingFunction0(this));
   }

   /**
    * Returns the first entry of planwert.Werte whose ten Num slots all pass
    * PlanwertMatcher.isValueAllowed against the plan value's own slots. Returns null if no entry
    * passes or if Werte is empty.
    */
   public static SitzungPlanwertValue findMatchingValue(PlanValueTarget target, SitzungPlanwert planwert) {
      Iterator iterator = planwert.Werte.iterator();

      SitzungPlanwertValue value;
      do {
         if (!iterator.hasNext()) {
            return null;
         }

         value = (SitzungPlanwertValue)iterator.next();
      } while(!PlanwertMatcher.isValueAllowed(target, planwert.Num0, value.Num0) || !PlanwertMatcher.isValueAllowed(target, planwert.Num1, value.Num1) || !PlanwertMatcher.isValueAllowed(target, planwert.Num2, value.Num2) || !PlanwertMatcher.isValueAllowed(target, planwert.Num3, value.Num3) || !PlanwertMatcher.isValueAllowed(target, planwert.Num4, value.Num4) || !PlanwertMatcher.isValueAllowed(target, planwert.Num5, value.Num5) || !PlanwertMatcher.isValueAllowed(target, planwert.Num6, value.Num6) || !PlanwertMatcher.isValueAllowed(target, planwert.Num7, value.Num7) || !PlanwertMatcher.isValueAllowed(target, planwert.Num8, value.Num8) || !PlanwertMatcher.isValueAllowed(target, planwert.Num9, value.Num9));

      return value;
   }

   public static boolean matchesId(SitzungPlanwertMerkmal merkmal, Integer id) {
      if (id != null) {
         int merkmalId = merkmal.Id;
         if (merkmalId == id) {
            return true;
         }
      }

      return false;
   }

   public static boolean hasMatchingId(SitzungPlanwert planwert, SitzungPlanwertMerkmal merkmal) {
      // ALL matches every plan value; any other feature matches when at least one of Num0 to Num9
      // equals its Id, and null slots never match.
      if (merkmal != SitzungPlanwertMerkmal.ALL) {
         if (!matchesId(merkmal, planwert.Num0) && !matchesId(merkmal, planwert.Num1) && !matchesId(merkmal, planwert.Num2) && !matchesId(merkmal, planwert.Num3) && !matchesId(merkmal, planwert.Num4) && !matchesId(merkmal, planwert.Num5) && !matchesId(merkmal, planwert.Num6) && !matchesId(merkmal, planwert.Num7) && !matchesId(merkmal, planwert.Num8) && !matchesId(merkmal, planwert.Num9)) {
            return false;
         }
      }

      return true;
   }

   public final void processChanges(PlanValueTarget target, SitzungPlanwertMerkmal merkmal, Function1 isEnabled) {
      // A null target or feature, or a call made while a run is already in progress, returns
      // without doing any work.
      if (target != null && !this.isRunning && merkmal != null) {
         this.isRunning = true;

         try {
            Set pending = SetsKt.mutableSetOf(new SitzungPlanwertMerkmal[]{merkmal});
            int round = 0;

            // follow-up changes are applied for at most 10 rounds
            while(round < 10 && !pending.isEmpty()) {
               pending = this.applyRound(target, pending, isEnabled);
               ++round;
            }

            if (!pending.isEmpty()) {
               pending.toString();
            }
         } finally {
            // Reset in finally so that an exception in a round does not block later calls.
            this.isRunning = false;
         }

      }
   }

   public final LinkedHashSet applyRound(PlanValueTarget target, Set merkmale, Function1 isEnabled) {
      LinkedHashSet changed = new LinkedHashSet();
      LinkedHashSet appliedModes = new LinkedHashSet();
      Iterator planwertIterator = ((List)((Lazy)this.planwerte).getValue()).iterator();

      while(planwertIterator.hasNext()) {
         SitzungPlanwert planwert = (SitzungPlanwert)planwertIterator.next();
         SitzungPlanwertModus modus = SitzungPlanwertModus.getById(planwert.Modus);
         // The first source in LazyInstanceHolder.lazyInstance whose mode equals the plan value's
         // Modus is used. The plan value is skipped if no source has that mode, if isEnabled
         // rejects the mode, or if that mode was already applied this round.
         Iterator sourceIterator = ((List)LazyInstanceHolder.lazyInstance.getValue()).iterator();

         SessionPlanValueSource source;
         do {
            if (!sourceIterator.hasNext()) {
               source = null;
               break;
            }

            source = (SessionPlanValueSource)sourceIterator.next();
         } while(source.getMode() != modus);

         if (source != null && (Boolean)isEnabled.invoke(source.getMode()) && !appliedModes.contains(modus)) {
            Iterator merkmalIterator = merkmale.iterator();

            while(merkmalIterator.hasNext()) {
               SitzungPlanwertMerkmal merkmal = (SitzungPlanwertMerkmal)merkmalIterator.next();
               if (hasMatchingId(planwert, merkmal)) {
                  MultiActionListener listener = target.listener;
                  SitzungPlanwertModus mode = source.getMode();
                  boolean locked = false;
                  // The mode is first marked unlocked; only an accepted entry below can lock it.
                  listener.putPlanwertModus(mode, false);
                  if (target.readOnly && !source.isActive()) {
                     // Every break here ends the feature loop for this plan value, so at most one
                     // feature is handled per plan value.
                     break;
                  }

                  SitzungPlanwertValue value = findMatchingValue(target, planwert);
                  if (value == null) {
                     break;
                  }

                  // The mode is marked as applied before createEntry, so even a rejected entry
                  // blocks later plan values of the same mode in this round.
                  appliedModes.add(modus);
                  ApplyResult result = source.createEntry(target, value);
                  if (ApplyResult.Abgelehnt != result) {
                     SitzungPlanwertModus appliedMode = source.getMode();
                     if (value.FeldSperren == 1) {
                        locked = true;
                     }

                     listener.putPlanwertModus(appliedMode, locked);
                     SitzungPlanwertMerkmal feature = source.getFeature();
                     // Only a Geaendert result with a non-null feature triggers another round; the
                     // LinkedHashSet drops duplicate features.
                     if (ApplyResult.Geaendert == result && feature != null) {
                        changed.add(feature);
                     }
                  }

                  break;
               }
            }
         }
      }

      return changed;
   }

   @Override
   public final void onComplete(Task task) {
      if (!task.isSuccessful()) {
         Exception exception = task.getException();
         AppHelpers.recordThrowable(exception);
      } else {
         boolean flag = this.isRunning;
         // Only instances built by the listener constructor fit here, because planwerte is cast to
         // TaskResultListener. On success, the String result, that listener and the flag go to
         // SyncHelper.updatePushId.
         Object listener = this.planwerte;
         String result = (String)task.getResult();
         SyncHelper.updatePushId(result, (TaskResultListener)listener, flag);
      }
   }

   public PlanwertUpdater(TaskResultListener listener, boolean flag) {
      this.planwerte = listener;
      this.isRunning = flag;
   }
}
