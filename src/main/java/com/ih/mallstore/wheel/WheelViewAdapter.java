package com.ih.mallstore.wheel;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * 配置适配器的符合所有类的添加到滚轮
 * Wheel adapter interface
 */
public interface WheelViewAdapter {

    /**
     * Gets items count
     * 
     * @return the count of wheel items
     */
    public int getItemsCount();
    
    /**
     * Get a View that displays the data at the specified position in the data set. You can either create a View manually or inflate it from an XML layout file
     * 得到视图对于特定的位置
     * @param index the item index
     * @param convertView 重复使用视图,应该是不可见的
     * @param parent 视图的父视图
     * @return the wheel item view
     */
    public View getItemView(int index, View convertView, ViewGroup parent);

    /**
     * Get a View that displays an empty wheel item
     * 获取一个视图,显示一个空车轮项目。
     * @param convertView 重复使用视图,应该是不可见的
     * @param parent 视图的父视图
     * @return the empty wheel item view
     */
    public View getEmptyItemView(View convertView, ViewGroup parent);

    /**
     * 注册一个观察数据的变化的一个对象
     * Register an observer that is called when changes happen to the data used by this adapter.
     * @param observer the observer to be registered
     */
    public void registerDataSetObserver(DataSetObserver observer);

    /**
     * Unregister an observer that has previously been registered with this
     * adapter via {@link #registerDataSetObserver}.
     * @param observer the object to unregister.
     */
    public void unregisterDataSetObserver(DataSetObserver observer);

}
