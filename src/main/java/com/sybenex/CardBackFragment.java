/*
 * Back face of a card: a fragment whose WebView shows an ad page when one is known, and a
 * placeholder image otherwise. The WebView is kept in a static field, so the last created
 * instance's view is reachable from other classes. openLink routes a tapped link either to an
 * in-app web screen or to a store developer page.
 */
package com.sybenex;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.torvaza.ads.AdManager;
import com.torvaza.ads.WebViewActivity;
import com.sp.chatlock.gallerylock.R;

public class CardBackFragment extends Fragment {
    
    /**
     * Static, so each new onCreateView replaces the reference that every other user of this field
     * sees.
     */
    public static WebView webView1;

    public CardBackFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_card_back, container, false);

        webView1 = (WebView) view.findViewById(R.id.webviewback);
   
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
		{
		webView1.setBackgroundColor(Color.TRANSPARENT);
		}
		else
		{
			webView1.setBackgroundColor(Color.TRANSPARENT);
			
		}

		// AdManager.adUrl decides what shows: when it is null the view gets the no_add drawable as
		// its background instead of loading a page.
		if (AdManager.adUrl != null) {
			webView1.loadUrl(AdManager.adUrl);
			webView1.setBackgroundColor(Color.TRANSPARENT);
		} else {
			webView1.setBackgroundResource(R.drawable.no_add);
		}
		
		webView1.setOnTouchListener(new AdTouchListener(this));

        return view;
    }

   

    public void openLink(String urlToOpen) {
        if (urlToOpen.length() > 3) {

            Intent in = new Intent(getActivity(), WebViewActivity.class);
            in.putExtra("urlToOpen", urlToOpen);
            in.putExtra("caller", "CardFrontFragment");

           
			startActivity(in);
        } else {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio")));
        }
    }

   
  
}
