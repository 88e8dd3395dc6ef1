/*
 * Bottom-sheet dialog that offers four contact options in one grid row and reports the chosen one.
 * onCreate inflates main_bottom_dialog and calls setupWindow, which pins the window to the bottom
 * at full screen width, finds the grid and close button, and calls populateItems to fill contacts
 * and attach ContactsAdapter. The adapter and ContactsItemClickListener both read the shared
 * contacts list by position. The item listener passes the chosen bean's string resource id to
 * listener.onSelected and dismisses, while ContactsCloseListener only dismisses.
 */
package com.ih.coffee.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ih.coffee.R;
import com.ih.coffee.bean.ContactsTypeBean;
import com.ih.coffee.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class ContactsBottomDialog extends Dialog {

    private Context context;
    private Button closeButton;
    private GridView gridView;
    /**
     * Package-visible so that ContactsItemClickListener can report a selection through it.
     */
    OnContactSelectedListener listener;
    /**
     * Package-visible and shared: the adapter draws from it and the item click listener indexes it
     * by grid position.
     */
    List<ContactsTypeBean> contacts = new ArrayList<ContactsTypeBean>();

    public interface OnContactSelectedListener {
        void onSelected( int src );
    }

    public ContactsBottomDialog( Context context ) {
        super( context );
    }

    /**
     * Only this constructor stores context and listener. setupWindow, ContactsAdapter and
     * ContactsItemClickListener all read those fields.
     */
    public ContactsBottomDialog( Context context, OnContactSelectedListener listener ) {
        super( context, R.style.photo_dialog );
        this.context = context;
        this.listener = listener;
    }

    protected ContactsBottomDialog( Context context, boolean cancelable,
                                    DialogInterface.OnCancelListener cancelListener ) {
        super( context, cancelable, cancelListener );
    }

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.main_bottom_dialog );
        setupWindow();
    }

    private void setupWindow() {
        Window window = getWindow();
        window.setGravity( Gravity.BOTTOM );
        window.setWindowAnimations( R.style.dialog_popfrombottom );
        // The window is as wide as the screen and as tall as its content, sliding in with the
        // dialog_popfrombottom animation.
        window.setLayout( ScreenUtils.getScreenWidth( context ), LinearLayout.LayoutParams
            .WRAP_CONTENT );
        gridView = ( GridView ) findViewById( R.id.item_gridviews );
        closeButton = ( Button ) findViewById( R.id.close );
        closeButton.setOnClickListener( new ContactsCloseListener( this ) );
        populateItems();
    }

    /**
     * The two arrays are paired by index, so they must stay the same length and order. Each call
     * appends a new set of beans, so calling it a second time leaves eight entries in contacts.
     */
    public void populateItems() {
        int[] contactsArrays = {
            R.string.str_main_bottom_weixin_kefu, R.string.str_main_bottom_qq_kefu,
            R.string.str_main_bottom_tel_kefu, R.string.str_main_bottom_feedback
        };
        int[] iconArrays = {
            R.drawable.weixinkf, R.drawable.qqkf,
            R.drawable.dianhuakf, R.drawable.yjfq
        };

        for ( int i = 0; i < contactsArrays.length; i++ ) {
            ContactsTypeBean bean = new ContactsTypeBean();
            // Ids run 0 to 3 in array order. The type holds a string resource id that the adapter
            // resolves and the item listener reports.
            bean.setId( i );
            bean.setType( contactsArrays[i] );
            bean.setImage_resid( iconArrays[i] );
            contacts.add( bean );
        }
        gridView.setAdapter( new ContactsAdapter() );
        int count = contacts.size();
        // Each column is a quarter of the screen width, and the grid gets one column per item, so
        // all items sit in one row. Example: a 1080-pixel screen with four items gives 270-pixel
        // columns and a 1080-pixel-wide grid.
        int width = ( ScreenUtils.getScreenWidth( context ) ) / 4;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams( width * count,
            LinearLayout.LayoutParams.WRAP_CONTENT );
        gridView.setLayoutParams( params );
        gridView.setColumnWidth( width );
        gridView.setNumColumns( count );
        gridView.setOnItemClickListener( new ContactsItemClickListener( this ) );
    }

    /**
     * Caches a row's label and icon views. It is stored as the row view's tag so that recycled
     * rows skip findViewById.
     */
    class ViewHolder {
        public ImageView icon;
        public TextView label;
    }

    /**
     * Builds one cell per entry of contacts, in list order, which lets a grid position double as a
     * list index.
     */
    class ContactsAdapter extends BaseAdapter {
        /**
         * Initialized when populateItems constructs the adapter, so context must already be set by
         * then.
         */
        LayoutInflater inflater = LayoutInflater.from( context );

        @Override
        public int getCount() {
            return contacts.size();
        }

        @Override
        public Object getItem( int position ) {
            return getContact( position );
        }

        public ContactsTypeBean getContact( int position ) {
            return contacts.get( position );
        }

        @Override
        public long getItemId( int position ) {
            // Every row reports id 0, so click handling has to rely on position rather than id.
            return 0;
        }

        @Override
        public View getView( int position, View convertView, ViewGroup parent ) {

            ContactsTypeBean bean = getContact( position );
            ViewHolder holder;

            // Init views
            if ( convertView == null ) {
                holder = new ViewHolder();
                convertView = inflater.inflate( R.layout.main_bottom_item_layout, null );
                holder.label = ( TextView ) convertView.findViewById( R.id.contact_tv );
                holder.icon = ( ImageView ) convertView.findViewById( R.id.item_img );
                convertView.setTag( holder );
            } else {
                holder = ( ViewHolder ) convertView.getTag();
            }

            // Label and icon are rebound on every call, because a recycled row still shows
            // whatever item it held before.
            holder.label.setText( context.getResources().getString( bean.getType() ) );
            holder.icon.setImageResource( bean.getImage_resid() );
            return convertView;
        }
    }
}
