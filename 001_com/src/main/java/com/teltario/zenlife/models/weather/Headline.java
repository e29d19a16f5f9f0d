/*
 * Forecast headline model with an effective date and a text, both kept as raw strings with no
 * parsing or checks.
 */
package com.teltario.zenlife.models.weather;

public class Headline {

    private String EffectiveDate;
    private String Text;


    public String getEffectiveDate() {
        return EffectiveDate;
    }

    public void setEffectiveDate(String effectiveDate) {
        EffectiveDate = effectiveDate;
    }

    public String getText() {
        return Text;
    }

    public void setText(String text) {
        Text = text;
    }
}
