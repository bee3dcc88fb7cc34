/*
 * Gives typed access to the appbar layout, whose root is a Toolbar holding a logo image. The main,
 * menu and web view bindings call bind on their nested app bar views, and bind requires one child,
 * logo.
 */
package com.bradefen.o4o4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradefen.o4o4.R;

public final class AppbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Toolbar appToolBar;

  @NonNull
  public final ImageView logo;

  private AppbarBinding(@NonNull Toolbar rootView, @NonNull Toolbar appToolBar,
      @NonNull ImageView logo) {
    this.rootView = rootView;
    this.appToolBar = appToolBar;
    this.logo = logo;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static AppbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.appbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppbarBinding bind(@NonNull View rootView) {
    // The cast comes before the lookup, so a root that is not a Toolbar fails with
    // ClassCastException. After that, appToolBar and getRoot() return the same object.
    Toolbar appToolBar = (Toolbar) rootView;

    int id;
    missingId: {
      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      return new AppbarBinding((Toolbar) rootView, appToolBar, logo);
    }
    // Only the logo lookup can break out, so the message always names R.id.logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
