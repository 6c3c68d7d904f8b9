/*
 * Shows a short toast of the given text through the Application held by App, so App.onCreate must
 * have run first.
 */
package com.softgarden.baselibrary.c

import android.widget.Toast

import com.welrozo.tv.player.app.app.App

/**
 * The base library's toast helper.
 */
class v {
    companion object a {
        fun b(text: String?) {
            Toast.makeText(App.getApplication(), text, Toast.LENGTH_SHORT).show()
        }
    }
}
