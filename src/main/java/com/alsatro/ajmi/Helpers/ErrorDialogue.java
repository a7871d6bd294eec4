/*
 * Modal error popup with cancel and retry buttons that the back key and outside touches cannot
 * dismiss. setApiCall stores a Retrofit call together with its CallApi and identifier. Retry hands
 * a clone of that call back to CallApi.callService, because a Retrofit call can run only once.
 */
package com.alsatro.ajmi.Helpers;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.alsatro.ajmi.NetworkAPIs.CallApi;
import com.alsatro.ajmi.R;

import retrofit2.Call;

public class ErrorDialogue extends Dialog implements View.OnClickListener {
	private TextView errorText;
	private CallApi caller;
	private Call call;
	private String identifier;
	public ErrorDialogue(Context context) {
		super(context);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.error_dialogue_layout);
		errorText = findViewById(R.id.text_error);
		findViewById(R.id.cancel).setOnClickListener(this);
		findViewById(R.id.retry).setOnClickListener(this);
		
		setCancelable(false);
		setCanceledOnTouchOutside(false);
	}

	/**
	 * errorText is looked up in onCreate, so this works only after the dialog has been shown.
	 */
	public void setErrorText(String message){
		errorText.setText(message);
	}
	/**
	 * Both buttons dismiss the dialog; retry also sends the stored call again through its CallApi.
	 */
	@Override
	public void onClick(View v) {
		dismiss();
		if (v.getId() == R.id.retry) {
			// setApiCall must have run before retry is tapped; identifier is passed through
			// unchanged.
			caller.callService(call.clone(), identifier);
		}
	}
	public void setApiCall(CallApi caller, Call call, String identifier){
		this.call = call;
		this.caller = caller;
		this.identifier = identifier;
	}
}
