/*
 * Single-method callback that is handed the index of a selected page.
 */
package com.lanritor.view;

public interface PageSelectListener {
	void onPageSelected(int page);
}
