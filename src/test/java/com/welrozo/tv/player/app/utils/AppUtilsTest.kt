/*
 * Robolectric tests for the AppUtils helpers that build intents, launch packages, write to the
 * clipboard, show toasts and turn URIs into file paths. Two helpers fake package-manager state:
 * one installs launcher activities and one registers document providers. DataProvider echoes every
 * query back as its _data value, so each path assertion shows which content URI, selection and
 * arguments AppUtils queried. ShadowToast and the shadow application record toasts and started
 * activities, so the assertions can check what happened.
 */
package com.welrozo.tv.player.app.utils

import android.app.Activity
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.database.MatrixCursor
import android.net.Uri
import android.provider.DocumentsContract
import com.welrozo.tv.player.app.app.App
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AppUtilsTest {

    /**
     * A getter, so each access reads the Application that Robolectric created for the running
     * test.
     */
    private val app: App get() = App.getApplication()!!

    /** Answers every query with one row whose _data tells the uri and the selection it was asked. */
    class DataProvider : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?) =
            MatrixCursor(arrayOf("_data")).apply { addRow(arrayOf("$uri $selection ${selectionArgs?.joinToString()}")) }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0
    }

    /**
     * Adds a component named packageName.Main with a MAIN/LAUNCHER filter, so the package manager
     * can resolve a launch intent for that package.
     */
    private fun installLauncherApp(packageName: String) {
        val component = ComponentName(packageName, "$packageName.Main")
        val packageManager = shadowOf(app.packageManager)
        packageManager.addActivityIfNotPresent(component)
        packageManager.addIntentFilterForActivity(component, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
    }

    /**
     * Registers a provider for the authority with a PROVIDER_INTERFACE filter, so the platform
     * treats URIs under that authority as document URIs.
     */
    private fun registerDocumentsProvider(authority: String) {
        val packageManager = shadowOf(app.packageManager)
        val component = ComponentName("com.android.providers", "$authority.Provider")
        packageManager.addOrUpdateProvider(android.content.pm.ProviderInfo().apply {
            this.authority = authority
            packageName = component.packageName
            name = component.className
        })
        packageManager.addIntentFilterForProvider(component, IntentFilter(DocumentsContract.PROVIDER_INTERFACE))
    }

    @Test
    fun openUrlIntent() {
        val default = AppUtils.buildOpenUrlIntent("")
        assertEquals(Intent.ACTION_VIEW, default.action)
        assertEquals("https://live-sports.example", default.dataString)
        assertEquals("http://example.com/tv", AppUtils.buildOpenUrlIntent("example.com/tv").dataString)
        assertEquals("https://example.com", AppUtils.buildOpenUrlIntent("https://example.com").dataString)
    }

    @Test
    fun launchInstalledAppOrToastForMissingOne() {
        installLauncherApp("com.example.player")
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // An empty package name counts as not installed.
        assertTrue(AppUtils.isPackageInstalled(activity, "com.example.player"))
        assertFalse(AppUtils.isPackageInstalled(activity, "com.example.missing"))
        assertFalse(AppUtils.isPackageInstalled(activity, ""))

        // If the package can be launched, its launcher component is started and no toast is shown.
        // If it is missing, the given text is shown as a toast and nothing is started.
        assertTrue(AppUtils.launchApp(app, "com.example.player", "not installed"))
        assertEquals(ComponentName("com.example.player", "com.example.player.Main"), shadowOf(app).nextStartedActivity.component)
        assertNull(ShadowToast.getTextOfLatestToast())

        assertFalse(AppUtils.launchApp(app, "com.example.missing", "not installed"))
        assertEquals("not installed", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun socialAppIntents() {
        // getQqLaunchIntent returns null until a launcher activity exists for its package. The
        // other two intents carry fixed components and need nothing installed.
        assertNull(AppUtils.getQqLaunchIntent())
        installLauncherApp("com.tencent.mobileqq")
        assertEquals("com.tencent.mobileqq", AppUtils.getQqLaunchIntent()!!.component!!.packageName)
        assertEquals(ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI"), AppUtils.getWeChatIntent()!!.component)
        assertEquals(ComponentName("com.sina.weibo", "com.sina.weibo.EditActivity"), AppUtils.getWeiboIntent()!!.component)
    }

    @Test
    fun copyToClipboard() {
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        AppUtils.copyToClipboard("first")
        assertEquals("first", clipboard.primaryClip!!.getItemAt(0).text)
        // The second copy replaces the first clip and also shows the given toast text.
        AppUtils.copyToClipboardWithToast("second", "copied")
        assertEquals("second", clipboard.primaryClip!!.getItemAt(0).text)
        assertEquals("copied", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun filePathFromUri() {
        // A file URI gives its path directly, without any query.
        assertEquals("/sdcard/a.mp4", AppUtils.getFilePathFromUri(app, Uri.parse("file:///sdcard/a.mp4")))
        for (authority in listOf("files", "media", "downloads")) Robolectric.setupContentProvider(DataProvider::class.java, authority)
        // A non-document content URI is queried as it is, with no selection, and the _data value
        // is returned.
        assertEquals("content://files/7 null null", AppUtils.getFilePathFromUri(app, Uri.parse("content://files/7")))

        registerDocumentsProvider("com.android.providers.media.documents")
        registerDocumentsProvider("com.android.providers.downloads.documents")
        val media = DocumentsContract.buildDocumentUri("com.android.providers.media.documents", "video:12")
        // The document id "video:12" is split at the colon: the type picks the video collection
        // and 12 goes in as the _id=? argument.
        assertEquals("content://media/external/video/media _id=? 12", AppUtils.getFilePathFromUri(app, media))
        val download = DocumentsContract.buildDocumentUri("com.android.providers.downloads.documents", "34")
        // A numeric download id is appended to the public_downloads URI, with no selection.
        assertEquals("content://downloads/public_downloads/34 null null", AppUtils.getFilePathFromUri(app, download))
        val rawDownload = DocumentsContract.buildDocumentUri("com.android.providers.downloads.documents", "raw:/sdcard/Download/a.mp4")
        // A "raw:" id returns the rest of the id as the path, without any query.
        assertEquals("/sdcard/Download/a.mp4", AppUtils.getFilePathFromUri(app, rawDownload))
        val mediaStoreDownload = DocumentsContract.buildDocumentUri("com.android.providers.downloads.documents", "msf:56")
        // An "msf:" id is looked up by _id in the external file collection.
        assertEquals("content://media/external/file _id=? 56", AppUtils.getFilePathFromUri(app, mediaStoreDownload))
        registerDocumentsProvider("com.example.docs")
        // A document URI from an authority not handled above gives null.
        assertNull(AppUtils.getFilePathFromUri(app, DocumentsContract.buildDocumentUri("com.example.docs", "1")))
    }
}
