package de.daldaro.ui.common.navigation;

public final class R {
  private R() {
  }
}
