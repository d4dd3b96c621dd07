/*
 * Contract for the printers: processNode appends a node's markup to the shared builder, and
 * processAttribute appends one attribute of an element.
 */
package fi.ralsalin.fck;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public interface NodePrinter {

	public void processNode(Node node, StringBuilder output);

	public void processAttribute(Element element, Node attribute, StringBuilder output);

}
