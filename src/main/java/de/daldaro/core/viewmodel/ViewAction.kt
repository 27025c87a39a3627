package de.daldaro.core.viewmodel

/**
 * Interface for defining actions representing discrete user actions within a DaldaroViewModel.
 *
 * The classes should be named like the user actions.
 */
public interface ViewAction
