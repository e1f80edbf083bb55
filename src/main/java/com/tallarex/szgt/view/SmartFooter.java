/*
 * Footer for SmartRefreshLayout lists that shows a line of text for each load-more state. It is
 * inflated from the same layout as the common header and also uses that layout's progress bar. The
 * noMoreData flag, set by the layout through setNoMoreData, overrides the other callbacks: while
 * it is true, the state and finish texts are left alone, so the no-more-data text stays until the
 * flag is cleared.
 */
package com.tallarex.szgt.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;
import com.tallarex.szgt.R;


/**
 * Load-more footer of the app's lists; once there is no more data it says so and stays.
 */
public class SmartFooter extends SimpleComponent implements RefreshFooter {

    private final TextView titleText;
    private final ProgressBar progressBar;
    private boolean noMoreData;

    public SmartFooter(Context context) {
        this(context, null);
    }

    public SmartFooter(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Translate makes the footer move with the content as it is dragged up.
        mSpinnerStyle = SpinnerStyle.Translate;
        LayoutInflater.from(context).inflate(R.layout.smartrefresh_loading_common, this);
        titleText = findViewById(R.id.smart_refresh_title);
        progressBar = findViewById(R.id.smart_refresh_progress);
        titleText.setText(R.string.smart_footer_pull);
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // Without this guard, the next drag would replace the no-more-data text with the pull
        // prompt.
        if (noMoreData) {
            return;
        }
        switch (newState) {
            case PullUpToLoad:
                titleText.setText(R.string.smart_footer_pull);
                break;
            case ReleaseToLoad:
                titleText.setText(R.string.smart_footer_release);
                break;
            case Loading:
            case LoadReleased:
                titleText.setText(R.string.smart_footer_loading);
                break;
            // Other states, such as finishing or none, keep whatever text is showing.
            default:
                break;
        }
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        if (!noMoreData) {
            titleText.setText(success ? R.string.smart_footer_finish : R.string.smart_footer_failed);
        }
        // The layout waits this many milliseconds, with the finish or failed text showing, before
        // it closes the footer.
        return 300;
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        // The spinner is hidden only while there is no more data; clearing the flag shows it again
        // and resets the text to the pull prompt.
        progressBar.setVisibility(noMoreData ? GONE : VISIBLE);
        titleText.setText(noMoreData ? R.string.smart_footer_nomore : R.string.smart_footer_pull);
        // Returning true tells the layout that this footer shows the no-more-data state itself.
        return true;
    }
}
