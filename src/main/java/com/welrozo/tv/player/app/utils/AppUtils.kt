/*
 * Stateless helpers for dates, durations, the clipboard, file paths from URIs and launching other
 * apps. The date helpers format as yyyy-MM-dd under Locale.CHINA and compare dash-separated
 * pieces, which is how isDateExpired reads today's date from getTodayDate. launchApp needs both
 * getPackageContext and buildLaunchIntent to succeed. The clipboard helpers and getQqLaunchIntent
 * take their context from App.getApplication(), and !! throws if it is null.
 */
package com.welrozo.tv.player.app.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.text.TextUtils

import com.welrozo.tv.player.app.app.App
import com.hyphenate.util.UriUtils
import com.softgarden.baselibrary.c.v

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.Random

object AppUtils {

    /**
     * Parses time as epoch milliseconds and compares that date with today's, field by field. A
     * different year returns true, and so does a month two or more before today's. For the month
     * just before, today's day is shifted by that month's length, with February counted as 28. In
     * the same month the plain day difference is used. Example: stored month 3 day 28, today month
     * 4 day 2, days 3: 2+31=33, and 33-28=5 > 3, so true. A gap exactly equal to days is not
     * expired.
     */
    @JvmStatic
    fun isDateExpired(time: String, days: Int): Boolean {
        val date = Date(time.toLong())
        val strDateFormat = "yyyy-MM-dd"
        val sdf = SimpleDateFormat(strDateFormat, Locale.CHINA)
        val dateString = sdf.format(date).split("-")
        val year = dateString[0].toInt()
        val month = dateString[1].toInt()
        val day = dateString[2].toInt()
        val today = getTodayDate().split("-")
        val todayYear = today[0].toInt()
        val todayMonth = today[1].toInt()
        val todayDay = today[2].toInt()

        if (todayYear != year) {
            return true
        }

        return if (todayMonth > month) {
            if (todayMonth - month > 1) {
                true
            } else {
                val lastDay: Int = when {
                    month == 4 || month == 6 || month == 9 || month == 11 -> todayDay + 30
                    month == 2 -> todayDay + 28
                    month == 1 || month == 3 || month == 5 || month == 10 || month == 12 -> todayDay + 31
                    month == 7 || month == 8 -> todayDay + 31
                    else -> 0
                }
                (lastDay - day) > days
            }
        } else {
            (todayDay - day) > days
        }
    }

    /**
     * Takes seconds and builds [hh:]mm:ss, with the hour part only from 3600 up. Each part below
     * 10 gets a leading zero. Example: 3725 gives hour 1, minute 125/60=2 and second 5, so
     * "01:02:05". 125 gives "02:05".
     */
    @JvmStatic
    fun formatDuration(duration: Long): String {
        val buff = StringBuffer()
        if (duration >= 60 * 60) {
            val hour: Long = duration / 3600
            buff.append(if (hour < 10) "0" else "").append("$hour:")
        }
        val minute = (duration % 3600 / 60).toInt()
        appendMinuteSecond(duration, minute, buff)
        return buff.toString()
    }

    private fun appendMinuteSecond(duration: Long, minute: Int, buff: StringBuffer) {
        buff.append(if (minute < 10) "0" else "").append("$minute:")
        // duration % 3600 % 60 equals duration % 60, the seconds left after whole minutes.
        val second = (duration % 3600 % 60).toInt()
        buff.append(if (second < 10) "0" else "").append("$second")
    }

    /**
     * Takes the first activity answering MAIN with LAUNCHER whose package equals packageName, and
     * points the same query intent at it. Returns null when the package has no launcher activity.
     */
    private fun buildLaunchIntent(context: Context, packageName: String): Intent? {
        val packageManager = context.packageManager
        val resolveIntent = Intent(Intent.ACTION_MAIN)
        resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER)
        resolveIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
        val apps = packageManager.queryIntentActivities(resolveIntent, PackageManager.GET_ACTIVITIES)
        var className: String? = null
        for (ri in apps) {
            if (ri.activityInfo.packageName == packageName) {
                className = ri.activityInfo.name
                break
            }
        }
        if (TextUtils.isEmpty(className)) {
            return null
        }
        resolveIntent.component = ComponentName(packageName, className!!)
        return resolveIntent
    }

    /**
     * Uses the given context for this app's own package. Otherwise it creates one for the other
     * package, or returns null when that package is not found.
     */
    private fun getPackageContext(context: Context, packageName: String): Context? {
        var pkgContext: Context? = context
        if (context.packageName != packageName) {
            try {
                pkgContext = context.createPackageContext(packageName, Context.CONTEXT_INCLUDE_CODE or Context.CONTEXT_IGNORE_SECURITY)
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                pkgContext = null
            }
        }
        return pkgContext
    }

    @JvmStatic
    fun getTodayDate(): String {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        return dateFormat.format(Calendar.getInstance().time)
    }

    @JvmStatic
    fun buildOpenUrlIntent(url: String?): Intent {
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        var url = url
        if (TextUtils.isEmpty(url)) {
            url = "https://live-sports.example"
        }
        val isNet = url?.startsWith("http") ?: false
        if (isNet) {
            intent.data = Uri.parse(url)
        } else {
            intent.data = Uri.parse("http://$url")
        }
        return intent
    }

    /**
     * Formats mm:ss below an hour and hh:mm:ss up to 99 hours; from 100 hours on it returns "".
     * Example: 3725 gives 62 minutes, so hours 1, modMinutes 2 and seconds 3725-3600-120=5, giving
     * "01:02:05".
     */
    fun formatSecondsToClock(timeInSeconds: Int): String {
        val timeInSecs = timeInSeconds.toLong()
        val minutes = timeInSecs / 60
        return when {
            minutes < 60 -> {
                val seconds = timeInSecs % 60
                "${ZeroPadUtils.padToTwoDigits(minutes)}:${ZeroPadUtils.padToTwoDigits(seconds)}"
            }
            minutes / 60 <= 99 -> {
                val hours = minutes / 60
                val modMinutes = minutes % 60
                val seconds = timeInSecs - hours * 60 * 60 - modMinutes * 60
                "${ZeroPadUtils.padToTwoDigits(hours)}:${ZeroPadUtils.padToTwoDigits(modMinutes)}:${ZeroPadUtils.padToTwoDigits(seconds)}"
            }
            else -> ""
        }
    }

    fun isPackageInstalled(activity: Activity, packageName: String?): Boolean {
        var isInstalled = false
        // Null or empty names return false without a lookup. A missing package throws
        // NameNotFoundException, which leaves false.
        if (packageName != null && "" != packageName) {
            try {
                activity.packageManager.getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES)
                isInstalled = true
            } catch (e: PackageManager.NameNotFoundException) {
            }
        }
        return isInstalled
    }

    fun copyToClipboard(text: String?) {
        val context = App.getApplication()!!
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip is plain text labelled "Label", and a null text is passed on unchanged.
        val clip = ClipData.newPlainText("Label", text)
        clipboard.setPrimaryClip(clip)
    }

    fun copyToClipboardWithToast(text: String?, hint: String) {
        val context = App.getApplication()!!
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Label", text)
        clipboard.setPrimaryClip(clip)
        v.a.b(hint)
    }

    /**
     * Adds days, which may be negative, to today, and Calendar rolls over months and years.
     * Returns "" if formatting throws.
     */
    fun getFormattedDateAfterDays(days: Int): String {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        val calendar = GregorianCalendar()
        calendar.time = Date()
        try {
            calendar.add(Calendar.DAY_OF_MONTH, days)
            return simpleDateFormat.format(calendar.time)
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
    }

    /**
     * Same arithmetic as getFormattedDateAfterDays, formatted without the year.
     */
    fun getShortDateAfterDays(days: Int): String {
        val simpleDateFormat = SimpleDateFormat("MM-dd", Locale.CHINA)
        val calendar = GregorianCalendar()
        calendar.time = Date()
        try {
            calendar.add(Calendar.DAY_OF_MONTH, days)
            return simpleDateFormat.format(calendar.time)
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
    }

    /**
     * Parses with the default locale, so text not matching yyyy-MM-dd makes parse throw a
     * ParseException that is not caught here.
     */
    fun getWeekdayName(date: String): String {
        val calendar = Calendar.getInstance()
        val format = SimpleDateFormat("yyyy-MM-dd")
        calendar.time = format.parse(date)
        return when (calendar.get(Calendar.DAY_OF_WEEK)) {
            Calendar.SUNDAY -> "周日"
            Calendar.MONDAY -> "周一"
            Calendar.TUESDAY -> "周二"
            Calendar.WEDNESDAY -> "周三"
            Calendar.THURSDAY -> "周四"
            Calendar.FRIDAY -> "周五"
            Calendar.SATURDAY -> "周六"
            else -> ""
        }
    }

    fun getDayOfMonth(): Int {
        val calendar = Calendar.getInstance()
        return calendar.get(Calendar.DAY_OF_MONTH)
    }

    /**
     * Each channel is 0 to 255 in upper-case hex, padded to two digits, so 10 becomes "0A".
     */
    fun getRandomHexColor(): String {
        val rand = Random()
        val currentLocale = Locale.getDefault()
        var r = Integer.toHexString(rand.nextInt(256)).uppercase(currentLocale)
        r = if (r.length == 1) "0$r" else r
        var g = Integer.toHexString(rand.nextInt(256)).uppercase(currentLocale)
        g = if (g.length == 1) "0$g" else g
        var b = Integer.toHexString(rand.nextInt(256)).uppercase(currentLocale)
        b = if (b.length == 1) "0$b" else b
        return "#$r$g$b"
    }

    /**
     * Returns null for document URIs that are neither media nor downloads documents, and for
     * schemes other than content and file.
     */
    fun getFilePathFromUri(context: Context?, uri: Uri): String? {
        var filePath: String? = null
        if (DocumentsContract.isDocumentUri(context, uri)) {
            val documentId = DocumentsContract.getDocumentId(uri)
            if (UriUtils.isMediaDocument(uri)) {
                // Media document ids have the form "type:id". The type picks the video, audio or
                // images table, and the part after the colon is the row's id.
                val id = documentId.split(":")[1]
                // Every media table names its id column _id, so this selection also serves the
                // video and audio tables.
                val selection = MediaStore.Images.Media._ID + "=?"
                val selectionArgs = arrayOf(id)
                val contentUri = when (documentId.split(":")[0]) {
                    "video" -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    "audio" -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                    else -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                }
                filePath = UriUtils.getDataColumn(context, contentUri, selection, selectionArgs)
            } else if (UriUtils.isDownloadsDocument(uri)) {
                // Downloads document ids are numeric, "raw:" and the file's path, or "msf:" and an
                // id in the media store's files table.
                if (documentId.startsWith("raw:")) {
                    filePath = documentId.substring(4)
                } else if (documentId.startsWith("msf:")) {
                    filePath = UriUtils.getDataColumn(context, MediaStore.Files.getContentUri("external"), MediaStore.Files.FileColumns._ID + "=?", arrayOf(documentId.substring(4)))
                } else {
                    // A non-numeric id makes toLong throw NumberFormatException.
                    val contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), documentId.toLong())
                    filePath = UriUtils.getDataColumn(context, contentUri, null, null)
                }
            }
        } else if ("content".equals(uri.scheme, ignoreCase = true)) {
            // This scheme check ignores case, while the file check below does not.
            filePath = UriUtils.getDataColumn(context, uri, null, null)
        } else if ("file" == uri.scheme) {
            filePath = uri.path
        }
        return filePath
    }

    /**
     * Reads the third dash-separated part as a day and ignores month and year. Example: a date
     * ending in -05, read on the 20th, gives -15.
     */
    fun getDayOfMonthDiff(date: String): Int {
        val day = date.split("-")[2].toInt()
        return day - getDayOfMonth()
    }

    /**
     * Returns true once startActivity is called. Otherwise it passes uninstallMsgToast to v.a.b
     * and returns false.
     */
    fun launchApp(context: Context, packageName: String, uninstallMsgToast: String?): Boolean {
        val pkgContext = getPackageContext(context, packageName)
        val intent = buildLaunchIntent(context, packageName)
        return if (pkgContext != null && intent != null) {
            pkgContext.startActivity(intent)
            true
        } else {
            v.a.b(uninstallMsgToast)
            false
        }
    }

    /**
     * Null when the fixed package has no launch intent.
     */
    fun getQqLaunchIntent(): Intent? {
        val context = App.getApplication()!!
        return context.packageManager.getLaunchIntentForPackage("com.tencent.mobileqq")
    }

    /**
     * Only builds an explicit launcher intent for a fixed component, with NEW_TASK, and leaves
     * starting it to the caller.
     */
    fun getWeChatIntent(): Intent? {
        return try {
            val intent = Intent(Intent.ACTION_MAIN)
            val componentName = ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI")
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.component = componentName
            intent
        } catch (e: ActivityNotFoundException) {
            v.a.b("检查到您手机没有安装微信，请安装后使用该功能")
            Intent()
        }
    }

    fun getWeiboIntent(): Intent? {
        return try {
            val intent = Intent(Intent.ACTION_MAIN)
            val componentName = ComponentName("com.sina.weibo", "com.sina.weibo.EditActivity")
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.component = componentName
            intent
        } catch (e: ActivityNotFoundException) {
            v.a.b("检查到您手机没有安装微博，请安装后使用该功能")
            Intent()
        }
    }
}
