/*
 * Shows UserProfileBean records as bill rows grouped under month headers. The constructor reads a
 * logo base URL from preferences under "BillProductLogo". getView recycles rows through BillHolder
 * tags, loads the logo with the shared ImageLoader and fills the title, date, amount and
 * description. It then calls setDate, which compares the record with the one before it to decide
 * whether this row opens a new month. Records of the same month must be adjacent in the list,
 * otherwise that month gets more than one header.
 */
package com.ih.paywallet.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ih.impl.util.PrefsUtil;
import com.ih.paywallet.R;
import com.ih.paywallet.bean.UserProfileBean;
import com.ih.paywallet.util.CommonUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class BillAdapter extends BaseAdapter {
    private Activity act;
    String imgUrl;
    ArrayList<UserProfileBean> dataList = new ArrayList<UserProfileBean>();
    LayoutInflater inflater;
    ImageLoader imageDownloader;

    public BillAdapter(Activity act, ArrayList<UserProfileBean> dataList) {
        this.act = act;
        this.dataList = dataList;
        inflater = LayoutInflater.from(this.act);
        imageDownloader = ImageLoader.getInstance();
        // Read once here, so later changes to this preference do not reach an existing adapter.
        imgUrl = PrefsUtil.getString(this.act, "BillProductLogo");
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BillHolder holder = null;
        if (convertView != null) {
            holder = (BillHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.bill_list_item, null);
            holder = new BillHolder();
            holder.logo = (ImageView) convertView.findViewById(R.id.billLogo);
            holder.title = (TextView) convertView.findViewById(R.id.billTitle);
            holder.date = (TextView) convertView.findViewById(R.id.billDate);
            holder.amount = (TextView) convertView.findViewById(R.id.billAmount);
            holder.description = (TextView) convertView.findViewById(R.id.billDescription);
            holder.monthHeader = (TextView) convertView.findViewById(R.id.billMonthHeader);
            convertView.setTag(holder);
        }
        // The logo is reset before the asynchronous load so a recycled row does not keep showing
        // the previous row's image while the new one loads.
        holder.logo.setImageResource(R.color.defaultLogo);
        UserProfileBean bill = dataList.get(position);
        // getIdCard must return non-null because startsWith is called on it.
        String path = bill.getIdCard();
        // relative logo paths are resolved against the configured base URL
        if (!path.startsWith("http"))
            path = imgUrl + path;
        imageDownloader.displayImage(path, holder.logo);
        String from = "";
        // The prefix is added only when getLevel is "2" and getSource is "1"; both getters must be
        // non-null for equals to be called.
        if (bill.getLevel().equals("2") && bill.getSource().equals("1"))
            from = "【代付】";
        holder.title.setText(from + bill.getProvince());
        holder.date.setText(bill.getGender());
        holder.amount.setText("￥" + CommonUtils.formatAmount(bill.getPostcode()));
        holder.description.setText(bill.getBankCard());
        // Runs on every bind because a recycled row may still carry the header visibility from its
        // previous position.
        setDate(position, holder.monthHeader);
        return convertView;
    }

    /**
     * Shows the header at position 0, or where the first seven characters of getGender differ from
     * the previous record's, and otherwise hides it with GONE so it takes no space. Seven
     * characters such as "yyyy-MM" become "yyyy年MM月". Each getGender value must be at least seven
     * characters long or substring throws.
     */
    private void setDate(int position, TextView dateHeader) {
        String currentDate = dataList.get(position).getGender().substring(0, 7);
        String date = currentDate.replace("-", "年") + "月";
        if (position == 0) {
            dateHeader.setText(date);
            dateHeader.setVisibility(View.VISIBLE);
        } else if (!dataList.get(position - 1).getGender().substring(0, 7).equals(currentDate)) {
            dateHeader.setText(date);
            dateHeader.setVisibility(View.VISIBLE);
        } else {
            dateHeader.setVisibility(View.GONE);
        }
    }

    class BillHolder {
        ImageView logo;
        TextView title;
        TextView date;
        TextView amount;
        TextView description;
        TextView monthHeader;
    }
}
