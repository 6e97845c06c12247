package com.alsanex.main;

/**
 * Stands in for R.styleable.RoundProgressBar, which the resources do not declare. Framework
 * attributes hold the places that BalanceProgressBar and RoundProgressBar read: 0 the circle
 * colour, 6 whether the percentage is shown, 8 the style (in ascending id order, as
 * obtainStyledAttributes needs). No layout sets them, so the views' own defaults apply.
 */
public final class StyleableAttrs {

    public static final class styleable {
        public static final int[] RoundProgressBar = {
                android.R.attr.color,
                android.R.attr.innerRadius,
                android.R.attr.thickness,
                android.R.attr.fillColor,
                android.R.attr.strokeColor,
                android.R.attr.strokeWidth,
                android.R.attr.showText,
                android.R.attr.inset,
                android.R.attr.breakStrategy
        };
    }
}
