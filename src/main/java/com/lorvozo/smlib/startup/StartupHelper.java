package com.lorvozo.smlib.startup;

import com.lorvozo.smlib.app.SmApplication;
import com.lorvozo.smlib.search.SearchDatabase;

/**
 * Runs when the start-up feeds have loaded: fills the search index from the app's catalogue.
 */
public class StartupHelper {
    private static StartupHelper instance = null;

    public static synchronized StartupHelper getInstance() {
        if (instance == null) {
            instance = new StartupHelper();
        }
        return instance;
    }

    public void attach(SmApplication app) {
        SearchDatabase.getInstance().load(app.getSessionInfo());
    }
}
