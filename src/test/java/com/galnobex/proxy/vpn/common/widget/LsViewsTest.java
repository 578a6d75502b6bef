/*
 * Builds the custom preference, text and ping views directly on the test application and checks
 * how they style themselves from the preferences and text styler held in Koin. The text size
 * preference is set before any view is built. The typeface check waits on the styler's loader,
 * which finishes later. The collapse check runs a real measure and layout. Native graphics mode
 * gives the paint real font metrics, so measured text widths are meaningful.
 */
package com.galnobex.proxy.vpn.common.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.galnobex.proxy.vpn.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import settings.AppPrefs;
import style.TextViewStyler;

/** The Ls* views style themselves as their code says (App and its Koin modules from the manifest). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LsViewsTest {
    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void viewsApplyCodesPingAndPreferenceParts() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ((AppPrefs) KoinJavaComponent.get(AppPrefs.class)).textSize.set(2);
        // The title comes from lsTitle. No summary attribute is given, so the summary view stays
        // hidden until setSummary supplies text.
        LsPreferenceView preference = new LsPreferenceView(context, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.lsTitle, "Servers").addAttribute(R.attr.lsIcon, "@drawable/cursor").build());
        LsTextView title = (LsTextView) preference.findCachedView(R.id.titleView);
        LsTextView summary = (LsTextView) preference.findCachedView(R.id.summaryView);
        assertEquals("Servers", title.getText().toString());
        assertEquals(View.GONE, summary.getVisibility());
        preference.setSummary("Last sync today");
        assertEquals(View.VISIBLE, summary.getVisibility());
        assertEquals(View.VISIBLE, preference.findCachedView(R.id.icon).getVisibility());
        // primary colour, size category 0 at text size 2 = _13sdp; secondary, category 1 = _12sdp
        assertEquals(ContextCompat.getColor(context, R.color.textPrimaryDark), title.getCurrentTextColor());
        assertEquals(context.getResources().getDimension(R.dimen._13sdp), title.getTextSize(), 0.01f);
        assertEquals(context.getResources().getDimension(R.dimen._12sdp), summary.getTextSize(), 0.01f);
        TextViewStyler styler = (TextViewStyler) KoinJavaComponent.get(TextViewStyler.class);
        // The typeface arrives later: this polls up to 200 times, 10 ms apart (about 2 seconds),
        // and drains the main looper each round so that anything posted back to the main thread is
        // delivered.
        for (int i = 0; i < 200 && styler.typefaceLoader.typeface == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(styler.typefaceLoader.typeface, title.getTypeface());

        title.setCollapseEnabled(true);
        title.setMaxLines(1);
        title.setEllipsize(TextUtils.TruncateAt.END);
        title.setText("Germany, France, Japan, Canada, Brazil, Norway, Sweden, Chile");
        // The width fits exactly the prefix "Germany, France, Japan, Can" plus padding, so the
        // eight names cannot fit on one line. The expected text keeps the three whole names that
        // fit and counts the other five as "+5".
        int width = (int) title.getPaint().measureText("Germany, France, Japan, Can") + title.getTotalPaddingLeft() + title.getTotalPaddingRight();
        // The view is measured at that exact width, then laid out, so the collapse is computed
        // against a real width rather than an unmeasured view.
        title.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(80, View.MeasureSpec.AT_MOST));
        title.layout(0, 0, width, 80);
        assertEquals("Germany, France, Japan, +5", title.getText().toString());

        // With ping 2, the expected colours make the first two of the five bars red and the
        // remaining three blue2.
        LsPingView ping = new LsPingView(context, null);
        ping.setPing(2);
        int[] expected = {R.color.red, R.color.red, R.color.blue2, R.color.blue2, R.color.blue2};
        int[] ids = {R.id.view1, R.id.view2, R.id.view3, R.id.view4, R.id.view5};
        for (int i = 0; i < 5; i++) {
            assertEquals(ContextCompat.getColor(context, expected[i]),
                    ((CardView) ping.findCachedView(ids[i])).getCardBackgroundColor().getDefaultColor());
        }
    }
}
