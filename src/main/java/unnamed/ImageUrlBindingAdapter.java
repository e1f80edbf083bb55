/*
 * Static binding helpers, each called with its target view. setImgUrl builds Glide options around
 * an optional placeholder. setSearchContent colours every keyword match with one shared colour.
 * onRefreshAndLoadMoreCommand connects SmartRefreshLayout gestures to commands.
 * addTextChangeListener attaches a watcher without duplicating it.
 */
package unnamed;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * Binding adapters of images (loaded with Glide), highlighted search text, pull-to-refresh and
 * text watchers.
 */
public class ImageUrlBindingAdapter {

    /**
     * Parsed once when the class loads and shared by every highlight.
     */
    private static final int KEYWORD_COLOR = Color.parseColor("#3296FA");

    /**
     * Loads the url into the view; placeholderRes 0 means no placeholder.
     */
    public static void setImgUrl(ImageView imageView, String url, int placeholderRes) {
        RequestOptions options = new RequestOptions();
        if (placeholderRes != 0) {
            // The same resource shows while loading and replaces the image if loading fails.
            options = options.placeholder(placeholderRes).error(placeholderRes);
        }
        // Glide ties the request to the view's context.
        Glide.with(imageView.getContext()).load(url).apply(options).into(imageView);
    }

    /**
     * Shows content with every occurrence of keyword in the highlight colour.
     */
    public static void setSearchContent(TextView textView, String content, String keyword) {
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(keyword)) {
            textView.setText(content);
            return;
        }
        SpannableString spannable = new SpannableString(content);
        int start = content.indexOf(keyword);
        while (start >= 0) {
            // Each match needs a new span object, since setting an already attached span only
            // moves it.
            spannable.setSpan(new ForegroundColorSpan(KEYWORD_COLOR), start, start + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The search resumes after the end of the match, so matches never overlap: "aaa" with
            // keyword "aa" colours characters 0-1 only.
            start = content.indexOf(keyword, start + keyword.length());
        }
        textView.setText(spannable);
    }

    /**
     * Each call replaces both listeners, and a null command leaves its gesture doing nothing;
     * nothing here ends the refresh or load-more animation.
     */
    public static void onRefreshAndLoadMoreCommand(SmartRefreshLayout layout, final Command onRefreshCommand, final Command onLoadMoreCommand) {
        layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (onRefreshCommand != null) {
                    onRefreshCommand.execute();
                }
            }
        });
        layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (onLoadMoreCommand != null) {
                    onLoadMoreCommand.execute();
                }
            }
        });
    }

    public static void addTextChangeListener(EditText editText, TextWatcher watcher) {
        if (watcher != null) {
            // Removing first keeps the watcher from being attached twice when the binding runs
            // again; a null watcher is ignored.
            editText.removeTextChangedListener(watcher);
            editText.addTextChangedListener(watcher);
        }
    }
}
