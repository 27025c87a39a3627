/*
 * Generic contract for a form engine that takes user state of type U and publishes its progress as
 * a flow of FormAiState<T>.
 */
package de.daldaro.core.shared.forms

import kotlinx.coroutines.flow.Flow

public interface IndustryFormAI<T, U> {
  
  public val outputState: Flow<FormAiState<T>>

  public suspend fun start()
  public suspend fun updateUserState(userState: U)
  public suspend fun submit()
  public fun reset()
  public suspend fun discard()
}
