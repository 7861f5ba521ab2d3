/*
 * Reads the recipe records from the app's hotty.xml asset with BookSAXParser and shows them in the
 * activity's list view, one row per record, through a SimpleAdapter that fills R.layout.item from
 * each record's map.
 */
package com.umeng.analyse;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

import android.app.Activity;
import android.util.Log;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.velritia.sjjfsp.R;
import com.velritia.utils.BookSAXParser;

/**
 * 读取assets中的菜谱,每条记录显示为列表的一行
 * 
 */
public class Info {

	/**
	 * The activity's content view must already contain R.id.list, or findViewById returns null.
	 */
	public static void show(Activity activity) {
		BookSAXParser parser = new BookSAXParser();
		// Try-with-resources closes the asset stream whether parsing succeeds or throws.
		try (InputStream in = activity.getAssets().open("hotty.xml")) {
			parser.parse(in);
		} catch (IOException | ParserConfigurationException | SAXException e) {
			// 出错时仍显示已解析的记录
			Log.e("Info", "hotty.xml", e);
		}
		// The from keys and to ids pair by position, so the name value goes to R.id.name, jiazhi
		// to R.id.jiazhi, and so on.
		String[] from = { BookSAXParser.ELEMENT_NAME, BookSAXParser.ELEMENT_JIAZHI, BookSAXParser.ELEMENT_CAILIAO,
				BookSAXParser.ELEMENT_ZUOFA, BookSAXParser.ELEMENT_NOTE };
		int[] to = { R.id.name, R.id.jiazhi, R.id.cailiao, R.id.zuofa, R.id.note };
		ListView list = activity.findViewById(R.id.list);
		list.setAdapter(new SimpleAdapter(activity, parser.getResult(), R.layout.item, from, to));
	}
}
