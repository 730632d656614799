package javafx.data.pull;

import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Reads an XML document one event at a time: element starts and ends, text, CDATA sections and
 * the end of the document. Comments, processing instructions and ignorable space are passed over.
 * The stream is not closed here.
 */
public class PullParser {

    private final XMLStreamReader reader;
    // true when the reader, looking for the end of a text run, already stands on the next event
    private boolean ahead = false;
    private int depth = 0;
    private Event event = null;

    public PullParser(final InputStream input) {
        try {
            final XMLInputFactory factory = XMLInputFactory.newInstance();
            // CDATA sections come as events of their own, not folded into the text around them
            factory.setProperty("http://java.sun.com/xml/stream/properties/report-cdata-event", Boolean.TRUE);
            reader = factory.createXMLStreamReader(input);
        } catch (XMLStreamException e) {
            throw new RuntimeException(e);
        }
    }

    public static int get$START_ELEMENT() { return XMLStreamConstants.START_ELEMENT; }
    public static int get$END_ELEMENT() { return XMLStreamConstants.END_ELEMENT; }
    public static int get$TEXT() { return XMLStreamConstants.CHARACTERS; }
    public static int get$CDATA() { return XMLStreamConstants.CDATA; }
    public static int get$END_DOCUMENT() { return XMLStreamConstants.END_DOCUMENT; }

    /**
     * The current event, null before the first forward().
     */
    public Event get$event() {
        return event;
    }

    /**
     * Moves to the next event. The reader may split an element's text, at entities among other
     * places; the pieces are joined here, so the whole run reaches the caller as one TEXT event.
     */
    public void forward() {
        try {
            while (true) {
                final int type = ahead ? reader.getEventType() : reader.next();
                ahead = false;
                if (type == XMLStreamConstants.START_ELEMENT) {
                    final Map<QName, String> attributes = new HashMap<QName, String>();
                    for (int i = 0; i < reader.getAttributeCount(); i++)
                        attributes.put(reader.getAttributeName(i), reader.getAttributeValue(i));
                    event = new Event(type, depth++, reader.getName(), null, attributes);
                    return;
                }
                if (type == XMLStreamConstants.END_ELEMENT) {
                    event = new Event(type, --depth, reader.getName(), null, Collections.<QName, String>emptyMap());
                    return;
                }
                if (type == XMLStreamConstants.CHARACTERS) {
                    final StringBuilder text = new StringBuilder(reader.getText());
                    while (reader.next() == XMLStreamConstants.CHARACTERS)
                        text.append(reader.getText());
                    ahead = true;
                    event = new Event(type, depth, null, text.toString(), Collections.<QName, String>emptyMap());
                    return;
                }
                if (type == XMLStreamConstants.CDATA || type == XMLStreamConstants.END_DOCUMENT) {
                    event = new Event(type, depth, null, type == XMLStreamConstants.CDATA ? reader.getText() : null, Collections.<QName, String>emptyMap());
                    return;
                }
            }
        } catch (XMLStreamException e) {
            throw new RuntimeException(e);
        }
    }
}
