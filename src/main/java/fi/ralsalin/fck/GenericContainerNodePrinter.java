/*
 * Prints a container element as HTMLNodePrinter does, but drops it and its contents when it has no
 * children, or only one text child that is empty or holds just whitespace or non-breaking spaces.
 */
package fi.ralsalin.fck;

import org.w3c.dom.Node;
import org.w3c.tidy.DOMTextImpl;

public class GenericContainerNodePrinter extends HTMLNodePrinter {

	// XXX eat empty lines
	@Override
	public void processNode(Node node, StringBuilder output) {
		if (node.hasChildNodes() && !containsJustAnEmptyString(node))
			super.processNode(node, output);
	}

	private boolean containsJustAnEmptyString(Node node) {
		if (node.getChildNodes().getLength() == 1) {
			Node childNode = node.getFirstChild();
			if (childNode instanceof DOMTextImpl) {
				String text = childNode.getNodeValue();
				if (text == null || text.length() == 0)
					return true;

				text = NodePrinterUtils.trim(text);

				if (text == null || text.length() == 0)
					return true;
			}
		}
		return false;
	}

}
