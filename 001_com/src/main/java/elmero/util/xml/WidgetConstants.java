package elmero.util.xml;

import java.io.Reader;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;

/**
 * Builds an XmlNode tree from XML text with XmlHandler.
 */
public class WidgetConstants {

	/**
	 * Parses the whole reader and returns the root of the tree. When parsing fails before
	 * startDocument, node is returned. The int is not read; XmlNode passes -1.
	 */
	public static XmlNode parse(Reader reader, XmlNode node, int unused) {
		XmlHandler handler = new XmlHandler();
		try {
			SAXParser parser = SAXParserFactory.newInstance().newSAXParser();
			parser.parse(new InputSource(reader), handler);
		} catch (Exception e) {
			e.printStackTrace();
		}
		XmlNode root = handler.getRoot();
		return root != null ? root : node;
	}
}
