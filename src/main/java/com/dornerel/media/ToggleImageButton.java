/*
 * A two-state toggle button whose look depends on whether it has focus and on a toggled flag,
 * drawn from up to four images. Missing images are painted as a white rectangle of the button's
 * size. highlight() and deselect() switch focus, refresh() flips the toggled flag, and activate()
 * and getNeighbour() work as on the push button, registering with the owner and mapping arrow keys
 * to four neighbour slots that start out as self-references.
 */
package com.dornerel.media;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.event.KeyEvent;

import org.dvb.event.UserEvent;

public class ToggleImageButton extends Widget implements Refreshable, DirectionalListener, Activatable, Navigable {

	// 1 = normal, 2 = focused
	private int state;
	private Image offImage;
	private Image offFocusImage;
	private Image onImage;
	private Image onFocusImage;
	private Navigable[] neighbours;
	private boolean toggled;

	/**
	 * custom constructor which assigns images (load them from a centralized
	 * ResourceManager or theme)
	 * 
	 * @param name
	 * @param offImage
	 * @param offFocusImage
	 * @param onImage
	 * @param onFocusImage
	 * @param x
	 * @param y
	 */
	public ToggleImageButton(String name, Image offImage, Image offFocusImage, Image onImage, Image onFocusImage, int x, int y) {
		// Size comes from the off image; the other three images then replace the off-image
		// defaults that the five-argument constructor copies in.
		this(offImage, x, y, offImage.getWidth(null), offImage.getHeight(null));
		this.offFocusImage = offFocusImage;
		this.onImage = onImage;
		this.onFocusImage = onFocusImage;
		setName(name);
	}

	/**
	 * default constructor which assigns a normal image
	 * 
	 * @param offImage
	 * @param x
	 * @param y
	 */
	public ToggleImageButton(Image offImage, int x, int y, int width, int height) {
		this.left = x;
		this.top = y;
		this.width = width;
		this.height = height;

		this.state = 1;

		this.offImage = offImage;
		this.offFocusImage = offImage;
		this.onImage = offImage;
		this.onFocusImage = offImage;

		neighbours = new Navigable[4];

		neighbours[0] = this;
		neighbours[1] = this;
		neighbours[2] = this;
		neighbours[3] = this;

		// The seven-argument constructor then replaces this empty name through setName.
		name = "";

		this.toggled = false;
	}

	/**
	 * Slots are ordered up, down, left, right (indices 0 to 3). Any other key code returns null.
	 */
	public Navigable getNeighbour(int direction) {
		Navigable neighbour = null;

		switch (direction) {
		case KeyEvent.VK_UP:
			neighbour = neighbours[0];
			break;
		case KeyEvent.VK_DOWN:
			neighbour = neighbours[1];
			break;
		case KeyEvent.VK_LEFT:
			neighbour = neighbours[2];
			break;
		case KeyEvent.VK_RIGHT:
			neighbour = neighbours[3];
			break;
		default:
			break;
		}

		return neighbour;

	}

	public void setImages(Image offImage, Image offFocusImage, Image onImage, Image onFocusImage) {
		this.offImage = offImage;
		this.offFocusImage = offFocusImage;
		this.onImage = onImage;
		this.onFocusImage = onFocusImage;
		// The size is re-derived from the new off image, so all four images are expected to share
		// its dimensions.
		this.width = offImage.getWidth(null);
		this.height = offImage.getHeight(null);
	}

	public void deselect() {

		// Returning early when already unfocused avoids a needless repaint; highlight() does the
		// same for the focused state.
		if (state == 1) {
			return;
		}

		state = 1;
		repaint();
	}

	public void highlight() {
		if (state == 2) {
			return;
		}


		state = 2;
		repaint();
	}

	public void onDown(UserEvent evt) {


	}

	public void onLeft(UserEvent evt) {

	}

	public void onRight(UserEvent evt) {

	}

	public void onUp(UserEvent evt) {

	}

	/**
	 * Flips only the toggled flag and leaves focus unchanged, so a focused button stays focused
	 * after a press.
	 */
	public void refresh() {

		toggled = !toggled;
		repaint();

	}

	/**
	 * requests object ownership by assigning itself as the active handler of
	 * its owner
	 * 
	 */
	public synchronized void activate() {
		// A top-level button registers with its own owner, and a nested one with its parent's
		// owner. Unlike the push button, there is no visibility check.
		if (this.getParent() == null) {
			this.getOwner().setHandler(this);
		}

		else {
			this.getParent().getOwner().setHandler(this);
		}

	}

	/**
	 * renders the object, displays appropriate image based on focus status
	 *
	 */
	public void paint(Graphics graphics) {
		Graphics2D g = (Graphics2D) graphics;

		if(isVisible() == false){
			return;
		}

		// The image is chosen from both the focus state and the toggled flag; any other state
		// value draws nothing.
		switch (this.state) {
		case 1:
			if (toggled == true) {

				if (onFocusImage != null) {
					g.drawImage(onFocusImage, getScreenLeft(), getScreenTop(), null);
				} else {
					g.setColor(Color.white);
					g.fillRect(getScreenLeft(), getScreenTop(), width, height);
				}

			} else {
				if (offImage != null) {
					g.drawImage(offImage, getScreenLeft(), getScreenTop(), null);
				} else {
					g.setColor(Color.white);
					g.fillRect(getScreenLeft(), getScreenTop(), width, height);
				}

			}
			break;

		case 2:

			if (toggled == true) {

				if (onImage != null) {
					g.drawImage(onImage, getScreenLeft(), getScreenTop(), null);
				} else {
					g.setColor(Color.white);
					g.fillRect(getScreenLeft(), getScreenTop(), width, height);
				}

			} else {
				if (offFocusImage != null) {
					g.drawImage(offFocusImage, getScreenLeft(), getScreenTop(), null);
				} else {
					g.setColor(Color.white);
					g.fillRect(getScreenLeft(), getScreenTop(), width, height);
				}

			}

			break;

		default:
			break;
		}

	}

	/**
	 * Does not repaint, so the new value appears only on the next paint.
	 */
	public void setToggled(boolean toggled) {
		this.toggled = toggled;
	}
}
