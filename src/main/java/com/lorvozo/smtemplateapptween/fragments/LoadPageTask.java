/*
 * Runnable that, when run, calls the about fragment's loadContent with the view switcher, URL and
 * title captured at construction, so the load can be queued for later.
 */
package com.lorvozo.smtemplateapptween.fragments;

import android.widget.ViewSwitcher;

class LoadPageTask implements Runnable {

    final AboutFragment fragment;

    private final ViewSwitcher viewSwitcher;
    private final String url;
    private final String title;

    LoadPageTask(AboutFragment fragment, ViewSwitcher viewSwitcher, String url, String title) {
        this.fragment = fragment;
        this.viewSwitcher = viewSwitcher;
        this.url = url;
        this.title = title;
    }

    @Override
    public void run() {
        fragment.loadContent(viewSwitcher, url, title);
    }

}
