/* Stand-in for the Blu-ray player's platform (not the player's code): gives the one HScene. With a display
   (GraphicsEnvironment.isHeadless() false) it also opens the TV screen: a window (1920x1080, scaled down to fit
   the monitor) that shows, every 40 ms, the video plane (the playing playlist's status) under the graphics plane. */
package org.havi.ui;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsEnvironment;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;

import javax.media.PlaylistPlayer;

public class HSceneFactory {
    private static final HSceneFactory INSTANCE = new HSceneFactory();

    private HScene scene;

    private HSceneFactory() {
    }

    public static HSceneFactory getInstance() {
        return INSTANCE;
    }

    public synchronized HScene getDefaultHScene() {
        if (scene == null) {
            scene = new HScene();
            // A real player shows the scene on its own graphics plane; this stub instead opens a
            // desktop window, and only when a display exists.
            if (!GraphicsEnvironment.isHeadless())
                TvScreen.open(scene);
        }
        return scene;
    }
}

final class TvScreen extends Canvas {
    private final HScene scene;
    private final BufferedImage frame = new BufferedImage(1920, 1080, BufferedImage.TYPE_INT_RGB);

    private TvScreen(HScene scene) {
        this.scene = scene;
    }

    static void open(HScene scene) {
        final TvScreen screen = new TvScreen(scene);
        Dimension monitor = Toolkit.getDefaultToolkit().getScreenSize();
        double scale = Math.min(1, Math.min((monitor.width - 40) / 1920.0, (monitor.height - 80) / 1080.0));
        screen.setPreferredSize(new Dimension((int) (1920 * scale), (int) (1080 * scale)));
        Frame window = new Frame("Blu-ray player (stand-in)");
        window.add(screen);
        window.pack();
        window.setVisible(true);
        Thread refresh = new Thread(new Runnable() {
            public void run() {
                while (true) {
                    screen.repaint();
                    try {
                        Thread.sleep(40);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        }, "tv-screen-refresh");
        refresh.setDaemon(true);
        refresh.start();
    }

    public void update(Graphics g) {
        paint(g);
    }

    /**
     * Builds each frame offscreen: the playlist status line or black as the video plane, then the
     * graphics plane on top while the scene is visible, and then scales the frame to the window.
     */
    public void paint(Graphics g) {
        Graphics2D f = frame.createGraphics();
        String video = PlaylistPlayer.status();
        f.setColor(video == null ? Color.BLACK : new Color(20, 28, 44));
        f.fillRect(0, 0, 1920, 1080);
        if (video != null) {
            f.setColor(Color.GRAY);
            f.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 32));
            f.drawString(video, 40, 1050);
        }
        if (scene.isVisible())
            f.drawImage(scene.plane(), 0, 0, null);
        f.dispose();
        Graphics2D s = (Graphics2D) g;
        s.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        s.drawImage(frame, 0, 0, getWidth(), getHeight(), null);
    }
}
