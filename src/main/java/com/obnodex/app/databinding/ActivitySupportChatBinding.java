/*
 * Binds the support chat layout to its LinearLayout root and eight children: a message EditText, a
 * RecyclerView for the conversation, three text views, and the attach, back and send controls.
 * Both inflate overloads lead to bind, which finds each child once in field order and throws,
 * naming the first absent id. Only references are held; sending messages, filling the list and
 * handling input belong to the caller.
 */
package com.obnodex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnodex.app.R;

/**
 * Binding for R.layout.activity_support_chat. The support chat screen.
 */
public final class ActivitySupportChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound as an ImageView rather than a button; bind only requires the id to hold an ImageView or
   * a subclass of it.
   */
  @NonNull
  public final ImageView btnAttach;

  @NonNull
  public final EditText etChat;

  /**
   * llBack and llSendMessage are LinearLayouts, so any click listener the caller adds goes on
   * these layouts directly.
   */
  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llSendMessage;

  /**
   * The RecyclerView gets no adapter or layout manager from this class.
   */
  @NonNull
  public final RecyclerView rvChatSupport;

  @NonNull
  public final TextView tvChatAgentName;

  @NonNull
  public final TextView tvEndChat;

  @NonNull
  public final TextView tvProfileName;

  /**
   * Reached only from bind, which passes nine non-null views, root first.
   */
  private ActivitySupportChatBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnAttach,
      @NonNull EditText etChat, @NonNull LinearLayout llBack, @NonNull LinearLayout llSendMessage,
      @NonNull RecyclerView rvChatSupport, @NonNull TextView tvChatAgentName,
      @NonNull TextView tvEndChat, @NonNull TextView tvProfileName) {
    this.rootView = rootView;
    this.btnAttach = btnAttach;
    this.etChat = etChat;
    this.llBack = llBack;
    this.llSendMessage = llSendMessage;
    this.rvChatSupport = rvChatSupport;
    this.tvChatAgentName = tvChatAgentName;
    this.tvEndChat = tvEndChat;
    this.tvProfileName = tvProfileName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySupportChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupportChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; parent only shapes the layout params, and addView below
    // attaches the root on request.
    View root = inflater.inflate(R.layout.activity_support_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupportChatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnAttach;
      ImageView btnAttach = ViewBindings.findChildViewById(rootView, id);
      if (btnAttach == null) {
        break missingId;
      }

      id = R.id.etChat;
      EditText etChat = ViewBindings.findChildViewById(rootView, id);
      if (etChat == null) {
        break missingId;
      }

      // A missing btnAttach or etChat stops bind before llBack is ever looked up.
      id = R.id.llBack;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.llSendMessage;
      LinearLayout llSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (llSendMessage == null) {
        break missingId;
      }

      id = R.id.rvChatSupport;
      RecyclerView rvChatSupport = ViewBindings.findChildViewById(rootView, id);
      if (rvChatSupport == null) {
        break missingId;
      }

      id = R.id.tvChatAgentName;
      TextView tvChatAgentName = ViewBindings.findChildViewById(rootView, id);
      if (tvChatAgentName == null) {
        break missingId;
      }

      id = R.id.tvEndChat;
      TextView tvEndChat = ViewBindings.findChildViewById(rootView, id);
      if (tvEndChat == null) {
        break missingId;
      }

      id = R.id.tvProfileName;
      TextView tvProfileName = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ActivitySupportChatBinding((LinearLayout) rootView, btnAttach, etChat, llBack,
          llSendMessage, rvChatSupport, tvChatAgentName, tvEndChat, tvProfileName);
    }
    // With etChat present but llSendMessage missing, id holds R.id.llSendMessage, and its resource
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
