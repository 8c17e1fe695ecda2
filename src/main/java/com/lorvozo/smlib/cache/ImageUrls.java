package com.lorvozo.smlib.cache;

import com.lorvozo.smlib.R;
import com.lorvozo.smlib.app.SmApplication;

/*
 *
 * Helper class for images
*/
public class ImageUrls {

    private static int customerLoginId = R.string.adms_login_shaw_customer;

    /**
     * Builds an image url that asks the image service for the given size.
     *
     * @param urlPath the source image url, any query part is dropped
     * @param width   requested width
     * @param height  requested height
     * @return the sized image url
     */
    public static String buildResizedUrl(String urlPath, int width, int height) {
        // drop the query part of the source url
        if (urlPath.contains("?")) {
            // split takes a regex, so the ? is escaped; only the text before the first ? is kept,
            // e.g. "a.jpg?v=2" becomes "a.jpg".
            final String[] strings = urlPath.split("\\?");
            urlPath = strings[0];
        }

        // build the url
        final String baseUrl = SmApplication.getInstance().getSharedConfig().getImageResizerUrl();
        // The source url is appended as given, not encoded; e.g. src "a.jpg" at 300x200 yields the
        // base url plus "?src=a.jpg&width=300&height=200".
        final StringBuilder sb = new StringBuilder(100);
        sb.append(baseUrl);
        sb.append("?src=");
        sb.append(urlPath);
        sb.append("&width=");
        sb.append(width);
        sb.append("&height=");
        sb.append(height);

        AppLog.debug("SMImageHandlerHelper", "getImageUrlWithDynamicSize:" + sb);

        return sb.toString();
    }

    /**
     * Getting image urls and building them in the screen's size.
     *
     * @param urlPath          the source image url
     * @param gettingWidth     subtract the action bar height (twice on phones)
     * @param includeActionBar subtract the status bar height
     * @return the sized image url
     */

    public static String buildSizedUrl(String urlPath, boolean gettingWidth,
                                       boolean includeActionBar) {
        // Height starts at the full screen height and width is never reduced. E.g. a phone with a
        // 1920 screen, 112 action bar and 48 status bar, both flags set: 1920 - 224 - 48 = 1648.
        int height = Utility.getScreenSize(SmApplication.getInstance()).getHeight();

        if (gettingWidth) {
            int barHeight = Utility.getActionBarHeight(SmApplication.getInstance());
            height -= !SmApplication.getInstance().isTablet() ? barHeight * 2 : barHeight;
        }
        if (includeActionBar) {
            height -= Utility.getStatusBarHeight();
        }
        return buildResizedUrl(urlPath, Utility.getScreenSize(SmApplication.getInstance())
                .getWidth(), height);
    }
}
