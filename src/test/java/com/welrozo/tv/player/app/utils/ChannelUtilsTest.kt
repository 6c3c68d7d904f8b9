/*
 * Checks the built-in channel flags of ChannelUtils, and its show-live setting, which is stored
 * under SHOW_LIVE_CONFIG in the preferences file named after the package.
 */
package com.welrozo.tv.player.app.utils

import android.content.Context
import com.welrozo.tv.player.app.app.App
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChannelUtilsTest {

    @Test
    fun builtInChannelFlags() {
        // With this built-in channel name, isMubaoChannel is the only listed flag that is true.
        assertEquals("qmtx_mubao4", ChannelUtils.channelName)
        assertTrue(ChannelUtils.isMubaoChannel)
        assertFalse(ChannelUtils.isTencentChannel || ChannelUtils.isExe11Channel || ChannelUtils.isToutiaoChannel ||
                ChannelUtils.isThirdPartyStoreChannel || ChannelUtils.isOppoChannel || ChannelUtils.isVivoChannel ||
                ChannelUtils.isYingYongBaoChannel)
    }

    @Test
    fun showLiveIsStoredInPreferencesAndReadBack() {
        assertFalse(ChannelUtils.isShowLive)
        assertFalse(ChannelUtils.shouldShowLive())

        // The test expects the stored key to read true after this call, and all three show-live
        // readers then to report true.
        ChannelUtils.setShowLive(false)

        val app = App.getApplication()!!
        assertTrue(app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE).getBoolean("SHOW_LIVE_CONFIG", false))
        assertTrue(ChannelUtils.isShowLive)
        assertTrue(ChannelUtils.shouldShowLive())
        assertTrue(ChannelUtils.shouldShowLiveStrict())
    }
}
