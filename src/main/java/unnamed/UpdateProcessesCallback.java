/*
 * String-taking callback that calls either the retry action (mode 0) or the cancel action (any
 * other mode) with the captured view model and the task id it receives.
 */
package unnamed;

import de.daldaro.core.mobile.settings.subscreens.updateprocesses.UpdateProcessesScreenKt;
import de.daldaro.core.mobile.settings.subscreens.updateprocesses.UpdateProcessesViewModel;

import kotlin.jvm.functions.Function1;

public final class UpdateProcessesCallback implements Function1 {
   public final int mode;
   public final UpdateProcessesViewModel viewModel;

   public UpdateProcessesCallback(UpdateProcessesViewModel viewModel, int mode) {
      this.mode = mode;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object argument) {
      // The cast runs before the switch, so a non-String argument throws ClassCastException in
      // either mode, while null passes the cast unchanged.
      String taskId = (String)argument;
      switch (this.mode) {
         case 0:
            return UpdateProcessesScreenKt.retryTaskAction(this.viewModel, taskId);
         default:
            return UpdateProcessesScreenKt.cancelTaskAction(this.viewModel, taskId);
      }
   }
}
