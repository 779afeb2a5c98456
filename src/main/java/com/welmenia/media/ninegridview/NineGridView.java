/*
 * Lays out up to nine images in a three-column grid. setAdapter clears the grid and builds one
 * image view per item, each with a fixed size and a click that reports its position to the
 * listener current at click time. Sizes are applied only while building, so setSingleImageSize
 * must come before setAdapter to take effect.
 */
package com.welmenia.media.ninegridview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;

/**
 * A grid of up to nine images, three a row; a single image takes the size set with
 * {@link #setSingleImageSize(int, int)}.
 */
public class NineGridView extends GridLayout {

    public interface OnImageClickListener {
        void onImageClick(int position, View view);
    }

    /** Gives the grid its images. */
    public interface Adapter {
        int getCount();

        ImageView createImageView(Context context, int position);
    }

    private Adapter adapter;
    private OnImageClickListener listener;
    /**
     * Size for a lone image; a height of 0 or less keeps that image in the normal square cell.
     */
    private int singleWidth = ViewGroup.LayoutParams.MATCH_PARENT;
    private int singleHeight = 0;

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(3);
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        if (adapter == null) return;
        // Counts above nine are cut to nine, so 12 items give nine cells.
        int count = Math.min(adapter.getCount(), 9);
        // Sizes are dp turned into pixels: at density 3 the gap is 12 px and a cell is 300 px.
        int gap = (int) (4 * getResources().getDisplayMetrics().density);
        int cell = (int) (100 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            ImageView image = adapter.createImageView(getContext(), i);
            GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
            // Only a lone image with a positive height uses the single size.
            if (count == 1 && singleHeight > 0) {
                lp.width = singleWidth;
                lp.height = singleHeight;
            } else {
                lp.width = cell;
                lp.height = cell;
            }
            // Only right and bottom margins are set, so the gap also follows the last column and
            // row.
            lp.setMargins(0, 0, gap, gap);
            // The index is copied to a final local so each click reports its own position.
            final int position = i;
            image.setOnClickListener(v -> {
                if (listener != null) listener.onImageClick(position, v);
            });
            addView(image, lp);
        }
    }

    /**
     * Sizes are read only in setAdapter, so a change shows after the next setAdapter call.
     */
    public void setSingleImageSize(int width, int height) {
        singleWidth = width;
        singleHeight = height;
    }

    /**
     * The listener is read at click time, so it can be set before or after setAdapter; null turns
     * clicks off.
     */
    public void setOnImageClickListener(OnImageClickListener listener) {
        this.listener = listener;
    }
}
