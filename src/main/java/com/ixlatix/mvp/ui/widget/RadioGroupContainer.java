/*
 * ConstraintLayout that makes its direct RadioContainer children behave as one radio group.
 * Positions count only RadioContainer children, so other children are skipped. A child click calls
 * onChildChecked, which unchecks the other options, records the id and position, and notifies the
 * SelectChangeListener. setCheckedId and setCheckedPosition select an option from code. They also
 * fire the listener for the chosen option. After inflation, position 0 is selected.
 */
package com.ixlatix.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public class RadioGroupContainer extends ConstraintLayout implements RadioContainer.CheckChangeListener {
    /**
     * The default value 0 makes onFinishInflate check the first RadioContainer. A value of -1
     * means nothing is checked.
     */
    private int checkedPosition = 0;
    private int checkedId = 0;
    private SelectChangeListener selectListener;
    public interface SelectChangeListener {
        void onSelectChanged(RadioGroupContainer group,View view,int id,int position);
    }

    public RadioGroupContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The siblings are cleared through RadioContainer.setChecked, which does not call back into
     * this method, so there is no loop.
     */
    @Override
    public void onChildChecked(View view, boolean isChecked) {
       if(isChecked) {
           boolean found = false;
           int position = -1;
           for(int i = 0; i < getChildCount(); i ++) {
               View child = getChildAt(i);
               if(child instanceof RadioContainer) {
                   if(!found) {
                       // Position stops counting once the clicked view is found. For children
                       // [TextView, A, B, C] with B clicked, A gives 0 and B gives 1, and C is
                       // only unchecked. The result is 1.
                       position ++;
                   }
                   if(child != view) {
                       ((RadioContainer)child).setChecked(false);
                   }

                   if(child == view) {
                       found = true;
                   }
               }
           }
           checkedPosition = position;
           checkedId = view.getId();
           if(selectListener != null) {
               selectListener.onSelectChanged(RadioGroupContainer.this,view,view.getId(),checkedPosition);
           }
       }
       else {
           // This is the toggleable uncheck case. The id is reset to 0 and the position to -1, and
           // the listener still gets the view that was unchecked.
           checkedId = 0;
           checkedPosition = -1;
           if(selectListener != null) {
               selectListener.onSelectChanged(RadioGroupContainer.this,view,view.getId(),checkedPosition);
           }
       }
    }

    public int getCheckedId() {
        return checkedId;
    }

    public int getCheckedPosition() {
        return checkedPosition;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // This runs before a listener can normally be set, so the first selection is usually made
        // without a callback.
        setCheckedPosition(checkedPosition);
    }

    public void setCheckedId(int id) {
        // If no child has the id, every option is unchecked and the stored id and position keep
        // their old values.
        int optionPosition = -1;
        for(int i = 0; i < getChildCount(); i ++) {
            View child = getChildAt(i);
            if(child instanceof RadioContainer) {
                optionPosition ++;
                if(child.getId() == id) {
                    checkedId = id;
                    checkedPosition = optionPosition;
                    ((RadioContainer)child).setChecked(true);
                    if(selectListener != null) {
                        selectListener.onSelectChanged(RadioGroupContainer.this,child,child.getId(),checkedPosition);
                    }
                }
                else {
                    ((RadioContainer)child).setChecked(false);
                }
            }
        }
    }

    public void setCheckedPosition(int position) {
            // An out-of-range position unchecks every option and leaves the stored state as it
            // was.
            int selectedPosition = -1;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child instanceof RadioContainer) {
                    selectedPosition ++;
                    if (selectedPosition == position) {
                        ((RadioContainer)child).setChecked(true);
                        checkedPosition = position;
                        checkedId = child.getId();
                        if(selectListener != null) {
                            selectListener.onSelectChanged(RadioGroupContainer.this,child,child.getId(),checkedPosition);
                    }
                }
                else {
                    ((RadioContainer) child).setChecked(false);
                }
            }
        }
    }

    public void setOnSelelctChangeListner(SelectChangeListener listner) {
        this.selectListener = listner;
    }
}
