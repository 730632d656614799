package javafx.data.pull;

import java.util.Map;

import javax.xml.namespace.QName;

/**
 * One event of a PullParser, kept as it was read.
 */
public class Event {

    private final int type;
    private final int level;
    private final QName qname;
    private final String text;
    private final Map<QName, String> attributes;

    Event(final int type, final int level, final QName qname, final String text, final Map<QName, String> attributes) {
        this.type = type;
        this.level = level;
        this.qname = qname;
        this.text = text;
        this.attributes = attributes;
    }

    public int get$type() { return type; }

    /**
     * The root element is level 0 and its children level 1; an END_ELEMENT has the level of its
     * START_ELEMENT, and text the level that a child element would have.
     */
    public int get$level() { return level; }

    public QName get$qname() { return qname; }

    public String get$text() { return text; }

    /**
     * null when the element has no such attribute, or the event is no START_ELEMENT.
     */
    public String getAttributeValue(final QName name) {
        return attributes.get(name);
    }
}
