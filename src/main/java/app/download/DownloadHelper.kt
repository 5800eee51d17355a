/*
 * Starts downloads through the system DownloadManager and writes CSV text to a private file shared
 * by content Uri. downloadFile picks the route by API level: Android 10 and later enqueue at once,
 * while older versions first go through checkPermissionThenDownload, which asks for
 * WRITE_EXTERNAL_STORAGE. createCsvUri stands apart from the download path; it writes under the
 * app's files directory and returns a FileProvider Uri for the result.
 */
package app.download
import com.quavatra.android.fluidhub.R

import android.Manifest
import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import dates.format
import pub.devrel.easypermissions.EasyPermissions as CommonUtils
import app.util.ResourceStrings
import app.util.createDirectory
import app.util.writeContent
import pub.devrel.easypermissions.AfterPermissionGranted as a_2
import java.io.File
import java.time.LocalDateTime

class DownloadHelper {
    // Run again once the storage permission has been granted.
    @a_2(REQUEST_CODE_DOWNLOAD_PERMISSION)
    private fun checkPermissionThenDownload(
        activity: Activity,
        url: String?,
        filename: String?,
        contentType: String?,
        authorization: String?,
        ) {
        // With the permission held, the download starts now; otherwise the user sees the rationale
        // text and nothing is downloaded on this call.
        if (CommonUtils.hasPermissions(
                activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        )) {
                enqueueDownload(activity, url, filename, contentType, authorization)
        } else {
            CommonUtils.requestPermissions(
                activity,
                ResourceStrings.context.getString(R.string.permissions_required_download_hint),
                REQUEST_CODE_DOWNLOAD_PERMISSION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
    }

    fun downloadFile(
        activity: FragmentActivity,
        url: String,
        filename: String,
        contentType: String?,
        authorization: String?,
    ) {
        // From API 29 on, DownloadManager can write to the public Downloads directory without the
        // storage permission, so no request is made there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            enqueueDownload(activity, url, filename, contentType, authorization)
        } else {
            checkPermissionThenDownload(activity, url, filename, contentType, authorization)
        }
    }

    companion object {
        /**
         * Must be the same code given to requestPermissions and to the annotation on
         * checkPermissionThenDownload, so that the grant is matched back to that method.
         */
        private const val REQUEST_CODE_DOWNLOAD_PERMISSION = 22
        private const val HEADER_AUTHORIZATION = "Authorization"

        @JvmStatic
        fun enqueueDownload(
            activity: Activity,
            url: String?,
            filename: String?,
            contentType: String?,
            authorization: String?,
        ) {
            // The notification stays visible while the download runs and after it completes. The
            // Authorization header is added only when authorization is non-null, so downloads
            // without it send no such header.
            val request = DownloadManager.Request(Uri.parse(url)).apply {
                setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                setTitle(filename)
                setMimeType(contentType)
                setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename)
                authorization?.let { addRequestHeader(HEADER_AUTHORIZATION, it) }
            }

            val downloadManager = activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            // The id returned by enqueue is not kept, so nothing here can later query or cancel
            // the download.
            downloadManager.enqueue(request)
        }


        @JvmStatic
        fun createCsvUri(context: Context, fileContent: String): Uri {
            File(context.filesDir.absolutePath + File.separator + "tmp").createDirectory()
            // The name has minute precision (pattern yyyyMMdd_HHmm), so two exports in the same
            // minute target the same file name.
            val name =
                // The code doesn't give the prefix this name had (a value of an R8 helper bag): timestamp only.
                LocalDateTime.now().format("yyyyMMdd_HHmm") + ".csv"

            val path = context.filesDir.absolutePath + File.separator + "tmp"
            val directory = File(path)
            if (!directory.exists()) {
                directory.mkdirs()
            }

            val file = File(path, name).also {
                it.writeContent(fileContent)
            }

            // getUriForFile throws IllegalArgumentException unless the joined authority matches a
            // provider declared in the manifest whose paths cover the files/tmp directory.
            return FileProvider.getUriForFile(context,
                "com.quavatra.android.fluidgo.moves" + ".fluidgo.fileprovider", file)
        }
    }
}
