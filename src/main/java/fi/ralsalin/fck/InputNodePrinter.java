/*
 * Prints input elements through HTMLNodePrinter, except those whose type is exactly "hidden",
 * which are dropped; the comparison is case-sensitive.
 */
package fi.ralsalin.fck;

import org.w3c.dom.Node;

public class InputNodePrinter extends HTMLNodePrinter {

	@Override
	public void processNode(Node node, StringBuilder output) {
		Node attribute = node.getAttributes().getNamedItem("type");
		if (attribute != null && "hidden".equals(attribute.getNodeValue()))
			return;
		super.processNode(node, output);
	}

}
