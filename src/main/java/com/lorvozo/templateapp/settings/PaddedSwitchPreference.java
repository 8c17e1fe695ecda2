/*
 * Switch preference that, each time its row view is bound, searches that view tree for a Switch
 * widget and zeroes its padding; the preference otherwise behaves like a plain SwitchPreference.
 */
package com.lorvozo.templateapp.settings;

import android.content.Context;
import android.preference.SwitchPreference;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

/** SwitchPreference whose switch widget has its padding cleared **/
public class PaddedSwitchPreference extends SwitchPreference {
		    public PaddedSwitchPreference(Context context) {
		        this(context, null);
		    }

		    public PaddedSwitchPreference(Context context, AttributeSet attrs) {
		        super(context, attrs);
		    }

		    /**
		     * Depth-first search: returns the view itself if it is a Switch, otherwise recurses
		     * into each child of a ViewGroup in order and stops at the first hit; returns null for
		     * other leaves or when no Switch is found.
		     */
		    protected Switch findSwitch(View view) {
		        Switch result = null;
		        if (view instanceof Switch) {
		            result = (Switch) view;
		        }

		        else if (view instanceof ViewGroup) {
		          
		        	  ViewGroup vg = (ViewGroup) view;
		            int children = vg.getChildCount();

		            for (int i=0; i < children; ++i) {
		              result = findSwitch(vg.getChildAt(i));
		                
		              if (result != null && result instanceof Switch) {
		                    break;
		                }
		            }
		        }

		        return result;
		    }

		    @Override
		    protected void onBindView(View view) {
		        super.onBindView(view);

		        // Runs after super binds, so the row's widgets already exist; if no Switch is
		        // found, padding is left alone.
		        Switch sw = findSwitch(view);
		        if (sw != null) {
		            sw.setPadding(0, 0, 0, 0);
		        }
		    }
		}
