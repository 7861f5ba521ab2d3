/*
 * Reads an XML stream of hotty records into a list of string maps, with one map per hotty keyed by
 * the field element names it recognises. The parse method drives the inner handler. The handler
 * tracks the current element, buffers its text and stores that text when the matching end tag
 * arrives. It writes into the outer result list, so getResult returns the records in document
 * order.
 */
package com.velritia.utils;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

/**
 * 使用SAX解析XML文件
 * 
 */

public class BookSAXParser {

	/**
	 * Shared by every parse call on this instance and never cleared, so parsing a second document
	 * appends to the first document's records.
	 */
	private List<Map<String, String>> result = new LinkedList<Map<String, String>>();
	public static final String ELEMENT_ID = "id";
	public static final String ELEMENT_ICON = "icon";
	public static final String ELEMENT_NAME = "name";
	public static final String ELEMENT_JIAZHI = "jiazhi";
	public static final String ELEMENT_CAILIAO = "cailiao";
	public static final String ELEMENT_ZUOFA= "zuofa";
	public static final String ELEMENT_NOTE = "note";
	public static final String ELEMENT_HOTTY = "hotty";

	public void parse(InputStream xml) throws ParserConfigurationException, SAXException, IOException {
		// 创建解析器工厂
		SAXParserFactory saxParserFactory = SAXParserFactory.newInstance();
		// 处理器按localName匹配元素,只有名称空间感知的解析器才会填写它
		saxParserFactory.setNamespaceAware(true);
		// 从解析器工厂创建解析器
		SAXParser saxParser = saxParserFactory.newSAXParser();
		// 获取可读的XML
		XMLReader xmlReader = saxParser.getXMLReader();
		// 不加载外部实体
		try {
			xmlReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			xmlReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (SAXException e) {
			// 解析器不支持这些开关时保持其默认行为
		}
		xmlReader.setContentHandler(new MySAXHandler());
		// Parsing is synchronous, so result is complete when this returns; if it throws, the maps
		// added before the error stay in result.
		xmlReader.parse(new InputSource(xml));
	}

	public List<Map<String, String>> getResult() {
		return result;
	}

	/**
	 * 定义自己的事件处理器,用来处理SAX解析出来的各种事件 SAX解析的基本事件: 开始文档 开始元素 内容 结束元素 结束文档
	 * 
	 */
	private class MySAXHandler extends DefaultHandler {
		/**
		 * The record being built, created at each hotty start, so one hotty never overwrites the
		 * previous one's map.
		 */
		private Map<String, String> recipe;

		/**
		 * Name of the element whose text is being collected; characters ignores text unless this
		 * is one of the seven field names.
		 */
		private String currentElement;

		private StringBuffer sb = new StringBuffer();

		/**
		 * 开始解析元素时会回调该方法
		 * 
		 * @param uri
		 *            元素所在名称空间的uri
		 * @param localName
		 *            元素的名字
		 * @param qName
		 *            带有名称空间的名字
		 * @param attributes
		 *            代表元素的属性的对象
		 */
		@Override
		public void startElement(String uri, String localName, String qName, Attributes attributes)
				throws SAXException {
			currentElement = localName;
			// Each hotty element starts a fresh map. Field elements must follow a hotty start, or
			// recipe is still null when their end tag stores a value.
			if (ELEMENT_HOTTY.equals(currentElement)) {
				recipe = new HashMap<String, String>();
			}
			/**
			 * 使用前先清空StringBuffer的数据
			 */
			sb.delete(0, sb.length());
		}

		/**
		 * 获取文本内容的时候触发
		 * 
		 * @param ch
		 *            接受的字符数组
		 * @param start
		 *            字面的起始位置
		 * @param length
		 *            字面的长度
		 */
		@Override
		public void characters(char[] ch, int start, int length) throws SAXException {
			if (ELEMENT_ID.equals(currentElement)) {
				// Text is appended because characters may fire several times for one element, for
				// example "Tom" then "ato" gives "Tomato".
				sb.append(ch, start, length);
			} else if (ELEMENT_ICON.equals(currentElement)) {
				sb.append(ch, start, length);
			} else if (ELEMENT_NAME.equals(currentElement)) {
				sb.append(ch, start, length);
			} else if (ELEMENT_JIAZHI.equals(currentElement)) {
				sb.append(ch, start, length);
			} else if (ELEMENT_CAILIAO.equals(currentElement)) {
				sb.append(ch, start, length);
			} else if (ELEMENT_ZUOFA.equals(currentElement)) {
				sb.append(ch, start, length);
			} else if (ELEMENT_NOTE.equals(currentElement)) {
				sb.append(ch, start, length);
			}
		}

		/**
		 * 遇到结束标签的时候,调用这个方法
		 */
		@Override
		public void endElement(String uri, String localName, String qName) throws SAXException {
			if (ELEMENT_HOTTY.equals(localName)) {
				// For example, <hotty><id>7</id><name>Soup</name></hotty> yields {id=7,
				// name=Soup}, and absent fields are missing from the map.
				result.add(recipe);
			} else if (ELEMENT_ID.equals(localName)) {
				// A repeated field element within one hotty replaces the earlier value under the
				// same key.
				recipe.put(ELEMENT_ID, sb.toString());
			} else if (ELEMENT_ICON.equals(localName)) {
				recipe.put(ELEMENT_ICON, sb.toString());
			} else if (ELEMENT_NAME.equals(localName)) {
				recipe.put(ELEMENT_NAME, sb.toString());
			} else if (ELEMENT_JIAZHI.equals(localName)) {
				recipe.put(ELEMENT_JIAZHI, sb.toString());
			} else if (ELEMENT_CAILIAO.equals(localName)) {
				recipe.put(ELEMENT_CAILIAO, sb.toString());
			} else if (ELEMENT_ZUOFA.equals(localName)) {
				recipe.put(ELEMENT_ZUOFA, sb.toString());
			} else if (ELEMENT_NOTE.equals(localName)) {
				recipe.put(ELEMENT_NOTE, sb.toString());
			} else {
				// Unrecognised end tags clear the name so text after them is not buffered; after a
				// field end tag the name stays set, but the next start clears sb anyway.
				currentElement = null;
			}

		}
	}
}
