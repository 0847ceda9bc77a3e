/*
 * Clickable LinearLayout that acts as one checkable option. Its state is pushed down to every
 * descendant. Checkable descendants get setChecked, and other views get setEnabled as the marker.
 * After inflation, clicks on leaf children are turned off so taps reach this container. A click
 * checks it, or unchecks it when the toggleable attribute is set, and reports the change to a
 * direct parent that implements CheckChangeListener. Programmatic setChecked and toggle change the
 * state without telling the parent.
 */
package com.ixlatix.mvp.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.LinearLayout;

import com.ixlatix.client.R;

public class RadioContainer extends LinearLayout implements View.OnClickListener, Checkable {
    /**
     * Read from the first entry of R.styleable.RadioContainer and false by default. When false,
     * clicking a checked container does nothing.
     */
    private boolean toggleable;
    private boolean checked = false;
    public interface CheckChangeListener {
        void onChildChecked(View view,boolean isChecked);
    }

    public RadioContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    private void setCheckedRecursive(View view, boolean isChecked) {
        // Called on this container first. Because the checked field is already updated, the
        // setChecked it triggers sees no change and returns, which ends the recursion.
        if(view instanceof Checkable) {
            ((Checkable)view).setChecked(isChecked);
        }
        else {
            view.setEnabled(isChecked);
        }
        if(view instanceof ViewGroup) {
            for(int i = 0; i < ((ViewGroup) view).getChildCount(); i ++){
                setCheckedRecursive(((ViewGroup) view).getChildAt(i),isChecked);
            }
        }
    }
    
    private void disableClicksRecursive(View view) {
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                disableClicksRecursive(((ViewGroup) view).getChildAt(i));
            }
        }
        else {
            // Only leaf views are made non-clickable. Nested ViewGroups keep their clickability,
            // but clicks on their leaves still fall through to this container.
            view.setClickable(false);
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void onClick(View view) {
        if(!checked) {
            checked = true;
            setCheckedRecursive(this,true);
            // Only the direct parent is notified. A container nested deeper inside a group is
            // never reported.
            if(getParent() instanceof CheckChangeListener) {
                ((CheckChangeListener)getParent()).onChildChecked(this,checked);
            }
        } else if(toggleable) {
            checked = false;
            setCheckedRecursive(this,false);
            if(getParent() instanceof CheckChangeListener) {
                ((CheckChangeListener)getParent()).onChildChecked(this,checked);
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        disableClicksRecursive(this);
    }

    @Override
    public void setChecked(boolean checked) {
        // Setting the same value again does nothing, so the child views are not walked again for
        // nothing.
        if(checked != this.checked) {
            this.checked = checked;
            setCheckedRecursive(this,checked);
        }
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    /**
     * The attributes are read before setOnClickListener. The TypedArray is recycled at once
     * because it is pooled.
     */
    public RadioContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RadioContainer);
        toggleable = ta.getBoolean(0,false);
        ta.recycle();
        setOnClickListener(this);
    }
}
