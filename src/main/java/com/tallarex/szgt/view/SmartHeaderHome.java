/*
 * Behaves the same as SmartHeaderCommon; only the inflated layout differs, and that layout must
 * also contain smart_refresh_title.
 */
package com.tallarex.szgt.view;

import android.content.Context;
import android.util.AttributeSet;

import com.tallarex.szgt.R;

/**
 * Refresh header of the tab pages (work, mine, organisation): the common header on the home
 * layout.
 */
public class SmartHeaderHome extends SmartHeaderCommon {

    public SmartHeaderHome(Context context) {
        this(context, null);
    }

    public SmartHeaderHome(Context context, AttributeSet attrs) {
        super(context, attrs, R.layout.smartrefresh_loading_home);
    }
}
