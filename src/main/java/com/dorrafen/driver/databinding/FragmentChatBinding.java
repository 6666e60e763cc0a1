/*
 * Maps the chat screen layout to typed fields: the message list, the input area with its text
 * field, attachment, emoji and camera icons, header texts with an avatar, an action bar, several
 * progress bars and two dividers. inflate creates the tree from fragment_chat and passes it to
 * bind. bind resolves seventeen children in a fixed order and builds the binding only when none is
 * null. The first missing view is reported by resource name through a NullPointerException.
 * getRoot hands back the top ConstraintLayout so the caller can show it.
 */
package com.dorrafen.driver.databinding;

import app.resources.ResourceIds;
import app.resources.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrafen.driver.view.customview.CircularImageView;

import androidx.viewbinding.ViewBindings;

public final class FragmentChatBinding {
    /**
     * The object bind receives as rootView. It is private and reachable through getRoot.
     */
    private final ConstraintLayout root;

    public final View topDivider;

    public final View bottomDivider;

    public final ImageView attachmentIcon;

    public final ProgressBar sendProgress;

    /**
     * A ConstraintLayout nested inside the root, found by its own ID. It is distinct from root and
     * from footerContainer.
     */
    public final ConstraintLayout inputContainer;

    public final TextView headerTitle;

    public final TextView headerSubtitle;

    public final AppCompatEditText messageInput;

    /**
     * Looked up with ResourceIds.toolbar, not with an ID named after this field. The view carrying
     * that ID must be a ConstraintLayout, or bind throws ClassCastException.
     */
    public final ConstraintLayout footerContainer;

    public final ProgressBar footerProgress;

    public final ImageView footerIcon;

    /**
     * Typed as the project's CircularImageView. The found view is cast to that class, so a plain
     * ImageView under this ID fails at the cast.
     */
    public final CircularImageView avatarImage;

    public final LinearLayout actionBar;

    public final ProgressBar loadingProgress;

    /**
     * The RecyclerView holding the message list. It is the fifteenth lookup, so fourteen views
     * must already be present before it is searched.
     */
    public final RecyclerView messageList;

    public final ImageView emojiIcon;

    public final ImageView cameraIcon;

    private FragmentChatBinding(ConstraintLayout root, View topDivider, View bottomDivider, ImageView
            attachmentIcon, ProgressBar sendProgress, ConstraintLayout inputContainer, TextView headerTitle,
                                TextView headerSubtitle, AppCompatEditText messageInput, ConstraintLayout footerContainer,
                                ProgressBar footerProgress, ImageView footerIcon, CircularImageView avatarImage,
                                LinearLayout actionBar, ProgressBar loadingProgress, RecyclerView messageList,
                                ImageView emojiIcon, ImageView cameraIcon) {
        this.root = root;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.attachmentIcon = attachmentIcon;
        this.sendProgress = sendProgress;
        this.inputContainer = inputContainer;
        this.headerTitle = headerTitle;
        this.headerSubtitle = headerSubtitle;
        this.messageInput = messageInput;
        this.footerContainer = footerContainer;
        this.footerProgress = footerProgress;
        this.footerIcon = footerIcon;
        this.avatarImage = avatarImage;
        this.actionBar = actionBar;
        this.loadingProgress = loadingProgress;
        this.messageList = messageList;
        this.emojiIcon = emojiIcon;
        this.cameraIcon = cameraIcon;
    }

    public static FragmentChatBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                boolean attachToParent) {
        int root = LayoutIds.fragment_chat;
        // Passing false means inflate returns the chat root itself, and the attach step below is
        // done by hand. parent must be non-null when attachToParent is true.
        View rootView = inflater.inflate(root, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    public static FragmentChatBinding bind(View rootView) {
        int id;
        // id always holds the ID of the current lookup. When control falls out of the nested
        // checks, the message is built from it.
        id = ResourceIds.top_divider;
        View topDivider = ViewBindings.findChildViewById(rootView, id);
        if (topDivider != null) {
            id = ResourceIds.bottom_divider;
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider != null) {
                // The attachment icon is resolved from ResourceIds.attachmentIcon, spelled in
                // camel case unlike most IDs here. If it is missing, the two dividers were found
                // but nothing after them was searched.
                id = ResourceIds.attachmentIcon;
                ImageView attachmentIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (attachmentIcon != null) {
                    id = ResourceIds.send_progress;
                    ProgressBar sendProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                    if (sendProgress != null) {
                        id = ResourceIds.input_container;
                        // Checked before the header texts. If input_container is absent,
                        // headerTitle and every later view are never looked up.
                        ConstraintLayout inputContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                        if (inputContainer != null) {
                            id = ResourceIds.header_title;
                            TextView headerTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (headerTitle != null) {
                                id = ResourceIds.header_subtitle;
                                TextView headerSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (headerSubtitle != null) {
                                    id = ResourceIds.message_input;
                                    // The message field is cast to AppCompatEditText. A plain
                                    // EditText under this ID fails the cast before the null check.
                                    AppCompatEditText messageInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView,
                                            id);
                                    if (messageInput != null) {
                                        id = ResourceIds.toolbar;
                                        // This lookup uses ResourceIds.toolbar. If it fails, the
                                        // message names that toolbar ID, not a footer ID.
                                        ConstraintLayout footerContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (footerContainer != null) {
                                            id = ResourceIds.footer_progress;
                                            ProgressBar footerProgress = (ProgressBar) ViewBindings.findChildViewById(rootView,
                                                    id);
                                            if (footerProgress != null) {
                                                id = ResourceIds.footer_icon;
                                                ImageView footerIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                if (footerIcon != null) {
                                                    id = ResourceIds.avatar_image;
                                                    // The avatar is the twelfth lookup. A missing avatar
                                                    // leaves id at ResourceIds.avatar_image when the
                                                    // throw runs.
                                                    CircularImageView avatarImage = (CircularImageView) ViewBindings.findChildViewById(rootView,
                                                            id);
                                                    if (avatarImage != null) {
                                                        id = ResourceIds.action_bar;
                                                        LinearLayout actionBar = (LinearLayout) ViewBindings.findChildViewById(rootView,
                                                                id);
                                                        if (actionBar != null) {
                                                            id = ResourceIds.loading_progress;
                                                            ProgressBar loadingProgress = (ProgressBar) ViewBindings.findChildViewById(rootView,
                                                                    id);
                                                            if (loadingProgress != null) {
                                                                id = ResourceIds.message_list;
                                                                // Three progress bars are resolved along the chain,
                                                                // sendProgress, footerProgress and loadingProgress,
                                                                // and each must be a ProgressBar under its own ID.
                                                                RecyclerView messageList = (RecyclerView) ViewBindings.findChildViewById(rootView,
                                                                        id);
                                                                if (messageList != null) {
                                                                    id = ResourceIds.emoji_icon;
                                                                    ImageView emojiIcon = (ImageView) ViewBindings.findChildViewById(rootView,
                                                                            id);
                                                                    if (emojiIcon != null) {
                                                                        id = ResourceIds.camera_icon;
                                                                        ImageView cameraIcon = (ImageView) ViewBindings.findChildViewById(rootView,
                                                                                id);
                                                                        if (cameraIcon != null) {
                                                                            // Reached only when all seventeen lookups have
                                                                            // succeeded. The cast of rootView requires the
                                                                            // layout's top element to be a ConstraintLayout.
                                                                            return new FragmentChatBinding(
                                                                                    (ConstraintLayout) rootView, topDivider,
                                                                                    bottomDivider, attachmentIcon,
                                                                                    sendProgress, inputContainer, headerTitle,
                                                                                    headerSubtitle, messageInput, footerContainer,
                                                                                    footerProgress, footerIcon, avatarImage,
                                                                                    actionBar, loadingProgress, messageList,
                                                                                    emojiIcon, cameraIcon);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup. Example: if emoji_icon is missing, id equals
        // ResourceIds.emoji_icon, getResourceName returns its full name of the form
        // package:id/emoji_icon, and the exception carries it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static FragmentChatBinding inflate(LayoutInflater inflater) {
        // Overload with no parent. The root is inflated without parent layout params and stays
        // detached until the caller attaches it.
        return inflate(inflater, null, false);
    }

    /**
     * Returns the view produced by inflate, or the one passed to bind, as a ConstraintLayout.
     */
    public ConstraintLayout getRoot() {
        return root;
    }

}
