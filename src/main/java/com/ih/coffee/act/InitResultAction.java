/*
 * RxJava action that receives a Boolean. True goes on to owner.allinit and false shows
 * owner.finaldialog. A non-Boolean object fails the cast in call.
 */
package com.ih.coffee.act;

import rx.functions.Action1;

class InitResultAction implements Action1
{
	final OF_AppHomeAct owner;
	
	InitResultAction( OF_AppHomeAct owner )
	{ this.owner = owner; }

	@Override public void call( Object o )
	{ handleInit( (Boolean) o ); }
	
	public void handleInit( Boolean o )
	{
		if ( o.booleanValue() )
		{ // succ, continue initialization
			owner.allinit();
		}
		else
		{
			owner.finaldialog();
		}
	}
}
