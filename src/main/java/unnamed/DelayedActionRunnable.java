/*
 * Runs a deferred UI step on a BaseActivity chosen by kind: a full refresh of title, options menu
 * and content, a status refresh, or a pager move by one page back or forward.
 */
package unnamed;

public final class DelayedActionRunnable implements Runnable {
   public final int kind;
   public final BaseActivity target;

   public DelayedActionRunnable(BaseActivity target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void run() {
      BaseActivity baseActivity = this.target;
      // Kinds 0 and 1 run the same steps; 3 moves back one page; any value other than 0 to 3,
      // negatives included, moves forward.
      switch (this.kind) {
         case 0:
            baseActivity.refreshTitle();
            baseActivity.invalidateOptionsMenu();
            baseActivity.refreshContent();
            return;
         case 1:
            baseActivity.refreshTitle();
            baseActivity.invalidateOptionsMenu();
            baseActivity.refreshContent();
            return;
         case 2:
            baseActivity.refreshStatus();
            return;
         case 3:
            baseActivity.pager.moveBy(-1);
            return;
         default:
            baseActivity.pager.moveBy(1);
            return;
      }
   }
}
