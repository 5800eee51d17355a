/*
 * Gathers standalone helpers and Compose UI pieces as static members of one companion object. The
 * file helpers go from a content URI to a read-only memory map, and from a raw resource through
 * copyStreamToFile into a uniquely named cache file, with closeQuietly releasing streams along the
 * way. viewModelOfClass and viewModelOfKClass both end in provideViewModel, which picks a factory
 * and looks up the instance in the owner's store. The composables build on each other:
 * ParkingDetails uses DetailText and ProvidedBySection, EmptyState uses LabeledText and
 * VerticalSpacer, and CreateRideScreen uses BackButton. No helper keeps mutable state between
 * calls.
 */
package app.ui10

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.StrictMode
import android.util.Log
import androidx.camera.core.CameraSelector
import androidx.camera.core.Logger
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomNavigation
import androidx.compose.material.Card
import androidx.compose.material.Chip
import androidx.compose.material.ChipDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton as MaterialIconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import banner.BannerState
import buttons.AppButtons
import com.quavatra.android.fluidhub.data.error.ServerErrorMapper
import com.quavatra.biz.api.msc.model.ErrorCode
import com.quavatra.biz.api.msc.model.Parking
import com.squareup.moshi.JsonReader
import common.EmptyMessage
import common.TripMetadata
import app.availability3.AppGlobals
import features.FeatureIcon
import futures.Listener
import androidx.concurrent.futures.AbstractResolvableFuture
import futures.Waiter
import griditems.GridCallback
import images.NetworkImage
import itemactions.ItemCallback
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import java.security.cert.Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSession
import kotlin.math.max
import kotlin.math.min
import kotlin.reflect.KClass
import lockaction.LockActionCallback
import lockstate.LocksState
import navigation.NavigationState
import okhttp3.CipherSuite
import okhttp3.Handshake
import okhttp3.TlsVersion
import okhttp3.internal.immutableListOf
import overlay.Overlay
import preview.isInPreview
import refresh.RefreshCallback
import retry.RetryCallback
import rideactions.RideCallback
import rideform.RideForm
import rideinput.DialogCallback
import rideinput.InputCallback
import rideinput.SelectCallback
import ridestate.AcceptedRideState
import ridestate.ActiveRideState
import ridestate.CancelledRideState
import ridestate.CompletedRideState
import ridestate.EmptyRideState
import ridestate.RequestedRideState
import ridestate.RideFormState
import ridestate.RideViewState
import ridestatus.RideStatusContent
import app.theme2.AppTheme
import toolbar.ToolbarState
import toolbaractions.ToolbarCallback
import tripactions.TripCallback
import tripfooter.TripFooter
import tripheader.TripHeader
import triplist.TripListState
import tripmeta.MetadataState
import tripui.TripPanel
import kotlin.reflect.jvm.internal.impl.types.model.TypeVariance
import kotlin.reflect.jvm.internal.impl.types.Variance
import viewmodels.AppViewModelFactory

abstract class ComposeUtils {

    /**
     * The three members that take a future, an expect value and an update value return Boolean.
     * putNext and bindToThreadAbstract return nothing, so any effect they have is up to the
     * subclass.
     */
    abstract fun areCompatibleAbstract(future: AbstractResolvableFuture?, expect: Waiter?, update: Waiter?): Boolean

    abstract fun putNext(waiter: Waiter?, next: Waiter?)

    abstract fun bindToThreadAbstract(waiter: Waiter?, thread: Thread?)

    abstract fun isValidAbstract(value: Any?): Boolean

    abstract fun checkSubtypeAbstract(future: AbstractResolvableFuture?, expect: Listener?, update: Listener?): Boolean

    abstract fun checkEqualAbstract(future: AbstractResolvableFuture?, expect: Any?, update: Any?): Boolean

    companion object {
        const val DEFAULT_FLAGS: Int = 0

        /**
         * Maps the whole content behind uri into memory as read-only. use closes the
         * ParcelFileDescriptor and the stream before returning, and a MappedByteBuffer stays valid
         * after its channel closes. A null descriptor or any IOException, including
         * FileNotFoundException, yields null. Other exceptions such as SecurityException
         * propagate.
         */
        @JvmStatic
        fun mapUriToBuffer(context: Context, uri: Uri): MappedByteBuffer? {
            try {
                context.contentResolver.openFileDescriptor(uri, "r", null).use { pfd ->
                    if (pfd == null) {
                        return null
                    }
                    FileInputStream(pfd.fileDescriptor).use { inputStream ->
                        val fileChannel: FileChannel = inputStream.channel
                        // The mapping covers the whole file. For a 4096-byte file the buffer spans
                        // bytes 0 through 4095.
                        val size = fileChannel.size()
                        return fileChannel.map(FileChannel.MapMode.READ_ONLY, 0, size)
                    }
                }
            } catch (ex: IOException) {
                return null
            }
        }

        /**
         * Alternates characters and starts with combined, so combined must be the same length as
         * resources or exactly one longer. Example: "ace" and "bd" give "abcde", and "ab" and "cd"
         * give "acbd". "a" and "bc" throw because diff is -1.
         */
        @JvmStatic
        fun interleave(combined: String, resources: String): String {
            val combinedSize = combined.length
            val resourcesSize = resources.length
            val diff = combinedSize - resourcesSize
            if (diff < 0 || diff > 1) {
                throw IllegalArgumentException("Invalid input received")
            }
            val sb = StringBuilder(combinedSize + resourcesSize)
            for (i in 0 until combinedSize) {
                sb.append(combined[i])
                // Only the final pass skips this append, and only when combined is the longer
                // string.
                if (resourcesSize > i) {
                    sb.append(resources[i])
                }
            }
            return sb.toString()
        }

        /**
         * This extension is declared inside the companion, so it can only be called where the
         * companion is in scope. It returns true only when ServerErrorMapper maps the exception to
         * an error whose code is INVALID_IDENTIFIER or LOCATION_NOT_FOUND. A null mapping leaves
         * errorCode null, null is not in the list, and the result is false.
         */
        @JvmStatic
        fun Exception.isNotFoundError(): Boolean {
            val serverError = ServerErrorMapper.fromException(this)
            val errorCode = serverError?.errorCode
            return errorCode in listOf(ErrorCode.INVALID_IDENTIFIER, ErrorCode.LOCATION_NOT_FOUND)
        }

        // Tries up to 100 unique names in the cache directory for the current process and thread.
        @JvmStatic
        fun createFontTempFile(context: Context): File? {
            // Without a cache directory there is nowhere to create the file, so the result is
            // null.
            val appCacheDir = context.cacheDir ?: return null
            // Putting pid and tid in the name keeps concurrent processes and threads apart. For
            // pid 1200 and tid 1207 the candidates run from .font1200-1207-0 to .font1200-1207-99.
            val prefix = ".font" + android.os.Process.myPid() + "-" + android.os.Process.myTid() + "-"
            for (i in 0..99) {
                val file = File(appCacheDir, prefix + i)
                try {
                    // createNewFile returns false when the name already exists, so the loop moves
                    // on to the next index. An IOException is handled the same way. After all 100
                    // attempts fail, the method returns null.
                    if (file.createNewFile()) {
                        return file
                    }
                } catch (ignore: IOException) {
                }
            }
            return null
        }

        /**
         * The message is formatted only when expression is false, so a passing check never pays
         * for String.format. Example: checkState(false, "count %d", 3) throws
         * IllegalStateException with the message "count 3".
         */
        @JvmStatic
        fun checkState(
            expression: Boolean,
            errorMessageTemplate: String,
            vararg errorMessageArgs: Any?
        ) {
            if (!expression) {
                throw IllegalStateException(String.format(errorMessageTemplate, *errorMessageArgs))
            }
        }

        /**
         * A null argument does nothing. Only IOException from close is swallowed; runtime
         * exceptions from close still propagate.
         */
        @JvmStatic
        fun closeQuietly(closeable: Closeable?) {
            if (closeable != null) {
                try {
                    closeable.close()
                } catch (e: IOException) {
                }
            }
        }

        // Builds the @NotNull argument failure message for the given parameter index and throws it.
        @JvmStatic
        fun throwArgumentError(i: Int) {
            val args = arrayOfNulls<Any>(3)
            // The index selects the parameter name. 1 and 4 map to "b", 2 and 7 to
            // "typeCheckingProcedure", and 0, 3 or any unlisted index falls through to "a".
            args[0] = when (i) {
                1, 4 -> "b"
                2, 7 -> "typeCheckingProcedure"
                5, 10 -> "subtype"
                6, 11 -> "supertype"
                8 -> "type"
                9 -> "typeProjection"
                else -> "a"
            }
            args[1] = "kotlin/reflect/jvm/internal/impl/types/checker/TypeCheckerProcedureCallbacksImpl"
            // The method name is chosen separately from the parameter name. Indexes 0, 1, 2 and
            // anything above 11 fall to "assertEqualTypes". Example: i = 6 gives parameter
            // "supertype" of method "assertSubtype".
            args[2] = when (i) {
                3, 4 -> "assertEqualTypeConstructors"
                5, 6, 7 -> "assertSubtype"
                8, 9 -> "capture"
                10, 11 -> "noCorrespondingSupertype"
                else -> "assertEqualTypes"
            }
            val message = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", *args)
            // Reached for every index, so this method never returns normally.
            throw IllegalArgumentException(message)
        }

        /**
         * Converts the Java class to a KClass and delegates without a key, so the store's default
         * instance for that class is returned. The given factory is always passed on.
         */
        @Composable
        @JvmStatic
        fun <VM : ViewModel> viewModelOfClass(
            modelClass: Class<VM>,
            owner: ViewModelStoreOwner,
            factory: AppViewModelFactory,
            extras: CreationExtras
        ): VM {
            return provideViewModel(
                viewModelStoreOwner = owner,
                modelClass = modelClass.kotlin,
                key = null,
                factory = factory,
                extras = extras
            )
        }

        /**
         * Passes a null factory, so provideViewModel falls back to the owner's default factory or
         * to the provider defaults.
         */
        @Composable
        @JvmStatic
        fun <VM : ViewModel> viewModelOfKClass(
            modelClass: KClass<VM>,
            owner: ViewModelStoreOwner,
            extras: CreationExtras
        ): VM {
            return provideViewModel(owner, modelClass, null, null, extras)
        }

        /**
         * Returns up to measureSpec characters after the end of the selection, clamped to the text
         * length. Example: "hello world" with the cursor at 5 and measureSpec 3 gives " wo". With
         * measureSpec 20 it gives " world".
         */
        @JvmStatic
        fun getTextAfter(editText: TextFieldValue, measureSpec: Int): AnnotatedString {
            return editText.annotatedString.subSequence(
                editText.selection.max,
                min(editText.selection.max + measureSpec, editText.annotatedString.text.length)
            )
        }

        /**
         * Mirrors getTextAfter: up to measureSpec characters ending at the selection start,
         * clamped at 0. Example: cursor at 2 with measureSpec 5 gives the range 0 until 2.
         */
        @JvmStatic
        fun getTextBefore(editText: TextFieldValue, measureSpec: Int): AnnotatedString {
            return editText.annotatedString.subSequence(
                max(0, editText.selection.min - measureSpec),
                editText.selection.min
            )
        }

        /**
         * Using min and max keeps the range valid when the selection is reversed, with start after
         * end. A collapsed cursor gives an empty string.
         */
        @JvmStatic
        fun getSelectedText(editText: TextFieldValue): AnnotatedString {
            return editText.annotatedString.subSequence(editText.selection.min, editText.selection.max)
        }

        /**
         * The comparison is exact and case-sensitive. Only "GET" and "HEAD" return false, so "get"
         * and "POST" both return true.
         */
        @JvmStatic
        fun isUnsafeMethod(method: String): Boolean {
            return method != "GET" && method != "HEAD"
        }

        /**
         * Checks that each lens the device declares through PackageManager features has a match
         * when the matching default selector filters cameraProvider.u(). It throws the declared
         * exception type when a match is absent. A non-null selector limits the check to its own
         * lens facing. A selector whose lens facing is null or cannot be read skips verification
         * with a warning.
         */
        @JvmStatic
        @Throws(androidx.camera.core.impl.u_2::class)
        fun validateCameraLensFacing(
            context: Context,
            cameraProvider: JsonReader.Options,
            availableCamerasSelector: CameraSelector?,
        ) {
            var lensFacingInteger: Int? = null
            if (availableCamerasSelector != null) {
                try {
                    lensFacingInteger = availableCamerasSelector.lensFacing
                    // A selector without lens facing cannot be matched to a lens, so verification
                    // is skipped rather than failed.
                    if (lensFacingInteger == null) {
                        Logger.w(
                            "CameraValidator",
                            "No lens facing info in the availableCamerasSelector, don't verify" +
                                    " the camera lens facing."
                        )
                        return
                    }
                } catch (e: IllegalStateException) {
                    Logger.w(
                        "CameraValidator", "Cannot get lens facing from the availableCamerasSelector" +
                                " don't verify the camera lens facing.", e
                    )
                    return
                }
            }

            Logger.d(
                "CameraValidator", ("Verifying camera lens facing on " + Build.DEVICE +
                        ", lensFacingInteger: " + lensFacingInteger)
            )

            // Each camera feature the device reports must be backed by at least one available camera.
            val packageManager = context.packageManager
            try {
                // With no selector, both checks may run; with a back-facing selector, only this
                // one. Example: a FRONT selector on a device with both features skips this block
                // and runs only the front check.
                if (packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA)
                    && (availableCamerasSelector == null
                            || lensFacingInteger == CameraSelector.LENS_FACING_BACK)
                ) {
                    val iterator = CameraSelector.DEFAULT_BACK_CAMERA.filter(cameraProvider.u()).iterator()
                    // require throws IllegalArgumentException when filtering found nothing, and
                    // the catch below converts it. The element returned by next is not used.
                    require(iterator.hasNext()) {
                        "No available camera can be found"
                    }
                    iterator.next()
                }
                if (packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT)
                    && (availableCamerasSelector == null
                            || lensFacingInteger == CameraSelector.LENS_FACING_FRONT)
                ) {
                    val iterator = CameraSelector.DEFAULT_FRONT_CAMERA.filter(cameraProvider.u()).iterator()
                    require(iterator.hasNext()) {
                        "No available camera can be found"
                    }
                    iterator.next()
                }
            } catch (e: IllegalArgumentException) {
                // Logs the result of cameraProvider.u() together with the failure. The rethrown
                // exception keeps the IllegalArgumentException as its cause.
                Logger.e(
                    "CameraValidator", "Camera LensFacing verification failed, existing " +
                            "cameras: " + cameraProvider.u()
                )
                throw androidx.camera.core.impl.u_2("Expected camera missing from device.", e)
            }
        }

        /**
         * Builds an OkHttp Handshake from a completed SSLSession. A null cipher suite or protocol
         * raises IllegalStateException from checkNotNull. The NULL cipher suites and protocol
         * "NONE" raise IOException instead, since they mean no real handshake was negotiated.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun fromSslSession(sslSession: SSLSession): Handshake {
            val cipherSuiteString = checkNotNull(sslSession.cipherSuite) { "cipherSuite == null" }
            if (cipherSuiteString == "TLS_NULL_WITH_NULL_NULL" || cipherSuiteString == "SSL_NULL_WITH_NULL_NULL") {
                throw IOException("cipherSuite == $cipherSuiteString")
            }
            val cipherSuite = CipherSuite.forJavaName(cipherSuiteString)

            val tlsVersionString = checkNotNull(sslSession.protocol) { "tlsVersion == null" }
            if ("NONE" == tlsVersionString) {
                throw IOException("tlsVersion == NONE")
            }
            val tlsVersion = TlsVersion.forJavaName(tlsVersionString)

            // An unauthenticated peer makes peerCertificates throw SSLPeerUnverifiedException.
            // That case and a null array both become an empty list, so the handshake is still
            // built.
            val peerCertificates: List<Certificate> = try {
                sslSession.peerCertificates?.let { immutableListOf(*it) } ?: emptyList()
            } catch (_: SSLPeerUnverifiedException) {
                emptyList()
            }

            // localCertificates is null when no local certificate was sent, and that case becomes
            // an empty list.
            val localCertificates: List<Certificate> =
                sslSession.localCertificates?.let { immutableListOf(*it) } ?: emptyList()

            return Handshake.get(tlsVersion, cipherSuite, peerCertificates, localCertificates)
        }

        /**
         * Requires a no-argument constructor reachable by reflection. Each of the three caught
         * reflection failures is wrapped in a RuntimeException that names the class. A class that
         * is not a ViewModel fails the cast with ClassCastException. An exception thrown inside
         * the constructor arrives as InvocationTargetException. Neither of those two is caught
         * here.
         */
        @JvmStatic
        fun createViewModel(modelClass: Class<*>): ViewModel {
            try {
                return modelClass.getDeclaredConstructor().newInstance() as ViewModel
            } catch (e: NoSuchMethodException) {
                throw RuntimeException("Cannot create an instance of $modelClass", e)
            } catch (e: InstantiationException) {
                throw RuntimeException("Cannot create an instance of $modelClass", e)
            } catch (e: IllegalAccessException) {
                throw RuntimeException("Cannot create an instance of $modelClass", e)
            }
        }

        /**
         * Copies inputStream into file and truncates existing content, because append is false.
         * Disk writes are allowed under StrictMode for the calling thread, and the earlier policy
         * is restored in finally, so the relaxation ends with the call. The caller keeps ownership
         * of inputStream; only the output stream is closed here.
         */
        @JvmStatic
        fun copyStreamToFile(file: File, inputStream: InputStream): Boolean {
            val oldPolicy = StrictMode.allowThreadDiskWrites()
            var output: FileOutputStream? = null
            try {
                output = FileOutputStream(file, false)
                val buffer = ByteArray(1024)
                var readLen: Int
                // read fills up to 1024 bytes and returns -1 at end of stream. Only readLen bytes
                // are written, so a final chunk of 300 bytes writes exactly those 300.
                while ((inputStream.read(buffer).also { readLen = it }) != -1) {
                    output.write(buffer, 0, readLen)
                }
                return true
            } catch (e: IOException) {
                Log.e(
                    "TypefaceCompatUtil",
                    "Error copying resource contents to temp file: " + e.message
                )
                return false
            } finally {
                closeQuietly(output)
                StrictMode.setThreadPolicy(oldPolicy)
            }
        }

        /**
         * Opens the raw resource and delegates to copyStreamToFile. The resource stream is closed
         * in finally whether the copy succeeds, returns false or throws. An unknown resId makes
         * openRawResource throw Resources.NotFoundException, which is not caught.
         */
        @JvmStatic
        fun copyRawResourceToFile(file: File, res: Resources, resId: Int): Boolean {
            var inputStream: InputStream? = null
            try {
                inputStream = res.openRawResource(resId)
                return copyStreamToFile(file, inputStream)
            } finally {
                closeQuietly(inputStream)
            }
        }

        // Uses the given factory, else the owner's default factory, else the provider defaults for the owner.
        @JvmStatic
        fun <VM : ViewModel> provideViewModel(
            viewModelStoreOwner: ViewModelStoreOwner,
            modelClass: KClass<VM>,
            key: String?,
            factory: ViewModelProvider.Factory?,
            extras: CreationExtras,
        ): VM {
            // The first two branches build the provider with the given extras. The last branch
            // calls ViewModelProvider.create with only the owner.
            val vmProvider = if (factory != null) {
                ViewModelProvider(viewModelStoreOwner.viewModelStore, factory, extras)
            } else if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
                ViewModelProvider(
                    viewModelStoreOwner.viewModelStore,
                    viewModelStoreOwner.defaultViewModelProviderFactory,
                    extras
                )
            } else {
                ViewModelProvider.create(viewModelStoreOwner)
            }

            // A key lets one store hold several instances of the same class. Without a key, the
            // provider's default key for modelClass is used, so repeated calls with the same owner
            // return the same instance.
            return if (key != null) {
                vmProvider[key, modelClass]
            } else {
                vmProvider[modelClass]
            }
        }

        /**
         * The when covers the three Variance constants exhaustively, so it needs no else branch.
         */
        @JvmStatic
        fun toVariance(variance: Variance): TypeVariance {
            return when (variance) {
                Variance.INVARIANT -> TypeVariance.INV
                Variance.IN_VARIANCE -> TypeVariance.IN
                Variance.OUT_VARIANCE -> TypeVariance.OUT
            }
        }

        /**
         * Wraps the lock list in a pull-to-refresh Box. isLoading drives the refreshing flag, and
         * onLockClick runs when the user pulls. An empty items list shows EmptyMessage in place of
         * the LazyColumn; otherwise each lock is shown through its toString.
         */
        @OptIn(ExperimentalMaterialApi::class)
        @Composable
        @JvmStatic
        fun LocksContent(
            locks: LocksState,
            isLoading: Boolean,
            onLockClick: RefreshCallback,
            onLockAction: LockActionCallback,
            onRetry: RetryCallback
        ) {
            val refreshState = rememberPullRefreshState(isLoading, onLockClick)
            Box(Modifier.fillMaxSize().pullRefresh(refreshState)) {
                if (locks.items.isEmpty()) {
                    EmptyMessage(stringResource(2131886110))
                } else {
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        contentPadding = PaddingValues(12.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        items(locks.items) { lock ->
                            Text(text = lock.toString())
                        }
                    }
                }
                // Declared last in the Box, so it draws above the list or the empty message,
                // pinned to the top center.
                PullRefreshIndicator(isLoading, refreshState, Modifier.align(Alignment.TopCenter))
            }
        }

        /**
         * For each option, finds the first FeatureIcon whose key equals it and draws that icon at
         * 28dp. Options with no match draw nothing, and null lists leave an empty Row. Icons
         * follow the order of options, not of labels.
         */
        @Composable
        @JvmStatic
        fun FeatureChips(
            options: List<String>?,
            labels: List<FeatureIcon>?,
        ) {
            Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                options?.forEach { option ->
                    val label = labels?.find { it.key == option }
                    label?.let {
                        NetworkImage(
                            modifier = Modifier.size(28.dp),
                            url = it.iconUrl,
                            contentScale = ContentScale.Inside
                        )
                    }
                }
            }
        }

        @Composable
        @JvmStatic
        fun SectionTitle(text: String) {
            // One color resource supplies both the 1dp border and, at 10% alpha, the card fill, so
            // the two always match.
            val border = BorderStroke(1.dp, colorResource(2131034342))
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(12.dp),
                backgroundColor = colorResource(2131034342).copy(alpha = 0.1f),
                border = border,
                elevation = 0.dp
            ) {
                Text(
                    text = text,
                    modifier = Modifier.padding(12.dp)
                )
            }
        }

        @Composable
        @JvmStatic
        fun LoadingIndicator() {
            // fillMaxHeight(0.66f) takes two thirds of the available height. Centering within that
            // space places the image and text above the middle of a full-height parent.
            Column(
                modifier = Modifier.fillMaxWidth().fillMaxHeight(0.66f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                NetworkImage(placeholderRes = 2131165371)
                Spacer(Modifier.height(16.dp))
                Text(
                    text = stringResource(2131888793),
                    style = MaterialTheme.typography.body1
                )
            }
        }

        /**
         * Emits two siblings with no container of its own: a 12dp colored square from
         * VerticalSpacer, then ellipsized text 5dp after it. The caller's layout decides how they
         * sit.
         */
        @Composable
        @JvmStatic
        fun LabeledText(labelPrefix: Color, value: String) {
            VerticalSpacer(labelPrefix)
            Text(
                text = value,
                modifier = Modifier.padding(start = 5.dp),
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.overline
            )
        }

        /**
         * Draws a 12dp square filled with the given color. Both the clip and the background use
         * RectangleShape.
         */
        @Composable
        @JvmStatic
        fun VerticalSpacer(height: Color) {
            Box(
                Modifier
                    .size(12.dp)
                    .clip(RectangleShape)
                    .background(height, RectangleShape)
            )
        }

        /**
         * Shows each item's toString inside a BottomNavigation bar whose background comes from a
         * color resource.
         */
        @Composable
        @JvmStatic
        fun ListContent(
            modifier: Modifier,
            listState: NavigationState,
            items: List<Any>
        ) {
            BottomNavigation(
                modifier = modifier,
                backgroundColor = colorResource(2131034160)
            ) {
                items.forEach { item ->
                    Text(text = item.toString())
                }
            }
        }

        /**
         * Shows only the map keys, one per row, in the map's iteration order. The entries are
         * copied to a list for the LazyColumn items call.
         */
        @Composable
        @JvmStatic
        fun ItemGrid(items: Map<String, Any>, contentDescription: GridCallback) {
            LazyColumn {
                items(items.entries.toList()) { entry ->
                    Text(text = entry.key)
                }
            }
        }

        /**
         * A circular Material chip with a Refresh icon as its leading icon and an Add icon as its
         * content. The whole chip is one click target.
         */
        @OptIn(ExperimentalMaterialApi::class)
        @Composable
        @JvmStatic
        fun IconButton(onClick: () -> Unit) {
            Chip(
                onClick = onClick,
                shape = CircleShape,
                colors = ChipDefaults.chipColors(backgroundColor = colorResource(2131034353)),
                leadingIcon = {
                    Icon(Icons.Default.Refresh, contentDescription = null)
                }
            ) {
                Icon(Icons.Default.Add, contentDescription = null)
            }
        }

        /**
         * Emits nothing when providedBy is null or empty, so callers can pass it in unchecked.
         */
        @Composable
        @JvmStatic
        fun ProvidedBySection(providedBy: String?) {
            if (providedBy.isNullOrEmpty()) return

            // Previews have no application context to resolve the label from.
            val text = if (isInPreview()) {
                "Provided by: $providedBy"
            } else {
                // Joins the resource string and providedBy with ": ". For providedBy "North Lot"
                // the text is the resource string followed by ": North Lot".
                listOf(AppGlobals.context.getString(2131887149), providedBy).joinToString(": ")
            }

            Text(
                text = text,
                modifier = Modifier.padding(top = 8.dp),
                style = MaterialTheme.typography.body2
            )
        }

        /**
         * Places a single back-arrow button in a Material TopAppBar; CreateRideScreen uses it as
         * its top bar.
         */
        @Composable
        @JvmStatic
        fun BackButton(onBackPressed: () -> Unit) {
            TopAppBar {
                MaterialIconButton(onClick = onBackPressed) {
                    Icon(Icons.Default.ArrowBack, contentDescription = null)
                }
            }
        }

        /**
         * Picks the content from the runtime type of viewState, then layers a busy overlay over it
         * when needed.
         */
        @Composable
        @JvmStatic
        fun RideScreenContent(
            viewState: RideViewState,
            onFormAction: RideCallback,
            onStatusAction: RideCallback,
            onFirstInput: InputCallback,
            onSecondInput: InputCallback,
            onDateClick: RideCallback,
            onTimeClick: RideCallback,
            onOptionSelect: SelectCallback,
            onSubmit: RideCallback,
            onItemClick: ItemCallback,
            onCancel: RideCallback,
            onRetry: RideCallback,
            onItemAction: ItemCallback,
            onStatusSelect: SelectCallback,
            onOverlayAction: DialogCallback,
            onOverlayDismiss: RideCallback,
        ) {
            Box(Modifier.fillMaxSize()) {
                // RideFormState goes to RideForm with the form callbacks. The five
                // request-lifecycle states share RideStatusContent, which also receives onSubmit,
                // onOptionSelect and onTimeClick. EmptyRideState and any other type draw nothing.
                when (viewState) {
                    is EmptyRideState -> Unit
                    is RideFormState -> RideForm(
                        viewState,
                        onFormAction,
                        onFirstInput,
                        onSecondInput,
                        onDateClick,
                        onTimeClick,
                        onOptionSelect,
                        onSubmit,
                        onItemClick
                    )
                    is RequestedRideState, is AcceptedRideState, is ActiveRideState,
                    is CompletedRideState, is CancelledRideState -> RideStatusContent(
                        viewState,
                        onStatusAction,
                        onSubmit,
                        onOptionSelect,
                        onTimeClick,
                        onCancel,
                        onRetry,
                        onItemAction,
                        onStatusSelect
                    )
                    else -> Unit
                }
                // Checked after the when, inside the same Box, so the spinner overlay stacks above
                // whatever content was drawn, including an empty state.
                if (viewState.common.isBusy) {
                    Overlay(false) {
                        CircularProgressIndicator()
                    }
                }
            }
        }

        @Composable
        @JvmStatic
        fun CreateRideScreen(
            onCreateRecurringRideClick: () -> Unit,
            onCreateRideClick: () -> Unit,
            onBackPressed: () -> Unit,
        ) {
            // The Scaffold padding is applied to the Column so the buttons start below the top
            // bar. The Add button calls onCreateRideClick and the Refresh button calls
            // onCreateRecurringRideClick.
            Scaffold(
                topBar = { BackButton(onBackPressed) }
            ) { padding ->
                Column(Modifier.padding(padding)) {
                    MaterialIconButton(onClick = onCreateRideClick) {
                        Icon(Icons.Default.Add, contentDescription = null)
                    }
                    MaterialIconButton(onClick = onCreateRecurringRideClick) {
                        Icon(Icons.Default.Refresh, contentDescription = null)
                    }
                }
            }
        }

        /**
         * progress sets the TopAppBar elevation. The bar shows the toString of enabled only when
         * contentDescription is true.
         */
        @Composable
        @JvmStatic
        fun ProgressBar(progress: Dp, enabled: ToolbarState, contentDescription: Boolean, onAction: ToolbarCallback) {
            TopAppBar(elevation = progress) {
                if (contentDescription) {
                    Text(text = enabled.toString())
                }
            }
        }

        /**
         * Wrapping in AppTheme gives the banner that theme wherever it is placed. It shows the
         * toString of message and a close button that calls onDismiss.
         */
        @Composable
        @JvmStatic
        fun ErrorBanner(message: BannerState, onDismiss: () -> Unit, onAction: (Any?) -> Unit) {
            AppTheme {
                Column {
                    Text(text = message.toString())
                    MaterialIconButton(onClick = onDismiss) {
                        Icon(Icons.Default.Close, contentDescription = null)
                    }
                }
            }
        }

        /**
         * Stacks metadata, header and a lazy list vertically, with 8dp spacers between them. The
         * LazyColumn takes the remaining height. footer is added as the last list item, so it
         * scrolls with the components.
         */
        @Composable
        @JvmStatic
        fun TripDetails(
            modifier: Modifier,
            metadataState: MetadataState,
            footer: TripFooter,
            tripComponents: List<Any>,
            panel: TripPanel,
            callback: TripCallback,
            listState: TripListState
        ) {
            Column(
                modifier
                    .fillMaxSize()
                    .padding(horizontal = 12.dp)
                    .padding(top = 8.dp)
            ) {
                TripMetadata(null, metadataState)
                Spacer(Modifier.height(8.dp))
                TripHeader(panel, listState)
                Spacer(Modifier.height(8.dp))
                LazyColumn {
                    items(tripComponents) { component ->
                        Text(text = component.toString())
                    }
                    item {
                        Text(text = footer.toString())
                    }
                }
            }
        }

        /**
         * Emits nothing for null or empty text, which lets ParkingDetails pass an absent address
         * straight through.
         */
        @Composable
        @JvmStatic
        fun DetailText(text: String?) {
            if (text.isNullOrEmpty()) return

            Text(
                text = text,
                style = MaterialTheme.typography.body2
            )
        }

        /**
         * Rows appear in a fixed order: type, availability, capacity, then address and provider.
         * The last two drop out when blank.
         */
        @Composable
        @JvmStatic
        fun ParkingDetails(parking: Parking, address: String?, providedBy: String?) {
            Column {
                TripPanel.ParkingTypeRow(parking.type)
                TripPanel.AvailabilityRow(parking.availableSpaces, parking.availabilityProbability)
                TripPanel.CapacityRow(parking.capacity)
                DetailText(address)
                ProvidedBySection(providedBy)
            }
        }

        /**
         * Emits two colored-square labels separated by a 24dp width spacer into the caller's
         * layout. The spacer only separates them horizontally when the caller is a Row.
         */
        @Composable
        @JvmStatic
        fun EmptyState() {
            LabeledText(colorResource(2131034353), stringResource(2131887897))
            Spacer(Modifier.width(24.dp))
            LabeledText(Color.Black.copy(alpha = 0.2f), stringResource(2131887896))
        }

        /**
         * remember keyed on onClick returns the same wrapper lambda until onClick changes, so the
         * button gets a stable click handler across recompositions.
         */
        @Composable
        @JvmStatic
        fun CloseButton(onClick: () -> Unit) {
            MaterialIconButton(
                onClick = remember(onClick) { { onClick() } },
            ) {
                Icon(Icons.Default.Close, contentDescription = null)
            }
        }

        /**
         * The clickable Card overload is experimental in Material, hence the opt-in. The icon sits
         * to the left of a column holding the title and subtitle.
         */
        @OptIn(ExperimentalMaterialApi::class)
        @Composable
        @JvmStatic
        fun ActionButton(
            content: Modifier,
            displayName: ImageVector,
            title: String,
            subtitle: String,
            onClick: () -> Unit,
        ) {
            Card(
                onClick = onClick,
                modifier = content,
                shape = RoundedCornerShape(12.dp)
            ) {
                Row(Modifier.padding(12.dp)) {
                    Icon(displayName, contentDescription = null)
                    Column {
                        Text(text = title)
                        Text(text = subtitle)
                    }
                }
            }
        }

        /**
         * Centered content fills the space above a full-width primary button that calls onDismiss.
         */
        @Composable
        @JvmStatic
        fun ConfirmDialog(
            onDismiss: () -> Unit,
            onConfirm: (String) -> Unit,
            messageRes: String?,
        ) {
            Column(
                modifier = Modifier.fillMaxSize().padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // weight(1f) gives this inner column all the height the primary button leaves,
                // which pushes that button to the bottom edge.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    NetworkImage(placeholderRes = 2131165892)
                    Spacer(Modifier.padding(vertical = 16.dp))
                    Text(
                        text = stringResource(2131886562),
                        style = MaterialTheme.typography.h1
                    )
                    Spacer(Modifier.padding(vertical = 8.dp))
                    Text(
                        text = stringResource(2131886561),
                        style = MaterialTheme.typography.body2
                    )
                    // The secondary button appears only when messageRes is non-null. The smart
                    // cast carries into the remembered lambda because parameters cannot be
                    // reassigned. The lambda is rebuilt only when onConfirm or messageRes changes.
                    if (messageRes != null) {
                        Spacer(Modifier.padding(vertical = 8.dp))
                        AppButtons.SecondaryButton(
                            text = stringResource(2131886792),
                            iconRes = 2131165628,
                            onClick = remember(onConfirm, messageRes) { { onConfirm(messageRes) } }
                        )
                    }
                }
                AppButtons.PrimaryButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(2131886317),
                    onClick = onDismiss
                )
            }
        }

        /**
         * Centers an image, a heading, a spinner and body text in a full-size column padded by
         * 16dp, with spacers of 16, 8 and 4dp between them.
         */
        @Composable
        @JvmStatic
        fun ErrorPlaceholder() {
            Column(
                modifier = Modifier.fillMaxSize().padding(16.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                NetworkImage(placeholderRes = 2131165891)
                Spacer(Modifier.padding(vertical = 16.dp))
                Text(
                    text = stringResource(2131886564),
                    style = MaterialTheme.typography.h1
                )
                Spacer(Modifier.padding(vertical = 8.dp))
                CircularProgressIndicator()
                Spacer(Modifier.padding(vertical = 4.dp))
                Text(
                    text = stringResource(2131886563),
                    style = MaterialTheme.typography.body2
                )
            }
        }
    }
}
