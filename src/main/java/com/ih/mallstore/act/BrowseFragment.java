package com.ih.mallstore.act;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.content.Intent;

import com.ih.mallstore.AppResources.IdRes;
import com.ih.mallstore.AppResources.LayoutRes;

/**
 * Look-up by product code. The scan button opens capture, and the code field with the search
 * button opens detail directly.
 */
public class BrowseFragment extends MallBaseFragment{
	
	Button backButton,searchButton;
	EditText codeEdit;
	
	View.OnClickListener clickListener = new BrowseClickListener(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
	  View root = inflater.inflate(LayoutRes.fragment_browse, container, false);
	  
	  // backButton holds the scan_btn view.
	  backButton = (Button) root.findViewById(IdRes.scan_btn);
	  backButton.setOnClickListener(clickListener);
	  
	  searchButton = (Button) root.findViewById(IdRes.code_search_btn);
	  codeEdit = (EditText) root.findViewById(IdRes.code_edit);
	  searchButton.setOnClickListener(clickListener);
	  
	  setTouchListener(root);
	  
	  return root;
	}

	/**
	 * Results are ignored here. Detail is started through the activity, so the activity receives
	 * its result.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		
	}
		
}
