/*
 * Opens the detail screen for a tapped goods item, passing the getCover() value of the datalist
 * entry at the tapped position as the "id" extra. After the product code is saved, the owner's
 * productCode decides the screen: a special code opens Goods_DetailAct for a result with request
 * code 0, and any other opens SGoods_DetailAct without one. Both intents clear activities above
 * the target.
 */
package com.ih.mallstore.yoox;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ih.mallstore.act.SGoods_DetailAct;
import com.ih.mallstore.bean.TopicItemBean;
import com.ih.mallstore.util.AppUtils;

class VerticalItemClickListener
    implements AdapterView.OnItemClickListener
{

    final GridList_GoodAct_Vertical owner;

    VerticalItemClickListener(GridList_GoodAct_Vertical vertical)
    {
        owner = vertical;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
    	AppUtils.saveProduceCodeTmp(owner
				.getApplicationContext());
    	if(AppUtils.isSpecialProduceCodeValue(owner.productCode)){
        Intent intent = new Intent(owner, Goods_DetailAct.class);
        intent.putExtra("id", ((TopicItemBean)owner.datalist.get(position)).getCover());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      owner.startActivityForResult(intent, 0);
    	}else{
    		 Intent lotuintent = new Intent(owner, SGoods_DetailAct.class);
    		 lotuintent.putExtra("id", ((TopicItemBean)owner.datalist.get(position)).getCover());
    		 lotuintent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    		 owner.startActivity(lotuintent);
    		 
    	}
    		 
    }
}
