/*
 * Gives typed access to the activity_splash_screen layout: a ConstraintLayout root and its logo
 * image. bind needs the root to be a ConstraintLayout and needs one child, logo_splash. The main,
 * menu and web view bindings call it for their splash_loaded views.
 */
package com.bradefen.o4o4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradefen.o4o4.R;

public final class ActivitySplashScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout activitySplash;

  @NonNull
  public final ImageView logoSplash;

  private ActivitySplashScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activitySplash, @NonNull ImageView logoSplash) {
    this.rootView = rootView;
    this.activitySplash = activitySplash;
    this.logoSplash = logoSplash;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashScreenBinding bind(@NonNull View rootView) {
    // The cast runs before the lookup, so a wrong root type throws ClassCastException before any
    // missing-view check. activitySplash and rootView then hold the same object.
    ConstraintLayout activitySplash = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.logo_splash;
      ImageView logoSplash = ViewBindings.findChildViewById(rootView, id);
      if (logoSplash == null) {
        break missingId;
      }

      return new ActivitySplashScreenBinding((ConstraintLayout) rootView, activitySplash, logoSplash
          );
    }
    // This line is reached only when logo_splash is missing, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
