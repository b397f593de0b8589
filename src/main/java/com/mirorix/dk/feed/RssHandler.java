/*
 * Turns an RSS stream into a list of maps, one for each item element, keyed by title, description,
 * image and link. startElement opens a map at each item and selects which tag's text to collect.
 * characters appends that text, and endElement stores it in the open map and closes the map at the
 * item end tag.
 */
package com.mirorix.dk.feed;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class RssHandler extends DefaultHandler
{
	
	public RssHandler()
	{
		items = new ArrayList<HashMap>();
	}

	private String currentTag;
	private String currentText;
	private HashMap currentItem;

	public ArrayList<HashMap> items;

	@Override
	public InputSource resolveEntity(String publicId, String systemId)
			throws IOException, SAXException {
		// Every external entity resolves to empty input, so its content never enters the parsed
		// text.
		return new InputSource(new StringReader(""));
	}

	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {

		// SAX may split one element's text across several calls, so the pieces are joined.
		currentText += new String(ch, start, length);

		super.characters(ch, start, length);
	}

	@Override
	public void endDocument() throws SAXException {

		super.endDocument();
	}

	@Override
	public void endElement(String uri, String local, String name)
			throws SAXException {

		// currentTag holds only the literals assigned in startElement, so == and != suffice for it.
		if (currentTag != "" && currentText != "" && currentItem != null)
		{
			// Shorten long descriptions to 50 characters
			if (currentTag == "description" && currentText.length() > 50)
			{
				// A 120-character description becomes its first 50 characters plus "...", 53
				// characters in all.
				currentText = currentText.substring(0, 50) + "...";
			}
			// Outside an item, currentItem is null, so channel-level title or link text is
			// dropped.
			currentItem.put(currentTag, currentText);
		}
		// Text after a closing tag belongs to no element.
		currentTag = "";

		if ("item".equals(name)) {
			items.add(currentItem);
			currentItem = null;
		}

		super.endElement(uri, local, name);
	}

	@Override
	public void startDocument() throws SAXException {
		super.startDocument();
	}

	@Override
	public void startElement(String uri, String local, String qName,
			Attributes attributes) throws SAXException {

		if ("item".equals(qName)) {
			currentItem = new HashMap();
		}

		// Reset on every start tag, so text from an untracked element is never stored under the
		// previous tracked tag.
		currentTag = "";
		currentText = "";

		if ("title".equals(qName))
		{
			currentTag = "title";
		}

		if ("description".equals(qName)){
			currentTag = "description";
		}

		if ("image".equals(qName)) {
			currentTag = "image";
		}

		if ("link".equals(qName)) {
			currentTag = "link";
		}

		super.startElement(uri, local, qName, attributes);
	}

}
