/*
 * Callback contract for menu selections, soft-key events and clicked item indices.
 */
package com.garlevel.gladiatorescape.adapter;

public interface GameEventListener {

	public void listenMenu(int menuID); 

	public void listenSoftKeys(int event);
	
	public void itemClicked(int itemIndex);
}
