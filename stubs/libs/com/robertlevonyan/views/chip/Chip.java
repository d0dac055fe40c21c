// Stand-in for MaterialChipView's Chip (com.robertlevonyan.views.chip), not served here: a text chip with a background colour.
package com.robertlevonyan.views.chip;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

public class Chip extends TextView {

    private int backgroundColor = Color.LTGRAY;

    public Chip(Context context) {
        this(context, null);
    }

    public Chip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(backgroundColor);
    }

    public void setChipText(String chipText) {
        setText(chipText);
    }

    public String getChipText() {
        return getText().toString();
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void changeBackgroundColor(int color) {
        backgroundColor = color;
        setBackgroundColor(color);
    }
}
