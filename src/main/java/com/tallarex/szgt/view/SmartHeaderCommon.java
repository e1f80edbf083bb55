/*
 * Header for SmartRefreshLayout lists that maps the layout's refresh states to title text, then
 * shows a success or failure line when the refresh ends. Subclasses reuse it through the protected
 * constructor, which inflates any layout that has a smart_refresh_title text view.
 */
package com.tallarex.szgt.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;
import com.tallarex.szgt.R;


/**
 * Pull-to-refresh header of the app's lists: a spinner and a line of text telling the state.
 */
public class SmartHeaderCommon extends SimpleComponent implements RefreshHeader {

    private final TextView titleText;

    public SmartHeaderCommon(Context context) {
        this(context, null);
    }

    public SmartHeaderCommon(Context context, AttributeSet attrs) {
        this(context, attrs, R.layout.smartrefresh_loading_common);
    }

    /**
     * Layouts passed here must contain smart_refresh_title; otherwise findViewById returns null
     * and the first state change throws.
     */
    protected SmartHeaderCommon(Context context, AttributeSet attrs, int layoutId) {
        super(context, attrs, 0);
        // Translate makes the header move down with the content while it is pulled.
        mSpinnerStyle = SpinnerStyle.Translate;
        LayoutInflater.from(context).inflate(layoutId, this);
        titleText = findViewById(R.id.smart_refresh_title);
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        switch (newState) {
            case PullDownToRefresh:
                titleText.setText(R.string.smart_header_pull);
                break;
            case ReleaseToRefresh:
                titleText.setText(R.string.smart_header_release);
                break;
            case Refreshing:
            case RefreshReleased:
                titleText.setText(R.string.smart_header_refreshing);
                break;
            // Other states keep the last text, so the finish or failed line stays while the header
            // closes.
            default:
                break;
        }
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        titleText.setText(success ? R.string.smart_header_finish : R.string.smart_header_failed);
        // The layout keeps the header open this many milliseconds so the result line can be read.
        return 300;
    }
}
