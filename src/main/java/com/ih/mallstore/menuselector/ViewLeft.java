/*
 * Shows a white list of text items and remembers the text of the chosen item. The constructors do
 * not build the view, so init must run first to inflate the layout, create the TextAdapter and
 * attach an ItemClickListener that is given this view and the items. The Toggleable hide and show
 * calls do nothing.
 */
package com.ih.mallstore.menuselector;

import com.ih.mallstore.R;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ListView;
import android.widget.RelativeLayout;


public class ViewLeft extends RelativeLayout implements Toggleable {
    
    private Context mContext;
    private String mDistance;
    private ListView mListView;
    private TextAdapter adapter;
    OnSelectListener mOnSelectListener;
    /**
     * Stays "item1" unless init finds an item equal to mDistance.
     */
    String showText="item1";
    
    
    
    /**
     * 获取当前显示的文字
     * @return 当前显示的文字
     */
	public String getShowText() {
		return showText;
	}

	public ViewLeft(Context context) {
		super(context);
	}
	
	public ViewLeft(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public ViewLeft(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void init(String items[]){
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.view_left, this, true);
		setBackgroundColor(Color.WHITE);
		
	
		mListView = (ListView) findViewById(R.id.listView);
		adapter = new TextAdapter(getContext(), items, R.color.itemSelected, R.color.itemNormal);
		adapter.setTextSize(17);
		// When mDistance is non-null, the first equal item is marked through
		// setSelectedPositionNoNotify before the adapter is attached to the list. For example,
		// mDistance "1km" with items {"500m","1km"} selects position 1 and sets showText to "1km".
		if (mDistance!=null){
			for (int i=0; i<items.length; i++){
				if (items[i].equals(mDistance)){
					adapter.setSelectedPositionNoNotify(i);
					showText=items[i];
					break;
				}
			}
		}
		mListView.setAdapter(adapter);
		adapter.setOnItemClickListener(new ItemClickListener(this, items));
		
	}
	
	public void setOnSelectListener(OnSelectListener mOnSelectListener) {
		this.mOnSelectListener = mOnSelectListener;
	}

	public interface OnSelectListener {
		public void onItemSelected(int id, String text);
	}

	@Override
	public void hide() {
		
	}

	@Override
	public void show() {
		
	}
}
