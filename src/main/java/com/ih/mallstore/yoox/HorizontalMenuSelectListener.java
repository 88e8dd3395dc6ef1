/*
 * When the left menu panel reports a selection, this collapses the open tab panel, resets
 * clicketype to 0 and searches with the chosen index; the label text is ignored.
 */
package com.ih.mallstore.yoox;

import com.ih.mallstore.menuselector.ViewLeft;

class HorizontalMenuSelectListener implements ViewLeft.OnSelectListener
{
    final GridList_GoodAct_Horizontal owner;
    HorizontalMenuSelectListener(GridList_GoodAct_Horizontal horizontal)
    {
        owner = horizontal;
    }

    @Override
    public void onItemSelected(int index, String s)
    {
        owner.expandTabView.onPressBack();
        owner.clicketype = 0;
        owner.dosearch(index);
    }
}
