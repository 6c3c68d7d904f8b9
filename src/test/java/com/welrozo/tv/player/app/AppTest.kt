/*
 * Checks under Robolectric that the manifest makes App the application class, and that its
 * onCreate stored the instance that App.getApplication returns.
 */
package com.welrozo.tv.player.app

import com.welrozo.tv.player.app.app.App
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppTest {

    @Test
    fun hostCreatesAppFromManifest() {
        val app = RuntimeEnvironment.getApplication()
        assertSame(App::class.java, app.javaClass)
        assertSame(app, App.getApplication())
    }
}
