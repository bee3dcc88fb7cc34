/*
 * Retrofit calls that each fetch the URL passed in, decoding config or content JSON.
 */
package com.bradefen.o4o4.models.api

import com.qualafen.moudals.api.ApiConfig
import com.qualafen.moudals.api.ApiJson
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

interface ApiRequests {

    @GET
    fun getApiConfig(@Url url: String?): Call<ApiConfig>

    @GET
    fun getApi(@Url url: String?): Call<ApiJson>
}
