/*
 * Base for fragments that inflate a fixed layout and pair with a presenter. The Android lifecycle
 * drives it: onCreateView inflates layoutId, and onViewCreated calls onViewReady so subclasses can
 * wire views. onDestroyView empties the view lookup cache, and onDestroy disposes the presenter's
 * subscriptions. A lazily built lifecycle scope provider is available for auto-disposed streams.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.LazyKt;
import kotlin.jvm.internal.Lambda;

public abstract class BaseFragment<ViewContract extends StatefulView<? super State>, State, Presenter extends BasePresenter<? super ViewContract, State>>
        extends Fragment {

    public final int layoutId;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    public final Lazy scopeProvider;

    public BaseFragment(int layoutId) {
        super();
        this.layoutId = layoutId;
        // Lazily creates the lifecycle scope provider bound to this fragment.
        final class ScopeProviderSupplier extends Lambda<Object> implements Function0<Object> {
            @Override
            public Object invoke() {
                return AndroidLifecycleScopeProvider.from(BaseFragment.this);
            }

            public ScopeProviderSupplier() {
                super(0);
            }
        }
        scopeProvider = LazyKt.lazy(new ScopeProviderSupplier());
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return layoutInflater.inflate(layoutId, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        onViewReady();
    }

    @Override
    public void onDestroy() {
        createPresenter().disposables.dispose();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the destroyed hierarchy; keeping them would return stale views
        // after the view is recreated.
        clearViewCache();
    }

    public void clearViewCache() {
        viewCache.clear();
    }

    /** Looks a view up in this fragment's view once and serves it from viewCache after that. */
    public View _$_findCachedViewById(int id) {
        View view = viewCache.get(id);
        // A miss with no current view, or an id absent from it, returns null and caches nothing,
        // so a later call tries again.
        if (view == null && getView() != null && (view = getView().findViewById(id)) != null) {
            viewCache.put(id, view);
        }
        return view;
    }

    public abstract Presenter createPresenter();

    public abstract void onViewReady();
}
