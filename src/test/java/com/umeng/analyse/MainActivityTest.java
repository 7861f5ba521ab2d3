/*
 * Robolectric test that starts MainActivity and checks that its list holds two recipes from the
 * bundled assets, reading the five text views of the second row against the expected
 * tomato-and-egg record.
 */
package com.umeng.analyse;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.velritia.sjjfsp.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void listShowsEveryRecipeOfTheAssets() {
		// setup() runs the activity through create, start and resume, so the adapter is in place
		// before the list is read.
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView list = activity.findViewById(R.id.list);
		assertEquals(2, list.getAdapter().getCount());
		// Index 1 is the second record; a null convertView makes the adapter inflate a fresh row.
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("番茄炒蛋", text(row, R.id.name));
		assertEquals("番茄富含维生素C", text(row, R.id.jiazhi));
		assertEquals("番茄、鸡蛋、葱、盐", text(row, R.id.cailiao));
		assertEquals("鸡蛋炒熟盛出，番茄炒出汁后倒回鸡蛋，加盐翻匀", text(row, R.id.zuofa));
		assertEquals("番茄去皮口感更好", text(row, R.id.note));
	}

	/**
	 * The cast is unchecked, so each id must name a TextView inside the row layout.
	 */
	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}
}
