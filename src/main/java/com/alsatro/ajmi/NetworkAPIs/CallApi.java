/*
 * Runs Retrofit calls asynchronously and reports outcomes to an IResponse listener, tagged with
 * the caller's identifier string. callService chooses whether to show a blocking loading dialog
 * and enqueues the call. A 2xx body's text goes to onSuccess, while non-2xx replies go to onError
 * and an error dialog. Transport failures go to onFailed and are retried with a cloned call,
 * counted in retryCount, which every call on one instance shares and only a success resets.
 * Dialogs exist only for an Activity context, so otherwise the show methods do nothing.
 */
package com.alsatro.ajmi.NetworkAPIs;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;

import com.alsatro.ajmi.Helpers.ErrorDialogue;
import com.alsatro.ajmi.Helpers.Helpers;
import com.alsatro.ajmi.Helpers.LoadingDialogue;
import com.alsatro.ajmi.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.SocketTimeoutException;

import okhttp3.Request;
import okhttp3.ResponseBody;

import okio.Buffer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CallApi {

    private Context context;
    private IResponse iResponse;
    private ErrorDialogue errorDialog;
    private LoadingDialogue loadingDialog;
    /**
     * Retries made since the last success on this instance; once it exceeds 3, a failure shows the
     * error dialog instead of retrying.
     */
    private Integer retryCount;
    private String errorMessage;
    private String loadingMessage;


    public String getLoadingMessage() {
        return loadingMessage != null ? loadingMessage : this.context.getString(R.string.loading);
    }

    public CallApi(Context context, IResponse iResponse) {

        this.iResponse = iResponse;

        // showErrorDialog casts context to Activity whenever errorDialog is non-null, which holds
        // only because the dialogs are created on this branch.
        if (context instanceof Activity) {
            errorDialog = new ErrorDialogue(context);

            loadingDialog = new LoadingDialogue(context);
        }
        retryCount = 0;
        this.context = context;
    }

    /**
     * Reads a file from the app's private files directory into a buffer sized to the file's length
     * and decodes it with the platform default charset. A missing file has length 0 and yields an
     * empty string; read errors are ignored.
     */
    private String readFromFile(String fileName) {

        Context context = this.context;

        File path = context.getFilesDir();
        File readFrom = new File(path, fileName);
        byte[] content = new byte[(int) readFrom.length()];

        try {
            FileInputStream stream = new FileInputStream(readFrom);
            try {
                stream.read(content);
            } finally {
                stream.close();
            }
        } catch (Exception ignored) {
        }

        return new String(content);
    }

    public void callService(final Call<ResponseBody> apiCall, final String identifier) {

        // Read on every call, retries included, only to test whether it is non-empty.
        String categories = readFromFile("category.json");

        // Cached categories exist, so these list calls load without a blocking dialog
        if (categories.length() != 0 && (identifier.equals(Identifiers.GET_MAIN_CATEGORIES) || identifier.equals(Identifiers.GET_CATEGORY_COURSES) || identifier.equals(Identifiers.GET_UPCOMING_COURSES))) {
            showLoadingDialog(false, getLoadingMessage());
        } else
            showLoadingDialog(true, getLoadingMessage());

        apiCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                if (response != null) {
                    try {

                        // Passing false always takes the dismiss path of showLoadingDialog, so the
                        // loading dialog is closed before any branch runs.
                        showLoadingDialog(false, Helpers.emptyString());

                        if (response.isSuccessful()) {

                            retryCount = 0;

                            // string() reads the whole body; if it or onSuccess throws, the catch
                            // below handles it.
                            String result = response.body().string();
                            iResponse.onSuccess(result, identifier);

                            Log.d("Response", call.request().url() + " response received");

                            showLoadingDialog(false, Helpers.emptyString());

                        } else {

                            // 404 and 500 pass fixed messages to onError and the dialog. Every other
                            // non-2xx code passes the raw error body to both.
                            if (response.code() == 404) {
                                iResponse.onError(context.getString(R.string.not_found), identifier);
                                showErrorDialog(true, call, identifier, context.getString(R.string.not_found));
                            } else if (response.code() == 500) {
                                iResponse.onError(context.getString(R.string.internal_server_error), identifier);
                                showErrorDialog(true, call, identifier, context.getString(R.string.internal_server_error));
                            } else {
                                // The error body text goes unparsed to both the listener and the
                                // dialog.
                                String errorResult = response.errorBody().string();
                                iResponse.onError(errorResult, identifier);
                                showErrorDialog(true, call, identifier, errorResult);
                            }

                        }

                    } catch (Exception e) {

                        // An exception anywhere above, including one from onSuccess or onError,
                        // ends here and reaches only the dialog; the listener is not told.
                        showLoadingDialog(false, Helpers.emptyString());
                        showErrorDialog(true, call, identifier, e.getMessage());

                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {

                // Called on every failure, including ones that are then retried, so starting from
                // 0 a listener can see it five times for one request.
                iResponse.onFailed(throwable, identifier);

                showLoadingDialog(false, Helpers.emptyString());

                // The three branches share one retry rule and differ only in the final message.
                // For one request starting at 0, failures at counts 0, 1, 2 and 3 each increment
                // and retry, and the fifth failure, at count 4, shows the dialog: one attempt plus
                // four retries.
                if (throwable instanceof SocketTimeoutException) {

                    if (retryCount > 3) {
                        showErrorDialog(true, call, identifier, context.getString(R.string.server_not_available));
                    } else {
                        retryCount++;
                        // A Retrofit Call runs only once, so the retry enqueues a clone through
                        // callService, which makes the loading-dialog choice again.
                        callService(call.clone(), identifier);//recall api
                    }
                } else if (throwable instanceof IOException) {

                    if (retryCount > 3) {
                        showErrorDialog(true, call, identifier, context.getString(R.string.no_internet));
                    } else {
                        retryCount++;
                        callService(call.clone(), identifier);//recall api
                    }

                } else {
                    if (retryCount > 3) {
                        showErrorDialog(true, call, identifier, throwable.getMessage());

                        throwable.printStackTrace();

                    } else {
                        retryCount++;
                        callService(call.clone(), identifier);//recall api
                    }
                }

            }
        });
    }


    /**
     * Shows the dialog only when asked, not already showing, and the Activity is not finishing;
     * every other case, including a request while it is already up, dismisses it. Exceptions are
     * printed and swallowed.
     */
    private void showErrorDialog(boolean show, Call apiCall, String identifier, String message) {

        try {
            if (errorDialog != null) {
                if (show && !errorDialog.isShowing() && !((Activity) context).isFinishing()) {
                    errorDialog.show();
                    errorDialog.setApiCall(this, apiCall, identifier);
                    errorDialog.setErrorText(message);
                } else {
                    errorDialog.dismiss();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Shows the dialog only when asked and not already up, otherwise dismisses it; an empty
     * message hides its text view rather than setting blank text.
     */
    private void showLoadingDialog(boolean show, String message) {

        try {
            if (loadingDialog != null) {
                if (show && !loadingDialog.isShowing()) {

                    loadingDialog.show();

                    if (message.isEmpty()) {
                        loadingDialog.textView.setVisibility(View.GONE);
                    } else
                        loadingDialog.setMessage(message);

                } else {
                    loadingDialog.dismiss();
                }

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private static String bodyToString(final Request request) {

        try {

            final Request copy = request.newBuilder().build();

            final Buffer buffer = new Buffer();

            copy.body().writeTo(buffer);

            return buffer.readUtf8();

        } catch (final Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setLoadingMessage(String loadingMessage) {
        this.loadingMessage = loadingMessage;
    }
}
