package com.pririvan.runnergame;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
