/*
 * A Runnable that clears the given ImageDownloader's cache when run, so the clearing can be handed
 * to a thread.
 */
package com.ih.mallstore.util;

class DownloaderTask implements Runnable {
    final ImageDownloader downloader;

    DownloaderTask(ImageDownloader downloader) {
        this.downloader = downloader;
    }

    @Override
    public void run() {
        downloader.clearCache();
    }
}
