/*
 * Loads network images into ImageView rows off the UI thread. display looks in a per-instance LRU
 * map of 10 bitmaps, whose evicted entries move to a static map of soft references; on a miss an
 * AsyncTask downloads the URL into a file named by its MD5, decodes and caches it, and sets it on
 * the view. A transparent TaskHoldingDrawable on the view links it to its task, so a reused view
 * cancels a download for another URL and a finished task only sets its bitmap if the view still
 * holds its drawable. The cleanup Handler needs a constructing thread with a Looper.
 */
package com.ih.mallstore.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 网络图片异步加载工具
 * 
 */
public class ImageDownloader {
	private static final String TAG = ImageDownloader.class.getSimpleName();
	private Context context;

	public ImageDownloader(Context context) {
		this.context = context;
	}

	/**
	 * 为imageview显示网络图片
	 * 
	 * @param url
	 *            图片path
	 * @param imageView
	 */
	public void display(String url, ImageView imageView) {
		// Pushes the soft-cache cleanup back by another 10 seconds on each call.
		scheduleCacheCleanup();
		Bitmap bitmap = getFromCache(url);
		if (bitmap == null) {
			forceDownload(url, imageView);
		} else {
			// Putting the cached bitmap on the view also drops any placeholder, so a task still
			// running for this view finds it gone and does not overwrite the image.
			cancelPotentialDownload(url, imageView);
			imageView.setImageBitmap(bitmap);
		}
	}

	/**
	 * 强制下载，没有缓存
	 * 
	 * @param url
	 * @param imageView
	 */
	private void forceDownload(String url, ImageView imageView) {
		if (url == null) {
			imageView.setImageDrawable(null);
			return;
		}

		// False means the view already waits on a task for this same URL, so no second download
		// starts.
		if (cancelPotentialDownload(url, imageView)) {
			BitmapDownloaderTask task = new BitmapDownloaderTask(imageView);
			imageView.setImageDrawable(new TaskHoldingDrawable(task));
			// Keeps the empty placeholder at least 156 pixels high.
			imageView.setMinimumHeight(156);
			task.execute(url);
		}
	}

	/**
	 * 取消该控件上下载其他地址的任务
	 * 
	 * @param url
	 * @param imageView
	 * @return 是否需要开始新的下载任务
	 */
	private static boolean cancelPotentialDownload(String url,
			ImageView imageView) {
		// A task's url is only set once doInBackground starts, so a queued task that has not run
		// yet is cancelled even for the same URL.
		BitmapDownloaderTask task = getDownloaderTask(imageView);

		if (task != null) {
			String bitmapUrl = task.url;
			if ((bitmapUrl == null) || (!bitmapUrl.equals(url))) {
				task.cancel(true);
			} else {
				return false;
			}
		}
		return true;
	}

	private static BitmapDownloaderTask getDownloaderTask(ImageView imageView) {
		if (imageView != null) {
			Drawable drawable = imageView.getDrawable();
			if (drawable instanceof TaskHoldingDrawable) {
				final TaskHoldingDrawable holder = (TaskHoldingDrawable) drawable;
				return holder.getTask();
			}
		}
		return null;
	}

	/**
	 * 下载网络图片，缓存图片
	 * 
	 * @param url
	 * @return 下好的图片
	 */
	synchronized Bitmap downloadBitmap(String url) {
		File f = getCacheFile(url);
		if (!f.exists() && !f.isDirectory()) {
			FileOutputStream outFile = null;
			InputStream input = null;
			try {
				outFile = new FileOutputStream(f);
				input = new URL(url).openStream();
				int b = input.read();
				while (b != -1) {
					outFile.write(b);
					b = input.read();
				}
				outFile.close();
				input.close();
			} catch (Exception e) {// 错误处理，删除图片
				try {
					if (outFile != null) {
						outFile.close();
					}
				} catch (IOException ignored) {
				}
				try {
					if (input != null) {
						input.close();
					}
				} catch (IOException ignored) {
				}
				f.delete();
			}
		}

		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPreferredConfig = Bitmap.Config.ARGB_8888;
		options.inPurgeable = true;
		options.inInputShareable = true;

		return BitmapFactory.decodeFile(f.getPath(), options);
	}

	public static void createDirectory(String p) {
		File file = new File(p);
		if (!file.exists()) {
			file.mkdirs();
		}
	}

	/**
	 * 获取图片的缓存文件：sd卡可用时保存在图片目录，否则保存在应用缓存目录
	 * 
	 * @param url
	 * @return 缓存文件
	 */
	private File getCacheFile(String url) {
		String name = "";
		if (url != null && url.length() != 0) {
			name = AppUtils.md5(url);
		}
		File f = null;
		if (Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED)) {
			createDirectory(AppUtils.getPicSavePath(context));
			f = new File(AppUtils.getPicSavePath(context), name);
		} else {
			f = new File(context.getCacheDir(), name);
		}
		return f;
	}

	/**
	 * Access-ordered LinkedHashMap, so the eldest entry is the least recently used; once it holds
	 * more than 10 bitmaps the eldest moves into softCache, which is static and shared by all
	 * instances.
	 */
	private final HashMap<String, Bitmap> memoryCache = new LinkedHashMap<String, Bitmap>(
			5, 0.75f, true) {

		@Override
		protected boolean removeEldestEntry(Map.Entry<String, Bitmap> eldest) {
			if (size() > 10) {
				softCache.put(eldest.getKey(), new SoftReference<Bitmap>(eldest.getValue()));
				return true;
			} else
				return false;
		}
	};

	// soft缓存，使用内存满的时候自动清除
	static final ConcurrentHashMap<String, SoftReference<Bitmap>> softCache = new ConcurrentHashMap<String, SoftReference<Bitmap>>(
			5);

	private void putInMemoryCache(String url, Bitmap bitmap) {
		if (bitmap != null) {
			synchronized (memoryCache) {
				memoryCache.put(url, bitmap);
			}
		}
	}

	/**
	 * A hard hit is re-inserted at the most recent end; a soft hit is returned without moving back
	 * into memoryCache, and a cleared soft reference is removed.
	 */
	private Bitmap getFromCache(String url) {
		synchronized (memoryCache) {
			Bitmap bitmap = memoryCache.get(url);
			if (bitmap != null) {

				memoryCache.remove(url);
				memoryCache.put(url, bitmap);
				return bitmap;
			}
		}

		SoftReference<Bitmap> bitmapReference = softCache.get(url);
		if (bitmapReference != null) {
			Bitmap bitmap = bitmapReference.get();
			if (bitmap != null) {

				return bitmap;
			} else {

				softCache.remove(url);
			}
		}
		return null;
	}

	/**
	 * Files already written to the cache directory stay on disk.
	 */
	public void clearCache() {
		memoryCache.clear();
		softCache.clear();
	}

	/**
	 * new Handler() binds to the Looper of the constructing thread, where cleanupRunnable then
	 * runs.
	 */
	private final Handler handler = new Handler();
	private final Runnable cleanupRunnable = new Runnable() {
		public void run() {
			// Keys whose bitmaps the garbage collector has cleared are gathered first and removed
			// in a second pass.
			final Queue<String> keysToRemove = new LinkedList<String>();
			for (final String key : softCache.keySet()) {
				SoftReference<Bitmap> bitmapReference = softCache.get(key);
				if (bitmapReference == null) {
					continue;
				}

				Bitmap bitmap = bitmapReference.get();
				if (bitmap == null) {

					keysToRemove.add(key);
				}
			}

			// 删除未使用的soft 引用
			for (String keyToRemove : keysToRemove) {
				softCache.remove(keyToRemove);
			}
		}
	};

	private static final int hardDel = 10;
	private static final int deltime = 10000;

	private void scheduleCacheCleanup() {
		handler.removeCallbacks(cleanupRunnable);
		handler.postDelayed(cleanupRunnable, deltime);
	}

	/**
	 * skip keeps calling the wrapped stream until byteCount bytes are skipped; when it skips 0,
	 * one byte is read to tell a stall from end of stream, so skip(100) over a stream returning 40
	 * then 0 reads one byte and asks for the remaining 59.
	 */
	static class FullSkipInputStream extends FilterInputStream {

		public FullSkipInputStream(InputStream in) {
			super(in);
		}

		@Override
		public long skip(long byteCount) throws IOException {
			long totalSkipped = 0L;

			while (totalSkipped < byteCount) {
				long skipAmount = in.skip(byteCount - totalSkipped);
				if (skipAmount == 0L) {
					final int nextByte = read();
					if (nextByte < 0) {
						break; // EOF
					}
					skipAmount = 1L;
				}
				totalSkipped += skipAmount;
			}
			return totalSkipped;
		}
	}

	/**
	 * Holds the view weakly, so a pending download does not keep a dropped view in memory.
	 */
	class BitmapDownloaderTask extends AsyncTask<String, Void, Bitmap> {
		private String url;
		private final WeakReference<ImageView> imageViewReference;

		public BitmapDownloaderTask(ImageView imageView) {
			imageViewReference = new WeakReference<ImageView>(imageView);
		}

		@Override
		protected Bitmap doInBackground(String... params) {
			url = params[0];
			Bitmap bitmap = downloadBitmap(url);
			// The bitmap is cached even if the view has moved on, so a later display of the URL
			// hits memory.
			putInMemoryCache(url, bitmap);
			return bitmap;
		}

		/**
		 * 下载完成后，控件仍对应本任务时显示图片
		 */
		@Override
		protected void onPostExecute(Bitmap bitmap) {
			if (isCancelled()) {
				bitmap = null;
			}

			if (imageViewReference != null) {
				ImageView imageView = imageViewReference.get();
				// A collected view gives a null task, and a view reused for another URL holds
				// another task, so in both cases nothing is set.
				BitmapDownloaderTask bitmapDownloaderTask = getDownloaderTask(imageView);
				if (this == bitmapDownloaderTask) {
					imageView.setImageBitmap(bitmap);
				}
			}
		}
	}

	/**
	 * Transparent placeholder that points from the view back to its task; the reference is weak,
	 * so getTask can return null.
	 */
	static class TaskHoldingDrawable extends ColorDrawable {
		private final WeakReference<BitmapDownloaderTask> getTask;

		public TaskHoldingDrawable(BitmapDownloaderTask bitmapDownloaderTask) {
			super(Color.TRANSPARENT);
			getTask = new WeakReference<BitmapDownloaderTask>(
					bitmapDownloaderTask);
		}

		public BitmapDownloaderTask getTask() {
			return getTask.get();
		}
	}
}
