/*
 * Lays children out as a grid, filling rows left to right with columnCount cells each. onMeasure
 * gives every cell an equal share of the width, re-measures each row at the height of its tallest
 * child, and sums the row heights. onLayout then places children in that same order from their
 * measured sizes, so it relies on the measure pass that comes before it.
 */
package com.draralor.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 仿GridLayout布局
 */
public class GridLayout extends ViewGroup {
    /**
     * 0 lets rows size to their content; a positive value offers each cell an even share of the
     * height, e.g. 600 over 3 rows gives 200.
     */
    private int rowCount;
    /**
     * Divides the width and decides where rows end in both passes, so it must be positive.
     */
    private int columnCount = 3;

    public GridLayout(Context context) {
        super(context);
    }

    public GridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRowCount(int rowCount) {
        this.rowCount = rowCount;
    }

    public void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // A child added without params gets MATCH_PARENT, which under an exact cell width measures
        // it to exactly that width.
        return new MarginLayoutParams(MarginLayoutParams.FILL_PARENT,
                MarginLayoutParams.FILL_PARENT);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // 宽度大小
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // 记录模块高度
        int groupHeight = 0;
        // 记录行分割时，每一行的高度
        int morduleHeight = 0;

        int cellWidth = widthSize / columnCount;


        int cellHeight = 0;
        if (rowCount > 0) {
            cellHeight = heightSize / rowCount;
        }


        int count = getChildCount();
        for (int i = 0; i <= count - 1; i++) {

            View child = getChildAt(i);
            LayoutParams params = child.getLayoutParams();
            int childWidthSpec = getChildMeasureSpec(MeasureSpec.EXACTLY | cellWidth, 0, params.width);
            int childHeightSpec = 0;
            // With rowCount 0 the spec is UNSPECIFIED, so each cell's height follows its
            // content.
            if (rowCount == 0) {
                childHeightSpec = getChildMeasureSpec(MeasureSpec.UNSPECIFIED, 0, params.height);
            } else {
                childHeightSpec = getChildMeasureSpec(MeasureSpec.EXACTLY | cellHeight, 0, params.height);
            }
            child.measure(childWidthSpec, childHeightSpec);
            if (morduleHeight < child.getMeasuredHeight()) {
                morduleHeight = child.getMeasuredHeight();
            }
            // A row ends after every columnCount-th child or at the last child, so a short final
            // row is still counted.
            if ((i + 1) % columnCount == 0 || i == count - 1) {
                // Walks back to the row's first index; with 3 columns and a last child at index 4,
                // this re-measures indices 4 and 3.
                for (int j = i; j >= Math.floor(i / columnCount) * columnCount; j--) {
                    childHeightSpec = MeasureSpec.EXACTLY | morduleHeight;
                    // 以整行高度重新进行测量
                    getChildAt(j).measure(childWidthSpec, childHeightSpec);
                }
                groupHeight += morduleHeight;
                morduleHeight = 0;
            }
        }
        // Height is the sum of the row heights, e.g. rows of 120 and 80 give 200.
        setMeasuredDimension(widthSize, groupHeight);
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        int viewTop = 0;

        int viewLeft = 0;


        int count = getChildCount();
        for (int i = 0; i <= count - 1; i++) {

            View child = getChildAt(i);


            child.layout(viewLeft, viewTop, viewLeft + child.getMeasuredWidth(),
                    viewTop + child.getMeasuredHeight());
            // Children in a row now share one height, so the row's last child sets how far down
            // the next row starts.
            if ((i + 1) % columnCount == 0) {
                viewTop = viewTop + child.getMeasuredHeight();
                viewLeft = 0;
            } else {
                viewLeft = viewLeft + child.getMeasuredWidth();
            }


        }
    }


}
