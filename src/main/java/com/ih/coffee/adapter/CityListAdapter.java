/*
 * Adapter that shows a list of CityBean entries as rows of the given layout, writing each city
 * name into the address_name text view and choosing its colour by whether the city has an id.
 */
package com.ih.coffee.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ih.coffee.R;
import com.ih.coffee.bean.CityBean;

import java.util.List;

public class CityListAdapter extends BaseAdapter
{
  private Context mContext;
  private LayoutInflater mInflater;
  private int layoutID;
  private List<CityBean> listCity;
  
  public CityListAdapter(Context mContext, int id,List<CityBean> listCity)
  {
    this.mContext = mContext;
    this.layoutID = id;
    this.listCity = listCity;
    mInflater = LayoutInflater.from(mContext);
  }
  
  public int getCount()
  {
    return listCity.size();
  }
  
  public CityBean getItem(int position)
  {
    return listCity.get(position);
  }
  
  public long getItemId(int position)
  {
    return 0;
  }

  public View getView(final int position, View convertView, ViewGroup parent)
  {
      // Each call inflates a new row and does not reuse convertView, so the layout passed as id
      // has to contain an address_name TextView.
      convertView = mInflater.inflate(layoutID, null);
      TextView text_title = (TextView) convertView.findViewById(R.id.address_name);       
      text_title.setText(getItem(position).getCity_name());
      // A city id equal to the empty string selects the login_input_gray colour; every other id
      // selects login_btn_black.
      if(getItem(position).getCity_id().equals("")){
    	  text_title.setTextColor(mContext.getResources().getColor(R.color.login_input_gray));
      }else{
    	  text_title.setTextColor(mContext.getResources().getColor(R.color.login_btn_black));
      }
      return convertView;
  }
}
