package app.home.ui;

import androidx.appcompat.widget.AppCompatImageView;

import com.galnobex.proxy.vpn.feature.home.HomeFragment;

/**
 * Applies the flag captured at construction, not any later state, to the flag image view.
 */
public final class FlagImageSetter extends i9.f_2 implements h9.a_2 {
    public final HomeFragment fragment;
    public final HomeState state;

    @Override
    public Object b() {
        ((AppCompatImageView) fragment._$_findCachedViewById(com.galnobex.proxy.vpn.R.id.flag)).setImageResource(state.flag);
        return y8.i_2.a;
    }

    public FlagImageSetter(HomeFragment fragment, HomeState state) {
        super(0);
        this.fragment = fragment;
        this.state = state;
    }
}
