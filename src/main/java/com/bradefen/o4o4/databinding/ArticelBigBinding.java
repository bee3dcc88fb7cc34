/*
 * Gives typed, non-null access to the views of the articel_big layout: a CardView root holding
 * date, image, subtitle and title views and a LinearLayout container. Both inflate methods end in
 * bind. bind checks the five children in a fixed order and builds the binding only when all of
 * them are found. Otherwise it throws a NullPointerException naming the first missing one.
 */
package com.bradefen.o4o4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradefen.o4o4.R;

public final class ArticelBigBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView articelBigDate;

  @NonNull
  public final ImageView articelBigImage;

  @NonNull
  public final TextView articelBigSubtitle;

  @NonNull
  public final TextView articelBigTitle;

  @NonNull
  public final LinearLayout containerArticel;

  private ArticelBigBinding(@NonNull CardView rootView, @NonNull TextView articelBigDate,
      @NonNull ImageView articelBigImage, @NonNull TextView articelBigSubtitle,
      @NonNull TextView articelBigTitle, @NonNull LinearLayout containerArticel) {
    this.rootView = rootView;
    this.articelBigDate = articelBigDate;
    this.articelBigImage = articelBigImage;
    this.articelBigSubtitle = articelBigSubtitle;
    this.articelBigTitle = articelBigTitle;
    this.containerArticel = containerArticel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticelBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticelBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build matching layout parameters. Attaching is done below,
    // so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.articel_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticelBigBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the first missing child. The checks
    // run date, image, subtitle, title, container, so a layout missing both subtitle and container
    // reports R.id.articel_big_subtitle.
    missingId: {
      id = R.id.articel_big_date;
      TextView articelBigDate = ViewBindings.findChildViewById(rootView, id);
      if (articelBigDate == null) {
        break missingId;
      }

      id = R.id.articel_big_image;
      ImageView articelBigImage = ViewBindings.findChildViewById(rootView, id);
      if (articelBigImage == null) {
        break missingId;
      }

      id = R.id.articel_big_subtitle;
      TextView articelBigSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (articelBigSubtitle == null) {
        break missingId;
      }

      id = R.id.articel_big_title;
      TextView articelBigTitle = ViewBindings.findChildViewById(rootView, id);
      if (articelBigTitle == null) {
        break missingId;
      }

      id = R.id.container_articel;
      LinearLayout containerArticel = ViewBindings.findChildViewById(rootView, id);
      if (containerArticel == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a root that is not a CardView
      // throws ClassCastException here instead of the missing-view error.
      return new ArticelBigBinding((CardView) rootView, articelBigDate, articelBigImage,
          articelBigSubtitle, articelBigTitle, containerArticel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
