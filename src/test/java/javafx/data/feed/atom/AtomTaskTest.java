/*
 * Runs AtomTask on the example feed file, on a temporary file and on a missing file. Each callback
 * appends its argument to one list, so the list shows what was handed over and in what order.
 */
package javafx.data.feed.atom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class AtomTaskTest {

    /**
     * A relative File resolves against the working directory, so these tests need the project root
     * as that directory.
     */
    static final String EXAMPLE = new File("examples/feed.xml").toURI().toString();

    /**
     * Both callbacks append to the same list, so list order is call order. Each returns null
     * because the callback type needs a return value.
     */
    static AtomTask task(final String location, final List<Object> calls) {
        final AtomTask task = new AtomTask();
        task.set$location(location);
        task.set$onFeed(feed -> { calls.add(feed); return null; });
        task.set$onEntry(entry -> { calls.add(entry); return null; });
        return task;
    }

    @Test public void handsTheFeedAndThenEachEntryInOrder() {
        final List<Object> calls = new ArrayList<Object>();
        // The assertions read the list right after start, so the callbacks must all have run by
        // the time start returns.
        task(EXAMPLE, calls).start();
        // The feed, then the two entries of the example file.
        assertEquals(3, calls.size());
        final Feed feed = (Feed) calls.get(0);
        assertEquals("Example Feed", feed.get$title().get$text());
        assertEquals("urn:uuid:60a76c80-d399-11d9-b93c-0003939e0af6", feed.get$id().get$uri());
        assertEquals(2, feed.loc$links().getAsSequence().size());
        final Entry first = (Entry) calls.get(1);
        assertEquals("First entry", first.get$title().get$text());
        assertEquals("Ann Author", first.loc$authors().getAsSequence().get(0).get$name());
        assertEquals("news", first.loc$categories().getAsSequence().get(0).get$term());
        assertEquals("http://example.org/2026/12/13/first", first.loc$links().getAsSequence().get(0).get$href());
        assertEquals(1, first.loc$links().getAsSequence().size());
        // Compared as an instant, so the text is in UTC.
        assertEquals("2026-12-12T08:00:00Z", first.get$published().get$datetime().toInstant().toString());
        final Entry second = (Entry) calls.get(2);
        assertEquals("urn:uuid:5b1d4f2e-3c5a-4a7e-9f61-2d8e7c0b9a14", second.get$id().get$uri());
        // The second entry carries a source with its own title and id, separate from the feed's.
        assertEquals("Original Feed", second.get$source().get$title().get$text());
        assertEquals("urn:uuid:0f3e9c6b-8d2a-4b1c-a5e7-6c4d3b2a1f09", second.get$source().get$id().get$uri());
        assertEquals("Second entry", second.get$title().get$text());
    }

    /**
     * DOC holds no entry elements, yet onFeed is still called once.
     */
    @Test public void aFeedWithoutEntriesStillReachesOnFeed() throws Exception {
        final File file = File.createTempFile("feed", ".xml");
        file.deleteOnExit();
        Files.writeString(file.toPath(), FeedParseTest.DOC);
        final List<Object> calls = new ArrayList<Object>();
        task(file.toURI().toString(), calls).start();
        assertEquals(1, calls.size());
        // The &amp; entity in the id comes back decoded.
        assertEquals("urn:a&b", ((Feed) calls.get(0)).get$id().get$uri());
    }

    /**
     * With onException set, the exception goes to it and nothing else is called. Without it, start
     * throws a RuntimeException that wraps the same cause.
     */
    @Test public void failuresGoToOnExceptionOrAreThrown() {
        final String missing = new File("examples/missing.xml").toURI().toString();
        final List<Object> calls = new ArrayList<Object>();
        final AtomTask task = task(missing, calls);
        task.set$onException(e -> { calls.add(e); return null; });
        task.start();
        assertEquals(1, calls.size());
        assertTrue(calls.get(0) instanceof java.io.FileNotFoundException);
        try {
            // This task has no onException, so the failure escapes from start.
            task(missing, calls).start();
            fail("no exception");
        } catch (RuntimeException e) {
            assertTrue(e.getCause() instanceof java.io.FileNotFoundException);
        }
    }
}
