/*
 * Gives typed, non-null access to the articel_small layout: a LinearLayout root holding date,
 * image and title views. Both inflate methods end in bind, which requires all three children and
 * builds the binding only when all of them are found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradefen.o4o4.R;

public final class ArticelSmallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView articelSmallDate;

  @NonNull
  public final ImageView articelSmallImage;

  @NonNull
  public final TextView articelSmallTitle;

  private ArticelSmallBinding(@NonNull LinearLayout rootView, @NonNull TextView articelSmallDate,
      @NonNull ImageView articelSmallImage, @NonNull TextView articelSmallTitle) {
    this.rootView = rootView;
    this.articelSmallDate = articelSmallDate;
    this.articelSmallImage = articelSmallImage;
    this.articelSmallTitle = articelSmallTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticelSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticelSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters, and attaching is done separately. Passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.articel_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticelSmallBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id of the view being looked up, so a break leaves it on the first missing one.
    // The checks run date, image, title, so a layout lacking both image and title reports
    // R.id.articel_small_image.
    missingId: {
      id = R.id.articel_small_date;
      TextView articelSmallDate = ViewBindings.findChildViewById(rootView, id);
      if (articelSmallDate == null) {
        break missingId;
      }

      id = R.id.articel_small_image;
      ImageView articelSmallImage = ViewBindings.findChildViewById(rootView, id);
      if (articelSmallImage == null) {
        break missingId;
      }

      id = R.id.articel_small_title;
      TextView articelSmallTitle = ViewBindings.findChildViewById(rootView, id);
      if (articelSmallTitle == null) {
        break missingId;
      }

      // The root is cast after all lookups succeed, so a non-LinearLayout root fails here with
      // ClassCastException.
      return new ArticelSmallBinding((LinearLayout) rootView, articelSmallDate, articelSmallImage,
          articelSmallTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
