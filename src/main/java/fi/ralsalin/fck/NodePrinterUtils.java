/*
 * Holds the shared name-to-printer registry and string helpers. getNodePrinter picks a printer by
 * lowercased node name and falls back to one HTMLNodePrinter. Printers call it recursively for
 * each child, so the whole tree is walked through this lookup. The same printer instance serves
 * every node of its name.
 */
package fi.ralsalin.fck;

import java.util.HashMap;

import org.w3c.dom.Node;

/**
 * This class contains settings and methods for processing HTML tags.
 */
public class NodePrinterUtils {

	public static String extractLowercaseTagName(String name) {
		// Only the part after the last colon is kept: "o:P" becomes "p" and "xml:lang" becomes
		// "lang".
		int index = name.lastIndexOf(':');
		return index == -1 ? name.toLowerCase() : name.substring(index + 1).toLowerCase();
	}

	public static NodePrinter getNodePrinter(Node node) {
		// Text nodes have the DOM name "#text", which matches the registry key for text printing.
		String nodeName = node.getNodeName().toLowerCase();
		NodePrinter nodePrinter = nodePrinters.get(nodeName);
		if (nodePrinter == null)
			nodePrinter = defaultNodePrinter;
		
		return nodePrinter;
	}

	public static String trim(String str) {
		String s = str.trim();

		int i = 0;
		int j = s.length() - 1;

		for (; i < s.length() && (s.charAt(i) == '\u00A0' || s.charAt(i) <= ' '); i++)
			;

		for (; j > i && (s.charAt(j) == '\u00A0' || s.charAt(j) <= ' '); j--)
			;

		// An empty string takes this path too, since j starts at -1, equal to length minus one.
		if (i == 0 && j == s.length() - 1)
			return s.trim();

		return s.substring(i, j + 1).trim();
	}
	
	private static final HashMap<String, NodePrinter> nodePrinters = new HashMap<String, NodePrinter>();
	private static final NodePrinter defaultNodePrinter = new HTMLNodePrinter();
	
	static {
		// Strip printers built with false drop the element and its subtree (script, iframe, head).
		// Those built with true unwrap the element and keep its children (body, form, html).
		// Container printers drop empty div, p, span and heading elements.
		nodePrinters.put("#text", new TextNodePrinter());
		nodePrinters.put("a", new ANodePrinter());
		nodePrinters.put("applet", new GenericStripNodePrinter(false));
		nodePrinters.put("body", new GenericStripNodePrinter(true));
		nodePrinters.put("div", new GenericContainerNodePrinter());
		nodePrinters.put("embed", new GenericStripNodePrinter(false));
		nodePrinters.put("form", new GenericStripNodePrinter(true));
		nodePrinters.put("frameset", new GenericStripNodePrinter(false));
		nodePrinters.put("h1", new GenericContainerNodePrinter());
		nodePrinters.put("h2", new GenericContainerNodePrinter());
		nodePrinters.put("h3", new GenericContainerNodePrinter());
		nodePrinters.put("h4", new GenericContainerNodePrinter());
		nodePrinters.put("h5", new GenericContainerNodePrinter());
		nodePrinters.put("h6", new GenericContainerNodePrinter());
		nodePrinters.put("head", new GenericStripNodePrinter(false));
		nodePrinters.put("html", new GenericStripNodePrinter(true));
		nodePrinters.put("iframe", new GenericStripNodePrinter(false));
		nodePrinters.put("input", new InputNodePrinter());
		nodePrinters.put("noscript", new GenericStripNodePrinter(false));
		nodePrinters.put("object", new GenericStripNodePrinter(false));
		nodePrinters.put("p", new GenericContainerNodePrinter());
		nodePrinters.put("script", new GenericStripNodePrinter(false));
		nodePrinters.put("span", new GenericContainerNodePrinter());
		nodePrinters.put("style", new GenericStripNodePrinter(false));
		nodePrinters.put("textarea", new TextareaNodePrinter());
	}

}
