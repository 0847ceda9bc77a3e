/*
 * Gives typed access to the views of the fragment_user_center layout, so callers use fields
 * instead of searching the view tree. A caller gets an instance in one of two ways: inflate builds
 * the layout through a LayoutInflater and can add it to a parent, while bind wraps a view tree
 * that already exists. Both ways end in bind, which looks up thirty required children by ID in a
 * fixed order and stops at the first one that is absent. Because the private constructor only
 * stores what bind found, every field of a returned instance points to a real view.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.app.view.VipCardView;
import com.ixlatix.client.R;
import com.ixlatix.uicomponents.button.ObButton;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.widget.ObToolbar;
import com.ixlatix.uicomponents.widget.SettingItemView;

/**
 * Implements ViewBinding, so code that only knows the interface can still reach the root through
 * getRoot. Every field is final, so the binding cannot change once it is built.
 */
public final class FragmentUserCenterBinding implements ViewBinding {
    /**
     * The root of the layout, which is either inflated here or handed to bind. It is private and
     * reached only through getRoot, and it has the LinearLayoutCompat type that bind casts to.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    /**
     * Each public view field is set once by the constructor and never reassigned. The fields are
     * declared in the same order that bind searches for them.
     */
    @NonNull
    public final LinearLayout firstLayout;

    @NonNull
    public final LinearLayout secondLayout;

    /**
     * Four ObButton children, numbered in the order bind looks them up.
     */
    @NonNull
    public final ObButton firstButton;

    @NonNull
    public final ObButton secondButton;

    @NonNull
    public final ObButton thirdButton;

    @NonNull
    public final ObButton fourthButton;

    /**
     * A ConstraintLayout Group. Changing its visibility or elevation applies to each view it
     * references, and the layout, not this class, decides which views those are.
     */
    @NonNull
    public final Group group;

    /**
     * Three ImageView children, also numbered by lookup order.
     */
    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final ImageView thirdImage;

    @NonNull
    public final ObToolbar toolbar;

    @NonNull
    public final LinearLayoutCompat compatLayout;

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * Nine SettingItemView children. Their numbers follow the order of the lookups in bind.
     */
    @NonNull
    public final SettingItemView settingItem1;

    @NonNull
    public final SettingItemView settingItem2;

    @NonNull
    public final SettingItemView settingItem3;

    @NonNull
    public final SettingItemView settingItem4;

    @NonNull
    public final SettingItemView settingItem5;

    @NonNull
    public final SettingItemView settingItem6;

    @NonNull
    public final SettingItemView settingItem7;

    @NonNull
    public final SettingItemView settingItem8;

    @NonNull
    public final SettingItemView settingItem9;

    /**
     * Five of the six text fields below are FontTextView, and labelText is a plain TextView. Code
     * that needs FontTextView behaviour on labelText would have to cast it.
     */
    @NonNull
    public final FontTextView titleText;

    @NonNull
    public final FontTextView subtitleText;

    @NonNull
    public final FontTextView priceText;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final FontTextView amountText;

    @NonNull
    public final FontTextView balanceText;

    /**
     * Declared as a plain View, so bind accepts any widget class at this ID. Only a missing view
     * makes that lookup fail.
     */
    @NonNull
    public final View dividerView;

    @NonNull
    public final VipCardView vipCard;

    private FragmentUserCenterBinding(@NonNull LinearLayoutCompat rootView, @NonNull LinearLayout firstLayout,
            @NonNull LinearLayout secondLayout, @NonNull ObButton firstButton, @NonNull ObButton secondButton,
            @NonNull ObButton thirdButton, @NonNull ObButton fourthButton, @NonNull Group group,
            @NonNull ImageView firstImage, @NonNull ImageView secondImage, @NonNull ImageView thirdImage,
            @NonNull ObToolbar toolbar, @NonNull LinearLayoutCompat compatLayout, @NonNull NestedScrollView scrollView,
            @NonNull SettingItemView settingItem1, @NonNull SettingItemView settingItem2,
            @NonNull SettingItemView settingItem3, @NonNull SettingItemView settingItem4,
            @NonNull SettingItemView settingItem5, @NonNull SettingItemView settingItem6,
            @NonNull SettingItemView settingItem7, @NonNull SettingItemView settingItem8,
            @NonNull SettingItemView settingItem9, @NonNull FontTextView titleText,
            @NonNull FontTextView subtitleText, @NonNull FontTextView priceText, @NonNull TextView labelText,
            @NonNull FontTextView amountText, @NonNull FontTextView balanceText, @NonNull View dividerView,
            @NonNull VipCardView vipCard) {
        // Plain assignments with no copying or validation. The binding shares the same view
        // objects as the layout, so a change made through a field shows up on screen.
        this.rootView = rootView;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.group = group;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.toolbar = toolbar;
        this.compatLayout = compatLayout;
        this.scrollView = scrollView;
        this.settingItem1 = settingItem1;
        this.settingItem2 = settingItem2;
        this.settingItem3 = settingItem3;
        this.settingItem4 = settingItem4;
        this.settingItem5 = settingItem5;
        this.settingItem6 = settingItem6;
        this.settingItem7 = settingItem7;
        this.settingItem8 = settingItem8;
        this.settingItem9 = settingItem9;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.labelText = labelText;
        this.amountText = amountText;
        this.balanceText = balanceText;
        this.dividerView = dividerView;
        this.vipCard = vipCard;
    }

    /**
     * Returns the exact object that bind received. The covariant override of ViewBinding.getRoot
     * lets callers use it as a LinearLayoutCompat without a cast.
     */
    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    /**
     * The form with no parent builds the layout detached. Without a parent, the inflater creates
     * no layout params from the root element's layout_ attributes, and the caller must attach the
     * view.
     */
    @NonNull
    public static FragmentUserCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUserCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // False is passed even when attachToParent is true, so the parent is used only to build
        // matching layout params for the root. This keeps the returned view the layout root;
        // passing true would return the parent, and bind would then be searching the wrong tree.
        View root = inflater.inflate(com.ixlatix.client.R.layout.fragment_user_center, parent, false);
        // When attachToParent is true, parent must not be null, because a null parent makes the
        // addView call throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate paths end here, so the required-view checks in bind apply to freshly
        // inflated layouts as well.
        return bind(root);
    }

    /**
     * Searches the descendants of rootView for each required ID and builds the binding only if all
     * thirty are found. Any view that is absent ends the search with an exception.
     */
    @NonNull
    public static FragmentUserCenterBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up. It is set before each lookup, so when a lookup returns
        // null it still names the view that was missing.
        int id;
        // Each nested if continues only when its view was found, so any null falls out of the
        // whole nest and reaches the throw below. The return at the innermost level is the only
        // way out that skips the throw.
        missingId: {
            // Some IDs are written as integer literals and others as R.id constants.
            // findChildViewById treats both the same way, as int resource IDs.
            id = 2131427577;
            // findChildViewById returns null when no descendant has the ID. Its generic result is
            // cast to the declared type on assignment, so a view of an unrelated class at this ID
            // throws ClassCastException instead of counting as missing.
            LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstLayout != null) {
                id = 2131427578;
                LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
                if (secondLayout != null) {
                    id = 2131427649;
                    ObButton firstButton = ViewBindings.findChildViewById(rootView, id);
                    if (firstButton != null) {
                        id = 2131427650;
                        ObButton secondButton = ViewBindings.findChildViewById(rootView, id);
                        if (secondButton != null) {
                            id = 2131427676;
                            ObButton thirdButton = ViewBindings.findChildViewById(rootView, id);
                            if (thirdButton != null) {
                                id = 2131427677;
                                ObButton fourthButton = ViewBindings.findChildViewById(rootView, id);
                                if (fourthButton != null) {
                                    id = 2131428331;
                                    Group group = ViewBindings.findChildViewById(rootView, id);
                                    if (group != null) {
                                        id = 2131428638;
                                        ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
                                        if (firstImage != null) {
                                            id = 2131428763;
                                            ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
                                            if (secondImage != null) {
                                                id = 2131428856;
                                                ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
                                                if (thirdImage != null) {
                                                    // The lookup order decides only which ID the error
                                                    // reports. For example, if the toolbar and all nine
                                                    // setting items are absent, control leaves the nest
                                                    // right after the toolbar lookup, and id still holds
                                                    // the toolbar's ID.
                                                    id = R.id.media_controller_compat_view_tag;
                                                    ObToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                                                    if (toolbar != null) {
                                                        id = R.id.processing_one_txt;
                                                        LinearLayoutCompat compatLayout = ViewBindings.findChildViewById(rootView, id);
                                                        if (compatLayout != null) {
                                                            id = R.id.progress_buy;
                                                            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
                                                            if (scrollView != null) {
                                                                id = R.id.sns_error;
                                                                // The nine setting items are checked one after
                                                                // another. If items 1 to 4 are found and item 5 is
                                                                // not, the exception names item 5's ID, and items 6
                                                                // to 9 are never looked up.
                                                                SettingItemView settingItem1 = ViewBindings.findChildViewById(rootView, id);
                                                                if (settingItem1 != null) {
                                                                    id = R.id.sns_error_bottom_sheet;
                                                                    SettingItemView settingItem2 = ViewBindings.findChildViewById(rootView, id);
                                                                    if (settingItem2 != null) {
                                                                        id = R.id.sns_error_icon;
                                                                        SettingItemView settingItem3 = ViewBindings.findChildViewById(rootView, id);
                                                                        if (settingItem3 != null) {
                                                                            id = R.id.sns_error_subtitle;
                                                                            SettingItemView settingItem4 = ViewBindings.findChildViewById(rootView, id);
                                                                            if (settingItem4 != null) {
                                                                                id = R.id.sns_error_title;
                                                                                SettingItemView settingItem5 = ViewBindings.findChildViewById(rootView, id);
                                                                                if (settingItem5 != null) {
                                                                                    id = R.id.sns_esign_bottom_progress_bar;
                                                                                    SettingItemView settingItem6 = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (settingItem6 != null) {
                                                                                        id = R.id.sns_esign_bottom_sheet;
                                                                                        SettingItemView settingItem7 = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (settingItem7 != null) {
                                                                                            id = R.id.sns_example;
                                                                                            SettingItemView settingItem8 = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (settingItem8 != null) {
                                                                                                id = R.id.sns_face_view;
                                                                                                SettingItemView settingItem9 = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (settingItem9 != null) {
                                                                                                    id = R.id.tag_transition_group;
                                                                                                    FontTextView titleText = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (titleText != null) {
                                                                                                        id = R.id.tv_estimated_quantity_value;
                                                                                                        FontTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (subtitleText != null) {
                                                                                                            id = 2131431214;
                                                                                                            // Text fields are found by the same ID search as the
                                                                                                            // other views. The declared type only takes effect
                                                                                                            // in the cast on assignment, which is why labelText
                                                                                                            // below can be a TextView while its neighbours are
                                                                                                            // FontTextView.
                                                                                                            FontTextView priceText = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (priceText != null) {
                                                                                                                id = 2131431215;
                                                                                                                TextView labelText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (labelText != null) {
                                                                                                                    id = 2131431405;
                                                                                                                    FontTextView amountText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (amountText != null) {
                                                                                                                        id = 2131431421;
                                                                                                                        FontTextView balanceText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (balanceText != null) {
                                                                                                                            id = R.id.tv_tip_label_1;
                                                                                                                            View dividerView = ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (dividerView != null) {
                                                                                                                                id = R.id.tv_tips_content;
                                                                                                                                VipCardView vipCard = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (vipCard != null) {
                                                                                                                                    // Reached only when all thirty lookups returned
                                                                                                                                    // non-null. The cast of rootView is checked only
                                                                                                                                    // here, so a root that is not a LinearLayoutCompat
                                                                                                                                    // throws ClassCastException after the full search
                                                                                                                                    // has succeeded.
                                                                                                                                    return new FragmentUserCenterBinding((LinearLayoutCompat) rootView,
                                                                                                                                            firstLayout, secondLayout, firstButton, secondButton, thirdButton, fourthButton,
                                                                                                                                            group, firstImage, secondImage, thirdImage, toolbar, compatLayout, scrollView,
                                                                                                                                            settingItem1, settingItem2, settingItem3, settingItem4, settingItem5, settingItem6,
                                                                                                                                            settingItem7, settingItem8, settingItem9, titleText, subtitleText, priceText,
                                                                                                                                            labelText, amountText, balanceText, dividerView, vipCard);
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
        // Reached whenever any lookup returned null. getResourceName turns id into its
        // package:type/name form so the message names the missing view; an ID that is not in the
        // resources makes getResourceName throw Resources.NotFoundException instead.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
