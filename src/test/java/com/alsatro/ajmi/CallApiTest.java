package com.alsatro.ajmi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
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
    private HttpServer server;
    private final AtomicInteger requests = new AtomicInteger();
    private final List<String> replies = new ArrayList<>();

    /** A server that answers each request with the status the rule gives for its number (1, 2, ...). */
    private String serve(IntUnaryOperator status) throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = "[]".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status.applyAsInt(requests.incrementAndGet()), body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    private CallApi callApi(AppCompatActivity activity) {
        return new CallApi(activity, new IResponse() {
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

    private static String errorText() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text_error)).getText().toString();
    }

    @Test
    public void errorDialogCancelsAndRetriesTheStoredCall() throws Exception {
        String url = serve(n -> n % 2 == 1 ? 500 : 200);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        callApi(activity).callService(service(url).getAllCategories("KEY", "en"), "Course/GetCourseCategories");
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoadingDialogue);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        waitUntil(() -> replies.contains("success Course/GetCourseCategories"));
        Dialog error = ShadowDialog.getLatestDialog();
        assertTrue(error instanceof ErrorDialogue);
        assertTrue(error.isShowing());
        assertEquals(activity.getString(R.string.internal_server_error), errorText());

        error.findViewById(R.id.retry).performClick();
        assertFalse(error.isShowing());
        waitUntil(() -> requests.get() == 4 && replies.size() == 2);
        assertEquals("success Course/GetCourseCategories", replies.get(1));

        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again.isShowing());
        again.findViewById(R.id.cancel).performClick();
        assertFalse(again.isShowing());
        Thread.sleep(200);
        waitUntil(() -> true);
        assertEquals(4, requests.get());
    }

    @Test
    public void notFoundShowsItsMessage() throws Exception {
        String url = serve(n -> 404);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        callApi(activity).callService(service(url).getAllCategories("KEY", "en"), "Course/GetCourseCategories");
        waitUntil(() -> requests.get() == 2 && ShadowDialog.getLatestDialog() instanceof ErrorDialogue);
        assertEquals(activity.getString(R.string.not_found), errorText());
        assertTrue(replies.isEmpty());
    }

    @Test
    public void unreachableServerIsRetriedThenReported() throws Exception {
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        callApi(activity).callService(service("http://127.0.0.1:" + closedPort + "/").getAllCategories("KEY", "en"),
                "Course/GetCourseCategories");
        // Five attempts, then the error dialog, which sends the call once more as it opens.
        waitUntil(() -> replies.size() == 6);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ErrorDialogue);
        assertEquals(activity.getString(R.string.no_internet), errorText());
        Thread.sleep(200);
        waitUntil(() -> true);
        assertEquals(6, replies.size());
    }
}
