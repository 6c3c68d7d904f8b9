/*
 * Pads 0 to 9 with a leading zero and leaves every other value, negatives included, as plain
 * decimal text.
 */
package com.welrozo.tv.player.app.utils

object ZeroPadUtils {

    fun padToTwoDigits(n: Long): String {
        return if (n in 0..9) "$n".padStart(2, '0') else "$n"
    }
}
