/*
 * Turns image paths into upload results as RxJava streams. The single-path method passes strings
 * starting with "http" through unchanged. Any other path is posted as a multipart form part named
 * "file", and the response goes through ResponseFun and maps to its message. The list method feeds
 * non-empty paths through it one at a time, in order, and gathers the results into one list.
 */
package com.android.xinyitang.utils

import com.android.xinyitang.http.Http
import com.android.xinyitang.http.ResponseFun
import com.android.xinyitang.http.api.UserApi
import io.reactivex.rxjava3.core.Flowable
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

object UploadImageUtil {

    fun uploadFile(fileName: String): Flowable<String> {
        return Flowable.just(fileName)
                .flatMap { t: String ->
                    if (t.startsWith("http")) {
                        return@flatMap Flowable.just(t)
                    }
                    val file = File(t)
                    val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
                    val requestBody = file.asRequestBody("image/jpeg".toMediaTypeOrNull())
                    // The part's filename comes from the current time, not the file, e.g.
                    // "12345.jpg".
                    builder.addFormDataPart("file", System.currentTimeMillis().toString() + ".jpg", requestBody)

                    Http.request(UserApi::class.java)
                            .uploadImage(Http.host("http://upload.example/file/upload"), builder.build().parts)
                            .map(ResponseFun()).map { it.message }
                }
    }

    fun uploadFile(list: List<String>): Flowable<List<String>> {
        return Flowable.fromIterable(list)
                .filter {
                    it.isNotEmpty()
                }
                .delay(1000, TimeUnit.MILLISECONDS)
                .concatMap {
                    uploadFile(it)
                }
                .toList()
                .toFlowable()
    }
}
