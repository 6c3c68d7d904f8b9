/*
 * Reads and writes boolean flags in a private SharedPreferences file named after the app's
 * package, which it reaches through App's static instance.
 */
package com.softgarden.baselibrary.c

import android.content.Context
import android.content.SharedPreferences

import com.welrozo.tv.player.app.app.App

/**
 * The base library's preferences, kept in the app's SharedPreferences.
 */
class t {
    companion object a {
        /**
         * The !! throws if App.onCreate has not run yet; d saves through apply, so the write
         * happens asynchronously.
         */
        private fun preferences(): SharedPreferences {
            val context = App.getApplication()!!
            return context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
        }

        fun a(key: String, defValue: Boolean): Boolean = preferences().getBoolean(key, defValue)

        fun d(key: String, value: Boolean) {
            preferences().edit().putBoolean(key, value).apply()
        }
    }
}
