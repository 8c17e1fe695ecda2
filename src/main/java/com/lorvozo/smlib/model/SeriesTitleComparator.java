/*
 * Orders Series by title, ignoring case. Comparing any non-Series object throws
 * ClassCastException.
 */
package com.lorvozo.smlib.model;

import java.util.Comparator;

public class SeriesTitleComparator implements Comparator {
    public int compareTitles(Series left, Series right) {
        return left.getTitle().compareToIgnoreCase(right.getTitle());
    }

    public int compare(Object left, Object right) {
        return compareTitles((Series) left, (Series) right);
    }
}
