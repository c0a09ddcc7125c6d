/*
 * Supplies a five-page intro slider to a ViewPager, inflating each page's layout in
 * instantiateItem and removing it in destroyItem. Pages 3 and 4 show HTML text in a font loaded
 * from assets through MainActivity.instance. Page 4 picks one of two layouts depending on whether
 * MainActivity.password is null. Only the null-password layout has a button, and its clicks reach
 * this adapter's onClick, which starts passwordsetActivity.
 */
package com.sybenex;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class IntroSlidesAdapter extends PagerAdapter implements android.view.View.OnClickListener {

    /**
     * One root-click listener is created here and reused each time page 0 is inflated.
     */
    public IntroSlidesAdapter() {
        pageClickListener = new PageRootClickListener(this);
    }

    /**
     * Fixed page count; positions 0 through 4 each match a case in instantiateItem.
     */
    public int getCount() {
        return 5;
    }

    /**
     * Uses the View-based PagerAdapter callback, so the container is cast to ViewPager. Each call
     * inflates a new view, adds it at child index 0, stores it in currentView and returns it as
     * the page key.
     */
    public Object instantiateItem(View view, int i) {
        switch(i)
        {
            case 0:
                LayoutInflater layoutinflater = (LayoutInflater)view.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                currentView = layoutinflater.inflate(com.sp.chatlock.gallerylock.R.layout.risk, null);
                ((ViewPager)view).addView(currentView, 0);
                ((TextView)currentView.findViewById(com.sp.chatlock.gallerylock.R.id.textView1)).setOnClickListener(new NoOpClickListener(this));
                // The page root and its text view each get their own listener, so taps on the text
                // go to the text's listener and not to the root's.
                currentView.setOnClickListener(pageClickListener);
                break;
            case 1:
                LayoutInflater layoutinflater1 = (LayoutInflater)view.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                currentView = layoutinflater1.inflate(com.sp.chatlock.gallerylock.R.layout.risk2, null);
                ((ViewPager)view).addView(currentView, 0);
                break;
            case 2:
                LayoutInflater layoutinflater2 = (LayoutInflater)view.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                currentView = layoutinflater2.inflate(com.sp.chatlock.gallerylock.R.layout.risk1, null);
                ((ViewPager)view).addView(currentView, 0);
                break;
            case 3:
                LayoutInflater layoutinflater3 = (LayoutInflater)view.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                currentView = layoutinflater3.inflate(com.sp.chatlock.gallerylock.R.layout.risk3, null);
                TextView textview2 = (TextView)currentView.findViewById(com.sp.chatlock.gallerylock.R.id.textView1);
                // The resource string is parsed as HTML, so markup inside it renders as styled
                // text.
                textview2.setText(Html.fromHtml(currentView.getResources().getString(com.sp.chatlock.gallerylock.R.string.Four_slide_screen_text)));
                textview2.setTypeface(Typeface.createFromAsset(MainActivity.instance.getAssets(), "fonts/Amperzand.ttf"));
                ((ViewPager)view).addView(currentView, 0);
                break;
            case 4:
                // A null MainActivity.password selects the layout with the button to password
                // setup, and a non-null one selects a layout without it; the check runs on every
                // inflation of this page.
                if(MainActivity.password == null)
                {
                    LayoutInflater layoutinflater4 = (LayoutInflater)view.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    currentView = layoutinflater4.inflate(com.sp.chatlock.gallerylock.R.layout.risk4, null);
                    TextView textview3 = (TextView)currentView.findViewById(com.sp.chatlock.gallerylock.R.id.textView1);
                    textview3.setText(Html.fromHtml(currentView.getResources().getString(com.sp.chatlock.gallerylock.R.string.Five_slide_screen_text)));
                    textview3.setTypeface(Typeface.createFromAsset(MainActivity.instance.getAssets(), "fonts/Amperzand.ttf"));
                    ((Button)currentView.findViewById(com.sp.chatlock.gallerylock.R.id.button1)).setOnClickListener(this);
                    ((ViewPager)view).addView(currentView, 0);
                } else
                {
                    LayoutInflater layoutinflater5 = (LayoutInflater)view.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    currentView = layoutinflater5.inflate(com.sp.chatlock.gallerylock.R.layout.risk5, null);
                    TextView textview = (TextView)currentView.findViewById(com.sp.chatlock.gallerylock.R.id.textView1);
                    textview.setText(Html.fromHtml(currentView.getResources().getString(com.sp.chatlock.gallerylock.R.string.Five_slide_screen_text)));
                    textview.setTypeface(Typeface.createFromAsset(MainActivity.instance.getAssets(), "fonts/Amperzand.ttf"));
                    ((ViewPager)view).addView(currentView, 0);
                }
                break;
            // Any other position inflates nothing and returns the previous currentView, or null
            // before any page exists.
            default:
                break;
        }
        return currentView;
    }

    // Removes a page view from the pager.
    public void destroyItem(View view, int i, Object obj) {
        ((ViewPager)view).removeView((View)obj);
    }

    /**
     * Pages are keyed by their own view, so an identity comparison is enough.
     */
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    /**
     * Returning null means the pager keeps no adapter state across recreation.
     */
    public Parcelable saveState() {
        return null;
    }

    /**
     * Only the last page's button is matched by id. It launches from MainActivity.instance, so
     * that static must be set when the button is pressed.
     */
    public void onClick(View view) {
        switch(view.getId())
        {
            case com.sp.chatlock.gallerylock.R.id.button1:
                Intent intent = new Intent(MainActivity.instance, passwordsetActivity.class);
                MainActivity.instance.startActivity(intent);
                break;
        }
    }

    View currentView;
    /**
     * Set once in the constructor and attached to page 0's root view.
     */
    View.OnClickListener pageClickListener;
}
