/*
 * Runnable that re-enters loadWebContent with the same arguments, which lets the fragment poll
 * every 10 ms until a cached entry exists. The constructor takes resourceKey before url, matching
 * the fileName and url order of loadWebContent.
 */
package com.lorvozo.templateapp.about;

import android.widget.ViewSwitcher;

class DelayedWebLoader implements Runnable
{
    final AboutDialogFragment fragment;
    private final ViewSwitcher switcher;
    private final String url;
    private final String resourceKey;
    
    DelayedWebLoader(
	    AboutDialogFragment fragment, 
	    ViewSwitcher switcher,
	    String resourceKey,
	    String url)
    {
		this.fragment = fragment;
	    this.switcher = switcher;
	    this.resourceKey = resourceKey;
	    this.url = url;
    }

    @Override
    public void run()
    {
	fragment.loadWebContent(switcher, resourceKey, url);
    }
}
