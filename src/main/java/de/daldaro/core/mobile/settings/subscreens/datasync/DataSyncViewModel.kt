/*
 * Declares the abstract view model type the data sync screen needs, fixing its state to
 * SettingsState<DataSyncData> and its actions to DataSyncAction.
 */
package de.daldaro.core.mobile.settings.subscreens.datasync

import de.daldaro.core.mobile.settings.SettingsState
import de.daldaro.core.mobile.settings.subscreens.datasync.data.DataSyncData
import de.daldaro.core.shared.ui.UserActionContext
import de.daldaro.core.viewmodel.DaldaroViewModel

public abstract class DataSyncViewModel(
    userActionContext: UserActionContext,
) : DaldaroViewModel<SettingsState<DataSyncData>, DataSyncAction>(userActionContext)
