/*
 * Shows brands as an alphabetic fast-scroll list, with a header row for each initial and
 * non-letter brands under '#' at the end. onCreate builds the request handler that onCreateView
 * may need. onCreateView reads cached brand data and either groups it and binds ContentAdapter, or
 * requests all brands behind a loading overlay. The adapter reads only sectionedBrands, which each
 * grouping pass rebuilds from brands.
 */
package com.ih.mallstore.yoox;

import com.ih.mallstore.R;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.ih.impl.util.LogUtil;
import com.ih.impl.util.PrefsUtil;
import com.ih.mallstore.bean.CategoryBean;
import com.ih.mallstore.bean.MallData;
import com.ih.mallstore.handler.MallStoreRequest;
import com.ih.mallstore.util.DensityUtil;
import com.ih.mallstore.view.LoadingStateView;

import java.util.ArrayList;
import java.util.Collections;

public class BrandsName_Fragment extends Fragment {
	MallStoreRequest dataHandler;
	LoadingStateView loadingOverlay;
	IndexableListView listView;
	ArrayList<CategoryBean> brands = new ArrayList<CategoryBean>();
	ArrayList<CategoryBean> sectionedBrands = new ArrayList<CategoryBean>();
	boolean brandSelectorMode = false;

	@Override
	public View onCreateView( LayoutInflater inf, ViewGroup parent, Bundle savedInstanceState ) {
		View view = inf.inflate( R.layout.brands_name_fragment, parent, false );
		String url = PrefsUtil.getString( getActivity(), "url_api" );

		// The API code depends only on whether the stored base URL uses https.
		if( url.startsWith( "https" ) ) {
			apiCode = "951";
		} else {
			apiCode = "2357";
		}
		// brandSelectorMode stays false unless the arguments carry BrandSelector, as
		// Brands_SelectorAct sets.
		if( getArguments() != null ) {
			if( getArguments().containsKey( "BrandSelector" ) ) {
				brandSelectorMode = getArguments().getBoolean( "BrandSelector", false );
			}
		}
		listView = (IndexableListView) view.findViewById( R.id.brands_list );
		listView.setFastScrollEnabled( true );
		listView.setOnItemClickListener( new BrandsItemSelectListener( this ) );

		RelativeLayout RootView = (RelativeLayout) view.findViewById( R.id.brands_root );
		loadingOverlay = new LoadingStateView( getActivity(), RootView, new BrandsRefreshClickListener( this ) );

		brands = MallData.getBrandData( getActivity() );
		// An empty cache triggers loadAllBrands with the overlay shown; otherwise the list is
		// grouped and bound at once.
		if( brands.size() == 0 ) {
			dataHandler.loadAllBrands( "0", apiCode );
			loadingOverlay.showLoading();
		} else {
			sortAndGroupBrands();
			listView.setAdapter( new ContentAdapter( getActivity() ) );
		}

		return view;
	}

	@Override
	public void onCreate( Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );
		// This is built here because onCreate runs before onCreateView, which may call
		// loadAllBrands on it.
		dataHandler = new MallStoreRequest( getActivity(), new BrandsNameCallback( this, getActivity() ) );
	}

	public class ContentAdapter extends BaseAdapter implements SectionIndexer {
		/**
		 * Twenty-seven section labels, A to Z then '#'; index 26 is the '#' section.
		 */
		private String mSections = "ABCDEFGHIJKLMNOPQRSTUVWXYZ#";
		private LayoutInflater mInflater;
		private int lowheight = 0;

		public ContentAdapter( Context context ) {
			mInflater = LayoutInflater.from( context );
			lowheight = DensityUtil.dpToPx( context, 25 );
		}

		@Override
		public int getCount() {
			return sectionedBrands.size();
		}

		@Override
		public Object getItem( int position ) {
			return null;
		}

		@Override
		public long getItemId( int position ) {
			return 0;
		}

		class ViewHolder {
			TextView labelView;
			View dividerView;
		}

		@SuppressLint("InflateParams")
		@Override
		public View getView( int position, View convertView, ViewGroup parent ) {
			ViewHolder holder;
			convertView = mInflater.inflate( R.layout.brands_name_item, null );

			holder = new ViewHolder();
			holder.labelView = (TextView) convertView.findViewById( R.id.brand_name_text );
			holder.dividerView = convertView.findViewById( R.id.brand_divider );

			holder.labelView.setText( sectionedBrands.get( position ).getName() );

			// section headers have no id
			if( sectionedBrands.get( position ).getId().length() == 0 ) {
				// Header rows get a fixed 25 dp height, which lowheight holds in pixels, and the
				// section header background.
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.FILL_PARENT, lowheight );
				holder.labelView.setLayoutParams( params );
				holder.labelView.setBackgroundColor( getResources().getColor( R.color.section_header_bg ) );
			}

			return convertView;
		}

		@Override
		public int getPositionForSection( int section ) {

			// Searches from the requested section back toward A and returns the first row whose
			// cString initial matches; for example, 'C' with no C brands lands on the first 'B'
			// row. If nothing matches, the result is 0.
			for( int i = section; i >= 0; i-- ) {
				for( int j = 0; j < getCount(); j++ ) {
					// Section 26 is tested against the digits 0 to 9 rather than against its '#'
					// label.
					if( i == 26 ) {
						for( int k = 0; k <= 9; k++ ) {
							if( KoreanChosungMatcher.matchesChosung( String.valueOf( sectionedBrands.get( j ).getcString().charAt( 0 ) ), String.valueOf( k ) ) ) {
								LogUtil.log( "Mall", "press: " + j );
								return j;
							}
						}
					} else {
						if( KoreanChosungMatcher.matchesChosung( String.valueOf( sectionedBrands.get( j ).getcString().charAt( 0 ) ).toUpperCase(), String.valueOf( mSections.charAt( i ) ) ) ) {
							LogUtil.log( "Mall", "press: " + j );
							return j;
						}
					}
				}
			}
			return 0;
		}

		@Override
		public int getSectionForPosition( int position ) {
			return 0;
		}

		@Override
		public Object[] getSections() {
			String[] sections = new String[mSections.length()];
			for( int i = 0; i < mSections.length(); i++ ) {
				sections[i] = String.valueOf( mSections.charAt( i ) );
			}
			return sections;
		}
	}

	final void sortAndGroupBrands() {
		// Sorting brings equal initials together, which the header insertion below relies on.
		Collections.sort( brands, new CategoryInitialComparator( this ) );
		sectionedBrands.clear();

		ArrayList<CategoryBean> digitBrands = new ArrayList<CategoryBean>();
		String lastInitial = "";
		for( int i = 0; i < brands.size(); i++ ) {
			// Grouping uses the first character of cString, not the display name; non-Latin
			// letters also pass isLetter and get their own headers.
			if( !Character.isLetter( brands.get( i ).getcString().charAt( 0 ) ) ) {
				// The '#' header is added only while lastInitial is still empty, that is, when a
				// non-letter brand sorts before every letter brand.
				if( lastInitial.length() == 0 ) {
					CategoryBean s2 = new CategoryBean();
					s2.setName( "#" );
					s2.setcString( "#" );
					digitBrands.add( s2 );
					lastInitial = "#";
				}
				digitBrands.add( brands.get( i ) );
			} else {
				String initial = brands.get( i ).getcString().substring( 0, 1 ).toUpperCase();
				if( !initial.equals( lastInitial ) ) {
					CategoryBean s2 = new CategoryBean();
					s2.setName( initial );
					s2.setcString( initial );
					sectionedBrands.add( s2 );
					lastInitial = initial;
				}
				sectionedBrands.add( brands.get( i ) );
			}

		}
		// For sorted 3M, Adidas, Apple, Boss this yields A, Adidas, Apple, B, Boss, #, 3M.
		sectionedBrands.addAll( digitBrands );
	}

	String apiCode = "";
}
