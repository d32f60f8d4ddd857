// Replacement of the WebViewExtras B4A library (written from its callers in this repo): loads URLs into a WebView, with extra request headers.
package uk.co.martinpearman.b4a.webkit;

import android.webkit.WebView;

import java.util.HashMap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.collections.Map;

public class WebViewExtras extends AbsObjectWrapper<WebView> {

	public void Initialize(WebView webView) {
		setObject(webView);
	}

	public void LoadUrl(String url) {
		getObject().loadUrl(url);
	}

	/** Each key/value of the map is sent as a request header. */
	public void LoadUrl2(String url, Map headers) {
		HashMap<String, String> h = new HashMap<>();
		for (int i = 0; i < headers.getSize(); i++)
			h.put(String.valueOf(headers.GetKeyAt(i)), String.valueOf(headers.GetValueAt(i)));
		getObject().loadUrl(url, h);
	}
}
