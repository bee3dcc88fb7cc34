/*
 * Wraps the news_view layout in typed fields. inflate builds the view tree and passes it to bind,
 * which finds the plus icon, the scroll view and the row inside it by id and throws if any is
 * absent, so every field of an instance is non-null.
 */
package com.bradefen.o4o4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradefen.o4o4.R;

/**
 * Binding for the news_view layout: the ticker row and its "+" button.
 */
public final class NewsViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final HorizontalScrollView scrollHsv;

  @NonNull
  public final LinearLayout scrollLl;

  private NewsViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPlus,
      @NonNull HorizontalScrollView scrollHsv, @NonNull LinearLayout scrollLl) {
    this.rootView = rootView;
    this.ivPlus = ivPlus;
    this.scrollHsv = scrollHsv;
    this.scrollLl = scrollLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and only then added, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.news_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it is tried, so a failed one breaks out of this block with id
    // still naming the missing view, and the message below reports it by resource name.
    missingId: {
      id = R.id.iv_plus;
      ImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.scroll_hsv;
      HorizontalScrollView scrollHsv = ViewBindings.findChildViewById(rootView, id);
      if (scrollHsv == null) {
        break missingId;
      }

      id = R.id.scroll_ll;
      LinearLayout scrollLl = ViewBindings.findChildViewById(rootView, id);
      if (scrollLl == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new NewsViewBinding((LinearLayout) rootView, ivPlus, scrollHsv, scrollLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
