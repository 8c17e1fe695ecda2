/*
 * Static entry points that forward calls to the tracker held by the OmnitureTrackingHelper base
 * class, cast to this package's OmnitureTracker so its extra event methods can be reached. Each
 * call assumes that tracker is already set and is an OmnitureTracker. Otherwise the cast throws a
 * ClassCastException, or a null tracker throws a NullPointerException. trackPage maps to
 * trackAppState, and trackChannel can reach the protected method because both classes share a
 * package.
 */
package com.lorvozo.smtemplateapptween.helpers;

import com.lorvozo.smlib.cache.OmnitureTrackingHelper;

public class TrackingFacade extends OmnitureTrackingHelper {

    public static void trackPage(String pageName) {
        ((OmnitureTracker) tracker).trackAppState(pageName);
    }

    public static void trackEvent17(boolean b) {
        ((OmnitureTracker) tracker).trackEvent17(b);
    }

    public static void trackEvent61() {
        ((OmnitureTracker) tracker).trackEvent61();
    }

    public static void trackEvent60() {
        ((OmnitureTracker) tracker).trackEvent60();
    }

    public static void trackEvent59() {
        ((OmnitureTracker) tracker).trackEvent59();
    }

    public static void trackEvent27() {
        ((OmnitureTracker) tracker).trackEvent27();
    }

    public static void trackChannel(String s) {
        ((OmnitureTracker) tracker).trackChannel(s);
    }

    public static void trackEvent62() {
        ((OmnitureTracker) tracker).trackEvent62();
    }

    public static void trackEvent28() {
        ((OmnitureTracker) tracker).trackEvent28();
    }

    public static void trackEvent29() {
        ((OmnitureTracker) tracker).trackEvent29();
    }

    public static void trackEvent19() {
        ((OmnitureTracker) tracker).trackEvent19();
    }

    public static void trackSearchExpanded() {
        ((OmnitureTracker) tracker).trackSearchExpanded();
    }

    public static void trackEvent30() {
        ((OmnitureTracker) tracker).trackEvent30();
    }

    public static void trackEvent8() {
        ((OmnitureTracker) tracker).trackEvent8();
    }
}
