/*
 * Collects image-loader settings on one ImageLoaderConfiguration.Builder and exposes them to B4A
 * under the short name ttsuilConfigs. Initialize must run first: it creates the builder, stores it
 * as the wrapped object, and resolves the cache directory that UnlimitedDiskCache uses later.
 * Every other setter passes one value to that builder and returns this, so calls can be chained.
 * build then produces the ImageLoaderConfiguration from whatever has been set. The
 * DisplayImageOptions built by uilOptions can be passed in through defaultDisplayImageOptions.
 */
package galneTo;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.FIFOLimitedMemoryCache;
import com.nostra13.universalimageloader.cache.memory.impl.LRULimitedMemoryCache;
import com.nostra13.universalimageloader.cache.memory.impl.LargestLimitedMemoryCache;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.cache.memory.impl.UsingFreqLimitedMemoryCache;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;

@BA.ShortName("ttsuilConfigs")

public class imageLoaderConfig extends AbsObjectWrapper<ImageLoaderConfiguration.Builder> {

	private  BA ba;
	/**
	 * Resolved once in Initialize and reused by UnlimitedDiskCache, so the disk cache points at
	 * the directory found when Initialize ran.
	 */
	private File cacheDir;

	public void Initialize(final BA ba)  {
		 this.ba = ba;
		// Fetched here so cacheDir is already set when UnlimitedDiskCache is called later in the
		// chain.
		cacheDir = StorageUtils.getCacheDirectory(this.ba.context);
		ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(
				this.ba.context);
		// Every setter below reaches the builder through getObject, so none of them can be used
		// before this line has run.
		setObject(builder);
	}

	public imageLoaderConfig defaultDisplayImageOptions(DisplayImageOptions defaultDisplayImageOptions
			) {
		getObject().defaultDisplayImageOptions(defaultDisplayImageOptions);
		return this;
	}

	public imageLoaderConfig ThreadPoolSize(int threadPoolSize) {
		getObject().threadPoolSize(threadPoolSize);
		return this;
	}

	public imageLoaderConfig denyCacheImageMultipleSizesInMemory() {
		getObject().denyCacheImageMultipleSizesInMemory();
		return this;
	}

	public imageLoaderConfig memoryCacheExtraOptions(int maxImageWidthForMemoryCache, int maxImageHeightForMemoryCache) {
		getObject().memoryCacheExtraOptions(maxImageWidthForMemoryCache, maxImageHeightForMemoryCache);
		return this;
	}
 
	/**
	 * This method and the next five each give the builder a newly made memory cache object.
	 * maxSize goes to the cache constructor unchanged, and WeakMemoryCache takes no size at all.
	 */
	public imageLoaderConfig LruMemoryCache(int maxSize) {
		getObject().memoryCache(new LruMemoryCache(maxSize));
		return this;
	}
	
	public imageLoaderConfig FIFOLimitedMemoryCache(int maxSize) {
		getObject().memoryCache(new FIFOLimitedMemoryCache(maxSize));
		return this;
	}
	
	public imageLoaderConfig WeakMemoryCache() {
		getObject().memoryCache(new WeakMemoryCache());
		return this;
	}
	
	public imageLoaderConfig LRULimitedMemoryCache(int maxSize) {
		getObject().memoryCache(new LRULimitedMemoryCache(maxSize));
		return this;
	}
	
	public imageLoaderConfig LargestLimitedMemoryCache(int maxSize) {
		getObject().memoryCache(new LargestLimitedMemoryCache(maxSize));
		return this;
	}
	
	public imageLoaderConfig UsingFreqLimitedMemoryCache(int maxSize) {
		getObject().memoryCache(new UsingFreqLimitedMemoryCache(maxSize));
		return this;
	} 

	public imageLoaderConfig memoryCacheSize(int memoryCacheSize) {
		getObject().memoryCacheSize(memoryCacheSize);
		return this;
	}

	public imageLoaderConfig memoryCacheSizePercentage(int availableMemoryPercent) {
		getObject().memoryCacheSizePercentage(availableMemoryPercent);
		return this;
	}

	public imageLoaderConfig diskCacheExtraOptions(int maxImageWidthForDiskCache, int maxImageHeightForDiskCache) {
		// Only width and height are exposed here; null is passed as the builder's third argument.
		getObject().diskCacheExtraOptions(maxImageWidthForDiskCache, maxImageHeightForDiskCache, null);
		return this;
	}
	
	public imageLoaderConfig UnlimitedDiskCache() {
		// Takes no path argument and uses the cacheDir captured in Initialize instead.
		getObject().diskCache(new UnlimitedDiskCache(cacheDir)); 
		return this;
	}
	public imageLoaderConfig diskCacheSize(int diskCacheSize) {
		getObject().diskCacheSize(diskCacheSize);
		return this;
	}

	public imageLoaderConfig diskCacheFileCount(int diskCacheFileCount) {
		getObject().diskCacheFileCount(diskCacheFileCount);
		return this;
	}
 
	public imageLoaderConfig HashCodeFileNameGenerator() {
		getObject().diskCacheFileNameGenerator(new HashCodeFileNameGenerator());
		return this;
	}

	public imageLoaderConfig Md5FileNameGenerator() {
		getObject().diskCacheFileNameGenerator(new Md5FileNameGenerator());
		return this;
	}

	public imageLoaderConfig threadPriority(int threadPriority) {
		getObject().threadPriority(threadPriority);
		return this;
	}

	/**
	 * These three presets pass the standard Thread constants 5, 1 and 10 in place of a number
	 * chosen by the caller.
	 */
	public imageLoaderConfig threadPriorityNORM_PRIORITY() {
		getObject().threadPriority(Thread.NORM_PRIORITY);
		return this;
	}

	public imageLoaderConfig threadPriorityMIN_PRIORITY() {
		getObject().threadPriority(Thread.MIN_PRIORITY);
		return this;
	}
	
	public imageLoaderConfig threadPriorityMAX_PRIORITY() {
		getObject().threadPriority(Thread.MAX_PRIORITY);
		return this;
	} 
	
	/**
	 * This method and the next each fix one QueueProcessingType constant; no method here takes the
	 * order as text.
	 */
	public imageLoaderConfig  tasksProcessingOrderFIFO(){
		getObject().tasksProcessingOrder(QueueProcessingType.FIFO);
		return this;
	}
	
	public imageLoaderConfig  tasksProcessingOrderLIFO(){
		getObject().tasksProcessingOrder(QueueProcessingType.LIFO);
		return this;
	}
	
	/**
	 * The builder stays wrapped after this call, so later setter calls change the same builder and
	 * a second build reflects them.
	 */
	public ImageLoaderConfiguration build() {
		return getObject().build();
	}
	
}
