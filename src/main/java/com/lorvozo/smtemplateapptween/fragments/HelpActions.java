/*
 * Host-activity hooks the help screen calls to start the tour or show the FAQ.
 */
package com.lorvozo.smtemplateapptween.fragments;

public interface HelpActions {

    void startTour();

    void showFaq();

}
