/*
 * Part of com.telrelor's REST library, which is not available: written for this project from
 * its callers (smtemplateapptween/rest). A content provider over SQLite whose queries start an
 * Operation (network step, then processing step) when the mapped OperationProvider reports the
 * stored content is not valid.
 */
package com.telrelor.rest.service;

import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.telrelor.rest.models.RestError;

import java.util.ArrayList;
import java.util.List;

/**
 * The work that brings the content of a uri up to date. Subclasses add their tasks in
 * onCreateTasks; run() executes each task's network step and then its processing step, in order.
 * The first failure stops the run and goes to onOperationError; otherwise onOperationComplete gets
 * the network results. Subclasses supply a CREATOR, as every Parcelable does.
 */
public abstract class Operation implements Parcelable {

    private final Uri uri;
    private final List<Task> tasks = new ArrayList<Task>();

    public Operation(Uri uri) {
        this.uri = uri;
    }

    public Operation(Parcel parcel) {
        this.uri = parcel.readParcelable(Uri.class.getClassLoader());
    }

    public abstract void onCreateTasks();

    public abstract void onOperationComplete(Context context, List results);

    public abstract void onOperationError(RestError error);

    protected void addTask(Task task) {
        tasks.add(task);
    }

    /** Runs the tasks on the calling thread; call it off the main thread. */
    public void run(Context context) {
        tasks.clear();
        onCreateTasks();
        List<Object> results = new ArrayList<Object>();
        for (Task task : tasks) {
            try {
                Object result = task.onExecuteNetworkRequest(context);
                task.onExecuteProcessingRequest(context, result);
                results.add(result);
            } catch (Exception e) {
                onOperationError(new RestError(task.getIdentifier(), e));
                return;
            }
        }
        onOperationComplete(context, results);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(uri, flags);
    }
}
