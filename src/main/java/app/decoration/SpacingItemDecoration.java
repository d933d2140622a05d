/*
 * Adds gaps around RecyclerView items by filling each child's offset rectangle, branching on the
 * layout manager. Grids space the leading edge of the first span group and the trailing edge of
 * every item, and split the cross-axis gap across spans. Linear lists put gaps on the leading and
 * both cross-axis edges of every item and on the trailing edge of only the last item. Any other
 * layout manager leaves the offsets untouched.
 */
package app.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Gap along the horizontal axis, in the same pixel units as the offset rectangle.
     */
    public int horizontalSpacing;
    public int verticalSpacing;

    public SpacingItemDecoration(int horizontalSpacing, int verticalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        GridLayoutManager.LayoutParams layoutParams;
        // Grid must be tested first because GridLayoutManager extends LinearLayoutManager and
        // would otherwise fall into the linear branch.
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager layoutManager = ((GridLayoutManager) parent.getLayoutManager());
            layoutParams = (GridLayoutManager.LayoutParams) view.getLayoutParams();
            int adapterPosition = parent.getChildAdapterPosition(view);
            int spanCount = layoutManager.getSpanCount();
            if (layoutManager.getOrientation() == LinearLayoutManager.VERTICAL) {
                // 为第一行的 item 设置 top
                if (layoutManager.getSpanSizeLookup().getSpanGroupIndex(adapterPosition, spanCount) == 0) {
                    outRect.top = verticalSpacing;
                }
                // 为所有的 item 设置 bottom

                outRect.bottom = verticalSpacing;

                // 为所有的 item 设置 right
                if (layoutParams.getSpanSize() == spanCount) {
                    // A full-width item gets the whole spacing on both sides, matching the outer
                    // margins of edge items: span index 0 gets left equal to spacing, and the last
                    // span index gets right equal to spacing.
                    outRect.left = horizontalSpacing;
                    outRect.right = horizontalSpacing;
                } else {
                    // left + right always totals spacing*(spanCount+1)/spanCount. With spanCount 3
                    // and spacing 30, span indexes 0, 1, 2 give 30/10, 20/20 and 10/30, each pair
                    // summing to 40.
                    outRect.left = (int) ((spanCount - layoutParams.getSpanIndex()) / (float) spanCount * horizontalSpacing);
                    // The int casts truncate, so totals can be off by a pixel. With spacing 10 and
                    // spanCount 3, span index 1 gives left 6 and right 7.
                    outRect.right = (int) ((float) horizontalSpacing * (spanCount + 1) / spanCount - outRect.left);
                }

            } else {
                // Horizontal grids mirror the vertical case with the axes swapped: the first span
                // group gets a left gap and every item gets a right gap.
                if (layoutManager.getSpanSizeLookup().getSpanGroupIndex(adapterPosition, spanCount) == 0) {
                    outRect.left = horizontalSpacing;
                }
                // 为所有的 item 设置 right
                outRect.right = horizontalSpacing;

                if (layoutParams.getSpanSize() == spanCount) {
                    outRect.top = verticalSpacing;
                    outRect.bottom = verticalSpacing;
                } else {
                    // Same split as the vertical branch, applied to top and bottom: with spacing
                    // 30 and spanCount 3, span index 2 gets top 10 and bottom 30.
                    outRect.top = (int) ((spanCount - layoutParams.getSpanIndex()) / (float) spanCount * verticalSpacing);
                    outRect.bottom = (int) ((float) verticalSpacing * (spanCount + 1) / spanCount - outRect.top);
                }

            }
        } else if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager layoutManager = ((LinearLayoutManager) parent.getLayoutManager());
            int orientation = layoutManager.getOrientation();
            // lastPosition comes from the layout manager's item count, so only the item at the
            // final index gets the closing gap.
            int position = parent.getChildAdapterPosition(view), lastPosition = layoutManager.getItemCount() -1 ;
            if (orientation == LinearLayoutManager.VERTICAL) {
                // Each item adds only its top gap, and only the last item adds a bottom gap, so
                // neighbours are one spacing apart and not two.
                if (position == lastPosition) {
                    outRect.bottom = verticalSpacing;
                }
                outRect.top = verticalSpacing;
                // 为所有的 item 设置 right
                outRect.right = outRect.left = horizontalSpacing;
            } else {
                // Same rule along the horizontal axis: each item has a left gap, and only the last
                // item adds a right gap.
                if (position == lastPosition) {
                    outRect.right = horizontalSpacing;
                }
                outRect.top = verticalSpacing;
                outRect.left = horizontalSpacing;
                outRect.bottom = verticalSpacing;
            }
        }
    }
}
