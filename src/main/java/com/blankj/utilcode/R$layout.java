/*
 * Exposes the integer resource handle for the toast view layout as a static constant.
 */
package com.blankj.utilcode;

public final class R$layout {
  public static final int utils_toast_view = 0x7f0d0248;

  private R$layout() {
  }
}
