/*
 * Gives typed, non-null access to the views of the activity_main layout. Both inflate methods end
 * in bind, which looks up six required children in a fixed order and builds the binding only when
 * all of them are found. The app bar, news and splash children are wrapped by their own bind
 * methods, which can fail on their own required children. A missing child stops binding with a
 * NullPointerException that names it.
 */
package com.bradefen.o4o4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.bradefen.o4o4.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppbarBinding appBar;

  @NonNull
  public final SwipeRefreshLayout itemsswipetorefresh;

  @NonNull
  public final NewsViewBinding news;

  @NonNull
  public final AdManagerAdView publisherAdView;

  @NonNull
  public final RecyclerView recyclerViewArticles;

  @NonNull
  public final ActivitySplashScreenBinding splashLoaded;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull AppbarBinding appBar,
      @NonNull SwipeRefreshLayout itemsswipetorefresh, @NonNull NewsViewBinding news,
      @NonNull AdManagerAdView publisherAdView, @NonNull RecyclerView recyclerViewArticles,
      @NonNull ActivitySplashScreenBinding splashLoaded) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.itemsswipetorefresh = itemsswipetorefresh;
    this.news = news;
    this.publisherAdView = publisherAdView;
    this.recyclerViewArticles = recyclerViewArticles;
    this.splashLoaded = splashLoaded;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters. Attaching
    // happens separately below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out leaves it naming the first missing view. For
    // example, a layout without the news view breaks at that check with id equal to R.id.news, and
    // the message ends with that id's full resource name, of the form package:id/news.
    missingId: {
      id = R.id.appBar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      AppbarBinding binding_appBar = AppbarBinding.bind(appBar);

      id = R.id.itemsswipetorefresh;
      SwipeRefreshLayout itemsswipetorefresh = ViewBindings.findChildViewById(rootView, id);
      if (itemsswipetorefresh == null) {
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

      // The root is cast only after every child is found, so a root that is not a LinearLayout
      // fails here with ClassCastException.
      return new ActivityMainBinding((LinearLayout) rootView, binding_appBar, itemsswipetorefresh,
          binding_news, publisherAdView, recyclerViewArticles, binding_splashLoaded);
    }
    // Throws rather than returning null, so callers never get a partly built binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
