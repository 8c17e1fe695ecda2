/*
 * Wraps a SpinnerAdapter behind a dynamic proxy so that a spinner with no selection can show its
 * prompt. Each call on the proxy reaches invoke. A getView call with a negative position gets a
 * newly inflated text row holding the owning MvpdSpinner's prompt. Every other call, including
 * getView for zero or higher positions, is forwarded unchanged to the wrapped adapter. The getView
 * Method is looked up once in the constructor, and each call is compared against it.
 */
package com.lorvozo.smadobepass.lib.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SpinnerProxyHandler implements InvocationHandler {

    protected SpinnerAdapter adapter;
    protected Method getViewMethod;

    final MvpdSpinner spinner;

    protected SpinnerProxyHandler(MvpdSpinner spinner, SpinnerAdapter adapter) {
        this.spinner = spinner;
        this.adapter = adapter;

        try {
            // Looked up on the interface so that it equals the Method the proxy passes to invoke;
            // a lookup failure surfaces as a RuntimeException from the constructor.
            getViewMethod = SpinnerAdapter.class.getMethod("getView", int.class, View.class, ViewGroup.class);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    protected View getSpinnerView(int position, View convertView, ViewGroup parent) {
        View result = null;

        if (position < 0) {
            // The convertView is ignored here, so a new row is inflated on every call for a
            // negative position; it is inflated against parent for layout params but not attached
            // to it.
            TextView noSelection = (TextView) ((LayoutInflater) spinner.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                    android.R.layout.simple_spinner_item, parent, false);
            result = noSelection;
            noSelection.setText(spinner.getPrompt());
        } else {
            result = adapter.getView(position, convertView, parent);
        }

        return result;
    }

    @Override
    public Object invoke(Object proxy, Method method, final Object[] args) throws Throwable {
        try {
            // The && short-circuits, so args[0] is only cast to Integer when the call really is
            // getView; other methods, whose arguments differ, go straight to the adapter.
            return method.equals(getViewMethod) && ((Integer) args[0]).intValue() < 0 ? getSpinnerView(((Integer) args[0]).intValue(),
                    (View) args[1], (ViewGroup) args[2]) : method.invoke(adapter, args);

        } catch (InvocationTargetException e) {
            // Rethrows the adapter's own exception instead of the reflection wrapper, so callers
            // see the same failure as without the proxy.
            throw e.getTargetException();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

}
