// Stand-in for MaterialChipsInput's ChipView (com.pchmn.materialchips), not served here: a label with a delete button.
package com.pchmn.materialchips;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ChipView extends LinearLayout {

    private final TextView label;
    private final ImageButton deleteButton;

    public ChipView(Context context) {
        this(context, null);
    }

    public ChipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        label = new TextView(context);
        deleteButton = new ImageButton(context);
        deleteButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        addView(label);
        // The delete button is always shown here, while the library's ChipView hides it unless the
        // chip is made deletable.
        addView(deleteButton);
    }

    public void setLabel(String text) {
        label.setText(text);
    }

    public String getLabel() {
        return label.getText().toString();
    }

    public void setOnChipClicked(View.OnClickListener onClickListener) {
        label.setOnClickListener(onClickListener);
    }

    public void setOnDeleteClicked(View.OnClickListener onClickListener) {
        deleteButton.setOnClickListener(onClickListener);
    }
}
