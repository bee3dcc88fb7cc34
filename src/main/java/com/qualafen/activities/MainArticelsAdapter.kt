/*
 * Feeds a RecyclerView from one mixed list of article posts, ad-slot placeholder posts and Taboola
 * entries, turning each entry into one of seven row kinds. getItemViewType picks the kind from the
 * entry's class, its type string and its isMain or isBottom flag. onCreateViewHolder builds the
 * matching holder, and onBindViewHolder repeats the same tests and casts the holder, so both
 * methods must keep the same order of checks. The articels list and the arrBanners list of
 * prepared AdViews are shared state that callers set from outside. Article rows report taps
 * through the callback interface.
 */
package com.qualafen.activities

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.bradefen.o4o4.R
import com.bradefen.o4o4.callbacks.MainArticelsAdapterCallback
import com.bradefen.o4o4.utils.AppConstants
import com.bradefen.o4o4.utils.AppUtils
import com.qualafen.moudals.api.PostEntity
import com.qualafen.moudals.api.TaboolaEntity
import com.taboola.android.TBLClassicPage
import com.taboola.android.TBLClassicUnit

import java.text.SimpleDateFormat

/**
 * screenWidth sizes the small-row image; tblClassicUnitBottom becomes the itemView of the bottom
 * Taboola row itself, with no layout around it.
 */
class MainArticelsAdapter (val screenWidth:Int,var tblClassicUnitBottom:TBLClassicUnit, var tblClassicUnitMid:TBLClassicUnit?,var tblClassicPage:TBLClassicPage?,var context:Context,private val callbackInterface: MainArticelsAdapterCallback) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    /**
     * View-type ids returned by getItemViewType; Header is not matched in onCreateViewHolder and
     * reaches its layout through the else branch.
     */
    companion object {
        const val ArticelSmall=1;
        const val ArticelBig=2;
        const val Header=3;
        const val Banner=4;
        const val BannerTop=5;
        const val Taboola=6;
        const val TaboolaMid=7;

    }

    /**
     * Rows in display order; each entry is a PostEntity or TaboolaEntity, and an entry of any
     * other class gets the bottom Taboola type and is never bound.
     */
    var articels: List<Any> = ArrayList<Any>()
    /**
     * AdViews for middle banner rows, chosen by the number in a banner post's name; while this
     * list is empty, middle banner slots are left as they are.
     */
    var arrBanners: List<AdView> = ArrayList<AdView>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return when(viewType) {
            ArticelSmall-> {

                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.articel_small, parent, false)
                ArticelSmallViewHolder(itemView)
            }
            ArticelBig-> {
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.articel_big, parent, false)
                ArticelBigViewHolder(itemView)
            }
            Banner-> {
                print("load banner")
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.banner_middle_item, parent, false)
                ArticelMiddleBannerViewHolder(itemView)
            }
            BannerTop-> {
                print("load banner")
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.banner_top_item, parent, false)
                ArticelTopBannerViewHolder(itemView)
            }
            Taboola-> {

                // No layout is inflated: the holder's itemView is the bottom Taboola unit from the
                // constructor, and onBindViewHolder does nothing for this row.
                TaboolaItemViewHolder(tblClassicUnitBottom);
            }
            TaboolaMid-> {
                val itemView =  LayoutInflater.from(parent.context).inflate(R.layout.taboola_banner_mid, parent, false)
                TaboolaMidItemViewHolder(itemView);
            }


           else -> {
               // Header and any unrecognised view type land here and get the category header
               // layout.
               val itemView = LayoutInflater.from(parent.context).inflate(R.layout.articels_header, parent, false)
               ArticelHeaderViewHolder(itemView)
           }
        }

    }

    /**
     * Re-derives the row kind with the same tests as getItemViewType and casts the holder to
     * match; if the two methods ever disagreed, these casts would throw ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (articels[position] is PostEntity) {

            var articelPost =articels[position] as PostEntity
                if(articelPost.type=="category")
                {
                    val articelVieweHoilder = holder as ArticelHeaderViewHolder
                    articelVieweHoilder.bind(articelPost)
                }
                else if(articelPost.type=="bannerTop")
                {
                    print("load banner")
                    val articelVieweHoilder = holder as ArticelTopBannerViewHolder
                    articelVieweHoilder.bind(articelPost,context)
                }
                else if(articelPost.type=="banner")
                {

                    val articelVieweHoilder = holder as ArticelMiddleBannerViewHolder
                    articelVieweHoilder.bind(articelPost,arrBanners)

                }
                else {

                    // isMain true gives the big layout; false or null gives the small one, the
                    // same split as getItemViewType.
                    if (articelPost.isMain == true) {
                        val articelVieweHoilder = holder as ArticelBigViewHolder
                        articelVieweHoilder.bind(articelPost, screenWidth,context)
                    }
                    else
                    {
                        val articelVieweHoilder = holder as ArticelSmallViewHolder
                        articelVieweHoilder.bind(articelPost, screenWidth,context)

                    }
                    // Set on every bind so the listener captures this position's post, not one
                    // from an earlier use of the recycled view; header and banner rows get no
                    // listener.
                    holder.itemView.setOnClickListener {
                        callbackInterface.onArticelClicked(articelPost)
                    }

                }
            }


       else if (articels[position] is TaboolaEntity)
       {
            val taboolaEntity=articels[position] as TaboolaEntity
            // Bottom entries need no bind, since their holder's view already is the bottom unit.
            if(!taboolaEntity.isBottom)
            {
                val articelVieweHoilder = holder as TaboolaMidItemViewHolder
                articelVieweHoilder.bind(taboolaEntity,context)
            }
        }
    }

    /**
     * Counts every entry, banner placeholders and Taboola rows included.
     */
    override fun getItemCount(): Int {

        return  articels.size;
    }

    /**
     * Swaps the backing list by reference; this method sends no change notification to the
     * RecyclerView.
     */
    fun submitList(articelsList: List<Any>)
    {

       articels=articelsList;
    }

    override fun getItemViewType(position: Int): Int {

        if(articels[position] is PostEntity)
        {
        val articel=articels[position] as PostEntity
        // The type string is tested before isMain, so a post of type "banner" with isMain true is
        // still a Banner row, not ArticelBig.
        return  if(articel.type== "category") Header else if(articel.type=="bannerTop") BannerTop else if(articel.type== "banner") Banner else if(articel.isMain== true) ArticelBig else ArticelSmall

        }
        else if(articels[position] is TaboolaEntity)
        {
            return  if( (articels[position] as TaboolaEntity).isBottom) Taboola else TaboolaMid
        }
        return Taboola

    }


    class ViewHolderTaboola(view: View?) : RecyclerView.ViewHolder(view!!) {

    }

    class TaboolaItemViewHolder(var  tblClassicUnitBottom:TBLClassicUnit ) : RecyclerView.ViewHolder(tblClassicUnitBottom) {
    }

    class TaboolaMidItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var taboolaView: LinearLayout=itemView.findViewById(R.id.taboola_lin)
        fun bind(item:TaboolaEntity,context: Context) {
            // Clears the slot before adding this entry's unit, since a recycled holder may still
            // hold the unit of another mid entry.
            taboolaView.removeAllViews()
            taboolaView.addView(item.tblClassicUnit)

        }
    }

    class ArticelSmallViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val articelImage: ImageView= itemView.findViewById(R.id.articel_small_image)
        private val articelTitle: TextView= itemView.findViewById(R.id.articel_small_title)
        private val articelDate: TextView= itemView.findViewById(R.id.articel_small_date)

        fun bind(articelPost: PostEntity,width: Int,context: Context) {

            articelTitle.text = articelPost.title
            // The post date is read as "yyyy-MM-dd HH:mm:ss" and shown with the time first and
            // day/month/year after it; text in another shape makes parse throw ParseException.
            val parser = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

            val newDate = parser.parse(articelPost.date)
             val format = SimpleDateFormat("HH:mm dd/MM/yyyy")

            articelDate.text = format.format(newDate)
            articelImage.setScaleType(ImageView.ScaleType.CENTER_CROP)

            // A null image throws here. With an empty string, the previous Glide image is cleared
            // from this recycled view.
            if(articelPost.image!!.isNotEmpty()) {
                Glide.with(context).load(articelPost.image).placeholder(R.drawable.logo_heb_grey).into(articelImage)
                val imageParams: ViewGroup.LayoutParams = articelImage.layoutParams
                // 35% of the screen width with a 4:5 height, in integer math: a width of 1080
                // gives 378 wide by 302 tall.
                val curWidth = width * 35 / 100
                imageParams.width = curWidth;
                imageParams.height = imageParams.width * 4 / 5;
                articelImage.layoutParams=imageParams;
            } else Glide.with(context).clear(articelImage)
        }
    }

    class ArticelBigViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val articelImage: ImageView= itemView.findViewById(R.id.articel_big_image)
        val articelTitle: TextView= itemView.findViewById(R.id.articel_big_title)
        val articelSubtitle: TextView= itemView.findViewById(R.id.articel_big_subtitle)
        val articelDate: TextView= itemView.findViewById(R.id.articel_big_date)


        fun bind(articelPost: PostEntity, screenWidth: Int, context: Context) {

            articelTitle.text = articelPost.title

            // The body text goes through AppUtils().removeUrl first; null text sets the subtitle
            // to null, which a TextView shows as empty.
            articelSubtitle.text = articelPost.text?.let { AppUtils().removeUrl(it) }
              val parser = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

            val newDate = parser.parse(articelPost.date)
             val format = SimpleDateFormat("HH:mm dd/MM/yyyy")

            articelDate.text = format.format(newDate)
            articelImage.setScaleType(ImageView.ScaleType.CENTER_CROP)
            // Same null and empty image rule as the small row, but no size is set here, so the
            // layout decides the image size.
            if(articelPost.image!!.isNotEmpty()) {
                Glide.with(context).load(articelPost.image).placeholder(R.drawable.logo_heb_grey).into(articelImage)
            } else Glide.with(context).clear(articelImage)
        }
    }

    class ArticelMiddleBannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var banner: RelativeLayout
        init {
            banner = itemView.findViewById(R.id.adMobView);
        }
        fun bind(articelPost: PostEntity,bannersArr:List<AdView>) {

            if( bannersArr.isNotEmpty()) {
                // name must parse as an integer, or toInt throws NumberFormatException; a null
                // name throws on !!.
                val num: Int = articelPost.name!!.toInt()

                val adMobView: AdView
                // The name field holds the banner's number, 1 to 4, shown from index num - 1; "0"
                // shows bannersArr[0].
                if (num - 1 >= 0)
                    adMobView = bannersArr[num - 1]
                else
                    adMobView = bannersArr[num]
                // An AdView can have only one parent, and the same instance from arrBanners may
                // still sit in another holder's slot, so the slot is emptied and the ad detached
                // before it is added here.
                banner.removeAllViews()
                if (adMobView.parent != null) {
                    (adMobView.parent as ViewGroup).removeView(adMobView)
                }
                banner.addView(adMobView);

                // After addView into the RelativeLayout the child's params are RelativeLayout
                // params, so this cast holds; the rule centres the ad in the slot.
                val lp = adMobView.layoutParams as RelativeLayout.LayoutParams
                lp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
                adMobView.setLayoutParams(lp)

                val adRequest = AdRequest.Builder().build()
                // A fresh ad request is sent on every bind, including rebinding the same banner
                // after scrolling back to it.
                adMobView.loadAd(adRequest)
            }
        }
    }

    class ArticelHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val hadearTitle: TextView= itemView.findViewById(R.id.articel_header)


        fun bind(articelPost: PostEntity) {
            // Category headers show the post's name field as their title.
            hadearTitle.text = articelPost.name;
        }
    }

    class ArticelTopBannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var banner: RelativeLayout
        init {
             banner = itemView.findViewById(R.id.adTopMobView);
        }

        fun bind(articelPost: PostEntity,context: Context) {

            // A new AdView is built on every bind, so each rebind of the top slot issues a fresh
            // ad request for the bannersTop unit; the one it replaces is destroyed.
            val adMobView= AdView(context);
            (banner.getChildAt(0) as? AdView)?.destroy()
            banner.removeAllViews()
            if (adMobView.parent != null) {
                (adMobView.parent as ViewGroup).removeView(adMobView)
            }
            // Unit id and size are set before loadAd, because the Mobile Ads SDK needs both on an
            // AdView before it can request an ad.
            adMobView.adUnitId = AppConstants().bannersTop
            adMobView.setAdSize(AdSize.LARGE_BANNER)

            banner.addView(adMobView);

            val lp = adMobView.layoutParams as RelativeLayout.LayoutParams
            lp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
            adMobView.setLayoutParams(lp)

            val adRequest = AdRequest.Builder().build()
            adMobView.loadAd(adRequest)
        }
    }




}
