// Stand-in for RecyclerViewCardGallery's card scale helper, as FountActivityFragment calls it:
// setCurrentItemPos(int) sets the current card, attachToRecyclerView(RecyclerView) attaches the
// helper (cards snap to the centre and the side cards are drawn smaller), getCurrentItemPos()
// gives the card now in the centre.
package com.view.jameson.library;

import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * The side-card scale is fixed at 0.9 here and cannot be changed, unlike the library's helper,
 * which offers setScale, setPagePadding and setShowLeftCardWidth.
 */
public class CardScaleHelper {
    /** Scale of a card one card-width away from the centre. */
    private static final float SIDE_SCALE = 0.9f;

    private RecyclerView recyclerView;
    private int currentItemPos;
    private final LinearSnapHelper snapHelper = new LinearSnapHelper();

    public void setCurrentItemPos(int currentItemPos) {
        this.currentItemPos = currentItemPos;
    }

    public int getCurrentItemPos() {
        return currentItemPos;
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    updateCurrent();
                }
            }

            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                updateCurrent();
                scaleItems();
            }
        });
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                RecyclerView rv = CardScaleHelper.this.recyclerView;
                if (rv.getAdapter() != null && currentItemPos < rv.getAdapter().getItemCount()) {
                    rv.scrollToPosition(currentItemPos);
                }
                scaleItems();
            }
        });
    }

    private void updateCurrent() {
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (lm == null) {
            return;
        }
        View snap = snapHelper.findSnapView(lm);
        if (snap != null) {
            currentItemPos = lm.getPosition(snap);
        }
    }

    private void scaleItems() {
        int center = recyclerView.getWidth() / 2;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            int width = child.getWidth();
            if (width == 0) {
                continue;
            }
            float distance = Math.abs((child.getLeft() + child.getRight()) / 2f - center);
            float fraction = Math.min(1f, distance / width);
            child.setScaleY(1f - (1f - SIDE_SCALE) * fraction);
        }
    }
}
