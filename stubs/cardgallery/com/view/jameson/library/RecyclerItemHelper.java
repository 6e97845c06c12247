// Stand-in for RecyclerViewCardGallery's card adapter helper (com.view.jameson.library.
// RecyclerItemHelper), as NewsAdapter calls it: it sizes each card so that the neighbours peek in
// at both sides, and gives the first and the last card the extra margin that lets them reach the
// centre.
package com.view.jameson.library;

import android.view.View;
import android.view.ViewGroup;

public class RecyclerItemHelper {
    /** Gap between two cards, in dp. */
    static final int PAGE_PADDING_DP = 15;
    /** Width of a neighbour card shown at either side, in dp. */
    static final int SHOW_SIDE_DP = 15;

    public void onCreateViewHolder(ViewGroup parent, View itemView) {
        ViewGroup.LayoutParams lp = itemView.getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        }
        int side = dp(parent, PAGE_PADDING_DP + SHOW_SIDE_DP);
        if (parent.getWidth() > 0) {
            lp.width = parent.getWidth() - side * 2;
        }
        itemView.setLayoutParams(lp);
    }

    public void onBindViewHolder(View itemView, int position, int itemCount) {
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        if (!(params instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) params;
        int padding = dp(itemView, PAGE_PADDING_DP);
        int edge = dp(itemView, PAGE_PADDING_DP + SHOW_SIDE_DP);
        int left = position == 0 ? edge : padding / 2;
        int right = position == itemCount - 1 ? edge : padding / 2;
        lp.setMargins(left, 0, right, 0);
        itemView.setLayoutParams(lp);
    }

    static int dp(View view, int dp) {
        return (int) (dp * view.getResources().getDisplayMetrics().density + 0.5f);
    }
}
