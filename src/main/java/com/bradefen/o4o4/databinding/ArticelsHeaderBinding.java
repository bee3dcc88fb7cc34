/*
 * Gives typed access to the articels_header layout: a ConstraintLayout root with one TextView,
 * articel_header. bind requires that child and otherwise throws a NullPointerException naming it.
 */
package com.bradefen.o4o4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradefen.o4o4.R;

public final class ArticelsHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView articelHeader;

  private ArticelsHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView articelHeader) {
    this.rootView = rootView;
    this.articelHeader = articelHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticelsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticelsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters, and attaching is done below. A true
    // attachToParent therefore needs a non-null parent, or addView fails.
    View root = inflater.inflate(R.layout.articels_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticelsHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.articel_header;
      TextView articelHeader = ViewBindings.findChildViewById(rootView, id);
      if (articelHeader == null) {
        break missingId;
      }

      // The cast happens only after the lookup succeeds, so a missing header is reported before a
      // wrong root type would throw ClassCastException.
      return new ArticelsHeaderBinding((ConstraintLayout) rootView, articelHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
