/*
 * Shadows SearchManager.getSearchableInfo so a component's search configuration comes from the
 * manifest. It first reads the component's own android.app.searchable meta-data. Failing that, it
 * follows an android.app.default_searchable name from the activity, then from the application, and
 * reads that activity's searchable instead. read() parses the XML with SearchableInfo's hidden
 * static parser and closes the parser however the parse ends.
 */
package com.lorvozo.ytv;

import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.os.Bundle;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import org.xmlpull.v1.XmlPullParser;

/**
 * Host set-up: a device's search service reads each activity's searchable from the manifest
 * (meta-data "android.app.searchable", else the activity's or the application's
 * "android.app.default_searchable"); Robolectric's answers null for every activity. This shadow
 * (named in robolectric.properties) reads the manifest as the device does and builds the
 * SearchableInfo with the framework's own parser.
 */
@Implements(SearchManager.class)
public class SearchableSearchManager {

    @Implementation
    protected SearchableInfo getSearchableInfo(ComponentName component) {
        Context context = RuntimeEnvironment.getApplication();
        try {
            ActivityInfo activity = context.getPackageManager().getActivityInfo(component, PackageManager.GET_META_DATA);
            SearchableInfo info = read(context, activity);
            if (info != null) {
                return info;
            }
            // The activity's own meta-data is consulted before the application's.
            String target = defaultSearchable(activity.metaData);
            if (target == null) {
                target = defaultSearchable(activity.applicationInfo.metaData);
            }
            // No target, or the wildcard *, yields null.
            if (target == null || target.equals("*")) {
                return null;
            }
            // A leading dot is relative to the package: .SearchActivity in package com.example
            // becomes com.example.SearchActivity.
            if (target.startsWith(".")) {
                target = component.getPackageName() + target;
            }
            ActivityInfo searchable = context.getPackageManager().getActivityInfo(
                    new ComponentName(component.getPackageName(), target), PackageManager.GET_META_DATA);
            return read(context, searchable);
        } catch (PackageManager.NameNotFoundException e) {
            // A component or target missing from the manifest yields null instead of an exception.
            return null;
        }
    }

    private static String defaultSearchable(Bundle metaData) {
        return metaData == null ? null : metaData.getString("android.app.default_searchable");
    }

    private static SearchableInfo read(Context context, ActivityInfo activity) {
        // null when the activity has no android.app.searchable resource.
        XmlResourceParser xml = activity.loadXmlMetaData(context.getPackageManager(), "android.app.searchable");
        if (xml == null) {
            return null;
        }
        try {
            // Calls the hidden SearchableInfo.getActivityMetaData by reflection, passing the
            // activity's own component name.
            return ReflectionHelpers.callStaticMethod(SearchableInfo.class, "getActivityMetaData",
                    ClassParameter.from(Context.class, context),
                    ClassParameter.from(XmlPullParser.class, xml),
                    ClassParameter.from(ComponentName.class, new ComponentName(activity.packageName, activity.name)));
        } finally {
            xml.close();
        }
    }
}
