/*
 * A ViewFlipper that cycles notice rows. setData inflates one row per string and starts flipping;
 * the flipper then shows the next row every three seconds, using the slides built in the
 * constructor. Each row's click listener captures its own index and reads the listener field only
 * when clicked, so a listener set after setData still receives the clicks.
 */
package com.tallarex.szgt.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.tallarex.szgt.R;

import java.util.List;

/**
 * The work page's notice lines, one at a time, each scrolling up out of view as the next comes in
 * every few seconds. A tap on a line reports its position.
 */
public class VerticalMarqueeLayout extends ViewFlipper {
    private static final int INTERVAL_MS = 3000;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private OnItemClickListener onItemClickListener;

    public VerticalMarqueeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL_MS);
        // The incoming row moves from one row height below into place, and the outgoing one from
        // its place to one height above, both over 500 ms.
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    /**
     * Offsets are fractions of the row's own height, so the slide fits whatever height the row
     * has.
     */
    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(500);
        return animation;
    }

    /** Shows these lines in place of any before; scrolling runs while there are two or more. */
    public void setData(List<String> lines) {
        // Stopping first keeps the flip timer from running while the children are replaced.
        stopFlipping();
        removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < lines.size(); i++) {
            // Inflating with false and then calling addView keeps the row's layout params from the
            // XML while adding the row only once.
            View row = inflater.inflate(R.layout.item_work_verticalmarquee, this, false);
            ((TextView) row.findViewById(R.id.marquee_text)).setText(lines.get(i));
            // The copy gives each lambda its own index, since the changing loop variable can't be
            // captured.
            final int position = i;
            row.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            });
            addView(row);
        }
        // With zero or one row nothing flips, and a single row stays still.
        if (lines.size() > 1) {
            startFlipping();
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
