/*
 * Exposes the integer resource handle for the toast background drawable as a static constant.
 */
package com.blankj.utilcode;

public final class R$drawable {
  public static final int utils_toast_bg = 0x7f08038c;

  private R$drawable() {
  }
}
