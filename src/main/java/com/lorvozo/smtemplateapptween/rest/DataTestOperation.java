/*
 * Operation for the series content. When asked for its tasks, it queues a single SeriesInsertTask,
 * which fetches and stores the series. Completion and errors are only logged under the DATATEST
 * tag. It can be rebuilt from a Parcel through the static CREATOR.
 */
package com.lorvozo.smtemplateapptween.rest;

import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.telrelor.rest.models.RestError;
import com.telrelor.rest.service.Operation;

import java.util.List;

public class DataTestOperation extends Operation {
	public DataTestOperation(Uri uri){
		super(uri);
	}
	public DataTestOperation(Parcel parcel){
		super(parcel);
	}
	@Override
	public void onCreateTasks(){
		Log.d("DATATEST", "Now creating tasks");
		// The task is built with this operation, so it stays tied to this run.
		this.addTask(new SeriesInsertTask(this));
	}
	@Override
	public void onOperationComplete(Context context, List list){
		Log.d("DATATEST", "Operation completed");
	}
	@Override
	public void onOperationError(RestError error) {
		Log.d("DATATEST", new StringBuilder("Error: ").append(error.getMessage()).toString());
	}
	
	/**
	 * Android locates a Parcelable's creator through a static field named CREATOR, so this name
	 * must stay as it is.
	 */
	public static Parcelable.Creator CREATOR = new DataTestOperationCreator();
}
