package de.daldaro.seniorcare.forms.ui;

public final class R {
  private R() {
  }
}
