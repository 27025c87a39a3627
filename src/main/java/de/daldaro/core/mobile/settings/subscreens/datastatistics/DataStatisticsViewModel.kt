/*
 * Fixes the view-model contract for this screen: its UI state is a SettingsState of
 * DataStatisticsData and its action type is ViewAction. The class is abstract, so Koin must bind a
 * concrete subclass.
 */
package de.daldaro.core.mobile.settings.subscreens.datastatistics

import de.daldaro.core.mobile.settings.SettingsState
import de.daldaro.core.mobile.settings.subscreens.datastatistics.data.DataStatisticsData
import de.daldaro.core.shared.ui.UserActionContext
import de.daldaro.core.viewmodel.ViewAction
import de.daldaro.core.viewmodel.DaldaroViewModel

abstract class DataStatisticsViewModel(userActionContext: UserActionContext) :
    DaldaroViewModel<SettingsState<List<DataStatisticsData>>, ViewAction>(userActionContext)
