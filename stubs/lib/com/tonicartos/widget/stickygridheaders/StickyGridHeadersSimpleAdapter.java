// Stand-in for StickyGridHeaders (com.tonicartos.widget.stickygridheaders), which no registry
// serves: an adapter whose items fall into sections; neighbouring items with the same header id
// share one header, which StickyGridHeadersGridView shows as a full row above them.
package com.tonicartos.widget.stickygridheaders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

public interface StickyGridHeadersSimpleAdapter extends ListAdapter {
	long getHeaderId(int position);

	View getHeaderView(int position, View convertView, ViewGroup parent);
}
