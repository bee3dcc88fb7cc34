/*
 * Fetches article feeds, single posts and app configuration through Retrofit, building a fresh
 * Gson-backed client for each request. Each request is enqueued asynchronously, and only a
 * successful response reaches the caller's lambda or the AppManager config. Failures are only
 * logged, so the caller hears nothing. An empty category marks the main feed, which
 * getArticelsForMain reshapes by adding banner placeholders from getBanner.
 */
package com.qualafen.moudals

import android.util.Log

import com.bradefen.o4o4.models.api.ApiRequests
import com.bradefen.o4o4.models.managers.AppManager
import com.bradefen.o4o4.utils.AppConstants
import com.qualafen.moudals.api.ApiConfig
import com.qualafen.moudals.api.ApiJson
import com.qualafen.moudals.api.PostEntity

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal class NetworkManager {

    /**
     * Returns at once; the callback runs later from Retrofit's enqueue, and not at all on failure
     * or a non-success status.
     */
    fun getArticels(category: String,  callback: (List<PostEntity>) -> Unit) {
        val retroFit = Retrofit.Builder()
            .baseUrl(AppConstants().baseUrl)
            .addConverterFactory(GsonConverterFactory.create()) //Here we are using the GsonConverterFactory to directly convert json data to object
            .build()

        val interfaceApi = retroFit.create(ApiRequests::class.java)

        val responseCall = interfaceApi.getApi(AppConstants().getUrl(AppConstants.ApiType.ApiCategory ,category, null))

        responseCall.enqueue(object : Callback<ApiJson> {
            override fun onResponse(call: Call<ApiJson>, response: Response<ApiJson>) {
                if (response.isSuccessful) {
                    // The !! throws if a successful response carries no body.
                    val entities = response.body()!!.entities.toMutableList()

                    // An empty category string selects the main feed, so banners are inserted
                    // before the entities are handed back.
                    if (category == ""){
                        val mainArticels = this@NetworkManager.getArticelsForMain(entities)
                        callback(mainArticels)
                    }else {
                        callback(entities)
                    }

                }
            }
            override fun onFailure(call: Call<ApiJson>, t: Throwable) {
                Log.d("aaa", "error")
            }
        })
        print("bla bla")
    }


    /**
     * Keeps articles and categories in order and drops feed banners and any other type. It puts a
     * numbered banner before each of the first four categories and a top banner first. Example:
     * [article a, category c1, category c2] becomes [top banner, a, banner 1, c1, banner 2, c2].
     */
    fun getArticelsForMain(entitesList: List<PostEntity>): MutableList<PostEntity> {

        val mainArticels = mutableListOf<PostEntity>()
        var cnt = 1
        entitesList.forEach { entity ->

            when(entity.type){

                AppConstants.EntityType.Article.entityType -> {
                    mainArticels.add(entity)
                }

                AppConstants.EntityType.Category.entityType -> {

                    // cnt starts at 1 and stops rising at 5, so banners 1 to 4 are the only
                    // numbered ones; later categories get none.
                    if(cnt < 5){
                        mainArticels.add(getBanner(cnt, false))
                        cnt++
                    }
                    mainArticels.add(entity)
                }

                AppConstants.EntityType.Banner.entityType -> {
                    // Banners from the feed are skipped
                }

            }
        }

        // Inserted last at index 0 so the top banner always leads, even when the feed is empty.
        mainArticels.add(0, getBanner(0, true))

        return mainArticels

    }

    /**
     * Returns only the first entity of the post response; an empty entity list returns nothing.
     */
    fun getPost(postId: String, callback: (PostEntity) -> Unit) {
        val retroFit = Retrofit.Builder()
            .baseUrl(AppConstants().baseUrl)
            .addConverterFactory(GsonConverterFactory.create()) //Here we are using the GsonConverterFactory to directly convert json data to object
            .build()

        val interfaceApi = retroFit.create(ApiRequests::class.java)

        val responseCall = interfaceApi.getApi(AppConstants().getUrl(AppConstants.ApiType.ApiPost ,postId, null))
        // Failures and non-success statuses also skip the callback, so the caller gets no signal
        // in those cases.
        responseCall.enqueue(object : Callback<ApiJson> {
            override fun onResponse(call: Call<ApiJson>, response: Response<ApiJson>) {
                if (response.isSuccessful) {
                    val postResponse = response.body()!!.entities.toMutableList()
                    if (postResponse.isNotEmpty()) callback(postResponse[0])
                }
            }
            override fun onFailure(call: Call<ApiJson>, t: Throwable) {
                Log.d("aaa", "error")
            }
        })
        print("bla bla")
    }


    /**
     * Builds a placeholder entity whose fields are empty except two: "isTop" or the banner number
     * as text, and "bannerTop" or "banner" in the last field.
     */
    fun getBanner(bannerItem: Int, isTop : Boolean): PostEntity {

        val entity = PostEntity("", "",  "",
            false, false, "",
            if(isTop) "isTop" else bannerItem.toString(), "",
            "", if(isTop) "bannerTop" else "banner")

        print("bannerItem is:" + bannerItem)

        return entity
    }


    fun getAppconfig( ) {

        val retrofit = Retrofit.Builder()
            .baseUrl(AppConstants().baseUrl)
            .addConverterFactory(GsonConverterFactory.create()) //Here we are using the GsonConverterFactory to directly convert json data to object
            .build()

        val interfaceApi = retrofit.create(ApiRequests::class.java)

        val url = AppConstants().getUrl(AppConstants.ApiType.AppConfig ,"", null)
        val responseCall: Call<ApiConfig> = interfaceApi.getApiConfig(url)

        Log.d("NETWORK URL : ", url)

        responseCall.enqueue(object : Callback<ApiConfig> {
            override fun onResponse(call: Call<ApiConfig>, response: Response<ApiConfig>) {
                if (response.isSuccessful) {
                    val appVersion : String = response.body()!!.android_app_version
                    // android_required arrives as an integer; getBool turns any non-zero value
                    // into true.
                    val versionRequired: Boolean  = getBool(response.body()!!.android_required)

                    // Results go into the shared AppManager config instead of a callback, so
                    // readers see the earlier values until this response arrives.
                    AppManager.getInstance().appConfig.androidVersion = appVersion
                    AppManager.getInstance().appConfig.versionUpdateRequired = versionRequired
                    Log.d("app version : ", appVersion)
                }
            }

            override fun onFailure(call: Call<ApiConfig>, t: Throwable) {
                Log.d("aaa", "error")
            }
        })

    }
}
