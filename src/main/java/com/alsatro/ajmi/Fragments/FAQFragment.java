/*
 * Fetches the FAQ page from the server when the view is built and shows its HTML body in a
 * scrollable text view. onCreateView inflates the layout and runs initUI before it creates the
 * CallApi with this fragment as listener and sends the request, so faqTextView is already set when
 * onSuccess writes to it. A reply other than the exact text "[]" is parsed as a list, and only its
 * first entry's body is shown. Errors and failures reach empty handlers, so the text view then
 * keeps whatever the layout gives it.
 */
package com.alsatro.ajmi.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alsatro.ajmi.Models.GeneralResponse;
import com.alsatro.ajmi.NetworkAPIs.CallApi;
import com.alsatro.ajmi.NetworkAPIs.GetDataService;
import com.alsatro.ajmi.NetworkAPIs.IResponse;
import com.alsatro.ajmi.NetworkAPIs.Identifiers;
import com.alsatro.ajmi.NetworkAPIs.RetrofitClientInstance;
import com.alsatro.ajmi.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class FAQFragment extends Fragment implements View.OnClickListener, IResponse {
    /* This screen shows the FAQ frequently asked questions and answers */

    View view;
    ImageView backButton;    // Button to go back to the previous screen

    TextView faqTextView;

    private CallApi callAPI = null;
    private Gson gson = null;

    Context currentContext;
    AppCompatActivity fm;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);

        view = inflater.inflate(R.layout.fragment_faq, container, false);
        // Must run before the request below, since the response handler writes to faqTextView.
        initUI();

        callAPI = new CallApi(getContext(), this);
        gson = new Gson();
        // This request uses the second Retrofit instance. Its tag GET_FAQ is fixed
        // regardless of the language sent, and must match the check in onSuccess.
        callAPI.callService(RetrofitClientInstance.getRetrofitInstance2().create(GetDataService.class).getFAQ("35", getContext().getResources().getString(R.string.language)), Identifiers.GET_FAQ);

        return view;
    }

    private void initUI() {

        backButton = view.findViewById(R.id.back_button);
        backButton.setOnClickListener(this);

        faqTextView = view.findViewById(R.id.faq_text_view);
        faqTextView.setMovementMethod(new ScrollingMovementMethod());   // Make the TextView scrollable
        // With nested scrolling off, the text view's own scrolling is not passed on to an
        // enclosing scrolling parent.
        faqTextView.setNestedScrollingEnabled(false);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    public void onClick(View v) {
        if (v.equals(backButton)) {
            getFragmentManager().popBackStackImmediate();      // Go back to the previous screen
        }
    }


    @Override
    public void onSuccess(String responseObj, String requestType) {
        if (requestType.equalsIgnoreCase(Identifiers.GET_FAQ)) {
            // Handle the response with the FAQ page content
            if (!responseObj.equals("[]")) {
                // TypeToken.getParameterized builds the ArrayList<GeneralResponse> type at
                // runtime, which Gson needs because a plain ArrayList.class carries no element
                // type.
                ArrayList<GeneralResponse> faqList = gson.fromJson(responseObj, TypeToken.getParameterized(ArrayList.class, GeneralResponse.class).getType());

                // Html.fromHtml turns the body's markup into styled text, so tags are rendered
                // rather than shown literally.
                faqTextView.setText(Html.fromHtml(faqList.get(0).body));
            }
        }
    }

    /**
     * Nothing happens here, so this screen shows no message of its own on an error reply.
     */
    @Override
    public void onError(String responseObj, String requestType) {

    }

    @Override
    public void onFailed(Throwable throwable, String requestType) {

    }
}
