/*
 * Confirmation dialog in the desk_dialog style. onCreate inflates weixin_confirm_dialog, then
 * initViews sizes the window and wires two click handlers: ConfirmCloseListener on the close image
 * and DismissClickListener on the submit button. The window is sized only after setContentView, so
 * its width rule applies to the inflated layout.
 */
package com.ih.coffee.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.ih.coffee.R;

/**
 * Dialog that shows confirm message
 * */
public class ConfirmDialog extends Dialog {
    private Context context;
    private String title;
    private String message = "";
    ConfirmListener callback;

    /**
     * The activity is kept as context so that initViews can look up the window service. The ok
     * listener goes into the package-visible callback field.
     */
    public ConfirmDialog( Activity context, ConfirmListener ok) {
        super( context, R.style.desk_dialog );
        this.context = context;
        this.callback = ok;
    }

    public interface ConfirmListener {
        void onResult( boolean result );
    }

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.weixin_confirm_dialog );
        initViews();
    }

    private void initViews(){
        WindowManager windowManager = ( WindowManager ) context.getSystemService( Context
            .WINDOW_SERVICE );
        // Width is 80% of the display width, truncated to int; on a 1080-pixel-wide display that
        // is (int)(1080 * 0.8) = 864. Height wraps the content.
        getWindow().setLayout( ( int ) ( windowManager.getDefaultDisplay().getWidth() * 0.8),
            WindowManager.LayoutParams.WRAP_CONTENT );
        ImageView imgView = ( ImageView ) findViewById( R.id.close );
        imgView.setOnClickListener( new ConfirmCloseListener( this ) );
        Button submit = ( Button ) findViewById( R.id.submit );
        submit.setOnClickListener( new DismissClickListener(this));
    }
}
