/*
 * Sends identity-capture data to a backend. Each upload method builds a multipart form that starts
 * with the SDK source and version fields. It then adds the file bytes plus JSON-encoded options
 * and metadata, and hands the form to one of several injected services. Methods returning Single
 * or Completable pass errors through the error parser with applySchedulers. uploadDocument and
 * uploadFaceVideo instead enqueue the call and report to the given ApiCallback through a
 * ResponseCallback. uploadBinaryMedia also computes a SHA-256 signature over the file bytes and
 * the token's UUID, and sends it next to the form.
 */
package com.ixsafen.api.client

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.ixsafen.api.client.data.Challenge
import com.ixsafen.api.client.data.DeviceInfo
import com.ixsafen.api.client.data.DocSide
import com.ixsafen.api.client.data.DocType
import com.ixsafen.api.client.data.DocumentCreate
import com.ixsafen.api.client.data.LiveVideoLanguage
import com.ixsafen.api.client.data.NfcPropertiesRequest
import com.ixsafen.api.client.data.PoaDocumentType
import com.ixsafen.api.client.data.SdkConfigurationRequestBody
import com.ixsafen.api.client.data.SdkUploadMetaData
import com.ixsafen.api.client.token.sdk.SDKToken
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleTransformer
import java.io.File
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.LinkedHashMap
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * client.service handles documents, binary media, video and proof of address. The catalog,
 * configuration, liveness, face and NFC calls go through the dedicated services' api. sdkSource
 * and sdkVersion go into every upload form and into the configuration request.
 */
internal class IxsafenApiClient(
    private val client: ApiClient,
    private val faceService: ApiService,
    private val livenessService: ApiService,
    private val documentService: ApiService,
    private val sdkService: ApiService,
    private val nfcService: ApiService,
    private val errorParser: ErrorParser,
    private val sdkSource: String,
    private val sdkVersion: String,
) : IxsafenAPI {

    override fun getDocumentCatalog(): Single<Any> {
        return documentService.api.getDocumentCatalog().applySchedulers()
    }

    override fun createDocumentFromMediaUuids(mediaUuidList: List<String>): Single<Any> {
        // Goes through client.service rather than documentService, with errors mapped by the
        // parser.
        return client.service.createDocument(DocumentCreate.fromBinaryMediaUuidList(mediaUuidList)).applySchedulers()
    }

    override fun uploadDocument(
        fileName: String,
        type: DocType,
        contentType: String,
        data: ByteArray,
        callback: ApiCallback,
        validations: LinkedHashMap<ValidationType, ValidationLevel>?,
        side: DocSide?,
        issuingCountry: String?,
        sdkMetaData: SdkUploadMetaData,
    ) {
        val builder = MultipartBody.Builder()
        builder.addFormDataPart(SDK_SOURCE_KEY, sdkSource)
        builder.addFormDataPart(SDK_VERSION_KEY, sdkVersion)
        builder.setType(MultipartBody.FORM)

        val body = data.toRequestBody(contentType.toMediaType())

        // Two parts share the file key: a plain text part holding the name, then the binary part
        // with the same name and the bytes typed by contentType.
        builder.addFormDataPart(FILE_KEY, fileName)
        builder.addFormDataPart(FILE_KEY, fileName, body)
        builder.addFormDataPart(TYPE_KEY, type.id)

        // Validations become one JSON object mapping type id to level id. A null or empty map
        // still sends the part, as the empty object {}.
        val validationsString = JsonObject()
        validations?.forEach { (validationType, validationLevel) ->
            validationsString.addProperty(validationType.id, validationLevel.id)
        }
        builder.addFormDataPart("sdk_validations", validationsString.toString())
        // Side and issuing country are left out entirely when null, rather than sent empty.
        if (side != null) {
            builder.addFormDataPart(SIDE_KEY, side.id)
        }
        if (issuingCountry != null) {
            builder.addFormDataPart(ISSUING_COUNTRY_KEY, issuingCountry)
        }
        // Metadata is serialised by a fresh Gson instance into a JSON string part.
        builder.addFormDataPart(SDK_META_DATA_KEY, Gson().toJson(sdkMetaData))

        // The call is enqueued, not returned. Its outcome reaches callback through
        // ResponseCallback, which parses non-2xx bodies with errorParser.
        client.service
            .uploadDocument(builder.build())
            .enqueue(ResponseCallback(callback, errorParser))
    }

    override fun getSdkConfiguration(deviceInfo: DeviceInfo): Single<Any> {
        // Source and version travel in the request body here, together with the device info,
        // instead of as form parts.
        return sdkService.api.getSdkConfiguration(SdkConfigurationRequestBody(sdkSource, sdkVersion, deviceInfo))
            .applySchedulers()
    }

    override fun uploadBinaryMedia(
        fileName: String,
        contentType: String,
        mediaTypeString: String,
        selectedSide: String?,
        selectedDocType: String?,
        validations: LinkedHashMap<ValidationType, ValidationLevel>?,
        data: ByteArray,
        sdkMetaData: SdkUploadMetaData,
    ): Single<Any> {
        // The token is read on every call, so each signature uses the current token.
        val token = client.tokenProvider.provideToken()
        // Any token that is not an SDKToken adds an empty UUID, so only the file bytes are hashed.
        val tokenUUID = if (token is SDKToken) token.payload?.uuid else ""
        // Request signature: hex-encoded SHA-256 of the file payload followed by the SDK token UUID.
        val data2 = data + tokenUUID!!.toByteArray(charset = Charsets.UTF_8)
        // Stays null if SHA-256 is unavailable, and that null is then passed on as the signature.
        var x_sdk_signature: String? = null
        try {
            val md = MessageDigest.getInstance("SHA-256")
            val digest = md.digest(data2)
            // Two hex characters per digest byte, so the 32-byte digest gives 64 characters.
            val hexString = StringBuilder(2 * digest.size)
            for (i in digest.indices) {
                // Masking with 0xff turns the signed byte into 0..255; for example, byte -1
                // becomes 255 and prints as ff.
                val hex = Integer.toHexString(0xff and digest[i].toInt())
                // Single-digit values get a leading zero, so 10 prints as a and is written 0a,
                // keeping every byte two characters wide.
                if (hex.length == 1) {
                    hexString.append('0')
                }
                hexString.append(hex)
            }
            x_sdk_signature = hexString.toString()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }

        val builder = MultipartBody.Builder()
        builder.addFormDataPart(SDK_SOURCE_KEY, sdkSource)
        builder.addFormDataPart(SDK_VERSION_KEY, sdkVersion)
        builder.setType(MultipartBody.FORM)

        val body = data.toRequestBody(contentType.toMediaType())

        // The same paired text and binary parts as in uploadDocument, but under the binary media
        // key.
        builder.addFormDataPart(BINARY_MEDIA_KEY, fileName)
        builder.addFormDataPart(BINARY_MEDIA_KEY, fileName, body)
        builder.addFormDataPart(BINARY_MEDIA_TYPE_KEY, mediaTypeString)

        // Selected side and document type are optional and are omitted when null.
        if (selectedSide != null) {
            builder.addFormDataPart(SDK_SELECTED_DOCUMENT_SIDE, selectedSide)
        }

        if (selectedDocType != null) {
            builder.addFormDataPart(SDK_SELECTED_DOCUMENT_TYPE, selectedDocType)
        }

        val validationsString = JsonObject()
        validations?.forEach { (validationType, validationLevel) ->
            validationsString.addProperty(validationType.id, validationLevel.id)
        }
        // Always sent, as {} when no validations are given.
        builder.addFormDataPart("sdk_validations", validationsString.toString())
        builder.addFormDataPart(SDK_META_DATA_KEY, Gson().toJson(sdkMetaData))

        // The signature is passed to the service separately from the form body.
        return client.service.uploadBinaryMedia(x_sdk_signature, builder.build()).applySchedulers()
    }

    override fun uploadVideo(id: String, filePath: String, sdkMetaData: SdkUploadMetaData): Completable {
        val builder = MultipartBody.Builder().apply {
            addFormDataPart(SDK_SOURCE_KEY, sdkSource)
            addFormDataPart(SDK_VERSION_KEY, sdkVersion)
            setType(MultipartBody.FORM)
            // Unlike the other uploads, this form carries a document id.
            addFormDataPart(DOCUMENT_ID_KEY, id)
        }

        // The file is streamed from disk rather than read into memory, and its type is always
        // declared as video/mp4.
        val file = File(filePath)
        val body = file.asRequestBody("video/mp4".toMediaType())

        // Here the name part uses its own key rather than repeating the file key.
        builder.addFormDataPart(NAME_KEY, file.name)
        builder.addFormDataPart(FILE_KEY, file.name, body)

        builder.addFormDataPart(SDK_META_DATA_KEY, Gson().toJson(sdkMetaData))

        // The service returns a Completable. Turning it into a Single with a throwaway value lets
        // applySchedulers map its errors, and ignoreElement then drops the value.
        return client.service.uploadVideo(builder.build())
            .toSingleDefault("")
            .applySchedulers()
            .ignoreElement()
    }

    override fun uploadLiveVideo(
        fileName: String,
        contentType: String,
        data: ByteArray,
        challengeId: String,
        challenges: Array<Challenge>,
        challengeSwitchAt: Long,
        languages: Array<LiveVideoLanguage>,
        sdkMetaData: SdkUploadMetaData,
    ): Single<Any> {
        val builder = MultipartBody.Builder()
        builder.addFormDataPart(SDK_SOURCE_KEY, sdkSource)
        builder.addFormDataPart(SDK_VERSION_KEY, sdkVersion)
        builder.setType(MultipartBody.FORM)
        builder.addFormDataPart(CHALLENGE_ID_KEY, challengeId)
        // Each challenge, and below each language, is turned into JSON by its own serialise
        // method, and the array is sent as one string part.
        val challengesArray = JsonArray().apply {
            challenges.forEach {
                add(it.serialise())
            }
        }
        builder.addFormDataPart(CHALLENGE_KEY, challengesArray.toString())

        val body = data.toRequestBody(contentType.toMediaType())
        builder.addFormDataPart(FILE_KEY, fileName)
        builder.addFormDataPart(FILE_KEY, fileName, body)

        // The switch time is sent as a decimal string.
        builder.addFormDataPart(CHALLENGE_SWITCH_AT_KEY, challengeSwitchAt.toString())
        val languagesArray = JsonArray().apply {
            languages.forEach {
                add(it.serialise())
            }
        }
        builder.addFormDataPart(LANGUAGES_KEY, languagesArray.toString())

        builder.addFormDataPart(SDK_META_DATA_KEY, Gson().toJson(sdkMetaData))

        // Goes through the liveness service rather than client.service.
        return livenessService.api.uploadLiveVideo(builder.build()).applySchedulers()
    }

    override fun uploadProofOfAddress(
        fileName: String,
        type: PoaDocumentType,
        contentType: String,
        data: ByteArray,
        issuingCountry: String?,
        sdkMetaData: SdkUploadMetaData,
    ): Single<Any> {
        val builder = MultipartBody.Builder()
        builder.addFormDataPart(SDK_SOURCE_KEY, sdkSource)
        builder.addFormDataPart(SDK_VERSION_KEY, sdkVersion)
        builder.setType(MultipartBody.FORM)

        val body = data.toRequestBody(contentType.toMediaType())

        // Same file, type and optional country layout as uploadDocument, but with no validations
        // or side, and it returns a Single instead of using a callback.
        builder.addFormDataPart(FILE_KEY, fileName)
        builder.addFormDataPart(FILE_KEY, fileName, body)
        builder.addFormDataPart(TYPE_KEY, type.id)
        if (issuingCountry != null) {
            builder.addFormDataPart(ISSUING_COUNTRY_KEY, issuingCountry)
        }
        builder.addFormDataPart(SDK_META_DATA_KEY, Gson().toJson(sdkMetaData))

        return client.service.uploadProofOfAddress(builder.build()).applySchedulers()
    }

    override fun sendNfcProperties(nfcResultList: List<NfcProperties>): Single<Any> {
        // The whole list goes in one request body.
        return nfcService.api.sendNfcProperties(NfcPropertiesRequest(nfcResultList))
            .applySchedulers()
    }

    override fun uploadFaceVideo(
        fileName: String,
        contentType: String,
        data: ByteArray,
        isAdvancedValidationRequired: Boolean,
        callback: ApiCallback,
        sdkMetaData: SdkUploadMetaData,
    ) {
        val builder = MultipartBody.Builder()
        builder.addFormDataPart(SDK_SOURCE_KEY, sdkSource)
        builder.addFormDataPart(SDK_VERSION_KEY, sdkVersion)
        builder.setType(MultipartBody.FORM)

        val body = data.toRequestBody(contentType.toMediaType())

        builder.addFormDataPart(FILE_KEY, fileName)
        builder.addFormDataPart(FILE_KEY, fileName, body)
        // The flag is sent as the string true or false.
        builder.addFormDataPart(ENABLE_MOTION_VALIDATION_KEY, isAdvancedValidationRequired.toString())

        builder.addFormDataPart(SDK_META_DATA_KEY, Gson().toJson(sdkMetaData))

        // Callback-based like uploadDocument, but through the face service.
        faceService.api.uploadFaceVideo(builder.build())
            .enqueue(ResponseCallback(callback, errorParser))
    }

    /**
     * Only error mapping happens here: any upstream error is replaced by the result of
     * errorParser.parseError, and successes pass through unchanged. No scheduler is set.
     */
    fun <T : Any> Single<T>.applySchedulers(): Single<T> {
        // Maps request failures through the error parser
        return compose(SingleTransformer<T, T> { upstream ->
            upstream.onErrorResumeNext { throwable -> Single.error(errorParser.parseError(throwable)) }
        })
    }

    /**
     * Form part names; changing one changes the field name sent on the wire.
     */
    companion object {
        private const val FILE_KEY = "file"
        private const val TYPE_KEY = "type"
        private const val NAME_KEY = "name"
        private const val SIDE_KEY = "side"
        private const val ENABLE_MOTION_VALIDATION_KEY = "advanced_validation"
        private const val ISSUING_COUNTRY_KEY = "issuing_country"
        private const val DOCUMENT_ID_KEY = "document_id"
        private const val SDK_META_DATA_KEY = "sdk_metadata"
        private const val CHALLENGE_KEY = "challenge"
        private const val CHALLENGE_ID_KEY = "challenge_id"
        private const val CHALLENGE_SWITCH_AT_KEY = "challenge_switch_at"
        private const val LANGUAGES_KEY = "languages"
        private const val SDK_SOURCE_KEY = "sdk_source"
        private const val SDK_VERSION_KEY = "sdk_version"
        private const val BINARY_MEDIA_KEY = "binary_media"
        private const val BINARY_MEDIA_TYPE_KEY = "media_type"
        private const val SDK_SELECTED_DOCUMENT_SIDE = "sdk_selected_document_side"
        private const val SDK_SELECTED_DOCUMENT_TYPE = "sdk_selected_document_type"
    }
}
