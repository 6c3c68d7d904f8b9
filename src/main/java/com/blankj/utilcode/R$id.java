/*
 * Exposes integer view identifiers for the icon views at the bottom, left, right and top as static
 * constants.
 */
package com.blankj.utilcode;

public final class R$id {
  public static final int utvBottomIconView = 0x7f0a0603;

  public static final int utvLeftIconView = 0x7f0a0604;

  public static final int utvRightIconView = 0x7f0a0605;

  public static final int utvTopIconView = 0x7f0a0606;

  private R$id() {
  }
}
