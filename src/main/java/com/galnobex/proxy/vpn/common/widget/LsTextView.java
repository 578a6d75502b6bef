/*
 * A text view that styles itself at construction from two LsTextView attributes, a color category
 * and a size category. Outside the layout editor it gets a TextViewStyler lazily through Koin and
 * applies the styler's typeface, either now or once it loads. It takes colors from the current
 * palette and scales sizes by a text size preference. In the editor it falls back to fixed color
 * resources and sizes. When collapseEnabled is set, each layout pass rewrites ellipsized text as
 * the part before the last visible comma plus a count of hidden items. Text color changes are also
 * applied to link color.
 */
package com.galnobex.proxy.vpn.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Layout;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.AppCompatEditText;

import app.theme.ThemeUtils;

import com.galnobex.proxy.vpn.R;

import kotlin.text.StringsKt;


import style.TextViewStyler;
import style.TypefaceCallback;
import style.TypefaceLoader;

import util.Extensions;

import org.koin.core.component.KoinComponent;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class LsTextView extends AppCompatTextView implements KoinComponent {
    public boolean collapseEnabled;
    public final Lazy stylerLazy;

    public LsTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The styler is built on first access under synchronized lazy mode, and StylerInitializer
        // resolves it from Koin with no qualifier or parameters.
        this.stylerLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new StylerInitializer(this, null, null));
        // Koin and the typeface loader are only touched at run time. The editor branch further
        // down relies on resources alone.
        if (!isInEditMode()) {
            TextViewStyler textViewStyler = getTextViewStyler();
            TypefaceLoader typefaceLoader = textViewStyler.typefaceLoader;
            TypefaceCallback typefaceCallback = new TypefaceCallback(this);
            Typeface typeface = typefaceLoader.typeface;
            // An already loaded typeface is applied at once. Otherwise the callback is queued on
            // the loader so it can apply the typeface later.
            if (typeface != null) {
                typefaceCallback.apply(typeface);
            } else {
                typefaceLoader.callbacks.add(typefaceCallback);
            }
            TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.LsTextView);
            // Index 1 holds the color category and index 2 the size category. -1 means the
            // attribute is absent and matches no branch below.
            int color = array.getInt(1, -1);
            int textSize = array.getInt(2, -1);
            array.recycle();
            // Categories 0 to 4 choose the palette's theme, primary, secondary, tertiary or title
            // color. Any other value keeps the color already set.
            if (color == 0) {
                setTextColor(textViewStyler.colors.current().themeColor);
            } else if (color == 1) {
                setTextColor(textViewStyler.colors.current().textPrimary.getValue());
            } else if (color == 2) {
                setTextColor(textViewStyler.colors.current().textSecondary.getValue());
            } else if (color == 3) {
                setTextColor(textViewStyler.colors.current().textTertiary.getValue());
            } else if (color == 4) {
                setTextColor(textViewStyler.colors.current().textTitle.getValue());
            }
            // The size category is scaled by the text size preference
            int textScale = textViewStyler.prefs.textSize.get();
            int textSizeId;
            // Each size category steps through one sdp dimension per scale step: category 0 runs
            // from _11sdp to _15sdp, 1 from _10 to _14, 2 from _8 to _12 and 3 from _15 to _19.
            // Scale 4 or above, or a negative scale, takes the largest. For example, category 2 at
            // scale 1 gives _9sdp.
            if (textSize == 0) {
                switch (textScale) {
                    case 0:
                        textSizeId = R.dimen._11sdp;
                        break;
                    case 1:
                        textSizeId = R.dimen._12sdp;
                        break;
                    case 2:
                        textSizeId = R.dimen._13sdp;
                        break;
                    case 3:
                        textSizeId = R.dimen._14sdp;
                        break;
                    default:
                        textSizeId = R.dimen._15sdp;
                        break;
                }
                Extensions.setTextSizeRes(this, textSizeId);
            } else if (textSize == 1) {
                switch (textScale) {
                    case 0:
                        textSizeId = R.dimen._10sdp;
                        break;
                    case 1:
                        textSizeId = R.dimen._11sdp;
                        break;
                    case 2:
                        textSizeId = R.dimen._12sdp;
                        break;
                    case 3:
                        textSizeId = R.dimen._13sdp;
                        break;
                    default:
                        textSizeId = R.dimen._14sdp;
                        break;
                }
                Extensions.setTextSizeRes(this, textSizeId);
            } else if (textSize == 2) {
                switch (textScale) {
                    case 0:
                        textSizeId = R.dimen._8sdp;
                        break;
                    case 1:
                        textSizeId = R.dimen._9sdp;
                        break;
                    case 2:
                        textSizeId = R.dimen._10sdp;
                        break;
                    case 3:
                        textSizeId = R.dimen._11sdp;
                        break;
                    default:
                        textSizeId = R.dimen._12sdp;
                        break;
                }
                Extensions.setTextSizeRes(this, textSizeId);
            } else if (textSize == 3) {
                switch (textScale) {
                    case 0:
                        textSizeId = R.dimen._15sdp;
                        break;
                    case 1:
                        textSizeId = R.dimen._16sdp;
                        break;
                    case 2:
                        textSizeId = R.dimen._17sdp;
                        break;
                    case 3:
                        textSizeId = R.dimen._18sdp;
                        break;
                    default:
                        textSizeId = R.dimen._19sdp;
                        break;
                }
                Extensions.setTextSizeRes(this, textSizeId);
            }
            if ((Object) this instanceof AppCompatEditText) {
                AppCompatEditText editText = (AppCompatEditText) (Object) this;
                Drawable drawable = androidx.core.content.ContextCompat.getDrawable(editText.getContext(), R.drawable.cursor);
                if (drawable != null) {
                    Context themeContext = editText.getContext();
                    drawable.setTint(ThemeUtils.resolveColor(themeContext, R.color.default_theme));
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    editText.setTextCursorDrawable(drawable);
                    return;
                }
                return;
            }
            return;
        }
        // Editor branch: the same two attributes are mapped to fixed color resources whose names
        // end in Dark. The sizes match the ones the run-time branch picks at scale 1, for example
        // _12sdp for category 0.
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.LsTextView);
        int color = array.getInt(1, -1);
        int textSize = array.getInt(2, -1);
        array.recycle();
        int textColor;
        if (color == 0) {
            textColor = ThemeUtils.resolveColor(getContext(), R.color.default_theme);
        } else if (color == 1) {
            textColor = ThemeUtils.resolveColor(getContext(), R.color.textPrimaryDark);
        } else if (color == 2) {
            textColor = ThemeUtils.resolveColor(getContext(), R.color.textSecondaryDark);
        } else if (color == 3) {
            textColor = ThemeUtils.resolveColor(getContext(), R.color.textTertiaryDark);
        } else if (color == 4) {
            textColor = ThemeUtils.resolveColor(getContext(), R.color.textTitleDark);
        } else {
            // An unset or unknown category reapplies the current color, which still passes through
            // the link color override below.
            textColor = getCurrentTextColor();
        }
        setTextColor(textColor);
        if (textSize == 0) {
            Extensions.setTextSizeRes(this, R.dimen._12sdp);
        } else if (textSize == 1) {
            Extensions.setTextSizeRes(this, R.dimen._11sdp);
        } else if (textSize == 2) {
            Extensions.setTextSizeRes(this, R.dimen._9sdp);
        } else if (textSize == 3) {
            Extensions.setTextSizeRes(this, R.dimen._16sdp);
        }
    }

    /**
     * The first call triggers Koin resolution through stylerLazy; later calls return the same
     * styler.
     */
    private final TextViewStyler getTextViewStyler() {
        return (TextViewStyler) this.stylerLazy.getValue();
    }

    public final boolean getCollapseEnabled() {
        return this.collapseEnabled;
    }

    @Override
    public org.koin.core.Koin getKoin() {
        // This view is not a KoinScopeComponent, so StylerInitializer resolves the styler from
        // this container's root scope.
        return org.koin.core.component.KoinComponent.DefaultImpls.getKoin(this);
    }

    /**
     * The flag only takes effect on the next layout pass; setting it does not request one.
     */
    public final void setCollapseEnabled(boolean value) {
        this.collapseEnabled = value;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // This runs after the superclass has laid out, so getLayout reflects the current text and
        // width.
        if (!this.collapseEnabled) {
            return;
        }
        Layout layout = getLayout();
        if (layout == null || layout.getLineCount() <= 0) {
            return;
        }
        // Only the last line is checked. If it has no ellipsis, the text is left unchanged.
        int ellipsisCount = layout.getEllipsisCount(layout.getLineCount() - 1);
        if (ellipsisCount <= 0) {
            return;
        }
        CharSequence text = getText();
        if (ellipsisCount < 0) {
            throw new IllegalArgumentException("Requested character count " + ellipsisCount + " is less than zero.");
        }
        // Keeps the still visible prefix, clamped at zero, and finds the last comma in it.
        // Example: for "a, b, c, d" (length 10) with 4 ellipsized characters, the prefix is "a, b,
        // " and the comma sits at index 4.
        int start = text.length() - ellipsisCount;
        int commaIndex = StringsKt.take(text, start < 0 ? 0 : start).toString().lastIndexOf(',');
        // With no comma in the visible part there is no item boundary to cut at, so the ellipsis
        // stays.
        if (commaIndex < 0) {
            return;
        }
        CharSequence fullText = getText();
        if (commaIndex < 0) {
            throw new IllegalArgumentException("Requested character count " + commaIndex + " is less than zero.");
        }
        int length = fullText.length();
        // The tail starts at the comma itself, so its comma count equals the number of hidden
        // items. In the example, ", c, d" has 2 commas and the result is "a, b, +2".
        CharSequence rest = fullText.subSequence(commaIndex <= length ? commaIndex : length, fullText.length());
        // Collapse the hidden part into a count of the remaining items
        int hiddenCount = 0;
        for (int index = 0; index < rest.length(); index++) {
            if (rest.charAt(index) == ',') {
                hiddenCount++;
            }
        }
        CharSequence currentText = getText();
        // setText requests another layout, so this method runs again on the shorter text. It
        // collapses further only if that text is still ellipsized before a comma.
        setText(StringsKt.take(currentText, commaIndex) + ", +" + hiddenCount);
    }

    /**
     * Keeping link color equal to text color means every color path in the constructor also colors
     * links.
     */
    @Override
    public void setTextColor(int color) {
        super.setTextColor(color);
        setLinkTextColor(color);
    }
}
