/*
 * Carries two optional Bundles, a limit-price one and a plan one, through a Parcel so they can
 * travel between Android components.
 */
package com.ixlatix.mvp.model.entity;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class EntrustParamEnttiy implements Parcelable {

	private Bundle limitPriceEntrust;
	private Bundle planEntrust;

	/**
	 * Leaves both Bundles null, and writeBundle and readBundle carry a null Bundle through the
	 * Parcel as null.
	 */
	public EntrustParamEnttiy() {
		
	}

	public Bundle getLimitPriceEntrust() {
		return limitPriceEntrust;
	}

	public Bundle getPlanEntrust() {
		return planEntrust;
	}

	public void setLimitPriceEntrust(Bundle limitPriceEntrust) {
		this.limitPriceEntrust = limitPriceEntrust;
	}

	public void setPlanEntrust(Bundle planEntrust) {
		this.planEntrust = planEntrust;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order must match the Parcel constructor, which reads limitPriceEntrust first
		// and planEntrust second; swapping either side would put each Bundle into the other's
		// field.
		dest.writeBundle(this.limitPriceEntrust);
		dest.writeBundle(this.planEntrust);
	}
	
	protected EntrustParamEnttiy(Parcel in) {
		this.limitPriceEntrust = in.readBundle();
		this.planEntrust = in.readBundle();
	}

	public static final Creator<EntrustParamEnttiy> CREATOR = new Creator<EntrustParamEnttiy>() {

		@Override
		public EntrustParamEnttiy createFromParcel(Parcel source) {
			return new EntrustParamEnttiy(source);
		}
	
		@Override
		public EntrustParamEnttiy[] newArray(int size) {
			return new EntrustParamEnttiy[size];
		}
	};
}
