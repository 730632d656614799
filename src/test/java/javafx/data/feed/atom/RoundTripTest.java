/*
 * Writes parsed objects back with toXML, parses that output again and compares the results. This
 * is done for the example feed, for one of its entries and for a feed whose values contain markup
 * characters.
 */
package javafx.data.feed.atom;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javafx.data.pull.PullParser;

import org.junit.Test;

public class RoundTripTest {

    /**
     * Reading what toXML wrote gives the same values; as toXML writes every value, comparing what
     * the two write compares them all.
     */
    @Test public void aFeedAndAnEntryWrittenBackReadTheSame() {
        final List<Object> calls = new ArrayList<Object>();
        AtomTaskTest.task(AtomTaskTest.EXAMPLE, calls).start();
        final Feed feed = (Feed) calls.get(0);
        // The feed's toXML output is a whole feed element, so the same parse helper can read it.
        final Feed again = FeedParseTest.parse(feed.toXML());
        assertEquals(feed.toXML(), again.toXML());
        assertEquals(2, again.loc$authors().getAsSequence().size());
        assertEquals("Bob Author", again.loc$authors().getAsSequence().get(1).get$name());
        assertEquals("Cid Contributor", again.loc$contributors().getAsSequence().get(0).get$name());
        assertEquals("News items", again.loc$categories().getAsSequence().get(0).get$text());
        assertEquals("Home", again.loc$links().getAsSequence().get(0).get$title());
        assertEquals(feed.get$updated().get$datetime(), again.get$updated().get$datetime());

        final Entry entry = (Entry) calls.get(2);
        // The entry's XML is wrapped in a feed element that declares the Atom namespace, so its
        // elements are read in that namespace.
        final String xml = String.format("<feed xmlns='%s'>%s</feed>", Atom.get$NAMESPACE(), entry.toXML());
        final PullParser parser = new PullParser(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
        // The first forward reaches the feed start and the second the entry start. This relies on
        // the entry's XML beginning with its own element.
        parser.forward();
        parser.forward();
        final Entry entryAgain = new Factory().newEntry(null);
        entryAgain.impl_parse(parser);
        assertEquals(entry.toXML(), entryAgain.toXML());
        assertEquals("Original Feed", entryAgain.get$source().get$title().get$text());
        // Compared as datetime values, so this still holds if the written text differs in form.
        assertEquals(entry.get$updated().get$datetime(), entryAgain.get$updated().get$datetime());
    }

    /** Markup characters in text and attributes are written escaped and read back as they were. */
    @Test public void markupCharactersReadBackTheSame() {
        // The input has escaped ampersands and less-than signs, and apostrophes inside
        // double-quoted attributes, so escape must handle text and both quote forms.
        final Feed feed = FeedParseTest.parse("<feed xmlns='http://www.w3.org/2005/Atom'><id>urn:x?a=1&amp;b=2</id>"
            + "<generator uri=\"http://g.example/?v='2'\" version='1&lt;2'>Gen &lt;3 &amp; co</generator>"
            + "<category term='a&amp;b' label=\"Rock 'n' roll\">x &lt; y</category><link href='http://e.example/?a=1&amp;b=2'/></feed>");
        final Feed again = FeedParseTest.parse(feed.toXML());
        // Equal output from both parses shows that the escaped writing reads back unchanged.
        assertEquals(feed.toXML(), again.toXML());
        assertEquals("http://g.example/?v='2'|1<2|Gen <3 & co", again.get$generator().get$uri() + "|" + again.get$generator().get$version() + "|" + again.get$generator().get$text());
        final Category category = again.loc$categories().getAsSequence().get(0);
        assertEquals("a&b|Rock 'n' roll|x < y", category.get$term() + "|" + category.get$label() + "|" + category.get$text());
        assertEquals("urn:x?a=1&b=2", again.get$id().get$uri());
    }
}
