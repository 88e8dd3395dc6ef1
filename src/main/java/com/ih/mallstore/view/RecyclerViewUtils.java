/*
 * Finds which visible child of a RecyclerView covers the middle line of the list, horizontally or
 * vertically, by comparing on-screen coordinates. The find and get methods scan the children in
 * layout order and test each one with isInHorizontalCenter or isInVerticalCenter. They return the
 * first match, either as a view or as its adapter position.
 */
package com.ih.mallstore.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class RecyclerViewUtils {

    /**
     * Returns the first child that spans the horizontal centre, or null when no child does, such
     * as when the centre falls in a gap between items.
     */
    public static View findHorizontalCenterChild(RecyclerView recyclerView){
        int childCount = recyclerView.getChildCount();
        View centerChild = null;
        if (childCount > 0) {
            View view = null;
            for (int i = 0; i < childCount; i++) {
                view = recyclerView.getChildAt(i);
                if (RecyclerViewUtils.isInHorizontalCenter(recyclerView, view)) {
                    return view;
                }
            }
        }
        return centerChild;
    }

    /**
     * When no child covers the centre, the child count is returned instead of an adapter position,
     * which is 0 for an empty list.
     */
    public static int getHorizontalCenterPosition(RecyclerView recyclerView){
        int childCount = recyclerView.getChildCount();
        if (childCount > 0) {
            View view = null;
            for (int i = 0; i < childCount; i++) {
                view = recyclerView.getChildAt(i);
                if (RecyclerViewUtils.isInHorizontalCenter(recyclerView, view)) {
                    return recyclerView.getChildAdapterPosition(view);
                }
            }
        }
        return childCount;
    }

    public static View findVerticalCenterChild(RecyclerView recyclerView){
        int childCount = recyclerView.getChildCount();
        View centerChild = null;
        if (childCount > 0) {
            View view = null;
            for (int i = 0; i < childCount; i++) {
                view = recyclerView.getChildAt(i);
                if (RecyclerViewUtils.isInVerticalCenter(recyclerView, view)) {
                    return view;
                }
            }
        }
        return centerChild;
    }

    /**
     * Vertical counterpart of getHorizontalCenterPosition, with the same child-count result when
     * nothing matches.
     */
    public static int getVerticalCenterPosition(RecyclerView recyclerView){
        int childCount = recyclerView.getChildCount();
        if (childCount > 0) {
            View view = null;
            for (int i = 0; i < childCount; i++) {
                view = recyclerView.getChildAt(i);
                if (RecyclerViewUtils.isInVerticalCenter(recyclerView, view)) {
                    return recyclerView.getChildAdapterPosition(view);
                }
            }
        }
        return childCount;
    }

    /**
     * Compares x coordinates on screen, and both edges count as inside. For example, with the list
     * at x=100 and width 400 the centre is 300, so a child at x=250 with width 80 spans 250 to 330
     * and matches.
     */
    public static boolean isInHorizontalCenter(RecyclerView recyclerView, View child){
        int childCount = recyclerView.getChildCount();
        int[] parentPosition = new int[2];
        int[] childPosition = new int[2];
        recyclerView.getLocationOnScreen(parentPosition);
        int parentCenterX = parentPosition[0] + recyclerView.getWidth() / 2;
        // The child is only measured when the list has children, so an empty list always answers
        // false.
        if (childCount > 0) {
            child.getLocationOnScreen(childPosition);
            return childPosition[0] <= parentCenterX && childPosition[0] + child.getWidth() >= parentCenterX;
        }
        return false;
    }

    /**
     * Same test on the y axis, using the list's top plus half its height as the centre line.
     */
    public static boolean isInVerticalCenter(RecyclerView recyclerView, View child){
        int childCount = recyclerView.getChildCount();
        int[] parentPosition = new int[2];
        int[] childPosition = new int[2];
        recyclerView.getLocationOnScreen(parentPosition);
        int parentCenterY = parentPosition[1] + recyclerView.getHeight() / 2;
        if (childCount > 0) {
            child.getLocationOnScreen(childPosition);
            return childPosition[1] <= parentCenterY && childPosition[1] + child.getHeight() >= parentCenterY;
        }
        return false;
    }

}
