/*
 * Leaves the intro view for the main scene. It starts CoffeeMain with CLEAR_TOP, finishes this
 * activity and plays a zoom-out exit.
 */
package com.ih.coffee.act;

import android.content.Intent;
import android.view.View;

import com.ih.coffee.R;
import com.ih.coffee.scene.CoffeeMain;

class EnterMainClickListener implements View.OnClickListener 
{
	final OF_AppHomeViewAct owner;

	EnterMainClickListener( OF_AppHomeViewAct owner )
	{ this.owner = owner; }
	
	@Override
	public void onClick( View v )
	{
		Intent main = new Intent( owner.getApplicationContext(), CoffeeMain.class );
		main.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );
		owner.startActivity( main );
		owner.finish();
		// This call has to come right after startActivity and finish, or it would not replace
		// their transition.
		owner.overridePendingTransition(0, R.anim.zoom_out);
	}
}
