/* Stand-in for the Blu-ray player's platform (not the player's code): plays a bd://PLAYLIST:nnnnn[.MARK:m] by the clock.
   Every playlist is -Dbluray.playlist.seconds long (default 60) with -Dbluray.playlist.chapters evenly spaced
   chapters (default 12, chapter 1 at 0), read when the player is created; .MARK:m starts at mark m (marks and play
   items are numbered from 0: mark m is chapter m + 1; out-of-range marks are clamped). start() posts RealizeComplete and PrefetchComplete (first start
   only), Start and MediaPresented; entering a chapter (start, skip, seek into another chapter, or passing its mark)
   sets PSR 5 to the chapter and posts PlaybackMarkEvent and PlaybackPlayItemEvent (mark = play item = chapter - 1); the end posts
   EndOfMedia and sets PSR 5 to 0xFFFF (as close() does); stop() after a start (also after the end) posts
   StopByRequest once, a repeated stop() nothing; a seek or a skip while playing posts MediaTimePositionChanged.
   Events go to the listeners registered when they are posted, in order, 100 ms later (as a real player takes a
   moment), on one event thread shared by all players; a clock thread ticks every 50 ms.
   Controls: PlaybackControl, MediaSelectControl, PrimaryAudioControl (PSR 1, streams 1-32), SubtitlingControl
   (stream in the low byte of PSR 2, 1-255; display on/off in bit 31), AngleControl (PSR 3, 1-9). A stream selection
   or setSubtitling posts selectionComplete to the MediaSelectListeners. */
package javax.media;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import javax.tv.media.MediaSelectControl;
import javax.tv.media.MediaSelectEvent;
import javax.tv.media.MediaSelectListener;

import org.bluray.media.AngleControl;
import org.bluray.media.PlaybackControl;
import org.bluray.media.PlaybackListener;
import org.bluray.media.PlaybackMarkEvent;
import org.bluray.media.PlaybackPlayItemEvent;
import org.bluray.media.PrimaryAudioControl;
import org.bluray.media.SubtitlingControl;
import org.bluray.net.BDLocator;
import org.bluray.system.RegisterAccess;
import org.davic.media.MediaPresentedEvent;
import org.davic.media.MediaTimePositionChangedEvent;

public final class PlaylistPlayer implements Player {
    private static final ExecutorService EVENTS = Executors.newSingleThreadExecutor(daemon("bd-player-events"));
    private static final ScheduledExecutorService CLOCK = Executors.newSingleThreadScheduledExecutor(daemon("bd-player-clock"));
    private static final RegisterAccess REGISTERS = RegisterAccess.getInstance();
    private static volatile PlaylistPlayer current;

    private final String locator;
    private final int playlist;
    private final double length;
    private final int chapters;
    private final List<ControllerListener> listeners = new CopyOnWriteArrayList<ControllerListener>();
    private final List<PlaybackListener> playbackListeners = new CopyOnWriteArrayList<PlaybackListener>();
    private final List<MediaSelectListener> selectListeners = new CopyOnWriteArrayList<MediaSelectListener>();
    private final Control[] controls = { new Marks(), new Selection(), new Audio(), new Subtitles(), new Angle() };
    private final ScheduledFuture<?> ticker;

    private boolean realized, started, presenting, closed; // started: the clock runs; presenting: not stopped since start()
    private double position; // seconds, at the time 'since'
    private long since;
    private int chapter;

    PlaylistPlayer(BDLocator loc) {
        if (loc.getPlayListId() < 0)
            throw new IllegalArgumentException("not a playlist locator: " + loc);
        locator = loc.toExternalForm();
        playlist = loc.getPlayListId();
        length = Math.max(0.1, Double.parseDouble(System.getProperty("bluray.playlist.seconds", "60")));
        chapters = Math.max(1, Integer.getInteger("bluray.playlist.chapters", 12));
        if (loc.getMarkId() >= 0)
            position = markTime(loc.getMarkId());
        ticker = CLOCK.scheduleAtFixedRate(new Runnable() {
            public void run() {
                tick();
            }
        }, 50, 50, TimeUnit.MILLISECONDS);
    }

    /** The player's part: the player started last and not yet closed, or null. */
    public static Player current() {
        return current;
    }

    /** The player's part: a line for the video plane, or null when no player is current. */
    public static String status() {
        PlaylistPlayer p = current;
        if (p == null)
            return null;
        synchronized (p) {
            int psr2 = REGISTERS.getPSR(2);
            return String.format("PLAYLIST %05d  %s  chapter %d/%d  %s / %s  audio %d  subtitles %s", p.playlist,
                    p.started ? "playing" : "stopped", p.chapter, p.chapters, clock(p.now()), clock(p.length),
                    REGISTERS.getPSR(1), (psr2 & 0xFF) == 0xFF ? "none" : (psr2 & 0xFF) + (psr2 < 0 ? " on" : " off"));
        }
    }

    public synchronized void start() {
        if (closed || started)
            return;
        if (position >= length)
            position = 0;
        started = presenting = true;
        since = System.nanoTime();
        current = this;
        if (!realized) {
            realized = true;
            post(new RealizeCompleteEvent(this));
            post(new PrefetchCompleteEvent(this));
        }
        post(new StartEvent(this));
        post(new MediaPresentedEvent(this));
        enter(chapterAt(position));
    }

    public synchronized void stop() {
        if (!presenting)
            return;
        position = now();
        started = presenting = false;
        post(new StopByRequestEvent(this));
    }

    public synchronized void close() {
        if (closed)
            return;
        closed = true;
        started = presenting = false;
        ticker.cancel(false);
        if (current == this) {
            current = null;
            REGISTERS.setPSR(5, 0xFFFF);
        }
    }

    public synchronized int getState() {
        return started ? Started : Prefetched;
    }

    public synchronized Time getMediaTime() {
        return new Time(now());
    }

    public synchronized void setMediaTime(Time time) {
        jump(Math.max(0, Math.min(length, time.getSeconds())));
    }

    public Control getControl(String interfaceName) {
        try {
            Class<?> type = Class.forName(interfaceName);
            for (Control c : controls)
                if (type.isInstance(c))
                    return c;
        } catch (ClassNotFoundException e) {
            // no such control
        }
        return null;
    }

    public Component getVisualComponent() {
        return null;
    }

    public void addControllerListener(ControllerListener listener) {
        listeners.add(listener);
    }

    public void removeControllerListener(ControllerListener listener) {
        listeners.remove(listener);
    }

    public String toString() {
        return "PlaylistPlayer[" + locator + "]";
    }

    private synchronized void tick() {
        if (!started)
            return;
        double t = now();
        for (int c = chapter + 1; c <= chapterAt(t); c++)
            enter(c);
        if (t >= length) {
            position = length;
            started = false;
            if (current == this)
                REGISTERS.setPSR(5, 0xFFFF);
            post(new EndOfMediaEvent(this));
        }
    }

    private void jump(double seconds) {
        position = seconds;
        since = System.nanoTime();
        if (!started)
            return;
        if (chapterAt(seconds) != chapter)
            enter(chapterAt(seconds));
        post(new MediaTimePositionChangedEvent(this));
    }

    private void enter(final int c) {
        chapter = c;
        if (current == this)
            REGISTERS.setPSR(5, c);
        final Object source = this;
        post(playbackListeners, new Call<PlaybackListener>() {
            void on(PlaybackListener l) {
                l.markReached(new PlaybackMarkEvent(source, c - 1));
            }
        });
        post(playbackListeners, new Call<PlaybackListener>() {
            void on(PlaybackListener l) {
                l.playItemReached(new PlaybackPlayItemEvent(source, c - 1));
            }
        });
    }

    private double now() {
        return started ? Math.min(length, position + (System.nanoTime() - since) / 1e9) : position;
    }

    private int chapterAt(double seconds) {
        return Math.min(chapters, (int) Math.floor(seconds * chapters / length + 1e-9) + 1);
    }

    private double markTime(int mark) {
        return Math.max(0, Math.min(chapters - 1, mark)) * length / chapters;
    }

    private void post(final ControllerEvent event) {
        post(listeners, new Call<ControllerListener>() {
            void on(ControllerListener l) {
                l.controllerUpdate(event);
            }
        });
    }

    private void selected(final String selection) {
        final MediaSelectEvent event = new MediaSelectEvent(this, selection);
        post(selectListeners, new Call<MediaSelectListener>() {
            void on(MediaSelectListener l) {
                l.selectionComplete(event);
            }
        });
    }

    /** Delivers to the listeners registered now, 100 ms later, on the event thread (same delay: order kept). */
    private static <L> void post(List<L> to, final Call<L> call) {
        final List<L> snapshot = new ArrayList<L>(to);
        final Runnable delivery = new Runnable() {
            public void run() {
                for (L l : snapshot) {
                    try {
                        call.on(l);
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                }
            }
        };
        CLOCK.schedule(new Runnable() {
            public void run() {
                EVENTS.execute(delivery);
            }
        }, 100, TimeUnit.MILLISECONDS);
    }

    private abstract static class Call<L> {
        abstract void on(L listener);
    }

    private static void check(String what, int n, int max) {
        if (n < 1 || n > max)
            throw new IllegalArgumentException(what + " " + n + " is not available");
    }

    private static String clock(double seconds) {
        int s = (int) seconds;
        return String.format("%d:%02d", s / 60, s % 60);
    }

    private static ThreadFactory daemon(final String name) {
        return new ThreadFactory() {
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, name);
                t.setDaemon(true);
                return t;
            }
        };
    }

    private final class Marks implements PlaybackControl {
        public void addPlaybackControlListener(PlaybackListener listener) {
            playbackListeners.add(listener);
        }

        public void skipToMark(int mark) {
            synchronized (PlaylistPlayer.this) {
                jump(markTime(mark));
            }
        }
    }

    private final class Selection implements MediaSelectControl {
        public void addMediaSelectListener(MediaSelectListener listener) {
            selectListeners.add(listener);
        }
    }

    private final class Audio implements PrimaryAudioControl {
        public void selectStreamNumber(int stream) {
            check("audio stream", stream, 32);
            REGISTERS.setPSR(1, stream);
            selected("audio stream " + stream);
        }
    }

    private final class Subtitles implements SubtitlingControl {
        public void selectStreamNumber(int stream) {
            check("subtitle stream", stream, 255);
            synchronized (REGISTERS) {
                REGISTERS.setPSR(2, REGISTERS.getPSR(2) & ~0xFF | stream);
            }
            selected("subtitle stream " + stream);
        }

        public void setSubtitling(boolean on) {
            synchronized (REGISTERS) {
                int psr2 = REGISTERS.getPSR(2);
                REGISTERS.setPSR(2, on ? psr2 | 0x80000000 : psr2 & 0x7FFFFFFF);
            }
            selected("subtitles " + (on ? "on" : "off"));
        }
    }

    private final class Angle implements AngleControl {
        public void selectAngle(int angle) {
            check("angle", angle, 9);
            REGISTERS.setPSR(3, angle);
        }

        public int getCurrentAngle() {
            return REGISTERS.getPSR(3);
        }
    }
}
