/*
 * Parses an in-memory feed header with PullParser and Feed.impl_parse, then checks every header
 * value. It covers entity decoding, text joined with CDATA, a time zone offset, repeated authors,
 * and elements of another namespace being passed over.
 */
package javafx.data.feed.atom;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.time.Instant;

import javafx.data.pull.PullParser;

import org.junit.Test;

public class FeedParseTest {

    /**
     * The x prefix binds a second namespace. x:title and x:link must change neither the title nor
     * the link list.
     */
    static final String DOC = "<?xml version='1.0'?>\n"
        + "<feed xmlns='http://www.w3.org/2005/Atom' xmlns:x='urn:other'>\n"
        + "  <id>urn:a&amp;b</id>\n"
        + "  <updated>2003-12-13T19:30:02+01:00</updated>\n"
        + "  <title type='html'>One <![CDATA[<b>two</b>]]></title>\n"
        + "  <generator uri='http://gen.example/' version='1.0'>Gen</generator>\n"
        + "  <author><name>Ann</name><uri>http://ann.example/</uri><email>ann@example.org</email></author>\n"
        + "  <author><name>Bob</name><uri>http://bob.example/</uri><email>bob@example.org</email></author>\n"
        + "  <category term='t' scheme='http://s.example/' label='L'/>\n"
        + "  <link href='http://example.org/' rel='alternate'/>\n"
        + "  <x:title>Other</x:title><x:link href='http://other.example/'/>\n"
        + "</feed>\n";

    /**
     * One forward moves the parser onto the feed start element, which is where impl_parse expects
     * to begin.
     */
    static Feed parse(final String xml) {
        final PullParser parser = new PullParser(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
        parser.forward();
        final Feed feed = new Factory().newFeed(null);
        feed.impl_parse(parser);
        return feed;
    }

    @Test public void readsEveryHeaderElementAndSkipsOtherNamespaces() {
        final Feed feed = parse(DOC);
        assertEquals("urn:a&b", feed.get$id().get$uri());
        // The +01:00 offset is applied, so the same instant reads one hour earlier in UTC.
        assertEquals(Instant.parse("2003-12-13T18:30:02Z"), feed.get$updated().get$datetime().toInstant());
        assertEquals("html", feed.get$title().get$type());
        // The text "One " and the CDATA section are joined. The CDATA content stays as markup text
        // and is not parsed into elements.
        assertEquals("One <b>two</b>", feed.get$title().get$text());
        assertEquals("http://gen.example/", feed.get$generator().get$uri());
        assertEquals("1.0", feed.get$generator().get$version());
        assertEquals("Gen", feed.get$generator().get$text());
        // Each author element becomes its own Person, kept in document order.
        assertEquals(2, feed.loc$authors().getAsSequence().size());
        final Person bob = feed.loc$authors().getAsSequence().get(1);
        assertEquals("Ann", feed.loc$authors().getAsSequence().get(0).get$name());
        assertEquals("Bob|http://bob.example/|bob@example.org", bob.get$name() + "|" + bob.get$uri() + "|" + bob.get$email());
        final Category category = feed.loc$categories().getAsSequence().get(0);
        assertEquals("t|http://s.example/|L", category.get$term() + "|" + category.get$scheme() + "|" + category.get$label());
        // Only one link, because x:link is in the other namespace.
        assertEquals(1, feed.loc$links().getAsSequence().size());
        assertEquals("http://example.org/", feed.loc$links().getAsSequence().get(0).get$href());
        assertEquals("alternate", feed.loc$links().getAsSequence().get(0).get$rel());
    }
}
