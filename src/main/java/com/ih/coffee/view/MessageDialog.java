/*
 * Dialog with a title, a message, an OK button and, outside one-button mode, a cancel button.
 * Constructors only store the text, listeners and the onlyOk flag. The views exist only after
 * onCreate inflates of_view_dialog and initViews binds them, so setButtonTexts takes effect only
 * if called before the dialog is first created. Where no listener is given, MessageOkListener and
 * MessageCancelListener act as fallbacks that just dismiss.
 */
package com.ih.coffee.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ih.coffee.R;

public class MessageDialog extends Dialog {

    private Context context;

    private String title;
    private String content;
    private View.OnClickListener okListener = null;
    private View.OnClickListener cancelListener = null;
    private String okText = null;
    private String cancelText = null;
    private boolean onlyOk = false;

    private TextView titleView;
    private TextView contentView;
    private Button okButton;
    private Button cancelButton;

    /**
     * One-button form with no listener, so OK falls back to MessageOkListener, which dismisses.
     */
    public MessageDialog(Context context, String title, String content) {
        super( context, R.style.dialog );
        this.title = title;
        this.content = content;
        this.onlyOk = true;
    }

    public MessageDialog(Context context, String title, String content,
        View.OnClickListener okListener,
        View.OnClickListener cancelListener ) {
        super( context, R.style.dialog );
        this.title = title;
        this.content = content;
        this.onlyOk = false;
        this.okListener = okListener;
        this.cancelListener = cancelListener;
    }

    /**
     * onlyOk picks the mode. cancelListener stays null, so in two-button mode the cancel button
     * falls back to MessageCancelListener.
     */
    public MessageDialog(Context context, String title, String content, View.OnClickListener okListener, boolean onlyOk) {
        super( context, R.style.dialog );
        this.title = title;
        this.content = content;
        this.onlyOk = onlyOk;
        this.okListener = okListener;
    }

    public MessageDialog(Context context, String title, String content, String okText) {
        this(context, title, content);
        this.okText = okText;
    }

    public MessageDialog(Context context, String title, String content, String okText, View.OnClickListener okListener) {
        this(context, title, content, okListener, true);
        this.okText = okText;
    }

    /**
     * Here cancelText comes before okText, while setButtonTexts takes the OK text first. This goes
     * through the two-button constructor with a null cancel listener, so cancel just dismisses.
     */
    public MessageDialog(Context context, String title, String content, String cancelText, String okText,
        View.OnClickListener okListener) {
        this(context, title, content, okListener, null);
        setButtonTexts(okText, cancelText);
    }

    public void setButtonTexts(String ok, String cancel) {
        this.okText = ok;
        this.cancelText = cancel;
    }

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.of_view_dialog );
        initViews();
    }

    private void initViews() {
        okButton = ( Button ) findViewById( R.id.view_dialog_button_ok );
        // Null texts keep the labels defined in the layout.
        if (okText != null) okButton.setText(okText);
        cancelButton = ( Button ) findViewById( R.id.view_dialog_button_cancel );
        if (cancelText != null) cancelButton.setText(cancelText);
        titleView = ( TextView ) findViewById( R.id.view_dialog_tv_title );
        contentView = ( TextView ) findViewById( R.id.view_dialog_tv_content );
        titleView.setText( title );
        contentView.setText( content );

        // In one-button mode OK falls back to a dismissing listener and gets the
        // view_dialog_ok_shape_all background.
        if(onlyOk){
            if(okListener != null) {
                okButton.setOnClickListener( okListener );
            } else {
                okButton.setOnClickListener( new MessageOkListener( this ) );
            }
            okButton.setBackgroundResource(R.drawable.view_dialog_ok_shape_all);
        } else {
            // In two-button mode okListener is set as given, so a null value leaves OK with no
            // click handler.
            okButton.setOnClickListener( okListener );
        }

        // Sets dialog button listeners
        if ( onlyOk ) {
            cancelButton.setVisibility( View.GONE );
        } else if(cancelListener != null){
            cancelButton.setOnClickListener( cancelListener );
        } else {
            cancelButton.setOnClickListener( new MessageCancelListener(this) );
        }
    }
}
