/*
 * When FilterDialog's OK view is clicked, it builds a comma-joined string from the labels of
 * checked boxes in display order, followed by the free-text description if there is one. It
 * dismisses the dialog and then passes the string to the dialog's callback.
 */
package com.ih.coffee.view;

import android.view.View;

class FilterConfirmClickListener implements View.OnClickListener {
    final FilterDialog filterDialog;

    FilterConfirmClickListener( FilterDialog filterDialog ) {
        this.filterDialog = filterDialog;
    }

    @Override
    public void onClick( View view ) {
        StringBuffer sb = new StringBuffer();
        for ( int i = 0; i < filterDialog.checkBoxes.size(); i++ ) {
            if ( filterDialog.checkBoxes.get( i ).isChecked() ) {
                sb.append( filterDialog.checkBoxes.get( i ).getText().toString() ).append( "," );
            }
        }
        // The description is also saved into the dialog's desc field.
        filterDialog.desc = filterDialog.descEdit.getText().toString();
        if ( filterDialog.desc != null && !filterDialog.desc.equals( "" ) ) {
            sb.append( filterDialog.desc ).append( "," );
        }
        // Dismissing first hides the soft keyboard through FilterDialog.dismiss before the
        // callback runs.
        filterDialog.dismiss();
        // Removes the trailing comma and turns newlines into spaces. Example: Hot and Large
        // checked plus the description less sugar gives "Hot,Large,less sugar". With nothing
        // chosen, the callback gets an empty string.
        if ( sb.length() != 0 ) {
            sb.deleteCharAt( sb.length() - 1 );
            String selectOp = sb.toString();
            selectOp = selectOp.replace( "\n", " " );
            filterDialog.callback.onConfirm( selectOp );
        } else {
            filterDialog.callback.onConfirm( "" );
        }
    }
}
