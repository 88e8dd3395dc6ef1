package com.ih.mallstore.wheel;

import android.view.View;
import android.widget.LinearLayout;

import java.util.LinkedList;
import java.util.List;

/**
 * Recycle stores wheel items to reuse.
 * 执行滚动轮项目重用
 */
public class ViewRecycler {

    /**
     * The wheel is queried on every recycle for its adapter's item count and its cyclic flag.
     */
    private WheelView wheel;

    public ViewRecycler(WheelView wheel) {
        this.wheel = wheel;
    }

    /**
     * Recycled views
     * 回收视图
     */
    private List<View> usedViews;
    
    /**
     * Cached views
     * 缓存视图
     */
    private List<View> cachedViews;

	/**
	 * Clears all views
	 * 清除所有视图
	 */
	public void clearAll() {
		if (usedViews != null) {
			usedViews.clear();
		}
		if (cachedViews != null) {
			cachedViews.clear();
		}
	}
    
	/**
	 * Removes invisible items
	 * 移除不可见项目
	 * @param layout the wheel layout
	 * @param firstItem the number of first visible item
	 * @param filter the visibility filter of items
	 * @return the new first visible item
	 */
	public int removeInvisibleViews(LinearLayout layout, int firstItem, ItemVisibilityFilter filter) {
	    int firstPosition = firstItem;
	    int position = firstItem;
	    int child = 0;
	    while (child < layout.getChildCount()) {
	        if (filter.isVisible(position) == false) {
	            View view = layout.getChildAt(child);
	            recycleView(view, position);
	            // Removing shifts later children down, so the child index stays put and only
	            // position advances.
	            layout.removeViewAt(child);
	            // An invisible item found after a visible one leaves the first position unchanged.
	            if (child == 0) { // first item
	                firstPosition++;
	            }
	        } else { // this item is visible
	            child++;
	        }
	        position++; 
	    }
		return firstPosition;
	}


    /**
     * Get the recycled view, if present.
     * 获取已被重用的视图
     * @return the recycled view or <code>null</code>
     */
	public View getRecycledView() {
		return getCachedView(usedViews);
	}
	
	/**
	 * Get the view out of visible range, if present.
	 * 获取在可见范围外的视图。
	 * @return the view or <code>null</code>
	 */
	public View getOutOfRangeView() {
		return getCachedView(cachedViews);
	}
	
	/**
	 * Adds view to specified cache. Creates a cache list if it is null.
	 * 添加视图到指定的缓存中,如果缓存集合为空就创建一个缓存集合
	 * @param view the view to add
	 * @param cache the cache list
	 * @return the cache list
	 */
	private List<View> addToPool(View view, List<View> cache) {
		if (cache == null) {
			cache = new LinkedList<View>();
		}
		cache.add(view);
		return cache;
	}

    /**
     * Adds view to cache. 
     * 添加视图到缓存中。
     * Determines view should be recycled or "just" cached.
     * 确定视图是否应该被重用
     * @param view the view to recycle
     * @param firstItem the number of first item in wheel totally
     */
    private void recycleView(View view, int firstItem) {
    	int index = firstItem;
        int count = wheel.getViewAdapter().getItemsCount();

        if ((index < 0 || index >= count) && !wheel.isCyclic()) {
            // out of range view
        	cachedViews = addToPool(view, cachedViews);
        } else {
            while (index < 0) {
            	index = count + index;
            }
            index %= count;
            usedViews = addToPool(view, usedViews);
        }
    }
    
    /**
     * Gets view from specified cache.
     * 获得特定的老的缓存的集合中的视图
     * @return the first view from cache.
     */
    private View getCachedView(List<View> cache) {
    	if (cache != null && cache.size() > 0) {
    		View view = cache.get(0);
    		cache.remove(0);
    		return view;
    	}
    	return null;
    }
}
