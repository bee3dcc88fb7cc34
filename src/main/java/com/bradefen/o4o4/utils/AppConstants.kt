package com.bradefen.o4o4.utils

import com.bradefen.o4o4.models.AppConfig

class AppConstants {
    fun getUrl(apiType: ApiType, param: String, pushEnabeld:Boolean?): String {
        val url = when (apiType) {
            // A null pushEnabeld sends "1"; otherwise the Boolean is appended as "true" or
            // "false".
            ApiType.ApiToken -> if (pushEnabeld==null) TokenPath + param +Platform+ "1" else TokenPath + param +Platform+ pushEnabeld
            // An empty param gives the bare API root with no category filter.
            ApiType.ApiCategory -> if (param.isEmpty()) BaseUrlApi else BaseUrlApi+Category + param
            ApiType.ApiPost -> BaseUrlApi+ PostID + param
            ApiType.ApiArticelLink -> BaseUrl + ArticelLink + param
            ApiType.AppConfig -> BaseUrlApi+ ConfigFile
        }
        return url
    }


    var BaseUrl = "http://www.news-site.example/"
    var BaseUrlApi = "https://www.news-site.example/api"
    var ConfigFile = "/configApp.json"
    var ArticelLink = "/?p="
    var Platform = "/&platform=i&enabled="
    var TokenPath = "/?deviceToken="
    var Category = "/?catId="
    var PostID = "/?postId="
    var Api = "/api"
    var SharedPref = "com.bradefen.o4o4"
    var PushEnable = "PushEnable"
    val catNews = 14

    // ADS related consts
     var BannersTop = AppConfig.adsId + "/ATF_App"
     var BannersHPBox1 = AppConfig.adsId + "/mApp_HP_Box1"
     var BannersHPBox2 = AppConfig.adsId + "/mApp_HP_Box2"
     var BannersHPBox3 = AppConfig.adsId + "/mApp_HP_Box3"
     var BannersHPBox4 = AppConfig.adsId + "/mApp_HP_Box4"
     var BannersHPBox5 = AppConfig.adsId + "/mApp_HP_Box5"
     val BannersBootomCube = AppConfig.adsId + "/mApp_BottomCube"
    var BannersFooter = AppConfig.adsId + "/Sticky_Footer_App"
    /**
     * Both interstitial paths resolve to the same ad unit.
     */
    var BannersMavaronPnimi = AppConfig.adsId + "/0404_Interstitial_App"
    var BannersMavaronRashi = AppConfig.adsId + "/0404_Interstitial_App"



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
     * entityType holds the raw string that the API puts in PostEntity.type.
     */
    enum  class EntityType(val entityType: String){
        Article("article"),
        Category("category"),
        Banner("banner")
    }
}
