/*
 * Bottom tab item for the pager bottom tab strip. The strip calls setChecked, which swaps the icon
 * and the title colour between the pair stored by initialize and the colour setters. Call those
 * before the tab is first checked; until then both drawables are 0 and both colours are 0, which
 * is fully transparent.
 */
package com.tallarex.szgt.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.tallarex.szgt.R;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

/**
 * A bottom tab: an icon over a title, each with a normal and a checked look.
 */
public class TabNormal extends BaseTabItem {

    private final ImageView icon;
    private final TextView title;
    private int defaultDrawable;
    private int checkedDrawable;
    private int defaultTextColor;
    private int checkedTextColor;

    public TabNormal(Context context) {
        super(context, null);
        LayoutInflater.from(context).inflate(R.layout.view_tab_normal, this, true);
        icon = findViewById(R.id.tab_normal_icon);
        title = findViewById(R.id.tab_normal_title);
    }

    /**
     * Shows the unchecked icon at once; the checked one is used only on setChecked(true).
     */
    public void initialize(int drawableRes, int checkedDrawableRes, String title) {
        this.defaultDrawable = drawableRes;
        this.checkedDrawable = checkedDrawableRes;
        this.title.setText(title);
        icon.setImageResource(drawableRes);
    }

    public void setTextDefaultColor(int color) {
        defaultTextColor = color;
        title.setTextColor(color);
    }

    /**
     * Unlike the default colour, this one is not applied now, only at the next setChecked(true).
     */
    public void setTextCheckedColor(int color) {
        checkedTextColor = color;
    }

    @Override
    public void setChecked(boolean checked) {
        icon.setImageResource(checked ? checkedDrawable : defaultDrawable);
        title.setTextColor(checked ? checkedTextColor : defaultTextColor);
    }
}
