/*
 * Builds request URLs and ad unit paths from the AppConfig roots; each instance copies those roots
 * when constructed, so later AppConfig changes reach only new instances.
 */
package com.bradefen.o4o4.utils

import com.bradefen.o4o4.models.AppConfig

class AppConstants {
    /**
     * ApiCategory with "7" gives baseUrlApi + "/?catId=7", and an empty param gives baseUrlApi
     * alone; ApiToken adds no root, and a null pushEnabeld becomes "1" while a Boolean prints as
     * true or false.
     */
    fun getUrl(apiType: ApiType, param: String, pushEnabeld:Boolean?): String {
        val url = when (apiType) {
            ApiType.ApiToken -> if (pushEnabeld==null) tokenPath + param +platform+ "1" else tokenPath + param +platform+ pushEnabeld
            ApiType.ApiCategory -> if (param.isEmpty()) baseUrlApi else baseUrlApi+category + param
            ApiType.ApiPost -> baseUrlApi+ postID + param
            ApiType.ApiArticelLink -> baseUrl + articelLink + param
            ApiType.AppConfig -> baseUrlApi+ configFile
        }
        return url
    }


    var baseUrl = AppConfig.baseUrl
    var baseUrlApi = AppConfig.baseUrlApi
    var configFile = "/configApp.json"
    var articelLink = "/?p="
    var platform = "/&platform=i&enabled="
    var tokenPath = "/?deviceToken="
    var category = "/?catId="
    var postID = "/?postId="
    var api = "/api"
    var sharedPref = "com.bradefen.o4o4"
    var pushEnable = "PushEnable"
    val catNews = 14

    // ADS related consts
     var bannersTop = AppConfig.adsId + "/ATF_App"
     var bannersHPBox1 = AppConfig.adsId + "/mApp_HP_Box1"
     var bannersHPBox2 = AppConfig.adsId + "/mApp_HP_Box2"
     var bannersHPBox3 = AppConfig.adsId + "/mApp_HP_Box3"
     var bannersHPBox4 = AppConfig.adsId + "/mApp_HP_Box4"
     var bannersHPBox5 = AppConfig.adsId + "/mApp_HP_Box5"
     val bannersBootomCube = AppConfig.adsId + "/mApp_BottomCube"
    var bannersFooter = AppConfig.adsId + "/Sticky_Footer_App"
    /**
     * Both interstitial fields resolve to the same ad unit path.
     */
    var bannersMavaronPnimi = AppConfig.adsId + "/0404_Interstitial_App"
    var bannersMavaronRashi = AppConfig.adsId + "/0404_Interstitial_App"



    enum class IntentParam {
        title,
        url,
        isPush,
        isOrganic
    }

    enum class ApiType {
        ApiToken ,
        ApiCategory ,
        ApiArticelLink ,
        AppConfig ,
        ApiPost
    }

    /**
     * The entityType strings mirror PostEntity type values such as "category", which
     * EntitiesManager compares as a literal.
     */
    enum  class EntityType(val entityType: String){
        Article("article"),
        Category("category"),
        Banner("banner")
    }
}
