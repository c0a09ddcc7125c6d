/*
 * Two indicator placements, each with a fixed integer code: Bottom is 0 and Top is 1.
 */
package com.lanritor.view;

public enum IndicatorPosition {
	Bottom(0), Top(1);

	public final int value;

	private IndicatorPosition(int value) {
		this.value = value;
	}
}
