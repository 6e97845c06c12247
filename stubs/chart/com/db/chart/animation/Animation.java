// Stand-in for WilliamChart (com.db.chart.animation.Animation): how StackBarChartView.show grows
// its bars. Entries grow one after another in the given order, each overlapping the one before by
// the given fraction; the end action runs when the last bar is full.
package com.db.chart.animation;

public class Animation {
    public static final long DEFAULT_DURATION = 1000;

    private long duration = DEFAULT_DURATION;
    private float overlap = 1f;
    private int[] order;
    private Runnable endAction;

    public Animation() {
    }

    /**
     * @param overlap 0 = one entry after the other, 1 = all at once
     * @param order   entry indices in the order they grow
     */
    public Animation setOverlap(float overlap, int[] order) {
        this.overlap = Math.max(0f, Math.min(1f, overlap));
        this.order = order == null ? null : order.clone();
        return this;
    }

    public Animation setEndAction(Runnable endAction) {
        this.endAction = endAction;
        return this;
    }

    public long getDuration() {
        return duration;
    }

    public Runnable getEndAction() {
        return endAction;
    }

    /**
     * How far (0..1) the bar of an entry has grown at the given time since the start.
     */
    public float progressOf(int entryIndex, int entryCount, long elapsed) {
        if (entryCount <= 0 || elapsed >= duration) {
            return 1f;
        }
        int rank = entryIndex;
        if (order != null) {
            rank = -1;
            for (int i = 0; i < order.length; i++) {
                if (order[i] == entryIndex) {
                    rank = i;
                    break;
                }
            }
            if (rank < 0) {
                rank = order.length;
            }
            entryCount = Math.max(entryCount, order.length);
        }
        float step = 1f - overlap;
        float length = duration / (1f + (entryCount - 1) * step);
        float start = rank * length * step;
        float p = (elapsed - start) / length;
        return Math.max(0f, Math.min(1f, p));
    }
}
