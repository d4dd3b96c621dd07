/*
 * Sanitizes an HTML string in three passes. A regex removes script and style blocks, and JTidy
 * rewrites the rest as bare XHTML, printing only body content. That output is parsed again into a
 * DOM whose nodes are serialized by the printers NodePrinterUtils chooses per node name. All
 * printers append to one StringBuilder, so the result is their output in document order.
 */
package fi.ralsalin.fck;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;
import org.w3c.tidy.Tidy;

/**
 * Loads HTML, parses it and strips unwanted tags and attributes.
 */
public class HTMLCleanup {

	/**
	 * Cleanup HTML. Strip some style attributes and so on.
	 * 
	 * @param htmlData Unprocessed HTML
	 * @return Processed HTML
	 * @throws Exception
	 */
	public String cleanupHTML(String htmlData) throws Exception {
		
		// remove scripts and style declarations
		htmlData = htmlData.replaceAll("(?is)<s(cript|tyle).*?>.*?</s(cript|tyle).*?>", "");
		
		// These settings make Tidy emit XHTML, strip Word and presentational markup, drop font
		// tags and empty paragraphs, and hide comments; with warnings silenced, it keeps producing
		// output despite errors.
		Tidy tidy = new Tidy();
		tidy.setXHTML(true);
		tidy.setWord2000(true);
		tidy.setMakeBare(true);
		tidy.setQuoteNbsp(false);
		tidy.setAsciiChars(true);
		tidy.setMakeClean(true);
		tidy.setTrimEmptyElements(true);
		tidy.setDropEmptyParas(true);
		tidy.setDropFontTags(true);
		tidy.setFixComments(true);
		tidy.setHideComments(true);
		tidy.setJoinStyles(true);
		tidy.setInputEncoding("UTF-8");
		tidy.setQuiet(true);
		tidy.setShowWarnings(false);
		tidy.setForceOutput(true);
		tidy.setPrintBodyOnly(true);

		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// The text is encoded as UTF-8 to match the input encoding set above; any other charset
		// would garble non-ASCII characters.
		tidy.parse(new ByteArrayInputStream(htmlData.getBytes("UTF-8")), baos);
		baos.flush();
		baos.close();
		Document doc = tidy.parseDOM(new ByteArrayInputStream(baos.toByteArray()), null);
		// The loop starts at the document element's children; head and body reached here are
		// looked up by name like any other node.
		NodeList children = doc.getDocumentElement().getChildNodes();
		StringBuilder output = new StringBuilder();
		for (int i = 0; i < children.getLength(); ++i)
			NodePrinterUtils.getNodePrinter(children.item(i)).processNode(children.item(i), output);

		return output.toString();
	}
}
