/*
 * Prints anchor elements with an explicit end tag, even when empty.
 */
package fi.ralsalin.fck;

import org.w3c.dom.Node;

public class ANodePrinter extends HTMLNodePrinter {

	@Override
	public void processNode(Node node, StringBuilder output) {
		processNodeWithEndTag(node, output);
	}

}
