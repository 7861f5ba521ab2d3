/*
 * Sets the content layout when the activity is created, then passes the activity to Info.show.
 */
package com.umeng.analyse;

import android.app.Activity;
import android.os.Bundle;

import com.velritia.sjjfsp.R;

public class MainActivity extends Activity {

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.content);
		Info.show(this);
	}

}
