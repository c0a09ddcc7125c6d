package com.sybenex;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

/**
 * Holds row views so an adapter can reuse them without looking them up again.
 */
public class ListItemViewHolder
{

    public ImageView   thumbnail;
    TextView           caption;
    ImageView          lockIcon;
    ToggleButton       lockToggle;
    final AppListAdapter adapter;

    public ListItemViewHolder(AppListAdapter paramAppListAdapter)
    {
        this.adapter = paramAppListAdapter;
    }
    /**
     * Despite the name, this sets lockIcon, not thumbnail. A null drawable keeps the current
     * image.
     */
    public void setThumbnail(Drawable paramDrawable)
    {
        if (paramDrawable != null)
            this.lockIcon.setImageDrawable(paramDrawable);
    }

    public void setCaption(String paramString)
    {
        this.caption.setText(paramString);
    }
}
