/*
 * Gives typed, non-null access to the views of the activity_web_view layout under a RelativeLayout
 * root. That layout holds a nested app bar binding, a progress bar, a nested splash binding and
 * the web view. Both inflate methods end in bind, which checks these four children in a fixed
 * order and builds the binding only once all of them are found.
 */
package com.bradefen.o4o4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradefen.o4o4.R;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppbarBinding appToolBar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ActivitySplashScreenBinding splashLoaded;

  @NonNull
  public final WebView webview;

  private ActivityWebViewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppbarBinding appToolBar, @NonNull ProgressBar progressBar,
      @NonNull ActivitySplashScreenBinding splashLoaded, @NonNull WebView webview) {
    this.rootView = rootView;
    this.appToolBar = appToolBar;
    this.progressBar = progressBar;
    this.splashLoaded = splashLoaded;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout parameters, and attaching is done separately. Passing
    // attachToParent true requires a non-null parent, or addView fails.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it naming the first missing child. The
    // order is appToolBar, progressBar, splash_loaded, webview, so a layout missing both
    // progressBar and webview reports R.id.progressBar.
    missingId: {
      id = R.id.appToolBar;
      View appToolBar = ViewBindings.findChildViewById(rootView, id);
      if (appToolBar == null) {
        break missingId;
      }
      AppbarBinding binding_appToolBar = AppbarBinding.bind(appToolBar);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.splash_loaded;
      View splashLoaded = ViewBindings.findChildViewById(rootView, id);
      if (splashLoaded == null) {
        break missingId;
      }
      ActivitySplashScreenBinding binding_splashLoaded = ActivitySplashScreenBinding.bind(splashLoaded);

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The root is cast only after all four children are found, so a non-RelativeLayout root
      // fails here with ClassCastException.
      return new ActivityWebViewBinding((RelativeLayout) rootView, binding_appToolBar, progressBar,
          binding_splashLoaded, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
