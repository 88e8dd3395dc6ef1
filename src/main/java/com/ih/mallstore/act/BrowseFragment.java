/*
 * Inflates the browse page layout and wires its scan button and code search button to one shared
 * BrowseClickListener. That listener reads codeEdit back through this fragment. The root view also
 * gets the base class touch listener.
 */
package com.ih.mallstore.act;

import com.ih.mallstore.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.content.Intent;


public class BrowseFragment extends MallBaseFragment{
	
	Button backButton,searchButton;
	EditText codeEdit;
	
	/**
	 * One listener serves both buttons and reaches codeEdit through this fragment, so codeEdit
	 * must be assigned in onCreateView before any click can arrive.
	 */
	View.OnClickListener clickListener = new BrowseClickListener(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
	  View root = inflater.inflate(R.layout.fragment_browse, container, false);
	  
	  // backButton is bound to the scan button's id.
	  backButton = (Button) root.findViewById(R.id.scan_btn);
	  backButton.setOnClickListener(clickListener);
	  
	  searchButton = (Button) root.findViewById(R.id.code_search_btn);
	  codeEdit = (EditText) root.findViewById(R.id.code_edit);
	  searchButton.setOnClickListener(clickListener);
	  
	  setTouchListener(root);
	  
	  return root;
	}

	/**
	 * Results are ignored here, and the detail screen opened by this page is started from the
	 * activity anyway.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		
	}
		
}
