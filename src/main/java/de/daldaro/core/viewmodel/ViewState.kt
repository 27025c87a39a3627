package de.daldaro.core.viewmodel

/**
 * Interface for defining the state of the UI for a DaldaroViewModel.
 */
public interface ViewState
