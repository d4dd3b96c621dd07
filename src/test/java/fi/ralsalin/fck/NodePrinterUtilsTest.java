/*
 * Unit tests for NodePrinterUtils: trimming, tag-name normalization and choosing a printer for a
 * node.
 */
package fi.ralsalin.fck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Document;

public class NodePrinterUtilsTest {

	@Test
	public void trimsWhitespaceAndNonBreakingSpaces() {
		// Non-breaking spaces count as whitespace at the ends, but one between letters is kept.
		assertEquals("", NodePrinterUtils.trim("\u00A0\u00A0"));
		assertEquals("", NodePrinterUtils.trim(" \u00A0 \u00A0 \u00A0 "));
		assertEquals("x", NodePrinterUtils.trim("\u00A0 x \u00A0"));
		assertEquals("a\u00A0b", NodePrinterUtils.trim("\u00A0a\u00A0b"));
	}

	@Test
	public void extractsLowercaseTagName() {
		// Any namespace prefix is dropped and the name is lowercased.
		assertEquals("p", NodePrinterUtils.extractLowercaseTagName("o:P"));
		assertEquals("div", NodePrinterUtils.extractLowercaseTagName("DIV"));
	}

	@Test
	public void picksRegisteredPrinterElseDefault() throws Exception {
		// A new empty DOM document is enough to create the nodes to look up.
		Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		// Uppercase SCRIPT still finds the strip printer, and an unregistered tag falls back to
		// HTMLNodePrinter.
		assertSame(GenericStripNodePrinter.class, NodePrinterUtils.getNodePrinter(doc.createElement("SCRIPT")).getClass());
		assertSame(TextNodePrinter.class, NodePrinterUtils.getNodePrinter(doc.createTextNode("t")).getClass());
		assertSame(HTMLNodePrinter.class, NodePrinterUtils.getNodePrinter(doc.createElement("blink")).getClass());
	}

}
