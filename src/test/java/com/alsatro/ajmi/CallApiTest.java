/*
 * Runs CallApi against a local HttpServer whose reply status for each request comes from a rule
 * keyed on the request's number. The IResponse given to CallApi records each callback as a "kind
 * identifier" string in replies, and requests counts what reached the server. Tests check
 * ShadowDialog's latest dialog for the loading and error dialogs, and compare both counters after
 * settle() to show that nothing was sent again. The server made by serve is stopped after each
 * test.
 */
package com.alsatro.ajmi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alsatro.ajmi.Helpers.ErrorDialogue;
import com.alsatro.ajmi.Helpers.LoadingDialogue;
import com.alsatro.ajmi.NetworkAPIs.CallApi;
import com.alsatro.ajmi.NetworkAPIs.GetDataService;
import com.alsatro.ajmi.NetworkAPIs.IResponse;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.IntUnaryOperator;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** CallApi's loading and error dialogs, its retries, and the error dialog's buttons. */
public class CallApiTest extends AppTestBase {
    /**
     * Set only by serve, so it stays null in a test that never calls serve, such as the
     * unreachable-server test.
     */
    private HttpServer server;
    /**
     * Incremented before the status rule runs, so the first request is numbered 1 and the count
     * matches the requests the server received.
     */
    private final AtomicInteger requests = new AtomicInteger();
    /**
     * Callback outcomes in arrival order, for example "error Course/GetCourseCategories" then
     * "success Course/GetCourseCategories".
     */
    private final List<String> replies = new ArrayList<>();

    /** A server that answers each request with the status the rule gives for its number (1, 2, ...). */
    private String serve(IntUnaryOperator status) throws Exception {
        // Port 0 lets the system pick a free port; the second 0 asks for the default backlog.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = "[]".getBytes(StandardCharsets.UTF_8);
            // Headers must be sent before the body is written. With n -> n == 2 ? 200 : 500,
            // requests 1 and 3 get 500 and request 2 gets 200, each with the same "[]" body.
            exchange.sendResponseHeaders(status.applyAsInt(requests.incrementAndGet()), body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // Retrofit requires a base URL that ends in "/", so the trailing slash is kept.
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    private CallApi callApi(Context context) {
        return new CallApi(context, new IResponse() {
            @Override
            public void onSuccess(String result, String identifier) {
                replies.add("success " + identifier);
            }

            @Override
            public void onFailed(Throwable throwable, String identifier) {
                replies.add("failed " + identifier);
            }

            @Override
            public void onError(String errorResult, String identifier) {
                replies.add("error " + identifier);
            }
        });
    }

    private static GetDataService service(String url) {
        return new Retrofit.Builder().baseUrl(url).addConverterFactory(GsonConverterFactory.create()).build()
                .create(GetDataService.class);
    }

    /**
     * Assumes that the latest dialog holds a text_error view, so call it only after the error
     * dialog is showing.
     */
    private static String errorText() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text_error)).getText().toString();
    }

    /** Lets replies that are under way arrive, so that an unasked re-send would be seen. */
    private static void settle() throws InterruptedException {
        // A real sleep, because replies come in on network threads while the test thread waits;
        // the waitUntil with an already-true condition then returns at once.
        Thread.sleep(300);
        waitUntil(() -> true);
    }

    /** Waits for the error dialog, lets late replies arrive, and checks that it still shows the message. */
    private static Dialog errorDialogStaying(String message) throws InterruptedException {
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ErrorDialogue);
        Dialog error = ShadowDialog.getLatestDialog();
        settle();
        assertTrue(error.isShowing());
        assertEquals(message, errorText());
        return error;
    }

    @Test
    public void errorDialogStaysUntilRetryOrCancel() throws Exception {
        // Only request 2 succeeds, so the first call and the later third call both fail with 500.
        String url = serve(n -> n == 2 ? 200 : 500);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CallApi callApi = callApi(activity);
        callApi.callService(service(url).getAllCategories("KEY", "en"), "Course/GetCourseCategories");
        // The loading dialog is already showing before any reply arrives.
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoadingDialogue);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        Dialog error = errorDialogStaying(activity.getString(R.string.internal_server_error));
        // A 500 is reported once and is not retried.
        assertEquals(1, requests.get());
        assertEquals(List.of("error Course/GetCourseCategories"), replies);

        error.findViewById(R.id.retry).performClick();
        // Retry hides the error dialog at once and sends the request again, which becomes request
        // 2.
        assertFalse(error.isShowing());
        waitUntil(() -> replies.contains("success Course/GetCourseCategories"));
        assertFalse(error.isShowing());
        assertEquals(2, requests.get());

        callApi.callService(service(url).getAllCategories("KEY", "en"), "Course/GetCourseCategories");
        // The same Dialog object shows again for the third failure, so the earlier reference is
        // still valid.
        waitUntil(() -> requests.get() == 3 && error.isShowing());
        error.findViewById(R.id.cancel).performClick();
        assertFalse(error.isShowing());
        settle();
        assertEquals(3, requests.get());
        // Three replies in total: error, success, error. Cancel added no request and no reply.
        assertEquals(3, replies.size());
    }

    @Test
    public void notFoundShowsItsMessage() throws Exception {
        String url = serve(n -> 404);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        callApi(activity).callService(service(url).getAllCategories("KEY", "en"), "Course/GetCourseCategories");
        errorDialogStaying(activity.getString(R.string.not_found));
        // As with 500, a 404 leads to one request and one error callback.
        assertEquals(1, requests.get());
        assertEquals(List.of("error Course/GetCourseCategories"), replies);
    }

    @Test
    public void unreachableServerIsRetriedThenReported() throws Exception {
        int closedPort;
        // The socket is closed when the try block ends, which leaves a port that had been free
        // with nothing listening on it.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        callApi(activity).callService(service("http://127.0.0.1:" + closedPort + "/").getAllCategories("KEY", "en"),
                "Course/GetCourseCategories");
        // Five attempts, then the error dialog, which stays without sending again.
        errorDialogStaying(activity.getString(R.string.no_internet));
        // Each of the five failed attempts adds one reply.
        assertEquals(5, replies.size());

        // Without an Activity there are no dialogs, and the retries still run.
        replies.clear();
        // Given the application context, CallApi is expected to send all five attempts without
        // showing any dialog.
        callApi(activity.getApplicationContext()).callService(service("http://127.0.0.1:" + closedPort + "/")
                .getAllCategories("KEY", "en"), "Course/GetCourseCategories");
        waitUntil(() -> replies.size() == 5);
    }
}
