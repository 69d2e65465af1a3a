/*
 * Groups permission name strings as public constants under the nested class permission, so code
 * can refer to one shared literal for each.
 */
package com.welsavik;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.welsavik.permission.C2D_MESSAGE";
    public static final String MESSAGE = "com.welsavik.push.permission.MESSAGE";
    public static final String MIPUSH_RECEIVE = "com.welsavik.permission.MIPUSH_RECEIVE";
    public static final String PROCESS_PUSH_MSG = "com.welsavik.permission.PROCESS_PUSH_MSG";
    /**
     * Unlike the other four, this value starts with a different prefix and ends with the package
     * name.
     */
    public static final String welsavik = "getui.permission.GetuiService.com.welsavik";
  }
}
