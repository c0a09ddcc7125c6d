/*
 * Three indicator styles, each with a fixed integer code: None is 0, Triangle is 1 and Underline
 * is 2.
 */
package com.lanritor.view;

public enum IndicatorStyle {
	None(0), Triangle(1), Underline(2);

	public final int value;

	private IndicatorStyle(int value) {
		this.value = value;
	}
}
