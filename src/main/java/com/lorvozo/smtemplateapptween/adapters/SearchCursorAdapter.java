/*
 * Caps a search suggestion list at maxCount suggestion rows plus one extra "view more" row.
 * getCount trims the cursor's rows to maxCount + 1. bindView uses the cursor position to choose
 * between two cases: bind a suggestion through the subclass's bindSuggestion, or show the
 * view-more label. Each row view must carry a ViewHolder as its tag.
 */
package com.lorvozo.smtemplateapptween.adapters;

import android.app.SearchableInfo;
import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import com.lorvozo.smtemplateapptween.StringResourceIds;
import com.lorvozo.templateapp.search.SearchListAdapter;

public abstract class SearchCursorAdapter extends SearchListAdapter {

    public int maxCount;
    private String viewMoreLabel;

    public SearchCursorAdapter(Context context, SearchView searchView, SearchableInfo searchable, int maxCount) {
        super(context, searchView, searchable);
        this.maxCount = maxCount;
        this.viewMoreLabel = context.getResources().getString(StringResourceIds.search_autocomplete_view_more);
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        notifyDataSetChanged();
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        ViewHolder item = (ViewHolder) view.getTag();
        View itemView = item.itemContainer;
        TextView viewMore = item.viewMoreText;
        if (cursor.getPosition() < maxCount) {
            itemView.setVisibility(View.VISIBLE);
            viewMore.setVisibility(View.GONE);
            bindSuggestion(item, context, cursor);
        } else {
            itemView.setVisibility(View.GONE);
            viewMore.setVisibility(View.VISIBLE);
            // The label is a format string filled with the cursor's full count, not the number of
            // rows shown.
            viewMore.setText(String.format(viewMoreLabel, cursor.getCount()));
        }
    }

    protected abstract void bindSuggestion(ViewHolder cache, Context context, Cursor cursor);

    @Override
    public int getCount() {
        // For example, with 12 cursor rows and maxCount 5 this gives 6 rows: positions 0 to 4 are
        // suggestions and position 5 is "view more".
        return Math.min(super.getCount(), maxCount + 1);
    }
}
