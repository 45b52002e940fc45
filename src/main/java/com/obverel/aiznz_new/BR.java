package com.obverel.aiznz_new;

/**
 * Data binding variable ids. No layout declares a variable, so only _all exists.
 */
public class BR {
  public static final int _all = 0;
}
