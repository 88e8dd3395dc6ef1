/*
 * Filter dialog whose checkboxes are laid out in a FlowViewGroup, with a free-text field, both
 * pre-filled from a comma-separated string of earlier choices. The constructor splits that string.
 * onCreate inflates order_menu_filter, and initViews sizes the window, wires
 * FilterConfirmClickListener to the OK view and calls addCheckBoxes. checkBoxes, descEdit, desc
 * and callback are package-visible so that the listener can build the new string in the same comma
 * format this dialog parses. dismiss also hides the soft keyboard.
 */
package com.ih.coffee.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.ih.coffee.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog showing filter options
 * */
public class FilterDialog extends Dialog {

    private Context context;
    private LayoutInflater inflater;
    private String selectedValues;

    private String[] items = null;
    private String[] selectedItems = null;
    private TextView titleView;
    private TextView okView;
    EditText descEdit;
    private FlowViewGroup flowGroup;
    List<CheckBox> checkBoxes = new ArrayList<CheckBox>();
    OnFilterConfirmListener callback;
    private WindowManager windowManager;
    String desc;

    public interface OnFilterConfirmListener {
        void onConfirm(String selectedValues);
    }

    /**
     * A null or empty selectedValues leaves selectedItems null, so no box starts checked and the
     * description starts empty. Example: "Hot,Large,less sugar" splits into three values.
     */
    public FilterDialog( Activity context, String selectedValues, String[] items, OnFilterConfirmListener ok ) {
        super( context, R.style.desk_dialog );
        this.context = context;
        this.callback = ok;
        this.items = items;
        this.selectedValues = selectedValues;
        if(this.selectedValues != null && !this.selectedValues.equals( "" )) {
            this.selectedItems = selectedValues.split( "," );
        }
    }

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.order_menu_filter );
        initViews();
    }

    private void initViews() {
        inflater = LayoutInflater.from( context );
        windowManager = ( WindowManager ) context.getSystemService( Context.WINDOW_SERVICE );
        Window window = getWindow();
        // The window is 90% of the display width by 60% of its height; a 1080x1920 display gives
        // 972x1152.
        window.setLayout((int) (windowManager.getDefaultDisplay().getWidth() * 0.9),
            (int) (windowManager.getDefaultDisplay().getHeight() * 0.6));
        titleView = (TextView) findViewById( R.id.taste_title );
        titleView.setVisibility( View.VISIBLE );
        flowGroup = ( FlowViewGroup ) findViewById( R.id.view_group );
        okView = (TextView) findViewById( R.id.filter_ok );
        descEdit = (EditText) findViewById( R.id.filter_desc );
        okView.setOnClickListener( new FilterConfirmClickListener( this ) );
        // With null items no checkboxes are added, and only the description field can produce a
        // result.
        if(this.items != null) addCheckBoxes( this.items );
    }

    /**
     * Relies on inflater and flowGroup, which initViews sets. Null or empty entries get no
     * checkbox, so positions in checkBoxes can differ from positions in items. A box is checked
     * when any selected value equals its label exactly.
     */
    public void addCheckBoxes( String[] items ) {
        boolean has = false;
        for ( int i = 0; i < items.length; i++ ) {
            if ( items[i] != null && !items[i].equals( "" ) ) {
                View childView = inflater.inflate( R.layout.group_checkbox_item, null );
                CheckBox cb = ( CheckBox ) childView.findViewById( R.id.checks_box );
                cb.setText( items[i] );
                if ( this.selectedItems != null ) {
                    for ( int j = 0; j < selectedItems.length; j++ ) {
                        if ( selectedItems[j].equals( items[i] ) ) {
                            cb.setChecked( true );
                        }
                    }

                    // has records whether the last selected value is one of the option labels.
                    // Example: items Hot, Cold, Large with selection "Hot,Large,less sugar" checks
                    // Hot and Large and leaves has false, so less sugar goes into descEdit. With
                    // selection "Hot,Large", has becomes true and the description stays empty.
                    if ( selectedItems[selectedItems.length - 1].equals( items[i] ) ) {
                        has = true;
                    }
                }
                flowGroup.addView( childView );
                checkBoxes.add( cb );
            }
        }

        // The last selected value that matches no option is the free-text description
        if ( !has && this.selectedItems != null ) {
            descEdit.setText( selectedItems[ selectedItems.length - 1 ] );
        }
    }

    /**
     * Hides the soft keyboard from whichever view currently has focus before the dialog closes, so
     * the keyboard does not stay up afterwards. The focus and window token are checked first
     * because either can be null.
     */
    @Override
    public void dismiss() {

        InputMethodManager inputMethodManager = ( InputMethodManager ) context
            .getSystemService( Context.INPUT_METHOD_SERVICE );
        if ( inputMethodManager.isActive() ) {
            if ( getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null ) {
                inputMethodManager.hideSoftInputFromWindow( getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS );
            }
        }

        super.dismiss();
    }

}
