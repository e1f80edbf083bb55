/*
 * Shows a countdown in a text view. startCountDown runs an Android CountDownTimer whose ticks
 * rewrite the text as prefix, remaining steps and suffix; when it ends, the normal text and
 * clickability come back. The setters only store options and return this for chaining, so call
 * them before startCountDown: the timer reads prefix, suffix and format on each tick, and reads
 * the unit at start and on each tick. At most one timer is held in the timer field. Starting again
 * cancels the old one, and detaching the view cancels it unless closeKeepCountDown is set.
 */
package com.tallarex.szgt.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.format.DateUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.concurrent.TimeUnit;

/**
 * A text button that counts down once started ("prefix + remaining + suffix" each interval) and
 * shows its normal text again when the count ends.
 */
public class CountDownTextView extends AppCompatTextView {

    public interface OnCountDownStartListener {
        void onStart();
    }

    public interface OnCountDownTickListener {
        void onTick(long millisUntilFinished);
    }

    public interface OnCountDownFinishListener {
        void onFinish();
    }

    /**
     * Text restored when the count finishes; it is null until setNormalText is called.
     */
    private String normalText;
    private String countDownPrefix = "";
    private String countDownSuffix = "";
    private boolean closeKeepCountDown;
    private boolean countDownClickable = true;
    private boolean showFormatTime;
    private TimeUnit intervalUnit = TimeUnit.SECONDS;
    private OnCountDownStartListener onCountDownStartListener;
    private OnCountDownTickListener onCountDownTickListener;
    private OnCountDownFinishListener onCountDownFinishListener;
    /**
     * The running count, or null when none runs; onFinish and onDetachedFromWindow clear it.
     */
    private CountDownTimer timer;

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownTextView setNormalText(String normalText) {
        this.normalText = normalText;
        setText(normalText);
        return this;
    }

    public CountDownTextView setCountDownText(String prefix, String suffix) {
        this.countDownPrefix = prefix;
        this.countDownSuffix = suffix;
        return this;
    }

    /** Whether the count goes on after the view leaves the screen. */
    public CountDownTextView setCloseKeepCountDown(boolean closeKeepCountDown) {
        this.closeKeepCountDown = closeKeepCountDown;
        return this;
    }

    /** Whether the view can be clicked while counting. */
    public CountDownTextView setCountDownClickable(boolean countDownClickable) {
        this.countDownClickable = countDownClickable;
        return this;
    }

    /** Whether the remaining time shows as [h:]mm:ss rather than a plain number. */
    public CountDownTextView setShowFormatTime(boolean showFormatTime) {
        this.showFormatTime = showFormatTime;
        return this;
    }

    /** The unit of startCountDown's time and of each step shown. */
    public CountDownTextView setIntervalUnit(TimeUnit intervalUnit) {
        this.intervalUnit = intervalUnit;
        return this;
    }

    public CountDownTextView setOnCountDownStartListener(OnCountDownStartListener listener) {
        this.onCountDownStartListener = listener;
        return this;
    }

    public CountDownTextView setOnCountDownTickListener(OnCountDownTickListener listener) {
        this.onCountDownTickListener = listener;
        return this;
    }

    public CountDownTextView setOnCountDownFinishListener(OnCountDownFinishListener listener) {
        this.onCountDownFinishListener = listener;
        return this;
    }

    /** Counts down from time (in the interval unit), one step per unit. */
    public void startCountDown(long time) {
        // Cancelling the earlier timer keeps two counts from writing the text at once; a cancelled
        // CountDownTimer does not call onFinish, so the old count's finish listener never fires.
        if (timer != null) {
            timer.cancel();
        }
        // Both values are in milliseconds: with MINUTES and time 5, step is 60 000 and total is
        // 300 000.
        long step = intervalUnit.toMillis(1);
        long total = intervalUnit.toMillis(time);
        if (!countDownClickable) {
            setClickable(false);
        }
        timer = new CountDownTimer(total, step) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up to whole steps so the first tick shows the full count: with step 1000,
                // 59 400 ms left gives (59 400 + 999) / 1000 = 60, not 59.
                long remaining = (millisUntilFinished + step - 1) / step;
                // formatElapsedTime takes seconds, so the remaining steps are converted first: 5
                // remaining MINUTES become 300 seconds and show as 05:00.
                setText(countDownPrefix + (showFormatTime
                        ? DateUtils.formatElapsedTime(intervalUnit.toSeconds(remaining))
                        : String.valueOf(remaining)) + countDownSuffix);
                if (onCountDownTickListener != null) {
                    onCountDownTickListener.onTick(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                // Clearing the field first means a later detach finds no timer to cancel.
                timer = null;
                setText(normalText);
                // Clickability returns here whatever countDownClickable was, undoing the
                // setClickable(false) made at start.
                setClickable(true);
                if (onCountDownFinishListener != null) {
                    onCountDownFinishListener.onFinish();
                }
            }
        };
        // The start listener runs before timer.start(), so before the first tick is shown.
        if (onCountDownStartListener != null) {
            onCountDownStartListener.onStart();
        }
        timer.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // With closeKeepCountDown set, the timer keeps running after detach and keeps setting this
        // view's text.
        if (timer != null && !closeKeepCountDown) {
            timer.cancel();
            timer = null;
        }
    }
}
