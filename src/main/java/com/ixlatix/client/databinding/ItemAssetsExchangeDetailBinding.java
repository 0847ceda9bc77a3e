/*
 * Binds the item_assets_exchange_detail layout, a ConstraintLayout with two Barrier helpers and
 * seven FontTextView children, to typed fields. inflate builds the layout and passes it to bind.
 * bind looks up the nine children in a fixed order and throws for the first one that is absent, so
 * a returned instance never holds a null field.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

import com.ixlatix.uicomponents.text.FontTextView;

public final class ItemAssetsExchangeDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Barriers are ConstraintLayout helpers that place themselves at the outer edge of the views
     * they reference. They are bound so code can reach them, but they draw nothing themselves.
     */
    @NonNull
    public final Barrier barrierStart;

    @NonNull
    public final Barrier barrierEnd;

    /**
     * Seven FontTextView children, numbered by the order bind looks them up.
     */
    @NonNull
    public final FontTextView firstText;

    @NonNull
    public final FontTextView secondText;

    @NonNull
    public final FontTextView thirdText;

    @NonNull
    public final FontTextView fourthText;

    @NonNull
    public final FontTextView fifthText;

    @NonNull
    public final FontTextView sixthText;

    @NonNull
    public final FontTextView seventhText;

    /**
     * Private, so instances are built only by bind after each argument has been found.
     */
    private ItemAssetsExchangeDetailBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrierStart,
            @NonNull Barrier barrierEnd, @NonNull FontTextView firstText, @NonNull FontTextView secondText,
            @NonNull FontTextView thirdText, @NonNull FontTextView fourthText, @NonNull FontTextView fifthText,
            @NonNull FontTextView sixthText, @NonNull FontTextView seventhText) {
        this.rootView = rootView;
        this.barrierStart = barrierStart;
        this.barrierEnd = barrierEnd;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAssetsExchangeDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAssetsExchangeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // False is passed so the parent only supplies layout params and the returned view stays
        // the ConstraintLayout root that bind expects. Attaching happens in the next step.
        View root = inflater.inflate(com.ixlatix.client.R.layout.item_assets_exchange_detail, parent, false);
        // With attachToParent true and a null parent, addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAssetsExchangeDetailBinding bind(@NonNull View rootView) {
        int id;
        // Any null lookup leaves this labelled block and reaches the throw. The ID reported is the
        // one set just before the failed lookup, such as barrierEnd's ID when only the second
        // barrier is missing.
        missingId: {
            id = 2131427549;
            Barrier barrierStart = ViewBindings.findChildViewById(rootView, id);
            if (barrierStart != null) {
                id = 2131427550;
                Barrier barrierEnd = ViewBindings.findChildViewById(rootView, id);
                if (barrierEnd != null) {
                    id = R.id.tv_address;
                    FontTextView firstText = ViewBindings.findChildViewById(rootView, id);
                    if (firstText != null) {
                        id = R.id.tv_coin_liquidity;
                        FontTextView secondText = ViewBindings.findChildViewById(rootView, id);
                        if (secondText != null) {
                            id = R.id.tv_coin_name;
                            FontTextView thirdText = ViewBindings.findChildViewById(rootView, id);
                            if (thirdText != null) {
                                id = R.id.tv_confirm_password_hint;
                                FontTextView fourthText = ViewBindings.findChildViewById(rootView, id);
                                if (fourthText != null) {
                                    id = R.id.tv_cont_coin;
                                    FontTextView fifthText = ViewBindings.findChildViewById(rootView, id);
                                    if (fifthText != null) {
                                        id = R.id.tv_content1;
                                        FontTextView sixthText = ViewBindings.findChildViewById(rootView, id);
                                        if (sixthText != null) {
                                            id = R.id.tv_content2;
                                            FontTextView seventhText = ViewBindings.findChildViewById(rootView, id);
                                            if (seventhText != null) {
                                                // The root cast is checked only after all nine
                                                // lookups succeed, so a root that is not a
                                                // ConstraintLayout throws ClassCastException here.
                                                return new ItemAssetsExchangeDetailBinding((ConstraintLayout) rootView, barrierStart,
                                                        barrierEnd, firstText, secondText, thirdText, fourthText, fifthText, sixthText,
                                                        seventhText);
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
        // getResourceName turns the missing ID into a readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
