/*
 * Tests the online reader, pdfview, against a local HTTP server started before each test. The
 * server answers each path with the bytes of the 1.intro.pdf asset, with status 404 for
 * /missing.pdf, and holds /held.pdf until the latch opens. read starts the reader with title and
 * url extras and pumps the main looper until its progress dialog closes. Tests cover the Azure
 * cards' intents, a good download, a 404 and a malformed URL, leaving mid-download, and the
 * offline path.
 */
package com.cloud.compute;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class OnlineReaderTest {
    private HttpServer server;
    private String base;
    private final CountDownLatch held = new CountDownLatch(1);

    @Before
    public void serveOnePdf() throws IOException {
        final byte[] pdf = Files.readAllBytes(Paths.get("src/main/assets/1.intro.pdf"));
        // Port 0 lets the system choose a free port, read back into base; a backlog of 0 means the
        // system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            if (exchange.getRequestURI().getPath().equals("/held.pdf")) {
                try {
                    // No executor is set, so handlers run on the server's own thread: while this
                    // waits, no other request is answered.
                    held.await();
                } catch (InterruptedException e) {
                    // Restores the interrupt flag and goes on to send the response anyway.
                    Thread.currentThread().interrupt();
                }
            }
            boolean found = !exchange.getRequestURI().getPath().equals("/missing.pdf");
            // A 404 carries the PDF too: only the status code may keep it from the viewer.
            exchange.sendResponseHeaders(found ? 200 : 404, pdf.length);
            exchange.getResponseBody().write(pdf);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        // Opening the latch first lets a held handler finish, so stop does not leave it blocked.
        held.countDown();
        server.stop(0);
    }

    /** Starts the reader as an Azure card does and waits until its progress dialog closes. */
    private pdfview read(String url) throws InterruptedException {
        Intent intent = new Intent().setClassName("com.cloud.compute", pdfview.class.getName())
                .putExtra("title", "Microsoft Azure(Part 1)").putExtra("url", url);
        pdfview reader = Robolectric.buildActivity(pdfview.class, intent).setup().get();
        assertEquals("Microsoft Azure(Part 1)", reader.getTitle());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ProgressDialog);
        // At most 100 rounds of 50 ms, about five seconds; each sleep gives the download time and
        // each idle runs whatever it has posted to the main looper.
        for (int i = 0; i < 100 && dialog.isShowing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(dialog.isShowing());
        return reader;
    }

    private int pages(pdfview reader) {
        return ((PDFView) reader.findViewById(R.id.pdfv)).getPageCount();
    }

    @Test
    public void eachAzureCardOpensTheReaderWithItsTitleAndUrl() {
        microsoft_azure azure = Robolectric.buildActivity(microsoft_azure.class).setup().get();
        assertNotNull(azure.findViewById(R.id.adViewmz));
        int[] cards = {R.id.mz, R.id.mz1, R.id.mz2};
        String[] titles = {"Table Of Content", "Microsoft Azure(Part 1)", "Microsoft Azure(Part 2)"};
        // The URLs hold the paths percent-encoded, with %2F for each slash and %20 for the space.
        String[] files = {"mz%2Fmz%20table.pdf", "mz%2Fmz1.pdf", "mz%2FMZ2.pdf"};
        for (int i = 0; i < cards.length; i++) {
            azure.findViewById(cards[i]).performClick();
            Intent started = shadowOf(azure).getNextStartedActivity();
            assertEquals(pdfview.class.getName(), started.getComponent().getClassName());
            assertEquals(titles[i], started.getStringExtra("title"));
            assertTrue(started.getStringExtra("url").contains(files[i]));
        }
    }

    @Test
    public void onlineTheDownloadedPdfReachesTheViewer() throws InterruptedException {
        pdfview reader = read(base + "/book.pdf");
        assertEquals("Loading...", ShadowToast.getTextOfLatestToast());
        assertEquals(1, pages(reader));
    }

    @Test
    public void aServerErrorOrABadUrlGivesTheViewerNothing() throws InterruptedException {
        // Each read builds a new reader, and getLatestDialog gives its own dialog; PDFView here
        // resets its count on each load, so 0 means no PDF reached it.
        assertEquals(0, pages(read(base + "/missing.pdf")));
        assertEquals(0, pages(read("not a url")));
    }

    @Test
    public void leavingTheReaderWhileItDownloadsDoesNotCrashIt() throws InterruptedException {
        Intent intent = new Intent().putExtra("title", "Microsoft Azure(Part 1)").putExtra("url", base + "/held.pdf");
        ActivityController<pdfview> controller = Robolectric.buildActivity(pdfview.class, intent).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The activity is destroyed while the dialog is showing and the request is still held by
        // the server.
        controller.pause().stop().destroy();
        // Android closes the windows that a destroyed activity left open; Robolectric does not.
        dialog.getWindow().getWindowManager().removeViewImmediate(dialog.getWindow().getDecorView());
        // Releases the held request, so the download can now finish after the activity is gone.
        held.countDown();
        // The download runs on AsyncTask's serial executor: once a later task has run, its result is posted.
        CountDownLatch downloaded = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(downloaded::countDown);
        assertTrue(downloaded.await(5, TimeUnit.SECONDS));
        // Runs the posted result on the main looper after the activity was destroyed; the page
        // count shows the viewer still got the PDF.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pages(controller.get()));
    }

    @Test
    public void offlineShowsTheSnackbarAndTheNoWifiImage() throws InterruptedException {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, the reader takes its offline path.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        pdfview reader = read(base + "/book.pdf");
        // snackbar_text is the Material library's id for the text view inside a Snackbar.
        TextView snackbar = reader.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("No Internet Connection", snackbar.getText().toString());
        ImageView nonet = reader.findViewById(R.id.nonet);
        // getCreatedFromResId is Robolectric's record of the resource a drawable was loaded from.
        assertEquals(R.drawable.no_wifi, shadowOf(nonet.getDrawable()).getCreatedFromResId());
    }
}
