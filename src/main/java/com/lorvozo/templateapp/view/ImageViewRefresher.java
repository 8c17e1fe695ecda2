package com.lorvozo.templateapp.view;

/**
 * Runnable that invalidates an image view and requests a new layout for it.
 */
class ImageViewRefresher implements Runnable {
    // region Fields

    final ImageViewEx view;

    // endregion

    // region Constructor

    /**
     * Constructor.
     *
     * @param view The owning image view
     */
    ImageViewRefresher(ImageViewEx view) {
        this.view = view;
    }

    // endregion

    // region Override Methods

    @Override
    public void run() {
        // Redraws and re-measures, since a new image may change the view's size. As a Runnable it
        // can be posted to the view.
        view.invalidate();
        view.requestLayout();
    }

    // endregion
}
