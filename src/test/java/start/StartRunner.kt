package start

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import java.io.File
import java.lang.reflect.Method
import java.util.Properties
import java.util.zip.CRC32
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream

/**
 * Robolectric's runner for the start (StartRun) and the tests that run the app as it starts: as on a device, the app's
 * content providers (its manifest's, FirebaseInitProvider's among them) are installed after the Application is attached
 * and before its onCreate. With a [configuration] file (./start's `--config FILE`, system property start.config), the
 * app runs as a build that ships that file as its `res/raw/configuration.json`.
 */
open class StartRunner(testClass: Class<*>, private val configuration: String?) : RobolectricTestRunner(testClass) {
    constructor(testClass: Class<*>) : this(testClass, System.getProperty("start.config"))

    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        installProviders(sandbox, true)
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }

    override fun afterTest(method: FrameworkMethod, bootstrappedMethod: Method) {
        super.afterTest(method, bootstrappedMethod)
        installProviders(getSandbox(method), false)
    }

    private fun installProviders(sandbox: Sandbox, on: Boolean) {
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType).invoke(environment, on)
    }

    override fun getBuildSystemApiProperties(): Properties {
        val properties = super.getBuildSystemApiProperties()
        val file = configuration?.let(::File) ?: return properties
        val apk = File(properties.getProperty("android_resource_apk"))
        val copy = File(apk.parentFile, "start-config/${file.absolutePath.hashCode().toUInt()}-${apk.name}")
        copy.parentFile.mkdirs()
        withEntry(apk, copy, "res/raw/configuration.json", file.readBytes())
        return Properties().apply { putAll(properties); setProperty("android_resource_apk", copy.path) }
    }

    /** [to]: the resource APK [from] with [name]'s bytes replaced (stored as the original stores it). */
    private fun withEntry(from: File, to: File, name: String, bytes: ByteArray) {
        ZipFile(from).use { zip ->
            ZipOutputStream(to.outputStream()).use { out ->
                for (entry in zip.entries()) {
                    val data = if (entry.name == name) bytes else zip.getInputStream(entry).readBytes()
                    out.putNextEntry(ZipEntry(entry.name).apply {
                        method = entry.method
                        if (method == ZipEntry.STORED) { size = data.size.toLong(); crc = CRC32().apply { update(data) }.value }
                    })
                    out.write(data)
                    out.closeEntry()
                }
            }
        }
    }
}

/** The start under the configuration that a Firebase build ships (`src/firebase/res/raw/configuration.json`). */
class FirebaseBuildRunner(testClass: Class<*>) : StartRunner(testClass, "src/firebase/res/raw/configuration.json")
