/*
 * Sets an 8-pixel start and end margin directly on each item's layout params and leaves outRect as
 * passed; the cast fails unless the item uses margin layout params.
 */
package app.panorama.list2;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class CardMarginDecoration extends RecyclerView.ItemDecoration {
  @Override public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
    p.setMarginStart(8);
    p.setMarginEnd(8);
  }
}
