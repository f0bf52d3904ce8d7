/* Stand-in for the Blu-ray player's platform (not the player's code): the application's graphics plane.
   It draws into an offscreen 1920x1080 ARGB image (getGraphics); a display, if there is one, shows that image
   (see HSceneFactory). It works the same without a display. Hidden until setVisible(true). */
package org.havi.ui;

import java.awt.Color;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;

public class HScene extends Container {
    private final BufferedImage plane = image(1920, 1080);

    HScene() {
        setBounds(0, 0, 1920, 1080);
        setVisible(false);
    }

    /** A Graphics2D that draws on the graphics plane. */
    public Graphics getGraphics() {
        return plane.createGraphics();
    }

    /** An offscreen ARGB image; its Graphics clear (clearRect) to transparent. */
    public Image createImage(int width, int height) {
        return image(width, height);
    }

    public boolean isShowing() {
        return isVisible();
    }

    /** The player's part: the graphics plane as the TV shows it. */
    public BufferedImage plane() {
        return plane;
    }

    private static BufferedImage image(int width, int height) {
        return new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB) {
            public Graphics2D createGraphics() {
                Graphics2D g = super.createGraphics();
                g.setBackground(new Color(0, 0, 0, 0));
                return g;
            }
        };
    }
}
