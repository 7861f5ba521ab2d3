/*
 * Parses an in-memory two-record XML with BookSAXParser, checks the values in each record's map,
 * then parses the same bytes again to show that results are appended to the list rather than
 * replacing it.
 */
package com.velritia.utils;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class BookSAXParserTest {

	/**
	 * The second record carries an extra other element and an empty note, to test unknown and
	 * empty elements.
	 */
	private static final String XML = "<hotties>"
			+ "<hotty><id>1</id><icon>a</icon><name>鱼</name><jiazhi>j</jiazhi><cailiao>c</cailiao><zuofa>z</zuofa><note>n</note></hotty>"
			+ "<hotty><id>2</id><icon>b</icon><name>蛋</name><other>x</other><jiazhi>k</jiazhi><cailiao>d</cailiao><zuofa>y</zuofa><note></note></hotty>"
			+ "</hotties>";

	@Test
	public void parsesEveryRecordAndAppendsOnTheNextParse() throws Exception {
		BookSAXParser parser = new BookSAXParser();
		parser.parse(new ByteArrayInputStream(XML.getBytes(StandardCharsets.UTF_8)));
		List<Map<String, String>> result = parser.getResult();
		assertEquals(2, result.size());
		assertEquals("鱼", result.get(0).get(BookSAXParser.ELEMENT_NAME));
		assertEquals("n", result.get(0).get(BookSAXParser.ELEMENT_NOTE));
		// Seven entries are id, icon, name, jiazhi, cailiao, zuofa and note, so the other element
		// adds no key.
		assertEquals(7, result.get(1).size());
		assertEquals("2", result.get(1).get(BookSAXParser.ELEMENT_ID));
		assertEquals("k", result.get(1).get(BookSAXParser.ELEMENT_JIAZHI));
		assertEquals("", result.get(1).get(BookSAXParser.ELEMENT_NOTE));

		// result is the list returned earlier and it grows from 2 to 4, so getResult exposes the
		// live list; index 2 is the first record of the second parse.
		parser.parse(new ByteArrayInputStream(XML.getBytes(StandardCharsets.UTF_8)));
		assertEquals(4, result.size());
		assertEquals("鱼", result.get(2).get(BookSAXParser.ELEMENT_NAME));
	}
}
