/*
 * Serializes a DOM element as markup into a shared StringBuilder. It writes the lowercased local
 * tag name, then each attribute through processAttribute, then each child through the printer
 * NodePrinterUtils picks for that child. Subclasses that override processAttribute therefore
 * change attribute output for the whole element. Elements without child nodes are written in
 * minimized form.
 */
package fi.ralsalin.fck;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class DefaultNodePrinter implements NodePrinter {
	@Override
	public void processNode(Node node, StringBuilder output) {
		
		// The cast assumes an element; any other node type reaching this printer throws
		// ClassCastException.
		Element element = (Element) node;

		String tagName = NodePrinterUtils.extractLowercaseTagName(element.getTagName());

		output.append('<');
		output.append(tagName);

		NamedNodeMap attrs = element.getAttributes();
		for (int i = 0; i < attrs.getLength(); ++i)
			processAttribute(element, attrs.item(i), output);

		NodeList children = element.getChildNodes();
		// Only an element with no child nodes at all, e.g. br, is closed as "<br/>"; an element
		// holding a single empty text node still gets a start and end tag.
		if (children.getLength() != 0) {

			output.append('>');
			for (int i = 0; i < children.getLength(); ++i)
				NodePrinterUtils.getNodePrinter(children.item(i)).processNode(children.item(i), output);
			output.append("</");
			output.append(tagName);
			output.append('>');
		} else
			output.append("/>");
	}

	@Override
	public void processAttribute(Element element, Node attribute, StringBuilder output) {
		String attrName = NodePrinterUtils.extractLowercaseTagName(attribute.getNodeName());
		String attrValue = attribute.getNodeValue();

		// Attributes with a null value are left out entirely rather than written as empty.
		if (attrValue != null) {
			output.append(' ');
			output.append(attrName);
			output.append("=\"");
			// quotes must not end the attribute value early
			output.append(attrValue.replace("\"", "&quot;"));
			output.append("\"");
		}
	}
}
