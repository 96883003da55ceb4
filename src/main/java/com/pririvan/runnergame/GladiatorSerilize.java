/*
 * Provides one lazily created shared instance through getInstance and builds serializable objects
 * by class code: code 0 yields a new RmsDataStore, and any other code yields null.
 */
package com.pririvan.runnergame;

import com.garlevel.util.Serilizable;
import com.garlevel.util.Serilize;

public class GladiatorSerilize extends Serilize {

  private static GladiatorSerilize instance;

  private GladiatorSerilize() {
  }

  public static GladiatorSerilize getInstance() {
    if (instance == null) {
      instance = new GladiatorSerilize();
    }

    return instance;
  }

  @Override
  public Serilizable getClassObject(int classcode, int objectID, int additionalData) {

    if (classcode == 0) {
      return new RmsDataStore();
    }
    return null;
  }

}
