/*
 * Shows a product passed in the intent extra "info" and lets the user pick spec values before
 * adding it to the cart. initView builds wrapped rows of value chips from the product's types and
 * sums their stock. Selections are stored in row1 and row2. setItemData turns them into itemPos,
 * an index into detail.getTypes(), then shows that type's price, stock and image. hasItem checks
 * the same selection and the requested count against stock before the cart is changed.
 * saveCartData writes MallData.cart and MallData.recent under "StoreMallData". onCreate must read
 * the extras and parse spec_qty before initView runs, because initView branches on both.
 */
package com.ih.mallstore.act;

import com.ih.mallstore.R;

import android.content.res.ColorStateList;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ih.impl.util.PrefsUtil;
import com.ih.mallstore.bean.GoodDetailBean;
import com.ih.mallstore.bean.MallData;
import com.ih.mallstore.bean.SaveData;
import com.ih.mallstore.bean.SpecType;
import com.ih.mallstore.util.DataStorage;
import com.ih.mallstore.util.DensityUtil;
import com.ih.paywallet.util.DialogUtil;
import com.ih.paywallet.util.StringUtil;
import com.ih.mallstore.util.ScreenInfo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class SGoods_AddToCart extends SMallAppFrameAct{

    GoodDetailBean detail;
    TextView  price;
    TextView goodName;
    TextView goodCode;
    ImageButton add;
    EditText goodNum;
    TextView stock;
    Button dec;
    Button addAndGoOnBtn;
    Button addBtn;
    ImageView itemImage;
    LinearLayout specScroll1;
    LinearLayout specScroll2 ;
    LinearLayout speclayout1;
    LinearLayout speclayout2;
    TextView spec_k1;
    TextView spec_k2;
    /**
     * Distinct first-spec values in the order first seen; buttons1 holds one chip per entry at the
     * same index.
     */
    ArrayList<String> spec_v1 = new ArrayList<String>();
    ArrayList<String>  spec_v2 = new ArrayList<String>();
    ArrayList<TextView> buttons1 = new ArrayList<TextView>();
    ArrayList<TextView> buttons2 = new ArrayList<TextView>();
    /**
     * One pair per type as (spec_v1, spec_v2); item2 holds the same pairs with key and value
     * swapped.
     */
    ArrayList<SpecPair> item1 = new ArrayList<SpecPair>();
    ArrayList<SpecPair> item2 = new ArrayList<SpecPair>();
    ImageLoader imageDownloader;
    DisplayImageOptions options;
    String typeid = null;
    /**
     * row1 and row2 are indexes into spec_v1 and spec_v2, with -1 meaning nothing is chosen;
     * itemPos is the resolved index into detail.getTypes().
     */
    int row1=-1,row2=-1,itemPos = -1;
    /**
     * Number of spec dimensions; the code acts on the values 0, 1 and 2.
     */
    int spec_qty = 0;
    boolean isGift = false; //true:赠品
    View selectedView = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sgoods_add_to_cart);
        detail = (GoodDetailBean) getIntent().getSerializableExtra("info");
        if(getIntent().hasExtra("fromGift")){
            isGift = true;
        }
        if(detail == null)
            detail = new GoodDetailBean();
        // Integer.valueOf throws NumberFormatException unless the spec count is a decimal integer
        // string.
        spec_qty = Integer.valueOf(detail.getSpec_qty());
        initView();
        initData();
    }

    private void initData() {
        _setHeaderTitle("加入购物车");
    }

    private void initView() {
        imageDownloader=ImageLoader.getInstance();
        // Caches on disc and decodes with RGB_565, which uses 2 bytes per pixel instead of 4 for
        // ARGB_8888.
        options = new DisplayImageOptions.Builder().cacheOnDisc().bitmapConfig(Bitmap.Config.RGB_565).build();
        itemImage = (ImageView)findViewById(R.id.item_image);
        itemImage.setLayoutParams(new LinearLayout.LayoutParams(DensityUtil.dpToPx(this, 200.0F), DensityUtil.dpToPx(this, 200.0F)));
        itemImage.setPadding(1, 1, 1, 1);
        itemImage.setBackgroundColor(Color.LTGRAY);
        // Prefers the first large picture and falls back to img only when it is non-empty; the URL
        // is the CMALL_PIC_PATH preference, then "/", then the file name.
        if(detail.getL_pic()!=null&&detail.getL_pic().size() > 0){
            imageDownloader.displayImage(PrefsUtil.getString(this, "CMALL_PIC_PATH")+"/"+ detail.getL_pic().get(0), itemImage, options);
        } else if(detail.getImg().length()>0) {
            imageDownloader.displayImage(PrefsUtil.getString(this, "CMALL_PIC_PATH")+"/"+ detail.getImg(), itemImage, options);
        }

        specScroll1 = (LinearLayout) findViewById(R.id.spec_scroll1);
        specScroll2 = (LinearLayout) findViewById(R.id.spec_scroll2);

        speclayout1 =  (LinearLayout) findViewById(R.id.spec_layout1);
        speclayout2 =  (LinearLayout) findViewById(R.id.spec_layout2);

        stock = (TextView)findViewById(R.id.stock);
        price = (TextView)findViewById(R.id.price);
        price.setText("单价: ￥"+detail.getPrice());
        // Shows the first type's stock when there is at least one type. It is replaced by the total
        // over all types once spec rows exist.
        if(detail.getTypes()!=null && detail.getTypes().size()>0)
            stock.setText("库存："+detail.getTypes().get(0).getStock());

        // Spec rows are built only when the product declares at least one spec dimension.
        if(spec_qty>0){
            int sum =0;
            if(detail.getTypes()!=null &&detail.getTypes().size()>0){
                // For types (Red,S), (Red,M) and (Blue,S) this gives spec_v1 = [Red, Blue],
                // spec_v2 = [S, M], three pairs in item1, and a sum of all three stocks.
                for(int i=0;i<detail.getTypes().size();i++){
                    sum += Integer.valueOf(detail.getTypes().get(i).getStock());
                    String v1 = detail.getTypes().get(i).getSpec_v1();
                    String v2 = detail.getTypes().get(i).getSpec_v2();
                    SpecPair pair = new SpecPair(v1 , v2);
                    item1.add(pair);
                    SpecPair pair2 = new SpecPair(v2,v1);
                    item2.add(pair2);
                    if(!hasName(spec_v1,v1)){
                        spec_v1.add(v1);
                    }
                    if(!hasName(spec_v2, v2)){
                        spec_v2.add(v2);
                    }
                }
                stock.setText("库存："+sum);
            }
            ColorStateList btnDrawable = null;
            // If parsing fails the exception is swallowed and btnDrawable stays null. The finally
            // block still closes the parser.
            XmlResourceParser xrp = getResources().getXml(R.color.spec_btn_text_color);
            try {
                btnDrawable = ColorStateList.createFromXml(getResources(), xrp);
            } catch (Exception e) {
            } finally {
                xrp.close();
            }

            spec_k1 = (TextView) findViewById(R.id.spec_k1);
            // Usable row width is the screen width less 40dp; chips wrap to a new row once this
            // width is reached.
            int width = ScreenInfo.screenWidth - DensityUtil.dpToPx(this, 40.0F);
            LinearLayout layout = null;
            LinearLayout.LayoutParams params =null;
            int w_temp = 0;
            // Each chip is its measured text width plus 36dp of padding wide.
            int sub_w = DensityUtil.dpToPx(this, 36.0F);
            if(detail.getSpec_k1().length()>0){
                speclayout1.setVisibility(View.VISIBLE);
                spec_k1.setText(detail.getSpec_k1());
                layout = new LinearLayout(this);
                layout.setOrientation(LinearLayout.HORIZONTAL);
                for(int i=0;i<spec_v1.size();i++){
                    TextView btn = new TextView(this);
                    btn.setText(spec_v1.get(i));
                    btn.setBackgroundResource(R.drawable.spec_btn_bg);
                    btn.setTextColor(btnDrawable);
                    btn.setGravity(Gravity.CENTER);
                    int text_w = StringUtil.measureTextWidth(btn);
                    params = new LinearLayout.LayoutParams(text_w+sub_w, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.setMargins(0, 15, 30, 15);
                    // The footprint also counts the 30px right margin, which is set in raw pixels
                    // rather than dp.
                    int item_w = 30+sub_w+text_w;
                    w_temp = w_temp + item_w;
                    // A chip that makes the running total reach the width closes the current row.
                    // The new row's total starts at that chip's footprint. Example: width 1000 and
                    // chips of 400 give totals 400 and 800, then 1200, which starts a new row at
                    // 400.
                    if(width > w_temp){

                    }else{
                        specScroll1.addView(layout);
                        w_temp = item_w;
                        layout = new LinearLayout(this);
                        layout.setOrientation(LinearLayout.HORIZONTAL);

                    }
                    layout.addView(btn,params);
                    buttons1.add(btn);
                    // The listener gets index i, which is the chip's position in both spec_v1 and
                    // buttons1.
                    btn.setOnClickListener(new SpecRow1ClickListener(this,i,btn));
                }
                // Adds the last, possibly partly filled, row after the loop.
                specScroll1.addView(layout);
            }
            // The second row is built only for two-spec products with a non-empty second label,
            // and its width total restarts from 0.
            if(spec_qty ==2){
                spec_k2 = (TextView) findViewById(R.id.spec_k2);
                if(detail.getSpec_k2().length()>0){
                    speclayout2.setVisibility(View.VISIBLE);
                    spec_k2.setText(detail.getSpec_k2());
                    layout = new LinearLayout(this);
                    layout.setOrientation(LinearLayout.HORIZONTAL);
                    w_temp = 0;
                    for(int i=0;i<spec_v2.size();i++){
                        TextView btn = new TextView(this);
                        btn.setText(spec_v2.get(i));
                        btn.setBackgroundResource(R.drawable.spec_btn_bg);
                        btn.setTextColor(btnDrawable);
                        btn.setGravity(Gravity.CENTER);
                        int text_w = StringUtil.measureTextWidth(btn);
                        params = new LinearLayout.LayoutParams(text_w+sub_w, LinearLayout.LayoutParams.WRAP_CONTENT);
                        params.setMargins(0, 15, 30, 15);
                        int item_w = 30+sub_w+text_w;
                        w_temp = w_temp + item_w;
                        if(width > w_temp){

                        }else{
                            specScroll2.addView(layout);
                            w_temp = item_w;
                            layout = new LinearLayout(this);
                            layout.setOrientation(LinearLayout.HORIZONTAL);

                        }
                        layout.addView(btn,params);
                        buttons2.add(btn);
                        btn.setOnClickListener(new SpecRow2ClickListener(this,i,btn));
                    }
                    specScroll2.addView(layout);
                }
            }

        }

        goodName = (TextView)findViewById(R.id.good_name);
        goodName.setText(detail.getName());

        goodCode = (TextView)findViewById(R.id.good_code);
        goodCode.setText("商品编码："+detail.getCode());

        add = (ImageButton)findViewById(R.id.add);
        add.setOnClickListener(listener);

        dec = (Button)findViewById(R.id.dec);
        dec.setOnClickListener(listener);

        addAndGoOnBtn = (Button)findViewById(R.id.add_and_go_on_btn);
        addAndGoOnBtn.setOnClickListener(listener);

        addBtn = (Button)findViewById(R.id.add_btn);
        addBtn.setOnClickListener(listener);
        if(isGift){
            addBtn.setVisibility(View.GONE);
        }

        goodNum = (EditText)findViewById(R.id.good_num);
        // Puts the cursor after the first character. EditText.setSelection throws if the field's
        // initial text is empty.
        goodNum.setSelection(1);
        goodNum.addTextChangedListener(new QuantityTextWatcher(this));
    }

    /**
     * Built during construction, before onCreate, and shared by the add, dec and both add-to-cart
     * buttons.
     */
    View.OnClickListener listener  = new AddToCartClickListener(this);


    /**
     * Does nothing until a first value is chosen. If a second label exists, it also waits for
     * row2. It then scans every type and keeps the last one whose values match. A one-spec product
     * matches on spec_v1 only. Example: types (Red,S), (Red,M) with Red and M chosen give itemPos
     * 1. If nothing matches, itemPos stays -1 and price, stock and image are left as they were.
     */
    protected void setItemData() {
        if(row1 !=-1){
            if(detail.getSpec_k2().length()>0 && row2 == -1){

            }else{
                String key = spec_v1.get(row1);
                itemPos = -1;
                String value = "";
                if(spec_qty == 2 && detail.getSpec_k2().length()>0)
                    value = spec_v2.get(row2);
                for(int i=0;i<detail.getTypes().size();i++){
                    if(value.length()>0){
                        if(detail.getTypes().get(i).getSpec_v1().equals(key) && detail.getTypes().get(i).getSpec_v2().equals(value)){

                            itemPos = i;

                        }

                    }else{
                        if(detail.getTypes().get(i).getSpec_v1().equals(key) ){
                            itemPos = i;

                        }
                    }
                }
                if(itemPos!=-1){
                    price.setText("单价: ￥"+detail.getTypes().get(itemPos).getPrice());
                    stock.setText("库存："+detail.getTypes().get(itemPos).getStock());
                    itemImage.setBackgroundColor(Color.LTGRAY);
                    imageDownloader.displayImage(PrefsUtil.getString(this, "CMALL_PIC_PATH")+"/"+ detail.getTypes().get(itemPos).getImg(), itemImage, options);
                }
            }
        }
    }
    /**
     * Holds one type's two spec values; which of them is the key depends on whether it sits in
     * item1 or item2.
     */
    private class SpecPair{
        public String key = "";
        public String value = "";

        public SpecPair(String key,String value){
            this.key = key;
            this.value= value;
        }

    }

    /**
     * Acts only when a second spec label exists. On press it collects the values paired with the
     * pressed key in the given pair list. The j-th button is enabled exactly when the j-th entry
     * of the second list is among those values. On release it enables every button in the passed
     * list.
     */
    @SuppressWarnings("unused")
    final void pressOnRow1(int position,ArrayList<String>  spec_v1,ArrayList<String>  spec_v2,ArrayList<TextView> buttons1,ArrayList<SpecPair> item1 ,boolean isPress){
        if(detail.getSpec_k2().length()>0){
            if(isPress){
                String key = spec_v1.get(position);
                ArrayList<String > values = new ArrayList<String>();
                for(int i=0;i<item1.size();i++){
                    SpecPair pair = item1.get(i);
                    if(pair.key.equals(key))
                        values.add(pair.value);
                }

                for(int j=0;j<spec_v2.size();j++){
                    if(values.contains(spec_v2.get(j))){
                        buttons1.get(j).setEnabled(true);
                    }else{
                        buttons1.get(j).setEnabled(false);
                    }
                }
            }else{
                for(int i=0;i<buttons1.size();i++){
                    buttons1.get(i).setEnabled(true);
                }
            }
        }
    }

    /**
     * Uses the same storage key that SGoods_CartSAct reads back with DataStorage.loadObject.
     */
    final void saveCartData() {
        SaveData data = new SaveData();
        data.setCart(MallData.cart);
        data.setRecent(MallData.recent);
        DataStorage.saveObject(data, "StoreMallData",this);
    }
    /**
     * Returns false while a required row is unselected or itemPos is unresolved. For spec_qty 0 it
     * forces itemPos to the first type. It does not recompute itemPos for spec products and relies
     * on setItemData having run. Example: stock "5" with cout 6 shows the over-stock alert and
     * returns false, while cout 5 returns true.
     */
    final boolean hasItem(int cout)
    {
        if(spec_qty ==2 && detail.getSpec_k2().length()>0){
            if(row1==-1 || row2 == -1)
                return false;
        }else if(spec_qty == 1 && detail.getSpec_k1().length()>0){
            if(row1 == -1)
                return false;
        }else if(spec_qty == 0){
            itemPos = 0;
        }
        if(itemPos == -1)
            return false;
        if(Integer.valueOf(detail.getTypes().get(itemPos).getStock()) <cout){
            DialogUtil.showAlertDialog(this,"提示","对不起，您选择的商品已超过库存");
            return false;
        }else
            return true;
    }
    /**
     * Linear scan with equals, so building spec_v1 and spec_v2 costs time quadratic in the number
     * of types.
     */
    private boolean hasName(ArrayList<String> lists,String name){
        boolean has = false;
        for(int i=0;i<lists.size();i++){
            if(lists.get(i).equals(name)){
                has = true;
                break;
            }
        }
        return has;
    }
}
