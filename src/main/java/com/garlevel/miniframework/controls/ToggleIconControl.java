package com.garlevel.miniframework.controls;

import android.graphics.Bitmap;

import com.garlevel.miniframework.Util;

/**
 * An icon button with two states: "icon" normally, "icon2" when toggle-selected. A tap flips the
 * state before its event is queued.
 */
public class ToggleIconControl extends ImageControl {
	private Bitmap selectedIcon;
	private boolean toggleSelected;

	public void setToggleSelected(boolean toggleSelected) {
		this.toggleSelected = toggleSelected;
	}

	@Override
	protected void read(Util.Line l) {
		super.read(l);
		selectedIcon = l.image("icon2");
	}

	@Override
	protected void tapped() {
		toggleSelected = !toggleSelected;
	}

	@Override
	protected Bitmap currentIcon() {
		return toggleSelected ? selectedIcon : icon;
	}
}
