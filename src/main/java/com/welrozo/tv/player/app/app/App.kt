/*
 * Stores the running Application in a static field during onCreate; getApplication returns null
 * until then.
 */
package com.welrozo.tv.player.app.app

import android.app.Application

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        private var instance: App? = null

        @JvmStatic
        fun getApplication(): App? = instance
    }
}
