/*
 * Applies one RefreshController.Executor state transition to a RefreshTask, with the transition
 * fixed by a selector at construction.
 */
package de.daldaro.core.shared.refresh;

import kotlin.jvm.functions.Function1;

public final class RefreshTaskExecutorFunction implements Function1 {
	@Override
	public final Object invoke(Object obj) {
		// Selector 0 marks the task running, 1 marks it terminated, and any other value marks it
		// cancelled.
		switch(kind) {
		case 0:
			return RefreshController.Executor.markRunning((RefreshController.RefreshTask) obj);
		case 1:
			return RefreshController.Executor.markTerminated((RefreshController.RefreshTask) obj);
		default:
			return RefreshController.Executor.markCancelled((RefreshController.RefreshTask) obj);
		}
		
	}
	
	public final int kind;
	
	public RefreshTaskExecutorFunction(int i) {
		kind = i;
	}
}
