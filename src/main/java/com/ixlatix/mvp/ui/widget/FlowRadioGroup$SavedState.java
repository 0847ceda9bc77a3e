package com.ixlatix.mvp.ui.widget;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/**
 * Carries the checked id through view state save and restore, on top of the base view state.
 */
public class FlowRadioGroup$SavedState extends View.BaseSavedState {
   public static final Parcelable.Creator<FlowRadioGroup$SavedState> CREATOR = new Parcelable.Creator<FlowRadioGroup$SavedState>() {
      @Override
      public FlowRadioGroup$SavedState createFromParcel(Parcel source) {
         return new FlowRadioGroup$SavedState(source);
      }

      @Override
      public FlowRadioGroup$SavedState[] newArray(int size) {
         return new FlowRadioGroup$SavedState[size];
      }
   };
   private int checkedId;

   private FlowRadioGroup$SavedState(Parcel source) {
      super(source);
      this.checkedId = source.readInt();
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      // Base state is written first and checkedId last, which is the order the Parcel constructor
      // reads them back.
      super.writeToParcel(dest, flags);
      dest.writeInt(this.checkedId);
   }
}
