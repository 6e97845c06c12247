// Stand-in for WilliamChart (com.db.chart.model.BarSet): one layer of bars, a value per label.
// setLineValues is this app's own addition (the monthly product chart's rate line, "折线"): a
// second value per entry, drawn as a line over the bars on the same scale.
package com.db.chart.model;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class BarSet {
    private final String[] labels;
    private final float[] values;
    private int color = Color.BLACK;
    private boolean visible = true;
    private List<Float> lineValues = new ArrayList<Float>();

    public BarSet(String[] labels, float[] values) {
        if (labels.length != values.length) {
            throw new IllegalArgumentException("labels and values differ in length");
        }
        this.labels = labels.clone();
        this.values = values.clone();
    }

    public BarSet setColor(int color) {
        this.color = color;
        return this;
    }

    public BarSet setVisible(boolean visible) {
        this.visible = visible;
        return this;
    }

    /** Values of the line drawn over the bars; entries past the labels, and zeros, are not drawn. */
    public BarSet setLineValues(List<Float> lineValues) {
        this.lineValues = new ArrayList<Float>(lineValues);
        return this;
    }

    public int size() {
        return values.length;
    }

    public String getLabel(int index) {
        return labels[index];
    }

    public float getValue(int index) {
        return values[index];
    }

    public int getColor() {
        return color;
    }

    public boolean isVisible() {
        return visible;
    }

    public List<Float> getLineValues() {
        return lineValues;
    }
}
