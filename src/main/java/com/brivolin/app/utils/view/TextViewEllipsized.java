/*
 * Single-line text view that truncates at the end and reports after each layout whether its text
 * is cut off. setup, run by every constructor, fixes the line count and ellipsis and creates the
 * listener list, so the list exists before any layout.
 */
package com.brivolin.app.utils.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import app.core.AppUtils;
import app.callback.ItemList;

public class TextViewEllipsized extends AppCompatTextView {

    public ItemList<EllipsizeListener> ellipsizedListeners;
    public TextViewEllipsized(Context context) {
        super(context);
        setup();
    }

    public TextViewEllipsized(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    public TextViewEllipsized(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup();
    }

    private void setup() {
        super.setMaxLines(1);
        super.setEllipsize(TextUtils.TruncateAt.END);
        ellipsizedListeners = new ItemList<>();
    }

    public ItemList<EllipsizeListener> getEllipsizedListenerListenerContainer() {
        return ellipsizedListeners;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Listeners hear this on every layout pass, not only when the ellipsized state changes;
        // the state comes from AppUtils.isEllipsized after the superclass has laid out the text.
        ellipsizedListeners.forEach(listener -> listener.onEllipsized(AppUtils.isEllipsized(this)));
    }

    public interface EllipsizeListener{
        void onEllipsized(boolean isEllipsized);
    }
}
