/*
 * Base for API managers. It holds a replaceable body-transform function and provides an
 * interceptor that applies it to response bodies. Responses whose content subtype matches one of
 * the three CoreSpecialTreatments types pass through untouched. Subclasses create the Retrofit
 * services and track queued bound resources. Until withResponseTreatment is called, bodies are
 * returned unchanged.
 */
package com.braririo.core.app.data.api.impl

import com.braririo.core.app.data.api.CoreSpecialTreatments
import com.braririo.core.app.data.bound_resources.abs.AbsBoundResource
import com.braririo.core.app.data.bound_resources.abs.AbsBoundResourceRetryCall
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody

abstract class ApiManager {

    //region Variables
    private var responseTreatment: (url: String, originalBody: String, mediaType: MediaType?) -> String = { _, originalBody, _ -> originalBody }
    //endregion

    //region Init
    /**
     * @param treatment Transforma el body de las respuestas de la api (salvo pdf y pkpass).
     */
    fun withResponseTreatment(treatment: (url: String, originalBody: String, mediaType: MediaType?) -> String) {
        // Interceptors built here read this field on each response, so a new treatment also
        // applies to clients that were already built.
        responseTreatment = treatment
    }
    //endregion

    //region Abstract functions
    abstract fun <RetroType> getInstance(clazz: Class<RetroType>, urlEndPoint: String): RetroType
    abstract fun <ResultTypeModel> enqueueSource(absBoundResource: AbsBoundResource<ResultTypeModel>)
    abstract fun <ResultTypeModel> removeEnqueueSource(absBoundResource: AbsBoundResource<ResultTypeModel>)
    abstract fun <ApiTypeModel, ResultTypeModel> getEnqueueSources(): List<AbsBoundResourceRetryCall<ApiTypeModel, ResultTypeModel>>
    //endregion

    //region Interceptor
    fun buildListResponsesInterceptor() = object : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            val response = chain.proceed(request)

            // The body is asserted non-null, so a response without a body throws here.
            with(response.body()!!) {
                // Only the subtype is compared. For example, "application/pdf" gives "pdf", which
                // matches DOWNLOAD_PDF, so the binary body is never read as a string.
                return if (contentType() != null &&
                        (contentType()!!.subtype() == CoreSpecialTreatments.Type.DOWNLOAD_PDF.contentTypePattern ||
                                contentType()!!.subtype() == CoreSpecialTreatments.Type.PKPASS.contentTypePattern ||
                                contentType()!!.subtype() == CoreSpecialTreatments.Type.PKPASS_2.contentTypePattern)
                ) {
                    response
                } else {
                    defaultResponse(request, response, contentType())
                }
            }
        }
    }
    //endregion

    //region Aux functions
    private fun defaultResponse(request: Request, response: Response, contentType: MediaType?): Response {
        // string() reads the whole body into memory and consumes it, so the response has to be
        // rebuilt with a new body.
        val stringBody = response.body()!!.string()
        val newBody = responseTreatment.invoke(request.url().toString(), stringBody, contentType)

        return with(response) {
            // The treated text is wrapped with the original content type. Status and headers are
            // copied from the original response.
            newBuilder()
                .body(
                    ResponseBody.create(
                        contentType,
                        newBody
                    )
                )
                .build()
        }
    }
    //endregion
}
