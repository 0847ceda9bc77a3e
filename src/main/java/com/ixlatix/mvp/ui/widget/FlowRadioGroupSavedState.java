/*
 * Holds a radio group's checked id across view state saves by adding one int to
 * View.BaseSavedState. The parcel constructor must read fields in the same order that
 * writeToParcel writes them: first the superclass state, then the checked id.
 */
package com.ixlatix.mvp.ui.widget;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public class FlowRadioGroupSavedState extends View.BaseSavedState {
   /**
    * Android uses this creator to rebuild the state from a parcel and to make typed arrays of it.
    */
   public static final Parcelable.Creator<FlowRadioGroupSavedState> CREATOR = new Parcelable.Creator<FlowRadioGroupSavedState>() {
      @Override
      public FlowRadioGroupSavedState createFromParcel(Parcel source) {
         return new FlowRadioGroupSavedState(source);
      }

      @Override
      public FlowRadioGroupSavedState[] newArray(int size) {
         return new FlowRadioGroupSavedState[size];
      }
   };
   private int checkedId;

   public FlowRadioGroupSavedState(Parcelable superState) {
      super(superState);
   }

   private FlowRadioGroupSavedState(Parcel source) {
      super(source);
      this.checkedId = source.readInt();
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      super.writeToParcel(dest, flags);
      dest.writeInt(this.checkedId);
   }

   public int getCheckedId() {
      return this.checkedId;
   }

   public void setCheckedId(int checkedId) {
      this.checkedId = checkedId;
   }
}
