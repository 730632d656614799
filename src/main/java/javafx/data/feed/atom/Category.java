/*
 * Holds one Atom category, its term, scheme and label attributes and its text, and converts it to
 * and from XML. fromXML takes one parser event per call. A start element resets a text buffer and
 * reads the three attributes, and text and CDATA events append to the buffer. The end element
 * turns the buffer into text and drops it, so the buffer is shared state that lives only between
 * those two events. toXML writes the element back from the four values, and flag bits record which
 * variables were assigned.
 */
package javafx.data.feed.atom;

import com.sun.javafx.runtime.Checks;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.annotation.Protected;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.ScriptPrivate;
import com.sun.javafx.runtime.annotation.SourceName;
import com.sun.javafx.runtime.location.Location;
import com.sun.javafx.runtime.location.ObjectVariable;

import javafx.data.pull.Event;
import javafx.data.pull.PullParser;

@Public
public class Category extends Atom implements FXObject {

    public static int VCNT$ = -1;
    public static int VOFF$term = 0;
    public static int VOFF$scheme = 1;
    public static int VOFF$label = 2;
    public static int VOFF$text = 3;
    /**
     * These offsets are placeholders; VCNT$() rewrites all five once the parent's count is known.
     */
    public static int VOFF$javafx$data$feed$atom$Category$textBuffer = 4;
    // bits 1, 2, 4, 8, 0x10: term, scheme, label, text, textBuffer set
    int VFLGS$0 = 0;

    /**
     * The four strings start empty; applyDefaults$ keeps these values and marks them assigned
     * unless they were set first.
     */
    @Public @SourceName("term") public String $term = "";
    @Public @SourceName("term") public ObjectVariable<String> loc$term;
    @Public @SourceName("scheme") public String $scheme = "";
    @Public @SourceName("scheme") public ObjectVariable<String> loc$scheme;
    @Public @SourceName("label") public String $label = "";
    @Public @SourceName("label") public ObjectVariable<String> loc$label;
    @Public @SourceName("text") public String $text = "";
    @Public @SourceName("text") public ObjectVariable<String> loc$text;
    /**
     * Non-null only between a start element and its end element in fromXML; text arriving outside
     * that window is dropped.
     */
    @ScriptPrivate @SourceName("textBuffer") public StringBuffer $javafx$data$feed$atom$Category$textBuffer = null;

    @Override @Protected public String toXML() {
        String labelXml = "";
        String schemeXml = "";
        String termXml = "";
        // Each attribute piece is a leading space, the mapped name and the escaped value in single
        // quotes, or empty when Checks.isNull reports the value as null; with name N and value V
        // it is " N='V'", so the pieces join straight after the element name.
        termXml = Checks.isNull(get$term()) ? "" : String.format(" %s='%s'", map(Atom.get$TERM()), escape(get$term()));
        schemeXml = Checks.isNull(get$scheme()) ? "" : String.format(" %s='%s'", map(Atom.get$SCHEME()), escape(get$scheme()));
        labelXml = Checks.isNull(get$label()) ? "" : String.format(" %s='%s'", map(Atom.get$LABEL()), escape(get$label()));
        // Attributes appear in the order term, scheme, label, and the escaped text sits between
        // opening and closing tags that both use the mapped category name.
        return String.format("<%s%s%s%s>%s</%s>", map(Atom.get$CATEGORY()), termXml, schemeXml, labelXml, escape(get$text()), map(Atom.get$CATEGORY()));
    }

    @Override @Protected public void fromXML(final PullParser parser) {
        // A null parser or event gives type 0 for every comparison below.
        Event event = parser != null ? parser.get$event() : null;
        // Any start element, not only the category's own, replaces the buffer with an empty one
        // and reads the three attributes from that element.
        if ((event != null ? event.get$type() : 0) == PullParser.get$START_ELEMENT()) {
            set$javafx$data$feed$atom$Category$textBuffer(new StringBuffer());
            event = parser != null ? parser.get$event() : null;
            // Attribute values are stored exactly as returned, with no fallback to the empty
            // defaults.
            set$term(event != null ? event.getAttributeValue(Atom.get$TERM()) : null);
            event = parser != null ? parser.get$event() : null;
            set$scheme(event != null ? event.getAttributeValue(Atom.get$SCHEME()) : null);
            event = parser != null ? parser.get$event() : null;
            set$label(event != null ? event.getAttributeValue(Atom.get$LABEL()) : null);
            return;
        }
        event = parser != null ? parser.get$event() : null;
        final boolean isText = (event != null ? event.get$type() : 0) == PullParser.get$TEXT();
        event = parser != null ? parser.get$event() : null;
        // Text and CDATA are handled alike and accumulate, so a text event "a" followed by a CDATA
        // event "b" leaves "ab" in the buffer.
        if (isText || (event != null ? event.get$type() : 0) == PullParser.get$CDATA()) {
            event = parser != null ? parser.get$event() : null;
            final String text = event != null ? event.get$text() : null;
            if (get$javafx$data$feed$atom$Category$textBuffer() != null) {
                get$javafx$data$feed$atom$Category$textBuffer().append(text);
            }
            return;
        }
        event = parser != null ? parser.get$event() : null;
        if ((event != null ? event.get$type() : 0) == PullParser.get$END_ELEMENT()) {
            // stripCDATA gets the whole accumulated text, or null when no start element opened a
            // buffer; clearing the buffer afterwards makes later text be ignored until the next
            // start element.
            set$text(stripCDATA(get$javafx$data$feed$atom$Category$textBuffer() != null ? get$javafx$data$feed$atom$Category$textBuffer().toString() : null));
            set$javafx$data$feed$atom$Category$textBuffer(null);
        }
    }

    public static int VCNT$() {
        if (VCNT$ == -1) {
            // Parent count plus 5, with term, scheme, label, text and textBuffer in the last five
            // slots in that order; if Atom.VCNT$() returned 7, term sits at 7 and textBuffer at
            // 11.
            VCNT$ = Atom.VCNT$() + 5;
            VOFF$term = VCNT$ - 5;
            VOFF$scheme = VCNT$ - 4;
            VOFF$label = VCNT$ - 3;
            VOFF$text = VCNT$ - 2;
            VOFF$javafx$data$feed$atom$Category$textBuffer = VCNT$ - 1;
        }
        return VCNT$;
    }

    @Override public int count$() { return VCNT$(); }

    @Public public String get$term() {
        return loc$term != null ? loc$term.get() : $term;
    }

    /**
     * A bound location takes the value and its result is returned; bit 1 marks term assigned
     * either way, which loc$term and applyDefaults$ consult.
     */
    @Public public String set$term(String newValue) {
        if (loc$term != null) {
            newValue = loc$term.set(newValue);
            VFLGS$0 |= 1;
            return newValue;
        } else {
            $term = newValue;
            VFLGS$0 |= 1;
            return $term;
        }
    }

    @Public public ObjectVariable<String> loc$term() {
        if (loc$term != null) 
          return loc$term;
        // The location keeps "" as its default and starts from the field only if term was
        // assigned; the field is nulled because reads go through the location from then on.
        loc$term = (VFLGS$0 & 1) != 0 ? ObjectVariable.makeWithDefault("", this.$term) : ObjectVariable.makeWithDefault("");
        $term = null;
        return loc$term;
    }

    @Public public String get$scheme() {
        return loc$scheme != null ? loc$scheme.get() : $scheme;
    }

    @Public public String set$scheme(String newValue) {
        if (loc$scheme != null) {
            newValue = loc$scheme.set(newValue);
            VFLGS$0 |= 2;
            return newValue;
        } else {
            $scheme = newValue;
            VFLGS$0 |= 2;
            return $scheme;
        }
    }

    @Public public ObjectVariable<String> loc$scheme() {
        if (loc$scheme != null) 
          return loc$scheme;
        loc$scheme = (VFLGS$0 & 2) != 0 ? ObjectVariable.makeWithDefault("", this.$scheme) : ObjectVariable.makeWithDefault("");
        $scheme = null;
        return loc$scheme;
    }

    @Public public String get$label() {
        return loc$label != null ? loc$label.get() : $label;
    }

    @Public public String set$label(String newValue) {
        if (loc$label != null) {
            newValue = loc$label.set(newValue);
            VFLGS$0 |= 4;
            return newValue;
        } else {
            $label = newValue;
            VFLGS$0 |= 4;
            return $label;
        }
    }

    @Public public ObjectVariable<String> loc$label() {
        if (loc$label != null) 
          return loc$label;
        loc$label = (VFLGS$0 & 4) != 0 ? ObjectVariable.makeWithDefault("", this.$label) : ObjectVariable.makeWithDefault("");
        $label = null;
        return loc$label;
    }

    @Public public String get$text() {
        return loc$text != null ? loc$text.get() : $text;
    }

    /**
     * Same pattern as set$term with bit 8; fromXML's end element writes the collected text here.
     */
    @Public public String set$text(String newValue) {
        if (loc$text != null) {
            newValue = loc$text.set(newValue);
            VFLGS$0 |= 8;
            return newValue;
        } else {
            $text = newValue;
            VFLGS$0 |= 8;
            return $text;
        }
    }

    @Public public ObjectVariable<String> loc$text() {
        if (loc$text != null) 
          return loc$text;
        loc$text = (VFLGS$0 & 8) != 0 ? ObjectVariable.makeWithDefault("", this.$text) : ObjectVariable.makeWithDefault("");
        $text = null;
        return loc$text;
    }

    @ScriptPrivate public StringBuffer get$javafx$data$feed$atom$Category$textBuffer() {
        return $javafx$data$feed$atom$Category$textBuffer;
    }

    @ScriptPrivate public StringBuffer set$javafx$data$feed$atom$Category$textBuffer(final StringBuffer newValue) {
        $javafx$data$feed$atom$Category$textBuffer = newValue;
        VFLGS$0 |= 0x10;
        return $javafx$data$feed$atom$Category$textBuffer;
    }

    @ScriptPrivate public ObjectVariable<StringBuffer> loc$javafx$data$feed$atom$Category$textBuffer() {
        // Builds a new variable around the current buffer on each call and does not store it, so
        // writes through it leave the field unchanged.
        return ObjectVariable.make(this.$javafx$data$feed$atom$Category$textBuffer);
    }

    @Override public boolean isInitialized$(final int varNum) {
        // Position among this class's five slots; with VCNT$ at 12, varNum 10 gives off 3 and mask
        // 8, the text bit, and a negative off means an inherited variable.
        final int off = varNum - (VCNT$ - 5);
        if (off < 0)
          return super.isInitialized$(varNum);
        final int setMask = 1 << (off & 0x1f);
        return (VFLGS$0 & setMask) != 0;
    }

    @Override public void applyDefaults$(final int varNum) {
        // An unassigned string takes its default from the location's setDefault when a location
        // exists, otherwise the field's current value is written back through the setter, which
        // also sets its flag bit.
        switch (varNum - VCNT$) {
            case -5 :
                if ((VFLGS$0 & 1) == 0) {
                    if (loc$term != null)
                      loc$term.setDefault();
                    else
                      set$term(this.$term);
                }
                return;
            case -4 :
                if ((VFLGS$0 & 2) == 0) {
                    if (loc$scheme != null)
                      loc$scheme.setDefault();
                    else
                      set$scheme(this.$scheme);
                }
                return;
            case -3 :
                if ((VFLGS$0 & 4) == 0) {
                    if (loc$label != null)
                      loc$label.setDefault();
                    else
                      set$label(this.$label);
                }
                return;
            case -2 :
                if ((VFLGS$0 & 8) == 0) {
                    if (loc$text != null)
                      loc$text.setDefault();
                    else
                      set$text(this.$text);
                }
                return;
            case -1 :
                if ((VFLGS$0 & 0x10) == 0) {
                    // Writes the field's own value back, null unless assigned directly, only so
                    // the buffer counts as assigned.
                    set$javafx$data$feed$atom$Category$textBuffer(this.$javafx$data$feed$atom$Category$textBuffer);
                }
                return;
            default:
                super.applyDefaults$(varNum);
        }
    }

    @Override public Location loc$(final int varNum) {
        switch (varNum - VCNT$) {
            case -5: return loc$term();
            case -4: return loc$scheme();
            case -3: return loc$label();
            case -2: return loc$text();
            case -1: return loc$javafx$data$feed$atom$Category$textBuffer();
            default: return super.loc$(varNum);
        }
    }

    /**
     * Triggers are added before defaults are applied, and complete$ runs last.
     */
    @Override public void initialize$() {
        addTriggers$();
        applyDefaults$();
        complete$();
    }

    public Category() {
        this(false);
        initialize$();
    }

    /**
     * Skips initialize$, so a caller using this constructor must run it.
     */
    public Category(final boolean dummy) {
        super(dummy);
    }

}
