/*
 * Gathers custom permission names as string constants, so callers refer to each one by field
 * instead of retyping its text.
 */
package com.jalvazo.start;

public final class Manifest {

  public static final class permission {
    public static final String C2D_MESSAGE = "com.jalvazo.start.permission.C2D_MESSAGE";
    public static final String MESSAGE = "com.jalvazo.start.push.permission.MESSAGE";
    public static final String MIPUSH_RECEIVE = "com.jalvazo.start.permission.MIPUSH_RECEIVE";
    public static final String RECEIVE_MSG = "com.jalvazo.start.permission.RECEIVE_MSG";
    /**
     * Here the package id ends the name instead of starting it.
     */
    public static final String start = "getui.permission.GetuiService.com.jalvazo.start";
  }
}
