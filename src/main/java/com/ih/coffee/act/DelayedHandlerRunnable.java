/*
 * When run, sends an empty message with code 0 to the home activity's handle, so a delayed post
 * can hand work to that handler.
 */
package com.ih.coffee.act;

class DelayedHandlerRunnable implements Runnable
{
	final OF_AppHomeAct owner;
	
	DelayedHandlerRunnable( OF_AppHomeAct owner )
	{ this.owner = owner; }
	
	@Override
	public void run()
	{ owner.handle.sendEmptyMessage( 0 ); }
}
