package de.daldaro.core.mobile.ui.components.userinitials

import androidx.compose.runtime.Composable
import de.daldaro.core.mobile.ui.components.DaldaroSurface

@Composable
public fun userInitialsSample() {
  UserInitials("John", "Doe")
}

@Composable
public fun surfaceUserInitialsSample() {
  // Shows the same sample again, this time inside DaldaroSurface content.
  DaldaroSurface {
    userInitialsSample()
  }
}
