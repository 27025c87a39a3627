package de.daldaro.core.mobile;

public final class R {
  public static final class drawable {
    public static int ic_daldaro_logo = 0x7f080137;

    private drawable() {
    }
  }

  public static final class raw {
    public static int recording_error = 0x7f12000b;

    public static int recording_indicator = 0x7f12000c;

    public static int recording_started = 0x7f12000d;

    public static int recording_stopped = 0x7f12000e;

    private raw() {
    }
  }

  public static final class xml {
    public static int path_provider = 0x7f160005;

    public static int daldaro_app_restrictions = 0x7f160007;

    private xml() {
    }
  }

  private R() {
  }
}
