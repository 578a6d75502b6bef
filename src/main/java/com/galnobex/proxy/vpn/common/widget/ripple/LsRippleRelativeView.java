package com.galnobex.proxy.vpn.common.widget.ripple;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.RippleDrawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** A RelativeLayout used as a button: clickable, with a ripple where it is touched. */
public class LsRippleRelativeView extends RelativeLayout {
    public LsRippleRelativeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setForeground(new RippleDrawable(ColorStateList.valueOf(0x40FFFFFF), null, new ColorDrawable(Color.WHITE)));
    }
}
