package it.lanvoria.android.domain;

public final class R {
  private R() {
  }
}
