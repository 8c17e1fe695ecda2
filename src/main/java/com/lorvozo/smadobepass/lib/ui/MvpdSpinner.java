package com.lorvozo.smadobepass.lib.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Spinner that shows its prompt while nothing is selected. The adapter is wrapped in a proxy so that the getView method can be
 * intercepted for negative positions. All other calls are delegated to the normal implementation.
 */
public class MvpdSpinner extends Spinner {
	public MvpdSpinner(Context context) {
		super(context);
	}

	public MvpdSpinner(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MvpdSpinner(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Wrap the passed in adapter with a Proxy subclass that will catch/override the getView method.
	 * 
	 * @param adapter
	 *            adapter which will be wrapped
	 * @return the wrapped adapter
	 */
	protected SpinnerAdapter wrapAdapter(SpinnerAdapter adapter) {
		// The proxy implements only SpinnerAdapter, so getAdapter() returns the proxy and cannot
		// be cast back to the wrapped adapter's own class.
		return (SpinnerAdapter) Proxy.newProxyInstance(adapter.getClass().getClassLoader(), new Class[] { SpinnerAdapter.class },
				new SpinnerProxyHandler(this, adapter));
	}

	@Override
	public void setAdapter(SpinnerAdapter adapter) {
		super.setAdapter(wrapAdapter(adapter));

		// Start with no selection so that the prompt is shown
		try {
			// These AdapterView members are not public, so they are reached by reflection. Both
			// the next and the current selected position are set to -1, so the spinner asks the
			// proxy for position -1 and gets the prompt view.
			Method method = AdapterView.class.getDeclaredMethod("setNextSelectedPositionInt", int.class);
			method.setAccessible(true);
			method.invoke(this, -1);

			// This runs after super.setAdapter so that it replaces whatever selection that call
			// made.
			method = AdapterView.class.getDeclaredMethod("setSelectedPositionInt", int.class);
			method.setAccessible(true);
			method.invoke(this, -1);
		} catch (Exception e) {
			// Any reflection failure is rethrown unchecked, so setAdapter fails instead of leaving
			// a normal selection in place.
			throw new RuntimeException(e);
		}
	}
}
