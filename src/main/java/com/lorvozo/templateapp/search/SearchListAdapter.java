/*
 * List adapter for search suggestions: it queries the suggestion content provider named by the
 * searchable info and binds each row's title, subtitle and thumbnail, loading thumbnails through
 * BitmapLoader. Filtering runs the provider query on a background thread, but only while the
 * search view is on screen. When a thumbnail is not cached, the row shows a default image and is
 * recorded in two maps keyed by image URL. The BitmapCallback methods isLoading and onBitmapLoaded
 * use those maps to judge whether the row still wants the image and to apply it only if the row
 * still shows the same asset.
 */
package com.lorvozo.templateapp.search;

import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ResourceCursorAdapter;
import android.widget.SearchView;
import android.widget.TextView;

import com.lorvozo.smlib.app.SmApplication;
import com.lorvozo.smlib.cache.AppLog;
import com.lorvozo.smlib.cache.DefaultMode;
import com.lorvozo.smlib.cache.BitmapLoader;
import com.lorvozo.smlib.cache.OmnitureTrackingHelper;
import com.lorvozo.smlib.model.task.BitmapCallback;
import com.lorvozo.templateapp.activity.DimenResources;
import com.lorvozo.smtemplateapptween.DrawableResources;
import com.lorvozo.templateapp.activity.LayoutIds;
import com.lorvozo.templateapp.activity.ViewIds;

import java.util.HashMap;

public class SearchListAdapter extends ResourceCursorAdapter implements BitmapCallback {

    protected LayoutInflater inflater;
    protected Context context;
    /**
     * Image URL to the row view waiting for it; a later bind with the same URL replaces the
     * earlier view.
     */
    protected HashMap pendingViews = null;
    /**
     * Image URL to the asset ID the row had when the load was requested; kept in step with
     * pendingViews.
     */
    protected HashMap pendingAssetIds = null;
    /**
     * Pixel bounds passed to BitmapLoader, read once from dimension resources in the constructor.
     */
    protected int thumbnailMaxWidth = 0;
    protected int thumbnailMaxHeight = 0;
    protected SearchView searchView;
    protected SearchableInfo searchableInfo;

    public SearchListAdapter(Context context, SearchView searchView, SearchableInfo searchableInfo) {
        // Starts with no cursor; getCount reports 0 until a query result is set.
        super(context, LayoutIds.search_listview_item, null, true);

        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.pendingViews = new HashMap();
        this.pendingAssetIds = new HashMap();
        this.searchView = searchView;
        this.searchableInfo = searchableInfo;

        // preload max thumbnail sizes
        this.thumbnailMaxWidth = (int) SmApplication.getInstance().getResources().getDimension(DimenResources.EpisodeThumbnailMaxWidth);
        this.thumbnailMaxHeight = (int) SmApplication.getInstance().getResources().getDimension(DimenResources.EpisodeThumbnailMaxHeight);
    }

    /**
     * Builds the suggestion URI from the searchable info and queries it, returning null if the
     * info or its suggest authority is missing. Example: a suggest path of search, no selection,
     * query cat and limit 50 give the path search/search_suggest_query/cat with limit=50 as query
     * parameter.
     */
    public Cursor buildSuggestionCursor(SearchableInfo searchableInfo,
                                        String query,
                                        int limit) {
        Cursor resultCursor = null;

        // if the searchable info is missing or lacking a suggest authority, abort.
        if (searchableInfo != null) {
            String authority = searchableInfo.getSuggestAuthority();
            if (authority != null) {
                Uri.Builder uriBuilder = new Uri.Builder()
                        .scheme(ContentResolver.SCHEME_CONTENT)
                        .authority(authority)
                        .query("")
                        .fragment("");

                // if content path provided, insert it now
                String contentPath = searchableInfo.getSuggestPath();
                if (contentPath != null) {
                    uriBuilder.appendEncodedPath(contentPath);
                }

                // append standard suggestion query path
                uriBuilder.appendPath(SearchManager.SUGGEST_URI_PATH_QUERY);

                // get the query selection, may be null
                String selection = searchableInfo.getSuggestSelection();
                // inject query, either as selection args or inline
                String[] selArgs = null;
                // With a selection, the provider gets the query as its single selection argument
                // and the path ends at search_suggest_query.
                if (selection != null) {    // use selection if provided
                    selArgs = new String[]{query};
                } else {                  // no selection, use REST pattern
                    uriBuilder.appendPath(query);
                }

                // tell the provider how many suggestions to deliver
                if (limit > 0) {
                    uriBuilder.appendQueryParameter(SearchManager.SUGGEST_PARAMETER_LIMIT, String.valueOf(limit));
                }

                Uri uri = uriBuilder.build();

                // finally, make the query
                resultCursor = this.context.getContentResolver().query(uri, null, selection, selArgs, null);
            }
        }
        return resultCursor;
    }

    /**
     * Rows are recycled, so the bitmap is applied only if the holder still carries the asset ID
     * recorded at request time; otherwise it is dropped.
     */
    protected void applyBitmap(View view, String assetId, Bitmap bitmap) {
        ViewHolder vh = (ViewHolder) view.getTag();
        if (vh.assetId.equals(assetId)) {
            vh.thumbnailView.setImageBitmap(bitmap);
            vh.thumbnailView.postInvalidate();
        }
    }

    @Override
    public void onBitmapLoaded(String key, Bitmap bitmap, int resultCode) {
        AppLog.debug("SearchListViewAdapter", "imageLoadComplete");
        // Map entries are removed only when the bitmap is applied; every failure path logs and
        // leaves them in place.
        if (key != null) {
            if (bitmap != null) {
                String assetId = (String) this.pendingAssetIds.get(key);
                if (assetId != null) {
                    View view = (View) this.pendingViews.get(key);
                    if (view != null) {
                        this.applyBitmap(view, assetId, bitmap);
                        this.pendingViews.remove(key);
                        this.pendingAssetIds.remove(key);
                    } else {
                        AppLog.logError("SearchListViewAdapter", "Unable to get view for URL: " + key);
                    }
                } else {
                    AppLog.logError("SearchListViewAdapter", "Unable to get asset ID for URL: " + key);
                }
            } else {
                AppLog.logError("SearchListViewAdapter", "imageLoadComplete: bitmap is null");
            }
        } else {
            AppLog.logError("SearchListViewAdapter", "imageLoadComplete: url is null");
        }
    }

    public boolean isViewBoundTo(View view, String assetId) {
        ViewHolder vh = (ViewHolder) view.getTag();
        if (vh.assetId.equals(assetId)) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isLoading(String key) {
        // True only when the URL, its asset ID and its view are all known, the view is visible and
        // the view is still bound to that asset; every other case returns false and leaves the
        // maps unchanged.
        boolean shouldDecode = false;

        if (key != null) {
            String assetId = (String) this.pendingAssetIds.get(key);
            if (assetId != null) {
                View view = (View) this.pendingViews.get(key);
                if (view != null) {
                    boolean isViewVisible = (view.getVisibility() == View.VISIBLE);
                    if (isViewVisible) {
                        shouldDecode = isViewBoundTo(view, assetId);
                    }
                } else {
                    AppLog.logError("SearchListViewAdapter", "Unable to get view for URL: " + key);
                }
            } else {
                AppLog.logError("SearchListViewAdapter", "Unable to get asset ID for URL: " + key);
            }
        } else {
            AppLog.logError("SearchListViewAdapter", "isLoading: url is null");
        }

        return shouldDecode;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        // The holder is attached in newView, so bindView relies on rows created there.
        ViewHolder vh = (ViewHolder) view.getTag();

        // Set the series title
        String name = cursor.getString(1);
        // Columns are read by position: 1 title, 2 subtitle, 3 image URL, 4 asset ID, so the
        // provider's column order must match.
        vh.titleView.setText(name);

        // Set the episode title
        String ename = cursor.getString(2);
        vh.subtitleView.setText(ename);

        // Set the asset ID so we can potentially prevent the thumbnail from
        // being applied in case the user scrolls past it in the list. The row's stored
        // EpisodeKey or SeriesKey text names its content.
        vh.assetId = cursor.getString(4);

        // Load the thumbnail
        String url = Uri.parse(cursor.getString(3)).toString();
        // The URL string is the shared key for the loader and both pending maps; a cached bitmap
        // is shown at once, otherwise the default image holds the place and the row is recorded
        // for a later callback.
        Bitmap bitmap = BitmapLoader.loadBitmap(url, this, true, thumbnailMaxWidth, thumbnailMaxHeight, DefaultMode.NO_DEFAULT);
        if (bitmap != null) {
            vh.thumbnailView.setImageBitmap(bitmap);
        } else {
            this.pendingViews.put(url, view);
            this.pendingAssetIds.put(url, vh.assetId);
            vh.thumbnailView.setImageResource(DrawableResources.defaultepisode);
        }
    }

    @Override
    public int getCount() {
        // Returns 0 while no cursor has been set.
        Cursor cursor = getCursor();
        if (cursor == null) {
            return 0;
        } else {
            return super.getCount();
        }
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // Inflates with attachToRoot false because the list attaches the row itself.
        final View view = inflater.inflate(LayoutIds.search_listview_item, parent, false);

        // The holder caches child views so bindView avoids findViewById on every bind.
        final ViewHolder holder = new ViewHolder(this);
        holder.titleView = (TextView) view.findViewById(ViewIds.series_title);
        holder.subtitleView = (TextView) view.findViewById(ViewIds.episode_title);
        holder.thumbnailView = (ImageView) view.findViewById(ViewIds.episode_thumbnail);

        view.setTag(holder);
        return view;
    }

    // Runs the suggestion query only while the search view is shown
    @Override
    public Cursor runQueryOnBackgroundThread(CharSequence constraint) {

        boolean valid = true;
        Cursor cursor = null;
        String query = "";
        if (constraint != null) {
            query = constraint.toString();
        }
        // A null search view leaves the query enabled; otherwise both the view and its window must
        // be VISIBLE.
        if ((this.searchView != null) && ((this.searchView.getVisibility() != View.VISIBLE) ||
                (this.searchView.getWindowVisibility() != View.VISIBLE))) {
            valid = false;
        }
        if (valid) {
            try {
                // Only non-empty queries are tracked as events.
                boolean trackEvent = (query != null) & !query.equals("");
                if (trackEvent) {
                    OmnitureTrackingHelper.trackEvent(query);
                }
                // At most 50 suggestions are requested.
                cursor = this.buildSuggestionCursor(this.searchableInfo, query, 50);
            } catch (RuntimeException ex) {
                // A throwing provider yields no suggestions instead of failing the filter thread.
                cursor = null;
                AppLog.logWarning("SearchListViewAdapter", "Search suggestions query threw an exception:" + ex);
            }
        }
        return cursor;

    }


}
