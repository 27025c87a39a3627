package de.daldaro.core.mobile.ui.components.userinitials

import androidx.compose.runtime.Composable

@Composable
public fun previewUserInitials() {
  // Uses a different name pair from the "John", "Doe" sample.
  UserInitials("Jane", "Roe")
}
