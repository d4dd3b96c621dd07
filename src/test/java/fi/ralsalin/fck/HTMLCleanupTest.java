/*
 * Checks HTMLCleanup.cleanupHTML end to end: markup repair, removal of elements, attributes and
 * hidden or empty content, and the escaping and tag forms of the output.
 */
package fi.ralsalin.fck;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class HTMLCleanupTest {

	private static String clean(String html) throws Exception {
		return new HTMLCleanup().cleanupHTML(html);
	}

	@Test
	public void repairsMarkupAndReturnsBodyContent() throws Exception {
		assertEquals("<p>Hello <b>world</b></p>", clean("<html><head><title>t</title></head><body><p>Hello <b>world</body></html>"));
		// Word-style markup: the class attribute goes, the font wrapper is unwrapped and the empty
		// o:p disappears along with the space before it.
		assertEquals("<p>Word</p>", clean("<p class=MsoNormal><font face=Arial>Word <o:p></o:p></font></p>"));
		// Empty input gives an empty string rather than an error.
		assertEquals("", clean(""));
	}

	@Test
	public void stripsUnwantedElementsAndUnwrapsContainers() throws Exception {
		String html = "<form><p>kept</p></form><script>alert(1)</script><style>p{}</style><iframe src=x>i</iframe>"
				+ "<noscript>n</noscript><object>o</object><applet code=a>a</applet><embed src=e>";
		// Only the form's paragraph survives; the result is trimmed because whitespace may
		// surround it.
		assertEquals("<p>kept</p>", clean(html).trim());
	}

	@Test
	public void filtersAttributes() throws Exception {
		// id, class and onclick vanish, and style keeps only allowed properties, rewritten as
		// name:value; with the spaces after the colons removed.
		assertEquals("<p style=\"color:red; font-weight:bold;\">t</p>",
				clean("<p id=a class=b onclick='x()' style='color: red; position: absolute; font-weight: bold'>t</p>"));
		// Attributes come out in a different order from the input, embedded quotes become &quot;
		// and the childless img is printed self-closed.
		assertEquals("<img src=\"i.png\" alt=\"a &quot;q&quot; b\"/>", clean("<img alt='a \"q\" b' src='i.png'>"));
	}

	@Test
	public void dropsStyleWhenNoAllowedPropertyIsLeft() throws Exception {
		assertEquals("<p>t</p>", clean("<p style='position: absolute; width: 10px'>t</p>"));
		// A declaration with no value counts as no allowed property left.
		assertEquals("<p>t</p>", clean("<p style='color'>t</p>"));
	}

	@Test
	public void dropsValuesWithScriptScheme() throws Exception {
		assertEquals("<a>j</a>", clean("<a href='javascript:alert(1)'>j</a>"));
		assertEquals("<a>v</a>", clean("<a href=' VBScript:x'>v</a>"));
		// a&b:c, after entity decoding, is still dropped, while an entity in an http query is
		// decoded and the link kept; a script scheme after ? does not count.
		assertEquals("<a>x</a>", clean("<a href='a&amp;b:c'>x</a>"));
		assertEquals("<a href=\"http://x/?a=1&b=2\">x</a>", clean("<a href='http://x/?a=1&amp;b=2'>x</a>"));
		assertEquals("<a href=\"/p?javascript:x\">x</a>", clean("<a href='/p?javascript:x'>x</a>"));
	}

	@Test
	public void dropsEmptyContainers() throws Exception {
		// Containers holding only spaces or non-breaking spaces are removed, while a div with real
		// content stays.
		assertEquals("<div><p>k</p></div>", clean("<div></div><p> </p><span>&nbsp;</span><h1>&nbsp;&nbsp;</h1><h2>&nbsp; &nbsp; &nbsp;</h2><div><p>k</p></div>").trim());
	}

	@Test
	public void dropsHiddenContent() throws Exception {
		// display:none and visibility:hidden match regardless of case and spacing; hidden inputs
		// are dropped too.
		assertEquals("<input name=\"t\" type=\"text\"/>",
				clean("<p style='display:none'>h</p><div style='Visibility : Hidden'>h</div><input type=hidden name=h><input type=text name=t>").trim());
	}

	@Test
	public void escapesText() throws Exception {
		// The parser decodes the entities and the text printer escapes them again, so the output
		// equals the input.
		assertEquals("<p>1 &lt; 2 &amp;&amp; &lt;script&gt;</p>", clean("<p>1 &lt; 2 &amp;&amp; &lt;script&gt;</p>"));
	}

	@Test
	public void printsEmptyAnchorsAndTextareasWithEndTag() throws Exception {
		assertEquals("<a name=\"top\"></a> <p>after</p><textarea name=\"t\"></textarea>",
				clean("<a name=top></a><p>after</p><textarea name=t></textarea>"));
		assertEquals("<a href=\"x.html\">link</a>  <textarea name=\"u\">text</textarea>",
				clean("<a href=x.html id=i>link</a><a name=x style='display:none'></a><textarea name=u>text</textarea>").trim());
	}

	@Test
	public void serializesElementWithoutChildrenMinimized() throws Exception {
		// br has no children, so it is printed self-closed.
		assertEquals("<p>a<br/>b</p>", clean("<p>a<br>b</p>"));
	}

}
