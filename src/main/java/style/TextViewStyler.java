package style;

import android.content.Context;

import app.theme.ThemeUtils;

import com.galnobex.proxy.vpn.R;

import kotlin.Lazy;
import kotlin.LazyKt;

import settings.AppPrefs;

/**
 * What LsTextView styles itself with: the app typeface, the colour palette and the text size
 * preference.
 */
public final class TextViewStyler {
    public final AppPrefs prefs;
    public final TypefaceLoader typefaceLoader;
    public final Palettes colors;

    public TextViewStyler(Context context, AppPrefs prefs) {
        this.prefs = prefs;
        this.typefaceLoader = new TypefaceLoader();
        this.colors = new Palettes(context.getApplicationContext());
    }

    /** The app has one palette, the dark one, so it is always the current one. */
    public static final class Palettes {
        public final Palette dark;

        public Palettes(Context context) {
            this.dark = new Palette(context, R.color.default_theme, R.color.textPrimaryDark, R.color.textSecondaryDark,
                    R.color.textTertiaryDark, R.color.textTitleDark);
        }

        public Palette current() {
            return dark;
        }
    }

    /** The theme colour, and the text colours resolved when first read. */
    public static final class Palette {
        public final int themeColor;
        public final Lazy<Integer> textPrimary;
        public final Lazy<Integer> textSecondary;
        public final Lazy<Integer> textTertiary;
        public final Lazy<Integer> textTitle;

        public Palette(Context context, int theme, int primary, int secondary, int tertiary, int title) {
            this.themeColor = ThemeUtils.resolveColor(context, theme);
            this.textPrimary = LazyKt.lazy(() -> ThemeUtils.resolveColor(context, primary));
            this.textSecondary = LazyKt.lazy(() -> ThemeUtils.resolveColor(context, secondary));
            this.textTertiary = LazyKt.lazy(() -> ThemeUtils.resolveColor(context, tertiary));
            this.textTitle = LazyKt.lazy(() -> ThemeUtils.resolveColor(context, title));
        }
    }
}
