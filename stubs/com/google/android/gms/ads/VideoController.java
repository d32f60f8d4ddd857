// Stand-in for the Mobile Ads SDK: local ads carry no video.
package com.google.android.gms.ads;

public class VideoController {
	public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {}
	public boolean hasVideoContent() { return false; }

	public abstract static class VideoLifecycleCallbacks {
		public void onVideoEnd() {}
	}
}
