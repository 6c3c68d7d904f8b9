/*
 * Answers build-channel questions by comparing the constant CHANNEL_VALUE with fixed strings, so
 * each channel check is fixed for the whole build. setShowLive passes a value for the key
 * SHOW_LIVE_CONFIG to t.a.d, and isShowLive returns t.a.a for that key with false as second
 * argument. shouldShowLive and shouldShowLiveStrict combine that flag with channel checks.
 */
package com.welrozo.tv.player.app.utils

import com.softgarden.baselibrary.c.t

object ChannelUtils {

    private const val CHANNEL_VALUE = "qmtx_mubao4"

    val channelName: String
        get() = CHANNEL_VALUE

    val isTencentChannel: Boolean
        get() = "qmtx_yingyongbao" == CHANNEL_VALUE || "qmtx_exe6" == CHANNEL_VALUE || "qmtx_mubaogdt" == CHANNEL_VALUE

    val isExe11Channel: Boolean
        get() = "qmtx_exe11" == CHANNEL_VALUE

    val isToutiaoChannel: Boolean
        get() = "qmtx_mubaotoutiao" == CHANNEL_VALUE

    /**
     * Two of these values also satisfy isTencentChannel and isToutiaoChannel, so these checks can
     * overlap.
     */
    val isThirdPartyStoreChannel: Boolean
        get() = "qmtx_baidu" == CHANNEL_VALUE ||
                "qmtx_vivo_01" == CHANNEL_VALUE ||
                "qmtx_vivo_02" == CHANNEL_VALUE ||
                "qmtx_huawei_01" == CHANNEL_VALUE ||
                "qmtx_huawei_02" == CHANNEL_VALUE ||
                "qmtx_oppo_01" == CHANNEL_VALUE ||
                "qmtx_meizu" == CHANNEL_VALUE ||
                "qmtx_yingyongbao" == CHANNEL_VALUE ||
                "qmtx_mubaotoutiao" == CHANNEL_VALUE ||
                "qmtx_xiaomi_01" == CHANNEL_VALUE ||
                "qmtx_xiaomi_02" == CHANNEL_VALUE

    /**
     * With the current CHANNEL_VALUE, this is the only channel check that returns true.
     */
    val isMubaoChannel: Boolean
        get() = "qmtx_mubao1" == CHANNEL_VALUE ||
                "qmtx_mubao2" == CHANNEL_VALUE ||
                "qmtx_mubao3" == CHANNEL_VALUE ||
                "qmtx_mubao4" == CHANNEL_VALUE

    val isOppoChannel: Boolean
        get() = "qmtx_oppo_01" == CHANNEL_VALUE

    val isShowLive: Boolean
        get() = t.a.a("SHOW_LIVE_CONFIG", false)

    val isVivoChannel: Boolean
        get() = "qmtx_vivo_01" == CHANNEL_VALUE || "qmtx_vivo_02" == CHANNEL_VALUE

    val isYingYongBaoChannel: Boolean
        get() = "qmtx_yingyongbao" == CHANNEL_VALUE

    fun setShowLive(showLive: Boolean) {
        // These store channels keep the given value; all other channels always store true
        if (("qmtx_meizu" == CHANNEL_VALUE || "qmtx_baidu" == CHANNEL_VALUE || "qmtx_vivo_01" == CHANNEL_VALUE || "qmtx_vivo_02" == CHANNEL_VALUE || "qmtx_huawei_01" == CHANNEL_VALUE || "qmtx_huawei_02" == CHANNEL_VALUE) && "qmtx_oppo_01" != CHANNEL_VALUE) {
            t.a.d("SHOW_LIVE_CONFIG", showLive)
        } else {
            // The current CHANNEL_VALUE matches none of the values above, so this branch runs and
            // true is stored.
            t.a.d("SHOW_LIVE_CONFIG", true)
        }
    }

    fun shouldShowLive(): Boolean {
        return isShowLive && !isYingYongBaoChannel
    }

    /**
     * Adds the isOppoChannel exclusion to shouldShowLive.
     */
    fun shouldShowLiveStrict(): Boolean {
        return isShowLive && !isYingYongBaoChannel && !isOppoChannel
    }
}
