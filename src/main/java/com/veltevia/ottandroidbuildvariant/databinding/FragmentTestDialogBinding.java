/*
 * Gives typed, non-null access to the views of a test dialog layout: fifteen buttons and a console
 * text view. inflate creates the tree and delegates to bind, which resolves the sixteen child ids
 * one after another. It either builds the binding or throws a NullPointerException naming the
 * first id it could not find. Every field is set once by the constructor, and the binding keeps no
 * other state.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevia.bioscope.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentTestDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonA;

  @NonNull
  public final MaterialButton buttonAA;

  @NonNull
  public final MaterialButton buttonB;

  @NonNull
  public final MaterialButton buttonBB;

  @NonNull
  public final MaterialButton buttonC;

  @NonNull
  public final MaterialButton buttonCC;

  @NonNull
  public final MaterialButton buttonX;

  @NonNull
  public final MaterialButton buttonXC;

  @NonNull
  public final MaterialButton buttonXX;

  @NonNull
  public final MaterialButton buttonY;

  @NonNull
  public final MaterialButton buttonYC;

  @NonNull
  public final MaterialButton buttonYY;

  @NonNull
  public final MaterialButton buttonZ;

  @NonNull
  public final MaterialButton buttonZC;

  @NonNull
  public final MaterialButton buttonZZ;

  @NonNull
  public final TextView consoleText;

  /**
   * Fifteen parameters share the MaterialButton type, so the call in bind must list them in
   * exactly this order; a swap compiles and silently attaches a field to the wrong button.
   */
  public FragmentTestDialogBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonA, @NonNull MaterialButton buttonAA,
      @NonNull MaterialButton buttonB, @NonNull MaterialButton buttonBB,
      @NonNull MaterialButton buttonC, @NonNull MaterialButton buttonCC,
      @NonNull MaterialButton buttonX, @NonNull MaterialButton buttonXC,
      @NonNull MaterialButton buttonXX, @NonNull MaterialButton buttonY,
      @NonNull MaterialButton buttonYC, @NonNull MaterialButton buttonYY,
      @NonNull MaterialButton buttonZ, @NonNull MaterialButton buttonZC,
      @NonNull MaterialButton buttonZZ, @NonNull TextView consoleText) {
    this.rootView = rootView;
    this.buttonA = buttonA;
    this.buttonAA = buttonAA;
    this.buttonB = buttonB;
    this.buttonBB = buttonBB;
    this.buttonC = buttonC;
    this.buttonCC = buttonCC;
    this.buttonX = buttonX;
    this.buttonXC = buttonXC;
    this.buttonXX = buttonXX;
    this.buttonY = buttonY;
    this.buttonYC = buttonYC;
    this.buttonYY = buttonYY;
    this.buttonZ = buttonZ;
    this.buttonZC = buttonZC;
    this.buttonZZ = buttonZZ;
    this.consoleText = consoleText;
  }

  /**
   * Returns the narrower LinearLayout type, which the ViewBinding interface allows as a covariant
   * override.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTestDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root, not the parent, and bind
    // receives the view that holds every button.
    View root = inflater.inflate(R.layout.fragment_test_dialog, parent, false);
    // When attaching, parent must be non-null, since it is used without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTestDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id to report it.
    int id;
    missingId: {
      id = R.id.btA;
      // The button type is inferred from the assignment, so a widget of another type under this id
      // throws ClassCastException here rather than reaching the missing-view report.
      MaterialButton buttonA = ViewBindings.findChildViewById(rootView, id);
      if (buttonA == null) {
        break missingId;
      }

      id = R.id.btAA;
      MaterialButton buttonAA = ViewBindings.findChildViewById(rootView, id);
      if (buttonAA == null) {
        break missingId;
      }

      id = R.id.btB;
      MaterialButton buttonB = ViewBindings.findChildViewById(rootView, id);
      if (buttonB == null) {
        break missingId;
      }

      id = R.id.btBB;
      MaterialButton buttonBB = ViewBindings.findChildViewById(rootView, id);
      if (buttonBB == null) {
        break missingId;
      }

      id = R.id.btC;
      MaterialButton buttonC = ViewBindings.findChildViewById(rootView, id);
      if (buttonC == null) {
        break missingId;
      }

      id = R.id.btCC;
      MaterialButton buttonCC = ViewBindings.findChildViewById(rootView, id);
      if (buttonCC == null) {
        break missingId;
      }

      id = R.id.btX;
      MaterialButton buttonX = ViewBindings.findChildViewById(rootView, id);
      if (buttonX == null) {
        break missingId;
      }

      // Lookups run in the order A, AA, B, BB, C, CC, X, XC, XX and so on; that order decides
      // which id is reported when several are missing, for example btB ahead of btZZ.
      id = R.id.btXC;
      MaterialButton buttonXC = ViewBindings.findChildViewById(rootView, id);
      if (buttonXC == null) {
        break missingId;
      }

      id = R.id.btXX;
      MaterialButton buttonXX = ViewBindings.findChildViewById(rootView, id);
      if (buttonXX == null) {
        break missingId;
      }

      id = R.id.btY;
      MaterialButton buttonY = ViewBindings.findChildViewById(rootView, id);
      if (buttonY == null) {
        break missingId;
      }

      id = R.id.btYC;
      MaterialButton buttonYC = ViewBindings.findChildViewById(rootView, id);
      if (buttonYC == null) {
        break missingId;
      }

      id = R.id.btYY;
      MaterialButton buttonYY = ViewBindings.findChildViewById(rootView, id);
      if (buttonYY == null) {
        break missingId;
      }

      id = R.id.btZ;
      MaterialButton buttonZ = ViewBindings.findChildViewById(rootView, id);
      if (buttonZ == null) {
        break missingId;
      }

      id = R.id.btZC;
      MaterialButton buttonZC = ViewBindings.findChildViewById(rootView, id);
      if (buttonZC == null) {
        break missingId;
      }

      id = R.id.btZZ;
      MaterialButton buttonZZ = ViewBindings.findChildViewById(rootView, id);
      if (buttonZZ == null) {
        break missingId;
      }

      // tvConsole is looked up last, so a layout lacking both it and btA reports btA.
      id = R.id.tvConsole;
      TextView consoleText = ViewBindings.findChildViewById(rootView, id);
      if (consoleText == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; bind only searched beneath rootView, so the root's own
      // type is first checked here.
      return new FragmentTestDialogBinding((LinearLayout) rootView, buttonA, buttonAA, buttonB,
          buttonBB, buttonC, buttonCC, buttonX, buttonXC, buttonXX, buttonY, buttonYC, buttonYY,
          buttonZ, buttonZC, buttonZZ, consoleText);
    }
    // getResourceName gives the full package:type/entry name of the failing id, which the message
    // then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
