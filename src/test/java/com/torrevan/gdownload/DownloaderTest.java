/*
 * Exercises the download pipeline under Robolectric: how a file is cut into slices and which range
 * each slice asks for, resuming a slice whose body broke, failing once retries run out and
 * resuming on a later start, and holding or dropping listener events by lifecycle state. site()
 * wraps the real connection handler so that the first few slice bodies throw after a fixed byte
 * count, while it records each range opened and counts every body byte read. download() wires the
 * components around that wrapper, starts one request and waits for the first listener event. The
 * events, ranges and bodyBytes fields are shared by all of these and cleared at the start of each
 * download.
 */
package com.torrevan.gdownload;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.dornenex.mycimavip.Screens;

import connection.ConnectionHandler;
import connection.DefaultConnectionHandler;
import executors.TaskExecutor;
import files.LocalFileHandler;
import http.Headers;
import storage.StorageProvider;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import kotlin.Unit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

@RunWith(RobolectricTestRunner.class)
public class DownloaderTest {
    /**
     * sample() and every download fetch this same address, so a finished file can be compared byte
     * for byte with sample().
     */
    static final String URL = "https://download.samplelib.com/mp4/sample-5s.mp4";
    final Context context = RuntimeEnvironment.getApplication();
    /**
     * These containers are thread-safe, so the connection wrappers and the listener can add to
     * them from any thread while the test thread reads them.
     */
    final List<String> events = new CopyOnWriteArrayList<>();
    final List<String> ranges = new CopyOnWriteArrayList<>();
    final AtomicLong bodyBytes = new AtomicLong();
    /**
     * Static, so the first sample() call in a test run fills it and later tests reuse it.
     */
    private static byte[] sample;

    @Before
    public void site() {
        stubs.server.StandInServer.start();
    }

    /** The whole sample MP4 as the site serves it, fetched once. */
    public static synchronized byte[] sample() throws IOException {
        // The method is synchronized, so two concurrent first calls cannot both fetch the file.
        if (sample == null) {
            try (InputStream in = new URL(URL).openStream()) {
                sample = in.readAllBytes();
            }
        }
        return sample;
    }

    /** The site's connections; the first `breaking` slice bodies break after breakAfter bytes. */
    ConnectionHandler site(TaskExecutor executor, int breakAfter, int breaking) {
        // The real handler does all the connecting; the anonymous handler only records ranges and
        // limits how many body bytes come through.
        DefaultConnectionHandler real = new DefaultConnectionHandler(new Headers(), executor);
        return new ConnectionHandler() {
            public HttpURLConnection open(String url, String range) throws IOException {
                HttpURLConnection c = real.open(url, range);
                // A request for the one-byte range 0-0 is passed through untouched. It is not
                // recorded, never breaks and does not count toward `breaking` or bodyBytes.
                if ("bytes=0-0".equals(range)) return c;
                ranges.add(range);
                // Whether a body breaks is fixed when it is opened, by its place in the order:
                // with breaking = 6 the first six slice ranges opened break, 0 breaks none, and
                // Integer.MAX_VALUE breaks all.
                boolean breaks = ranges.size() <= breaking;
                return new HttpURLConnection(c.getURL()) {
                    public int getResponseCode() throws IOException { return c.getResponseCode(); }
                    public void disconnect() { c.disconnect(); }
                    public boolean usingProxy() { return false; }
                    // connect does nothing here. The response code, the stream and disconnect all
                    // go straight to c.
                    public void connect() { }
                    public InputStream getInputStream() throws IOException {
                        return new FilterInputStream(c.getInputStream()) {
                            // Each stream keeps its own budget, so a breaking body yields at most
                            // breakAfter bytes (10000 in download()) and then fails on its next
                            // read.
                            int left = breaks ? breakAfter : Integer.MAX_VALUE;
                            public int read(byte[] b, int off, int len) throws IOException {
                                if (left == 0) throw new IOException("connection broke");
                                // Capping len at left keeps a read from passing the budget;
                                // Math.max keeps the -1 that ends a stream out of both counters.
                                int n = super.read(b, off, Math.min(len, left));
                                left -= Math.max(n, 0);
                                bodyBytes.addAndGet(Math.max(n, 0));
                                return n;
                            }
                        };
                    }
                };
            }

            public boolean retry(long delayMillis, Runnable block) {
                return real.retry(delayMillis, block);
            }
        };
    }

    File download(boolean allowResume, int maxRetries, int breaking) throws InterruptedException {
        TaskExecutor executor = new TaskExecutor(33, null);
        StorageProvider storage = new StorageProvider(context);
        storage.setDirectory(new File(context.getCacheDir(), "downloads"));
        // Tests read only events.get(0), so the first event a download reports decides the test's
        // result.
        DownloadListener listener = new DownloadListener() {
            public void onComplete(DownloadRequest request, File file) { events.add("complete " + file); }
            public void onError(DownloadRequest request, String message) { events.add("error " + message); }
        };
        GDownload.DownloadComponents components = new GDownload.DownloadComponents(executor,
                new RequestBuilder(allowResume, null, maxRetries), storage, new DefaultConnectionHandler(new Headers(), executor),
                LocalFileHandler.FileHandlerFactory.INSTANCE.attach(context), new DownloadCallbacks(listener));
        // This replaces the default handler given to the constructor, so every connection goes
        // through the breaking wrapper with a budget of 10000 bytes per broken body.
        components.setConnectionHandler(site(executor, 10000, breaking));
        // The shared state is cleared before start, so each call's assertions see only that call's
        // events, ranges and bytes.
        events.clear();
        ranges.clear();
        bodyBytes.set(0);
        new Downloader(components).start(new DownloadRequest(1, "/sdcard/Downloads/v.mp4", URL, 1, 3, 4, 50), listener);
        // The assertion fails when no event arrives within the wait given to idleUntil.
        assertTrue(Screens.idleUntil(20000, () -> !events.isEmpty()));
        Thread.sleep(300); // the other slices stop
        return new File(storage.getDirectory(), "v.mp4");
    }

    @Test
    public void slicesCoverTheFileAndRangesStartWhereASliceStopped() {
        RequestBuilder builder = new RequestBuilder(true, null, 4);
        // Ten bytes in three slices give ranges 0-2, 3-5 and 6-9: the last slice takes the
        // remainder.
        assertEquals("[Slice(id=0, startByte=0, endByte=2, downloaded=0, downloadComplete=false), "
                + "Slice(id=1, startByte=3, endByte=5, downloaded=0, downloadComplete=false), "
                + "Slice(id=2, startByte=6, endByte=9, downloaded=0, downloadComplete=false)]", builder.slicesOf(10, 3).toString());
        // Two bytes asked to fill three slices give only two slices.
        assertEquals(2, builder.slicesOf(2, 3).size());
        assertEquals(-1, builder.slicesOf(-1, 3).get(0).getEndByte());

        DownloadSlice slice = new DownloadSlice(1, 100, 199, new AtomicLong(5), new java.util.concurrent.atomic.AtomicBoolean());
        DownloadRequest request = new DownloadRequest(1, "x", URL, 1, 3, 4, 50);
        // The slice spans 100-199 and already holds 5 bytes, so its range starts at 100 + 5 = 105.
        // The same task with its fourth argument false gives no range at all.
        assertEquals("bytes=105-199", builder.rangeOf(new DownloadTask(request, new File("x"), 200, true, List.of(slice), false), slice));
        assertNull(builder.rangeOf(new DownloadTask(request, new File("x"), 200, false, List.of(slice), false), slice));
    }

    @Test
    public void aBrokenSliceIsFetchedAgainFromTheByteItReached() throws Exception {
        byte[] whole = sample();
        File file = download(true, 4, 6);

        assertEquals("complete " + file, events.get(0));
        assertArrayEquals(whole, Files.readAllBytes(file.toPath()));
        // Each broken body delivers 10000 bytes, so the slice starting at 0 is reopened from 10000
        // and then from 20000, and it still ends at 102399.
        assertTrue(ranges.toString(), ranges.contains("bytes=0-102399") && ranges.contains("bytes=10000-102399")
                && ranges.contains("bytes=20000-102399"));
    }

    @Test
    public void whenRetriesRunOutTheDownloadFailsAndALaterStartResumesIt() throws Exception {
        byte[] whole = sample();
        // Every body breaks and only one retry is allowed, so the first event is the wrapper's own
        // "connection broke" message.
        download(true, 1, Integer.MAX_VALUE);
        assertEquals("error connection broke", events.get(0));

        File file = download(true, 1, 0);
        assertEquals("complete " + file, events.get(0));
        assertArrayEquals(whole, Files.readAllBytes(file.toPath()));
        // With resume allowed and nothing breaking, at least three broken bodies' worth of bytes
        // (3 × 10000) come from the failed run's partial file rather than from the network.
        assertTrue(ranges.toString(), bodyBytes.get() <= whole.length - 3 * 10000);

        download(false, 1, 0);
        // Without resume, the whole length is read from the network again.
        assertEquals(whole.length, bodyBytes.get());
    }

    @Test
    public void eventsWaitUntilTheListenerIsResumedAndAreDroppedOnceItIsDestroyed() {
        class Screen implements DownloadListener, LifecycleOwner {
            /**
             * createUnsafe skips LifecycleRegistry's main-thread checks, so the test thread can
             * move the state directly.
             */
            final LifecycleRegistry registry = LifecycleRegistry.createUnsafe(this);
            @NonNull public Lifecycle getLifecycle() { return registry; }
            public void onError(DownloadRequest request, String message) { events.add(message); }
        }
        Screen screen = new Screen();
        screen.registry.setCurrentState(Lifecycle.State.CREATED);
        DownloadCallbacks callbacks = new DownloadCallbacks(screen);

        // While the state is only CREATED, the event is held: running the main looper delivers
        // nothing.
        callbacks.send(null, l -> { l.onError(null, "one"); return Unit.INSTANCE; });
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(), events);
        // Moving to RESUMED releases the held event on the next run of the main looper.
        screen.registry.setCurrentState(Lifecycle.State.RESUMED);
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("one"), events);
        // Once the owner is DESTROYED, the event sent afterwards is dropped rather than queued.
        screen.registry.setCurrentState(Lifecycle.State.DESTROYED);
        callbacks.send(null, l -> { l.onError(null, "two"); return Unit.INSTANCE; });
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("one"), events);
    }
}
