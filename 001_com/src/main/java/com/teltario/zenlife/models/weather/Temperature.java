/*
 * Temperature model holding four Unit values through plain getters and setters: a minimum, a
 * maximum, and imperial and metric readings. Nothing links the four, so any of them may be null
 * while the others are set.
 */
package com.teltario.zenlife.models.weather;

public class Temperature {

    private Unit Minimum;
    private Unit Maximum;
    private Unit Imperial;
    private Unit Metric;


    public Unit getMinimum() {
        return Minimum;
    }

    public void setMinimum(Unit minimum) {
        Minimum = minimum;
    }

    public Unit getMaximum() {
        return Maximum;
    }

    public void setMaximum(Unit maximum) {
        Maximum = maximum;
    }

    public Unit getMetric() {
        return Metric;
    }

    public void setMetric(Unit metric) {
        Metric = metric;
    }

    public Unit getImperial() {
        return Imperial;
    }

    public void setImperial(Unit imperial) {
        Imperial = imperial;
    }
}
