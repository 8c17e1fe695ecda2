/*
 * Parcelable creator for DataTestOperation. The untyped Creator methods delegate to typed helpers,
 * which rebuild an operation from a Parcel or allocate an array.
 */
package com.lorvozo.smtemplateapptween.rest;

import android.os.Parcel;
import android.os.Parcelable;

class DataTestOperationCreator implements Parcelable.Creator {
	public DataTestOperation createOperation (Parcel parcel){
		return new DataTestOperation(parcel);
	}
	public DataTestOperation[] newOperationArray(int i){
		// Returns an array of i empty (null) slots for the framework to fill.
		return new DataTestOperation[i];
	}
	@Override
	public Object createFromParcel(Parcel p){
		return this.createOperation(p);
	}
	@Override
	public Object[] newArray(int i){
		return this.newOperationArray(i);
	}
}
