/*
 * Wraps the process-wide Universal Image Loader singleton, forwarding its listener callbacks to
 * B4A events. Initialize builds the DisplayImageOptions and a configuration that uses them as its
 * defaults, and then initializes the singleton with that configuration. The loadImageSync methods
 * return a bitmap on the calling thread. The *_Event methods raise "<eventName>_on..." events
 * carrying the URI, the view and the caller's tag, and the *_noEvent methods only display into a
 * view. Because the loader is a singleton, its configuration, caches and init state are shared by
 * every instance of this class.
 */
package galneTo;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import anywheresoftware.b4a.BA;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

//------------------------------------------------------------------------------
//------------------------------------------------------------------------------
//-                                                                             -
//-  Universal Image Loader																	   -
//- 	Download images from the Internet (or SD card)							   -
//-		View and caches them on the device										   -
//-		Supports view (ImageView)												   -
//-																			   -
//------------------------------------------------------------------------------
//------------------------------------------------------------------------------
@BA.Version(1.4f) 

@BA.ShortName("ttsUniversalImageLoader")
public class UniversalImageLoader {

	/**
	 * Set only by Initialize; every *_Event method raises through it, so Initialize must run
	 * before them.
	 */
	private BA ba;
	private ImageLoaderConfiguration configs ;
	/**
	 * Passed explicitly by the *_Options methods; the same options are the configuration's
	 * defaults, which the other methods get.
	 */
	private DisplayImageOptions options;
	/**
	 * Lowercased prefix of every raised event name.
	 */
	private String eventName;
	
	/**
	 * Rebuilds options and configuration the same way Initialize does, but leaves ba and eventName
	 * unchanged.
	 */
	public void UpdateOptionsAndConfig(uilOptions paramOptions, imageLoaderConfig paramConfigs) {
		options = paramOptions.build();
		configs = paramConfigs.defaultDisplayImageOptions(options).build();
		ImageLoader.getInstance().destroy(); ImageLoader.getInstance().init(configs); // UIL re-inits only after destroy
	}	
	
	/**
	 * Reflects the shared singleton, so it is true once any instance has initialized it.
	 */
	public boolean IsInited(){
		return ImageLoader.getInstance().isInited();
	}
		
  public void Initialize(BA paramBA,String event,uilOptions paramOptions, imageLoaderConfig paramConfigs) {
    eventName = event.toLowerCase(BA.cul);
	ba = paramBA;
	
	options = paramOptions.build();
	configs = paramConfigs.defaultDisplayImageOptions(options).build();
	
	// A second Initialize leaves the first configuration in force; UpdateOptionsAndConfig is the
	// way to replace it.
	ImageLoader.getInstance().init(configs);
  }
  
  
  /**
   * Blocks the calling thread until the image is loaded and decoded, using the configuration's
   * default options.
   */
  public Bitmap loadImageSync(String uri)
  {
	  
	  return ImageLoader.getInstance().loadImageSync(uri);
  } 
   
 
  public Bitmap loadImageSync_Size(String uri,int w,int h)
  {
	 
	  // The ImageSize sets the target width and height used for decoding.
	  ImageSize localImageSize = new ImageSize(w,h); 
	  return ImageLoader.getInstance().loadImageSync(
			  uri,localImageSize);
  } 
  
  public Bitmap loadImageSync_Options(String uri)
  {
	  return ImageLoader.getInstance().loadImageSync(uri,options);
  } 
  
  public Bitmap loadImageSync_Size_Options(String uri,int w,int h)
  {
	  ImageSize localImageSize = new ImageSize(w,h); 
	  return ImageLoader.getInstance().loadImageSync(
			  uri,localImageSize, options);
  } 
  
  
  /**
   * displayImage binds the URI to imageview. tag is passed back unchanged in every event, so the
   * handler can tell concurrent requests apart.
   */
  public void displayImage2View_Options_Event(String uri, ImageView imageview, final Object tag) {
    	ImageLoader.getInstance().displayImage(uri,imageview ,options, new ImageLoadingListener() {
	    	@Override
	    	public void onLoadingStarted(String imageuri, View view) {
	    		// Event arguments in order: URI, view, tag.
	    		ba.raiseEventFromDifferentThread(this, null, 0, eventName + "_onloadingstarted", false,new Object[] {imageuri, view, tag});
	    	}
	    	@Override
			public void onLoadingFailed(String imageuri, View view,FailReason failreason) {
	    		// The fail reason is passed as its string form, not as the FailReason object.
	    		ba.raiseEventFromDifferentThread(this, null, 0, eventName + "_onloadingfailed", false,new Object[] {imageuri, view, failreason.toString(),tag});
			}
	    	@Override
			public void onLoadingComplete(String imageuri, View view,Bitmap imagebitmap) {
	    		ba.raiseEventFromDifferentThread(this, null, 0, eventName + "_onloadingcomplete", false,new Object[] {imageuri, view, imagebitmap,tag});
			}
	    	@Override
			public void onLoadingCancelled(String imageuri,View view) {
	    		ba.raiseEventFromDifferentThread(this, null, 0, eventName + "_onloadingcancelled", false,new Object[] {imageuri, view,tag});
			}
		}, new ImageLoadingProgressListener() {
	    	@Override
            public void onProgressUpdate(String imageuri, View view, int current,int total) {
    			// current and total are the progress values the loader reports, followed by the
    			// tag.
    			ba.raiseEventFromDifferentThread(this, null, 0, eventName + "_onprogressupdate", false,new Object[] {imageuri,view, current, total,tag});
    		}
        });
  }
  /**
   * loadImage does not bind a view, so imageview is final here to let the completion callback set
   * it.
   */
  public void loadImage2View_Size_Options_Event(String uri, final ImageView imageview,int w,int h, final Object tag) {
	  ImageSize localImageSize = new ImageSize(w,h);
    	ImageLoader.getInstance().loadImage(uri,localImageSize, options, new ImageLoadingListener() {
	    	@Override
	    	public void onLoadingStarted(String imageuri, View view) {
	    		ba.raiseEventFromDifferentThread(this, null, 0, eventName + "_onloadingstarted", false,new Object[] {imageuri, view, tag});
	    	}
	    	@Override
			public void onLoadingFailed(String imageuri, View view,FailReason failreason) {
	    		ba.raiseEventFromDifferentThread(this, null, 0, eventName + "_onloadingfailed", false,new Object[] {imageuri, view, failreason.toString(),tag});
			}
	    	@Override
			public void onLoadingComplete(String imageuri, View view,Bitmap imagebitmap) {
	    		// loadImage does not show the image itself, so put it into the given view
	    		imageview.setImageBitmap(imagebitmap);
	    		ba.raiseEventFromDifferentThread(this, null, 0, eventName + "_onloadingcomplete", false,new Object[] {imageuri, view, imagebitmap ,tag});
			}
	    	@Override
			public void onLoadingCancelled(String imageuri,View view) {
	    		ba.raiseEventFromDifferentThread(this, null, 0, eventName + "_onloadingcancelled", false,new Object[] {imageuri, view, tag});
			}
		}, new ImageLoadingProgressListener() {
	    	@Override
            public void onProgressUpdate(String imageuri, View view, int current,int total) {
    			ba.raiseEventFromDifferentThread(this, null, 0, eventName + "_onprogressupdate", false,new Object[] {imageuri,view, current, total, tag});
    		}
        });
  }
  
  /**
   * As in the method above, but the bitmap reaches the caller only through the _onloadingcomplete
   * event.
   */
  public void loadImage_Size_Options_Event(String uri,int w,int h, final Object tag) {
	  ImageSize localImageSize = new ImageSize(w,h);
    	ImageLoader.getInstance().loadImage(uri,localImageSize, options, new ImageLoadingListener() {
	    	@Override
	    	public void onLoadingStarted(String imageuri, View view) {
	    		ba.raiseEventFromDifferentThread(this, null, 0, eventName + "_onloadingstarted", false,new Object[] {imageuri, view, tag});
	    	}
	    	@Override
			public void onLoadingFailed(String imageuri, View view,FailReason failreason) {
	    		ba.raiseEventFromDifferentThread(this, null, 0, eventName + "_onloadingfailed", false,new Object[] {imageuri, view, failreason.toString(),tag});
			}
	    	@Override
			public void onLoadingComplete(String imageuri, View view,Bitmap imagebitmap) {
	    		ba.raiseEventFromDifferentThread(this, null, 0, eventName + "_onloadingcomplete", false,new Object[] {imageuri, view, imagebitmap ,tag});
			}
	    	@Override
			public void onLoadingCancelled(String imageuri,View view) {
	    		ba.raiseEventFromDifferentThread(this, null, 0, eventName + "_onloadingcancelled", false,new Object[] {imageuri, view, tag});
			}
		}, new ImageLoadingProgressListener() {
	    	@Override
            public void onProgressUpdate(String imageuri, View view, int current,int total) {
    			ba.raiseEventFromDifferentThread(this, null, 0, eventName + "_onprogressupdate", false,new Object[] {imageuri,view, current, total, tag});
    		}
        });
  }
  
  public void loadImage_Options_Event(String uri, final Object tag) {

	// No progress listener is passed here, so this method never raises _onprogressupdate.
	ImageLoader.getInstance().loadImage(uri,options, new ImageLoadingListener() {
    	  	@Override
    	  	public void onLoadingStarted(String imageuri, View view) {
    	  		ba.raiseEventFromDifferentThread(this, null, 0, eventName + "_onloadingstarted", false,new Object[] {imageuri, view, tag});
    	  	}
    	  	@Override
    	  	public void onLoadingFailed(String imageuri, View view,FailReason failreason) {
    	  		ba.raiseEventFromDifferentThread(this, null, 0, eventName + "_onloadingfailed", false,new Object[] {imageuri, view, failreason.toString(),tag});
    	  	}
    	  	@Override
    	  	public void onLoadingComplete(String imageuri, View view,Bitmap imagebitmap) {
    	  		ba.raiseEventFromDifferentThread(this, null, 0, eventName + "_onloadingcomplete", false,new Object[] {imageuri, view, imagebitmap,tag});
    	  	}
    	  	@Override
    	  	public void onLoadingCancelled(String imageuri, View view) {
    	  		ba.raiseEventFromDifferentThread(this, null, 0, eventName + "_onloadingcancelled", false,new Object[] {imageuri, view,tag});
      		}
	});
    
  }
  
  
  public void loadImage_Event(String uri, final Object tag) {

    	// Neither options nor a size is passed; the configuration defaults apply, and there is no
    	// progress event.
    	ImageLoader.getInstance().loadImage(uri, new ImageLoadingListener() {
    	  @Override
    	  public void onLoadingStarted(String imageuri, View view) {
    	  		ba.raiseEventFromDifferentThread(this, null, 0, eventName + "_onloadingstarted", false,new Object[] {imageuri, view, tag});
    	  	}
    	  	@Override
    	  	public void onLoadingFailed(String imageuri, View view,FailReason failreason) {
    	  		ba.raiseEventFromDifferentThread(this, null, 0, eventName + "_onloadingfailed", false,new Object[] {imageuri, view, failreason.toString(),tag});
    	  	}
    	  	@Override
    	  	public void onLoadingComplete(String imageuri, View view,Bitmap imagebitmap) {
    	  		ba.raiseEventFromDifferentThread(this, null, 0, eventName + "_onloadingcomplete", false,new Object[] {imageuri, view, imagebitmap,tag});
    	  	}
    	  	@Override
    	  	public void onLoadingCancelled(String imageuri, View view) {
    	  		ba.raiseEventFromDifferentThread(this, null, 0, eventName + "_onloadingcancelled", false,new Object[] {imageuri, view,tag});
    	  	}
    	  });
    	  
     
  }
  
 
  /**
   * Uses the target size with the configuration's default options, and raises no events.
   */
  public void displayImage2View_Size_noEvent(String uri, ImageView imageview,int w,int h) {
	  ImageSize localImageSize = new ImageSize(w,h); 
	  ImageLoader.getInstance().displayImage(uri, imageview, localImageSize);

  }

  public void displayImage2View_Option_noEvent(String uri, ImageView imageview) {
    ImageLoader.getInstance().displayImage(uri, imageview, options);
  }
  
   
  public void displayImage2View_noEvent(String uri, ImageView imageview) {
	   
	  	ImageLoader.getInstance().displayImage(uri, imageview);
  }
  
  
  /**
   * Clears the shared singleton's disk cache, which affects every instance.
   */
  public void clearDiscCache() {
    ImageLoader.getInstance().clearDiscCache();
  }
  
  /**
   * Clears the shared singleton's in-memory cache.
   */
  public void clearMemoryCache() {
    ImageLoader.getInstance().clearMemoryCache();
  }
  
}
