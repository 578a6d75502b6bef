/*
 * Shows a five-bar ping indicator inflated from its own layout and colors the bars from an integer
 * level. setPing stores the level, then recolors each bar card, finding it through a per-view id
 * cache and resolving colors against the view's context.
 */
package com.galnobex.proxy.vpn.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.theme.ThemeUtils;

import com.galnobex.proxy.vpn.R;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LsPingView extends ConstraintLayout {
    public Map<Integer, View> viewCache;
    public int ping;

    public LsPingView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.viewCache = new LinkedHashMap<>();
        // The default level is only stored here: no bar is recolored until setPing runs, so the
        // inflated layout's colors show until then.
        this.ping = 3;
        LayoutInflater.from(context).inflate(R.layout.ping_view, this, true);
    }

    public final int getPing() {
        return this.ping;
    }

    /**
     * Bars fill from the left. 0 leaves all five blue2, and 1 to 3 color that many bars red. 4
     * colors four bars green, and any other value, negatives included, colors all five green.
     */
    public final void setPing(int value) {
        this.ping = value;
        CardView card1 = (CardView) findCachedView(R.id.view1);
        card1.setCardBackgroundColor(ThemeUtils.resolveColor(getContext(), value != 0 ? (value == 1 || value == 2 || value == 3) ? R.color.red : R.color.green : R.color.blue2));
        CardView card2 = (CardView) findCachedView(R.id.view2);
        card2.setCardBackgroundColor(ThemeUtils.resolveColor(getContext(), (value != 0 && value != 1) ? (value == 2 || value == 3) ? R.color.red : R.color.green : R.color.blue2));
        CardView card3 = (CardView) findCachedView(R.id.view3);
        card3.setCardBackgroundColor(ThemeUtils.resolveColor(getContext(), (value != 0 && value != 1 && value != 2) ? value == 3 ? R.color.red : R.color.green : R.color.blue2));
        CardView card4 = (CardView) findCachedView(R.id.view4);
        card4.setCardBackgroundColor(ThemeUtils.resolveColor(getContext(), (value != 0 && value != 1 && value != 2 && value != 3) ? R.color.green : R.color.blue2));
        CardView card5 = (CardView) findCachedView(R.id.view5);
        card5.setCardBackgroundColor(ThemeUtils.resolveColor(getContext(), (value != 0 && value != 1 && value != 2 && value != 3 && value != 4) ? R.color.green : R.color.blue2));
    }

    /**
     * Finds a child once and memoizes it by id. A null result is not stored, so an absent id is
     * searched again on every call.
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
