/*
 * Lists a set meal's items in a RecyclerView. Title rows (type 0) carry group rules such as
 * selectNum and is_duplicate, and dish rows (type 1) belong to a group by equal title. The add and
 * minus listeners change a dish's chooseNum and selected state in place, checking group limits
 * through checkSelectLimit and checkDuplicate. Tapping a dish row records its position and
 * merchant id and opens a taste-remark dialog, fed from cached data or from a CoffeeApi request
 * whose callback caches the reply; SetmealRemarkListener writes the chosen remark back.
 */
package com.ih.coffee.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.LayoutParams;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ih.coffee.R;
import com.ih.coffee.bean.SetmealBean;
import com.ih.coffee.bean.TagInfo;
import com.ih.coffee.http.CoffeeApi;
import com.ih.coffee.utils.JsonParser;
import com.ih.coffee.utils.ScreenUtils;
import com.ih.coffee.utils.SpUtils;
import com.ih.coffee.utils.ToastUtils;
import com.ih.coffee.view.FilterDialog;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import com.ih.mallstore.util.DensityUtil;
import com.ih.impl.util.PrefsUtil;
import com.ih.paywallet.util.BitmapUtils;

public class SetmealAdapter extends RecyclerView.Adapter<ViewHolder> {
    
    /**
     * Replaced by the constructor's list, and getItems returns this same reference, so the caller
     * sees the listeners' in-place changes.
     */
    ArrayList<SetmealBean> items = new ArrayList<SetmealBean>();
    Activity context;
    LayoutInflater inflater;
    int sidePadding = 0;
    
    int dishHeight;
    int titleHeight;
    private String imageBaseUrl = "";
    private ImageLoader imageLoader;
    private DisplayImageOptions defaultImage;
    
    public ArrayList<SetmealBean> getItems() {
        return items;
    }
    
    public SetmealAdapter(Activity context,
            ArrayList<SetmealBean> items) {
        
        this.items = items;
        this.sidePadding = DensityUtil.dpToPx(context, 24);
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.imageBaseUrl = SpUtils.getPicUrl(context);
        // Sizes are converted from dp once: dish rows are 86dp and title rows 60dp. initRequest
        // creates the CoffeeApi whose callback shows the taste dialog.
        dishHeight = DensityUtil.dpToPx(context, 86);
        titleHeight = DensityUtil.dpToPx(context, 60);
        imageLoader = ImageLoader.getInstance();
        defaultImage = BitmapUtils.createDisplayOptions(R.drawable.of_foodimg_default);
        initRequest();
    }
    
    @Override
    public int getItemCount() {
        return items.size();
    }
    
    @Override
    public int getItemViewType(int position) {
        // One view type per position lets onCreateViewHolder read items.get(viewType), and keeps a
        // DishHolder's stored position matched to its row.
        return position;
    }
    
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (items.get(position).getType() == 0) {
            TitleHolder titleHolder = (TitleHolder) holder;
            titleHolder.titleView.setText(items.get(position).getTitle());
        } else if (items.get(position).getType() == 1) {
            DishHolder dishHolder = (DishHolder) holder;
            
            SetmealBean setmealBean = items.get(position);
            // For dishNum 2 the text reads like "Latte x2".
            dishHolder.nameView.setText(setmealBean.getDishName()
                    + " x"
                    + setmealBean.getDishNum());
            imageLoader.displayImage(imageBaseUrl + setmealBean.getImageUrl(),
                    dishHolder.dishImage,
                    defaultImage);
            
            dishHolder.numView.setText(String.valueOf(setmealBean.getChooseNum()));
            dishHolder.hintView.setText(setmealBean.getRemark());

            // 2 选中但不可以增减
            if (setmealBean.getSelected() == 2) {
                // Selected value 2 hides both buttons, so the count cannot be changed from this
                // row.
                dishHolder.numView.setText(String.valueOf(setmealBean.getChooseNum()));
                dishHolder.addButton.setVisibility(View.INVISIBLE);
                dishHolder.minusButton.setVisibility(View.INVISIBLE);
            }

            // Fresh listeners are attached on every bind, each capturing this row's bean and
            // holder so that a click edits that bean directly.
            dishHolder.addButton.setOnClickListener(new SetmealAddListener(this, setmealBean, dishHolder));
            
            dishHolder.minusButton.setOnClickListener(new SetmealMinusListener(this, setmealBean, dishHolder));
        }
    }
    
    /**
     * Uses the first title row with this title. It returns true only when that row's is_duplicate
     * is "1"; otherwise it shows a "no multiple selection" toast and returns false. If no title
     * row matches, it returns false without a toast.
     */
    final boolean checkDuplicate(String title) {
        boolean result = false;
        for (int i = 0; i < items.size(); i++) {
            SetmealBean item = items.get(i);
            if (item.getTitle().equals(title) && item.getType() == 0) {
                if (item.getIs_duplicate().equals("1")) {
                    result = true;
                } else {
                    // 不能重复选
                    ToastUtils.showLongToast(context, "不能复选");
                }
                break;
            }
        }
        return result;
    }
    
    /**
     * Sums chooseNum over the group's dish rows whose selected is non-zero and compares the total
     * with the title row's selectNum; the last matching title row wins. With selectNum 2 and two
     * dishes at one each, 2 >= 2 shows the "only N items" toast and returns false. With no title
     * row, candidate stays 0 and every check fails.
     */
    final boolean checkSelectLimit(String title) {
        boolean result = false;
        int selectedNum = 0;
        int candidate = 0;
        for (int i = 0; i < items.size(); i++) {
            SetmealBean item = items.get(i);
            if (item.getTitle().equals(title)) {
                if (item.getType() == 0) {
                    candidate = item.getSelectNum();
                } else if (item.getSelected() != 0) {
                    selectedNum = selectedNum + item.getChooseNum();
                }
            }
        }
        if (selectedNum >= candidate) {
            ToastUtils.showLongToast(context, title + "，只能选择" + candidate + "项");
        } else {
            result = true;
        }
        
        return result;
    }
    
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ViewHolder mViewHolder = null;
        if (items.get(viewType).getType() == 0) {
            View convertView = inflater.inflate(R.layout.setmeal_itemlayout, null);
            LayoutParams params = new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT,
                    titleHeight);
            // Title rows after the first get a top margin of a sixth of their height, e.g. 180 / 6
            // = 30px.
            if (viewType != 0) {
                params.topMargin = titleHeight / 6;
            }
            convertView.setLayoutParams(params);
            mViewHolder = new TitleHolder(convertView);
        } else if (items.get(viewType).getType() == 1) {
            View convertView = inflater.inflate(R.layout.setmeal_itemlayout_dish, null);
            convertView.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT,
                    dishHeight));
            mViewHolder = new DishHolder(convertView, viewType);
        }
        return mViewHolder;
    }
    
    public class DishHolder extends ViewHolder {
        public DishHolder(View itemView, int position) {
            super(itemView);
            numView = (TextView) itemView.findViewById(R.id.numTxt);
            editLayout = itemView.findViewById(R.id.editLayout);
            nameView = (TextView) itemView.findViewById(R.id.menuBtn);
            addButton = (ImageView) itemView.findViewById(R.id.addBtn);
            minusButton = (ImageView) itemView.findViewById(R.id.delBtn);
            dishImage = (ImageView) itemView.findViewById(R.id.dishImg);
            hintView = (TextView) itemView.findViewById(R.id.hintTxt);
            // SetmealItemClickListener reads this tag back to learn which item was tapped.
            itemView.setTag(position);
            itemView.setOnClickListener(itemClickListener);
        }
        
        TextView numView;
        TextView nameView;
        View editLayout;
        ImageView addButton;
        ImageView minusButton;
        ImageView dishImage;
        TextView hintView;
    }
    
    public class TitleHolder extends ViewHolder {
        
        TextView titleView;
        
        public TitleHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.itemTitle);
        }
    }
    
    /**
     * SetmealItemClickListener sets this and merchantId before calling showRemarkDialog;
     * SetmealRemarkListener and SetmealTasteCallback read them later.
     */
    int selectedPosition = 0;
    
    OnClickListener itemClickListener = new SetmealItemClickListener(this);
    
    FilterDialog.OnFilterConfirmListener remarkListener = new SetmealRemarkListener(this);
    
    String merchantId = "";
    
    // 优先使用缓存的口味数据，没有匹配时向服务器请求
    final void showRemarkDialog() {
        // Unless the cached value is the "___no_data___" marker, the first taste entry whose name
        // equals merchantId opens a FilterDialog with the selected item's current remark. With no
        // cache or no match, the server is asked, and SetmealTasteCallback shows the dialog when
        // the reply arrives.
        String data = PrefsUtil.getString(context, ScreenUtils.TASTE_KEY);
        if (!data.equals("___no_data___")) {
            ArrayList<TagInfo> list = JsonParser.parseTastes(data);
            for (TagInfo item : list) {
                if (item.getName().equals(merchantId)) {
                    new FilterDialog(context,
                            items.get(selectedPosition).getRemark(),
                            item.getValues(),
                            remarkListener).show();
                    return;
                }
            }
        }
        
        request.getMerchantTaste(merchantId);
    }
    
    private CoffeeApi request;
    
    private void initRequest() {
        request = new CoffeeApi(context, new SetmealTasteCallback(this, context, true));
    }
}
