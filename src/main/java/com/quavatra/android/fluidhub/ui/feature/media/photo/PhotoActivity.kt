/*
 * Gets a photo from either the camera or the system photo picker and loads it into a crop view,
 * using a binding the base class provides. onCreate reads the image type and source from the
 * intent and fixes a square crop for USER images. On a fresh start only, it then either launches
 * capture behind the camera permission or opens the picker. A camera capture writes to a temp file
 * whose Uri is kept in photoUri. onActivityResult reads that Uri back into the crop view and into
 * an EXIF-rotated preview. Failures finish the activity with result 9004 or 9005.
 */
package com.quavatra.android.fluidhub.ui.feature.media.photo

import androidx.exifinterface.media.ExifInterface
import com.quavatra.android.fluidhub.R
import app.geo.SituationType2 as ImageType
import app.geo.SituationSource
import app.model.AppBuildInfo
import ui.cropper.CropViewBinding
import app.availability3.AppContext
import app.ui.helpers2.ComposeUtils
import app.util.decodeBitmap
import app.booking4.BaseScreenActivity
import ui.state.BaseViewModel
import ui.state.DeferredViewModelInitialization
import ui.state.ViewModelBase2

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.widget.ImageView

import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.FileProvider

import dagger.hilt.android.AndroidEntryPoint

import java.io.File
import java.io.IOException

import javax.inject.Inject

import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

@AndroidEntryPoint
class PhotoActivity : BaseScreenActivity(1) {

    companion object {
        const val DEFAULT_IMAGE_TYPE = 0
    }

    private lateinit var imageType: ImageType
    private lateinit var imageSource: SituationSource
    private lateinit var photoPreview: ImageView

    @Inject
    lateinit var appBuildInfo: AppBuildInfo

    override val layoutId: Int
        get() = R.layout.activity_photo

    /**
     * A picked image goes straight to the crop view without the EXIF handling applied to camera
     * captures.
     */
    private val launcher = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) {
        (binding as CropViewBinding).cropView.setImageUriAsync(it)
    }

    // The view model is registered with the base class for its deferred initialization
    private val viewModelLazy = viewModels<ViewModelBase2>().also { lazy ->
        deferredInitializations.add(DeferredViewModelInitialization(lazy) { })
    }

    override val config: BaseViewModel
        get() = viewModelLazy.value

    /**
     * Holds the file Uri of the pending camera capture. It is saved in the instance state so a
     * capture result that arrives after recreation can still find the file.
     */
    var photoUri: Uri? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 9002 is the request code used by launchCameraIntent; other codes and cancelled captures
        // are ignored here.
        if (requestCode == 9002 && resultCode == RESULT_OK) {
            (binding as CropViewBinding).cropView.setImageUriAsync(photoUri)

            photoUri?.let { uri ->
                val bitmap = contentResolver.openInputStream(uri)?.use { inputStream ->
                    val bytes = inputStream.readBytes()
                    // If decoding yields null, no rotation is attempted and the preview stays
                    // unchanged.
                    var bit = bytes.decodeBitmap()

                    // A missing Orientation tag counts as 1, and any value other than 6, 3 or 8
                    // leaves the bitmap as decoded.
                    bit?.let {
                        // EXIF orientation: 6 = rotated 90, 3 = rotated 180, 8 = rotated 270
                        when (ExifInterface(uri.path!!).getAttributeInt("Orientation", 1)) {
                            6 -> bit = ComposeUtils.rotateBitmap(it, 90)
                            3 -> bit = ComposeUtils.rotateBitmap(it, 180)
                            8 -> bit = ComposeUtils.rotateBitmap(it, 270)
                            else -> {}
                        }
                    }
                    bit
                }

                bitmap?.let {
                    photoPreview.setImageBitmap(it)
                }
            }
        }
    }

    /**
     * This code matches the one passed to requestPermissions in onCreate, so EasyPermissions calls
     * this method again once CAMERA is granted.
     */
    @AfterPermissionGranted(601348)
    private fun launchCameraIntent() {
        val takePictureIntent = Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE)

        // If no app handles image capture, resolveActivity returns null, and the run block below
        // finishes the activity with 9004.
        takePictureIntent.resolveActivity(packageManager)?.also {

            // An IOException while creating the temp file finishes the activity with 9005 and
            // leaves photoFile null, so no capture is started.
            val photoFile: File? = try {
                val storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                File.createTempFile(
                    "JPEG_temporary_camera_image",
                    ".jpg",
                    storageDir
                ).also {
                    // photoUri keeps a plain file Uri, which onActivityResult reads by path. The
                    // camera app instead receives the FileProvider content Uri built below.
                    photoUri = Uri.fromFile(java.io.File(it.absolutePath))
                }
            } catch (ex: IOException) {
                setResult(9005)
                finish()
                null
            }

            photoFile?.also {
                val photoURI: Uri = FileProvider.getUriForFile(
                    this,
                    "com.quavatra.android.fluidgo.moves.fluidgo.fileprovider",
                    it
                )
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                // USER images add two extras asking for the front-facing camera.
                if (imageType == ImageType.USER) {
                    takePictureIntent.putExtra(
                        "android.intent.extras.CAMERA_FACING",
                        android.hardware.Camera.CameraInfo.CAMERA_FACING_FRONT
                    )
                    takePictureIntent.putExtra("android.intent.extra.USE_FRONT_CAMERA", true)
                }
                startActivityForResult(takePictureIntent, 9002)
            }
        } ?: run {
            setResult(9004)
            finish()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("photo_uri", photoUri)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        photoUri = savedInstanceState?.getParcelable("photo_uri")
        // Define which image should be shown
        imageType = intent
            .getSerializableExtra("photo_type") as ImageType

        // USER images get a locked 1:1 crop; other types keep the crop view's default ratio.
        if (imageType == ImageType.USER) {
            (binding as CropViewBinding).cropView.apply {
                setAspectRatio(1, 1)
                setFixedAspectRatio(true)
            }
        }
        // define the provider
        imageSource = intent.extras?.getString("take_photo_source")?.let { SituationSource.valueOf(it) }
            ?: SituationSource.CAMERA

        // init ui
        photoPreview = (binding as CropViewBinding).imageView
        (binding as CropViewBinding).secondaryButton.setOnClickListener {
            setResult(RESULT_CANCELED)
            finish()
        }
        (binding as CropViewBinding).primaryButton.setOnClickListener(app.hilt.PhotoClickListener(this, 0))

        // Restricting this to a fresh start keeps recreation, for example after rotation, from
        // launching the camera or picker a second time.
        if (savedInstanceState == null) when (imageSource) {
            SituationSource.CAMERA -> {
                when {
                    // A device with no camera feature finishes with 9004, the same code used when
                    // no capture app resolves.
                    packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY) -> when {
                        EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA) -> launchCameraIntent()
                        else -> EasyPermissions.requestPermissions(
                            this,
                            AppContext.context.getString(R.string.generic_rationale_camera_capture),
                            601348,
                            Manifest.permission.CAMERA
                        )
                    }
                    else -> {
                        setResult(9004)
                        finish()
                    }
                }
            }
            // The picker is limited to images, and sources other than CAMERA and GALLERY do
            // nothing.
            SituationSource.GALLERY -> launcher.launch(
                PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
            )

            else -> {}
        }
    }
}
