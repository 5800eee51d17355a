package testsupport

import android.app.Application
import android.content.Context
import com.google.firebase.FirebaseApp
import org.json.JSONObject
import java.io.File

/**
 * The Firebase Cloud Messaging token is an outside host's: the FCM library (its components registered by the app's
 * manifest) is made to hold [pushToken] as one it got earlier, so it answers without the network. The library keeps
 * the token it read for the rest of the test run, so every test hands in the same one.
 */
fun fcmHoldsToken(application: Application, pushToken: String) {
    File(application.noBackupFilesDir, "com.google.android.gms.appid-no-backup").createNewFile()
    val appVersion = application.packageManager.getPackageInfo(application.packageName, 0).versionCode.toString()
    application.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE).edit().putString(
        "|T|" + application.getString(com.quavatra.android.fluidhub.R.string.gcm_defaultSenderId) + "|*",
        JSONObject().put("token", pushToken).put("appVersion", appVersion).put("timestamp", System.currentTimeMillis()).toString()
    ).commit()
    FirebaseApp.initializeApp(application)
}
