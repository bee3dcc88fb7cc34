/*
 * Drives the home screen: it loads article lists through NetworkManager into the shared AppManager
 * list, shows them through MainArticelsAdapter and a drawer MenuAdapter, and runs a horizontal
 * news ticker. onCreate picks a launch path: a push extra or a "?p=" deep link loads the data and
 * opens the article at once, and any other launch loads an interstitial ad first. Drawer taps go
 * through selectCategory into getData(category), which refills the list, appends a TaboolaEntity
 * marker and refreshes the adapter. A splash overlay covers the screen on pause and during
 * category loads, and timers, onResume and ad callbacks hide it again. onCreate must create the
 * bottom Taboola unit before initRecyclerView, because the adapter is built from it and later
 * methods expect that adapter to exist.
 */
package com.bradefen.o4o4

import android.Manifest
import android.app.ActivityOptions
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.LifecycleObserver
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.bradefen.o4o4.activities.WebViewActivity
import com.bradefen.o4o4.callbacks.IMenuAdapterCallback
import com.bradefen.o4o4.callbacks.MainArticelsAdapterCallback
import com.bradefen.o4o4.databinding.ActivityMenuBinding
import com.bradefen.o4o4.databinding.AppbarBinding
import com.bradefen.o4o4.databinding.NewsViewBinding
import com.bradefen.o4o4.models.EntitiesManager
import com.bradefen.o4o4.models.api.Category
import com.bradefen.o4o4.models.managers.AppManager
import com.bradefen.o4o4.utils.AppConstants
import com.bradefen.o4o4.utils.AppUtils
import com.bradefen.o4o4.utils.IntentExtras
import com.qualafen.activities.MainArticelsAdapter
import com.qualafen.adapters.MenuAdapter
import com.qualafen.moudals.NetworkManager
import com.qualafen.moudals.api.PostEntity
import com.qualafen.moudals.api.TaboolaEntity
import com.taboola.android.TBLClassicPage
import com.taboola.android.TBLClassicUnit
import com.taboola.android.Taboola
import com.taboola.android.listeners.TBLClassicListener
import com.taboola.android.tblnative.TBLRecommendationsResponse

import org.json.JSONException

class MainActivity : AppCompatActivity(), LifecycleObserver {
    private lateinit var bindingMenu : ActivityMenuBinding

    private lateinit var bindingNews: NewsViewBinding
    private lateinit var bindingAppbar: AppbarBinding
    private lateinit var toggle: ActionBarDrawerToggle
    lateinit var mPublisherAdView: AdManagerAdView
    private lateinit var toolBar : Toolbar
    /**
     * Category id string last passed to getData(category). An empty string means the home feed,
     * and pull-to-refresh reloads whatever is stored here.
     */
    var currenCategory = ""
    /**
     * Bottom Taboola unit handed to the article adapter. Each feed reload replaces it, and it must
     * be non-null when initRecyclerView runs, because the !! there throws otherwise.
     */
    var tblClassicUnitBottom: TBLClassicUnit? = null
    private var arrTBLClassicUnit: List<TBLClassicUnit> = ArrayList()
    lateinit var articelsAdapter : MainArticelsAdapter

    private lateinit var mPublisherInterstitialAd: AdManagerInterstitialAd
    lateinit var menuAdapter : MenuAdapter
    // Runs the news ticker's scroll loop; setNews and onDestroy clear it.
    private val mHandler = Handler()
     /**
      * Set to true by onPause when the splash goes up, and reset to false by both branches of
      * onResume.
      */
     var showAd = false
    /**
     * Set by openWebViewArtice just before the article screen starts, so the onPause that follows
     * leaves the splash hidden. onResume clears it only after a return from background.
     */
    var goToArticel = false
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Request code that onRequestPermissionsResult matches for the notification permission
     * request.
     */
    val PERMISSION_REQUEST_CODE = 112

    /**
     * POST_NOTIFICATIONS is a runtime permission only above S_V2, that is from API 33 on, so older
     * releases make no request here.
     */
    fun getNotificationPermission(){
        try {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                    PERMISSION_REQUEST_CODE
                )
            }
        }catch (e:Exception){

        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the launch extras before anything else, so a push launch can be told apart from a
        // normal start.
        val bundle = intent. extras
        firebaseAnalytics = Firebase.analytics
        bindingMenu = ActivityMenuBinding.inflate(layoutInflater)
        bindingNews = bindingMenu.news
        bindingAppbar = AppbarBinding.inflate(layoutInflater)
        setContentView(bindingMenu.root)
        MobileAds.initialize(this) {}
        // Push launch: loads the home feed and the ticker, opens the pushed post, and drops the
        // splash at once instead of showing an interstitial.
        if(bundle != null && intent.hasExtra(IntentExtras.PUSH_OBJECT_DATA)){
            getData()
            checkMessage(intent)
            setvisiblityForSplash(false)
        }
        else if(intent.data?.toString()?.contains("?p=") == true) {
            getData()
            setvisiblityForSplash(false)
            openDeepLink(intent.data.toString())
        }
        else loadInterstitialAd()
        // Must run before initRecyclerView, which builds the article adapter from this unit.
        tblClassicUnitBottom = getTaboolaUnit(TaboolaPlacementInfo.homeFeedProperties())
        initToolBar()
        initRecyclerView()
        initMenuRecyclerView()

        // If AppManager already holds a list, it is shown and the drawer is filled right away
        // instead of waiting for a network reply.
        if(AppManager.getInstance().arrArticels != null) {
            updateArticelAdapter()
            print("enter to get categories")
            setCategories()
        }
        // Fills the ticker from any cached news and starts its scroll loop. getData() calls this
        // again when fresh news arrives.
        setNews()
        loadBottomAds()
        loadHPBox()


        // Fallback that hides the splash after 3 s, whatever the interstitial does.
        Handler().postDelayed({
            setvisiblityForSplash(false)
        }, 3000)

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
            // shouldShowRequestPermissionRationale returns false both before the first request and
            // after a permanent denial, so the request is made in both cases.
            if(!shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)){
                getNotificationPermission()
            }
    }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSION_REQUEST_CODE && grantResults.size > 0) {
            val allowed = grantResults[0]
        }
    }

    /**
     * Leaving for anything other than an article covers the screen with the splash. onResume
     * removes it again, at once or after 2 s.
     */
    override fun onPause() {
        super.onPause()
        if(goToArticel == false) {
            showAd = true
            setvisiblityForSplash(true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the ticker loop, whose runnable keeps the scroll view and reposts itself every 20
        // ms.
        mHandler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        // After a return from background, the splash stays up for 2 s while a fresh interstitial
        // loads. The flag is reset here so that the next resume counts as an ordinary one.
        if (App.instance.wasAppInBackground) {
            showAd = false
            goToArticel = false
            Handler().postDelayed({
                setvisiblityForSplash(false)
            }, 2000)
            loadInterstitialAd()
            App.instance.wasAppInBackground = false

        } else {
            showAd = false
            setvisiblityForSplash(false)
        }
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.nav_header_menu, menu)
        return true
    }

    /**
     * Reloads the feed for one category id, or for the home feed when the id is "". The reply
     * first clears the shared list, then picks the Taboola placement by whether a category is set,
     * refills the list, appends the marker and refreshes the adapter.
     */
    private fun getData(category: String) {
        currenCategory = category


        val net: NetworkManager = NetworkManager()
        net.getArticels(category) { data ->

            AppManager.getInstance().arrArticels?.clear()

            // Category feeds get the below-category placement. The home feed gets the home
            // placement plus a fresh classic page on the adapter.
            if (category.length > 0){
                tblClassicUnitBottom = getTaboolaUnit(TaboolaPlacementInfo.catBelowProperties())
                articelsAdapter.tblClassicUnitBottom = tblClassicUnitBottom!!

                AppManager.getInstance().arrArticels?.addAll(data)
            }
            else{
                tblClassicUnitBottom = getTaboolaUnit(TaboolaPlacementInfo.homeFeedProperties())
                articelsAdapter.tblClassicUnitBottom = tblClassicUnitBottom!!
                articelsAdapter.tblClassicPage = Taboola.getClassicPage(
                    TaboolaPlacementInfo.homeFeedProperties().pageUrl,
                    TaboolaPlacementInfo.homeFeedProperties().pageType
                )
                AppManager.getInstance().arrArticels?.addAll(data)
            }

            // Every reload ends the list with this TaboolaEntity marker, after the articles.
            AppManager.getInstance().arrArticels?.add(TaboolaEntity(true))

            updateArticelAdapter()


           // The drawer categories are built from this reply only when none exist yet, so a
           // category load can seed the menu if the home load has not.
           if(EntitiesManager.getInstance().categories == null){
               print("enter to getData")
               EntitiesManager.getInstance().setCategoriesByEntities(data)
               menuAdapter.submitList(EntitiesManager.getInstance().categories!!)
               menuAdapter.notifyDataSetChanged()
           }
        }
    }

    /**
     * Start-up load used by push and deep-link launches. The home feed replaces the shared list
     * and rebuilds the categories on every reply, and a second request fills the ticker.
     */
    private fun getData() {
        val net: NetworkManager = NetworkManager()
        net.getArticels("") { data ->


            print("adiel load data")
            tblClassicUnitBottom = getTaboolaUnit(TaboolaPlacementInfo.homeFeedProperties())
            articelsAdapter.tblClassicUnitBottom = tblClassicUnitBottom!!
            // The home feed carries no mid unit, so any previous one is dropped.
            articelsAdapter.tblClassicUnitMid = null
            AppManager.getInstance().arrArticels?.clear()
            AppManager.getInstance().arrArticels?.addAll(data)

            AppManager.getInstance().arrArticels?.add(TaboolaEntity(true))
            EntitiesManager.getInstance().setCategoriesByEntities(data)

            updateArticelAdapter()

                setCategories()
        }
        // news ticker
        val netNews: NetworkManager = NetworkManager()
        // The ticker request uses the news category id. Items with a null title are filtered out
        // before setNews rebuilds the ticker.
        netNews.getArticels(AppConstants().catNews.toString()) { data ->
            print("getNews Splash")
            AppManager.getInstance().arrNews = data.filter { c -> c.title != null}


            setNews()
        }

    }

/**
 * Hands the shared list to the adapter and jumps back to the top. The same list object is changed
 * in place and passed again, so notifyDataSetChanged forces a full rebind. The !! requires that
 * AppManager's list exists.
 */
internal fun updateArticelAdapter(){
    articelsAdapter.submitList(AppManager.getInstance().arrArticels!!)
    articelsAdapter.notifyDataSetChanged()
    bindingMenu.recyclerViewArticles.layoutManager?.scrollToPosition(0)
}




    /**
     * Hooks the drawer toggle to the toolbar. The logo reloads the home feed, and the navigation
     * icon opens the drawer.
     */
    private fun initToolBar() {
        val toolbar = findViewById<Toolbar>(R.id.appBar)
        toolBar = toolbar

        setSupportActionBar(toolbar)

        val drawerLayout = findViewById<DrawerLayout>(R.id.drawer_layout)

        toggle = ActionBarDrawerToggle(
            this,
            drawerLayout,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close,
        )

print("ADeil adiel")
        bindingMenu.drawerLayout.addDrawerListener(toggle)
        toggle.syncState()
        // Set after syncState, so the logo drawable takes the toggle icon's place.
        toolBar.navigationIcon = resources.getDrawable(R.drawable.logo_heb_big)
        toolBar.findViewById<ImageView>(R.id.logo).setOnClickListener {
            print("click logo")
            // Home reload, which also sets currenCategory back to "", so a later pull-to-refresh
            // stays on the home feed.
            getData("")
            bindingMenu.recyclerViewArticles.scrollToPosition(0)

        }
        toolBar.setNavigationOnClickListener {
            Log.d("TAG", "home clicked")
            bindingMenu.drawerLayout.open()
        }
        // to make the Navigation drawer icon always appear on the action bar
        supportActionBar?.setDisplayHomeAsUpEnabled(true)


    }


    /**
     * Handles the two toolbar actions itself, then still offers the item to the drawer toggle and
     * the superclass. It returns true only when one of those consumes the item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_mail -> {

                // ACTION_SENDTO with a mailto URI offers only mail apps. If none is installed,
                // ActivityNotFoundException is caught and nothing happens.
                val intent = Intent(Intent.ACTION_SENDTO)
                intent.data = Uri.parse("mailto:newsdesk@mail.example") // only email apps should handle this

                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                }

            }
            R.id.action_whatsapp -> {
                // If the messaging app is missing, the user gets a toast and its store page. If it
                // is installed, a chat link opens instead. An exception during the check or the
                // store launch is logged, and the flag stays false.
                var isWhatsappInstalled = false
                try {
                    isWhatsappInstalled = whatsappInstalledOrNot("com.whatsapp")
                    if (!isWhatsappInstalled) {
                        Toast.makeText(this, "WhatsApp not Installed", Toast.LENGTH_SHORT).show()
                        val uri = Uri.parse("market://details?id=com.whatsapp")
                        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
                        startActivity(goToMarket)
                    }


                } catch (e: Exception) {
                    Log.e("Error Whatsapp", e.toString())
                }

                if (isWhatsappInstalled) {
                    try {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse("https://api.whatsapp.com/send?phone=" + "972500000000")

                        startActivity(intent)
                    } catch (ex: java.lang.Exception) {
                    }
                }
            }
        }


        if (toggle.onOptionsItemSelected(item)) {
            return true
        }
        return super.onOptionsItemSelected(item)

    }

    /**
     * Treats the package as installed when the package manager returns its info.
     * NameNotFoundException means it is absent.
     */
    private fun whatsappInstalledOrNot(uri: String): Boolean {
        val pm = packageManager
        return try {
            pm.getPackageInfo(uri, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }



    /**
     * Builds the drawer list. Each tap sends the category id to selectCategory, which handles the
     * special ids 1111 and 2222 as well as real categories.
     */
    private fun initMenuRecyclerView() {
       val menuList =bindingMenu.menuList
        menuList.layoutManager = LinearLayoutManager(this)

        menuAdapter = MenuAdapter(menuList.context, menuList.resources, object : IMenuAdapterCallback{
            override fun onMenuClick(category: Category) {
                selectCategory(category.catId)
            }

        })
        menuList.adapter = menuAdapter

        val dividerItemDecoration = DividerItemDecoration(
            menuList.context, DividerItemDecoration.VERTICAL
        )
        menuList.addItemDecoration(dividerItemDecoration)
    }

    /**
     * Builds the article adapter from the screen width and the bottom Taboola unit. The !! after
     * let throws if tblClassicUnitBottom is still null.
     */
    private fun initRecyclerView() {
        print("init recycler")

        val recyclerView = bindingMenu.recyclerViewArticles
        print("applay recycler\n")
 val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics);
val width = metrics.widthPixels
        recyclerView.layoutManager = LinearLayoutManager(this)
       articelsAdapter = tblClassicUnitBottom?.let{print("Adiel tbl $it")
        MainArticelsAdapter(width, it, null, null, this, object : MainArticelsAdapterCallback {
           override fun onArticelClicked(articel: PostEntity) {
                print("go to articel")
                print("entity is :$articel")
               // Articles with no title or no link are ignored because of the early returns.
               openWebViewArtice(articel.title ?: return, articel.link ?: return, false, false)
            }
        })
        }!!



print("Adiel Adapter $articelsAdapter")
        recyclerView.adapter = articelsAdapter
        recyclerView.addItemDecoration(
            DividerItemDecoration(
                recyclerView.context, DividerItemDecoration.VERTICAL
            )
        )
        val colorInt =
            ContextCompat.getColor(this, R.color.colorPrimary)

        bindingMenu.itemsswipetorefresh.setProgressBackgroundColorSchemeColor(colorInt)
        bindingMenu.itemsswipetorefresh.setColorSchemeColors(Color.WHITE)

        // Reloads the current category and stops the spinner at once, without waiting for the
        // network reply.
        bindingMenu.itemsswipetorefresh.setOnRefreshListener {
            getData(currenCategory)
            bindingMenu.recyclerViewArticles.scrollToPosition(0)
            bindingMenu.itemsswipetorefresh.isRefreshing = false

        }
    }




    /**
     * Rebuilds the ticker from arrNews in reverse order, so [A, B, C] is laid out C, B, A from
     * left to right. Each item is a bullet, the title and trailing spaces that act as a gap.
     */
    private fun setNews() {
        val scrollingTextView = findViewById<LinearLayout>(R.id.scroll_ll)
        // A reload (push and deep-link launches load the ticker again) replaces the items.
        scrollingTextView.removeAllViews()

        val arrNews = AppManager.getInstance().arrNews
        if (arrNews != null && arrNews.isNotEmpty()) {
            for (index in arrNews.size downTo 1) {
            val textView = LayoutInflater.from(scrollingTextView.context).inflate(R.layout.ticker_item, scrollingTextView, false) as TextView
                val element = arrNews[index - 1]

                    textView.text = "• ${element.title}" + "                  "


                textView.typeface = ResourcesCompat.getFont(
                    applicationContext,
                    R.font.open_sans_hebrew_regular
                )
                    // A ticker tap opens the item's link. Items without a link do nothing.
                    textView.setOnClickListener {
                        val link = element.link
                        if (link != null) {
                            openWebViewArtice(element.id as String, link, false)
                        }
                    }


                scrollingTextView.addView(textView)

            }
        }
        // A blank view one screen wide and 10 px high goes after the items. Each pass therefore
        // starts from an empty strip before the headlines slide in.
        val view = View(this)
        scrollingTextView.addView(view, AppUtils().screenWidth, 10);
        // The plus button opens the full news category through the same path as a drawer tap.
        bindingNews.ivPlus.setOnClickListener {
            selectCategory(AppConstants().catNews)
        }



        val parentScrollView = findViewById<HorizontalScrollView>(R.id.scroll_hsv)
        parentScrollView.setSmoothScrollingEnabled(false)
        parentScrollView.setVerticalScrollBarEnabled(false)
        parentScrollView.setHorizontalScrollBarEnabled(false)
        scrollingTextView.requestDisallowInterceptTouchEvent(false)

        // endless ticker: jump to the far end when the start is reached, then scroll back
        mHandler.removeCallbacksAndMessages(null)
        // The loop moves the ticker 3 px every 20 ms, which is 150 px per second. It reposts
        // itself until setNews runs again or the activity is destroyed.
        mHandler.post(object : Runnable {
            override fun run() {
                // scrollTo clamps 1000000 to the largest possible offset, so the jump always lands
                // at the right end, whatever the content width.
                if (parentScrollView.scrollX == 0) {
                    parentScrollView.scrollTo(1000000, 0)
                }
                parentScrollView.smoothScrollBy(-3, 0)
                parentScrollView.invalidate()
                mHandler.postDelayed(this, 20)
            }
        })

    }

    /**
     * Requests an ad for the banner view that sits in the layout.
     */
    private fun loadBottomAds() {

        mPublisherAdView = findViewById(R.id.publisherAdView)

        val mAdRequest = AdManagerAdRequest.Builder().build()
        mPublisherAdView.loadAd(mAdRequest)
    }

    /**
     * Shows the interstitial as soon as it loads. A failed load hides the splash. A successful
     * load hides it only when App reports the app in background, otherwise the timers or onResume
     * take it down.
     */
    private fun loadInterstitialAd() {



        val adRequest = AdManagerAdRequest.Builder().build()
        AdManagerInterstitialAd.load(applicationContext,
            AppConstants().bannersMavaronRashi,
            adRequest, object : AdManagerInterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: AdManagerInterstitialAd) {
                    mPublisherInterstitialAd = interstitialAd
                    mPublisherInterstitialAd.show(this@MainActivity)
                    if (App.instance.isAppInBackground) {
                        setvisiblityForSplash(false)
                    }
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    super.onAdFailedToLoad(adError)
                   setvisiblityForSplash(false)
                }
            })
    }

    /**
     * GONE rather than INVISIBLE, so a hidden overlay takes no layout space.
     */
    private fun setvisiblityForSplash(showSplash: Boolean) {
        val loadScreen = findViewById<View>(R.id.splash_loaded)
        loadScreen.visibility = when (showSplash) {
            true -> View.VISIBLE
            false -> View.GONE
        }
    }


    /**
     * Banner views built by loadHPBox. Because += creates a new list, a single call leaves five
     * views in it.
     */
    var arrHpBoxAds : List<AdView> = ArrayList()


    /**
     * Creates one MEDIUM_RECTANGLE banner for each slot from 1 to 5, each with its own unit id,
     * and hands them to the adapter. No ad request is made for them here.
     */
    private fun loadHPBox(){
        for(i in 1..5){
            val mPublisherAdView = AdView(this)

            when (i){
                1 ->  mPublisherAdView.adUnitId = AppConstants().bannersHPBox1
                2 ->  mPublisherAdView.adUnitId = AppConstants().bannersHPBox2
                3 -> mPublisherAdView.adUnitId = AppConstants().bannersHPBox3
                4 -> mPublisherAdView.adUnitId = AppConstants().bannersHPBox4
                else -> mPublisherAdView.adUnitId = AppConstants().bannersHPBox5
            }

            mPublisherAdView.adSize = AdSize.MEDIUM_RECTANGLE

            arrHpBoxAds += mPublisherAdView

        }
        articelsAdapter.arrBanners = arrHpBoxAds
        articelsAdapter.notifyDataSetChanged()

    }

    /**
     * Dispatches drawer taps. 1111 flips the push-enabled flag in shared preferences. 2222 opens a
     * fixed page of the site in WebViewActivity. Any other id loads that category with the splash
     * up while an interstitial loads.
     */
    fun selectCategory(id: Int) {
        print("cat click ")
        when (id) {
            1111 -> {
                val sharedPref = getSharedPreferences(
                    AppConstants().sharedPref,
                    Context.MODE_PRIVATE
                )
                with(sharedPref.edit()) {
                    // The old value is read before the edit is applied, so false becomes true and
                    // true becomes false. With no stored value, the first tap stores true.
                    val enable = sharedPref.getBoolean(AppConstants().pushEnable, false)

                    putBoolean(AppConstants().pushEnable, !enable)
                    apply()
                    commit()



                    menuAdapter.notifyDataSetChanged()
                }


            }
            2222 -> {
               val intent = Intent(this, WebViewActivity::class.java)
               try {
                    intent.putExtra("title", "\u05ea\u05e7\u05e0\u05d5\u05df")
                    intent.putExtra("url", AppConstants().baseUrl + "?page_id=107")
                    val options = ActivityOptions.makeCustomAnimation(
                        applicationContext, R.anim.trans_left_in, R.anim.trans_left_out
                    ).toBundle()
                    startActivity(intent, options)
                } catch (e: JSONException) {
                }
                bindingMenu.drawerLayout.closeDrawers()
            }
            else -> {
                // The id becomes the category string, for example 5 becomes "5", which also
                // updates currenCategory for pull-to-refresh.
                getData(id.toString())
                bindingMenu.drawerLayout.closeDrawers()
                setvisiblityForSplash(true)
                loadInterstitialAd()

            }
        }

    }

    /**
     * Fills the drawer from the cached categories, or first builds them from the PostEntity items
     * in the shared list, which leaves out the TaboolaEntity marker. Both branches copy the stored
     * push flag, default false, into the adapter.
     */
    private fun setCategories(){

        if( EntitiesManager.getInstance().categories == null) {
            print("enter to get categories")
            EntitiesManager.getInstance().setCategoriesByEntities(AppManager.getInstance().arrArticels!!.filterIsInstance<PostEntity>())
            menuAdapter.submitList(EntitiesManager.getInstance().categories!!)
            val sharedPref = getSharedPreferences(
                AppConstants().sharedPref,
                Context.MODE_PRIVATE
            )
            var enable = sharedPref.getBoolean(AppConstants().pushEnable, false)
            menuAdapter.pushEnable = enable
            menuAdapter.notifyDataSetChanged()



        }
        else {
            menuAdapter.submitList(EntitiesManager.getInstance().categories!!)
            val sharedPref = getSharedPreferences(
                AppConstants().sharedPref,
                Context.MODE_PRIVATE
            )
            var enable = sharedPref.getBoolean(AppConstants().pushEnable, false)
            menuAdapter.pushEnable = enable
            menuAdapter.notifyDataSetChanged()

        }
    }

    /**
     * Push taps that reach the running activity are handled here as in onCreate, but without
     * reloading the feed or the ticker.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

         checkMessage(intent!!)


    }

    /**
     * Opens the pushed post by its id. The id serves as the title and as input for the article
     * URL, and a null id or URL returns without opening anything.
     */
    private fun checkMessage(intent: Intent?){
        if(intent != null && intent.hasExtra(IntentExtras.PUSH_OBJECT_DATA)) {
            Log.e("enter push", "enter push")
            try {
                val extras = intent.extras
                if (extras != null) {
                    val post = extras.get(IntentExtras.PUSH_OBJECT_DATA) as PushExtraData
                    openWebViewArtice(post.postId ?: return, AppConstants().getUrl(
                        AppConstants.ApiType.ApiArticelLink,
                        post.postId, null)?: return, true)
                }
            } catch (e: JSONException) {
            }
        }
    }

    /**
     * Takes the text after the first "?p=". For example "x?p=42" gives "42", which is used both as
     * the title and as the post id. For "x?p=42&a=b" the part taken is "42&a=b".
     */
    fun openDeepLink(postUrl: String){

        var urlParts = postUrl.split("?p=")
        openWebViewArtice(urlParts[1], AppConstants().getUrl(
            AppConstants.ApiType.ApiArticelLink,
        urlParts[1], null)?: return, true)

    }

   /**
    * goToArticel is set before startActivity, so the onPause that follows does not show the
    * splash. The article screen slides in with the left transition.
    */
   private fun openWebViewArtice(title: String, link: String, isPush: Boolean, isOrganic: Boolean = false) {
        val intent = Intent(this, WebViewActivity::class.java)
        try {
            intent.putExtra("title", title)
            intent.putExtra("url", link)
            intent.putExtra("isPush", isPush)
            intent.putExtra("isOrganic", isOrganic)
            val options = ActivityOptions.makeCustomAnimation(
                applicationContext, R.anim.trans_left_in, R.anim.trans_left_out
            ).toBundle()
            goToArticel = true
            startActivity(intent, options)
        } catch (e: JSONException) {
        }
    }

    /**
     * Builds a classic unit at position 1 for the given placement and starts fetching at once, so
     * the returned unit may still be empty. Only organic clicks that have both a URL and a
     * placement name open in the in-app web view, with the placement name as title. Every click
     * returns false.
     */
    internal fun getTaboolaUnit(properties: TaboolaPlacementInfo.Properties): TBLClassicUnit {

        val tbPage: TBLClassicPage =
            Taboola.getClassicPage(properties.pageUrl, properties.pageType)


        val classicUnit: TBLClassicUnit = tbPage.build(
            applicationContext,
            properties.placementName,  //String placement name
            properties.mode,  //String mode
            1,  //int position number
          object : TBLClassicListener() {
                override fun onAdReceiveSuccess() {
                    super.onAdReceiveSuccess()
                    println("Taboola | onAdReceiveSuccess")
                }

                override fun onAdReceiveFail(error: String?) {
                    super.onAdReceiveFail(error)
                    println("Taboola | onAdReceiveFail: $error")
                }

                override fun onItemClick(
                    placementName: String?,
                    itemId: String?,
                    clickUrl: String?,
                    isOrganic: Boolean,
                    customData: String?
                ): Boolean {
                    if(clickUrl != null && isOrganic && placementName != null){

                    openWebViewArtice(placementName, clickUrl, false, isOrganic)
                    }
                        return  false
                }
            })

        classicUnit.fetchContent()
        return classicUnit
    }


    /**
     * Same as getTaboolaUnit, except the unit is built at position 0.
     */
    private fun getTaboolaMidUnit(properties: TaboolaPlacementInfo.Properties): TBLClassicUnit {

        val tbPage: TBLClassicPage =
            Taboola.getClassicPage(properties.pageUrl, properties.pageType)


        val classicUnit: TBLClassicUnit = tbPage.build(
            applicationContext,
            properties.placementName,  //String placement name
            properties.mode,  //String mode
            0,  //int position number
            object : TBLClassicListener() {
                override fun onAdReceiveSuccess() {
                    super.onAdReceiveSuccess()
                    println("Taboola | onAdReceiveSuccess")
                }

                override fun onAdReceiveFail(error: String?) {
                    super.onAdReceiveFail(error)
                    println("Taboola | onAdReceiveFail: $error")
                }

                override fun onItemClick(
                    placementName: String?,
                    itemId: String?,
                    clickUrl: String?,
                    isOrganic: Boolean,
                    customData: String?
                ): Boolean {
                    if(clickUrl != null && isOrganic && placementName != null) {

                    openWebViewArtice(placementName, clickUrl, false, isOrganic)
                    }
                    return false
                }
            })

        classicUnit.fetchContent()
        return classicUnit
    }


    /**
     * Takes the first placement in the response map, appends its items to the shared list and
     * refreshes the adapter. A null response or map leaves the list unchanged.
     */
    private fun addRecommendationToFeed(recommendationsResponse: TBLRecommendationsResponse?) {
       val placement = recommendationsResponse?.placementsMap?.values?.iterator()?.next()
        if (placement != null) {
            AppManager.getInstance().arrArticels?.addAll(placement.items)
            updateArticelAdapter()
        }

    }

    fun createTaboolaFeed(context: Context,  tblClassicPage: TBLClassicPage) {
    }
}
