/*
 * Orders series by title ignoring case, by comparing upper-cased titles. This groups series under
 * the same first letter for the section adapters.
 */
package com.lorvozo.smtemplateapptween.adapters;

import com.lorvozo.smlib.model.Series;

import java.util.Comparator;

class TitleComparator implements Comparator {
    final BaseSectionAdapter adapter;

    TitleComparator(BaseSectionAdapter adapter) {
        this.adapter = adapter;
    }

    public int compareTitles(Series s1, Series s2) {
        // For example, "apple" and "Apple" compare equal.
        return s1.getTitle().toUpperCase().compareTo(s2.getTitle().toUpperCase());
    }

    @Override
    public int compare(Object o, Object o2) {
        return compareTitles((Series) o, (Series)o2);
    }
}
