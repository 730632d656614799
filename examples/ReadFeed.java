/*
 * Reads an Atom feed from the URL or file path in the first argument and prints the feed's and
 * each entry's values as the task's callbacks receive them. onFeed keeps the feed in a one-slot
 * array and onEntry appends each entry's XML to a shared builder. start() reads on the calling
 * thread, so both hold what the callbacks stored once it returns. The feed's XML is then printed
 * with the entries' XML placed before its closing tag.
 */
import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

import com.sun.javafx.runtime.sequence.Sequence;

import javafx.data.feed.atom.AtomTask;
import javafx.data.feed.atom.Content;
import javafx.data.feed.atom.Date;
import javafx.data.feed.atom.Feed;
import javafx.data.feed.atom.Id;
import javafx.data.feed.atom.Link;
import javafx.data.feed.atom.Person;

/**
 * Reads an Atom feed, prints its values and then the feed back as XML. After the build:
 * java -cp target/classes examples/ReadFeed.java LOCATION
 * where LOCATION is a URL or a file path.
 */
public class ReadFeed {

    public static void main(final String[] args) {
        String location;
        try {
            // A string without a protocol, such as feed.xml, fails as a URL and is read as a file
            // path instead, becoming a file: URI.
            location = new URL(args[0]).toString();
        } catch (MalformedURLException e) {
            location = new File(args[0]).toURI().toString();
        }
        // A one-slot array, since a lambda can only capture an effectively final local but may
        // change what that local refers to.
        final Feed[] read = new Feed[1];
        final StringBuilder entriesXml = new StringBuilder();
        final AtomTask task = new AtomTask();
        task.set$location(location);
        task.set$onFeed(feed -> {
            read[0] = feed;
            System.out.println("feed: " + text(feed.get$title()));
            System.out.println("  id: " + uri(feed.get$id()));
            System.out.println("  updated: " + date(feed.get$updated()));
            final Sequence<Person> authors = feed.loc$authors().getAsSequence();
            for (int i = 0; i < authors.size(); i++)
                System.out.println("  author: " + authors.get(i).get$name() + " <" + authors.get(i).get$email() + ">");
            printLinks(feed.loc$links().getAsSequence());
            return null;
        });
        task.set$onEntry(entry -> {
            System.out.println("entry: " + text(entry.get$title()));
            System.out.println("  id: " + uri(entry.get$id()));
            System.out.println("  updated: " + date(entry.get$updated()));
            printLinks(entry.loc$links().getAsSequence());
            final Feed source = entry.get$source();
            if (source != null)
                System.out.println("  source: " + text(source.get$title()));
            entriesXml.append(entry.toXML());
            return null;
        });
        // With a handler set, start() reports a failure here instead of throwing, and read[0] may
        // stay null.
        task.set$onException(e -> {
            System.err.println("failed: " + e);
            return null;
        });
        task.start();
        if (read[0] != null) {
            // The entries go inside the feed element, before its closing tag.
            final String feedXml = read[0].toXML();
            // The last "</" in the feed's XML begins the feed element's own closing tag.
            final int end = feedXml.lastIndexOf("</");
            System.out.println(feedXml.substring(0, end) + entriesXml + feedXml.substring(end));
        }
    }

    static void printLinks(final Sequence<Link> links) {
        for (int i = 0; i < links.size(); i++)
            System.out.println("  link: " + links.get(i).get$href() + " (" + links.get(i).get$rel() + ")");
    }

    static String text(final Content content) {
        return content != null ? content.get$text() : "";
    }

    static String uri(final Id id) {
        return id != null ? id.get$uri() : "";
    }

    static String date(final Date date) {
        // Instant's string form is ISO-8601 in UTC, such as 2003-12-13T18:30:02Z.
        return date != null ? String.valueOf(date.get$datetime().toInstant()) : "";
    }
}
