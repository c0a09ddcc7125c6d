/*
 * Fragment for the front face of an ad card. A transparent WebView shows the current ad image, or
 * the no_add drawable when AdManager has no ad URL, and a touch opens the click URL. URLs longer
 * than three characters open in WebViewActivity; anything shorter opens a fixed store developer
 * page through an ACTION_VIEW intent.
 */
package com.sybenex;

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

public class CardFrontFragment extends Fragment {

	public WebView webView;

	public void openUrl(String url) {

		if (url.length() > 3) {
			Intent myIntent = new Intent(getActivity(), WebViewActivity.class);
			myIntent.putExtra("urlToOpen", url);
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

		View rootView = inflater.inflate(R.layout.fragment_card_front,
				container, false);
		webView = (WebView) rootView.findViewById(R.id.webviewfront);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			// Both branches set full transparency.
			webView.setBackgroundColor(Color.TRANSPARENT);
		} else {
			webView.setBackgroundColor(Color.TRANSPARENT);
		}
		if (AdManager.adUrl != null) {
			// The ad URL becomes the src of a single img stretched to the full width and height of
			// the view.
			String html = "<html><body><img src=" + "\"" + AdManager.adUrl + "\"" + " width=\"100%\" height=\"100%\"\"/></body></html>";
			webView.loadData(html, "text/html", "UTF-8");
			webView.setBackgroundColor(Color.TRANSPARENT);
		}else{
			webView.setBackgroundResource(R.drawable.no_add);
		}
		// The listener is attached after the content is set, so every touch goes to openUrl with
		// AdManager.clickUrl.
		webView.setOnTouchListener(new CardFrontTouchListener(this));
		return rootView;
	}

}
