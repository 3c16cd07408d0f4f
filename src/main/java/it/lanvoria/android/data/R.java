package it.lanvoria.android.data;

public final class R {
  private R() {
  }
}
