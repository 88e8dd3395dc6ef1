/*
 * Screen for entering a remark. It reads a JSON string from the tag extra, prefills the text field
 * from the comment extra, and lists each entry of the JSON data array as a tappable word below the
 * field. The header button labelled 确定 is bound to RemarksConfirmListener. Each word gets a
 * RemarkTagClickListener that holds the whole tag list and that word's index. initView runs first
 * because initData and initTxt both use the views it looks up.
 */
package com.ih.coffee.act;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ih.coffee.R;
import com.ih.paywallet.util.StringUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class OF_RemarksAct extends OF_AppFrameAct {
    EditText receiptTip_et;
    // 备注选项列表
    private LinearLayout words;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.of_remarks_act);
        // This can be null when the extra is absent. Parsing then fails inside the try block and
        // no words are shown.
        String data = getIntent().getStringExtra("tag");

        initView();
        initData();

        ArrayList<String> tags = new ArrayList<String>();
        // Any parse failure is swallowed. Entries added before the failure are kept: for
        // {"data":["a","b"]} two words appear, and if the second entry failed only "a" would
        // appear.
        try {
            JSONObject jsonObject = new JSONObject(data);
            // Without a data key the tag list stays empty, but the keyboard is still requested.
            if (jsonObject.has("data")) {
                JSONArray array = jsonObject.getJSONArray("data");
                for (int i = 0; i < array.length(); i++) {
                    tags.add(array.getString(i));
                }
            }
        } catch (Exception e) {

        }
        initTxt(tags);
    }

    private void initView() {
        _setRightHomeGone();
        _setHeaderTitle("添加备注");
        receiptTip_et = (EditText) findViewById(R.id.remarks_et);
        words = (LinearLayout) findViewById(R.id.words);
        _setRightHomeText("确定", new RemarksConfirmListener(this));
    }

    private void initData(){
        // 获取页面传递过来的备注信息，并首先使用户看到
        Intent intent = this.getIntent();
        if(intent.hasExtra("comment")){
            receiptTip_et.setText(intent.getStringExtra("comment"));
        }
    }

    private void initTxt(final ArrayList<String> strs) {
        for (int i = 0; i < strs.size(); i++) {
            TextView tView = new TextView(OF_RemarksAct.this);
            tView.setText(strs.get(i));
            tView.setTextSize(16);
            tView.setTextColor(Color.BLACK);
            tView.setBackgroundColor(Color.WHITE);
            tView.setGravity(Gravity.CENTER);
            // Each word is as wide as its measured text plus 30 px, and a fixed 60 px high. It has
            // a 30 px left margin and 20 px above and below, so the words sit spaced along the
            // words layout.
            int width = StringUtil.measureTextWidth(tView);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width + 30, 60);
            lp.setMargins(30, 20, 0, 20);
            tView.setLayoutParams(lp);
            width = width + 60;
            tView.setOnClickListener(new RemarkTagClickListener(this,strs,i));
            words.addView(tView);
        }
        // The soft keyboard for the remark field is requested only after all words have been
        // added.
        InputMethodManager im = (InputMethodManager) receiptTip_et.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        im.showSoftInput(receiptTip_et, 0);
    }

}
