/*
 * When invoked as a Kotlin zero-argument function, sets the fragment's flag image view to the
 * drawable resource held in the given HomeState and returns Unit.
 */
package app.home.ui;

import androidx.appcompat.widget.AppCompatImageView;

import com.galnobex.proxy.vpn.feature.home.HomeFragment;

public final class FlagImageSetter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final HomeFragment fragment;
    public final HomeState state;

    @Override
    public Object invoke() {
        ((AppCompatImageView) fragment._$_findCachedViewById(com.galnobex.proxy.vpn.R.id.flag)).setImageResource(state.flag);
        return kotlin.Unit.INSTANCE;
    }

    public FlagImageSetter(HomeFragment fragment, HomeState state) {
        // Arity 0 is passed to the Kotlin lambda base to match Function0.
        super(0);
        this.fragment = fragment;
        this.state = state;
    }
}
