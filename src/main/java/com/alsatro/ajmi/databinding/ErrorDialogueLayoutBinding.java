/*
 * Wraps the error dialogue layout so callers get typed, non-null references to its RelativeLayout
 * root and four child views without calling findViewById themselves. Either inflate overload
 * builds the view tree and passes it to bind. bind can also be called on a tree that already
 * exists; it resolves every child by id and only then calls the private constructor. A missing
 * child stops construction with a NullPointerException naming that id, so no binding is ever
 * partly filled.
 */
package com.alsatro.ajmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsatro.ajmi.R;

public final class ErrorDialogueLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final LinearLayout deletAlert;

  @NonNull
  public final TextView retry;

  @NonNull
  public final TextView textError;

  /**
   * Private so that instances come only from bind, which has already checked that each argument is
   * non-null.
   */
  private ErrorDialogueLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancel,
      @NonNull LinearLayout deletAlert, @NonNull TextView retry, @NonNull TextView textError) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.deletAlert = deletAlert;
    this.retry = retry;
    this.textError = textError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorDialogueLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorDialogueLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent is used only to generate layout params and the
    // inflater returns the layout's own root. Adding to the parent happens below, and a true flag
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.error_dialogue_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorDialogueLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.delet_alert;
      LinearLayout deletAlert = ViewBindings.findChildViewById(rootView, id);
      if (deletAlert == null) {
        break missingId;
      }

      id = R.id.retry;
      TextView retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      id = R.id.text_error;
      TextView textError = ViewBindings.findChildViewById(rootView, id);
      if (textError == null) {
        break missingId;
      }

      return new ErrorDialogueLayoutBinding((RelativeLayout) rootView, cancel, deletAlert, retry,
          textError);
    }
    // id still holds the constant of the lookup that failed, and getResourceName turns it into
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
