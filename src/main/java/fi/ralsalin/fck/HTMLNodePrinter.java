/*
 * Acts as the fallback printer for HTML elements. It skips elements whose inline style hides them
 * and filters attributes before writing. id, class and on-prefixed attributes are dropped, style
 * is cut down to a whitelist of properties, and values starting with a javascript or vbscript
 * scheme are dropped. Subclasses reuse these rules by calling processNode or
 * processNodeWithEndTag.
 */
package fi.ralsalin.fck;

import java.util.HashSet;
import java.util.Set;
import java.util.StringTokenizer;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class HTMLNodePrinter extends DefaultNodePrinter {

	@Override
	public void processNode(Node node, StringBuilder output) {
		if (invisibleElement(node))
			return;
		super.processNode(node, output);
	}

	/**
	 * Prints the node as processNode does, but an element with no children
	 * gets an end tag instead of the minimized form, which HTML readers take
	 * as an open tag.
	 */
	protected void processNodeWithEndTag(Node node, StringBuilder output) {
		if (invisibleElement(node))
			return;
		super.processNode(node, output);
		// For a childless element, the base class ended with "/>". Cutting two characters and
		// appending the end tag turns "<a href=\"x\"/>" into "<a href=\"x\"></a>"; invisible
		// elements returned earlier, so nothing is cut for them.
		if (!node.hasChildNodes()) {
			output.setLength(output.length() - 2);
			output.append("></");
			output.append(NodePrinterUtils.extractLowercaseTagName(node.getNodeName()));
			output.append('>');
		}
	}

	@Override
	public void processAttribute(Element element, Node attribute, StringBuilder output) {
		String attrName = NodePrinterUtils.extractLowercaseTagName(attribute.getNodeName());

		// The check uses the lowercased local name, so "ONCLICK" and a prefixed "xml:id" are
		// dropped too.
		if (attrName.equals("id") || attrName.equals("class") || attrName.startsWith("on"))
			return;

		String attrValue = attribute.getNodeValue();

		// A style with no allowed property becomes null and is then not written at all.
		if (attrName.equals("style"))
			attrValue = cleanupStyleAttribute(attrValue);

		if (attrValue != null && hasScriptScheme(attrValue))
			return;

		if (attrValue != null) {
			output.append(' ');
			output.append(attrName);
			output.append("=\"");
			// quotes must not end the attribute value early
			output.append(attrValue.replace("\"", "&quot;"));
			output.append("\"");
		}
	}

	/**
	 * Splits on ';' then ':' and keeps only declarations with exactly one colon and an allowed
	 * property. For example, "Color: red; font-size:9px; background:url(a:b)" gives "Color:red;",
	 * because the last declaration has two colons. The property name is appended as written,
	 * untrimmed.
	 */
	private String cleanupStyleAttribute(String value) {

		StringBuffer styleBuilder = new StringBuffer();
		StringTokenizer st = new StringTokenizer(value, ";", false);
		while (st.hasMoreTokens()) {
			String[] parts = st.nextToken().split(":");
			if (parts.length == 2) {
				if (isAllowedStyle(parts[0].trim())) {
					styleBuilder.append(parts[0]);
					styleBuilder.append(':');
					styleBuilder.append(parts[1].trim());
					styleBuilder.append(';');
				}
			}
		}
		return styleBuilder.length() > 0 ? styleBuilder.toString() : null;
	}

	/**
	 * Reads the scheme as the characters before the first colon, skipping spaces and control
	 * characters and lowercasing letters, so " Java Script:x" matches. A '/', '?' or '#' before
	 * any colon means no scheme. An '&' before the colon returns true.
	 */
	private static boolean hasScriptScheme(String value) {
		StringBuilder scheme = new StringBuilder();
		for (int i = 0; i < value.length(); ++i) {
			char c = value.charAt(i);
			if (c == ':') {
				String s = scheme.toString();
				return s.equals("javascript") || s.equals("vbscript");
			}
			if (c == '/' || c == '?' || c == '#')
				return false;
			if (c == '&')
				return true;
			if (c > ' ')
				scheme.append(Character.toLowerCase(c));
		}
		return false;
	}

	/**
	 * Tests the raw style before any filtering, case-insensitively and allowing whitespace around
	 * the colon: "Display : NONE" hides the element and its subtree.
	 */
	private boolean invisibleElement(Node node) {
		Node styleAttr = node.getAttributes().getNamedItem("style");
		if (styleAttr != null) {
			String attrValue = styleAttr.getNodeValue();
			if (attrValue.matches("(?is).*?(visibility|display)\\s*:\\s*(hidden|none).*?"))
				return true;
		}
		return false;
	}

	private boolean isAllowedStyle(String style) {
		return allowedStyles.contains(style.toLowerCase());
	}

	/**
	 * Lowercase CSS property names kept by cleanupStyleAttribute; isAllowedStyle lowercases a name
	 * before looking it up.
	 */
	private static final Set<String> allowedStyles = new HashSet<String>();

	static {
		allowedStyles.add("color");
		allowedStyles.add("direction");
		allowedStyles.add("text-align");
		allowedStyles.add("vertical-align");
		allowedStyles.add("background-color");
		allowedStyles.add("border");
		allowedStyles.add("border-style");
		allowedStyles.add("border-width");
		allowedStyles.add("border-color");
		allowedStyles.add("border-bottom");
		allowedStyles.add("border-bottom-color");
		allowedStyles.add("border-bottom-style");
		allowedStyles.add("border-bottom-width");
		allowedStyles.add("border-top");
		allowedStyles.add("border-top-color");
		allowedStyles.add("border-top-style");
		allowedStyles.add("border-top-width");
		allowedStyles.add("border-left");
		allowedStyles.add("border-left-color");
		allowedStyles.add("border-left-style");
		allowedStyles.add("border-left-width");
		allowedStyles.add("border-right");
		allowedStyles.add("border-right-color");
		allowedStyles.add("border-right-style");
		allowedStyles.add("border-right-width");
		allowedStyles.add("font-style");
		allowedStyles.add("font-weight");
	}

}
