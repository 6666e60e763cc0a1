package com.dorrafen.driver.gateway.communication

import java.io.File
import java.io.IOException
import java.net.URLConnection

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Uploads files to the pre-signed URLs the server hands out. Each file is the whole body of an
 * HTTP PUT, as such URLs expect. Calls block, so they belong on a background thread. One instance
 * may upload several files; finish() returns the lines of all their answers.
 */
class MultipartFileUploadUtility {

    private val client: OkHttpClient

    private val answers = ArrayList<String>()

    init {
        val loggingInterceptor = HttpLoggingInterceptor(ApiLogger())
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC)
        client = OkHttpClient.Builder()
            .addInterceptor(loggingInterceptor)
            .build()
    }

    /**
     * Sends the file at [filePath] to [preSignedUrl], typed by its file name's extension. An answer
     * other than 2xx throws IOException; the non-blank lines of a 2xx answer are kept.
     */
    @Throws(IOException::class)
    fun uploadFile(preSignedUrl: String, filePath: String) {
        val file = File(filePath)
        val mediaType = URLConnection.guessContentTypeFromName(file.name)?.toMediaTypeOrNull()
        val request = Request.Builder()
            .url(preSignedUrl)
            .put(file.asRequestBody(mediaType))
            .build()
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) {
                throw IOException("Server returned non-OK status: " + response.code)
            }
            response.body?.string()?.lines()?.filter { it.isNotBlank() }?.let { answers.addAll(it) }
        }
    }

    /**
     * The answer lines of every upload made with this instance, in order; empty when the server
     * answered without a body (as storage services do) or nothing was uploaded.
     */
    fun finish(): List<String> {
        return answers
    }
}
