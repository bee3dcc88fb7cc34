/*
 * Shows a news page in an embedded WebView with a toolbar, an interstitial ad and share actions.
 * onCreate sets up the toolbar and the WebView client first. It then loads the "url" extra,
 * usually with an isMobile=true query flag appended, and for push launches fetches a post whose id
 * arrives in the "title" extra. The client keeps links on the site's host inside the WebView,
 * turns links containing "share" into share intents for the page on screen, and hands every other
 * host to external apps. The share methods read the "title" extra and the fetched post, and strip
 * the isMobile flag before sending.
 */
package com.bradefen.o4o4.activities

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.bradefen.o4o4.App
import com.bradefen.o4o4.R
import com.bradefen.o4o4.databinding.ActivityWebViewBinding
import com.bradefen.o4o4.databinding.AppbarBinding
import com.bradefen.o4o4.utils.AppConstants
import com.qualafen.moudals.NetworkManager
import com.qualafen.moudals.api.PostEntity
import java.net.URL

class WebViewActivity: AppCompatActivity() {

    private lateinit var webView: WebView
    private lateinit var progress: ProgressBar
    /**
     * Keeps the "url" extra as received, without the mobile flag that is added for loading.
     */
    var urlString: String = ""
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    private var bindingAppVar: AppbarBinding? = null
    private lateinit var mPublisherInterstitialAd: AdManagerInterstitialAd
    /**
     * Set only by the logo click; it makes onBackPressed close the activity instead of stepping
     * back through page history.
     */
    private var goToHome: Boolean = false
    private lateinit var binding: ActivityWebViewBinding
    /**
     * Filled by getPostFromPush and null until that callback runs, so a share made before then
     * uses the raw "title" extra.
     */
    var post: PostEntity? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firebaseAnalytics = Firebase.analytics
        bindingAppVar =  AppbarBinding.inflate(layoutInflater)
        binding = ActivityWebViewBinding.inflate(layoutInflater)
        setContentView(R.layout.activity_web_view)
        webView = findViewById(R.id.webview)
        progress = findViewById(R.id.progressBar)

        // Both helpers run before any loadUrl so that the custom client intercepts navigation from
        // the first page on.
        initToolBar()
        initWebView()

        
        if(intent.hasExtra("url")) {
            print("url is : " + intent.getStringExtra("url"))
            urlString = intent.getStringExtra("url").toString()
            val isOrganicIntent = intent.hasExtra("isOrganic")
            // The flag is added unless "isOrganic" is present and true; a missing extra is handled
            // the same way as false.
            if(isOrganicIntent) {
               val isOrganic =  intent.getBooleanExtra("isOrganic", false)
                if (isOrganic) {
                    intent.getStringExtra("url")?.let {
                        webView.loadUrl(it)
                    }
                } else {
                    // Appends with "&", which expects the URL to already carry a query, e.g.
                    // ".../?p=12" becomes ".../?p=12&isMobile=true".
                    webView.loadUrl(intent.getStringExtra("url") + "&isMobile=true")
                }
            } else {
                webView.loadUrl(intent.getStringExtra("url") + "&isMobile=true")
            }

        }

        if (intent.hasExtra("isPush")) {
            val isPush = intent.getBooleanExtra("isPush", false)
            if (isPush) {
                // For push launches the "title" extra holds a post id, not a title; the share
                // methods later compare it with post.id.
                val postId = intent.getStringExtra("title")!!
                getPostFromPush(postId)
            }
        }



        loadAds()

    }


    override fun onResume() {
        super.onResume()
        val loaded = findViewById<View>(R.id.splash_loaded)
        // Runs on every resume, so the splash view is hidden five seconds after each return to the
        // screen.
        loaded.postDelayed({ loaded.visibility = View.GONE }, 5000)
    }

    private fun loadAds(){
        val adRequest = AdManagerAdRequest.Builder().build()
        // The ad is shown as soon as it loads, over whatever page is on screen; a failed load
        // shows no ad and changes nothing else.
        AdManagerInterstitialAd.load(getApplicationContext(),AppConstants().bannersMavaronRashi,adRequest, object : AdManagerInterstitialAdLoadCallback() {
            override fun onAdFailedToLoad(loadadError: LoadAdError) {
                super.onAdFailedToLoad(loadadError)
            }

            override fun onAdLoaded(interstitialAd: AdManagerInterstitialAd) {
                mPublisherInterstitialAd = interstitialAd
                mPublisherInterstitialAd.show(this@WebViewActivity)

                App.instance.isAppInBackground
            }

            fun onAdClosed() {}
        })

    }
    
    fun initToolBar(){
        val toolbar = findViewById<Toolbar>(R.id.appToolBar)
        setSupportActionBar(toolbar)

        toolbar?.setTitle("")
        toolbar?.setNavigationIcon(R.drawable.ic_action_back)
        // Goes through onBackPressed, so the toolbar arrow first steps back in WebView history.
        toolbar?.setNavigationOnClickListener { onBackPressed() }

        val logIcon = toolbar.findViewById<ImageView>(R.id.logo)
        logIcon.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                goToHome = true
                onBackPressed()
            }

        })

    }

    fun initWebView(){
        webView.settings.domStorageEnabled = true
        webView.settings.loadsImagesAutomatically = true
        webView.settings.javaScriptEnabled = true
        webView.settings.allowContentAccess = true
        webView.webChromeClient = object : WebChromeClient(){
            override fun onHideCustomView() {
                super.onHideCustomView()
            }

            override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
                super.onShowCustomView(view, callback)
                // Tells the page that the custom view is hidden right after it is shown, so
                // full-screen requests close at once.
                callback?.onCustomViewHidden()
            }
        }
        webView.webViewClient = object : WebViewClient(){
            override fun onPageCommitVisible(view: WebView?, url: String?) {
                super.onPageCommitVisible(view, url)
                // Hides the progress bar once the first page content is visible; nothing in this
                // class shows it again.
                progress.visibility = View.GONE
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
            }

            @RequiresApi(api = Build.VERSION_CODES.N)
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // Every path returns true, so the WebView never follows a link by itself; site
                // links are reloaded through loadUrl below and all others leave the app.
                var url = request?.url.toString()
                print("url is : $url")
                // A link made of the base URL followed by "undefined" is dropped without loading
                // anything.
                if (url.contains("${AppConstants().baseUrl}undefined")){
                    return true
                }
                if (url != null && url.contains("0404.co.il")){

                    if (url.contains("share")){
                        print("url is : $url")
                        if (url.contains("whatsapp")){
                            // Shares view.url, the page being shown, not the share link that was
                            // tapped.
                            shareToWhatsapp(view?.url.toString())

                        } else if (url.contains("gmail")){
                            shareToGmail(view?.url.toString())
                        }  else if (url.contains("facebook")){
                            shareToFacebook(view?.url.toString())
                        }  else if (url.contains("twitter")){
                            shareToTwitter(view?.url.toString())
                        } else {
                            shareTo(view?.url.toString())
                        }

                        return true
                    }

                    // Example: ".../article" becomes ".../article?isMobile=true", and ".../?p=5"
                    // becomes ".../?p=5&isMobile=true".
                    if (!url.contains("isMobile=true")){
                        url = if (url.contains("?")) "$url&isMobile=true" else "$url?isMobile=true"
                    }

                    // For post links, any "?isMobile=true" is rewritten as "&isMobile=true" before
                    // loading; a URL that got the flag in the step above already uses "&" and
                    // passes through unchanged.
                    if (url.contains("?p=")){
                        var addMobileUrl = url?.replace("?isMobile=true", "&isMobile=true")
                        addMobileUrl?.apply {
                            view?.loadUrl(this)
                        }
                    } else {
                        view?.loadUrl(url)
                    }

                } else {
                    // Every link outside the 0404.co.il host is handed to an external app through
                    // ACTION_VIEW instead of the WebView; a link that no app handles is dropped.
                    val browserIntent: Intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    try {
                        startActivity(browserIntent)
                    } catch (e: ActivityNotFoundException) {
                    }
                }
                return true
            }
        }

    }

    fun getPostFromPush(postId: String){
        // Passes the id to the network layer; the result replaces post whenever the callback
        // fires.
        NetworkManager().getPost(postId){
            post = it
        }
    }

    fun handleTitleExtra(){
        if (intent.hasExtra("title")){
            val browserUrl = webView.url?.replace("?isMobile=true", "")?.replace("&isMobile=true", "")!!
            // The runnable is created but never started
            val runnable = Runnable {
                try {
                    // Skips the three characters "?p=" after the last "?", e.g.
                    // ".../?p=123&isMobile=true" is stripped to ".../?p=123" and yields "123".
                    val index = browserUrl.substring(browserUrl.lastIndexOf('?') + 3)
                    val url = "${AppConstants().baseUrlApi}?postId=$index"

                    URL(url).openStream()
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }

        }
    }

    private fun shareToWhatsapp(webUrl: String) {
        try {


            val waIntent = Intent()
            waIntent.setPackage("com.whatsapp")
            waIntent.setAction(Intent.ACTION_SEND)
            var title = getIntent().getStringExtra("title")
            // When the title extra equals the fetched post's id, the post's real title is used;
            // otherwise the extra is kept as it is.
            title = if (title == post?.id) {
                post?.title
            } else {
                title
            }
            // Removes "&isMobile=true" first, then "?isMobile=true": ".../?p=1&isMobile=true"
            // becomes ".../?p=1" and ".../page?isMobile=true" becomes ".../page".
            var url = "$title\n\n" + webUrl?.replace("&isMobile=true", "")?.replace("?isMobile=true", "")
            waIntent.putExtra(
                Intent.EXTRA_TEXT,
                url + "\n\nנשלח מאפליקצית החדשות 0404"
            )
            waIntent.setType("text/plain")
            startActivity(waIntent);
        } catch (e: ActivityNotFoundException){
            // If that app is not installed, sharing falls back to the general chooser in shareTo.
            shareTo(webView.url.toString())
        }
    }

    private fun shareToTwitter(webUrl: String) {
      try {
          val tweetIntent = Intent(Intent.ACTION_SEND)
          tweetIntent.setPackage("com.twitter.android")
          tweetIntent.type = "text/plain"
          // Uses the raw "title" extra, without the swap to the post title that shareToWhatsapp
          // and shareTo perform.
          var url = getIntent().getStringExtra("title") + "\n\n" + webUrl?.replace("&isMobile=true", "")?.replace("?isMobile=true", "")
          tweetIntent.putExtra(Intent.EXTRA_TEXT, url + "\n\nנשלח מאפליקצית החדשות 0404")
          startActivity(tweetIntent)
      } catch (e: ActivityNotFoundException) {
          shareTo(webUrl)
      }
    }

    private fun shareToFacebook(webUrl: String) {
       try {
           val fbIntent: Intent = Intent()
           fbIntent.setAction(Intent.ACTION_SEND)
           var url = getIntent().getStringExtra("title") + "\n\n" + webUrl?.replace("&isMobile=true", "")?.replace("?isMobile=true", "")
           fbIntent.putExtra(Intent.EXTRA_TEXT, url + "\n\nנשלח מאפליקצית החדשות 0404")
           fbIntent.setType("text/plain")
           // Pinning the package makes a missing app raise ActivityNotFoundException, which leads
           // to shareTo.
           fbIntent.setPackage("com.facebook.katana")
           startActivity(fbIntent)
       } catch (e: ActivityNotFoundException){
           shareTo(webView.url.toString())
       }
    }

    private fun shareTo(webUrl: String){
        val sendIntent: Intent = Intent()
        sendIntent.setAction(Intent.ACTION_SEND)
        var title = getIntent().getStringExtra("title")
        // Compares against post?.id.toString(), so while no post is loaded the title is matched
        // against the text "null".
        title = if (title == post?.id.toString()) {
            post?.title
        } else {
            title
        }
        try {
            title!!.toDouble()
        } catch (e: NumberFormatException) {
        }
        binding.webview.url
        Log.d("URL SHARE", "webUrl is + " + webUrl)
        sendIntent.putExtra(
            Intent.EXTRA_TEXT, "$title\n\n" + webUrl?.replace(
                "&isMobile=true",
                ""
            )?.replace("?isMobile=true", "") + "\n\nנשלח מאפליקצית החדשות 0404"
        )
        sendIntent.setType("text/plain")
        // The chooser lets the user pick any app that accepts plain text; the message holds the
        // title, the cleaned URL and a fixed closing line.
        startActivity(Intent.createChooser(sendIntent, "שתף את 0404 דרך:"));
    }

    private fun shareToGmail(webUrl: String) {
        val intent: Intent = Intent(Intent.ACTION_SENDTO)
        val subject = "נשלח מאפליקציית החדשות 0404 ${getIntent().getStringExtra("title")}"
        val url = webUrl?.replace("&isMobile=true", "")
        // only email apps should handle this
        intent.data = Uri.parse(
            "mailto:?subject=" + Uri.encode(subject) + "&body=" + Uri.encode(url!!.replace("?isMobile=true", ""))
        )

        startActivity(Intent.createChooser(intent, subject))
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Steps back in page history while there is any and the logo was not tapped; otherwise it
        // destroys the WebView and finishes through the default back handling.
        if(webView.canGoBack() && !goToHome){
            webView.goBack()
        } else {
            webView.destroy()
            super.onBackPressed()
        }
    }

    /**
     * Reloads the current page, keeping whatever isMobile flag its URL already carries.
     */
    public fun reload(){
        webView.reload()
    }
}
