/*
 * Writes a DOM text node's value escaped for HTML, and ignores attributes, since text nodes carry
 * none.
 */
package fi.ralsalin.fck;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class TextNodePrinter implements NodePrinter {

	@Override
	public void processNode(Node node, StringBuilder output) {
		String text = node.getNodeValue();
		// Ampersands are replaced first, so the &amp; inside &lt; and &gt; is not escaped twice; a
		// null value appends nothing.
		if (text != null)
			output.append(text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"));
	}

	@Override
	public void processAttribute(Element element, Node attribute, StringBuilder output) {
		// a text node has no attributes
	}

}
