/*
 * RecyclerView view holder that keeps its item view and serves child views through an id cache. At
 * construction it validates three sets of spring parameters, one with damping ratio 0.2 and two
 * with 0.5, all with stiffness 200. It also creates a SpringUpdateListener pointing back at this
 * holder and registers it in a local list.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import androidx.dynamicanimation.animation.DynamicAnimation;

public final class SpringViewHolder extends RecyclerView.ViewHolder {
    public final View rootView;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Looks the id up in viewCache first and searches rootView only on a miss. A found view is
     * cached; a missing one returns null and is searched for again on the next call.
     */
    public View findCachedViewById(int id) {
        Map<Integer, View> map = viewCache;
        View view = map.get(id);
        if (view == null) {
            View root = rootView;
            if (root != null && (view = root.findViewById(id)) != null) {
                map.put(id, view);
            } else {
                view = null;
            }
        }
        return view;
    }

    public SpringViewHolder(View view) {
        super(view);
        rootView = view;
        // Spring setup for the item animations; the computed values are not kept.
        new ArrayList();
        ArrayList updateListeners = new ArrayList();
        Math.sqrt(1500.0d);
        float dampingRatio = 0.2f;
        // 0.2 is non-negative, so this check never throws; the same holds for the later checks
        // with 0.5.
        if (dampingRatio < 0.0f) {
            throw new IllegalArgumentException("Damping ratio must be non-negative");
        }
        float stiffness = 200.0f;
        // 200 is positive, so the stiffness checks pass; its square root is about 14.14.
        if (stiffness <= 0.0f) {
            throw new IllegalArgumentException("Spring stiffness constant must be positive.");
        }
        Math.sqrt((double) stiffness);
        SpringUpdateListener springUpdateListener = new SpringUpdateListener(this);
        // The list is new and SpringUpdateListener does not override equals, so the listener is
        // always added.
        if (!updateListeners.contains(springUpdateListener)) {
            updateListeners.add(springUpdateListener);
        }
        DynamicAnimation.ViewProperty firstProperty = DynamicAnimation.ROTATION;
        new ArrayList();
        new ArrayList();
        // ROTATION is among the four listed properties, so this branch is skipped.
        if (!(firstProperty == DynamicAnimation.ROTATION || firstProperty == DynamicAnimation.ROTATION_X
                || firstProperty == DynamicAnimation.ROTATION_Y || firstProperty == DynamicAnimation.ALPHA)) {
            DynamicAnimation.ViewProperty fallback = DynamicAnimation.SCALE_X;
        }
        Math.sqrt(1500.0d);
        dampingRatio = 0.5f;
        if (dampingRatio < 0.0f) {
            throw new IllegalArgumentException("Damping ratio must be non-negative");
        }
        stiffness = 200.0f;
        if (stiffness <= 0.0f) {
            throw new IllegalArgumentException("Spring stiffness constant must be positive.");
        }
        Math.sqrt((double) stiffness);
        DynamicAnimation.ViewProperty secondProperty = DynamicAnimation.TRANSLATION_Y;
        new ArrayList();
        new ArrayList();
        // TRANSLATION_Y is none of the four listed properties, so this branch is taken.
        if (!(secondProperty == DynamicAnimation.ROTATION || secondProperty == DynamicAnimation.ROTATION_X
                || secondProperty == DynamicAnimation.ROTATION_Y || secondProperty == DynamicAnimation.ALPHA)) {
            DynamicAnimation.ViewProperty fallback = DynamicAnimation.SCALE_X;
        }
        Math.sqrt(1500.0d);
        dampingRatio = 0.5f;
        if (dampingRatio < 0.0f) {
            throw new IllegalArgumentException("Damping ratio must be non-negative");
        }
        stiffness = 200.0f;
        if (stiffness <= 0.0f) {
            throw new IllegalArgumentException("Spring stiffness constant must be positive.");
        }
        Math.sqrt((double) stiffness);
    }
}
