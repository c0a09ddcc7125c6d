/*
 * Fragment for the back face of an ad card; it matches the front card. A transparent WebView shows
 * the AdManager ad image, or the no_add drawable when there is no ad URL. A touch opens the click
 * URL, either in WebViewActivity or, for URLs of three characters or fewer, at a fixed store page.
 */
package com.sybenex;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.torvaza.ads.WebViewActivity;
import com.torvaza.ads.AdManager;
import com.sp.chatlock.gallerylock.R;

@SuppressLint("ValidFragment")
public class FlipCardBackFragment extends Fragment {

	public WebView webView;

	public void openUrl(String url) {

		// Example: a null clickUrl throws here; "" or "abc" open the store page; longer strings
		// are passed to WebViewActivity as urlToOpen.
		if (url.length() > 3) {
			Intent myIntent = new Intent(getActivity(), WebViewActivity.class);
			myIntent.putExtra("urlToOpen", url);
			// The caller extra carries the same value that the front card sends.
			myIntent.putExtra("caller", "CardFrontFragment");
			startActivity(myIntent);

		} else {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio"));
			startActivity(intent);
		}
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.fragment_card_back, container,
				false);
		webView = (WebView) rootView.findViewById(R.id.webviewback);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			// Both branches set full transparency.
			webView.setBackgroundColor(Color.TRANSPARENT);
		} else {
			webView.setBackgroundColor(Color.TRANSPARENT);
		}
		if (AdManager.adUrl != null) {
			// The whole ad is a single img whose src is AdManager.adUrl, sized to fill the view.
			String html = "<html><body><img src=" + "\"" + AdManager.adUrl + "\"" + " width=\"100%\" height=\"100%\"\"/></body></html>";
			webView.loadData(html, "text/html", "UTF-8");
			webView.setBackgroundColor(Color.TRANSPARENT);
		} else {
			webView.setBackgroundResource(R.drawable.no_add);
		}
		// CardBackTouchListener routes each touch down to openUrl on this fragment.
		webView.setOnTouchListener(new CardBackTouchListener(this));
		return rootView;
	}
}
