/*
 * Declares the app's JPush message permission name as a string constant.
 */
package com.draralor;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.draralor.permission.JPUSH_MESSAGE";
  }
}
