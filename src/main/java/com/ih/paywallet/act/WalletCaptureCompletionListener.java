/*
 * Rewinds the capture screen's media player to the start when playback ends, so the next start
 * plays from the beginning.
 */
package com.ih.paywallet.act;

import android.media.MediaPlayer;

class WalletCaptureCompletionListener implements MediaPlayer.OnCompletionListener {
	final WalletCaptureActivity activity;
	
	WalletCaptureCompletionListener(WalletCaptureActivity walletCaptureActivity)	{
		activity = walletCaptureActivity;
	}
	
	@Override
	public void onCompletion(MediaPlayer player)	{
		player.seekTo(0);
	}
}
