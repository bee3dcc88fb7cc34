/*
 * Gives typed, non-null access to the views of the activity_menu layout, whose root is a
 * DrawerLayout. Both inflate methods end in bind, which checks seven required children in a fixed
 * order and builds the binding only when all of them are present. The app bar, news and splash
 * children are wrapped by their own bind methods. The root is exposed twice, through getRoot() and
 * through drawerLayout, and both hold the same object.
 */
package com.bradefen.o4o4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.bradefen.o4o4.R;

public final class ActivityMenuBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppbarBinding appBar;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final SwipeRefreshLayout itemsswipetorefresh;

  @NonNull
  public final RecyclerView menuList;

  @NonNull
  public final NewsViewBinding news;

  @NonNull
  public final AdManagerAdView publisherAdView;

  @NonNull
  public final RecyclerView recyclerViewArticles;

  @NonNull
  public final ActivitySplashScreenBinding splashLoaded;

  private ActivityMenuBinding(@NonNull DrawerLayout rootView, @NonNull AppbarBinding appBar,
      @NonNull DrawerLayout drawerLayout, @NonNull SwipeRefreshLayout itemsswipetorefresh,
      @NonNull RecyclerView menuList, @NonNull NewsViewBinding news,
      @NonNull AdManagerAdView publisherAdView, @NonNull RecyclerView recyclerViewArticles,
      @NonNull ActivitySplashScreenBinding splashLoaded) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.drawerLayout = drawerLayout;
    this.itemsswipetorefresh = itemsswipetorefresh;
    this.menuList = menuList;
    this.news = news;
    this.publisherAdView = publisherAdView;
    this.recyclerViewArticles = recyclerViewArticles;
    this.splashLoaded = splashLoaded;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build matching layout parameters. Attaching is done below,
    // so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenuBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its resource id to id first, so a break leaves id naming the first
    // missing view. For example, a layout lacking menu_list but also lacking news breaks at
    // menu_list, because menu_list is checked earlier, and the message names R.id.menu_list.
    missingId: {
      id = R.id.appBar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The nested bind runs before the remaining children are checked. A logo missing inside the
      // app bar is therefore reported by AppbarBinding.bind, with its own id, and not here.
      AppbarBinding binding_appBar = AppbarBinding.bind(appBar);

      // The root is cast before the remaining lookups, so a root that is not a DrawerLayout fails
      // here with ClassCastException even when every later child exists.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.itemsswipetorefresh;
      SwipeRefreshLayout itemsswipetorefresh = ViewBindings.findChildViewById(rootView, id);
      if (itemsswipetorefresh == null) {
        break missingId;
      }

      id = R.id.menu_list;
      RecyclerView menuList = ViewBindings.findChildViewById(rootView, id);
      if (menuList == null) {
        break missingId;
      }

      id = R.id.news;
      View news = ViewBindings.findChildViewById(rootView, id);
      if (news == null) {
        break missingId;
      }
      NewsViewBinding binding_news = NewsViewBinding.bind(news);

      id = R.id.publisherAdView;
      AdManagerAdView publisherAdView = ViewBindings.findChildViewById(rootView, id);
      if (publisherAdView == null) {
        break missingId;
      }

      id = R.id.recycler_view_articles;
      RecyclerView recyclerViewArticles = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewArticles == null) {
        break missingId;
      }

      id = R.id.splash_loaded;
      View splashLoaded = ViewBindings.findChildViewById(rootView, id);
      if (splashLoaded == null) {
        break missingId;
      }
      ActivitySplashScreenBinding binding_splashLoaded = ActivitySplashScreenBinding.bind(splashLoaded);

      return new ActivityMenuBinding((DrawerLayout) rootView, binding_appBar, drawerLayout,
          itemsswipetorefresh, menuList, binding_news, publisherAdView, recyclerViewArticles,
          binding_splashLoaded);
    }
    // Throws instead of returning null, so no caller receives a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
