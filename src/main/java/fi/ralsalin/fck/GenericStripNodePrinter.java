/*
 * Removes an element's own tag and attributes. With processChildren true, its children are printed
 * in place through their own printers; with false, the whole subtree is dropped.
 */
package fi.ralsalin.fck;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class GenericStripNodePrinter extends HTMLNodePrinter {

	private boolean processChildren;

	public GenericStripNodePrinter(boolean processChildren) {
		this.processChildren = processChildren;
	}

	@Override
	public void processNode(Node node, StringBuilder output) {
		if (processChildren) {
			NodeList children = node.getChildNodes();
			for (int i = 0; i < children.getLength(); ++i)
				NodePrinterUtils.getNodePrinter(children.item(i)).processNode(children.item(i), output);
		}
	}

}
