/*
 * Holds the views of one app list row so the adapter and AppRowClickListener can update them
 * without looking them up again.
 */
package com.sybenex;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

public class ListItemViewHolder
{

    public ImageView   thumbnail;
    TextView           caption;
    ImageView          lockIcon;
    ToggleButton       lockToggle;
    final AppListAdapter adapter;

    public ListItemViewHolder(AppListAdapter adapter)
    {
        this.adapter = adapter;
    }
    /**
     * The drawable is set on lockIcon; a null drawable leaves the current image in place.
     */
    public void setThumbnail(Drawable drawable)
    {
        if (drawable != null)
            this.lockIcon.setImageDrawable(drawable);
    }

    public void setCaption(String caption)
    {
        this.caption.setText(caption);
    }
}
