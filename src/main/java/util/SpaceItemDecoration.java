/*
 * Adds spacing around RecyclerView items through getItemOffsets, with horizontalSpace across the
 * screen and verticalSpace down it. Grid layouts get even spacing: only the first row or column
 * takes the leading edge, and span-indexed insets split the cross-axis space. Linear layouts give
 * every item top and side space, or in horizontal lists left, top and bottom space, and the last
 * item also gets the trailing edge. Other layout managers get no offsets.
 */
package util;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * recyclerview间距
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration{

    public int horizontalSpace;
    public int verticalSpace;

    public SpaceItemDecoration(int horizontalSpace, int verticalSpace) {
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // GridLayoutManager is a subclass of LinearLayoutManager, so it must be tested first or
        // grids would take the linear branch.
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) parent.getLayoutManager();
            GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) view.getLayoutParams();
            int childAdapterPosition = parent.getChildAdapterPosition(view);
            int spanCount = gridLayoutManager.getSpanCount();
            if (gridLayoutManager.getOrientation() == RecyclerView.VERTICAL) {
                int spanGroupIndex = gridLayoutManager.getSpanSizeLookup().getSpanGroupIndex(childAdapterPosition, spanCount);
                // Only the first row gets top space and every row gets bottom space, so rows are
                // separated by one verticalSpace.
                if (spanGroupIndex == 0) {
                    outRect.top = verticalSpace;
                }

                outRect.bottom = verticalSpace;

                // An item spanning all columns gets the full horizontalSpace on both sides.
                if (layoutParams.getSpanSize() == spanCount) {
                    outRect.left = horizontalSpace;
                    outRect.right = horizontalSpace;
                } else {
                    int itemCount = spanCount;
                    // Left and right split (n+1)·space across n columns, so the outer edges and
                    // the gaps all equal horizontalSpace. For n=3 and space 30: column 0 gets 30
                    // left and 10 right, column 1 gets 20 and 20, column 2 gets 10 and 30, so each
                    // gap is 10+20 = 30. The int casts truncate, e.g. space 10 gives column 1 a
                    // left of 6 and a right of 7.
                    outRect.left = (int) ((float) (itemCount - layoutParams.getSpanIndex()) / itemCount * horizontalSpace);
                    outRect.right = (int) ((float) horizontalSpace * (itemCount + 1) / itemCount - outRect.left);
                }
            } else {
                int spanGroupIndex = gridLayoutManager.getSpanSizeLookup().getSpanGroupIndex(childAdapterPosition, spanCount);
                // Horizontal grids mirror the vertical case with the axes swapped: the first
                // column gets left space, every column gets right space, and top and bottom use
                // the same span-indexed split.
                if (spanGroupIndex == 0) {
                    outRect.left = horizontalSpace;
                }

                outRect.right = horizontalSpace;

                if (layoutParams.getSpanSize() == spanCount) {
                    outRect.top = verticalSpace;
                    outRect.bottom = verticalSpace;
                } else {
                    int itemCount = spanCount;
                    outRect.top = (int) ((float) (itemCount - layoutParams.getSpanIndex()) / itemCount * verticalSpace);
                    outRect.bottom = (int) ((float) verticalSpace * (itemCount + 1) / itemCount - outRect.top);
                }
            }
        } else if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) parent.getLayoutManager();
            int orientation = linearLayoutManager.getOrientation();
            int childAdapterPosition = parent.getChildAdapterPosition(view);
            int childCount = linearLayoutManager.getItemCount();
            if (orientation == RecyclerView.VERTICAL) {
                // Every item gets top space and only the last also gets bottom space, so
                // neighbours are separated by a single verticalSpace.
                if (childAdapterPosition == childCount - 1) {
                    outRect.bottom = verticalSpace;
                }
                outRect.top = verticalSpace;
                outRect.left = horizontalSpace;
                outRect.right = horizontalSpace;
            } else {
                // Mirrors the vertical list: every item gets left space and only the last also
                // gets right space.
                if (childAdapterPosition == childCount - 1) {
                    outRect.right = horizontalSpace;
                }
                outRect.top = verticalSpace;
                outRect.left = horizontalSpace;
                outRect.bottom = verticalSpace;
            }
        }
    }
}
