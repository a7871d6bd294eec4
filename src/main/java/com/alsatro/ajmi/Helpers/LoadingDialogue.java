/*
 * Non-cancelable dialog with one line of text, used as a loading indicator. textView is looked up
 * in onCreate, so getMessage and setMessage work only after the dialog has been shown.
 */
package com.alsatro.ajmi.Helpers;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.alsatro.ajmi.R;

public class LoadingDialogue extends Dialog{
	public TextView textView;

	public String getMessage(){
		return textView.getText().toString();
	}
	public void setMessage(String message){
		textView.setText(message);
	}
	public LoadingDialogue(Context context) {
		super(context);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.loading_layout);
		textView = findViewById(R.id.loading_text);
		setCancelable(false);
		setCanceledOnTouchOutside(false);
	}
}
