/*
 * Builds a settings row from its own layout plus attributes of the LsPreferenceView styleable: a
 * title, a summary, an optional widget layout inflated into widgetFrame and an optional icon. The
 * title and summary setters store the text and update the matching child. At run time they go
 * through the id cache and LsTextView, but in the layout editor they use a direct findViewById
 * with a plain TextView.
 */
package com.galnobex.proxy.vpn.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.galnobex.proxy.vpn.R;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LsPreferenceView extends LinearLayoutCompat {
    public Map<Integer, View> viewCache;
    public String title;
    public String summary;

    public LsPreferenceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.viewCache = new LinkedHashMap<>();
        View.inflate(context, R.layout.preference_view, this);
        setOrientation(LinearLayout.HORIZONTAL);
        // 16 is the gravity value for vertical centering.
        setGravity(16);
        // Attributes are read by position: 0 is the icon, 1 the summary, 2 the title and 3 the
        // widget layout. The array is recycled once all four have been read.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.LsPreferenceView);
        setTitle(attributes.getString(2));
        setSummary(attributes.getString(1));
        int widgetLayout = attributes.getResourceId(3, -1);
        // A missing attribute yields -1, so only a real layout id inflates a widget into the
        // frame.
        if (widgetLayout != -1) {
            View.inflate(context, widgetLayout, (FrameLayout) findCachedView(R.id.widgetFrame));
        }
        int icon = attributes.getResourceId(0, -1);
        // With no icon attribute, the icon view keeps whatever visibility the layout gave it.
        if (icon != -1) {
            View iconView = (AppCompatImageView) findCachedView(R.id.icon);
            iconView.setVisibility(View.VISIBLE);
            ((AppCompatImageView) findCachedView(R.id.icon)).setImageResource(icon);
        }
        attributes.recycle();
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getSummary() {
        return this.summary;
    }

    public final void setTitle(String value) {
        TextView textView;
        this.title = value;
        if (isInEditMode()) {
            textView = (TextView) findViewById(R.id.titleView);
        } else {
            textView = (LsTextView) findCachedView(R.id.titleView);
        }
        textView.setText(value);
    }

    public final void setSummary(String value) {
        TextView textView;
        this.summary = value;
        if (isInEditMode()) {
            textView = (TextView) findViewById(R.id.summaryView);
            textView.setText(value);
            // A null or empty summary sets GONE (8); any other text sets VISIBLE (0).
            textView.setVisibility((value == null || value.length() <= 0) ? 8 : 0);
            return;
        }
        ((LsTextView) findCachedView(R.id.summaryView)).setText(value);
        LsTextView lsTextView = (LsTextView) findCachedView(R.id.summaryView);
        lsTextView.setVisibility((value == null || value.length() <= 0) ? 8 : 0);
    }

    /**
     * Memoizes children by id; a null lookup is not stored and is retried on the next call.
     */
    public View findCachedView(int id) {
        Map<Integer, View> map = this.viewCache;
        View view = map.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                map.put(id, view);
            }
        }
        return view;
    }
}
