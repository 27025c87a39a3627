package de.daldaro.pytorch_lite_multiplatform;

public final class R {
  private R() {
  }
}
