/*
 * Holds what one drawer row shows: its title, its icon resource, and whether its checkbox and
 * toggle are visible. DrawerListAdapter.getView reads these values.
 */
package com.sybenex.model;

import android.widget.CheckBox;

public class DrawerItem {
	 
    private String title;
    private int iconRes;
	private String summary;
	private boolean flagUnused = false;
	private boolean	checkVisible = false;
	private boolean toggleVisible = false;
	CheckBox checkBox;
    
	/**
	 * Leaves title null and iconRes 0; summary starts as "0".
	 */
	public DrawerItem() {
		summary = "0";
		flagUnused = false;
		checkVisible = false;	
		toggleVisible = false;	
	}

	/**
	 * Both visibility flags keep their false defaults, so this row shows neither widget.
	 */
	public DrawerItem(String title, int iconRes) {
		super();
		this.title = title;
		this.iconRes = iconRes;
	}
	
    /**
     * Only the checkbox visibility can be set here; toggleVisible stays false, so the adapter
     * hides the toggle.
     */
    public DrawerItem(String title,int iconRes,boolean checkVisible,CheckBox checkBox) {
		super();
		this.title = title;
		this.iconRes = iconRes;	
		this.checkVisible = checkVisible;
		this.checkBox=checkBox;
	
	}

	public String getTitle() {
        return this.title;
    }
 
    public int getIconRes() {
        return this.iconRes;
    }
    
	public boolean isCheckVisible() {
		return checkVisible;
	}
	
	public boolean isToggleVisible() {
		return toggleVisible;
	}
   
}
